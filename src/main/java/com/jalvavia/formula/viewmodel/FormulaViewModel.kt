package com.jalvavia.formula.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.formula.repository.FormulaRepository

/** Holds the Formula portal repository for the loading screen. */
class FormulaViewModel(val repository: FormulaRepository) : ViewModel()
