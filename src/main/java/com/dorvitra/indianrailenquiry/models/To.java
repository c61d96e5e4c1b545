package com.dorvitra.indianrailenquiry.models;

/**
 * The station object under the name To, used by FareEnquiryModel, RouteModel, LiveStatusRouteModel.
 */
public class To extends Station {
}
