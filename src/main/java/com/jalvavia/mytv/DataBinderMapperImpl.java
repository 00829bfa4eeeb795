/*
 * Turns an inflated root view plus its layout resource id into the matching ViewDataBinding
 * subclass, and turns a root view's tag string back into a layout id. The static layoutIdToIndex
 * table gives each of 97 R.layout ids a dense index from 1 to 97. getDataBinder splits that index
 * into a group of 50, and inside the matching switch it checks the view's tag before constructing
 * the binding. LayoutIdLookup holds the reverse table that getLayoutId reads, and
 * collectDependencies returns four further mappers. The two tables and the case labels must stay
 * numbered in step.
 */
package com.jalvavia.mytv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.jalvavia.mytv.databinding.ChannelCardBindingImpl;
import com.jalvavia.mytv.databinding.ChannelInfoBindingImpl;
import com.jalvavia.mytv.databinding.CategoryButtonsBinding;
import com.jalvavia.mytv.databinding.ConnectionFormBinding;
import com.jalvavia.mytv.databinding.DialogAppSubSettingsBinding;
import com.jalvavia.mytv.databinding.DialogEpisodeListBinding;
import com.jalvavia.mytv.databinding.DialogExitBinding;
import com.jalvavia.mytv.databinding.DialogUpdateBinding;
import com.jalvavia.mytv.databinding.DvrBindingImpl;
import com.jalvavia.mytv.databinding.DvrLockBinding;
import com.jalvavia.mytv.databinding.FragmentAddCategoryBinding;
import com.jalvavia.mytv.databinding.FragmentBrazilChannelMenuBinding;
import com.jalvavia.mytv.databinding.FragmentCategoryMenuBinding;
import com.jalvavia.mytv.databinding.FragmentChannelMenuBinding;
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding;
import com.jalvavia.mytv.databinding.FragmentEpgBinding;
import com.jalvavia.mytv.databinding.FragmentEpgPlayerBinding;
import com.jalvavia.mytv.databinding.FragmentEpgXtreamBinding;
import com.jalvavia.mytv.databinding.FragmentEpisodeBinding;
import com.jalvavia.mytv.databinding.FragmentExitSaveDialogBinding;
import com.jalvavia.mytv.databinding.FragmentHeaderBinding;
import com.jalvavia.mytv.databinding.FragmentLoginBinding;
import com.jalvavia.mytv.databinding.FragmentMainMenuBinding;
import com.jalvavia.mytv.databinding.FragmentMenuStyleBinding;
import com.jalvavia.mytv.databinding.FragmentModernTvBinding;
import com.jalvavia.mytv.databinding.FragmentMovieAndroidPlayerBinding;
import com.jalvavia.mytv.databinding.FragmentMovieBinding;
import com.jalvavia.mytv.databinding.FragmentMovieCategoryHideListBinding;
import com.jalvavia.mytv.databinding.FragmentMovieInfoBinding;
import com.jalvavia.mytv.databinding.FragmentMoviePlayerBinding;
import com.jalvavia.mytv.databinding.FragmentMovieVlcPlayerBinding;
import com.jalvavia.mytv.databinding.FragmentPortalChoiceBinding;
import com.jalvavia.mytv.databinding.FragmentSeasonBindingImpl;
import com.jalvavia.mytv.databinding.FragmentSelectFavCategoryBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesAndroidPlayerBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesCategoryHideListBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesInfoBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesPlayerBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesSearchBinding;
import com.jalvavia.mytv.databinding.FragmentSettingsBinding;
import com.jalvavia.mytv.databinding.FragmentSimpleExitDialogBinding;
import com.jalvavia.mytv.databinding.FragmentTvBinding;
import com.jalvavia.mytv.databinding.FragmentTvCategoryHideListBinding;
import com.jalvavia.mytv.databinding.FragmentTvSettingsBinding;
import com.jalvavia.mytv.databinding.FragmentUserInfoBinding;
import com.jalvavia.mytv.databinding.FragmentWebBinding;
import com.jalvavia.mytv.databinding.HeaderChannelListBinding;
import com.jalvavia.mytv.databinding.ItemAppSettingsBinding;
import com.jalvavia.mytv.databinding.ItemBinding;
import com.jalvavia.mytv.databinding.ItemCategoryBinding;
import com.jalvavia.mytv.databinding.ItemChannelBinding;
import com.jalvavia.mytv.databinding.ItemChannelClassicBinding;
import com.jalvavia.mytv.databinding.ItemEditCategoryBinding;
import com.jalvavia.mytv.databinding.ItemEpgDateBinding;
import com.jalvavia.mytv.databinding.ItemEpgDateXtreamBinding;
import com.jalvavia.mytv.databinding.ItemEpgXtreamBinding;
import com.jalvavia.mytv.databinding.ItemEpisodeBinding;
import com.jalvavia.mytv.databinding.ItemHorizontalProfileBinding;
import com.jalvavia.mytv.databinding.ItemLeftMenuBinding;
import com.jalvavia.mytv.databinding.ItemModernChannelBinding;
import com.jalvavia.mytv.databinding.ItemMovieBinding;
import com.jalvavia.mytv.databinding.ItemPlayerChoiceBinding;
import com.jalvavia.mytv.databinding.ItemSeasonBinding;
import com.jalvavia.mytv.databinding.ItemSettingsBinding;
import com.jalvavia.mytv.databinding.ItemStalkerPrefixMacBinding;
import com.jalvavia.mytv.databinding.ItemStalkerShortEpgBinding;
import com.jalvavia.mytv.databinding.ItemSubsettingsBinding;
import com.jalvavia.mytv.databinding.ItemTestBinding;
import com.jalvavia.mytv.databinding.ItemXtreamEpgBinding;
import com.jalvavia.mytv.databinding.LayoutInfobarActionsBinding;
import com.jalvavia.mytv.databinding.LayoutInfobarBinding;
import com.jalvavia.mytv.databinding.LayoutInfobarChannelBinding;
import com.jalvavia.mytv.databinding.LayoutInfobarEpgBarBinding;
import com.jalvavia.mytv.databinding.LayoutInfobarTopMenuBinding;
import com.jalvavia.mytv.databinding.LayoutModernInfobarBinding;
import com.jalvavia.mytv.databinding.LayoutPlayerControllerBinding;
import com.jalvavia.mytv.databinding.LayoutSeriesHeaderBinding;
import com.jalvavia.mytv.databinding.LayoutShortEpgBinding;
import com.jalvavia.mytv.databinding.LayoutTvChannelBinding;
import com.jalvavia.mytv.databinding.LayoutVodHeaderBinding;
import com.jalvavia.mytv.databinding.LoadingBinding;
import com.jalvavia.mytv.databinding.MovieControllerFullBinding;
import com.jalvavia.mytv.databinding.MovieDetailBinding;
import com.jalvavia.mytv.databinding.MovieItemBinding;
import com.jalvavia.mytv.databinding.MovieSearchBinding;
import com.jalvavia.mytv.databinding.PinBindingImpl;
import com.jalvavia.mytv.databinding.PlayerControllerBinding;
import com.jalvavia.mytv.databinding.PlayerListBinding;
import com.jalvavia.mytv.databinding.PlayerSpinnerBinding;
import com.jalvavia.mytv.databinding.PlayerVlcControllerBindingImpl;
import com.jalvavia.mytv.databinding.ProfileItemBinding;
import com.jalvavia.mytv.databinding.SeriesItemBindingImpl;
import com.jalvavia.mytv.databinding.SettingsBindingImpl;
import com.jalvavia.mytv.databinding.SpinnerTextBindingImpl;
import com.jalvavia.mytv.databinding.TrackListBinding;
import com.jalvavia.mytv.databinding.XtreamConnectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.TextFormatter;

