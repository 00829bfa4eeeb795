package com.jalvavia.mytv.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the app's objects by constructor: each parameter is the Application/Context, the view
 * model's SavedStateHandle, or another such object (repositories, DAOs, DeviceInfo, configs), which
 * is built once and shared.
 */
public final class AppContainer {
    public final Application application;
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public AppContainer(Application application) {
        this.application = application;
    }

    /** The shared instance of a class (a Kotlin object's INSTANCE, or one built by constructor). */
    public synchronized <T> T get(Class<T> type) {
        if (type.isInstance(application)) return type.cast(application);
        Object held = singletons.get(type);
        if (held == null) {
            held = create(type, null);
            singletons.put(type, held);
        }
        return type.cast(held);
    }

    /** A new view model; its dependencies are the shared instances. */
    public <T extends ViewModel> T newViewModel(Class<T> type, SavedStateHandle handle) {
        return type.cast(create(type, handle));
    }

    private Object create(Class<?> type, SavedStateHandle handle) {
        try {
            Field instance = kotlinObjectInstance(type);
            if (instance != null) return instance.get(null);
            Constructor<?> constructor = constructorOf(type);
            Class<?>[] params = constructor.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                if (params[i] == SavedStateHandle.class) {
                    if (handle == null) throw new IllegalStateException(type.getName() + " asks for a SavedStateHandle outside a view model");
                    args[i] = handle;
                } else if (params[i] == Context.class || params[i].isInstance(application)) {
                    args[i] = application;
                } else {
                    args[i] = get(params[i]);
                }
            }
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }

    private static Field kotlinObjectInstance(Class<?> type) {
        try {
            Field field = type.getField("INSTANCE");
            return Modifier.isStatic(field.getModifiers()) && field.getType() == type ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The public constructor with the most parameters, leaving out Kotlin's synthetic default-argument ones. */
    private static Constructor<?> constructorOf(Class<?> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalStateException("No way to build " + type.getName() + ": it is abstract");
        }
        Constructor<?> best = null;
        for (Constructor<?> c : type.getConstructors()) {
            if (c.isSynthetic()) continue;
            if (best == null || c.getParameterCount() > best.getParameterCount()) best = c;
        }
        if (best == null) throw new IllegalStateException("No public constructor in " + type.getName());
        return best;
    }
}
