package com.dorvitra.indianrailenquiry.models;

/**
 * The station object under the name StationList, used by FareEnquiry and IREDatabase.
 */
public class StationList extends Station {
}
