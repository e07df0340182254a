package esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime;

import java.text.ParseException;
import java.util.Date;

/**
 * Contract for the UTC date parsing and formatting that DateTimeUtils delegates to.
 * Implementations are installed with DateTimeHandlerFactory.setHandler. The factory calls
 * initialize() on every getHandler() call, not only once, so it must be cheap and safe to repeat.
 * The parse methods that take a String must read their input as UTC. Several method names do not
 * match what they do: both parseUwsDate(Date) and parseToSimpleUwsDate(Date) format, while
 * parseToSimpleUwsString parses. Keep these signatures, because DateTimeUtils calls them by these
 * names.
 */
public interface DateTimeHandler {
    /**
     * Use it to initialize the handler.
     */
    public abstract void initialize();

    /**
     * <p>
     * Adds a number of days to a UTC date string returning a new object. The original date is unchanged.
     * </p>
     *
     * @param date      the date as string in UTC, not null
     * @param dayAmount the amount to add, may be negative
     * @return the new {@code Date} with the amount added
     */
    public abstract Date addDaysUTC(final String date, int dayAmount);


    /**
     * Formats the date in UTC.
     *
     * @param date
     * @return formatted date
     */
    public abstract String formatDaysUTC(Date date);


    /**
     * Formats the date in UTC
     *
     * @param date date to format
     * @return formatted date.
     */
    public abstract String formatSecondsUTC(Date date);


    /**
     * Formats the date
     *
     * @param date date to format
     * @return formatted date
     */
    public abstract String formatMSecondsUTC(Date date);

    /**
     * Parse a string to date
     *
     * @param date date to parse as string
     * @return parsed date
     */
    public abstract Date parseDaysUTC(String date);


    /**
     * Parses date string in UTC in the following format:<br>
     * <ul>
     * <li>yyyy-MM-dd HH:mm:ss(e.g.: 2004-04-29 15:40:43)
     * </ul>
     *
     * @param date date to parse as string
     * @return parsed date
     */
    public abstract Date parseSecondsUTC(String date);


    /**
     * Parses date string in UTC
     *
     * @param date the date to parse as string
     * @return parsed date
     */
    public abstract Date parseMSecondsUTC(final String date);


    /**
     * Given a String, it tries to parse it formatted in UWS format. Please, see
     * UWS specification for further information
     *
     * @param date the date to parse
     * @return the date
     * @throws ParseException
     */
    public abstract Date parseUwsDate(final String date) throws ParseException;


    /**
     * Given a {@code Date}, this method returns the date as a string formatted
     * in UWS format. Please, see UWS specification for further information
     *
     * @param date the date
     * @return the date as string
     * @throws ParseException
     */
    public abstract String parseUwsDate(final Date date) throws ParseException;


    /**
     * Given a {@code Date}, this method returns the date as a string formatted
     * in UWS simple representation.
     *
     * @param date the date
     * @return the date as string
     * @throws ParseException
     */
    public abstract String parseToSimpleUwsDate(final Date date) throws ParseException;

    /**
     * Parses the date
     *
     * @param date String date to parse.
     * @return the parsed Date
     * @throws IllegalArgumentException
     */
    public abstract Date parseToSimpleUwsString(final String date) throws IllegalArgumentException;
}
