package com.dorvitra.indianrailenquiry.models;

/**
 * The route stop object under the name MapFragment uses for RouteModel.
 */
public class Route extends RouteModel {
}
