package com.norretra.ios.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.di.AppGraph;

/**
 * Creates every view model of the app with the objects its constructor takes (the repository,
 * the session and the cache repository), all taken from the app's one graph. The constructor with
 * the most parameters that the graph can all fill is used.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final AppGraph graph;

    public ViewModelFactory(AppGraph graph) {
        this.graph = graph;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : modelClass.getConstructors()) {
            boolean fillable = true;
            for (Class<?> type : constructor.getParameterTypes()) {
                if (graph.instanceOf(type) == null) {
                    fillable = false;
                    break;
                }
            }
            if (fillable && (chosen == null || constructor.getParameterCount() > chosen.getParameterCount())) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            throw new IllegalArgumentException("No constructor of " + modelClass.getName() + " can be filled");
        }
        Class<?>[] types = chosen.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = graph.instanceOf(types[i]);
        }
        try {
            return modelClass.cast(chosen.newInstance(args));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException("Cannot create " + modelClass.getName(), cause);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }
}
