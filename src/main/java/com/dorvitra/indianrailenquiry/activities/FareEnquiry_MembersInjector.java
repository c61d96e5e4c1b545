/*
 * Dagger members injector for FareEnquiry: it holds a Retrofit provider, and on injectMembers it
 * asks the provider for an instance and assigns it to the activity's retrofit field, which
 * onCreate needs before building its api.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FareEnquiry_MembersInjector implements MembersInjector<FareEnquiry> {
  private final Provider<Retrofit> retrofitProvider;

  public FareEnquiry_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FareEnquiry> create(Provider<Retrofit> retrofitProvider) {
    return new FareEnquiry_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FareEnquiry instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(FareEnquiry instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
