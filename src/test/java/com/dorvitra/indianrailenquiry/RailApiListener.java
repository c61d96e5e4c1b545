package com.dorvitra.indianrailenquiry;

import com.dorvitra.indianrailenquiry.railapi.RailApiServer;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the railway enquiry API stand-in once, before any test, on a free port, and points the
 * app's API address setting at it.
 */
public class RailApiListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        System.setProperty(MyApplication.API_URL_PROPERTY, RailApiServer.start().baseUrl());
    }
}
