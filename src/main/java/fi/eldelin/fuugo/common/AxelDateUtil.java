/*
 * Formats durations, clock times and dates as display strings and parses ISO-style timestamps. The
 * static initializer runs once on first use and needs App's context at that point; it reads the
 * unit labels from string resources through getStringResourceId, falling back to fixed labels when
 * a resource is not found.
 */
package fi.eldelin.fuugo.common;

import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AxelDateUtil {

    private static String timeZoneOffset = "+0000";
    private static String hourUnit  = ""; 
    private static String minuteUnit  = ""; 
    private static String secondUnit  = ""; 
    /**
     * Default time zone, captured once at class load, so later changes to the device zone are not
     * picked up.
     */
    private static TimeZone timeZone = Calendar.getInstance().getTimeZone();
    private static Time epoch;
   
    static {
       final DateFormat df = new SimpleDateFormat("Z");
       df.setTimeZone(timeZone);
       timeZoneOffset = df.format(new Date());
       epoch = new Time(0);
       
       // An id of 0 means no such string resource, so the fixed label is used; the fixed minute
       // label carries its own trailing space.
       int id = getStringResourceId("program.info.progress.hour");
       if (id > 0) {
           hourUnit = App.getContext().getResources().getString(id);    
       }
       else {
           hourUnit = "h";
       }

       id = getStringResourceId("program.info.progress.minute");
       if (id > 0) {
           minuteUnit = App.getContext().getResources().getString(id);    
       }
       else {
           minuteUnit = "min ";
       }

       id = getStringResourceId("program.info.progress.second");
       if (id > 0) {
           secondUnit = App.getContext().getResources().getString(id);    
       }
       else {
           secondUnit = "sec";
       }
   
    }

    /**
     * Shows hours and minutes and drops leftover seconds unless both are zero: 3725 gives "1 h 2
     * min" and 45 gives "45 sec"; the trim removes the space left after the last unit.
     */
    public static String formatSeconds(int seconds) {
        String res = "";
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;

        if (hours > 0) {
            res = String.valueOf(hours) + " " + hourUnit + " ";
        }

        if (minutes > 0) {
            res += String.valueOf(minutes) + " " + minuteUnit;
        }

        if (res.length() == 0) {
            res = String.valueOf(seconds % 60) + " " + secondUnit;
        }

        return res.trim();
    }

    /**
     * Formats the value as a UTC time of day, so it reads as a duration under 24 hours: 3,725,000
     * ms gives 01:02:05, and longer spans wrap around.
     */
    public static String formatClockTime(long millis) {
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return sdf.format(new Date(millis));
    }

    public static String formatOrdinalDate(Date date) {
        Calendar cal = Calendar.getInstance();
        
        if (date == null) {
            date = cal.getTime();
        }
        cal.setTime(date);

        // The suffixes are quoted so SimpleDateFormat copies them literally; days 11, 12 and 13
        // fall through to th.
        String ordinalDateSuffix = "'th'";

        switch (cal.get(Calendar.DAY_OF_MONTH)) {
        case 1:
        case 21:
        case 31:
            ordinalDateSuffix = "'st'";
            break;
        case 2:
        case 22:
            ordinalDateSuffix = "'nd'";
            break;
        case 3:
        case 23:
            ordinalDateSuffix = "'rd'";
            break;
        }

        final SimpleDateFormat sdf = new SimpleDateFormat("EEEEEEEEE, MMM d" + ordinalDateSuffix);
        return sdf.format(date);
    }

    // parse date in the form "2007-12-04T06:30:00"
    public static Date parseIsoDate(String singleOffsetISODate) {
        // a missing offset is treated as UTC; the result is converted to the form
        // java.text.SimpleDateFormat understands
        if (singleOffsetISODate.indexOf("Z") == -1) singleOffsetISODate += "Z";
        // Example: 2007-12-04T06:30:00 becomes 2007-12-04 06:30:00Z, then 2007-12-04
        // 06:30:00+0000, which matches the pattern below; a parse failure is printed and null is
        // returned.
        singleOffsetISODate = singleOffsetISODate.replaceAll("T", " ");
        singleOffsetISODate = singleOffsetISODate.replaceAll("Z", "+0000");

        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
        dateFormat.setTimeZone(timeZone);
        Date date = null;

        try {
            date = dateFormat.parse(singleOffsetISODate);
        } catch (Exception ex) { ex.printStackTrace(); }

        return date;
    }

    /**
     * Returns 0 for a plain integer string such as 42, because its parsed form matches it; any
     * other string is looked up by name as a string resource, and a failed lookup also yields 0.
     */
    private static int getStringResourceId(String id) {
        int res = 0;

        try
        {
            // numeric ids are only looked up when not written in their plain form
            if (!String.valueOf(Integer.parseInt(id)).trim().equals(id)) {
                res = App.getContext().getResources().getIdentifier(id, "string", App.getContext().getPackageName());
            }
        }
        catch (NumberFormatException ex)
        {
            try
            {
                res = App.getContext().getResources().getIdentifier(id, "string", App.getContext().getPackageName());
            }
            catch (Exception e) {}
        }

        return res;
    }

    /**
     * Uses m:ss once there is at least a minute and pads the seconds to two digits: 125 gives
     * 2:05, while 5 stays 5.
     */
    public static String formatMinutes(int seconds) {
        String res = "";
        int minutes = seconds / 60;

        if (minutes > 0) {
            res += String.valueOf(minutes) + ":";
        }

        String secondString = String.valueOf(seconds % 60);

        if (secondString.length() == 1 && res.length() > 0) {
            secondString = "0" + secondString;
        }
        res += secondString;
        
        return res.trim();
    }

    /**
     * Relies on the same UTC trick as formatClockTime: 5,400,000 ms gives 1h 30min, and spans over
     * a day wrap around.
     */
    public static String formatHoursMinutes(long millis) {
        DateFormat sdf = new SimpleDateFormat("H'h' m'min'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return sdf.format(new Date(millis));
    }

    /**
     * Uses fixed labels rather than the resource units: 5400 gives 1 h 30 min, 1800 gives 30 min,
     * and 0 gives 0 min.
     */
    public static String formatHoursMinutesLong(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        String secondWord = "min";

        String res = hours > 0 ? String.valueOf(hours) + " h " : "";
        res += String.valueOf(minutes) + " " + secondWord;
        res = res.trim(); // remove unnecessary spaces

        return res;
    }
}
