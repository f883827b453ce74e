package com.lorrenex.custom.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog whose texts, items and listeners are handed in by its caller and live only in its
 * fields. Recreated after a rotation or a process restore, it has lost them, so it closes instead
 * of showing without them; the caller's screen opens it again when it is needed.
 */
public class CallerStateDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }
}
