package com.dorvitra.indianrailenquiry.models;

/**
 * The station object under the name ToStation, used by PnrStatus, RescheduleTrainInfo, Train.
 */
public class ToStation extends Station {
}
