/*
 * Fills the retrofit field of a TrainArrivalDisplay. injectMembers takes a Retrofit from the
 * provider each time and passes it to injectRetrofit, which writes the package-private field
 * directly. create only wraps the constructor.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainArrivalDisplay_MembersInjector implements MembersInjector<TrainArrivalDisplay> {
  private final Provider<Retrofit> retrofitProvider;

  public TrainArrivalDisplay_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<TrainArrivalDisplay> create(Provider<Retrofit> retrofitProvider) {
    return new TrainArrivalDisplay_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(TrainArrivalDisplay instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(TrainArrivalDisplay instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
