package com.dorvitra.indianrailenquiry.models;

/**
 * Fare enquiry entry that only MasterResponseData holds a list of. It has no members.
 */
public class TrainFareEnquiry {
}
