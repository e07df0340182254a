/*
 * Wraps a GWT DateBox and a push button showing a calendar image side by side in a horizontal
 * panel, so clicking the button opens the same date picker the text box opens. The constructor
 * builds the DateBox first, then initView builds the button and panel and calls initWidget. The
 * accessors delegate straight to the wrapped DateBox. Element ids are built from the caller's
 * baseId prefix.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.date;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.datepicker.client.DateBox;
import com.google.gwt.user.datepicker.client.DatePicker;

import java.util.Date;

/**
 * A DateBox that has a calendar icon close to the right border.
 */
public class DateBoxWithIcon extends Composite {

    public interface Resources extends ClientBundle {

        @Source("calendar.png")
        @ImageResource.ImageOptions(flipRtl = true)
        ImageResource calendarIcon();
    }

    /**
     * GWT.create generates the bundle implementation, and flipRtl makes the icon mirror
     * horizontally in right-to-left layouts.
     */
    private final Resources resources = GWT.create(Resources.class);

    private DateBox dateBox;
    private PushButton calendarButton;

    public DateBoxWithIcon(String baseId, DatePicker datePicker, Date date, DateBox.Format format) {
        dateBox = new DateBox(datePicker, date, format);
        // For baseId "search" the id becomes "searchDateBoxWithIcon-DateBox-dateBox", since no
        // separator is inserted.
        dateBox.getElement().setId(baseId+"DateBoxWithIcon-DateBox-dateBox");
        // initView must run after dateBox is assigned, because the panel adds it and the click
        // handler calls it.
        initView(baseId);
    }

    private void initView(String baseId) {

        this.calendarButton = new PushButton(new Image(resources.calendarIcon()));
        calendarButton.getElement().setId(baseId+"DateBoxWithIcon-PushButton-calendarButton");
        calendarButton.addClickHandler(new ClickHandler() {

            @Override
            public void onClick(ClickEvent event) {
                dateBox.showDatePicker();
            }
        });

        HorizontalPanel panel = new HorizontalPanel();
        panel.setSpacing(0);
        panel.add(dateBox);
        panel.add(calendarButton);

        initWidget(panel);
    }

    public DateBox getDateBox() {
        return this.dateBox;
    }

    public TextBox getTextBox() {
        return this.dateBox.getTextBox();
    }

    public Date getValue() {
        return this.dateBox.getValue();
    }

    public void setEnabled(boolean enabled) {
        this.dateBox.setEnabled(enabled);
    }

    public void setValue(Date value) {
        this.dateBox.setValue(value);
    }
}
