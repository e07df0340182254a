package esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime;

import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.TimeZone;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.date.DateTimeUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * This class provides utils to format and parse dates in UTC.
 */
public class DefaultDateTimeHandler implements DateTimeHandler {

    /**
     * Date time format 'yyyy-MM-dd', allowed pattern letters are:
     * y - year
     * M - month in year
     * d - day in month
     */
    public static DateTimeFormat DATE_FORMAT_DD = DateTimeFormat.getFormat("yyyy-MM-dd");
    /**
     * Date time format 'yyyy-MM-dd' followed by the time zone offset.
     */
    private static DateTimeFormat DATE_FORMAT_DD_TIMEZONE = DateTimeFormat.getFormat("yyyy-MM-ddZ");
    /**
     * Date time format 'yyyy-MM-dd HH:mm:ss', allowed pattern letters are:
     * y - year
     * M - month in year
     * d - day in month
     * H - hour in day (0-23)
     * m - minute in hour
     * s - second in minute
     */
    private static DateTimeFormat DATE_FORMAT_SS = DateTimeFormat.getFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Date time format 'yyyy-MM-dd HH:mm:ss' followed by the time zone offset.
     */
    private static DateTimeFormat DATE_FORMAT_SS_TIMEZONE = DateTimeFormat.getFormat("yyyy-MM-dd HH:mm:ssZ");
    /**
     * Date time format: yyyy-MM-dd HH:mm:ss.SSS, allowed pattern letters are:
     * y - year
     * M - month in year
     * d - day in month
     * H - hour in day (0-23)
     * m - minute in hour
     * s - second in minute
     * S - millisecond
     */
    private static DateTimeFormat DATE_FORMAT_SSS = DateTimeFormat.getFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Date time format 'yyyy-MM-dd HH:mm:ss.SSS' followed by the time zone offset.
     */
    private static DateTimeFormat DATE_FORMAT_SSS_TIMEZONE = DateTimeFormat.getFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
    /**
     * Date time format 'yyyy-MM-dd'T'HH:mm:ss.SSSZ' expected for the UWS library.
     */
    private static DateTimeFormat UWS_FORMAT_DATE = DateTimeFormat.getFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /**
     * Date time format 'dd-MMM-yyyy, HH:mm:ss' used for the simple UWS date representation.
     */
    private static DateTimeFormat UWS_FORMAT_SIMPLE_DATE = DateTimeFormat.getFormat("dd-MMM-yyyy', 'HH:mm:ss");

    /**
     * Use it to initialize the handler.
     */
    public void initialize(){

    }


    /**
     * <p>
     * Adds a number of days to a UTC date string returning a new object. The original date is unchanged.
     * </p>
     *
     * @param date      the date as string in UTC, not null
     * @param dayAmount the amount to add, may be negative
     * @return the new {@code Date} with the amount added
     */
    public Date addDaysUTC(final String date, final int dayAmount) {
        // The parse goes through DateTimeUtils and so through the factory; with a custom handler
        // installed, the parse comes from that handler. The parsed Date is a fresh object, so
        // shifting it in place does not touch any caller-held Date. Whole days of UTC time are
        // added, so a clock change in the browser's zone does not move the result off midnight UTC.
        final Date d = DateTimeUtils.parseDaysUTC(date);
        d.setTime(d.getTime() + dayAmount * 24L * 60 * 60 * 1000);
        return d;
    }


    /**
     * Formats the date in UTC.
     *
     * @param date
     * @return formatted date
     */
    public String formatDaysUTC(Date date) {
        // Only the pattern string is taken from the field. formatUTC builds a new format from it
        // and applies a zero offset, so the output does not depend on the browser's time zone.
        return formatUTC(date, DefaultDateTimeHandler.DATE_FORMAT_DD.getPattern());
    }


    /**
     * Formats the date in UTC
     *
     * @param date date to format
     * @return formatted date.
     */
    public String formatSecondsUTC(Date date) {
        return formatUTC(date, DefaultDateTimeHandler.DATE_FORMAT_SS.getPattern());
    }


    /**
     * Formats the date
     *
     * @param date date to format
     * @return formatted date
     */
    public String formatMSecondsUTC(Date date) {
        return formatUTC(date, DefaultDateTimeHandler.DATE_FORMAT_SSS.getPattern());
    }

