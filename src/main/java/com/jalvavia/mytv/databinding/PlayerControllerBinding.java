/*
 * Binds the playback controller overlay. It shows the movie title and wires seven buttons to one
 * shared click callback that drives a PlayerController. Each ClickListener carries a source id,
 * and onClick switches on that id to rewind, stop, toggle playback, fast-forward or show a movie
 * info dialog. setMovie sets dirty bit 0x1, setPlayer sets 0x2 and invalidateAll sets 0x4, and
 * each of them requests a rebind. executeBindings attaches the listeners on a full rebind and
 * writes the title when the movie or a full rebind is pending, while the player is read only at
 * click time.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import callback.ClickListener;
import com.formula.homatic.general.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.DialogPlayerMovieInfo;
import com.jalvavia.mytv.player.PlayerController;
import com.jalvavia.tvmanager.data.movie.Movie;

public class PlayerControllerBinding extends PlayerControllerBindingBase implements ClickListener.ClickCallback {

    /**
     * Slots 1 to 8 hold the title and the buttons found by tag. The ids listed here fill slots 9
     * to 22, which gives 23 slots in all.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.nested_scroll, 9);
        viewIdToIndex.put(R.id.general_layout, 10);
        viewIdToIndex.put(R.id.controller_layout, 11);
        viewIdToIndex.put(R.id.current_time, 12);
        viewIdToIndex.put(R.id.seekbar, 13);
        viewIdToIndex.put(R.id.total_time, 14);
        viewIdToIndex.put(R.id.sizes, 15);
        viewIdToIndex.put(R.id.audios, 16);
        viewIdToIndex.put(R.id.subtitles, 17);
        viewIdToIndex.put(R.id.info_text, 18);
        viewIdToIndex.put(R.id.guideline18, 19);
        viewIdToIndex.put(R.id.guideline19, 20);
        viewIdToIndex.put(R.id.guideline20, 21);
        viewIdToIndex.put(R.id.recommend_recycler, 22);
    }

    public long dirtyFlags = -1;
    /**
     * The title text view in slot 1, which the base class does not hold.
     */
    public final AppCompatTextView mboundView1;
    /**
     * The listeners are created once in the constructor and reused across rebinds. The number
     * given to each one is the sourceId that onClick receives.
     */
    public final ClickListener mCallback6;
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback7;
    public final ClickListener mCallback5;
    public final ClickListener mCallback1;

    public PlayerControllerBinding(View rootView, DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 23
                , null, viewIdToIndex));
    }

    private PlayerControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                ,(MaterialButton) bindings[16]
                ,(ConstraintLayout) bindings[11]
                ,(AppCompatTextView) bindings[12]
                ,(MaterialButton) bindings[6]
                ,(MaterialButton) bindings[8]
                ,(AppCompatTextView) bindings[18]
                ,(ConstraintLayout) bindings[0]
                ,(MaterialButton) bindings[7]
                ,(MaterialButton) bindings[4]
                ,(MaterialButton) bindings[2]
                ,(RecyclerView) bindings[22]
                ,(MaterialButton) bindings[3]
                ,(DefaultTimeBar) bindings[13]
                ,(MaterialButton) bindings[15]
                ,(MaterialButton) bindings[5]
                ,(MaterialButton) bindings[17]
                ,(AppCompatTextView) bindings[14]
        );
        this.forwardButton.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        // Assigned after super() because the base constructor does not take slot 1.
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.stopButton.setTag(null);
        this.previousButton.setTag(null);
        this.rewindButton.setTag(null);
        this.playPauseButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, 0x1 marks a new movie and 0x2 marks a new player.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set during this pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String movieTitle = null;
        // The movie is read once into a local, so the null check and the title read in this pass
        // use the same object.
        com.jalvavia.tvmanager.data.movie.Movie movie = mMovie;

        // Mask 0x5 means the movie changed or a full rebind is pending. A null movie leaves the
        // title null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (movie != null) {
                // read movie.title
                movieTitle = movie.title;
            }
        }
        // The listeners need attaching only on a full rebind, because the same objects are reused.
        // For example, after setPlayer alone the flags are 0x2, which matches neither mask, so no
        // view changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forwardButton.setOnClickListener(mCallback5);
            this.infoButton.setOnClickListener(mCallback7);
            this.nextButton.setOnClickListener(mCallback6);
            this.stopButton.setOnClickListener(mCallback3);
            this.previousButton.setOnClickListener(mCallback1);
            this.rewindButton.setOnClickListener(mCallback2);
            this.playPauseButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.mboundView1, movieTitle);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // mPlayer is read at click time, so a player set after the last rebind is still used.
        // While no player is set, every case does nothing.
        PlayerController player = mPlayer;
        final boolean playerNonNull = player != null;
        switch(sourceId) {
            case 1: {
                // no action is bound to this button
                break;
            }
            case 2: {
                if (playerNonNull) {
                    // Subtracts 10000 from the current position; for example, 65000 becomes 55000.
                    Long currentPosition = player.getCurrentPosition();
                    player.positionController.seekTo(currentPosition != null ? Long.valueOf(currentPosition.longValue() - 10000) : null);
                }
                break;
            }
            case 3: {
                if (playerNonNull) {
                    player.pause();
                    player.release();
                }
                break;
            }
            case 4: {
                if (playerNonNull) {
                    player.togglePlayback();
                }
                break;
            }
            case 5: {
                if (playerNonNull) {
                    Long currentPosition = player.getCurrentPosition();
                    // Adds 10000 to the current position; for example, 65000 becomes 75000.
                    player.positionController.seekTo(currentPosition != null ? Long.valueOf(currentPosition.longValue() + 10000) : null);
                }
                break;
            }
            case 6: {
                // no action is bound to this button
                break;
            }
            case 7: {
                if (playerNonNull) {
                    // Shows the info dialog through the player's manager under the tag "info". It
                    // reads player.session.movie, not the movie bound to this view.
                    new DialogPlayerMovieInfo(player.session.movie).show(player.manager, "info");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setMovie(com.jalvavia.tvmanager.data.movie.Movie movie) {
        // The movie is stored before the flag is set, so the rebind requested below reads the new
        // value.
        this.mMovie = movie;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies the property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setPlayer(com.jalvavia.mytv.player.PlayerController player) {
        // Sets only bit 0x2, which executeBindings never tests; the new player takes effect
        // through onClick.
        this.mPlayer = player;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
