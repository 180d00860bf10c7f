/*
 * Drives CommunicationActivity under Robolectric to check three things: the start screen, the
 * title and menu changes while the left drawer opens and closes, and that posting UserSelectedLink
 * on the application Bus closes the drawer. Drawer motion needs the settle helper, because the
 * drawer's animation advances only when computeScroll is called between looper ticks.
 */
package com.galvolia.whitelabel.activities;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.widget.TextView;

import com.galvolia.whitelabel.R;
import com.galvolia.whitelabel.WhiteLabelApplication;
import com.galvolia.whitelabel.events.UserSelectedLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CommunicationActivityTest {

    /** Counts how often the options menu is built. */
    public static class MenuCountingActivity extends CommunicationActivity {
        int mMenusCreated;

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Comparing this count before and after a drawer move shows how many menu
            // invalidations the mode's toggle caused.
            mMenusCreated++;
            return super.onCreateOptionsMenu(menu);
        }
    }

    /** There is no draw pass here, so the drawer moves one frame at a time until it settles. */
    private static void settle(DrawerLayout drawerLayout) {
        // 60 frames of 16 ms give about 960 ms of simulated time, enough for an open or close
        // animation to finish.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawerLayout.computeScroll();
        }
    }

    @Test
    public void startsWithTheAppTitleAndTheSelectLinkMessage() {
        CommunicationActivity activity = Robolectric.buildActivity(CommunicationActivity.class).setup().get();

        assertEquals("White Label", activity.getSupportActionBar().getTitle());
        TextView message = activity.findViewById(R.id.text_no_communication_box);
        assertEquals("Select a social link", message.getText().toString());
        assertFalse(activity.getDrawerLayout().isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void socialLinksDrawerShowsTheLinksTitleWhileOpen() {
        MenuCountingActivity activity = Robolectric.buildActivity(MenuCountingActivity.class).setup().get();
        DrawerLayout drawerLayout = activity.getDrawerLayout();
        // Settling first and taking the count afterwards keeps any menu builds from startup out of
        // the comparison.
        settle(drawerLayout);
        int menus = activity.mMenusCreated;

        drawerLayout.openDrawer(Gravity.LEFT);
        settle(drawerLayout);
        assertEquals("Social Links", activity.getSupportActionBar().getTitle());
        // Exactly one more build shows that opening caused a single invalidation; the close below
        // must add exactly one more.
        assertEquals(menus + 1, activity.mMenusCreated);

        drawerLayout.closeDrawer(Gravity.LEFT);
        settle(drawerLayout);
        assertEquals("White Label", activity.getSupportActionBar().getTitle());
        assertEquals(menus + 2, activity.mMenusCreated);
    }

    @Test
    public void choosingALinkClosesTheDrawer() {
        CommunicationActivity activity = Robolectric.buildActivity(CommunicationActivity.class).setup().get();
        DrawerLayout drawerLayout = activity.getDrawerLayout();
        // Passing false opens the drawer without animation, so it is already fully open when the
        // event is posted.
        drawerLayout.openDrawer(Gravity.LEFT, false);

        ((WhiteLabelApplication) activity.getApplication()).getBus().post(new UserSelectedLink());
        // Otto delivers the post synchronously on this thread; settle then runs the close
        // animation to its end.
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(Gravity.LEFT));
    }
}
