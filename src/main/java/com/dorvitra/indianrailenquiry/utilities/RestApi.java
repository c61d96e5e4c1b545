package com.dorvitra.indianrailenquiry.utilities;

import com.dorvitra.indianrailenquiry.models.CancelledTrains;
import com.dorvitra.indianrailenquiry.models.FareEnquiryModel;
import com.dorvitra.indianrailenquiry.models.LiveStatusResponse;
import com.dorvitra.indianrailenquiry.models.PnrStatus;
import com.dorvitra.indianrailenquiry.models.RescheduleTrains;
import com.dorvitra.indianrailenquiry.models.SeatAvailability;
import com.dorvitra.indianrailenquiry.models.StationAutoCompleteSuggest;
import com.dorvitra.indianrailenquiry.models.StationNameToCodeModel;
import com.dorvitra.indianrailenquiry.models.TrainArrivalAtStation;
import com.dorvitra.indianrailenquiry.models.TrainBetweenStation;
import com.dorvitra.indianrailenquiry.models.TrainNameNumber;
import com.dorvitra.indianrailenquiry.models.TrainRoute;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The railway enquiry API, below the base address MyApplication gives Retrofit.
 */
public interface RestApi {

    /**
     * Path values are URL-encoded, so a name typed as "new delhi" is sent as new%20delhi, and a
     * slash inside it cannot add a path segment. A null argument makes Retrofit throw
     * IllegalArgumentException when the method is called.
     */
    @GET("suggest-station/name/{name}/apikey/{key}/")
    Call<StationAutoCompleteSuggest> getStationNameSuggestions(@Path("name") String name, @Path("key") String key);

    @GET("name-number/train/{train}/apikey/{key}/")
    Call<TrainNameNumber> getTrainNameNumber(@Path("train") String train, @Path("key") String key);

    @GET("route/train/{train}/apikey/{key}/")
    Call<TrainRoute> getTrainRoute(@Path("train") String train, @Path("key") String key);

    @GET("fare/train/{train}/source/{source}/dest/{dest}/age/{age}/pref/{pref}/quota/{quota}/date/{date}/apikey/{key}/")
    Call<FareEnquiryModel> getTrainFare(@Path("train") String train, @Path("source") String source, @Path("dest") String dest,
                                        @Path("age") String age, @Path("pref") String pref, @Path("quota") String quota,
                                        @Path("date") String date, @Path("key") String key);

    @GET("check-seat/train/{train}/source/{source}/dest/{dest}/date/{date}/class/{class}/quota/{quota}/apikey/{key}/")
    Call<SeatAvailability> getSeatAvailability(@Path("train") String train, @Path("source") String source, @Path("dest") String dest,
                                               @Path("date") String date, @Path("class") String travelClass,
                                               @Path("quota") String quota, @Path("key") String key);

    @GET("between/source/{source}/dest/{dest}/date/{date}/apikey/{key}/")
    Call<TrainBetweenStation> getTrainBetweenStations(@Path("source") String source, @Path("dest") String dest,
                                                      @Path("date") String date, @Path("key") String key);

    @GET("live/train/{train}/date/{date}/apikey/{key}/")
    Call<LiveStatusResponse> getLiveStatus(@Path("train") String train, @Path("date") String date, @Path("key") String key);

    @GET("arrivals/station/{station}/hours/{hours}/apikey/{key}/")
    Call<TrainArrivalAtStation> getTrainArrivals(@Path("station") String station, @Path("hours") String hours, @Path("key") String key);

    @GET("pnr-status/pnr/{pnr}/apikey/{key}/")
    Call<PnrStatus> getPnrStatus(@Path("pnr") String pnr, @Path("key") String key);

    @GET("cancelled/date/{date}/apikey/{key}/")
    Call<CancelledTrains> getCancelledTrains(@Path("date") String date, @Path("key") String key);

    @GET("rescheduled/date/{date}/apikey/{key}/")
    Call<RescheduleTrains> getRescheduledTrains(@Path("date") String date, @Path("key") String key);

    /**
     * This lookup and getStationCodeToName share StationNameToCodeModel as their response type,
     * though one takes a name and the other a code.
     */
    @GET("name-to-code/station/{name}/apikey/{key}/")
    Call<StationNameToCodeModel> getStationNameToCode(@Path("name") String name, @Path("key") String key);

    @GET("code-to-name/code/{code}/apikey/{key}/")
    Call<StationNameToCodeModel> getStationCodeToName(@Path("code") String code, @Path("key") String key);
}
