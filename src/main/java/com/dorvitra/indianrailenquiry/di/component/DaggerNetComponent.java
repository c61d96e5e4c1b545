/*
 * Wires the app's networking objects and hands one shared Retrofit instance to the screens,
 * fragments and adapter that ask for it. A caller gets a Builder, supplies both an AppModule and a
 * NetModule, and calls build, which constructs the component and runs initialize once. initialize
 * chains the module factories into providers: Application feeds the HTTP Cache, the Cache feeds
 * the OkHttpClient, and Gson plus the OkHttpClient feed Retrofit. Each inject overload forwards to
 * a private helper that pulls Retrofit from its provider and passes it to the target's members
 * injector. Nothing is built until the first injection asks for Retrofit.
 */
package com.dorvitra.indianrailenquiry.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dorvitra.indianrailenquiry.Fragment.SeatAvailabilityFragment;
import com.dorvitra.indianrailenquiry.Fragment.SeatAvailabilityFragment_MembersInjector;
import com.dorvitra.indianrailenquiry.Fragment.TrainRoute;
import com.dorvitra.indianrailenquiry.Fragment.TrainRoute_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.ActivityCancelledTrain;
import com.dorvitra.indianrailenquiry.activities.ActivityCancelledTrain_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.ActivityLiveStatus;
import com.dorvitra.indianrailenquiry.activities.ActivityLiveStatus_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.ActivityRescheduledTrains;
import com.dorvitra.indianrailenquiry.activities.ActivityRescheduledTrains_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.DashBoardActivity;
import com.dorvitra.indianrailenquiry.activities.FareEnquiry;
import com.dorvitra.indianrailenquiry.activities.FareEnquiry_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.FindTrainName;
import com.dorvitra.indianrailenquiry.activities.FindTrainName_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.PnrActivity;
import com.dorvitra.indianrailenquiry.activities.PnrActivity_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.StationCodeToName;
import com.dorvitra.indianrailenquiry.activities.StationCodeToName_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.StationNameToCode;
import com.dorvitra.indianrailenquiry.activities.StationNameToCode_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.TrainArrivalDisplay;
import com.dorvitra.indianrailenquiry.activities.TrainArrivalDisplay_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStation;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStationDisplay;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStationDisplay_MembersInjector;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStation_MembersInjector;
import com.dorvitra.indianrailenquiry.adapters.TrainBetweenStationAdapter;
import com.dorvitra.indianrailenquiry.adapters.TrainBetweenStationAdapter_MembersInjector;
import com.dorvitra.indianrailenquiry.di.modules.AppModule;
import com.dorvitra.indianrailenquiry.di.modules.AppModule_ProvideApplicationFactory;
import com.dorvitra.indianrailenquiry.di.modules.NetModule;
import com.dorvitra.indianrailenquiry.di.modules.NetModule_ProvideGsonFactory;
import com.dorvitra.indianrailenquiry.di.modules.NetModule_ProvideHttpCacheFactory;
import com.dorvitra.indianrailenquiry.di.modules.NetModule_ProvideOkHttpClientFactory;
import com.dorvitra.indianrailenquiry.di.modules.NetModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each instance keeps its own memoized providers, so two components built from separate builders
 * hold separate Retrofit, OkHttpClient, Cache and Gson objects.
 */
