/*
 * Binds the full movie control layout to a Movie and a playback controller. executeBindings only
 * sets the title text from the movie, and on the first pass it attaches one ClickListener per
 * control button. Each listener carries a distinct action id from 1 to 7. onClick maps these ids
 * to player actions, all read from the current player at click time: seek back, toggle playback,
 * reset, seek forward and show movie info. Changes are tracked in the dirtyFlags bit mask, which
 * setMovie, setPlayer and invalidateAll set and executeBindings clears under the object lock.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import callback.ClickListener;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.DialogPlayerMovieInfo;
import com.jalvavia.mytv.player.MediaPlaybackController;
import com.jalvavia.tvmanager.data.movie.Movie;
import seek.SeekHandler;

public class MovieControllerFullBinding extends ActionBarBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout ids to slots 9 to 22 of the mapBindings array; slots 0 to 8 are views that carry
     * binding tags and are read directly in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Flag bits: 1 = movie, 2 = player, 4 = initial binding.
    public long dirtyFlags = -1L;
    public final AppCompatTextView titleText;

    /**
     * Action ids given to these listeners: previous 1, seek back 2, toggle 3, reset 4, seek
     * forward 5, next 6, info 7; onClick switches on the same ids.
     */
    public final ClickListener nextListener;
    public final ClickListener resetListener;
    public final ClickListener seekBackListener;
    public final ClickListener infoListener;
    public final ClickListener seekForwardListener;
    public final ClickListener toggleListener;
    public final ClickListener previousListener;

    static {
        // These ids fill slots 9 to 22, so the array size 23 passed to mapBindings must stay above
        // 22.
        viewIds.put(com.formula.homatic.general.R.id.nested_scroll, 9);
        viewIds.put(com.formula.homatic.general.R.id.general_layout, 10);
        viewIds.put(com.formula.homatic.general.R.id.controller_layout, 11);
        viewIds.put(com.formula.homatic.general.R.id.current_time, 12);
        viewIds.put(com.formula.homatic.general.R.id.seekbar, 13);
        viewIds.put(com.formula.homatic.general.R.id.total_time, 14);
        viewIds.put(com.formula.homatic.general.R.id.sizes, 15);
        viewIds.put(com.formula.homatic.general.R.id.audios, 16);
        viewIds.put(com.formula.homatic.general.R.id.subtitles, 17);
        viewIds.put(com.formula.homatic.general.R.id.info_text, 18);
        viewIds.put(com.formula.homatic.general.R.id.guideline18, 19);
        viewIds.put(com.formula.homatic.general.R.id.guideline19, 20);
        viewIds.put(com.formula.homatic.general.R.id.guideline20, 21);
        viewIds.put(com.formula.homatic.general.R.id.recommend_recycler, 22);
    }

    public MovieControllerFullBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, viewIds));
    }

    private MovieControllerFullBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order must match the base constructor; for example slot 16 is the audio button
        // and slot 13 the seek bar.
        super(bindingComponent, view, (MaterialButton) bindings[16], (ConstraintLayout) bindings[11],
                (AppCompatTextView) bindings[12], (MaterialButton) bindings[6], (MaterialButton) bindings[8],
                (AppCompatTextView) bindings[18], (ConstraintLayout) bindings[0], (MaterialButton) bindings[7],
                (MaterialButton) bindings[4], (MaterialButton) bindings[2], (RecyclerView) bindings[22],
                (MaterialButton) bindings[3], (AppCompatSeekBar) bindings[13], (MaterialButton) bindings[15],
                (MaterialButton) bindings[5], (MaterialButton) bindings[17], (AppCompatTextView) bindings[14]);
        this.seekForwardButton.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        // The title view is kept on this class rather than the base, because only this binding
        // writes text into it.
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.nextButton.setTag(null);
        this.toggleButton.setTag(null);
        this.previousButton.setTag(null);
        this.seekBackButton.setTag(null);
        this.resetButton.setTag(null);
        view.setTag(com.formula.homatic.general.R.id.dataBinding, this);
        // The numbers are the action ids passed back to onClick; changing one requires changing
        // the matching case there.
        this.nextListener = new ClickListener(this, 6);
        this.resetListener = new ClickListener(this, 4);
        this.seekBackListener = new ClickListener(this, 2);
        this.infoListener = new ClickListener(this, 7);
        this.seekForwardListener = new ClickListener(this, 5);
        this.toggleListener = new ClickListener(this, 3);
        this.previousListener = new ClickListener(this, 1);
        // Runs after all listeners are built, because the first pass set up here attaches them to
        // the buttons.
        this.invalidateAll();

    }

    @Override
    public final void executeBindings() {
        long flags;
        String title;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Movie currentMovie = this.movie;
        // Mask 5 is movie or initial binding (1 + 4), so the title is refreshed on the first pass
        // even if setMovie was never called.
        long movieChanged = flags & 5;
        if (movieChanged != 0L) {
            if (currentMovie != null) {
                title = currentMovie.title;
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // Bit 4 is set only by invalidateAll, so listeners are attached once on the first pass,
        // not on every rebind.
        if ((flags & 4) != 0L) {
            this.seekForwardButton.setOnClickListener(this.seekForwardListener);
            this.infoButton.setOnClickListener(this.infoListener);
            this.nextButton.setOnClickListener(this.nextListener);
            this.toggleButton.setOnClickListener(this.toggleListener);
            this.previousButton.setOnClickListener(this.previousListener);
            this.seekBackButton.setOnClickListener(this.seekBackListener);
            this.resetButton.setOnClickListener(this.resetListener);
        }
        // A null movie gives a null title, which is passed on to setText unchanged.
        if (movieChanged != 0L) {
            BindingAdapters.setText(this.titleText, title);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                // A pending bit keeps this true until executeBindings clears it.
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the initial-binding bit 4 is set, and through mask 5 that also refreshes the
            // title.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void onClick(int action) {
        Long position;
        switch (action) {
            case 1:
                // This button has no action in the movie controller.
                return;
            case 2: {
                // The player is read at click time, so a player set after binding is still used
                // and no rebind is needed for clicks.
                MediaPlaybackController controller = this.player;
                boolean hasPlayer;
                if (controller != null) {
                    hasPlayer = true;
                } else {
                    hasPlayer = false;
                }
                if (hasPlayer) {
                    SeekHandler seekHandler = controller.seekHandler;
                    Long currentPosition = controller.getCurrentPosition();
                    if (currentPosition != null) {
                        // Seeks back by subtracting 10000 from the current position, so 25000
                        // becomes 15000 and 4000 becomes -6000; any range handling is left to
                        // seekTo.
                        position = currentPosition - 10000L;
                    } else {
                        // When the position is unknown, null is passed to seekTo rather than
                        // skipping the call.
                        position = null;
                    }
                    seekHandler.seekTo(position);
                }
                return;
            }
            case 3: {
                MediaPlaybackController controller = this.player;
                boolean hasPlayer;
                if (controller != null) {
                    hasPlayer = true;
                } else {
                    hasPlayer = false;
                }
                if (hasPlayer) {
                    // The hide timer is reset before toggling, so the controls stay up after a
                    // play or pause press.
                    controller.resetHideTimer();
                    controller.togglePlayback();
                }
                return;
            }
            case 4: {
                MediaPlaybackController controller = this.player;
                boolean hasPlayer;
                if (controller != null) {
                    hasPlayer = true;
                } else {
                    hasPlayer = false;
                }
                if (hasPlayer) {
                    // Delegates entirely to the controller's reset; there is no view change here.
                    controller.reset();
                }
                return;
            }
            case 5: {
                MediaPlaybackController controller = this.player;
                boolean hasPlayer;
                if (controller != null) {
                    hasPlayer = true;
                } else {
                    hasPlayer = false;
                }
                if (hasPlayer) {
                    SeekHandler seekHandler = controller.seekHandler;
                    Long currentPosition = controller.getCurrentPosition();
                    if (currentPosition != null) {
                        // Mirrors case 2 in the other direction: 25000 becomes 35000.
                        position = currentPosition + 10000L;
                    } else {
                        position = null;
                    }
                    seekHandler.seekTo(position);
                }
                return;
            }
            case 6:
                // This button has no action in the movie controller.
                return;
            case 7: {
                MediaPlaybackController controller = this.player;
                boolean hasPlayer;
                if (controller != null) {
                    hasPlayer = true;
                } else {
                    hasPlayer = false;
                }
                if (hasPlayer) {
                    // Shows the info dialog for the movie held by the controller's own binding,
                    // not this binding's movie field, and uses the tag "info" with the
                    // controller's fragment manager.
                    new DialogPlayerMovieInfo(controller.binding.movie).show(controller.fragmentManager, "info");
                }
                return;
            }
            default:
                break;
        }

    }

    @Override
    public final void setPlayer(MediaPlaybackController controller) {
        this.player = controller;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings, so setting a player changes no view; it only
            // marks the binding as pending.
            this.dirtyFlags |= 2L;
        }
        // Notifies observers that property id 10 changed.
        this.notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setMovie(Movie movie) {
        this.movie = movie;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers that property id 24 changed, then schedules the pass that refreshes
        // the title through mask 5.
        this.notifyPropertyChanged(24);

        requestRebind();
    }

}
