/*
 * Draws a train's route, stored as JSON under "TrainRoute" in the "railwayApp" preferences, as
 * station markers joined by a blue line on a map hosted in a child fragment. setMap runs when the
 * map becomes ready, on each resume, and on each "Load_Map" broadcast received while resumed. Each
 * run clears the map and redraws from preferences. Until onMapReady has stored the map, a redraw
 * fails inside setMap's catch and leaves nothing drawn.
 */
package com.dorvitra.indianrailenquiry.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.RouteModel;

import java.lang.reflect.Type;
import java.util.List;

public class RouteMapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Null until onMapReady; setMap needs it to draw.
     */
    private GoogleMap mMap;
    SharedPreferences preferences;
    List<RouteModel> routeList;
    String routeListString;
    Gson gson = new Gson();
    /**
     * Logs and redraws on each "Load_Map" broadcast; active only between onResume and onPause.
     */
    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Received","Received");
            setMap();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_train_route_map, null, false);
        // The map fragment is declared in the inflated layout, so it is found through the child
        // fragment manager; its map arrives later in onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The first resume can come before the map is ready, so the route is drawn again here once
        // the map exists.
        setMap();
    }


    void setMap() {
        try {
            preferences = getContext().getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
            // Any parse or drawing error below is caught by the catch around this method, which
            // prints it and leaves the map as it was at that point.
            routeListString = preferences.getString("TrainRoute", "");

            Type type = new TypeToken<List<RouteModel>>() {
            }.getType();
            routeList = gson.fromJson(routeListString, type);
            // Clearing removes the previous route before the new one is added, so redraws never
            // stack.
            mMap.clear();
            for (int i = 0; i < routeList.size(); i++) {
                LatLng firstStation = new LatLng(routeList.get(0).getStation().getLat(), routeList.get(0).getStation().getLng());
                // Every pass targets the first station at zoom 4, so the camera ends on the first
                // station.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstStation, 4.0f));
                setMarker(routeList.get(i).getStation().getLat(), routeList.get(i).getStation().getLng(), routeList.get(i).getStation().getName(), routeList.get(i).getSchArr());

            }

            LatLng[] points = new LatLng[routeList.size()];
            // Points follow list order, so the line links consecutive stations only, never the
            // last back to the first.
            for (int i = 0; i < routeList.size(); i++) {
                points[i] = new LatLng(routeList.get(i).getStation().getLat(), routeList.get(i).getStation().getLng());
            }
            PolylineOptions polylineOptions = new PolylineOptions().add(points).width(5).color(Color.BLUE);
            mMap.addPolyline(polylineOptions);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setMarker(double lat, double lng, String name, String desc) {
        try {
            LatLng position = new LatLng(lat, lng);
            mMap.addMarker(new MarkerOptions().title(name).snippet("Arrival: " + desc).position(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registering here and unregistering in onPause keep the receiver active only while
            // the fragment is resumed.
            getActivity().registerReceiver(myReceiver, new IntentFilter("Load_Map"));
            setMap();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
