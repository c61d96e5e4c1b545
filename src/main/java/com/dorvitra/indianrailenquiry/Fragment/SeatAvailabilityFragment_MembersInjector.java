/*
 * Dagger members injector that fills SeatAvailabilityFragment's package-visible retrofit field.
 * injectMembers asks the provider for a Retrofit on each call, and injectRetrofit sets a given
 * instance directly; writing the field this way needs the same package.
 */
package com.dorvitra.indianrailenquiry.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeatAvailabilityFragment_MembersInjector
    implements MembersInjector<SeatAvailabilityFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public SeatAvailabilityFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SeatAvailabilityFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new SeatAvailabilityFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(SeatAvailabilityFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(SeatAvailabilityFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
