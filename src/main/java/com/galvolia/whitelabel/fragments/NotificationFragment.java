package com.galvolia.whitelabel.fragments;

import android.support.v4.app.Fragment;

/**
 * A mode's notification settings screen.
 */
public class NotificationFragment extends Fragment {
}
