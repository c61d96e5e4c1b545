/*
 * Dagger members injector that sets ActivityCancelledTrain's package-visible retrofit field.
 * create wraps a Retrofit Provider; injectMembers takes one Retrofit from it on each call and
 * passes it to the static injectRetrofit, which makes the plain field write.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityCancelledTrain_MembersInjector implements MembersInjector<ActivityCancelledTrain> {
  private final Provider<Retrofit> retrofitProvider;

  public ActivityCancelledTrain_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ActivityCancelledTrain> create(Provider<Retrofit> retrofitProvider) {
    return new ActivityCancelledTrain_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ActivityCancelledTrain instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(ActivityCancelledTrain instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
