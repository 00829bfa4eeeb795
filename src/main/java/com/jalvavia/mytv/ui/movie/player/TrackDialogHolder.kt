package com.jalvavia.mytv.ui.movie.player

import android.app.Dialog
import com.jalvavia.mytv.databinding.DialogVlcTrackBinding

/** The track picker dialog and its binding. */
data class TrackDialogHolder(val binding: DialogVlcTrackBinding, val dialog: Dialog)
