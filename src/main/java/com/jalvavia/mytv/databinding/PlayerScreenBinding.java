/*
 * Declares the player screen's views and keeps them in final fields that the constructor sets
 * once. These include the video player, three lists, the clock, the info bar, a loading indicator
 * and six guidelines. Six layout variables sit beside them as public fields. Their setters and
 * refresh() are abstract, so how values reach the views is up to a subclass.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.network.NetworkViewModel;
import com.jalvavia.mytv.ui.tv.infobar.ModernInfoBar;
import com.jalvavia.tvmanager.data.Channel;

public abstract class PlayerScreenBinding extends ViewDataBinding {
    public final View rootView;
    public final SmartListView channelList;
    public final MaterialTextView clockText;
    public final PlayerPanelBinding playerPanel;
    public final PlayerView playerView;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ModernInfoBar infoBar;
    public final PlayerOverlayBinding overlay;
    public final SpinKitView loadingView;
    public final SmartListView epgList;
    public final SmartListView categoryList;
    /**
     * Nothing in this class writes these six fields, so they remain null until a subclass or
     * caller sets them.
     */
    public String mChannelName;
    public String mProgramTitle;
    public String mProgramTime;
    public String mProgramDescription;
    public Channel mChannel;
    public NetworkViewModel mViewModel;

    public PlayerScreenBinding(Object _bindingComponent, View _root, View rootView, SmartListView channelList, MaterialTextView clockText, PlayerPanelBinding playerPanel, PlayerView playerView, Guideline leftGuideline, Guideline rightGuideline, Guideline topGuideline, Guideline bottomGuideline, Guideline startGuideline, Guideline endGuideline, ModernInfoBar infoBar, PlayerOverlayBinding overlay, SpinKitView loadingView, SmartListView epgList, SmartListView categoryList) {
        // Unlike the other bindings here, this one passes 2, so the base class reserves two slots
        // for observed fields.
        super(_bindingComponent, _root, 2);
        this.rootView = rootView;
        this.channelList = channelList;
        this.clockText = clockText;
        this.playerPanel = playerPanel;
        this.playerView = playerView;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.infoBar = infoBar;
        this.overlay = overlay;
        this.loadingView = loadingView;
        this.epgList = epgList;
        this.categoryList = categoryList;
    }

    public abstract void refresh();

    public abstract void setChannelName(String channelName);

    public abstract void setProgramTitle(String programTitle);

    public abstract void setProgramTime(String programTime);

    public abstract void setProgramDescription(String programDescription);

    public abstract void setChannel(Channel channel);

    public abstract void setViewModel(NetworkViewModel viewModel);

}
