package com.dorvitra.indianrailenquiry.models;

/**
 * Gson-mapped train of a PNR status response: the train object under the name PnrStatus uses.
 */
public class PnrTrainClass extends TrainDetail {
}
