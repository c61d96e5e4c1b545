// Stand-in for a Google Maps marker: made by GoogleMap.addMarker from a MarkerOptions and keeps
// its position, title and snippet. remove() takes it off its map's marker list;
// showInfoWindow() does nothing, as no map is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> ownerList;
    private final LatLng position;
    private final String title;
    private final String snippet;

    /** Made by GoogleMap.addMarker; ownerList is the map's marker list that remove() edits. */
    public Marker(MarkerOptions options, List<Marker> ownerList) {
        this.ownerList = ownerList;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
    }

    /** Takes the marker off its map. */
    public void remove() {
        if (ownerList != null) {
            ownerList.remove(this);
        }
    }
}
