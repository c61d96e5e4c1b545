/*
 * Supplies the okhttp3 Cache. get() first takes the Application from its provider, then hands it
 * to NetModule.provideHttpCache through the static provideHttpCache, which rejects a null result
 * with Preconditions.checkNotNull. NetModule_ProvideOkHttpClientFactory asks for a Cache through a
 * Provider, which this factory can back.
 */
package com.dorvitra.indianrailenquiry.di.modules;

import android.app.Application;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpCacheFactory(NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched on each call before the module runs, and this class keeps no
    // Cache of its own.
    return provideHttpCache(module, applicationProvider.get());
  }

  public static NetModule_ProvideHttpCacheFactory create(NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideHttpCache(NetModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
