// Stand-in for the railway enquiry API: the data behind RailApiServer, read from
// railapi-data.json on the class path, with the look-ups and time sums the answers are built from.
package com.dorvitra.indianrailenquiry.railapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The stations, trains, bookings, cancellations and reschedulings of the test data. */
final class RailData {

    static final String RESOURCE = "/railapi-data.json";

    /** Weekday codes, Monday first, as the API spells them. */
    static final String[] DAY_CODES = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};

    private static final DateTimeFormatter DATE_IN =
            DateTimeFormatter.ofPattern("d-M-uuuu", Locale.ROOT).withResolverStyle(ResolverStyle.STRICT);

    static final class Station {
        final String name;
        final String code;
        final double lat;
        final double lng;

        Station(String name, String code, double lat, double lng) {
            this.name = name;
            this.code = code;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** One stop of a train; arr is -1 at the first stop and dep is -1 at the last (minutes of the day). */
    static final class Stop {
        final Station station;
        final int arr;
        final int dep;
        final int day;
        final int km;

        Stop(Station station, int arr, int dep, int day, int km) {
            this.station = station;
            this.arr = arr;
            this.dep = dep;
            this.day = day;
            this.km = km;
        }

        /** Minutes from midnight of the start date to the arrival (the departure at the first stop). */
        int arrAbs() {
            return (day - 1) * 1440 + (arr < 0 ? dep : arr);
        }

        /** Minutes from midnight of the start date to the departure (the arrival at the last stop). */
        int depAbs() {
            return (day - 1) * 1440 + (dep < 0 ? arr : dep);
        }

        /** Scheduled halt in minutes; 0 at the first and last stop. */
        int halt() {
            if (arr < 0 || dep < 0) {
                return 0;
            }
            return ((dep - arr) % 1440 + 1440) % 1440;
        }
    }

    static final class Train {
        final String number;
        final String name;
        /** Runs on that weekday of its start, Monday first. */
        final boolean[] days;
        /** Class code to seat count, in the order of the data. */
        final Map<String, Integer> seats;
        /** Running delay in minutes, for live status and arrivals. */
        final int delay;
        final List<Stop> stops;

        Train(String number, String name, boolean[] days, Map<String, Integer> seats, int delay, List<Stop> stops) {
            this.number = number;
            this.name = name;
            this.days = days;
            this.seats = seats;
            this.delay = delay;
            this.stops = stops;
        }

        /** Index of the stop at that station, or -1. */
        int indexOf(Station station) {
            for (int i = 0; i < stops.size(); i++) {
                if (stops.get(i).station == station) {
                    return i;
                }
            }
            return -1;
        }

        /** The date on which the run that is at stop {@code index} on {@code date} left its first stop. */
        LocalDate start(int index, LocalDate date) {
            return date.minusDays(stops.get(index).day - 1);
        }

        /** Whether the train passes stop {@code index} on {@code date} (the date at that stop). */
        boolean runsAt(int index, LocalDate date) {
            return days[start(index, date).getDayOfWeek().getValue() - 1];
        }

        Stop first() {
            return stops.get(0);
        }

        Stop last() {
            return stops.get(stops.size() - 1);
        }
    }

    static final class Passenger {
        final String bookingStatus;
        final String currentStatus;

        Passenger(String bookingStatus, String currentStatus) {
            this.bookingStatus = bookingStatus;
            this.currentStatus = currentStatus;
        }
    }

    static final class Booking {
        final String pnr;
        final Train train;
        /** Journey date at the from station. */
        final LocalDate date;
        final String classCode;
        final Station from;
        final Station to;
        final Station boarding;
        final boolean chartPrepared;
        final List<Passenger> passengers;

        Booking(String pnr, Train train, LocalDate date, String classCode, Station from, Station to,
                Station boarding, boolean chartPrepared, List<Passenger> passengers) {
            this.pnr = pnr;
            this.train = train;
            this.date = date;
            this.classCode = classCode;
            this.from = from;
            this.to = to;
            this.boarding = boarding;
            this.chartPrepared = chartPrepared;
            this.passengers = passengers;
        }

        /** The date the train left its first stop. */
        LocalDate trainStartDate() {
            return train.start(train.indexOf(from), date);
        }
    }

    static final class Cancellation {
        final LocalDate date;
        final Train train;
        final String type;
        final Station from;
        final Station to;

        Cancellation(LocalDate date, Train train, String type, Station from, Station to) {
            this.date = date;
            this.train = train;
            this.type = type;
            this.from = from;
            this.to = to;
        }
    }

    static final class Rescheduling {
        final LocalDate date;
        final Train train;
        final int lateMin;

        Rescheduling(LocalDate date, Train train, int lateMin) {
            this.date = date;
            this.train = train;
            this.lateMin = lateMin;
        }
    }

    final Map<String, String> classes = new LinkedHashMap<String, String>();
    final Map<String, String> quotas = new LinkedHashMap<String, String>();
    final List<Station> stations = new ArrayList<Station>();
    final List<Train> trains = new ArrayList<Train>();
    final List<Booking> bookings = new ArrayList<Booking>();
    final List<Cancellation> cancellations = new ArrayList<Cancellation>();
    final List<Rescheduling> reschedulings = new ArrayList<Rescheduling>();

    private RailData() {
    }

    /** Reads the data file from the class path; a missing file or a dangling reference fails here. */
    static RailData load() throws IOException {
        InputStream in = RailData.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException(RESOURCE + " is not on the class path");
        }
        JsonObject root;
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        try {
            root = new Gson().fromJson(reader, JsonObject.class);
        } finally {
            reader.close();
        }
        RailData d = new RailData();
        d.read(root);
        return d;
    }

    private void read(JsonObject root) {
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("classes").entrySet()) {
            classes.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("quotas").entrySet()) {
            quotas.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("stations")) {
            JsonObject o = e.getAsJsonObject();
            stations.add(new Station(o.get("name").getAsString(), o.get("code").getAsString(),
                    o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
        }
        for (JsonElement e : root.getAsJsonArray("trains")) {
            trains.add(readTrain(e.getAsJsonObject()));
        }
        for (JsonElement e : root.getAsJsonArray("bookings")) {
            JsonObject o = e.getAsJsonObject();
            Train train = trainByNumber(o.get("train").getAsString());
            Station from = need(o.get("from").getAsString());
            Station to = need(o.get("to").getAsString());
            Station boarding = need(o.get("boarding").getAsString());
            String cls = o.get("class").getAsString();
            int f = train.indexOf(from);
            int t = train.indexOf(to);
            int b = train.indexOf(boarding);
            if (f < 0 || t <= f || b < f || b >= t || !train.seats.containsKey(cls)) {
                throw new IllegalStateException("booking " + o.get("pnr") + " does not fit train " + train.number);
            }
            List<Passenger> passengers = new ArrayList<Passenger>();
            for (JsonElement p : o.getAsJsonArray("passengers")) {
                JsonObject po = p.getAsJsonObject();
                passengers.add(new Passenger(po.get("booking").getAsString(), po.get("current").getAsString()));
            }
            bookings.add(new Booking(o.get("pnr").getAsString(), train, needDate(o.get("date").getAsString()), cls,
                    from, to, boarding, o.get("chart_prepared").getAsBoolean(), passengers));
        }
        for (JsonElement e : root.getAsJsonArray("cancellations")) {
            JsonObject o = e.getAsJsonObject();
            Train train = trainByNumber(o.get("train").getAsString());
            Station from = o.has("from") ? need(o.get("from").getAsString()) : train.first().station;
            Station to = o.has("to") ? need(o.get("to").getAsString()) : train.last().station;
            cancellations.add(new Cancellation(needDate(o.get("date").getAsString()), train,
                    o.get("type").getAsString(), from, to));
        }
        for (JsonElement e : root.getAsJsonArray("reschedulings")) {
            JsonObject o = e.getAsJsonObject();
            reschedulings.add(new Rescheduling(needDate(o.get("date").getAsString()),
                    trainByNumber(o.get("train").getAsString()), o.get("late_min").getAsInt()));
        }
    }

    private Train readTrain(JsonObject o) {
        boolean[] days = new boolean[7];
        for (JsonElement d : o.getAsJsonArray("days")) {
            int i = dayIndex(d.getAsString());
            if (i < 0) {
                throw new IllegalStateException("bad day " + d);
            }
            days[i] = true;
        }
        Map<String, Integer> seats = new LinkedHashMap<String, Integer>();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("seats").entrySet()) {
            if (!classes.containsKey(e.getKey())) {
                throw new IllegalStateException("unknown class " + e.getKey());
            }
            seats.put(e.getKey(), e.getValue().getAsInt());
        }
        List<Stop> stops = new ArrayList<Stop>();
        JsonArray arr = o.getAsJsonArray("stops");
        for (int i = 0; i < arr.size(); i++) {
            JsonObject s = arr.get(i).getAsJsonObject();
            int a = s.has("arr") ? minutes(s.get("arr").getAsString()) : -1;
            int dp = s.has("dep") ? minutes(s.get("dep").getAsString()) : -1;
            if ((i == 0) != (a < 0) || (i == arr.size() - 1) != (dp < 0)) {
                throw new IllegalStateException("train " + o.get("number") + ": only the first stop lacks arr and only the last lacks dep");
            }
            stops.add(new Stop(need(s.get("code").getAsString()), a, dp, s.get("day").getAsInt(), s.get("km").getAsInt()));
        }
        for (int i = 1; i < stops.size(); i++) {
            if (stops.get(i).arrAbs() <= stops.get(i - 1).depAbs() || stops.get(i).km <= stops.get(i - 1).km) {
                throw new IllegalStateException("train " + o.get("number") + ": stop " + (i + 1) + " out of order");
            }
        }
        return new Train(o.get("number").getAsString(), o.get("name").getAsString(), days, seats,
                o.get("delay").getAsInt(), Collections.unmodifiableList(stops));
    }

    private Station need(String code) {
        Station s = stationByCode(code);
        if (s == null) {
            throw new IllegalStateException("unknown station " + code);
        }
        return s;
    }

    private Train trainByNumber(String number) {
        for (Train t : trains) {
            if (t.number.equals(number)) {
                return t;
            }
        }
        throw new IllegalStateException("unknown train " + number);
    }

    private static LocalDate needDate(String text) {
        LocalDate d = parseDate(text);
        if (d == null) {
            throw new IllegalStateException("bad date " + text);
        }
        return d;
    }

    // ---- look-ups used by the server ----

    static int dayIndex(String code) {
        for (int i = 0; i < DAY_CODES.length; i++) {
            if (DAY_CODES[i].equalsIgnoreCase(code)) {
                return i;
            }
        }
        return -1;
    }

    /** dd-MM-yyyy (leading zeros optional), or null. */
    static LocalDate parseDate(String text) {
        try {
            return LocalDate.parse(text.trim(), DATE_IN);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** "HH:mm" to minutes of the day. */
    static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        if (p.length != 2) {
            throw new IllegalStateException("bad time " + hhmm);
        }
        int h = Integer.parseInt(p[0]);
        int m = Integer.parseInt(p[1]);
        if (h < 0 || h > 23 || m < 0 || m > 59) {
            throw new IllegalStateException("bad time " + hhmm);
        }
        return h * 60 + m;
    }

    /** Minutes as "HH:mm"; hours are not wrapped, so a duration of 40 hours reads "40:05". */
    static String hhmm(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Minutes of the day (wrapped) as a clock time "HH:mm". */
    static String clock(int minutes) {
        return hhmm(((minutes % 1440) + 1440) % 1440);
    }

    Station stationByCode(String code) {
        String c = code.trim();
        for (Station s : stations) {
            if (s.code.equalsIgnoreCase(c)) {
                return s;
            }
        }
        return null;
    }

    /** A station by its code, or else by its full name, any case. */
    Station station(String codeOrName) {
        Station s = stationByCode(codeOrName);
        if (s != null) {
            return s;
        }
        String n = codeOrName.trim();
        for (Station st : stations) {
            if (st.name.equalsIgnoreCase(n)) {
                return st;
            }
        }
        return null;
    }

    /** Stations whose name holds the text, any case, in the order of the data. */
    List<Station> stationsNamed(String text) {
        List<Station> out = new ArrayList<Station>();
        String t = text.trim().toUpperCase(Locale.ROOT);
        if (t.isEmpty()) {
            return out;
        }
        for (Station s : stations) {
            if (s.name.toUpperCase(Locale.ROOT).contains(t)) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * The train with that number; or else the first whose name starts with the text; or else the
     * first whose name holds it; or else the first whose word initials start with it ("TN" finds
     * TAMIL NADU EXPRESS). Any case. Null when none.
     */
    Train train(String query) {
        String q = query.trim().toUpperCase(Locale.ROOT);
        if (q.isEmpty()) {
            return null;
        }
        for (Train t : trains) {
            if (t.number.equals(q)) {
                return t;
            }
        }
        for (Train t : trains) {
            if (t.name.toUpperCase(Locale.ROOT).startsWith(q)) {
                return t;
            }
        }
        for (Train t : trains) {
            if (t.name.toUpperCase(Locale.ROOT).contains(q)) {
                return t;
            }
        }
        if (q.length() >= 2 && q.matches("[A-Z]+")) {
            for (Train t : trains) {
                if (initials(t.name).startsWith(q)) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (String w : name.toUpperCase(Locale.ROOT).split("[^A-Z0-9]+")) {
            if (!w.isEmpty()) {
                sb.append(w.charAt(0));
            }
        }
        return sb.toString();
    }

    Booking booking(String pnr) {
        String p = pnr.trim();
        for (Booking b : bookings) {
            if (b.pnr.equals(p)) {
                return b;
            }
        }
        return null;
    }

    /** Passengers booked in that class on the run of the train that left its first stop on {@code start}. */
    int bookedPassengers(Train train, String classCode, LocalDate start) {
        int n = 0;
        for (Booking b : bookings) {
            if (b.train == train && b.classCode.equals(classCode) && b.trainStartDate().equals(start)) {
                n += b.passengers.size();
            }
        }
        return n;
    }

    /** The class code as spelt in the data, or null. */
    String classCode(String code) {
        for (String c : classes.keySet()) {
            if (c.equalsIgnoreCase(code.trim())) {
                return c;
            }
        }
        return null;
    }

    /** The quota code as spelt in the data, or null. */
    String quotaCode(String code) {
        for (String c : quotas.keySet()) {
            if (c.equalsIgnoreCase(code.trim())) {
                return c;
            }
        }
        return null;
    }
}
