/*
 * Builds a dialog that shows the track selection layout and returns it together with its binding
 * in a TrackDialogHolder for the caller to fill and show.
 */
package com.jalvavia.mytv.ui.movie.player;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.formula.homatic.general.R;
import com.jalvavia.mytv.databinding.DialogVlcTrackBinding;

public final class TrackDialog {
    /**
     * Both the dialog and the inflater use fragment.requireContext(), so the dialog is themed from that
     * context.
     */
    public static final TrackDialogHolder createTrackDialog(Fragment fragment) {
        Dialog dialog = new Dialog(fragment.requireContext(), R.style.DialogTheme);
        // The layout is inflated with no parent and not attached, then given to the dialog as its
        // content view below.
        DialogVlcTrackBinding trackBinding = (DialogVlcTrackBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(fragment.requireContext()), R.layout.dialog_vlc_track, null, false);
        Window window = dialog.getWindow();
        // getWindow can return null, so each window setting is applied only when a window exists.
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
        }
        dialog.setContentView(trackBinding.getRoot());
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Keeps the soft keyboard hidden when the dialog gains focus.
            window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // The dialog is returned unshown.
        return new TrackDialogHolder(trackBinding, dialog);
    }
}
