/*
 * Shows a DatePicker with a Close button in a dialog box and reports the picked date to an
 * optional listener. The constructor stores the listener, builds the layout in initView, then
 * wires handlers in bind, which needs the widgets that initView creates. Picking a date notifies
 * the listener and then hides the dialog, while Close hides it without notifying.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.date;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.datepicker.client.DatePicker;

import java.util.Date;

/**
 * DatePickerDialogWidget It encapsulates some date picker widget and its
 * functionality.
 */
public class DatePickerDialogWidget extends DialogBox {

    private DatePicker datePicker;
    private Button close;

    /**
     * May be null, in which case dateValueChanged skips notification and picking a date only
     * closes the dialog.
     */
    private DatePickerDialogWidgetListener listener;

    public interface DatePickerDialogWidgetListener {

        void valueChanged(Date date);

    }

    /**
     * Class constructor
     */
    public DatePickerDialogWidget(String baseId, DatePickerDialogWidgetListener listener) {
        this.listener = listener;
        this.initView(baseId);
        // bind must follow initView, since it registers handlers on close and datePicker, which
        // stay null until initView assigns them.
        this.bind();
    }

    private void initView(String baseId) {
        this.datePicker = new DatePicker();
        datePicker.getElement().setId(baseId+"DatePickerDialogWidget-DatePicker-datePicker");
        close = new Button("Close");
        close.getElement().setId(baseId+"DatePickerDialogWidget-Button-close");
        VerticalPanel vp = new VerticalPanel();
        vp.setSpacing(4);
        vp.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
        vp.add(datePicker);
        vp.add(close);

        this.setWidget(vp);
    }

    private void bind() {
        this.close.addClickHandler(new ClickHandler() {

            @Override
            public void onClick(ClickEvent event) {
                DatePickerDialogWidget.this.hide();
            }
        });

        this.datePicker.addValueChangeHandler(new ValueChangeHandler<Date>() {

            @Override
            public void onValueChange(ValueChangeEvent<Date> event) {
                // The listener receives the date before hide is called, so it runs while the
                // dialog is still showing.
                Date selectedDate = event.getValue();
                DatePickerDialogWidget.this.dateValueChanged(selectedDate);
                DatePickerDialogWidget.this.hide();
            }
        });

    }

    private void dateValueChanged(Date date) {
        if (this.listener != null) {
            this.listener.valueChanged(date);
        }
    }

}
