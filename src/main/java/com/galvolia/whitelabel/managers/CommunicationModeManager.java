/*
 * Defines what every communication mode supplies: the drawer toggle, the empty-box text, handling
 * of messages and server events, and lifecycle hooks. The base keeps only the Delegate and the
 * title captured at construction. The Bus, UserManager and CommunicationActivityManager arguments
 * are accepted but not stored here, so a subclass that needs them keeps its own reference. Helpers
 * route string lookups and menu invalidation through the delegate's activity.
 */
package com.galvolia.whitelabel.managers;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

import com.galvolia.whitelabel.fragments.NotificationFragment;
import com.galvolia.whitelabel.pojos.Event;
import com.galvolia.whitelabel.pojos.Message;
import com.squareup.otto.Bus;

/**
 * A mode of the communication screen: what its drawers show and how it treats messages and
 * events.
 */
public abstract class CommunicationModeManager {

    /**
     * The screen a mode runs in.
     */
    public interface Delegate {
        AppCompatActivity getActivity();

        DrawerLayout getDrawerLayout();
    }

    protected final Delegate mActivityDelegate;

    /**
     * The activity's title when the mode was made, shown again when the mode's drawer closes.
     */
    protected final CharSequence mTitle;

    public CommunicationModeManager(Bus bus, Delegate activityDelegate, UserManager userManager,
                                    CommunicationActivityManager communicationActivityManager) {
        mActivityDelegate = activityDelegate;
        // Read once at construction, so a title set on the activity later is not seen here and
        // will not be restored.
        mTitle = activityDelegate.getActivity().getTitle();
    }

    protected String getString(int resId) {
        // Resolves through the live activity, so it needs the delegate to return a non-null
        // activity.
        return mActivityDelegate.getActivity().getString(resId);
    }

    protected void invalidateOptionsMenu() {
        // Uses the support-library call, so the AppCompat action bar rebuilds the options menu.
        mActivityDelegate.getActivity().supportInvalidateOptionsMenu();
    }

    public abstract int getResourceStringNoCommunicationBox();

    public abstract void logout();

    public abstract void reloadCurrentBox();

    public abstract boolean isInCurrentCommunicationBox(Message message);

    public abstract boolean isSecondaryDrawerOpening();

    protected abstract int getCommunicationBoxDrawerGravity();

    public abstract ActionBarDrawerToggle getDrawerToggleListener();

    protected abstract NotificationFragment getNotificationSettingFragment();

    public abstract void processMessageInCurrentCommunicationBox(Message message);

    public abstract void processDeleteMessageEvent(Event event);

    public abstract void processDeleteMessagesBySocialAccountEvent(Event event);

    public abstract void processDeleteMessagesByIPEvent(Event event);

    public abstract void onNewIntent(Intent intent);

    public abstract void onPostResume();

    public abstract void onDestroy();
}
