package com.dorvitra.indianrailenquiry.models;

/**
 * The station object under the name From, used by FareEnquiryModel.
 */
public class From extends Station {
}
