package com.jalvavia.base;

import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import navigation.NavEvent;
import navigation.NavigationEvent;

/**
 * Hooks shared by the app's base fragments. The activity hands key presses to onKeyDown, and the
 * fragment's back callback calls handleBackPressed.
 */
public interface BaseScreen {
    default void onCreateViewExtra() {}

    default void setupViews() {}

    default void setupObservers() {}

    default void onViewCreatedExtra() {}

    default void handleNavigation(NavEvent event) {}

    default void onNavigationEvent(NavigationEvent event) {}

    /** Back goes on to the default back handling; other keys become navigation events. */
    default void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return;
        }
        handleNavigation(new NavEvent(keyCode));
        onNavigationEvent(new NavigationEvent(keyCode));
    }

    default void handleBackPressed(OnBackPressedCallback callback) {
        handleBackPress(callback);
    }

    default void handleBackPress(OnBackPressedCallback callback) {
        onLoginRequired(callback);
    }

    default void onLoginRequired(OnBackPressedCallback callback) {
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    OnBackPressedCallback getBackCallback();

    /** Lets the activity's default back handling run, past this screen's callback. */
    default void goBack() {
        OnBackPressedCallback callback = getBackCallback();
        if (callback != null) callback.setEnabled(false);
        ((Fragment) this).requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** The back callback lives as long as the fragment's view. */
    static OnBackPressedCallback register(Fragment fragment, BaseScreen screen) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                screen.handleBackPressed(this);
            }
        };
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), callback);
        return callback;
    }

    /** The app's view models come from the app component; other ones from the fragment's own factory. */
    static ViewModelProvider.Factory viewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        Object app = fragment.getActivity() == null ? null : fragment.requireActivity().getApplication();
        Object component = app instanceof GeneratedComponentManager ? ((GeneratedComponentManager<?>) app).generatedComponent() : null;
        if (component instanceof AppComponent) {
            return ((AppComponent) component).viewModelFactory(fragment, fragment.getArguments(), delegate);
        }
        return delegate;
    }
}
