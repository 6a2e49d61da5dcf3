/*
 * Shows a non-null dialog fragment that is neither added nor visible, then runs the optional
 * action; show commits asynchronously, so the action may run before the dialog appears.
 */
package com.dalmerio.android.app.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogFragmentUtils {
    public static void showDialogFragment(FragmentManager manager, DialogFragment dialogFragment, String tag, Runnable postShowAction) {
        if (dialogFragment != null && !dialogFragment.isAdded() && !dialogFragment.isVisible()) {
            dialogFragment.show(manager, tag);
            if (postShowAction != null) {
                postShowAction.run();
            }
        }
    }
}
