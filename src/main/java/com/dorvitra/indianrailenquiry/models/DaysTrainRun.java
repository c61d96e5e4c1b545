package com.dorvitra.indianrailenquiry.models;

/**
 * The run day object under the name the train name/number response uses.
 */
public class DaysTrainRun extends Days {
}