/**
 * Every field is static and is filled by class initializers, so an instance has no state of its
 * own and any number of instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Dispatch table from R.layout id to the index that getDataBinder's case labels use.
     * SparseIntArray.get answers 0 for an id it does not hold, so valid indices start at 1 and a
     * result of 0 means the layout is not handled by this mapper. It is filled once, in the static
     * block below, when the outer class is initialized, and it is read by both getDataBinder
     * overloads.
     */
    public static final SparseIntArray layoutIdToIndex;

    /**
     * Kept in a nested holder so that, under Java's class-initialization rules, the tag table is
     * built the first time its field is read, normally from getLayoutId. It is not built when
     * DataBinderMapperImpl itself is loaded for getDataBinder calls, which never touch this table.
     */
    public static class LayoutIdLookup {
        /**
         * Keys are the tag strings a bound root view carries, in the form layout/<layout name>_0,
         * and values are R.layout ids. Each key must match, character for character, the string
         * getDataBinder compares for the same layout. Otherwise getLayoutId would resolve a tag
         * that getDataBinder then rejects with IllegalArgumentException, or getDataBinder would
         * accept a tag that getLayoutId answers with 0.
         */
        public static final HashMap<String, Integer> layoutTagToId;

        static {
            // Created with capacity 97 for the 97 puts that follow, one per layout listed in
            // layoutIdToIndex.
            HashMap<String, Integer> hashMap = new HashMap<>(97);
            // Assigned to the static field before the puts run. No other thread can observe it
            // half filled, because Java makes other threads wait to use a class until its static
            // initializer has finished.
            layoutTagToId = hashMap;
            // Rows appear in exactly the same order as the layoutIdToIndex puts, so the nth row
            // here is the tag of the layout whose index is n. Keeping that pairing lets a layout
            // be added or removed in both tables at the same position and checked row against row.
            hashMap.put("layout/dialog_app_sub_settings_0", Integer.valueOf(R.layout.dialog_app_sub_settings));
            hashMap.put("layout/dialog_episode_list_0", Integer.valueOf(R.layout.dialog_episode_list));
            hashMap.put("layout/dialog_exit_0", Integer.valueOf(R.layout.dialog_exit));
            hashMap.put("layout/dialog_update_0", Integer.valueOf(R.layout.dialog_update));
            hashMap.put("layout/dialog_vlc_track_0", Integer.valueOf(R.layout.dialog_vlc_track));
            hashMap.put("layout/fragment_add_category_0", Integer.valueOf(R.layout.fragment_add_category));
            hashMap.put("layout/fragment_app_settings_0", Integer.valueOf(R.layout.fragment_app_settings));
            hashMap.put("layout/fragment_brazil_channel_menu_0", Integer.valueOf(R.layout.fragment_brazil_channel_menu));
            hashMap.put("layout/fragment_category_menu_0", Integer.valueOf(R.layout.fragment_category_menu));
            hashMap.put("layout/fragment_channel_menu_0", Integer.valueOf(R.layout.fragment_channel_menu));
            hashMap.put("layout/fragment_code_login_0", Integer.valueOf(R.layout.fragment_code_login));
            hashMap.put("layout/fragment_direct_loading_0", Integer.valueOf(R.layout.fragment_direct_loading));
            hashMap.put("layout/fragment_epg_0", Integer.valueOf(R.layout.fragment_epg));
            hashMap.put("layout/fragment_epg_player_0", Integer.valueOf(R.layout.fragment_epg_player));
            hashMap.put("layout/fragment_epg_xtream_0", Integer.valueOf(R.layout.fragment_epg_xtream));
            hashMap.put("layout/fragment_episode_0", Integer.valueOf(R.layout.fragment_episode));
            hashMap.put("layout/fragment_exit_save_dialog_0", Integer.valueOf(R.layout.fragment_exit_save_dialog));
            // The two fragment_formula rows are the tags for indices 18 and 19. Like every key,
            // each ends in _0, the suffix that getDataBinder also expects.
            hashMap.put("layout/fragment_formula_connection_add_0", Integer.valueOf(R.layout.fragment_formula_connection_add));
            hashMap.put("layout/fragment_formula_xtream_login_0", Integer.valueOf(R.layout.fragment_formula_xtream_login));
            hashMap.put("layout/fragment_header_0", Integer.valueOf(R.layout.fragment_header));
            hashMap.put("layout/fragment_loading_0", Integer.valueOf(R.layout.fragment_loading));
            hashMap.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
            hashMap.put("layout/fragment_main_menu_0", Integer.valueOf(R.layout.fragment_main_menu));
            hashMap.put("layout/fragment_menu_style_0", Integer.valueOf(R.layout.fragment_menu_style));
            hashMap.put("layout/fragment_modern_tv_0", Integer.valueOf(R.layout.fragment_modern_tv));
            hashMap.put("layout/fragment_movie_0", Integer.valueOf(R.layout.fragment_movie));
            hashMap.put("layout/fragment_movie_android_player_0", Integer.valueOf(R.layout.fragment_movie_android_player));
            hashMap.put("layout/fragment_movie_category_hide_list_0", Integer.valueOf(R.layout.fragment_movie_category_hide_list));
            hashMap.put("layout/fragment_movie_info_0", Integer.valueOf(R.layout.fragment_movie_info));
            hashMap.put("layout/fragment_movie_player_0", Integer.valueOf(R.layout.fragment_movie_player));
            hashMap.put("layout/fragment_movie_player_choice_0", Integer.valueOf(R.layout.fragment_movie_player_choice));
            hashMap.put("layout/fragment_movie_search_0", Integer.valueOf(R.layout.fragment_movie_search));
            hashMap.put("layout/fragment_movie_vlc_player_0", Integer.valueOf(R.layout.fragment_movie_vlc_player));
            hashMap.put("layout/fragment_pin_0", Integer.valueOf(R.layout.fragment_pin));
            hashMap.put("layout/fragment_portal_choice_0", Integer.valueOf(R.layout.fragment_portal_choice));
            hashMap.put("layout/fragment_season_0", Integer.valueOf(R.layout.fragment_season));
            hashMap.put("layout/fragment_select_fav_category_0", Integer.valueOf(R.layout.fragment_select_fav_category));
            hashMap.put("layout/fragment_series_0", Integer.valueOf(R.layout.fragment_series));
            hashMap.put("layout/fragment_series_android_player_0", Integer.valueOf(R.layout.fragment_series_android_player));
            hashMap.put("layout/fragment_series_category_hide_list_0", Integer.valueOf(R.layout.fragment_series_category_hide_list));
            hashMap.put("layout/fragment_series_info_0", Integer.valueOf(R.layout.fragment_series_info));
            hashMap.put("layout/fragment_series_player_0", Integer.valueOf(R.layout.fragment_series_player));
            hashMap.put("layout/fragment_series_search_0", Integer.valueOf(R.layout.fragment_series_search));
            hashMap.put("layout/fragment_series_vlc_player_0", Integer.valueOf(R.layout.fragment_series_vlc_player));
            hashMap.put("layout/fragment_settings_0", Integer.valueOf(R.layout.fragment_settings));
            hashMap.put("layout/fragment_simple_exit_dialog_0", Integer.valueOf(R.layout.fragment_simple_exit_dialog));
            hashMap.put("layout/fragment_tv_0", Integer.valueOf(R.layout.fragment_tv));
            hashMap.put("layout/fragment_tv_category_hide_list_0", Integer.valueOf(R.layout.fragment_tv_category_hide_list));
            hashMap.put("layout/fragment_tv_settings_0", Integer.valueOf(R.layout.fragment_tv_settings));
            hashMap.put("layout/fragment_user_info_0", Integer.valueOf(R.layout.fragment_user_info));
            hashMap.put("layout/fragment_web_0", Integer.valueOf(R.layout.fragment_web));
            hashMap.put("layout/header_channel_list_0", Integer.valueOf(R.layout.header_channel_list));
            hashMap.put("layout/item_app_settings_0", Integer.valueOf(R.layout.item_app_settings));
            hashMap.put("layout/item_category_0", Integer.valueOf(R.layout.item_category));
            hashMap.put("layout/item_channel_0", Integer.valueOf(R.layout.item_channel));
            hashMap.put("layout/item_channel_classic_0", Integer.valueOf(R.layout.item_channel_classic));
            // item_channel_modern here and item_modern_channel a few rows down are two separate
            // layouts with separate ids. Their tags differ only in word order, so a swapped tag
            // would resolve to the other layout's id.
            hashMap.put("layout/item_channel_modern_0", Integer.valueOf(R.layout.item_channel_modern));
            hashMap.put("layout/item_edit_category_0", Integer.valueOf(R.layout.item_edit_category));
            // item_epg, item_epg_xtream and item_xtream_epg are three distinct keys, each mapping
            // to its own layout id and, through layoutIdToIndex, to its own case.
            hashMap.put("layout/item_epg_0", Integer.valueOf(R.layout.item_epg));
            hashMap.put("layout/item_epg_date_0", Integer.valueOf(R.layout.item_epg_date));
            hashMap.put("layout/item_epg_date_xtream_0", Integer.valueOf(R.layout.item_epg_date_xtream));
            hashMap.put("layout/item_epg_xtream_0", Integer.valueOf(R.layout.item_epg_xtream));
            hashMap.put("layout/item_episode_0", Integer.valueOf(R.layout.item_episode));
            hashMap.put("layout/item_horizontal_episode_0", Integer.valueOf(R.layout.item_horizontal_episode));
            hashMap.put("layout/item_horizontal_profile_0", Integer.valueOf(R.layout.item_horizontal_profile));
            hashMap.put("layout/item_left_menu_0", Integer.valueOf(R.layout.item_left_menu));
            hashMap.put("layout/item_modern_channel_0", Integer.valueOf(R.layout.item_modern_channel));
            hashMap.put("layout/item_movie_0", Integer.valueOf(R.layout.item_movie));
            hashMap.put("layout/item_player_choice_0", Integer.valueOf(R.layout.item_player_choice));
            hashMap.put("layout/item_profile_0", Integer.valueOf(R.layout.item_profile));
            hashMap.put("layout/item_season_0", Integer.valueOf(R.layout.item_season));
            hashMap.put("layout/item_series_0", Integer.valueOf(R.layout.item_series));
            hashMap.put("layout/item_settings_0", Integer.valueOf(R.layout.item_settings));
            hashMap.put("layout/item_stalker_prefix_mac_0", Integer.valueOf(R.layout.item_stalker_prefix_mac));
            hashMap.put("layout/item_stalker_short_epg_0", Integer.valueOf(R.layout.item_stalker_short_epg));
            hashMap.put("layout/item_subsettings_0", Integer.valueOf(R.layout.item_subsettings));
            hashMap.put("layout/item_suggested_movie_0", Integer.valueOf(R.layout.item_suggested_movie));
            hashMap.put("layout/item_test_0", Integer.valueOf(R.layout.item_test));
            hashMap.put("layout/item_xtream_epg_0", Integer.valueOf(R.layout.item_xtream_epg));
            hashMap.put("layout/layout_infobar_0", Integer.valueOf(R.layout.layout_infobar));
            hashMap.put("layout/layout_infobar_actions_0", Integer.valueOf(R.layout.layout_infobar_actions));
            hashMap.put("layout/layout_infobar_buttons_0", Integer.valueOf(R.layout.layout_infobar_buttons));
            hashMap.put("layout/layout_infobar_channel_0", Integer.valueOf(R.layout.layout_infobar_channel));
            hashMap.put("layout/layout_infobar_channel_info_0", Integer.valueOf(R.layout.layout_infobar_channel_info));
            hashMap.put("layout/layout_infobar_epg_bar_0", Integer.valueOf(R.layout.layout_infobar_epg_bar));
            hashMap.put("layout/layout_infobar_top_menu_0", Integer.valueOf(R.layout.layout_infobar_top_menu));
            hashMap.put("layout/layout_modern_infobar_0", Integer.valueOf(R.layout.layout_modern_infobar));
            hashMap.put("layout/layout_player_controller_0", Integer.valueOf(R.layout.layout_player_controller));
            hashMap.put("layout/layout_player_movie_info_0", Integer.valueOf(R.layout.layout_player_movie_info));
            hashMap.put("layout/layout_series_header_0", Integer.valueOf(R.layout.layout_series_header));
            hashMap.put("layout/layout_short_epg_0", Integer.valueOf(R.layout.layout_short_epg));
            hashMap.put("layout/layout_tv_channel_0", Integer.valueOf(R.layout.layout_tv_channel));
            hashMap.put("layout/layout_vod_header_0", Integer.valueOf(R.layout.layout_vod_header));
            hashMap.put("layout/player_android_controller_0", Integer.valueOf(R.layout.player_android_controller));
            hashMap.put("layout/player_controller_0", Integer.valueOf(R.layout.player_controller));
            hashMap.put("layout/player_vlc_controller_0", Integer.valueOf(R.layout.player_vlc_controller));
            // Last of the 97 rows. The map now holds one tag for each layout that getDataBinder
            // accepts and no tag for any other layout, so getLayoutId returns 0 for everything
            // else.
            hashMap.put("layout/snackbar_channel_operation_0", Integer.valueOf(R.layout.snackbar_channel_operation));
        }

        /**
         * Private, so no instance of the holder can be created; the table is reached through the
         * static field.
         */
        private LayoutIdLookup() {
        }
    }

    static {
        // Sized for 97 ids. Indices are numbered from 1 because 0 is what SparseIntArray.get
        // returns for an absent key. A layout stored with index 0 could not be told apart from an
        // unknown one, and getDataBinder would return null for it.
        SparseIntArray sparseIntArray = new SparseIntArray(97);
        // Runs while DataBinderMapperImpl is being initialized, so the table is complete before
        // any getDataBinder call can read it.
        layoutIdToIndex = sparseIntArray;
        // Each index here must equal the case label that builds this layout's binding. Indices 1
        // to 50 are served by the else branch of getDataBinder and 51 to 97 by its first branch.
        // Inserting a layout in the middle would shift every later index, so all later puts and
        // case labels would have to move together.
        sparseIntArray.put(R.layout.dialog_app_sub_settings, 1);
        sparseIntArray.put(R.layout.dialog_episode_list, 2);
        sparseIntArray.put(R.layout.dialog_exit, 3);
        sparseIntArray.put(R.layout.dialog_update, 4);
        sparseIntArray.put(R.layout.dialog_vlc_track, 5);
        sparseIntArray.put(R.layout.fragment_add_category, 6);
        sparseIntArray.put(R.layout.fragment_app_settings, 7);
        sparseIntArray.put(R.layout.fragment_brazil_channel_menu, 8);
        sparseIntArray.put(R.layout.fragment_category_menu, 9);
        sparseIntArray.put(R.layout.fragment_channel_menu, 10);
        sparseIntArray.put(R.layout.fragment_code_login, 11);
        // fragment_direct_loading (12) and fragment_loading (21) are distinct ids with distinct
        // indices, and their cases build distinct binding classes.
        sparseIntArray.put(R.layout.fragment_direct_loading, 12);
        sparseIntArray.put(R.layout.fragment_epg, 13);
        sparseIntArray.put(R.layout.fragment_epg_player, 14);
        sparseIntArray.put(R.layout.fragment_epg_xtream, 15);
        sparseIntArray.put(R.layout.fragment_episode, 16);
        sparseIntArray.put(R.layout.fragment_exit_save_dialog, 17);
        sparseIntArray.put(R.layout.fragment_formula_connection_add, 18);
        sparseIntArray.put(R.layout.fragment_formula_xtream_login, 19);
        sparseIntArray.put(R.layout.fragment_header, 20);
        sparseIntArray.put(R.layout.fragment_loading, 21);
        sparseIntArray.put(R.layout.fragment_login, 22);
        sparseIntArray.put(R.layout.fragment_main_menu, 23);
        sparseIntArray.put(R.layout.fragment_menu_style, 24);
        sparseIntArray.put(R.layout.fragment_modern_tv, 25);
        sparseIntArray.put(R.layout.fragment_movie, 26);
        sparseIntArray.put(R.layout.fragment_movie_android_player, 27);
        sparseIntArray.put(R.layout.fragment_movie_category_hide_list, 28);
        sparseIntArray.put(R.layout.fragment_movie_info, 29);
        sparseIntArray.put(R.layout.fragment_movie_player, 30);
        sparseIntArray.put(R.layout.fragment_movie_player_choice, 31);
        sparseIntArray.put(R.layout.fragment_movie_search, 32);
        sparseIntArray.put(R.layout.fragment_movie_vlc_player, 33);
        sparseIntArray.put(R.layout.fragment_pin, 34);
        sparseIntArray.put(R.layout.fragment_portal_choice, 35);
        sparseIntArray.put(R.layout.fragment_season, 36);
        sparseIntArray.put(R.layout.fragment_select_fav_category, 37);
        sparseIntArray.put(R.layout.fragment_series, 38);
        sparseIntArray.put(R.layout.fragment_series_android_player, 39);
        sparseIntArray.put(R.layout.fragment_series_category_hide_list, 40);
        sparseIntArray.put(R.layout.fragment_series_info, 41);
        sparseIntArray.put(R.layout.fragment_series_player, 42);
        sparseIntArray.put(R.layout.fragment_series_search, 43);
        sparseIntArray.put(R.layout.fragment_series_vlc_player, 44);
        sparseIntArray.put(R.layout.fragment_settings, 45);
        sparseIntArray.put(R.layout.fragment_simple_exit_dialog, 46);
        sparseIntArray.put(R.layout.fragment_tv, 47);
        sparseIntArray.put(R.layout.fragment_tv_category_hide_list, 48);
        sparseIntArray.put(R.layout.fragment_tv_settings, 49);
        // fragment_user_info takes index 50, the last one in group 0: (50 - 1) / 50 = 0.
        sparseIntArray.put(R.layout.fragment_user_info, 50);
        // fragment_web takes index 51, the first one in group 1: (51 - 1) / 50 = 1.
        sparseIntArray.put(R.layout.fragment_web, 51);
        sparseIntArray.put(R.layout.header_channel_list, 52);
        sparseIntArray.put(R.layout.item_app_settings, 53);
        sparseIntArray.put(R.layout.item_category, 54);
        sparseIntArray.put(R.layout.item_channel, 55);
        sparseIntArray.put(R.layout.item_channel_classic, 56);
        // item_channel_modern is 57 and item_modern_channel is 67. The similar names must not be
        // swapped, since each index selects a different binding class in getDataBinder.
        sparseIntArray.put(R.layout.item_channel_modern, 57);
        sparseIntArray.put(R.layout.item_edit_category, 58);
        sparseIntArray.put(R.layout.item_epg, 59);
        sparseIntArray.put(R.layout.item_epg_date, 60);
        sparseIntArray.put(R.layout.item_epg_date_xtream, 61);
        sparseIntArray.put(R.layout.item_epg_xtream, 62);
        sparseIntArray.put(R.layout.item_episode, 63);
        sparseIntArray.put(R.layout.item_horizontal_episode, 64);
        sparseIntArray.put(R.layout.item_horizontal_profile, 65);
        sparseIntArray.put(R.layout.item_left_menu, 66);
        sparseIntArray.put(R.layout.item_modern_channel, 67);
        sparseIntArray.put(R.layout.item_movie, 68);
        sparseIntArray.put(R.layout.item_player_choice, 69);
        sparseIntArray.put(R.layout.item_profile, 70);
        sparseIntArray.put(R.layout.item_season, 71);
        sparseIntArray.put(R.layout.item_series, 72);
        sparseIntArray.put(R.layout.item_settings, 73);
        sparseIntArray.put(R.layout.item_stalker_prefix_mac, 74);
        sparseIntArray.put(R.layout.item_stalker_short_epg, 75);
        sparseIntArray.put(R.layout.item_subsettings, 76);
        sparseIntArray.put(R.layout.item_suggested_movie, 77);
        sparseIntArray.put(R.layout.item_test, 78);
        sparseIntArray.put(R.layout.item_xtream_epg, 79);
        sparseIntArray.put(R.layout.layout_infobar, 80);
        sparseIntArray.put(R.layout.layout_infobar_actions, 81);
        sparseIntArray.put(R.layout.layout_infobar_buttons, 82);
        sparseIntArray.put(R.layout.layout_infobar_channel, 83);
        sparseIntArray.put(R.layout.layout_infobar_channel_info, 84);
        sparseIntArray.put(R.layout.layout_infobar_epg_bar, 85);
        sparseIntArray.put(R.layout.layout_infobar_top_menu, 86);
        sparseIntArray.put(R.layout.layout_modern_infobar, 87);
        sparseIntArray.put(R.layout.layout_player_controller, 88);
        sparseIntArray.put(R.layout.layout_player_movie_info, 89);
        sparseIntArray.put(R.layout.layout_series_header, 90);
        sparseIntArray.put(R.layout.layout_short_epg, 91);
        sparseIntArray.put(R.layout.layout_tv_channel, 92);
        sparseIntArray.put(R.layout.layout_vod_header, 93);
        sparseIntArray.put(R.layout.player_android_controller, 94);
        sparseIntArray.put(R.layout.player_controller, 95);
        sparseIntArray.put(R.layout.player_vlc_controller, 96);
        // 97 is the highest index, and (97 - 1) / 50 = 1. New indices 98 to 100 would still fall
        // in group 1 and need new case labels there. Index 101 gives (101 - 1) / 50 = 2, a group
        // that getDataBinder has no branch for, so it would answer with null.
        sparseIntArray.put(R.layout.snackbar_channel_operation, 97);
    }

    /**
     * Pairs the integers 0 to 45 with names. After _all at 0, the names run in alphabetical order,
     * so a name's number is its place in that sorted list.
     */
    public static class BrLookup {
        static {
            // Capacity 46 matches the 46 entries, keys 0 through 45 with no gaps.
            SparseArray<String> sparseArray = new SparseArray<>(46);
            // Key 0 is _all. baseAdapter at 1 starts the alphabetical run, which ends with track
            // at 45.
            sparseArray.put(0, "_all");
            sparseArray.put(1, "baseAdapter");
            sparseArray.put(2, "category");
            sparseArray.put(3, "categoryAdapter");
            sparseArray.put(4, "channel");
            sparseArray.put(5, "channelAdapter");
            sparseArray.put(6, "code");
            sparseArray.put(7, "config");
            sparseArray.put(8, "connectionVM");
            sparseArray.put(9, "context");
            sparseArray.put(10, "controller");
            sparseArray.put(11, "description");
            sparseArray.put(12, "deviceInfo");
            sparseArray.put(13, "editCategoryAdapter");
            sparseArray.put(14, "end");
            sparseArray.put(15, "epg");
            sparseArray.put(16, "epgDate");
            sparseArray.put(17, "epgProgramName");
            sparseArray.put(18, "epgText");
            sparseArray.put(19, "epgTime");
            sparseArray.put(20, "episode");
            sparseArray.put(21, "itemSettings");
            sparseArray.put(22, "menuItem");
            sparseArray.put(23, "messageText");
            sparseArray.put(24, "movie");
            sparseArray.put(25, "name");
            sparseArray.put(26, "networkViewModel");
            sparseArray.put(27, "nextFirstEpg");
            sparseArray.put(28, "nextSecondEpg");
            sparseArray.put(29, "nowPlayingEpg");
            sparseArray.put(30, "percent");
            sparseArray.put(31, "playerType");
            sparseArray.put(32, "position");
            sparseArray.put(33, "posterStr");
            sparseArray.put(34, "prefix");
            sparseArray.put(35, "profile");
            sparseArray.put(36, "season");
            sparseArray.put(37, "selectedChannel");
            sparseArray.put(38, "series");
            sparseArray.put(39, "settingsItem");
            sparseArray.put(40, "shortEpg");
            sparseArray.put(41, "smartButtonViewHolder");
            sparseArray.put(42, "start");
            sparseArray.put(43, "strSubtitle");
            sparseArray.put(44, "test");
            sparseArray.put(45, "track");
        }

        /**
         * Private, so the holder cannot be instantiated from outside; it exists only for its
         * static initializer.
         */
        private BrLookup() {
        }
    }

    /**
     * Builds the binding for a layout with a single root view. It translates layoutId into an
     * index, returns null for an unknown id, insists on a tag, and picks the group of 50. Then the
     * case for that index compares the tag with layout/<name>_0 and constructs the binding from
     * the view and component. A listed id with a wrong tag throws rather than returning null, so a
     * root that did not come from the claimed layout fails at once instead of getting a mismatched
     * binding.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from layoutIdToIndex comes back as 0 from SparseIntArray.get; listed ids
        // give 1 to 97.
        int index = layoutIdToIndex.get(layoutId);
        // Tested before the tag, so an id this mapper does not list gets null even when the view
        // has no tag. Only ids in the table are held to the tag rule.
        if (index <= 0) {
            return null;
        }
        // Any object can be a view tag. The cases compare it with String.equals, so a tag that is
        // not a String, or a String naming another layout, fails the comparison and raises
        // IllegalArgumentException in that case.
        Object tag = view.getTag();
        // A listed layout whose root carries no tag is rejected here, before any group or case is
        // chosen. It gets a plain RuntimeException, not the IllegalArgumentException used for a
        // wrong tag, so callers can tell the two failures apart by type.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // layouts are handled in groups of 50
        int group = (index - 1) / 50;
        // Group 1 (indices 51 to 97) is handled in this branch and group 0 (1 to 50) in the else
        // branch. For example, item_settings has index 73, and (73 - 1) / 50 = 1, so case 73 below
        // runs. fragment_pin has index 34, and (34 - 1) / 50 = 0, so the else branch runs. Any
        // other group value matches neither branch and ends at return null.
        if (group != 0) {
            if (group == 1) {
                // Every index from 51 to 97 has a case here. A group-1 index without one would
                // leave the switch and reach the final return null.
                switch (index) {
                    // All cases share one shape. The tag must equal the layout's key in
                    // LayoutIdLookup exactly, or IllegalArgumentException is thrown naming the
                    // layout and the received tag. On a match the binding is constructed from the
                    // view and component and returned, so no case falls through into the next.
                    case 51:
                        if (!"layout/fragment_web_0".equals(tag)) {
                            // The message is assembled by TextFormatter.concat from the fixed text
                            // and the tag object that was received, so the actual tag shows up in
                            // the failure.
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_web is invalid. Received: ", tag));
                        }
                        // The view passed in is the already-inflated root. This method only wraps
                        // it and never inflates anything, and the component argument is handed on
                        // as received, null included.
                        return new FragmentWebBinding(view, component);
                    case 52:
                        if (!"layout/header_channel_list_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for header_channel_list is invalid. Received: ", tag));
                        }
                        return new HeaderChannelListBinding(view, component);
                    case 53:
                        if (!"layout/item_app_settings_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_app_settings is invalid. Received: ", tag));
                        }
                        return new ItemAppSettingsBinding(view, component);
                    case 54:
                        if (!"layout/item_category_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_category is invalid. Received: ", tag));
                        }
                        return new ItemCategoryBinding(view, component);
                    case 55:
                        if (!"layout/item_channel_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_channel is invalid. Received: ", tag));
                        }
                        return new ItemChannelBinding(view, component);
                    case 56:
                        if (!"layout/item_channel_classic_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_channel_classic is invalid. Received: ", tag));
                        }
                        return new ItemChannelClassicBinding(view, component);
                    // Index 57 checks the item_channel_modern tag and constructs DvrLockBinding.
                    // The class built here decides what the caller receives, so any cast of the
                    // result for this layout must target DvrLockBinding.
                    case 57:
                        if (!"layout/item_channel_modern_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_channel_modern is invalid. Received: ", tag));
                        }
                        return new DvrLockBinding(view, component);
                    case 58:
                        if (!"layout/item_edit_category_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_edit_category is invalid. Received: ", tag));
                        }
                        return new ItemEditCategoryBinding(view, component);
                    // Index 59 accepts the item_epg tag and builds a DvrBindingImpl.
                    case 59:
                        if (!"layout/item_epg_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_epg is invalid. Received: ", tag));
                        }
                        return new DvrBindingImpl(view, component);
                    case 60:
                        if (!"layout/item_epg_date_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_epg_date is invalid. Received: ", tag));
                        }
                        return new ItemEpgDateBinding(view, component);
                    case 61:
                        if (!"layout/item_epg_date_xtream_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_epg_date_xtream is invalid. Received: ", tag));
                        }
                        return new ItemEpgDateXtreamBinding(view, component);
                    case 62:
                        if (!"layout/item_epg_xtream_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_epg_xtream is invalid. Received: ", tag));
                        }
                        return new ItemEpgXtreamBinding(view, component);
                    case 63:
                        if (!"layout/item_episode_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_episode is invalid. Received: ", tag));
                        }
                        return new ItemEpisodeBinding(view, component);
                    // Index 64, item_horizontal_episode, yields ItemBinding; item_episode at 63
                    // has its own class.
                    case 64:
                        if (!"layout/item_horizontal_episode_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_horizontal_episode is invalid. Received: ", tag));
                        }
                        return new ItemBinding(view, component);
                    case 65:
                        if (!"layout/item_horizontal_profile_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_horizontal_profile is invalid. Received: ", tag));
                        }
                        return new ItemHorizontalProfileBinding(view, component);
                    case 66:
                        if (!"layout/item_left_menu_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_left_menu is invalid. Received: ", tag));
                        }
                        return new ItemLeftMenuBinding(view, component);
                    // Index 67 is item_modern_channel, a different layout from item_channel_modern
                    // at 57 despite the near-identical tag, and it builds
                    // ItemModernChannelBinding.
                    case 67:
                        if (!"layout/item_modern_channel_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_modern_channel is invalid. Received: ", tag));
                        }
                        return new ItemModernChannelBinding(view, component);
                    case 68:
                        if (!"layout/item_movie_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_movie is invalid. Received: ", tag));
                        }
                        return new ItemMovieBinding(view, component);
                    case 69:
                        if (!"layout/item_player_choice_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_player_choice is invalid. Received: ", tag));
                        }
                        return new ItemPlayerChoiceBinding(view, component);
                    // Index 70, item_profile, yields ProfileItemBinding; item_horizontal_profile
                    // at 65 has its own class.
                    case 70:
                        if (!"layout/item_profile_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_profile is invalid. Received: ", tag));
                        }
                        return new ProfileItemBinding(view, component);
                    case 71:
                        if (!"layout/item_season_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_season is invalid. Received: ", tag));
                        }
                        return new ItemSeasonBinding(view, component);
                    // Index 72, item_series, yields SeriesItemBindingImpl.
                    case 72:
                        if (!"layout/item_series_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_series is invalid. Received: ", tag));
                        }
                        return new SeriesItemBindingImpl(view, component);
                    case 73:
                        if (!"layout/item_settings_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_settings is invalid. Received: ", tag));
                        }
                        return new ItemSettingsBinding(view, component);
                    case 74:
                        if (!"layout/item_stalker_prefix_mac_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_stalker_prefix_mac is invalid. Received: ", tag));
                        }
                        return new ItemStalkerPrefixMacBinding(view, component);
                    case 75:
                        if (!"layout/item_stalker_short_epg_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_stalker_short_epg is invalid. Received: ", tag));
                        }
                        return new ItemStalkerShortEpgBinding(view, component);
                    case 76:
                        if (!"layout/item_subsettings_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_subsettings is invalid. Received: ", tag));
                        }
                        return new ItemSubsettingsBinding(view, component);
                    // Index 77, item_suggested_movie, yields MovieItemBinding, while item_movie at
                    // 68 yields ItemMovieBinding.
                    case 77:
                        if (!"layout/item_suggested_movie_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_suggested_movie is invalid. Received: ", tag));
                        }
                        return new MovieItemBinding(view, component);
                    case 78:
                        if (!"layout/item_test_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_test is invalid. Received: ", tag));
                        }
                        return new ItemTestBinding(view, component);
                    // item_xtream_epg at 79 is separate from item_epg_xtream at 62 and item_epg at
                    // 59. Each has its own tag string and its own binding class.
                    case 79:
                        if (!"layout/item_xtream_epg_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for item_xtream_epg is invalid. Received: ", tag));
                        }
                        return new ItemXtreamEpgBinding(view, component);
                    case 80:
                        if (!"layout/layout_infobar_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_infobar is invalid. Received: ", tag));
                        }
                        return new LayoutInfobarBinding(view, component);
                    case 81:
                        if (!"layout/layout_infobar_actions_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_infobar_actions is invalid. Received: ", tag));
                        }
                        return new LayoutInfobarActionsBinding(view, component);
                    // Index 82, layout_infobar_buttons, yields CategoryButtonsBinding.
                    case 82:
                        if (!"layout/layout_infobar_buttons_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_infobar_buttons is invalid. Received: ", tag));
                        }
                        return new CategoryButtonsBinding(view, component);
                    case 83:
                        if (!"layout/layout_infobar_channel_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_infobar_channel is invalid. Received: ", tag));
                        }
                        return new LayoutInfobarChannelBinding(view, component);
                    // Index 84, layout_infobar_channel_info, yields ChannelCardBindingImpl;
                    // layout_infobar_channel at 83 is a separate layout with its own class.
                    case 84:
                        if (!"layout/layout_infobar_channel_info_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_infobar_channel_info is invalid. Received: ", tag));
                        }
                        return new ChannelCardBindingImpl(view, component);
                    case 85:
                        if (!"layout/layout_infobar_epg_bar_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_infobar_epg_bar is invalid. Received: ", tag));
                        }
                        return new LayoutInfobarEpgBarBinding(view, component);
                    case 86:
                        if (!"layout/layout_infobar_top_menu_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_infobar_top_menu is invalid. Received: ", tag));
                        }
                        return new LayoutInfobarTopMenuBinding(view, component);
                    case 87:
                        if (!"layout/layout_modern_infobar_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_modern_infobar is invalid. Received: ", tag));
                        }
                        return new LayoutModernInfobarBinding(view, component);
                    case 88:
                        if (!"layout/layout_player_controller_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_player_controller is invalid. Received: ", tag));
                        }
                        return new LayoutPlayerControllerBinding(view, component);
                    // Index 89, layout_player_movie_info, yields MovieDetailBinding.
                    case 89:
                        if (!"layout/layout_player_movie_info_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_player_movie_info is invalid. Received: ", tag));
                        }
                        return new MovieDetailBinding(view, component);
                    case 90:
                        if (!"layout/layout_series_header_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_series_header is invalid. Received: ", tag));
                        }
                        return new LayoutSeriesHeaderBinding(view, component);
                    case 91:
                        if (!"layout/layout_short_epg_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_short_epg is invalid. Received: ", tag));
                        }
                        return new LayoutShortEpgBinding(view, component);
                    case 92:
                        if (!"layout/layout_tv_channel_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_tv_channel is invalid. Received: ", tag));
                        }
                        return new LayoutTvChannelBinding(view, component);
                    case 93:
                        if (!"layout/layout_vod_header_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for layout_vod_header is invalid. Received: ", tag));
                        }
                        return new LayoutVodHeaderBinding(view, component);
                    // Index 94, player_android_controller, yields MovieControllerFullBinding;
                    // player_controller (95) and player_vlc_controller (96) each have their own
                    // class.
                    case 94:
                        if (!"layout/player_android_controller_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for player_android_controller is invalid. Received: ", tag));
                        }
                        return new MovieControllerFullBinding(view, component);
                    case 95:
                        if (!"layout/player_controller_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for player_controller is invalid. Received: ", tag));
                        }
                        return new PlayerControllerBinding(view, component);
                    case 96:
                        if (!"layout/player_vlc_controller_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for player_vlc_controller is invalid. Received: ", tag));
                        }
                        return new PlayerVlcControllerBindingImpl(view, component);
                    // Index 97 is the last case in the table; snackbar_channel_operation yields
                    // ChannelInfoBindingImpl.
                    case 97:
                        if (!"layout/snackbar_channel_operation_0".equals(tag)) {
                            throw new IllegalArgumentException(TextFormatter.concat("The tag for snackbar_channel_operation is invalid. Received: ", tag));
                        }
                        return new ChannelInfoBindingImpl(view, component);
                }
            }
        } else {
            // Group 0 holds indices 1 to 50, one case each, in the same tag-then-construct shape
            // as group 1. For example, fragment_pin has index 34, and (34 - 1) / 50 = 0, so case
            // 34 checks layout/fragment_pin_0 and builds PinBindingImpl.
            switch (index) {
                // Index 1 is the lowest valid index: (1 - 1) / 50 = 0.
                case 1:
                    if (!"layout/dialog_app_sub_settings_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for dialog_app_sub_settings is invalid. Received: ", tag));
                    }
                    return new DialogAppSubSettingsBinding(view, component);
                case 2:
                    if (!"layout/dialog_episode_list_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for dialog_episode_list is invalid. Received: ", tag));
                    }
                    return new DialogEpisodeListBinding(view, component);
                case 3:
                    if (!"layout/dialog_exit_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for dialog_exit is invalid. Received: ", tag));
                    }
                    return new DialogExitBinding(view, component);
                case 4:
                    if (!"layout/dialog_update_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for dialog_update is invalid. Received: ", tag));
                    }
                    return new DialogUpdateBinding(view, component);
                // Index 5, dialog_vlc_track, yields TrackListBinding.
                case 5:
                    if (!"layout/dialog_vlc_track_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for dialog_vlc_track is invalid. Received: ", tag));
                    }
                    return new TrackListBinding(view, component);
                case 6:
                    if (!"layout/fragment_add_category_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_add_category is invalid. Received: ", tag));
                    }
                    return new FragmentAddCategoryBinding(view, component);
                // Index 7, fragment_app_settings, yields SettingsBindingImpl; fragment_settings at
                // 45 is a different layout with FragmentSettingsBinding.
                case 7:
                    if (!"layout/fragment_app_settings_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_app_settings is invalid. Received: ", tag));
                    }
                    return new SettingsBindingImpl(view, component);
                case 8:
                    if (!"layout/fragment_brazil_channel_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_brazil_channel_menu is invalid. Received: ", tag));
                    }
                    return new FragmentBrazilChannelMenuBinding(view, component);
                case 9:
                    if (!"layout/fragment_category_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_category_menu is invalid. Received: ", tag));
                    }
                    return new FragmentCategoryMenuBinding(view, component);
                case 10:
                    if (!"layout/fragment_channel_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_channel_menu is invalid. Received: ", tag));
                    }
                    return new FragmentChannelMenuBinding(view, component);
                case 11:
                    if (!"layout/fragment_code_login_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_code_login is invalid. Received: ", tag));
                    }
                    return new FragmentCodeLoginBinding(view, component);
                // Index 12, fragment_direct_loading, yields LoadingBinding, while fragment_loading
                // at 21 yields SpinnerTextBindingImpl.
                case 12:
                    if (!"layout/fragment_direct_loading_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_direct_loading is invalid. Received: ", tag));
                    }
                    return new LoadingBinding(view, component);
                case 13:
                    if (!"layout/fragment_epg_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_epg is invalid. Received: ", tag));
                    }
                    return new FragmentEpgBinding(view, component);
                case 14:
                    if (!"layout/fragment_epg_player_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_epg_player is invalid. Received: ", tag));
                    }
                    return new FragmentEpgPlayerBinding(view, component);
                case 15:
                    if (!"layout/fragment_epg_xtream_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_epg_xtream is invalid. Received: ", tag));
                    }
                    return new FragmentEpgXtreamBinding(view, component);
                case 16:
                    if (!"layout/fragment_episode_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_episode is invalid. Received: ", tag));
                    }
                    return new FragmentEpisodeBinding(view, component);
                case 17:
                    if (!"layout/fragment_exit_save_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_exit_save_dialog is invalid. Received: ", tag));
                    }
                    return new FragmentExitSaveDialogBinding(view, component);
                // Indices 18 and 19 yield ConnectionFormBinding and XtreamConnectionBindingImpl
                // respectively.
                case 18:
                    if (!"layout/fragment_formula_connection_add_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_formula_connection_add is invalid. Received: ", tag));
                    }
                    return new ConnectionFormBinding(view, component);
                case 19:
                    if (!"layout/fragment_formula_xtream_login_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_formula_xtream_login is invalid. Received: ", tag));
                    }
                    return new XtreamConnectionBindingImpl(view, component);
                case 20:
                    if (!"layout/fragment_header_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_header is invalid. Received: ", tag));
                    }
                    return new FragmentHeaderBinding(view, component);
                case 21:
                    if (!"layout/fragment_loading_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_loading is invalid. Received: ", tag));
                    }
                    return new SpinnerTextBindingImpl(view, component);
                case 22:
                    if (!"layout/fragment_login_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_login is invalid. Received: ", tag));
                    }
                    return new FragmentLoginBinding(view, component);
                case 23:
                    if (!"layout/fragment_main_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_main_menu is invalid. Received: ", tag));
                    }
                    return new FragmentMainMenuBinding(view, component);
                case 24:
                    if (!"layout/fragment_menu_style_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_menu_style is invalid. Received: ", tag));
                    }
                    return new FragmentMenuStyleBinding(view, component);
                case 25:
                    if (!"layout/fragment_modern_tv_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_modern_tv is invalid. Received: ", tag));
                    }
                    return new FragmentModernTvBinding(view, component);
                case 26:
                    if (!"layout/fragment_movie_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie is invalid. Received: ", tag));
                    }
                    return new FragmentMovieBinding(view, component);
                case 27:
                    if (!"layout/fragment_movie_android_player_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie_android_player is invalid. Received: ", tag));
                    }
                    return new FragmentMovieAndroidPlayerBinding(view, component);
                case 28:
                    if (!"layout/fragment_movie_category_hide_list_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie_category_hide_list is invalid. Received: ", tag));
                    }
                    return new FragmentMovieCategoryHideListBinding(view, component);
                case 29:
                    if (!"layout/fragment_movie_info_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie_info is invalid. Received: ", tag));
                    }
                    return new FragmentMovieInfoBinding(view, component);
                case 30:
                    if (!"layout/fragment_movie_player_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie_player is invalid. Received: ", tag));
                    }
                    return new FragmentMoviePlayerBinding(view, component);
                // Index 31, fragment_movie_player_choice, yields PlayerListBinding.
                case 31:
                    if (!"layout/fragment_movie_player_choice_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie_player_choice is invalid. Received: ", tag));
                    }
                    return new PlayerListBinding(view, component);
                // Index 32, fragment_movie_search, yields MovieSearchBinding, while
                // fragment_series_search at 43 yields FragmentSeriesSearchBinding.
                case 32:
                    if (!"layout/fragment_movie_search_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie_search is invalid. Received: ", tag));
                    }
                    return new MovieSearchBinding(view, component);
                case 33:
                    if (!"layout/fragment_movie_vlc_player_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_movie_vlc_player is invalid. Received: ", tag));
                    }
                    return new FragmentMovieVlcPlayerBinding(view, component);
                case 34:
                    if (!"layout/fragment_pin_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_pin is invalid. Received: ", tag));
                    }
                    return new PinBindingImpl(view, component);
                case 35:
                    if (!"layout/fragment_portal_choice_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_portal_choice is invalid. Received: ", tag));
                    }
                    return new FragmentPortalChoiceBinding(view, component);
                // Index 36, fragment_season, yields FragmentSeasonBindingImpl; item_season at 71
                // is separate.
                case 36:
                    if (!"layout/fragment_season_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_season is invalid. Received: ", tag));
                    }
                    return new FragmentSeasonBindingImpl(view, component);
                case 37:
                    if (!"layout/fragment_select_fav_category_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_select_fav_category is invalid. Received: ", tag));
                    }
                    return new FragmentSelectFavCategoryBinding(view, component);
                case 38:
                    if (!"layout/fragment_series_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_series is invalid. Received: ", tag));
                    }
                    return new FragmentSeriesBinding(view, component);
                case 39:
                    if (!"layout/fragment_series_android_player_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_series_android_player is invalid. Received: ", tag));
                    }
                    return new FragmentSeriesAndroidPlayerBinding(view, component);
                case 40:
                    if (!"layout/fragment_series_category_hide_list_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_series_category_hide_list is invalid. Received: ", tag));
                    }
                    return new FragmentSeriesCategoryHideListBinding(view, component);
                case 41:
                    if (!"layout/fragment_series_info_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_series_info is invalid. Received: ", tag));
                    }
                    return new FragmentSeriesInfoBinding(view, component);
                case 42:
                    if (!"layout/fragment_series_player_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_series_player is invalid. Received: ", tag));
                    }
                    return new FragmentSeriesPlayerBinding(view, component);
                case 43:
                    if (!"layout/fragment_series_search_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_series_search is invalid. Received: ", tag));
                    }
                    return new FragmentSeriesSearchBinding(view, component);
                // Index 44, fragment_series_vlc_player, yields PlayerSpinnerBinding, whereas
                // fragment_movie_vlc_player at 33 yields FragmentMovieVlcPlayerBinding.
                case 44:
                    if (!"layout/fragment_series_vlc_player_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_series_vlc_player is invalid. Received: ", tag));
                    }
                    return new PlayerSpinnerBinding(view, component);
                case 45:
                    if (!"layout/fragment_settings_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_settings is invalid. Received: ", tag));
                    }
                    return new FragmentSettingsBinding(view, component);
                case 46:
                    if (!"layout/fragment_simple_exit_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_simple_exit_dialog is invalid. Received: ", tag));
                    }
                    return new FragmentSimpleExitDialogBinding(view, component);
                case 47:
                    if (!"layout/fragment_tv_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_tv is invalid. Received: ", tag));
                    }
                    return new FragmentTvBinding(view, component);
                case 48:
                    if (!"layout/fragment_tv_category_hide_list_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_tv_category_hide_list is invalid. Received: ", tag));
                    }
                    return new FragmentTvCategoryHideListBinding(view, component);
                case 49:
                    if (!"layout/fragment_tv_settings_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_tv_settings is invalid. Received: ", tag));
                    }
                    return new FragmentTvSettingsBinding(view, component);
                // Index 50 closes group 0; 51 starts the branch above.
                case 50:
                    if (!"layout/fragment_user_info_0".equals(tag)) {
                        throw new IllegalArgumentException(TextFormatter.concat("The tag for fragment_user_info is invalid. Received: ", tag));
                    }
                    return new FragmentUserInfoBinding(view, component);
            }
        }
        // Reached only when the index has no case in its group, such as an index of 101 or more,
        // since every existing case either returns a binding or throws.
        return null;
    }

    /**
     * Returns four further mappers in a new list holding new instances on every call: androidx's
     * baseAdapters mapper first, then the mappers of the com.jalvavia base, customview and player
     * packages. A caller can consult them for layout ids that this mapper answers with null. The
     * list's initial capacity of 4 matches the entries added.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        // Fully qualified names are required because each of these classes shares the simple name
        // DataBinderMapperImpl with this class.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.jalvavia.base.DataBinderMapperImpl());
        arrayList.add(new com.jalvavia.customview.DataBinderMapperImpl());
        arrayList.add(new com.jalvavia.player.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Overload for a layout inflated into several root views. It never constructs a binding. An
     * empty array, an unknown layout id, or a listed id whose first root has a tag each give null,
     * and a listed id whose first root lacks a tag throws. Only views[0] is inspected.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // views.length is read first, so a null array throws NullPointerException and an empty
        // array skips the lookup entirely.
        if (views.length != 0) {
            int index = layoutIdToIndex.get(layoutId);
            // For example, R.layout.fragment_tv with a tagged first root gives index 47, which is
            // above 0, and a non-null tag, so null is returned.
            if (index <= 0 || views[0].getTag() != null) {
                return null;
            }
            // Reached only for a listed layout whose first root has no tag, which matches the
            // RuntimeException of the single-view overload.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: maps a root view's tag string to its R.layout id.
     * It returns 0 for a null tag and for any string not in LayoutIdLookup. 0 is Android's null
     * resource id, so it never collides with a real layout.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // A null tag returns here without reading LayoutIdLookup, so this path never triggers that
        // holder's initialization.
        if (tag == null) {
            return 0;
        }
        // The first read of layoutTagToId runs LayoutIdLookup's static initializer. For example,
        // layout/fragment_tv_0 returns R.layout.fragment_tv, while layout/fragment_tv_1, or
        // fragment_tv without the layout/ prefix, is not a key and gives null here.
        Integer layoutId = LayoutIdLookup.layoutTagToId.get(tag);
        // Unboxed only when the key was found; a null from HashMap.get becomes 0.
        return layoutId != null ? layoutId.intValue() : 0;
    }
}
