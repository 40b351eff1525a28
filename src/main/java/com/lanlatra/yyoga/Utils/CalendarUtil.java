/*
 * Adds booked classes to the system calendar provider and removes them again. addCalendarEvent
 * gets a calendar id, either the first existing calendar or a local one created for the app. It
 * inserts the event, then adds an alert reminder linked by the id parsed from the returned URI.
 * deleteCalendarEvent removes events by exact title. The provider calls need the calendar
 * permissions to be granted.
 */
package com.lanlatra.yyoga.Utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import com.lanlatra.yyoga.event.CalenderEvent;

import java.util.TimeZone;

/**
 * Booked classes in the phone's calendar: an entry with a reminder, removed again by its title.
 */
public class CalendarUtil {
    private static final String ACCOUNT = "yyoga";

    public static void addCalendarEvent(Context context, CalenderEvent event, int reminderMinutes) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Resolved before the insert, which may create a calendar first.
        values.put(Events.CALENDAR_ID, calendarId(resolver));
        values.put(Events.TITLE, event.getClassName());
        values.put(Events.DESCRIPTION, event.clubName + "\n" + event.detailUrl);
        values.put(Events.EVENT_LOCATION, event.clubAddress);
        values.put(Events.DTSTART, event.startTime);
        values.put(Events.DTEND, event.endTime);
        values.put(Events.HAS_ALARM, 1);
        // The provider requires a time zone for events that are not all-day.
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(Events.CONTENT_URI, values);
        // When the insert fails, no reminder is added.
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of the returned URI.
        reminder.put(Reminders.EVENT_ID, ContentUris.parseId(uri));
        reminder.put(Reminders.MINUTES, reminderMinutes);
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        resolver.insert(Reminders.CONTENT_URI, reminder);
    }

    public static void deleteCalendarEvent(Context context, String title) {
        // Deletes every event with exactly this title in any calendar, not only ones this class
        // added.
        context.getContentResolver().delete(Events.CONTENT_URI, Events.TITLE + " = ?", new String[]{title});
    }

    /**
     * The phone's first calendar, or a local one made for the app when there is none.
     */
    private static long calendarId(ContentResolver resolver) {
        // With no selection or sort order, the first row is whatever the provider lists first.
        Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                // If the cursor is empty, the code falls through to creating the app's own
                // calendar.
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(Calendars.NAME, ACCOUNT);
        values.put(Calendars.ACCOUNT_NAME, ACCOUNT);
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT);
        values.put(Calendars.OWNER_ACCOUNT, ACCOUNT);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);
        values.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts a new calendar only from a sync-adapter caller that names the
        // account in the URI.
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        return ContentUris.parseId(resolver.insert(uri, values));
    }
}
