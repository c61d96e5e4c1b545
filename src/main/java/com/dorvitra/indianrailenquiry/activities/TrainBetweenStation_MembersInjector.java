/*
 * Dagger injector that fills the retrofit field of a TrainBetweenStation instance: create wraps a
 * Provider, and injectMembers takes one Retrofit from it on each call and hands it to the static
 * injectRetrofit setter.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainBetweenStation_MembersInjector implements MembersInjector<TrainBetweenStation> {
  private final Provider<Retrofit> retrofitProvider;

  public TrainBetweenStation_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<TrainBetweenStation> create(Provider<Retrofit> retrofitProvider) {
    return new TrainBetweenStation_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(TrainBetweenStation instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(TrainBetweenStation instance, Retrofit retrofit) {
    // Writes the field directly, so the field must not be private.
    instance.retrofit = retrofit;
  }
}
