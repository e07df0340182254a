/*
 * Builds an example page with a heading, a three-column results table labelled from the host
 * page's exampleLabels object, a numeric box, a multiple-choice band list, a date box and a
 * button. The button shows the current entries in an OK dialog. The table field is shared by two
 * methods: onModuleLoad gives it its columns, and the asynchronous callback in load fills its rows
 * from observations.json once the reply arrives. A request that can't be sent, a reply with a
 * status other than 200 and a transport failure all end in the same error dialog.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.datepicker.client.DateBox;
import com.google.gwt.user.datepicker.client.DatePicker;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime.DefaultDateTimeHandler;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.dictionary.DictionaryHandler;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.dictionary.DictionaryHandlerFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.http.HttpHandlerFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataRow;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataTable;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.parser.json.JsonParserHandlerFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.date.DateBoxWithIcon;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.MessageDialogHandlerFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield.MultipleDropdownList;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield.NumericalTextBox;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.DataRowDateColumnFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.DataRowLinkColumnFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.DataRowTextColumnFactory;

/**
 * Example application: a results table read from observations.json and a few search fields.
 */
public class Example implements EntryPoint {

    /**
     * The list items are added in this order, and the click handler reads item i back as BANDS[i],
     * so the array and the list must keep the same order and length.
     */
    private static final String[] BANDS = {"Optical", "Infrared", "X-ray"};

    /**
     * A key missing from the page object reads as null here, so the heading would show the text
     * "null". DictionaryHandlerFactoryTest shows that the factory hands out one shared handler, so
     * a later getDictionary call with another name would re-point these labels too.
     */
    private final DictionaryHandler labels = DictionaryHandlerFactory.getDictionary("exampleLabels");
    /**
     * Columns are added in onModuleLoad, and rows arrive later from the callback in load, which
     * replaces the whole row list through setRowData.
     */
    private final CellTable<DataRow> table = new CellTable<DataRow>();

    @Override
    public void onModuleLoad() {
        RootPanel.get().add(new HTML("<h2>" + labels.get("title") + "</h2>"));
        // Each column reads one named field of a DataRow, so target, obs_date and preview must
        // match column names in the parsed reply.
        table.addColumn(new DataRowTextColumnFactory("target", false).getColumn(), labels.get("name"));
        table.addColumn(new DataRowDateColumnFactory("obs_date", false).getColumn(), labels.get("date"));
        table.addColumn(new DataRowLinkColumnFactory("preview", labels.get("link"), null).getColumn(),
                labels.get("link"));
        RootPanel.get().add(table);

        final NumericalTextBox size = new NumericalTextBox("example", 12);
        final MultipleDropdownList bands = new MultipleDropdownList("example", 12);
        for (String band : BANDS) {
            bands.addItem(band, band);
        }
        // Dates picked in the box are formatted with DefaultDateTimeHandler.DATE_FORMAT_DD.
        final DateBoxWithIcon date = new DateBoxWithIcon("example", new DatePicker(), null,
                new DateBox.DefaultFormat(DefaultDateTimeHandler.DATE_FORMAT_DD));
        final Button show = new Button(labels.get("show"));
        // A fixed id lets the button be found in the page's DOM, as UtilsTestCase.byId and press
        // do.
        show.getElement().setId("example-Button-show");
        show.addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                // Checked band names are joined with ", ". With Optical and X-ray ticked the loop
                // gives "Optical, X-ray", and with none ticked the message says "Any".
                String checked = "";
                for (int i = 0; i < BANDS.length; i++) {
                    if (bands.getListItemAtIndex(i).getValue()) {
                        checked += (checked.isEmpty() ? "" : ", ") + BANDS[i];
                    }
                }
                // The summary shows the numeric box's expression, the band text and the date box's
                // text exactly as typed, without parsing it.
                MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.OK_MESSAGE).showMessage(
                        labels.get("show"), "Size: " + size.getExpression() + ", bands: "
                                + (checked.isEmpty() ? "Any" : checked) + ", date: " + date.getTextBox().getText());
            }
        });
        RootPanel.get().add(size);
        RootPanel.get().add(bands);
        RootPanel.get().add(date);
        RootPanel.get().add(show);
        // Runs last, once the table is on the page with all its columns.
        load();
    }

    /**
     * Requests observations.json relative to the page and loads the parsed VO results into the
     * table. It returns at once, and the rows appear only when the reply comes back.
     */
    private void load() {
        try {
            // A GET carries no body, hence the null request data. A RequestException here means
            // the request couldn't be started, and it lands in the catch below, not in onError.
            HttpHandlerFactory.getHandler(RequestBuilder.GET, "observations.json").sendRequest(null,
                    new RequestCallback() {
                        @Override
                        public void onResponseReceived(Request request, Response response) {
                            // Any status but 200, such as 404, becomes a RequestException carrying
                            // the status text. It then reaches the same error dialog as a
                            // transport failure instead of being parsed.
                            if (response.getStatusCode() != Response.SC_OK) {
                                onError(request, new RequestException(response.getStatusText()));
                                return;
                            }
                            // The reply must be a VO results object with metadata and data arrays,
                            // and setRowData replaces any rows shown before.
                            DataTable data = JsonParserHandlerFactory.getHandler().parseVoResults(response.getText());
                            table.setRowData(data.getRows());
                        }

                        @Override
                        public void onError(Request request, Throwable exception) {
                            MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE)
                                    .showMessage("Error", exception.getMessage());
                        }
                    });
        } catch (RequestException e) {
            // Only failures to start the request get here; replies, good or bad, come through the
            // callback.
            MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE)
                    .showMessage("Error", e.getMessage());
        }
    }
}
