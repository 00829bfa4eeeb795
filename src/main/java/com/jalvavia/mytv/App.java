/*
 * Creates the app component lazily and only once. Because creation happens under the instance
 * lock, onCreate and any early caller of component() or generatedComponent() share a single
 * instance. Debug builds also plant a Timber debug tree.
 */
package com.jalvavia.mytv;

import android.app.Application;

import com.formula.homatic.general.BuildConfig;
import com.jalvavia.mytv.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import timber.log.Timber;

/** The application: it holds the app component that the activity and fragments are served from. */
public class App extends Application implements GeneratedComponentManager<Object> {
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        if (BuildConfig.DEBUG) Timber.plant(new Timber.DebugTree());
        component();
    }

    public synchronized AppComponent component() {
        if (component == null) component = new AppComponent(this);
        return component;
    }

    @Override
    public Object generatedComponent() {
        return component();
    }
}
