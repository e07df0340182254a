package esac.archive.absi.modules.cl.vo.gwt.utils.client.date;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime.DateTimeHandlerFactory;

import java.text.ParseException;
import java.util.Date;

/**
 * Provides by utils to deal with {@link Date}.
 */
public class DateTimeUtils {

    /**
     * Tests if a date is after the specified date.
     * @param date
     *            a date.
     * @param when
     *            the date to compare with.
     * @return <code>true</code> if and only if the instant of time represented
     *         by <tt>date</tt> is strictly later than the instant
     *         represented by <tt>when</tt>; <code>false</code> otherwise.
     */
    public static boolean after(Date date, Date when) {
        // Throws NullPointerException when date is null.
        return date.after(when);
    }

    /**
     * <p>
     * Adds a number of days to a UTC date string returning a new object.
     * </p>
     * 
     * @param date
     *            the date as string in UTC
     * @param dayAmount
     *            the amount to add, may be negative
     * @return the new {@code Date} with the amount added
     */
    public static Date addDaysUTC(final String date, final int dayAmount) {
        // Each method here goes through DateTimeHandlerFactory.getHandler(), so a handler set with
        // setHandler changes the behaviour of all of them. That handler's initialize() also runs
        // on every call.
        return DateTimeHandlerFactory.getHandler().addDaysUTC(date, dayAmount);
    }

    /**
     * Formats the date in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd(e.g.: 2004-04-29)
     * </ul>
     * 
     * @param date
     * @return formatted date.
     */
    public static String formatDaysUTC(final Date date) {
        return DateTimeHandlerFactory.getHandler().formatDaysUTC(date);
    }

    /**
     * Formats the date in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd HH:mm:ss(e.g.: 2004-04-29 15:40:43)
     * </ul>
     * 
     * @param date
     * @return formatted date.
     */
    public static String formatSecondsUTC(final Date date) {
        return DateTimeHandlerFactory.getHandler().formatSecondsUTC(date);
    }

    /**
     * Formats the date in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd HH:mm:ss.SSS(e.g.: 2004-04-29 15:40:43.342)
     * </ul>
     * 
     * @param date
     * @return formatted date.
     */
    public static String formatMSecondsUTC(final Date date) {
        return DateTimeHandlerFactory.getHandler().formatMSecondsUTC(date);
    }

    /**
     * Checks if date is in days or seconds and parses it accordingly.
     * 
     * @param date
     * @return parsed date
     */
    public static Date parseDaysOrSecondsUTC(final String date) {
        Date newDate = null;

        // The day format is tried first. Any exception from it falls through to the seconds
        // format. If that parse also fails, its exception reaches the caller.
        try {
            // First, try days
            newDate = parseDaysUTC(date);
        } catch (Exception e) {
            // Try with seconds
            newDate = parseSecondsUTC(date);
        }

        return newDate;

    }

    /**
     * Parses date string in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd(e.g.: 2004-04-29)
     * </ul>
     * 
     * @param date
     * @return parsed date
     */
    public static Date parseDaysUTC(String date) {
        return DateTimeHandlerFactory.getHandler().parseDaysUTC(date);
    }

    /**
     * Parses date string in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd HH:mm:ss(e.g.: 2004-04-29 15:40:43)
     * </ul>
     * 
     * @param date
     * @return parsed date
     */
    public static Date parseSecondsUTC(final String date) {
        return DateTimeHandlerFactory.getHandler().parseSecondsUTC(date);
    }

    /**
     * Parses date string in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd HH:mm:ss.SSS(e.g.: 2004-04-29 15:40:43.342)
     * </ul>
     * 
     * @param date
     * 
     * @return parsed date
     */
    public static Date parseMSecondsUTC(final String date) {
        return DateTimeHandlerFactory.getHandler().parseMSecondsUTC(date);
    }

    /**
     * Given a String, it tries to parse it formatted in UWS format. Please, see
     * UWS specification for further information
     * 
     * @param date
     *            the date to parse
     * @return the date
     * @throws ParseException
     */
    public static Date parseUwsDate(final String date) throws ParseException {
        // Of the two parseUwsDate overloads, only this one parses; the Date overload formats and
        // returns a string.
        return DateTimeHandlerFactory.getHandler().parseUwsDate(date);
    }

    /**
     * Given a {@code Date}, this method returns the date as a string formatted
     * in UWS format. Please, see UWS specification for further information
     * 
     * @param date
     *            the date
     * @return the date as string
     * @throws ParseException
     */
    public static String parseUwsDate(final Date date) throws ParseException {
        return DateTimeHandlerFactory.getHandler().parseUwsDate(date);
    }

    /**
     * Given a {@code Date}, this method returns the date as a string formatted
     * in UWS simple representation.
     * 
     * @param date
     *            the date
     * @return the date as string
     * @throws ParseException
     */
    public static String parseToSimpleUwsDateRepresentation(final Date date) throws ParseException {
        // Despite its name, this formats a Date into the simple UWS string. parseToSimpleUwsDate
        // below does the parsing.
        return DateTimeHandlerFactory.getHandler().parseToSimpleUwsDate(date);
    }

    /**
     * Parses the date in the simple UWS representation.
     * @param date String date to parse.
     * @return the parsed Date
     * @throws IllegalArgumentException
     */
    public static Date parseToSimpleUwsDate(final String date) throws IllegalArgumentException {
        return DateTimeHandlerFactory.getHandler().parseToSimpleUwsString(date);
    }

    public static String getProperTimePeriod(final long secs) {

        String timeUnit = "";
        double time = 0.0;
        // Negative values also fall into the seconds branch.
        if (secs < 60) {
            time = secs;
            // Both 0 and 1 take the singular form.
            if (secs > 1) {
                timeUnit = " seconds";
            } else {
                timeUnit = " second";
            }
        } else {
            // Minutes are rounded with Math.round, so 90 seconds gives 1.5 and prints as 2.
            time = secs / 60.0;
            // The plural is chosen from the rounded value, so 89 seconds gives "1 minute" and 90
            // gives "2 minutes".
            if (Math.round(time) > 1) {
                timeUnit = " minutes";
            } else {
                timeUnit = " minute";
            }
        }

        return Math.round(time) + timeUnit;
    }

}
