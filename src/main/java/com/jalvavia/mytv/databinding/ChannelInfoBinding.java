/*
 * Holds the four views of a channel info panel and two public variables, a title string and a
 * Channel. The constructor stores the views, and subclasses must implement setTitle and setChannel
 * to take the variables.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Channel;

public abstract class ChannelInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AppCompatImageView iconView;
    public final AppCompatImageView logoView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    /**
     * Nothing in this class assigns these two fields, so they stay null until a subclass or caller
     * writes them.
     */
    public String mTitle;
    public Channel mChannel;

    public ChannelInfoBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, AppCompatImageView logoView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.logoView = logoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setChannel(Channel channel);

}
