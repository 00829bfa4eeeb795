package com.jalvavia.mytv.ui.loading

// Names LoadingFragmentCollectJob gives to the filter flows between its steps.
typealias OldLoginFilterFlow = AuthFilterFlow
typealias SecondStepFilterFlow = AuthStoreFlow
typealias ThirdStepFilterFlow = LoadingTvCategoryFilter
typealias FourthStepFilterFlow = LoadingMovieCategoryFilter
typealias FifthStepFilterFlow = LoadingSeriesCategoryFilter
