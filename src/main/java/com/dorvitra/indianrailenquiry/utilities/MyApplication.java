package com.dorvitra.indianrailenquiry.utilities;

import android.app.Application;

import com.dorvitra.indianrailenquiry.di.component.DaggerNetComponent;
import com.dorvitra.indianrailenquiry.di.component.NetComponent;
import com.dorvitra.indianrailenquiry.di.modules.AppModule;
import com.dorvitra.indianrailenquiry.di.modules.NetModule;

/**
 * Builds the one NetComponent of the app, so every screen shares one Retrofit.
 */
public class MyApplication extends Application {

    /**
     * The railway enquiry API's address comes from this system property, so that a run can point
     * the app at another server.
     */
    public static final String API_URL_PROPERTY = "railapi.url";

    private NetComponent mNetComponent;

    public static String getApiUrl() {
        return System.getProperty(API_URL_PROPERTY, "http://api.railwayapi.com/v2/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNetComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(getApiUrl()))
                .build();
    }

    public NetComponent getNetComponent() {
        return mNetComponent;
    }
}
