/*
 * Defines the custom maps-receive permission name as a string constant.
 */
package com.dorvitra.indianrailenquiry;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.example.appdev.railwayapp.permission.MAPS_RECEIVE";
    }
}
