// Stand-in for the Easemob chat demo UI: the chat-settings fragment (only its type is used by the app).
package com.easemob.chatuidemo.fragment;

import android.support.v4.app.Fragment;

/**
 * An empty fragment: no settings screen is shown.
 */
public class SettingsFragment extends Fragment {
}
