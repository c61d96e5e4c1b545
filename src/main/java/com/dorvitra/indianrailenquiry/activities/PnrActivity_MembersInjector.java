/*
 * Dagger members injector for PnrActivity. create wraps a Retrofit Provider, and injectMembers
 * takes a Retrofit from it on every call. That Retrofit goes to the static injectRetrofit, which
 * writes the package-visible field directly.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PnrActivity_MembersInjector implements MembersInjector<PnrActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public PnrActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<PnrActivity> create(Provider<Retrofit> retrofitProvider) {
    return new PnrActivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(PnrActivity instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(PnrActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
