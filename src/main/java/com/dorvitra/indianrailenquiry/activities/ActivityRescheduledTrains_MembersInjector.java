/*
 * Dagger members injector for ActivityRescheduledTrains. create wraps a Retrofit Provider;
 * injectMembers fetches one Retrofit from it per call and passes it to the static injectRetrofit.
 * That method writes the package-visible retrofit field directly.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityRescheduledTrains_MembersInjector implements MembersInjector<ActivityRescheduledTrains> {
  private final Provider<Retrofit> retrofitProvider;

  public ActivityRescheduledTrains_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ActivityRescheduledTrains> create(Provider<Retrofit> retrofitProvider) {
    return new ActivityRescheduledTrains_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ActivityRescheduledTrains instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(ActivityRescheduledTrains instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