public final class DaggerNetComponent implements NetComponent {
  /**
   * The providers are assigned only inside initialize and never reassigned, so they are null only
   * while the constructor is running.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both modules are
   * present.
   */
  private DaggerNetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields it receives at create
   * time, so the Application provider must exist before the Cache one, the Cache before the
   * OkHttpClient, and Gson and the OkHttpClient before Retrofit; swapping lines would hand a
   * factory a null provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck wraps each factory so its first get() builds the object under a lock and every
    // later get() on this component returns that same instance, which is what gives the singleton
    // scope.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));

    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideHttpCacheFactory.create(builder.netModule, provideApplicationProvider));

    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideHttpCacheProvider));

    // Retrofit is the only provider read outside initialize; the other four are reached only
    // through the factories that depend on them.
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider, provideOkHttpClientProvider));
  }

  /**
   * Each public inject overload delegates to a matching private helper; Java picks the overload
   * from the argument's static type, so a subclass passed as its parent type receives the parent's
   * injection.
   */
  @Override
  public void inject(FareEnquiry activityFareEnquiry) {
    injectFareEnquiry(activityFareEnquiry);
  }

  @Override
  public void inject(TrainRoute fragmentTrainRoute) {
    injectTrainRoute(fragmentTrainRoute);
  }

  @Override
  public void inject(ActivityCancelledTrain activityCancelledTrain) {
    injectActivityCancelledTrain(activityCancelledTrain);
  }

  @Override
  public void inject(ActivityRescheduledTrains activityRescheduledTrains) {
    injectActivityRescheduledTrains(activityRescheduledTrains);
  }

  @Override
  public void inject(TrainArrivalDisplay trainArrivalDisplay) {
    injectTrainArrivalDisplay(trainArrivalDisplay);
  }

  @Override
  public void inject(FindTrainName findTrainName) {
    injectFindTrainName(findTrainName);
  }

  @Override
  public void inject(StationNameToCode stationNameToCode) {
    injectStationNameToCode(stationNameToCode);
  }

  @Override
  public void inject(StationCodeToName stationCodeToName) {
    injectStationCodeToName(stationCodeToName);
  }

  @Override
  public void inject(DashBoardActivity dashBoardActivity) {
  }

  @Override
  public void inject(ActivityLiveStatus activityLiveStatus) {
    injectActivityLiveStatus(activityLiveStatus);
  }

  @Override
  public void inject(TrainBetweenStation trainBetweenStation) {
    injectTrainBetweenStation(trainBetweenStation);
  }

  @Override
  public void inject(TrainBetweenStationDisplay trainBetweenStationDisplay) {
    injectTrainBetweenStationDisplay(trainBetweenStationDisplay);
  }

  @Override
  public void inject(SeatAvailabilityFragment seatAvailabilityFragment) {
    injectSeatAvailabilityFragment(seatAvailabilityFragment);
  }

  @Override
  public void inject(PnrActivity pnrActivity) {
    injectPnrActivity(pnrActivity);
  }

  @Override
  public void inject(TrainBetweenStationAdapter trainBetweenStationAdapter) {
    injectTrainBetweenStationAdapter(trainBetweenStationAdapter);
  }

  /**
   * The first get() on the Retrofit provider builds Retrofit from the Gson and OkHttpClient
   * providers it was given, which rest in turn on the Cache and Application providers. Later
   * helpers reuse that same Retrofit, and inject ignores the returned instance.
   */
  private FareEnquiry injectFareEnquiry(FareEnquiry instance) {
    FareEnquiry_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private TrainRoute injectTrainRoute(TrainRoute instance) {
    TrainRoute_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private ActivityCancelledTrain injectActivityCancelledTrain(ActivityCancelledTrain instance) {
    ActivityCancelledTrain_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private ActivityRescheduledTrains injectActivityRescheduledTrains(ActivityRescheduledTrains instance) {
    ActivityRescheduledTrains_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private TrainArrivalDisplay injectTrainArrivalDisplay(TrainArrivalDisplay instance) {
    TrainArrivalDisplay_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private FindTrainName injectFindTrainName(FindTrainName instance) {
    FindTrainName_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private StationNameToCode injectStationNameToCode(StationNameToCode instance) {
    StationNameToCode_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private StationCodeToName injectStationCodeToName(StationCodeToName instance) {
    StationCodeToName_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private ActivityLiveStatus injectActivityLiveStatus(ActivityLiveStatus instance) {
    ActivityLiveStatus_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private TrainBetweenStation injectTrainBetweenStation(TrainBetweenStation instance) {
    TrainBetweenStation_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  /**
   * Same pattern as the other helpers: every injected target receives the identical Retrofit
   * object, so whatever NetModule configures on it applies to all of them at once.
   */
  private TrainBetweenStationDisplay injectTrainBetweenStationDisplay(
      TrainBetweenStationDisplay instance) {
    TrainBetweenStationDisplay_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private SeatAvailabilityFragment injectSeatAvailabilityFragment(
      SeatAvailabilityFragment instance) {
    SeatAvailabilityFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private PnrActivity injectPnrActivity(PnrActivity instance) {
    PnrActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private TrainBetweenStationAdapter injectTrainBetweenStationAdapter(
      TrainBetweenStationAdapter instance) {
    // The adapter is injected the same way as the screens and receives the component-wide
    // Retrofit, not one tied to its hosting screen.
    TrainBetweenStationAdapter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  /**
   * Collects the two modules; the setters can be called in any order and repeated, and the last
   * value set wins.
   */
  public static final class Builder {
    private NetModule netModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing module's class, checking
     * NetModule first; each call returns a fresh component with fresh providers.
     */
    public NetComponent build() {
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null, so a null module is caught here when
     * passed explicitly, or in build when the setter is never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
