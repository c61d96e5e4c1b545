/*
 * Copies a Retrofit instance from a provider into FindTrainName's retrofit field. injectMembers
 * gets a value from the provider on each call and hands it to the static injectRetrofit, which
 * writes the field directly; this works because the field is package-private and both classes
 * share a package.
 */
package com.dorvitra.indianrailenquiry.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FindTrainName_MembersInjector implements MembersInjector<FindTrainName> {

  private final Provider<Retrofit> retrofitProvider;

  public FindTrainName_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FindTrainName> create(Provider<Retrofit> retrofitProvider) {
    return new FindTrainName_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FindTrainName instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(FindTrainName instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
