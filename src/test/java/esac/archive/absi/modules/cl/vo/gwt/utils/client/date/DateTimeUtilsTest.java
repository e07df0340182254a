/*
 * Checks the DateTimeUtils parse, format and shift functions in UTC, and that they go through the
 * handler held by DateTimeHandlerFactory. Each test works on fixed date strings, so results don't
 * depend on the browser's clock.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.date;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime.DateTimeHandlerFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime.DefaultDateTimeHandler;

import java.util.Date;

public class DateTimeUtilsTest extends UtilsTestCase {

    /**
     * Puts back the default handler after every test, so a custom handler left by a failing test
     * can't change the results of later ones.
     */
    @Override
    protected void gwtTearDown() {
        DateTimeHandlerFactory.setDefaultHandler();
    }

    public void testParseFormatAndShiftUtc() throws Exception {
        assertEquals("2004-04-30", DateTimeUtils.formatDaysUTC(DateTimeUtils.addDaysUTC("2004-04-29", 1)));
        assertEquals("2004-04-28", DateTimeUtils.formatDaysUTC(DateTimeUtils.addDaysUTC("2004-04-29", -1)));
        // The browser's zone moves its clocks within this span; the result stays midnight UTC.
        assertEquals("2021-03-31 00:00:00", DateTimeUtils.formatSecondsUTC(DateTimeUtils.addDaysUTC("2021-03-10", 21)));
        final Date seconds = DateTimeUtils.parseSecondsUTC("2004-04-29 15:40:43");
        assertEquals("2004-04-29 15:40:43", DateTimeUtils.formatSecondsUTC(seconds));
        final Date millis = DateTimeUtils.parseMSecondsUTC("2004-04-29 15:40:43.342");
        assertEquals("2004-04-29 15:40:43.342", DateTimeUtils.formatMSecondsUTC(millis));
        // The millisecond date lies 342 ms after the seconds date parsed from the same text.
        assertTrue(DateTimeUtils.after(millis, seconds));

        // A UWS timestamp with a +0000 offset equals the same instant parsed as UTC milliseconds.
        final Date uws = DateTimeUtils.parseUwsDate("2004-04-29T15:40:43.342+0000");
        assertEquals(millis, uws);
        // parseUwsDate is overloaded both ways, Date to text and text to Date, so the round trip
        // gives back the same instant.
        assertEquals(uws, DateTimeUtils.parseUwsDate(DateTimeUtils.parseUwsDate(uws)));
        assertEquals(seconds, DateTimeUtils.parseToSimpleUwsDate(DateTimeUtils.parseToSimpleUwsDateRepresentation(seconds)));
    }

    /**
     * A value that fits the day pattern reads as midnight UTC, and a full timestamp reads with its
     * seconds. Text matching neither pattern throws IllegalArgumentException.
     */
    public void testParseDaysOrSecondsFallsBackToSeconds() {
        assertEquals("2004-04-29 00:00:00", DateTimeUtils.formatSecondsUTC(DateTimeUtils.parseDaysOrSecondsUTC("2004-04-29")));
        assertEquals("2004-04-29 15:40:43",
                DateTimeUtils.formatSecondsUTC(DateTimeUtils.parseDaysOrSecondsUTC("2004-04-29 15:40:43")));
        try {
            DateTimeUtils.parseDaysOrSecondsUTC("29/04/2004");
            fail("neither format fits");
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    /**
     * Periods get singular or plural units and switch to minutes at 60 seconds. 90 seconds, which
     * is 1.5 minutes, shows as "2 minutes".
     */
    public void testProperTimePeriod() {
        assertEquals("1 second", DateTimeUtils.getProperTimePeriod(1));
        assertEquals("45 seconds", DateTimeUtils.getProperTimePeriod(45));
        assertEquals("1 minute", DateTimeUtils.getProperTimePeriod(60));
        assertEquals("2 minutes", DateTimeUtils.getProperTimePeriod(90));
    }

    /**
     * DateTimeUtils delegates to the handler set with setHandler. An anonymous subclass that
     * prefixes "day " changes the formatDaysUTC output until setDefaultHandler restores the plain
     * output.
     */
    public void testHandlerSetWithSetHandlerIsUsed() {
        DateTimeHandlerFactory.setHandler(new DefaultDateTimeHandler() {
            @Override
            public String formatDaysUTC(final Date date) {
                return "day " + super.formatDaysUTC(date);
            }
        });
        assertEquals("day 2004-04-29", DateTimeUtils.formatDaysUTC(DateTimeUtils.parseDaysUTC("2004-04-29")));
        DateTimeHandlerFactory.setDefaultHandler();
        assertEquals("2004-04-29", DateTimeUtils.formatDaysUTC(DateTimeUtils.parseDaysUTC("2004-04-29")));
    }
}
