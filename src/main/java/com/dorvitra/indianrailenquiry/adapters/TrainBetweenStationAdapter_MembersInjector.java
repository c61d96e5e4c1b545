/*
 * Sets the Retrofit field of TrainBetweenStationAdapter. injectMembers takes an instance from the
 * provider on each call and passes it to injectRetrofit, which assigns the package-visible field
 * directly.
 */
package com.dorvitra.indianrailenquiry.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainBetweenStationAdapter_MembersInjector implements MembersInjector<TrainBetweenStationAdapter> {
  private final Provider<Retrofit> retrofitProvider;

  public TrainBetweenStationAdapter_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<TrainBetweenStationAdapter> create(
      Provider<Retrofit> retrofitProvider) {
    return new TrainBetweenStationAdapter_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(TrainBetweenStationAdapter instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the field must stay non-private
   * for this assignment to compile.
   */
  public static void injectRetrofit(TrainBetweenStationAdapter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
