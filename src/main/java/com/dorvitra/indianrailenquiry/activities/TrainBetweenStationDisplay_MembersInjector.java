/*
 * Fills the retrofit field of a TrainBetweenStationDisplay. injectMembers takes a Retrofit from
 * the provider on each call, and injectRetrofit writes it straight into the package-private field.
 * create is a static shortcut to the constructor.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainBetweenStationDisplay_MembersInjector implements MembersInjector<TrainBetweenStationDisplay> {
  private final Provider<Retrofit> retrofitProvider;

  public TrainBetweenStationDisplay_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<TrainBetweenStationDisplay> create(Provider<Retrofit> retrofitProvider) {
    return new TrainBetweenStationDisplay_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(TrainBetweenStationDisplay instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(TrainBetweenStationDisplay instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
