package com.jalvavia.base;

import androidx.lifecycle.ViewModel;

/** Common base of the app's form view models. */
public abstract class BaseVM extends ViewModel {
}
