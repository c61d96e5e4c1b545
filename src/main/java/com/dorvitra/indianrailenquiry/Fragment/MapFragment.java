/*
 * Shows a train route on a Google map: stations stored as JSON in the "railwayApp" preferences
 * under "routeList" become titled markers joined by a blue line. The map arrives asynchronously in
 * onMapReady, which stores it and attaches the click listeners. setMap redraws from preferences
 * each time the fragment resumes and whenever a "Load_Map" broadcast arrives while it is resumed.
 * A long press adds a marker titled with the geocoded address of that point. A location-services
 * client is built when the view is created, connected on each redraw and disconnected in onStop.
 */
package com.dorvitra.indianrailenquiry.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.Route;
import com.dorvitra.indianrailenquiry.models.RouteModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    private final int[] MAP_TYPES = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID,
            GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NONE};
    private int curMapTypeIndex = 0;
    /**
     * Null until onMapReady runs; every method that draws markers or sets listeners relies on it
     * being set.
     */
    GoogleMap googleMap;
    /**
     * Built in onViewCreated, connected in setMap and disconnected in onStop only while it is
     * connected.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mCurrentLocation;
    /**
     * Replaced on every setMap call by a fresh parse of the stored JSON.
     */
    List<RouteModel> routeList;

    SharedPreferences preferences;
    String routeListString;

    Gson gson = new Gson();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Looks the map fragment up by id and requests its map; the map is delivered later to
        // onMapReady.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.map);
        ((MapFragment) fragment).getMapAsync(this);
        if (marker != null)
            marker.remove();
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();


        // The same "railwayApp" preferences file that RouteMapFragment and
        // SeatAvailabilityFragment read.
        preferences = getContext().getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        routeListString = preferences.getString("routeList", "");

        Type type = new TypeToken<List<Route>>() {
        }.getType();
        // This first parse is overwritten whenever setMap reparses the same key.
        routeList = gson.fromJson(routeListString, type);
    }

    private void initListeners() {
        // Registers this fragment for all four map events; any error is printed and the listeners
        // stay unset.
        try {
            googleMap.setOnMarkerClickListener(this);
            googleMap.setOnMapLongClickListener(this);
            googleMap.setOnInfoWindowClickListener(this);
            googleMap.setOnMapClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Listeners can only be attached once the map object exists, so they are set here rather
        // than when the view is created.
        initListeners();
    }

    Marker marker;

    /**
     * Redraws the route when a "Load_Map" broadcast arrives; it is registered only between
     * onResume and onPause.
     */
    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setMap();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Paired with the unregister in onPause, so broadcasts are received only while
            // resumed; the immediate setMap picks up any route stored while the fragment was
            // paused.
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

    /**
     * Rebuilds the markers and route line from the "routeList" preference, in place of what the
     * map showed before.
     */
    void setMap() {
        // Only JsonSyntaxException is caught here; other exceptions, such as a map that is still
        // null, go to the caller.
        try {
            // Defaults to an empty JSON array, so with no stored route nothing is drawn and the
            // camera does not move.
            routeListString = preferences.getString("routeList", "[]");

            Type type = new TypeToken<List<RouteModel>>() {
            }.getType();
            routeList = gson.fromJson(routeListString, type);
            mGoogleApiClient.connect();
            // Clearing first removes the previous markers and line, long-press markers included,
            // so each call shows only the current route.
            googleMap.clear();

            for (int i = 0; i < routeList.size(); i++) {
                LatLng firstStation = new LatLng(routeList.get(0).getStation().getLat(), routeList.get(0).getStation().getLng());
                // Runs on every pass but always targets the first station at zoom 4, so the camera
                // ends on the first station whatever the list length.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstStation, 4.0f));
                setMarker(routeList.get(i).getStation().getLat(), routeList.get(i).getStation().getLng(), routeList.get(i).getStation().getName(), routeList.get(i).getSchArr());

            }

            // Points keep list order, so the line follows the stations in sequence: for stations
            // A, B, C it draws A to B and B to C.
            LatLng[] points = new LatLng[routeList.size()];

            for (int i = 0; i < routeList.size(); i++) {
                points[i] = new LatLng(routeList.get(i).getStation().getLat(), routeList.get(i).getStation().getLng());
            }
            PolylineOptions polylineOptions = new PolylineOptions().add(points).width(5).color(Color.BLUE);
            googleMap.addPolyline(polylineOptions);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private String getAddressFromLatLng(LatLng latLng) {
        Geocoder geocoder = new Geocoder(getActivity());

        String address = "";
        // Asks for at most one result and uses its first address line; on IOException the title
        // stays empty. An empty result list throws out of this method, and onMapLongClick's catch
        // then skips the marker.
        try {
            address = geocoder
                    .getFromLocation(latLng.latitude, latLng.longitude, 1)
                    .get(0).getAddressLine(0);
        } catch (IOException ignored) {
        }

        return address;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        try {
            MarkerOptions options = new MarkerOptions().position(latLng);
            options.title(getAddressFromLatLng(latLng));

            // Long-press markers use the platform delete icon, which sets them apart from station
            // markers.
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_delete)));
            googleMap.addMarker(options);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map's default handling (opening the info
        // window and centering on the marker) is skipped and the info window is opened here
        // instead.
        marker.showInfoWindow();
        return true;
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void setMarker(double lat, double lng, String name, String desc) {
        try {

            LatLng position = new LatLng(lat, lng);
            // For example, a desc of "10:15" gives the snippet "Arrival: 10:15"; a null desc gives
            // "Arrival: null".
            googleMap.addMarker(new MarkerOptions().title(name).snippet("Arrival: " + desc).position(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
