/*
 * Sets TrainRoute's package-private retrofit field from a Provider, asking the provider for a
 * value on every injectMembers call.
 */
package com.dorvitra.indianrailenquiry.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainRoute_MembersInjector implements MembersInjector<TrainRoute> {
  private final Provider<Retrofit> retrofitProvider;

  public TrainRoute_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<TrainRoute> create(
      Provider<Retrofit> retrofitProvider) {
    return new TrainRoute_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(TrainRoute instance) {
    // Whether each call returns the same Retrofit instance depends on the provider's scope.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(TrainRoute instance, Retrofit retrofit) {
    // A plain field write, which needs retrofit to not be private.
    instance.retrofit = retrofit;
  }
}
