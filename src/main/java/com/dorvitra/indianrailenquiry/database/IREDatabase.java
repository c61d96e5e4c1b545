/*
 * Keeps the rail app's offline data in one SQLite database: station codes, notifications, saved
 * journeys with their seats and coaches, and train routes with their classes and running days.
 * Most add methods build ContentValues from a model, run an update keyed on that record's
 * identifying columns, and insert only when the update changed no row, so repeated saves refresh a
 * row instead of copying it. Each get method runs one query, maps every cursor row into a new
 * model and returns the list, empty when nothing matches. Most methods open the database through
 * the helper and close it before returning, so no connection is kept between calls.
 */
package com.dorvitra.indianrailenquiry.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorvitra.indianrailenquiry.models.JourneyDetailsModel;
import com.dorvitra.indianrailenquiry.models.JourneySeatCoachModel;
import com.dorvitra.indianrailenquiry.models.NotificationModel;
import com.dorvitra.indianrailenquiry.models.StationList;
import com.dorvitra.indianrailenquiry.models.TrainRouteClassModel;
import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;
import com.dorvitra.indianrailenquiry.models.TrainRunningDaysModel;

import java.util.ArrayList;
import java.util.List;

public class IREDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored and the new
     * version the next time the database is opened.
     */
    public static final int DATABASE_VERSION = 3;

    // Database Name
    public static final String DATABASE_NAME = "railAppDatabase";

    // Table Names
    public static final String TABLE_STATION_DETAILS = "stationDetailsTable";
    public static final String TABLE_JOURNEY_DETAILS = "journeyDetailsTable";
    public static final String TABLE_JOURNEY_SEAT_COACH_DETAILS = "journeySeatCoachDetails";
    public static final String TABLE_NOTIFICATION = "notificationTable";
    public static final String TABLE_TRAIN_ROUTE_DETAILS = "trainRouteTable";
    public static final String TABLE_TRAIN_AVAILABLE_CLASSES = "trainAvailableClasses";
    public static final String TABLE_TRAIN_ROUTE_DAYS = "trainRouteDays";

    // Stations Table Columns
    public static final String KEY_ID = "id";
    public static final String KEY_STATION_NAME = "station_name";
    public static final String KEY_STATION_CODE = "station_code";
    public static final String KEY_IS_ACTIVE = "is_active";

    // Notification Table Columns
    public static final String KEY_NOTIFICATION_DATE_TIME = "date_time";
    public static final String KEY_NOTIFICATION_TEXT = "notification_text";

    // Journey Table Columns
    public static final String KEY_PNR_NUMBER = "pnr";
    public static final String KEY_TRAIN_NUMBER = "train_no";
    public static final String KEY_DOJ = "doj";
    public static final String KEY_DEPART_TIME = "depart_time";
    public static final String KEY_JOURNEY_CLASS = "class";
    public static final String KEY_TRAIN_NAME = "trainName";
    public static final String KEY_SOURCE_DESTINATION = "source_dest";
    public static final String KEY_FARE = "fare";
    public static final String KEY_SEAT_COACH = "seat_coach";
    public static final String KEY_PASSANGER_NAME = "name";

    // seat coach column
    public static final String KEY_SEAT_NUMBER = "seat_number";
    public static final String KEY_COACH_NUMBER = "coach_number";

    // Train route column
    public static final String KEY_SCHEDULE_ARRIVAL = "schArr";
    public static final String KEY_SCHEDULE_DEPARTURE = "schDepart";
    public static final String KEY_HALT ="halt";
    public static final String KEY_DAY ="day";
    public static final String KEY_LATITUDE ="lat";
    public static final String KEY_LONGITUDE = "lng";
    /**
     * Holds the stop's position within a train's route; like every column except id it is declared
     * TEXT, so any comparison on it in SQL is by text.
     */
    public static final String KEY_STATION_POSITION = "NUMBER";
    public static final String KEY_DISTANCE = "distance";

    public static final String KEY_TRAIN_CLASS_NAME = "className";
    public static final String KEY_TRAIN_CLASS_CODE = "classCode";

    public static final String KEY_DAY_CODE = "dayCode";

    private Context context;

    // Table Create Statements
    final String CREATE_TABLE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NOTIFICATION_DATE_TIME+" TEXT,"+KEY_NOTIFICATION_TEXT+" TEXT"+")";
    /**
     * Every table gets an INTEGER PRIMARY KEY id that SQLite assigns on insert, since no add
     * method puts an id; IF NOT EXISTS lets onUpgrade run the same statements again without
     * failing on tables already present.
     */
    final String CREATE_TABLE_STATION_DETAILS = "CREATE TABLE IF NOT EXISTS " + TABLE_STATION_DETAILS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_STATION_NAME+" TEXT,"+KEY_IS_ACTIVE+" TEXT,"+KEY_STATION_CODE+" TEXT"+")";
    /**
     * The seat_coach column keeps the model's seat string as one value, while the per-seat rows
     * for the same journey go to the seat coach table and are joined to it only by matching pnr
     * text.
     */
    final String CREATE_TABLE_JOURNEY_DETAILS = "CREATE TABLE IF NOT EXISTS " + TABLE_JOURNEY_DETAILS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_PNR_NUMBER+" TEXT,"+KEY_TRAIN_NUMBER+" TEXT,"+KEY_DOJ+" TEXT,"+KEY_JOURNEY_CLASS+" TEXT,"+
            KEY_SOURCE_DESTINATION+" TEXT,"+KEY_DEPART_TIME+" TEXT,"+KEY_PASSANGER_NAME+" TEXT,"+KEY_FARE+" TEXT,"+KEY_SEAT_COACH+" TEXT,"+KEY_IS_ACTIVE+" TEXT"+")";
    final String CREATE_TABLE_SEAT_COACH_DETAILS = "CREATE TABLE IF NOT EXISTS " + TABLE_JOURNEY_SEAT_COACH_DETAILS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_JOURNEY_CLASS+" TEXT,"+KEY_SEAT_NUMBER+" TEXT,"+KEY_COACH_NUMBER+" TEXT,"+KEY_PNR_NUMBER+" TEXT"+")";

    /**
     * addTrainRouteDetails treats station code plus train number as the key, so this table ends up
     * with one row per stop of each saved train.
     */
    final String CREATE_TABLE_TRAIN_ROUTE_DETAILS = "CREATE TABLE IF NOT EXISTS " + TABLE_TRAIN_ROUTE_DETAILS + " (" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_SCHEDULE_ARRIVAL+" TEXT,"+KEY_SCHEDULE_DEPARTURE+" TEXT,"+KEY_HALT
            +" TEXT,"+KEY_DAY+" TEXT,"+KEY_STATION_NAME+" TEXT,"+KEY_STATION_CODE+" TEXT,"+KEY_LATITUDE+" TEXT,"+KEY_LONGITUDE+" TEXT,"+KEY_STATION_POSITION+" TEXT,"+KEY_TRAIN_NUMBER+" TEXT,"
            +KEY_TRAIN_NAME+" TEXT,"+KEY_DISTANCE+" TEXT"+")";

    final String CREATE_TABLE_TRAIN_CLASSES = "CREATE TABLE IF NOT EXISTS " + TABLE_TRAIN_AVAILABLE_CLASSES + " (" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TRAIN_CLASS_NAME+" TEXT,"
    +KEY_TRAIN_CLASS_CODE+" TEXT,"+KEY_TRAIN_NUMBER+" TEXT"+")";

    /**
     * Nothing here prevents two rows with the same day code and train number; addTrainRunningDays
     * inserts without checking.
     */
    final String CREATE_TABLE_TRAIN_ROUTE_DAYS = "CREATE TABLE IF NOT EXISTS " + TABLE_TRAIN_ROUTE_DAYS + " (" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_DAY_CODE+" TEXT,"+KEY_TRAIN_NUMBER+" TEXT"+")";

    /**
     * SQLiteOpenHelper opens lazily, so the database file is not created or upgraded until the
     * first getReadableDatabase or getWritableDatabase call.
     */
    public IREDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs only when the database file does not yet exist, and builds all seven tables at the
     * current version.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(CREATE_TABLE_NOTIFICATION);
        db.execSQL(CREATE_TABLE_STATION_DETAILS);
        db.execSQL(CREATE_TABLE_JOURNEY_DETAILS);
        db.execSQL(CREATE_TABLE_SEAT_COACH_DETAILS);

        db.execSQL(CREATE_TABLE_TRAIN_ROUTE_DETAILS);
        db.execSQL(CREATE_TABLE_TRAIN_CLASSES);
        db.execSQL(CREATE_TABLE_TRAIN_ROUTE_DAYS);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       // on upgrade create the train tables if missing, otherwise drop all tables and recreate them
        if(oldVersion < newVersion){
            db.execSQL(CREATE_TABLE_TRAIN_ROUTE_DETAILS);
            db.execSQL(CREATE_TABLE_TRAIN_CLASSES);
            db.execSQL(CREATE_TABLE_TRAIN_ROUTE_DAYS);
        }else {
            // Reached only when oldVersion is not below newVersion; it drops all seven tables,
            // losing every saved row, and onCreate then rebuilds them empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATION_DETAILS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_JOURNEY_DETAILS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_JOURNEY_SEAT_COACH_DETAILS);

            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRAIN_ROUTE_DETAILS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRAIN_AVAILABLE_CLASSES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRAIN_ROUTE_DAYS);
            onCreate(db);
        }
    }

    /**
     * Add notification data to notification table
     */
    public long addNotificationData(String dateTime, String notificationText) {

        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Null or empty text writes nothing and returns 0. Otherwise the update sets the same two
        // values it matches on, so it acts as an existence check: a count above 0 means an
        // identical notification is stored and 0 is returned; a count of 0 leads to an insert
        // whose result is the new row id, or -1 if SQLite rejects it.
        if (notificationText != null && !notificationText.equalsIgnoreCase("")) {
            values.put(KEY_NOTIFICATION_DATE_TIME, dateTime);
            values.put(KEY_NOTIFICATION_TEXT, notificationText);
            // The where clause names the columns as literal text, so renaming
            // KEY_NOTIFICATION_DATE_TIME or KEY_NOTIFICATION_TEXT needs this string changed too;
            // String.valueOf turns a null dateTime into the text "null".
            int value = db.update(TABLE_NOTIFICATION, values, "date_time=? AND notification_text=?", new String[]{String.valueOf(dateTime), notificationText});

            if (value == 0) {
                id = db.insert(TABLE_NOTIFICATION, null, values);
            } else {
                id = 0;
            }
        } else {
            id = 0;
        }
        return id;
    }

    /**
     * Add station details to database
     */
    public void addStationDetails(StationList stations){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_STATION_NAME, stations.getName());
        values.put(KEY_STATION_CODE, stations.getCode());
        values.put(KEY_IS_ACTIVE, "Y");

        // Station name is the key: saving a name already stored replaces its code and sets
        // is_active back to "Y", while a new name gets a fresh row. For example, saving one
        // station twice gives update count 0 then insert on the first call, and count 1 with no
        // insert on the second.
        int value = db.update(TABLE_STATION_DETAILS, values, "station_name=?", new String[]{stations.getName()});

        if (value == 0) {
            db.insert(TABLE_STATION_DETAILS, null, values);
        }
        db.close();
    }

    /**
     * inserting journey details to database
     */
    public void addJourneyDetails(JourneyDetailsModel journey){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_PNR_NUMBER, journey.getPnr());
        values.put(KEY_TRAIN_NUMBER, journey.getTrainNumber());
        values.put(KEY_DOJ, journey.getDoj());
        values.put(KEY_JOURNEY_CLASS, journey.getCoachClass());
        values.put(KEY_PASSANGER_NAME, journey.getTicketName());
        values.put(KEY_SOURCE_DESTINATION, journey.getSourceDestination());
        values.put(KEY_DEPART_TIME, journey.getDepartTime());
        values.put(KEY_FARE, journey.getFare());
        values.put(KEY_SEAT_COACH, journey.getPassengerSeatNumber());
        values.put(KEY_IS_ACTIVE, "Y");

        // The pnr is the key, so saving a journey again overwrites every column of the stored row
        // for that pnr; the log line is written only when a new row is inserted.
        int value = db.update(TABLE_JOURNEY_DETAILS, values, "pnr=?", new String[]{journey.getPnr()});

        if (value == 0) {
            db.insert(TABLE_JOURNEY_DETAILS, null, values);
            Log.wtf("db", "-------------data added journey table");
        }

        db.close();
    }

    /**
     * insert journey coach seat details in database
     */
    public void addCoachSeatDetails(JourneySeatCoachModel seatCoachModel){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_SEAT_NUMBER, seatCoachModel.getSeatNumber());
        values.put(KEY_COACH_NUMBER, seatCoachModel.getCoachNumber());
        values.put(KEY_JOURNEY_CLASS, seatCoachModel.getJourneyClass());
        values.put(KEY_PNR_NUMBER,seatCoachModel.getPnrNumber());

        // Pnr, seat and coach together form the key, so one pnr can hold several rows, one per
        // distinct seat and coach pair, and resaving the same seat only refreshes its class.
        int value = db.update(TABLE_JOURNEY_SEAT_COACH_DETAILS, values, "pnr=? and seat_number=? and coach_number=?",
                new String[]{seatCoachModel.getPnrNumber(),seatCoachModel.getSeatNumber(),seatCoachModel.getCoachNumber()});

        if (value == 0) {
            db.insert(TABLE_JOURNEY_SEAT_COACH_DETAILS, null, values);
            Log.wtf("db", "-------------seat coach data added");
        }

        db.close();

    }

    /**
     * insert train route details into route table
     */
    public void addTrainRouteDetails(TrainRouteSaveModel routeSaveModel){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_SCHEDULE_ARRIVAL, routeSaveModel.getScheduleArrival());
        values.put(KEY_SCHEDULE_DEPARTURE, routeSaveModel.getScheduleDeparture());
        values.put(KEY_HALT, routeSaveModel.getHalt());
        values.put(KEY_DAY, routeSaveModel.getDay());
        values.put(KEY_STATION_NAME, routeSaveModel.getStationName());
        values.put(KEY_STATION_CODE, routeSaveModel.getStationCode());
        values.put(KEY_LATITUDE, routeSaveModel.getLatitude());
        values.put(KEY_LONGITUDE, routeSaveModel.getLongitude());
        values.put(KEY_STATION_POSITION, routeSaveModel.getStationPosition());
        values.put(KEY_DISTANCE, routeSaveModel.getDistance());
        values.put(KEY_TRAIN_NAME, routeSaveModel.getTrainName());
        values.put(KEY_TRAIN_NUMBER, routeSaveModel.getTrainNumber());

        // Station code and train number form the key; a second stop of the same train with the
        // same station code overwrites the first row instead of adding another.
        int value = db.update(TABLE_TRAIN_ROUTE_DETAILS, values, "station_code=? and train_no=?"
                ,new String[]{routeSaveModel.getStationCode(),routeSaveModel.getTrainNumber()});

        if (value == 0){
            db.insert(TABLE_TRAIN_ROUTE_DETAILS, null, values);
        }

        db.close();
    }

    /**
     * this method stores the running days of train in database
     */
    public void addTrainRunningDays(TrainRunningDaysModel daysModel){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_DAY_CODE, daysModel.getDayCode());
        values.put(KEY_TRAIN_NUMBER, daysModel.getTrainNumber());

        // No update is tried first, so every call adds a row; saving the same day code for a train
        // twice leaves two rows, and getTrainRunningDays returns both.
        db.insert(TABLE_TRAIN_ROUTE_DAYS, null, values);

        db.close();
    }

    /**
     * this method stores the available classes of the train
     */
    public void addTrainAvailableClasses(TrainRouteClassModel classModel){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_TRAIN_CLASS_NAME,classModel.getTrainClassName());
        values.put(KEY_TRAIN_CLASS_CODE, classModel.getTrainClassCode());
        values.put(KEY_TRAIN_NUMBER, classModel.getTrainNumber());

        // Class code and train number form the key, so each class appears once per train and
        // resaving it only refreshes the class name.
        int value = db.update(TABLE_TRAIN_AVAILABLE_CLASSES, values, "classCode=? and train_no=?",
                new String[]{classModel.getTrainClassCode(),classModel.getTrainNumber()});

        if (value == 0){
            db.insert(TABLE_TRAIN_AVAILABLE_CLASSES, null, values);
        }
        db.close();
    }

    /**
     * get station code for particular station name
     */
    public List<StationList> getStationDetails(String stationName) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<StationList> stationNameList = new ArrayList<>();
        Cursor cursor;

        String selectQuery = "SELECT * from " + TABLE_STATION_DETAILS + " WHERE station_name = ?";
        // String.valueOf turns a null stationName into the text "null", so a null argument
        // searches for a station literally named that and normally yields an empty list.
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(stationName)});

        if (cursor.moveToFirst()) {
            do {
                StationList stationsList = new StationList();

                // Only the code is copied into each StationList; its name is left unset even
                // though the row holds it.
                stationsList.setCode(cursor.getString(cursor.getColumnIndex(KEY_STATION_CODE)));

                stationNameList.add(stationsList);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return stationNameList;
    }

    /**
     * return list of all notification in notification table
     */
    public List<NotificationModel> getAllNotification() {

        List<NotificationModel> list = new ArrayList<>();

        // DISTINCT compares whole rows including the id, and with no ORDER BY the order of
        // notifications is whatever SQLite returns.
        String selectQuery = "select DISTINCT * from " + TABLE_NOTIFICATION;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                NotificationModel message = new NotificationModel();

                message.setDate(cursor.getString(cursor.getColumnIndex(KEY_NOTIFICATION_DATE_TIME)));
                message.setNotificationText(cursor.getString(cursor.getColumnIndex(KEY_NOTIFICATION_TEXT)));

                list.add(message);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // return notification list
        return list;
    }

    /**
     *  this method return journey details: flag 0 returns all journeys, flag 1 the journey with the given pnr
     */
    public List<JourneyDetailsModel> getJourneyDetails(String pnr, int flag) {
        List<JourneyDetailsModel> journeyList = new ArrayList<>();

        String selectQuery = null;
        String[] selectionArgs = null;
        // Only flags 0 and 1 build a query; flag 1 binds the pnr as a parameter, while flag 0 has
        // no placeholder and passes null selection arguments.
        switch (flag){
            case 0:
                selectQuery = "Select * from "+ TABLE_JOURNEY_DETAILS;
                break;
            case 1:
                selectQuery = "Select * from "+TABLE_JOURNEY_DETAILS +" Where pnr =?";
                selectionArgs = new String[]{String.valueOf(pnr)};
                break;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                JourneyDetailsModel journey = new JourneyDetailsModel();

                journey.setPnr(cursor.getString(cursor.getColumnIndex(KEY_PNR_NUMBER)));
                journey.setTrainNumber(cursor.getString(cursor.getColumnIndex(KEY_TRAIN_NUMBER)));
                journey.setDoj(cursor.getString(cursor.getColumnIndex(KEY_DOJ)));
                journey.setDepartTime(cursor.getString(cursor.getColumnIndex(KEY_DEPART_TIME)));
                journey.setFare(cursor.getString(cursor.getColumnIndex(KEY_FARE)));
                journey.setSourceDestination(cursor.getString(cursor.getColumnIndex(KEY_SOURCE_DESTINATION)));
                journey.setCoachClass(cursor.getString(cursor.getColumnIndex(KEY_JOURNEY_CLASS)));
                journey.setTicketName(cursor.getString(cursor.getColumnIndex(KEY_PASSANGER_NAME)));
                // The is_active column is not mapped onto the model.
                journey.setPassengerSeatNumber(cursor.getString(cursor.getColumnIndex(KEY_SEAT_COACH)));

                journeyList.add(journey);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return journeyList;
    }

    /**
     * return all seat and coach details of particular journey
     */
    public List<JourneySeatCoachModel> getSeachCoachDetails(int flag, String pnrNumber){
        List<JourneySeatCoachModel> seatDetailsList = new ArrayList<>();

        String query = "";
        String[] selectionArgs = null;
        // Only flag 0 builds a query; it selects all seat rows for the pnr, and the returned
        // models carry no pnr since it is not read back.
        switch (flag){
            case 0:
                query = "Select DISTINCT * from "+TABLE_JOURNEY_SEAT_COACH_DETAILS +" Where pnr =?";
                selectionArgs = new String[]{String.valueOf(pnrNumber)};
                break;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                JourneySeatCoachModel coachModel = new JourneySeatCoachModel();

                coachModel.setSeatNumber(cursor.getString(cursor.getColumnIndex(KEY_SEAT_NUMBER)));
                coachModel.setCoachNumber(cursor.getString(cursor.getColumnIndex(KEY_COACH_NUMBER)));
                coachModel.setJourneyClass(cursor.getString(cursor.getColumnIndex(KEY_JOURNEY_CLASS)));

                seatDetailsList.add(coachModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return seatDetailsList;
    }

    /**
     * this method return the list of TrainRouteSaveModel object according to request parameters:
     * flag 0 returns one row per train, flag 1 the route of the given train
     */
    public List<TrainRouteSaveModel> getTrainRoutes(int flag, String trainNo) {
        List<TrainRouteSaveModel> routes = new ArrayList<>();
        String query = "";
        String[] selectionArgs = null;

        switch (flag){
            case 0:
                // With GROUP BY train_no and bare columns, SQLite returns one row per train and
                // fills the other columns from one of that train's stops, so only the train fields
                // are meaningful for listing saved trains.
                query = "Select DISTINCT * from "+TABLE_TRAIN_ROUTE_DETAILS +" Group By train_no";
                break;
            case 1:
                // With no ORDER BY the stops come back in storage order; sorting on the station
                // position column in SQL would compare text, placing "10" before "9".
                query = "Select * from "+TABLE_TRAIN_ROUTE_DETAILS+" Where train_no=?";
                selectionArgs = new String[]{String.valueOf(trainNo)};
                break;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                TrainRouteSaveModel routeModel = new TrainRouteSaveModel();
                routeModel.setScheduleArrival(cursor.getString(cursor.getColumnIndex(KEY_SCHEDULE_ARRIVAL)));
                routeModel.setScheduleDeparture(cursor.getString(cursor.getColumnIndex(KEY_SCHEDULE_DEPARTURE)));
                routeModel.setHalt(cursor.getString(cursor.getColumnIndex(KEY_HALT)));
                routeModel.setDay(cursor.getString(cursor.getColumnIndex(KEY_DAY)));
                routeModel.setStationName(cursor.getString(cursor.getColumnIndex(KEY_STATION_NAME)));
                routeModel.setStationCode(cursor.getString(cursor.getColumnIndex(KEY_STATION_CODE)));
                routeModel.setLatitude(cursor.getString(cursor.getColumnIndex(KEY_LATITUDE)));
                routeModel.setLongitude(cursor.getString(cursor.getColumnIndex(KEY_LONGITUDE)));
                routeModel.setStationPosition(cursor.getString(cursor.getColumnIndex(KEY_STATION_POSITION)));
                routeModel.setDistance(cursor.getString(cursor.getColumnIndex(KEY_DISTANCE)));
                routeModel.setTrainName(cursor.getString(cursor.getColumnIndex(KEY_TRAIN_NAME)));
                routeModel.setTrainNumber(cursor.getString(cursor.getColumnIndex(KEY_TRAIN_NUMBER)));

                routes.add(routeModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return routes;
    }

    /**
     * get the list of available classes in a particular train
     */
    public List<TrainRouteClassModel> getTrainAvailableClasses(int flag, String trainNo) {
        List<TrainRouteClassModel> availableClasses = new ArrayList<>();
        String query = "";
        String[] selectionArgs = null;
        switch (flag){
            case 0:
                // Only flag 0 builds a query; it returns every class saved for the train, one row
                // per class code by the key used in addTrainAvailableClasses.
                query = "Select * from "+TABLE_TRAIN_AVAILABLE_CLASSES +" Where train_no=?";
                selectionArgs = new String[]{String.valueOf(trainNo)};
                break;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                TrainRouteClassModel classModel = new TrainRouteClassModel();
                classModel.setTrainClassName(cursor.getString(cursor.getColumnIndex(KEY_TRAIN_CLASS_NAME)));
                classModel.setTrainClassCode(cursor.getString(cursor.getColumnIndex(KEY_TRAIN_CLASS_CODE)));
                classModel.setTrainNumber(cursor.getString(cursor.getColumnIndex(KEY_TRAIN_NUMBER)));

                availableClasses.add(classModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return availableClasses;

    }

    /**
     * returns train running days putting flag and train number
     */
    public List<TrainRunningDaysModel> getTrainRunningDays(int flag, String trainNo){

        List<TrainRunningDaysModel> runningDayList = new ArrayList<>();
        String query = "";
        String[] selectionArgs = null;
        switch (flag){
            case 0:
                // Only flag 0 builds a query; it returns every stored day row for the train,
                // including repeated day codes if the same day was saved more than once.
                query = "Select * from "+TABLE_TRAIN_ROUTE_DAYS +" Where train_no =?";
                selectionArgs = new String[]{String.valueOf(trainNo)};
                break;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                TrainRunningDaysModel runningDaysModel = new TrainRunningDaysModel();
                runningDaysModel.setDayCode(cursor.getString(cursor.getColumnIndex(KEY_DAY_CODE)));
                runningDaysModel.setTrainNumber(cursor.getString(cursor.getColumnIndex(KEY_TRAIN_NUMBER)));

                runningDayList.add(runningDaysModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return runningDayList;
    }

    /**
     * clear all active station data from station details table
     */
    public void clearStationDetails(){

        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes only rows whose is_active is "Y"; addStationDetails always writes "Y", so every
        // station it stored is removed, and the other tables are untouched.
        db.execSQL("delete from " + TABLE_STATION_DETAILS + " where " + KEY_IS_ACTIVE + "='Y'");
        db.close();
    }

}
