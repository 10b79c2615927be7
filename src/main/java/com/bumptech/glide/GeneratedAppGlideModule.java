/*
 * Abstract base for an app-level Glide module. A subclass must name the module classes to exclude
 * and may supply its own request manager factory.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class GeneratedAppGlideModule extends AppGlideModule {

    /**
     * A subclass must return a non-null set here.
     */
    @NonNull
    public abstract Set<Class<?>> getExcludedModuleClasses();

    /**
     * Returns null unless a subclass overrides it.
     */
    @Nullable
    public RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return null;
    }
}
