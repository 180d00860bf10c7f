/*
 * Shows the communication screen and runs one SocialLinkModeManager over it. The mode gets this
 * activity as its Delegate, drives the drawer through its toggle listener and receives Bus events
 * while it is registered. Registration happens in onCreate and is undone in onDestroy, so events
 * reach the mode only during this activity's lifetime.
 */
package com.galvolia.whitelabel.activities;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galvolia.whitelabel.R;
import com.galvolia.whitelabel.WhiteLabelApplication;
import com.galvolia.whitelabel.managers.CommunicationActivityManager;
import com.galvolia.whitelabel.managers.CommunicationModeManager;
import com.galvolia.whitelabel.managers.SocialLinkModeManager;
import com.galvolia.whitelabel.managers.UserManager;
import com.squareup.otto.Bus;

/**
 * The launcher screen. It runs the social links mode in its drawer.
 */
public class CommunicationActivity extends AppCompatActivity implements CommunicationModeManager.Delegate {
    private DrawerLayout mDrawerLayout;
    private Bus mBus;
    private CommunicationModeManager mModeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        mBus = ((WhiteLabelApplication) getApplication()).getBus();
        // The mode's constructor reads the title through getActivity(), so this activity must be
        // fully created as a Delegate by now.
        mModeManager = new SocialLinkModeManager(mBus, this, new UserManager(), new CommunicationActivityManager());
        mDrawerLayout.addDrawerListener(mModeManager.getDrawerToggleListener());
        // The mode must be registered before any event is posted; the drawer-closing behaviour the
        // tests drive with UserSelectedLink depends on it.
        mBus.register(mModeManager);

        TextView message = findViewById(R.id.text_no_communication_box);
        // The mode picks the string resource id, so the same layout shows different text per mode.
        message.setText(mModeManager.getResourceStringNoCommunicationBox());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the shared application Bus from calling into
        // the mode of a destroyed activity.
        mBus.unregister(mModeManager);
        super.onDestroy();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }
}