    /**
     * Parse a string to date
     *
     * @param date date to parse as string
     * @return parsed date
     */
    public Date parseDaysUTC(String date) {
        // The zone-suffixed pattern is needed because parseUTC appends "+0000". For example,
        // "2004-04-29" is parsed as "2004-04-29+0000", which is midnight UTC. Input that already
        // carries an offset would not match.
        return parseUTC(date, DefaultDateTimeHandler.DATE_FORMAT_DD_TIMEZONE);
    }


    /**
     * Parses date string in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd HH:mm:ss(e.g.: 2004-04-29 15:40:43)
     * </ul>
     *
     * @param date date to parse as string
     * @return parsed date
     */
    public Date parseSecondsUTC(final String date) {
        return parseUTC(date, DefaultDateTimeHandler.DATE_FORMAT_SS_TIMEZONE);
    }


    /**
     * Parses date string in UTC
     *
     * @param date the date to parse as string
     * @return parsed date
     */
    public Date parseMSecondsUTC(final String date) {
        return parseUTC(date, DefaultDateTimeHandler.DATE_FORMAT_SSS_TIMEZONE);
    }


    /**
     * Given a String, it tries to parse it formatted in UWS format. Please, see
     * UWS specification for further information
     *
     * @param date the date to parse
     * @return the date
     * @throws ParseException
     */
    public Date parseUwsDate(final String date) throws ParseException {
        // Nothing is appended here, so the input must carry its own offset to fit the trailing Z
        // of the pattern.
        return DefaultDateTimeHandler.UWS_FORMAT_DATE.parse(date);
    }


    /**
     * Given a {@code Date}, this method returns the date as a string formatted
     * in UWS format. Please, see UWS specification for further information
     *
     * @param date the date
     * @return the date as string
     * @throws ParseException
     */
    public String parseUwsDate(final Date date) throws ParseException{
        // No TimeZone is passed, so the output is written in the default time zone together with
        // that zone's offset.
        return DefaultDateTimeHandler.UWS_FORMAT_DATE.format(date);
    }


    /**
     * Given a {@code Date}, this method returns the date as a string formatted
     * in UWS simple representation.
     *
     * @param date the date
     * @return the date as string
     * @throws ParseException
     */
    public String parseToSimpleUwsDate(final Date date) throws ParseException{
        // The simple pattern has no offset and is written in the default time zone. Parsing it
        // back therefore only gives the same instant in the same zone.
        return DefaultDateTimeHandler.UWS_FORMAT_SIMPLE_DATE.format(date);
    }

    /**
     * Parses the date
     *
     * @param date String date to parse.
     * @return the parsed Date
     * @throws IllegalArgumentException
     */
    public Date parseToSimpleUwsString(final String date) throws IllegalArgumentException {
        // The string is read in the default time zone, not UTC. An unparseable string raises the
        // declared IllegalArgumentException.
        return DefaultDateTimeHandler.UWS_FORMAT_SIMPLE_DATE.parse(date);
    }


    /**
     * Formats a date in the time zone passed as argument.
     *
     * @param date     date to format
     * @param format   format pattern to apply
     * @param timeZone time zone
     * @return formatted date
     */
    private static String format(final Date date, final String format, TimeZone timeZone) {
        DateTimeFormat dtformat = DateTimeFormat.getFormat(format);
        return dtformat.format(date, timeZone);
    }


    /**
     * Formats a date in UTC time zone.
     *
     * @param date   date to format
     * @param format format pattern to apply
     * @return formatted date
     */
    private static String formatUTC(final Date date, final String format){
        // An offset of 0 minutes is UTC. A new zone object is created on each call.
        TimeZone timeZone = TimeZone.createTimeZone(0);
        return format(date, format, timeZone);
    }


    /**
     * Parses a date assuming that it was written in UTC time zone.
     *
     * @param date string date to parse
     * @param dateFormat date format
     * @return parsed date
     */
    private static Date parseUTC(String date, DateTimeFormat dateFormat) {
        // Appending "+0000" makes the parse UTC regardless of the local zone. The dateFormat
        // passed in must therefore end with the Z pattern letter.
        return dateFormat.parse(date + "+0000");
    }
}
