// Stand-in for the Google Maps "map is ready" callback that SupportMapFragment.getMapAsync
// calls with the fragment's GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
