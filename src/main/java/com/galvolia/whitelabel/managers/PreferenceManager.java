/*
 * Stores and reads strings in the app's default SharedPreferences. Each key resource id is turned
 * into its key string through the Context on every call.
 */
package com.galvolia.whitelabel.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps values in the app's default SharedPreferences, under the key string that a resource id
 * names.
 */
public class PreferenceManager {
    private final Context mContext;
    private final SharedPreferences mPreferences;

    public PreferenceManager(Context context) {
        mContext = context;
        mPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected void setString(int keyResId, String value) {
        // apply() writes to disk in the background, but the new value is readable from memory at
        // once.
        mPreferences.edit().putString(mContext.getString(keyResId), value).apply();
    }

    protected String getString(int keyResId, String defaultValue) {
        return mPreferences.getString(mContext.getString(keyResId), defaultValue);
    }
}
