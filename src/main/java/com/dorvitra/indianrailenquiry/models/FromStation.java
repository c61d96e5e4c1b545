package com.dorvitra.indianrailenquiry.models;

/**
 * The station object under the name FromStation, used by PnrStatus, RescheduleTrainInfo, Train.
 */
public class FromStation extends Station {
}
