package kf;

import dagger.hilt.internal.GeneratedComponentManager;

/** Name the Hilt_ fragments use for {@link GeneratedComponentManager}: b is generatedComponent. */
public interface b_2 extends GeneratedComponentManager<Object> {
    default Object b() {
        return generatedComponent();
    }

    @Override
    default Object generatedComponent() {
        return b();
    }
}
