/*
 * Fills the retrofit field of a StationCodeToName. injectMembers takes an instance from the
 * provider on each call and passes it to injectRetrofit, which assigns the package-private field
 * directly. create is a static shortcut to the constructor.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StationCodeToName_MembersInjector implements MembersInjector<StationCodeToName> {
  private final Provider<Retrofit> retrofitProvider;

  public StationCodeToName_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<StationCodeToName> create(Provider<Retrofit> retrofitProvider) {
    return new StationCodeToName_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(StationCodeToName instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(StationCodeToName instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
