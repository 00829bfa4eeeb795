package com.jalvavia.mytv.ui.settings.hidecategory;

/** Injector the fragment component implements for MovieCategoryHideListFragment. */
public interface MovieCategoryHideListFragment_GeneratedInjector {
    void injectMovieCategoryHideListFragment(MovieCategoryHideListFragment fragment);
}
