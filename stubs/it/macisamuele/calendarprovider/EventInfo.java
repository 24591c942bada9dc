// Stand-in for the calendar-provider library's EventInfo: reads the event instances of a time window
// from the device's calendar (CalendarContract.Instances).
package it.macisamuele.calendarprovider;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventInfo {
    private final long id;
    private final String title;
    private final String location;
    private final Date startDate;
    private final Date endDate;
    private final boolean allDayEvent;

    private EventInfo(long id, String title, String location, Date startDate, Date endDate, boolean allDayEvent) {
        this.id = id;
        this.title = title;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
        this.allDayEvent = allDayEvent;
    }

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getLocation() { return location; }
    public Date getStartDate() { return startDate; }
    public Date getEndDate() { return endDate; }
    public boolean isAllDayEvent() { return allDayEvent; }

    /**
     * The events between from and to, of the given calendars (all when null) whose title contains
     * the search text (any when null).
     */
    public static List<EventInfo> getEvents(Context context, Date from, Date to, long[] calendarIds, String search) {
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, from.getTime());
        ContentUris.appendId(builder, to.getTime());
        String[] projection = {
            CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.TITLE, CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.CALENDAR_ID
        };
        List<EventInfo> events = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(builder.build(), projection, null, null, CalendarContract.Instances.BEGIN)) {
            while (cursor != null && cursor.moveToNext()) {
                String title = cursor.getString(1);
                if (!inCalendars(cursor.getLong(6), calendarIds)) continue;
                if (search != null && (title == null || !title.contains(search))) continue;
                events.add(new EventInfo(cursor.getLong(0), title, cursor.getString(2),
                    new Date(cursor.getLong(3)), new Date(cursor.getLong(4)), cursor.getInt(5) != 0));
            }
        }
        return events;
    }

    private static boolean inCalendars(long calendarId, long[] calendarIds) {
        if (calendarIds == null) return true;
        for (long id : calendarIds) if (id == calendarId) return true;
        return false;
    }
}
