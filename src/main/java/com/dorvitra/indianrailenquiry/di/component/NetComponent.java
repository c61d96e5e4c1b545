/*
 * Declares the injection entry points backed by the AppModule and NetModule providers; its
 * implementation, DaggerNetComponent, is created through a builder that must receive both modules.
 */
package com.dorvitra.indianrailenquiry.di.component;

import com.dorvitra.indianrailenquiry.Fragment.SeatAvailabilityFragment;
import com.dorvitra.indianrailenquiry.Fragment.TrainRoute;
import com.dorvitra.indianrailenquiry.activities.ActivityCancelledTrain;
import com.dorvitra.indianrailenquiry.activities.ActivityLiveStatus;
import com.dorvitra.indianrailenquiry.activities.ActivityRescheduledTrains;
import com.dorvitra.indianrailenquiry.activities.DashBoardActivity;
import com.dorvitra.indianrailenquiry.activities.FareEnquiry;
import com.dorvitra.indianrailenquiry.activities.FindTrainName;
import com.dorvitra.indianrailenquiry.activities.PnrActivity;
import com.dorvitra.indianrailenquiry.activities.StationCodeToName;
import com.dorvitra.indianrailenquiry.activities.StationNameToCode;
import com.dorvitra.indianrailenquiry.activities.TrainArrivalDisplay;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStation;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStationDisplay;
import com.dorvitra.indianrailenquiry.adapters.TrainBetweenStationAdapter;
import com.dorvitra.indianrailenquiry.di.modules.AppModule;
import com.dorvitra.indianrailenquiry.di.modules.NetModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {

    // Each overload fills the members of exactly the declared type. A new screen that needs
    // Retrofit needs its own overload here, and the argument's static type must match the declared
    // one, because the overload is chosen at compile time.
    void inject(FareEnquiry activityFareEnquiry);
    void inject(TrainRoute fragmentTrainRoute);
    void inject(ActivityCancelledTrain activityCancelledTrain);
    void inject(ActivityRescheduledTrains activityRescheduledTrains);
    void inject(TrainArrivalDisplay trainArrivalDisplay);
    void inject(FindTrainName findTrainName);
    void inject(StationNameToCode stationNameToCode);
    void inject(StationCodeToName stationCodeToName);
    void inject(DashBoardActivity dashBoardActivity);
    void inject(ActivityLiveStatus activityLiveStatus);
    void inject(TrainBetweenStation trainBetweenStation);
    void inject(TrainBetweenStationDisplay trainBetweenStationDisplay);
    void inject(SeatAvailabilityFragment seatAvailabilityFragment);
    void inject(PnrActivity pnrActivity);
    void inject(TrainBetweenStationAdapter trainBetweenStationAdapter);

}
