// Stand-in for the railway enquiry API: a small HTTP server on 127.0.0.1 for tests, answering the
// same paths with JSON worked out from railapi-data.json (see RailData) and from the request.
package com.dorvitra.indianrailenquiry.railapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Test server standing in for the railway enquiry web API. Start it with {@link #start()}, point
 * the client at {@link #baseUrl()} and call {@link #stop()} at the end.
 *
 * <p>Known paths answer HTTP 200 with {@code "response_code": 200} and the data, or
 * {@code "response_code": 404} and nothing else when the train, station or PNR is unknown or the
 * result is empty; station suggestions and seat availability, which the app reads without a check,
 * keep their list then, empty. Paths it does not know answer HTTP 404 with
 * {@code "response_code": 404}.
 */
public final class RailApiServer {

    // ---- fares: rupees per kilometre and reservation charge per class ----
    private static final double RATE_1A = 3.80;
    private static final double RATE_2A = 2.25;
    private static final double RATE_3A = 1.60;
    private static final double RATE_SL = 0.60;
    private static final double RATE_CC = 1.30;
    private static final double RATE_EC = 2.70;
    private static final double RATE_2S = 0.35;
    private static final double RESERVATION_1A = 60;
    private static final double RESERVATION_2A = 50;
    private static final double RESERVATION_3A = 40;
    private static final double RESERVATION_SL = 20;
    private static final double RESERVATION_CC = 40;
    private static final double RESERVATION_EC = 60;
    private static final double RESERVATION_2S = 15;
    /** Tatkal (TK) surcharge, as a share of the distance fare. */
    private static final double TATKAL_SURCHARGE = 0.30;
    /** Premium Tatkal (PT) surcharge, as a share of the distance fare. */
    private static final double PREMIUM_TATKAL_SURCHARGE = 0.60;
    /** Under this age the journey is free. */
    private static final int CHILD_FREE_BELOW = 5;
    /** Up to this age (from CHILD_FREE_BELOW) a child pays CHILD_SHARE of the fare. */
    private static final int CHILD_UP_TO = 11;
    private static final double CHILD_SHARE = 0.5;
    /** From this age a senior citizen pays SENIOR_SHARE of the fare. */
    private static final int SENIOR_FROM = 60;
    private static final double SENIOR_SHARE = 0.6;

    private static final Map<String, double[]> FARE_TABLE = new HashMap<String, double[]>();

    static {
        FARE_TABLE.put("1A", new double[]{RATE_1A, RESERVATION_1A});
        FARE_TABLE.put("2A", new double[]{RATE_2A, RESERVATION_2A});
        FARE_TABLE.put("3A", new double[]{RATE_3A, RESERVATION_3A});
        FARE_TABLE.put("SL", new double[]{RATE_SL, RESERVATION_SL});
        FARE_TABLE.put("CC", new double[]{RATE_CC, RESERVATION_CC});
        FARE_TABLE.put("EC", new double[]{RATE_EC, RESERVATION_EC});
        FARE_TABLE.put("2S", new double[]{RATE_2S, RESERVATION_2S});
    }

    /** Days of seat availability looked at: the date asked and the next five, those with a run. */
    private static final int AVAILABILITY_DAYS = 6;

    private static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ROOT);
    private static final DateTimeFormatter DMY_SHORT = DateTimeFormatter.ofPattern("d-M-yyyy", Locale.ROOT);

    private final RailData data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private RailApiServer(RailData data) throws IOException {
        this.data = data;
        // Port 0 lets the system pick a free port on the loopback address, so unlike the public
        // web API this server can be reached only from the same machine, and its address is known
        // only after start() through baseUrl() or port().
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "railapi-stub");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Loads the data and starts serving on 127.0.0.1 at a free port. */
    public static RailApiServer start() {
        try {
            RailApiServer s = new RailApiServer(RailData.load());
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/"; the paths go below it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server until the process is killed, for trying it by hand. */
    public static void main(String[] args) throws InterruptedException {
        RailApiServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        int http = 200;
        JsonObject body;
        try {
            body = answer(segments(exchange.getRequestURI().getRawPath()));
            if (body == null) {
                http = 404;
                body = notFound();
            }
        } catch (RuntimeException e) {
            http = 500;
            body = new JsonObject();
            body.addProperty("response_code", 500);
            body.addProperty("error", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(http, head ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        try {
            if (!head) {
                out.write(bytes);
            }
        } finally {
            out.close();
        }
    }

    /** Decoded path segments, with the trailing "apikey/{key}" dropped. */
    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<String>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                try {
                    out.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    out.add(s);
                }
            }
        }
        int size = out.size();
        if (size >= 2 && out.get(size - 2).equalsIgnoreCase("apikey")) {
            return new ArrayList<String>(out.subList(0, size - 2));
        }
        return out;
    }

    /** The JSON for a request, or null when the path is not one of the API's. */
    private JsonObject answer(List<String> seg) {
        if (seg.isEmpty() || seg.size() % 2 == 0) {
            return null;
        }
        Map<String, String> p = new HashMap<String, String>();
        for (int i = 1; i < seg.size(); i += 2) {
            p.put(seg.get(i).toLowerCase(Locale.ROOT), seg.get(i + 1));
        }
        String endpoint = seg.get(0).toLowerCase(Locale.ROOT);
        if (endpoint.equals("suggest-station") && has(p, "name")) {
            JsonObject o = stations(data.stationsNamed(p.get("name")));
            if (!o.has("stations")) {
                o.add("stations", new JsonArray());
            }
            return o;
        } else if (endpoint.equals("name-to-code") && has(p, "station")) {
            return stations(data.stationsNamed(p.get("station")));
        } else if (endpoint.equals("code-to-name") && has(p, "code")) {
            RailData.Station s = data.stationByCode(p.get("code"));
            return stations(s == null ? Collections.<RailData.Station>emptyList() : Collections.singletonList(s));
        } else if (endpoint.equals("name-number") && has(p, "train")) {
            return nameNumber(p.get("train"));
        } else if (endpoint.equals("route") && has(p, "train")) {
            return route(p.get("train"));
        } else if (endpoint.equals("fare") && has(p, "train", "source", "dest", "age", "pref", "quota", "date")) {
            return fare(p.get("train"), p.get("source"), p.get("dest"), p.get("age"), p.get("pref"), p.get("quota"), p.get("date"));
        } else if (endpoint.equals("check-seat") && has(p, "train", "source", "dest", "date", "class", "quota")) {
            return checkSeat(p.get("train"), p.get("source"), p.get("dest"), p.get("date"), p.get("class"), p.get("quota"));
        } else if (endpoint.equals("between") && has(p, "source", "dest", "date")) {
            return between(p.get("source"), p.get("dest"), p.get("date"));
        } else if (endpoint.equals("live") && has(p, "train", "date")) {
            return live(p.get("train"), p.get("date"));
        } else if (endpoint.equals("arrivals") && has(p, "station", "hours")) {
            return arrivals(p.get("station"), p.get("hours"));
        } else if (endpoint.equals("pnr-status") && has(p, "pnr")) {
            return pnrStatus(p.get("pnr"));
        } else if (endpoint.equals("cancelled") && has(p, "date")) {
            return cancelled(p.get("date"));
        } else if (endpoint.equals("rescheduled") && has(p, "date")) {
            return rescheduled(p.get("date"));
        }
        return null;
    }

    private static boolean has(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (!p.containsKey(k)) {
                return false;
            }
        }
        return true;
    }

    // ---- answers ----

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("response_code", 200);
        return o;
    }

    private static JsonObject notFound() {
        JsonObject o = new JsonObject();
        o.addProperty("response_code", 404);
        return o;
    }

    private JsonObject stations(List<RailData.Station> list) {
        if (list.isEmpty()) {
            return notFound();
        }
        JsonArray arr = new JsonArray();
        for (RailData.Station s : list) {
            arr.add(station(s));
        }
        JsonObject o = ok();
        o.add("stations", arr);
        return o;
    }

    private JsonObject nameNumber(String query) {
        RailData.Train t = data.train(query);
        if (t == null) {
            return notFound();
        }
        JsonObject o = ok();
        o.add("train", trainFull(t));
        return o;
    }

    private JsonObject route(String query) {
        RailData.Train t = data.train(query);
        if (t == null) {
            return notFound();
        }
        JsonArray route = new JsonArray();
        for (int i = 0; i < t.stops.size(); i++) {
            RailData.Stop s = t.stops.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("no", i + 1);
            r.add("station", station(s.station));
            r.addProperty("scharr", s.arr < 0 ? "SOURCE" : RailData.clock(s.arr));
            r.addProperty("schdep", s.dep < 0 ? "DEST" : RailData.clock(s.dep));
            r.addProperty("halt", String.valueOf(s.halt()));
            r.addProperty("day", String.valueOf(s.day));
            r.addProperty("distance", String.valueOf(s.km));
            route.add(r);
        }
        JsonObject o = ok();
        o.add("train", trainFull(t));
        o.add("route", route);
        return o;
    }

    private JsonObject fare(String trainQ, String source, String dest, String ageText, String classQ, String quotaQ,
                            String dateText) {
        Leg leg = leg(trainQ, source, dest);
        String cls = data.classCode(classQ);
        String quota = data.quotaCode(quotaQ);
        Integer age = parseInt(ageText);
        if (leg == null || cls == null || quota == null || age == null || age < 0 || RailData.parseDate(dateText) == null
                || !leg.train.seats.containsKey(cls) || !FARE_TABLE.containsKey(cls)) {
            return notFound();
        }
        int km = leg.train.stops.get(leg.to).km - leg.train.stops.get(leg.from).km;
        double[] rate = FARE_TABLE.get(cls);
        double base = km * rate[0];
        double surcharge = quota.equals("TK") ? base * TATKAL_SURCHARGE
                : quota.equals("PT") ? base * PREMIUM_TATKAL_SURCHARGE : 0;
        double total = base + surcharge + rate[1];
        if (age < CHILD_FREE_BELOW) {
            total = 0;
        } else if (age <= CHILD_UP_TO) {
            total *= CHILD_SHARE;
        } else if (age >= SENIOR_FROM) {
            total *= SENIOR_SHARE;
        }
        JsonObject o = ok();
        o.addProperty("fare", Math.round(total));
        addJourney(o, leg, cls, quota);
        return o;
    }

    private JsonObject checkSeat(String trainQ, String source, String dest, String dateText, String classQ,
                                 String quotaQ) {
        Leg leg = leg(trainQ, source, dest);
        String cls = data.classCode(classQ);
        String quota = data.quotaCode(quotaQ);
        LocalDate date = RailData.parseDate(dateText);
        if (leg == null || cls == null || quota == null || date == null || !leg.train.seats.containsKey(cls)) {
            return notFound();
        }
        int seats = leg.train.seats.get(cls);
        JsonArray availability = new JsonArray();
        for (int i = 0; i < AVAILABILITY_DAYS; i++) {
            LocalDate d = date.plusDays(i);
            if (!leg.train.runsAt(leg.from, d)) {
                continue;
            }
            int free = seats - data.bookedPassengers(leg.train, cls, leg.train.start(leg.from, d));
            JsonObject a = new JsonObject();
            a.addProperty("date", d.format(DMY_SHORT));
            a.addProperty("status", free > 0
                    ? String.format(Locale.ROOT, "AVAILABLE-%04d", free)
                    : "GNWL" + (-free) + "/WL" + (-free));
            availability.add(a);
        }
        JsonObject o = ok();
        o.add("availability", availability);
        addJourney(o, leg, cls, quota);
        return o;
    }

    private JsonObject between(String source, String dest, String dateText) {
        RailData.Station from = data.station(source);
        RailData.Station to = data.station(dest);
        LocalDate date = RailData.parseDate(dateText);
        if (from == null || to == null || date == null) {
            return notFound();
        }
        JsonArray trains = new JsonArray();
        for (RailData.Train t : data.trains) {
            int i = t.indexOf(from);
            int j = t.indexOf(to);
            if (i < 0 || j <= i || !t.runsAt(i, date)) {
                continue;
            }
            RailData.Stop a = t.stops.get(i);
            RailData.Stop b = t.stops.get(j);
            JsonObject o = new JsonObject();
            o.addProperty("number", t.number);
            o.addProperty("name", t.name);
            o.add("from_station", station(from));
            o.add("to_station", station(to));
            o.addProperty("src_departure_time", RailData.clock(a.dep));
            o.addProperty("dest_arrival_time", RailData.clock(b.arr));
            o.addProperty("travel_time", RailData.hhmm(b.arrAbs() - a.depAbs()));
            o.add("days", days(t));
            o.add("classes", classes(t));
            trains.add(o);
        }
        if (trains.size() == 0) {
            return notFound();
        }
        JsonObject o = ok();
        o.addProperty("total", trains.size());
        o.add("trains", trains);
        return o;
    }

    private JsonObject live(String trainQ, String dateText) {
        RailData.Train t = data.train(trainQ);
        LocalDate start = RailData.parseDate(dateText);
        if (t == null || start == null || !t.runsAt(0, start)) {
            return notFound();
        }
        LocalDateTime midnight = start.atStartOfDay();
        LocalDateTime now = now();
        int last = t.stops.size() - 1;
        int reached = -1;
        List<JsonObject> stops = new ArrayList<JsonObject>();
        for (int k = 0; k <= last; k++) {
            RailData.Stop s = t.stops.get(k);
            LocalDateTime schArr = midnight.plusMinutes(s.arrAbs());
            LocalDateTime actArr = schArr.plusMinutes(t.delay);
            LocalDateTime actDep = midnight.plusMinutes(s.depAbs() + t.delay);
            boolean arrived = !now.isBefore(actArr);
            boolean departed = k < last && !now.isBefore(actDep);
            if (arrived) {
                reached = k;
            }
            JsonObject o = new JsonObject();
            o.add("station", station(s.station));
            o.addProperty("scharr", k == 0 ? "SOURCE" : RailData.clock(s.arr));
            o.addProperty("schdep", k == last ? "DEST" : RailData.clock(s.dep));
            o.addProperty("actarr", k == 0 ? "SOURCE" : RailData.clock(s.arr + t.delay));
            o.addProperty("actdep", k == last ? "DEST" : RailData.clock(s.dep + t.delay));
            o.addProperty("has_arrived", arrived);
            o.addProperty("has_departed", departed);
            o.addProperty("status", t.delay + " mins late");
            o.addProperty("latemin", t.delay);
            o.addProperty("day", s.day);
            o.addProperty("distance", s.km);
            o.addProperty("scharr_date", schArr.toLocalDate().format(DMY));
            o.addProperty("actarr_date", actArr.toLocalDate().format(DMY));
            stops.add(o);
        }
        String position;
        int current = Math.max(reached, 0);
        RailData.Station at = t.stops.get(current).station;
        String where = at.name + " (" + at.code + "), " + t.delay + " mins late";
        if (reached < 0) {
            position = "Train has not started yet";
        } else if (reached == last) {
            position = "Train has reached destination " + where;
        } else if (stops.get(reached).get("has_departed").getAsBoolean()) {
            position = "Train has departed from " + where;
        } else {
            position = "Train has arrived at " + where;
        }
        JsonObject cur = new JsonObject();
        JsonObject src = stops.get(current);
        cur.add("station_", src.get("station"));
        for (String key : new String[]{"scharr", "schdep", "actarr", "actdep", "has_arrived", "has_departed",
                "status", "latemin", "day", "distance"}) {
            cur.add(key, src.get(key));
        }
        cur.addProperty("no", current + 1);
        cur.add("scharr_date", src.get("scharr_date"));
        cur.add("actarr_date", src.get("actarr_date"));
        JsonArray route = new JsonArray();
        for (JsonObject s : stops) {
            route.add(s);
        }
        JsonObject o = ok();
        o.add("train", trainBrief(t));
        o.addProperty("position", position);
        o.add("current_station", cur);
        o.add("route", route);
        return o;
    }

    private JsonObject arrivals(String stationQ, String hoursText) {
        RailData.Station st = data.station(stationQ);
        Integer hours = parseInt(hoursText);
        if (st == null || hours == null || hours <= 0) {
            return notFound();
        }
        LocalDateTime now = now();
        int nowMin = now.getHour() * 60 + now.getMinute();
        List<Map.Entry<Integer, JsonObject>> found = new ArrayList<Map.Entry<Integer, JsonObject>>();
        for (RailData.Train t : data.trains) {
            int k = t.indexOf(st);
            if (k < 0) {
                continue;
            }
            RailData.Stop s = t.stops.get(k);
            int at = s.arr < 0 ? s.dep : s.arr;
            if (hours < 24) {
                int ahead = ((at - nowMin) % 1440 + 1440) % 1440;
                LocalDate dateThere = at >= nowMin ? now.toLocalDate() : now.toLocalDate().plusDays(1);
                if (ahead > hours * 60 || !t.runsAt(k, dateThere)) {
                    continue;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("number", t.number);
            o.addProperty("name", t.name);
            o.addProperty("scharr", s.arr < 0 ? "SOURCE" : RailData.clock(s.arr));
            o.addProperty("schdep", s.dep < 0 ? "DEST" : RailData.clock(s.dep));
            o.addProperty("delayarr", t.delay == 0 ? "RIGHT TIME" : RailData.hhmm(t.delay));
            found.add(new AbstractMap.SimpleEntry<Integer, JsonObject>(at, o));
        }
        if (found.isEmpty()) {
            return notFound();
        }
        // By scheduled time at the station, so the order does not depend on the hour asked.
        Collections.sort(found, new Comparator<Map.Entry<Integer, JsonObject>>() {
            @Override
            public int compare(Map.Entry<Integer, JsonObject> a, Map.Entry<Integer, JsonObject> b) {
                return a.getKey() - b.getKey();
            }
        });
        JsonArray trains = new JsonArray();
        for (Map.Entry<Integer, JsonObject> e : found) {
            trains.add(e.getValue());
        }
        JsonObject o = ok();
        o.add("station", station(st));
        o.addProperty("total", trains.size());
        o.add("trains", trains);
        return o;
    }

    private JsonObject pnrStatus(String pnr) {
        RailData.Booking b = data.booking(pnr);
        if (b == null) {
            return notFound();
        }
        JsonObject o = ok();
        o.addProperty("pnr", b.pnr);
        o.addProperty("doj", b.date.format(DMY));
        o.addProperty("chart_prepared", b.chartPrepared);
        o.addProperty("total_passengers", b.passengers.size());
        o.add("train", trainBrief(b.train));
        o.add("from_station", station(b.from));
        o.add("to_station", station(b.to));
        o.add("boarding_point", station(b.boarding));
        o.add("reservation_upto", station(b.to));
        o.add("journey_class", journeyClass(b.classCode));
        LocalDate start = b.trainStartDate();
        JsonObject sd = new JsonObject();
        sd.addProperty("day", start.getDayOfMonth());
        sd.addProperty("month", start.getMonthValue());
        sd.addProperty("year", start.getYear());
        o.add("train_start_date", sd);
        JsonArray passengers = new JsonArray();
        for (int i = 0; i < b.passengers.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("no", i + 1);
            p.addProperty("booking_status", b.passengers.get(i).bookingStatus);
            p.addProperty("current_status", b.passengers.get(i).currentStatus);
            passengers.add(p);
        }
        o.add("passengers", passengers);
        return o;
    }

    private JsonObject cancelled(String dateText) {
        LocalDate date = RailData.parseDate(dateText);
        JsonArray trains = new JsonArray();
        for (RailData.Cancellation c : data.cancellations) {
            if (c.date.equals(date)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", c.train.name);
                o.addProperty("number", c.train.number);
                o.addProperty("type", c.type);
                o.addProperty("start_time", RailData.clock(c.train.first().dep));
                o.add("source", station(c.from));
                o.add("dest", station(c.to));
                trains.add(o);
            }
        }
        if (trains.size() == 0) {
            return notFound();
        }
        JsonObject o = ok();
        o.add("trains", trains);
        return o;
    }

    private JsonObject rescheduled(String dateText) {
        LocalDate date = RailData.parseDate(dateText);
        JsonArray trains = new JsonArray();
        for (RailData.Rescheduling r : data.reschedulings) {
            if (r.date.equals(date)) {
                LocalDateTime when = r.date.atStartOfDay().plusMinutes(r.train.first().dep + r.lateMin);
                JsonObject o = new JsonObject();
                o.addProperty("number", r.train.number);
                o.addProperty("name", r.train.name);
                o.add("from_station", station(r.train.first().station));
                o.add("to_station", station(r.train.last().station));
                o.addProperty("rescheduled_date", when.toLocalDate().format(DMY));
                o.addProperty("rescheduled_time", RailData.clock(when.getHour() * 60 + when.getMinute()));
                o.addProperty("time_diff", RailData.hhmm(r.lateMin));
                trains.add(o);
            }
        }
        if (trains.size() == 0) {
            return notFound();
        }
        JsonObject o = ok();
        o.add("trains", trains);
        return o;
    }

    // ---- pieces ----

    /** A train with the stop indexes of a source before a destination. */
    private static final class Leg {
        final RailData.Train train;
        final int from;
        final int to;

        Leg(RailData.Train train, int from, int to) {
            this.train = train;
            this.from = from;
            this.to = to;
        }
    }

    private Leg leg(String trainQ, String source, String dest) {
        RailData.Train t = data.train(trainQ);
        RailData.Station a = data.station(source);
        RailData.Station b = data.station(dest);
        if (t == null || a == null || b == null) {
            return null;
        }
        int i = t.indexOf(a);
        int j = t.indexOf(b);
        return i < 0 || j <= i ? null : new Leg(t, i, j);
    }

    private void addJourney(JsonObject o, Leg leg, String cls, String quota) {
        o.add("train", trainBrief(leg.train));
        o.add("from_station", station(leg.train.stops.get(leg.from).station));
        o.add("to_station", station(leg.train.stops.get(leg.to).station));
        o.add("journey_class", journeyClass(cls));
        JsonObject q = new JsonObject();
        q.addProperty("code", quota);
        q.addProperty("name", data.quotas.get(quota));
        o.add("quota", q);
    }

    private static JsonObject station(RailData.Station s) {
        JsonObject o = new JsonObject();
        o.addProperty("name", s.name);
        o.addProperty("code", s.code);
        o.addProperty("lat", s.lat);
        o.addProperty("lng", s.lng);
        return o;
    }

    private static JsonObject trainBrief(RailData.Train t) {
        JsonObject o = new JsonObject();
        o.addProperty("number", t.number);
        o.addProperty("name", t.name);
        return o;
    }

    private JsonObject trainFull(RailData.Train t) {
        JsonObject o = trainBrief(t);
        o.add("days", days(t));
        o.add("classes", classes(t));
        return o;
    }

    private static JsonArray days(RailData.Train t) {
        JsonArray arr = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("day_code", RailData.DAY_CODES[i]);
            d.addProperty("runs", t.days[i] ? "Y" : "N");
            arr.add(d);
        }
        return arr;
    }

    /** Every class of the data, marked Y where the train has it. */
    private JsonArray classes(RailData.Train t) {
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, String> e : data.classes.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("code", e.getKey());
            c.addProperty("name", e.getValue());
            c.addProperty("available", t.seats.containsKey(e.getKey()) ? "Y" : "N");
            arr.add(c);
        }
        return arr;
    }

    private JsonObject journeyClass(String cls) {
        JsonObject o = new JsonObject();
        o.addProperty("code", cls);
        o.addProperty("name", data.classes.get(cls));
        return o;
    }

    private static Integer parseInt(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDateTime now() {
        return Instant.ofEpochMilli(System.currentTimeMillis()).atZone(IST).toLocalDateTime();
    }
}
