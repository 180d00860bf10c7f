/*
 * Drives the communication screen when it shows social links rather than a message box. Most
 * message, delete, lifecycle and logout hooks of the base mode manager are empty here, and no
 * message is ever treated as part of the current box. The active parts keep the action bar title
 * in step with the left drawer and close the drawers once a link is chosen. That choice arrives as
 * an event on the Otto bus.
 */
package com.galvolia.whitelabel.managers;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import com.galvolia.whitelabel.R;
import com.galvolia.whitelabel.events.UserSelectedLink;
import com.galvolia.whitelabel.fragments.NotificationFragment;
import com.galvolia.whitelabel.pojos.Event;
import com.galvolia.whitelabel.pojos.Message;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class SocialLinkModeManager extends CommunicationModeManager {
    /**
     * Used both to place the communication box drawer and to test in the toggle whether that
     * drawer is open, so changing it affects both.
     */
    public static final int DRAWER_GRAVITY_SOCIAL_LINKS = Gravity.LEFT;

    private final CharSequence mSocialTitle;

    public SocialLinkModeManager(Bus bus, Delegate activityDelegate,
                                 UserManager userManager,
                                 CommunicationActivityManager communicationActivityManager) {
        super(bus, activityDelegate, userManager, communicationActivityManager);

        // Resolved once at construction and reused on every drawer state change.
        mSocialTitle = getString(R.string.title_activity_links);
    }

    @Override
    public int getResourceStringNoCommunicationBox() {
        return R.string.message_select_social_links;
    }

    @Override
    public void logout() {
        // Do nothing
    }

    @Override
    public void reloadCurrentBox() {
        // Do nothing
    }

    @Override
    public boolean isInCurrentCommunicationBox(Message message) {
        // Always false, so every incoming message is treated as outside the shown screen.
        return false;
    }

    @Override
    public boolean isSecondaryDrawerOpening() {
        return false;
    }

    @Override
    protected int getCommunicationBoxDrawerGravity() {
        return DRAWER_GRAVITY_SOCIAL_LINKS;
    }

    @Override
    public ActionBarDrawerToggle getDrawerToggleListener() {
        final AppCompatActivity activity = mActivityDelegate.getActivity();
        final DrawerLayout drawerLayout = mActivityDelegate.getDrawerLayout();

        // The title is updated only when the drawer comes to rest in STATE_IDLE, not while it is
        // dragged or settling. An open drawer shows the links title, and a closed one restores the
        // inherited mTitle.
        return new ActionBarDrawerToggle(activity, drawerLayout, R.string.message_drawer_open, R.string.message_drawer_close) {
            @Override
            public void onDrawerStateChanged(int newState) {
                if (newState == DrawerLayout.STATE_IDLE) {
                    CharSequence title = drawerLayout.isDrawerOpen(DRAWER_GRAVITY_SOCIAL_LINKS)
                            ? mSocialTitle : mTitle;
                    activity.getSupportActionBar().setTitle(title);
                    SocialLinkModeManager.this.invalidateOptionsMenu();
                }
            }
        };
    }

    @Override
    protected NotificationFragment getNotificationSettingFragment() {
        // This mode supplies no notification settings fragment.
        return null;
    }

    @Override
    public void processMessageInCurrentCommunicationBox(Message message) {
        // Do nothing
    }


    /**
     * Otto calls this for each posted UserSelectedLink while this manager is registered on the
     * bus; it closes every open drawer in the layout.
     */
    @Subscribe
    public void onUserSelectedSocialLinks(UserSelectedLink event) {
        mActivityDelegate.getDrawerLayout().closeDrawers();
    }

    @Override
    public void processDeleteMessageEvent(Event event) {
        // Do nothing
    }

    @Override
    public void processDeleteMessagesBySocialAccountEvent(Event event) {
        // Do nothing
    }

    @Override
    public void processDeleteMessagesByIPEvent(Event event) {
        // Do nothing
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Do nothing
    }

    @Override
    public void onPostResume() {
        // Do nothing
    }

    @Override
    public void onDestroy() {
        // Do nothing
    }
}
