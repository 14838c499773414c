package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.AdidasApplication;

import java.lang.reflect.Field;

import javax.inject.Provider;

/** The running app's singletons, read off its component (which exposes no getter for them). */
public final class AppGraph {

    private AppGraph() {
    }

    /** The object of the component's provider field of that name, e.g. "dataManagerProvider". */
    @SuppressWarnings("unchecked")
    public static <T> T get(String providerField) {
        Object component = AdidasApplication.getInstance().getNavigator();
        try {
            Field field = component.getClass().getDeclaredField(providerField);
            field.setAccessible(true);
            return ((Provider<T>) field.get(component)).get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
