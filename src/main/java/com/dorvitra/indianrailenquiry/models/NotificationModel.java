package com.dorvitra.indianrailenquiry.models;

/**
 * One saved notification: its date-time text and message. Not parsed from JSON.
 */
public class NotificationModel {
    String date;
    String notificationText;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }
}
