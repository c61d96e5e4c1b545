package com.dorvitra.indianrailenquiry.models;

/**
 * The station object under the name BoardingPoint, used by PnrStatus.
 */
public class BoardingPoint extends Station {
}
