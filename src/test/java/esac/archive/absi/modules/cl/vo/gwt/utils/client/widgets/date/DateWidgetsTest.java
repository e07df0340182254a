/*
 * Drives two date widgets along the path a user takes: a date box whose calendar button opens a
 * picker, and a picker dialog that reports the chosen date to a listener. Both tests set a value
 * on the DatePicker with events fired, so the widgets react as they would to a click in the
 * calendar.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.date;

import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.datepicker.client.DateBox;
import com.google.gwt.user.datepicker.client.DatePicker;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime.DefaultDateTimeHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateWidgetsTest extends UtilsTestCase {

    public void testCalendarButtonOpensThePicker() {
        final DatePicker picker = new DatePicker();
        // The base id start prefixes the calendar button id pressed below, and the format must
        // print year-month-day for the text check to pass.
        final DateBoxWithIcon box = new DateBoxWithIcon("start", picker, null,
                new DateBox.DefaultFormat(DefaultDateTimeHandler.DATE_FORMAT_DD));
        RootPanel.get().add(box);
        assertFalse(box.getDateBox().isDatePickerShowing());
        press("startDateBoxWithIcon-PushButton-calendarButton");
        assertTrue(box.getDateBox().isDatePickerShowing());

        // The Date constructor counts years from 1900 and months from zero, so 104, 3, 29 is 29
        // April 2004, the day expected in the text box.
        final Date picked = new Date(104, 3, 29);
        // Passing true fires the value change event, so the box takes the date and closes its
        // picker.
        picker.setValue(picked, true);
        assertEquals(picked, box.getValue());
        assertEquals("2004-04-29", box.getTextBox().getText());
        assertFalse(box.getDateBox().isDatePickerShowing());
    }

    public void testPickerDialogHandsTheDateToTheListener() {
        final List<Date> picked = new ArrayList<Date>();
        final DatePickerDialogWidget dialog = new DatePickerDialogWidget("end",
                new DatePickerDialogWidget.DatePickerDialogWidgetListener() {
                    @Override
                    public void valueChanged(final Date date) {
                        picked.add(date);
                    }
                });
        dialog.show();
        // Date(110, 6, 15) is 15 July 2010 by the same offsets. The next line reaches the picker
        // as widget 0 of the dialog's VerticalPanel, and widget 1 of that panel is a button.
        final Date date = new Date(110, 6, 15);
        ((DatePicker) ((VerticalPanel) dialog.getWidget()).getWidget(0)).setValue(date, true);
        assertEquals(1, picked.size());
        assertEquals(date, picked.get(0));
        assertFalse(dialog.isShowing());

        // Showing the dialog again and clicking that button hides it without calling the listener,
        // so the list still holds one date.
        dialog.show();
        ((Button) ((VerticalPanel) dialog.getWidget()).getWidget(1)).click();
        assertFalse(dialog.isShowing());
        assertEquals(1, picked.size());
    }
}
