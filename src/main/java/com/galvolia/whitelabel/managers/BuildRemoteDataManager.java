/*
 * Keeps the public build configuration as raw JSON in a preference and rebuilds objects from it on
 * every read.
 */
package com.galvolia.whitelabel.managers;

import android.content.Context;

import com.galvolia.whitelabel.R;
import com.galvolia.whitelabel.pojos.responses.AppPublicBuildResponse;
import com.google.gson.Gson;

public class BuildRemoteDataManager extends PreferenceManager {

    public BuildRemoteDataManager(Context context) {
        super(context);
    }

    public void storeBuildData(String buildJson) {
        setString(R.string.preference_build_app_public, buildJson);
    }

    public AppPublicBuildResponse.BuildData getBuildData() {
        // Gson parses the "{}" default into a response whose data field stays null, so callers get
        // null until storeBuildData has run.
        String appBuildString = getString(R.string.preference_build_app_public, "{}");
        return new Gson().fromJson(appBuildString, AppPublicBuildResponse.class).getData();
    }
}
