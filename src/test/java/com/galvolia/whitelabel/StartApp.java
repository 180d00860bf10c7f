/*
 * Resolves the launcher activity from the package's launch intent instead of naming
 * CommunicationActivity, so it follows whatever the manifest declares. It builds that activity
 * through its lifecycle with Robolectric, then prints three values read from the finished screen.
 */
package com.galvolia.whitelabel;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import com.galvolia.whitelabel.activities.CommunicationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Robolectric, the app's host here, starts the manifest's
 * Application and launcher activity as Android does, and this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not a
        // CommunicationActivity, so the run fails before anything is built.
        Class<? extends CommunicationActivity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(CommunicationActivity.class);
        // setup() runs create, start, resume and visible, so by now onCreate has registered the
        // mode and set the empty-box text.
        CommunicationActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView message = activity.findViewById(R.id.text_no_communication_box);
        System.out.println("Action bar title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Content: " + message.getText());
        System.out.println("Social links drawer open: " + activity.getDrawerLayout().isDrawerOpen(Gravity.LEFT));
    }
}
