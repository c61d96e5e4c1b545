/*
 * Fills the retrofit field of a StationNameToCode. Each injectMembers call takes a Retrofit from
 * the provider and hands it to injectRetrofit, which sets the package-private field. create only
 * wraps the constructor.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StationNameToCode_MembersInjector implements MembersInjector<StationNameToCode> {
  private final Provider<Retrofit> retrofitProvider;

  public StationNameToCode_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<StationNameToCode> create(Provider<Retrofit> retrofitProvider) {
    return new StationNameToCode_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(StationNameToCode instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(StationNameToCode instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
