package com.dorvitra.indianrailenquiry.models;

/**
 * The station object under the name ReservationUpto, used by PnrStatus.
 */
public class ReservationUpto extends Station {
}
