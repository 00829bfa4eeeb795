/*
 * Abstract binding of the track dialog: a header and a track list, both handed in by a subclass.
 * The class declares no variables, so callers fill the header text and the list themselves.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/** Views of layout dialog_vlc_track (implemented by TrackListBinding): a title over the track list. */
public abstract class DialogVlcTrackBinding extends ViewDataBinding {
    public final AppCompatTextView header;
    public final SmartListView trackList;

    protected DialogVlcTrackBinding(View root, AppCompatTextView header, SmartListView trackList,
            DataBindingComponent bindingComponent) {
        // A local field count of zero: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.header = header;
        this.trackList = trackList;
    }
}
