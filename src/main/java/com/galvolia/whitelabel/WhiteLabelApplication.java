/*
 * Builds one BuildManager, wired to a BuildRemoteDataManager, and one Otto Bus when the process
 * starts. Every activity and test that casts getApplication() to this class then gets these same
 * instances.
 */
package com.galvolia.whitelabel;

import android.app.Application;

import com.galvolia.whitelabel.managers.BuildManager;
import com.galvolia.whitelabel.managers.BuildRemoteDataManager;
import com.squareup.otto.Bus;

/**
 * Makes, once, the parts that the whole app shares and hands them to the others.
 */
public class WhiteLabelApplication extends Application {
    private BuildManager mBuildManager;
    private Bus mBus;

    @Override
    public void onCreate() {
        super.onCreate();
        mBuildManager = new BuildManager(this, new BuildRemoteDataManager(this));
        mBus = new Bus();
    }

    public BuildManager getBuildManager() {
        return mBuildManager;
    }

    public Bus getBus() {
        return mBus;
    }
}
