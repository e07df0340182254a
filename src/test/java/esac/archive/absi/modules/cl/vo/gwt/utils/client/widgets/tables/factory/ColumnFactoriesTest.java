/*
 * Renders rows through each column factory into an attached CellTable and checks the cells' text,
 * links, images and edit paths. Two row models are used: DataRow values looked up by column name
 * from parsed VO results, and TableRow values looked up by position. The check box and text
 * columns work on any row that implements their function interfaces. Edits go through the DOM as a
 * user's would, and the new value is read back from the row object. Link columns can pass clicks
 * and rendering to a delegate handler, whose calls are recorded in a shared list.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.ui.RootPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataRow;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.parser.json.JsonParserHandlerFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.date.DateBoxWithIcon;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.ImagesCell;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.ImagesColumn;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.TableRow;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.TableViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColumnFactoriesTest extends UtilsTestCase {

    /**
     * Three columns named in the metadata and two rows. In the second row the date has no time
     * part and the preview value is not a web address, so it shows how the link column treats such
     * a value.
     */
    private static final String VO_RESULTS = "{\"metadata\": [{\"name\": \"target\"}, {\"name\": \"obs_date\"},"
            + "{\"name\": \"preview\"}], \"data\": [[\"M31\", \"2004-04-29T15:40:43\", \"https://example.org/m31.png\"],"
            + "[\"M42\", \"2005-11-02\", \"javascript:alert(1)\"]]}";

    /**
     * Values passed to a delegate's executeRowDeletage, in click order.
     */
    private final List<String> calls = new ArrayList<String>();

    /** Renders the rows with these columns in an attached CellTable; returns the cells' content. */
    @SafeVarargs
    private static <T> Element[][] render(final List<T> rows, final Column<T, ?>... columns) {
        final CellTable<T> table = new CellTable<T>();
        for (Column<T, ?> column : columns) {
            table.addColumn(column);
        }
        table.setRowData(rows);
        RootPanel.get().add(table);
        // flush draws the rows now instead of on a later redraw, so the cells exist when they are
        // read below.
        table.flush();
        // Each entry is the first child of a td, the element the cell renders into, indexed by row
        // and then by column.
        final Element[][] cells = new Element[rows.size()][columns.length];
        for (int row = 0; row < rows.size(); row++) {
            for (int col = 0; col < columns.length; col++) {
                cells[row][col] = table.getRowElement(row).getCells().getItem(col).getFirstChildElement();
            }
        }
        return cells;
    }

    /** Edits a rendered cell as a user does: a click opens its input, Enter commits the text. */
    private static void edit(final Element cell, final String text) {
        // The click puts the editable cell into edit mode, which places an input inside it. The
        // key up of Enter then commits the text through the column's field updater.
        click(cell);
        final Element input = cell.getFirstChildElement();
        input.<InputElement>cast().setValue(text);
        input.dispatchEvent(Document.get().createKeyUpEvent(false, false, false, false, KeyCodes.KEY_ENTER));
    }

    private static List<DataRow> dataRows() {
        // The parser yields one DataRow for each data array, keyed by the metadata names.
        return JsonParserHandlerFactory.getHandler().parseVoResults(VO_RESULTS).getRows();
    }

    /**
     * hasRender decides whether a link column draws the cell through this delegate's render or
     * through its own markup.
     */
    private TableRowColumnDelegateHandler delegate(final boolean hasRender) {
        return new TableRowColumnDelegateHandler() {
            @Override
            public boolean hasRender() {
                return hasRender;
            }

            @Override
            public void executeRowDeletage(final String arg) {
                calls.add(arg);
            }

            @Override
            public void render(final Cell.Context context, final String value, final SafeHtmlBuilder sb) {
                sb.appendEscaped("custom " + value);
            }
        };
    }

    public void testDataRowColumns() {
        final List<DataRow> rows = dataRows();
        final DataRowTextColumnFactory text = new DataRowTextColumnFactory("target", true);
        final Element[][] cells = render(rows, text.getColumn(), new DataRowDateColumnFactory("obs_date", true).getColumn(),
                new DataRowLinkColumnFactory("preview", "Open", null).getColumn());
        assertEquals("M31", cells[0][0].getInnerText());
        // The date column shows only the date part of 2004-04-29T15:40:43, and a date that already
        // has no time stays as it is.
        assertEquals("2004-04-29", cells[0][1].getInnerText());
        assertEquals("2005-11-02", cells[1][1].getInnerText());
        final Element link = cells[0][2].getFirstChildElement();
        assertEquals("https://example.org/m31.png", link.getAttribute("href"));
        // The title is the label Open, a space and the URL. With no link text given, the URL is
        // also the link text.
        assertEquals("Open https://example.org/m31.png", link.getTitle());
        assertEquals("_blank", link.getAttribute("target"));
        assertEquals("https://example.org/m31.png", link.getInnerText());
        // A value that is not a web address gets # as its href instead of the value.
        assertEquals("#", cells[1][2].getFirstChildElement().getAttribute("href"));

        edit(cells[0][0], "M32");
        assertEquals("M32", rows.get(0).get("target"));
        // Only the editable form installs a field updater. Without one, editing a cell cannot
        // change the row.
        assertNull(new DataRowTextColumnFactory("target", false).getColumn().getFieldUpdater());
        edit(cells[0][1], "2004-05-01");
        assertEquals("2004-05-01", rows.get(0).get("obs_date"));
    }

    public void testHiddenAndDelegatedDataRowColumns() {
        final DataRowLinkColumnFactory delegated = new DataRowLinkColumnFactory("preview", "Open", delegate(false), null, "View");
        final DataRowLinkColumnFactory hidden = new DataRowLinkColumnFactory("preview", "Open", "View");
        hidden.setVisible(false);
        final Element[][] cells = render(dataRows(), new DataRowTextColumnFactory("target", false, false).getColumn(),
                new DataRowDateColumnFactory("obs_date", false, false).getColumn(), delegated.getColumn(), hidden.getColumn());
        // Built with a second false flag, the text and date columns render empty cells.
        assertEquals("", cells[0][0].getInnerText());
        assertEquals("", cells[0][1].getInnerText());
        // setVisible(false) leaves the hidden link cell with no markup at all.
        assertEquals("", cells[0][3].getInnerHTML());
        final Element link = cells[0][2].getFirstChildElement();
        assertEquals("View", link.getInnerText());
        // With a delegate, clicking the link hands the row's URL to executeRowDeletage.
        click(link);
        assertEquals("[https://example.org/m31.png]", calls.toString());
    }

    public void testTableRowColumns() {
        final List<TableRow> rows = Arrays.asList(new TableRow(Arrays.<Object>asList("M31", "https://example.org/m31.png")),
                new TableRow(Arrays.<Object>asList(null, null)));
        // The text column reads position 0 of each TableRow and the link columns read position 1.
        final Element[][] cells = render(rows, new TableRowTextColumnFactory(0, false).getColumn(),
                new TableRowLinkColumnFactory(1, "Preview", null, false, "Open").getColumn(),
                new TableRowLinkColumnFactory(1, "Preview", delegate(false), true, "Show").getColumn(),
                new TableRowLinkColumnFactory(1, "Preview", delegate(true), true, null).getColumn());
        assertEquals("M31", cells[0][0].getInnerText());
        // A null value renders as empty text in a text column and as no markup in a link column.
        assertEquals("", cells[1][0].getInnerText());
        final Element link = cells[0][1].getFirstChildElement();
        assertEquals("https://example.org/m31.png", link.getAttribute("href"));
        assertEquals("Open", link.getInnerText());
        assertEquals("", cells[1][1].getInnerHTML());
        // With the fourth argument true, the link holds an image instead of text, and clicking it
        // still reaches the delegate.
        assertEquals("IMG", cells[0][2].getFirstChildElement().getFirstChildElement().getTagName().toUpperCase());
        click(cells[0][2].getFirstChildElement());
        assertEquals("[https://example.org/m31.png]", calls.toString());
        // A delegate whose hasRender is true draws the cell itself, writing custom and the value
        // as escaped text.
        assertEquals("custom https://example.org/m31.png", cells[0][3].getInnerText());
    }

    /** A row with its own selection and text, as CheckBoxColumnFunctions and TextColumnFunctions ask. */
    private static class Job implements CheckBoxColumnFunctions, TextColumnFunctions {
        private boolean selected;
        private String text;

        Job(final boolean selected, final String text) {
            this.selected = selected;
            this.text = text;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(final boolean selected) {
            this.selected = selected;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public void setText(final String text) {
            this.text = text;
        }
    }

    public void testCheckBoxAndTextColumns() {
        final Job first = new Job(true, "Job 1");
        final Job second = new Job(false, "Job 2");
        final List<CheckBoxColumnFunctions> checkRows = Arrays.<CheckBoxColumnFunctions>asList(first, second);
        final Element[][] checks = render(checkRows, new CheckBoxColumnFactory().getColumn());
        assertTrue(checks[0][0].getElementsByTagName("input").getItem(0).<InputElement>cast().isChecked());
        assertFalse(checks[1][0].getElementsByTagName("input").getItem(0).<InputElement>cast().isChecked());
        // Calls a fresh factory's updater directly with row index 1, the row and the new value.
        // The assert shows the value reaches the row's setSelected.
        new CheckBoxColumnFactory().getColumn().getFieldUpdater().update(1, second, true);
        assertTrue(second.isSelected());

        final TextColumnFactory editable = new TextColumnFactory(true);
        // The same Job objects serve as text rows, so the cell text comes from getText and an edit
        // goes back through setText.
        final Element[][] texts = render(Arrays.<TextColumnFunctions>asList(first, second), editable.getColumn());
        assertEquals("Job 2", texts[1][0].getInnerText());
        edit(texts[0][0], "Job 1b");
        assertEquals("Job 1b", first.getText());
        assertNull(new TextColumnFactory(false).getColumn().getFieldUpdater());
    }

    public void testTooltipAndImagesColumns() {
        final TooltipColumn<String, String> tooltip = new TooltipColumn<String, String>(new TextCell()) {
            @Override
            public String getValue(final String obj) {
                return obj.toUpperCase();
            }

            @Override
            public String getTooltip(final String obj) {
                return "About \"" + obj + "\"";
            }
        };
        final ImagesColumn<String> images = new ImagesColumn<String>(new ImagesCell()) {
            @Override
            public String getValue(final String obj) {
                return obj;
            }
        };
        final Element[][] cells = render(Arrays.asList("a.png b.png", " "), tooltip, images);
        // The title attribute holds the tooltip with its quotes intact, while the cell text is the
        // upper-cased column value.
        assertEquals("About \"a.png b.png\"", cells[0][0].getFirstChildElement().getTitle());
        assertEquals("A.PNG B.PNG", cells[0][0].getInnerText());
        // The images column splits the value at spaces into one img per name. a.png b.png gives
        // two, the second with a src ending in b.png, and a lone space gives none.
        assertEquals(2, cells[0][1].getElementsByTagName("img").getLength());
        assertTrue(cells[0][1].getElementsByTagName("img").getItem(1).getAttribute("src").endsWith("b.png"));
        assertEquals(0, cells[1][1].getElementsByTagName("img").getLength());

        // GWT.create builds the resource bundle, so makeImage is checked against a real image
        // resource and must return HTML that starts with an img tag.
        final DateBoxWithIcon.Resources resources = GWT.create(DateBoxWithIcon.Resources.class);
        assertTrue(TableViewUtils.makeImage(resources.calendarIcon()).asString().startsWith("<img"));
    }
}
