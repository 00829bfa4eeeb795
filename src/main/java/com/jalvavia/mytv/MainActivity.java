/*
 * Builds its root view in code and places a NavHostFragment over the navigation graph inside it.
 * The host is made the primary navigation fragment, so Back is routed through it. Every key except
 * Back is also forwarded to the screen on show, when that screen is a BaseScreen. The component
 * and the default view model factory both come from App, so the application class must be App, or
 * the casts fail.
 */
package com.jalvavia.mytv;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.formula.homatic.general.R;
import com.jalvavia.base.BaseScreen;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/** The only activity: a navigation host over the app's graph, starting at the login screen. */
public class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The root takes the host's id, so currentScreen() can find the host with
        // findFragmentById.
        root.setId(R.id.nav_host_fragment);
        setContentView(root);
        // On restore, the fragment manager recreates the host itself; adding another here would
        // stack a second host.
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.xml.nav_graph);
            // commitNow attaches the host before onCreate returns, so currentScreen() can reach it
            // right away.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
    }

    /** The screen on show, or null before the graph has opened one. */
    public Fragment currentScreen() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The host's primary navigation fragment is the destination currently on show.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Remote keys go to the screen; Back reaches it through its back callback. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment screen = currentScreen();
        if (keyCode != KeyEvent.KEYCODE_BACK && screen instanceof BaseScreen) {
            ((BaseScreen) screen).onKeyDown(keyCode, event);
        }
        // The default result is returned whatever the screen did, so the screen cannot consume the
        // key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object generatedComponent() {
        return ((App) getApplication()).generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from the component is built with the launch intent's extras and with the
        // default factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this,
                ((App) getApplication()).component().viewModelFactory(this, getIntent().getExtras(), super.getDefaultViewModelProviderFactory()));
    }
}
