/*
 * Dagger members injector for ActivityLiveStatus. create wraps a Retrofit Provider, and
 * injectMembers takes one Retrofit from it on each call. It hands that Retrofit to the static
 * injectRetrofit, which assigns the package-visible field directly.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityLiveStatus_MembersInjector implements MembersInjector<ActivityLiveStatus> {
  private final Provider<Retrofit> retrofitProvider;

  public ActivityLiveStatus_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ActivityLiveStatus> create(Provider<Retrofit> retrofitProvider) {
    return new ActivityLiveStatus_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ActivityLiveStatus instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(ActivityLiveStatus instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
