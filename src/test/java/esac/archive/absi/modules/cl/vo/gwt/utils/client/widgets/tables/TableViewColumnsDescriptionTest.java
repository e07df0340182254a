/*
 * Checks how TableViewColumnsDescription turns per-column arrays into column factories, names and
 * sorting settings, and that those factories render a TableRow in a real CellTable. A meta.ref.url
 * entry in the third array gives a link factory and meta.id gives a text factory. A label in the
 * fourth array gives an image link showing that label, and a missing label gives an Open link
 * text. The constructor and setters check each array against the column count.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.client.ui.RootPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.TableRowLinkColumnFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.TableRowTextColumnFactory;

import java.util.Arrays;

public class TableViewColumnsDescriptionTest extends UtilsTestCase {

    /** Shows one row in a CellTable built from the description, as a results view does. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static CellTable<TableRow> render(final TableViewColumnsDescription description, final Object... cells) {
        // Adds one column per description entry, with its name as header. flush draws the pending
        // row now, so the cells can be read in the same test.
        final CellTable<TableRow> table = new CellTable<TableRow>();
        for (int i = 0; i < description.getNumColumns(); i++) {
            table.addColumn(description.getColumnFactory(i).getColumn(), description.getColumnName(i));
        }
        // Each argument becomes one cell of the single row, in column order.
        table.setRowData(Arrays.asList(new TableRow(Arrays.asList(cells))));
        RootPanel.get().add(table);
        table.flush();
        return table;
    }

    public void testTextAndLinkColumns() {
        final TableViewColumnsDescription description = new TableViewColumnsDescription(
                new String[] {"Target", "Preview", "Spectrum"}, new String[] {"", "", ""},
                new String[] {"meta.id", "meta.ref.url", "meta.ref.url"}, new String[] {null, "Show", null},
                new String[] {"Name", "Image", "Data"});
        assertTrue(description.getColumnFactory(0) instanceof TableRowTextColumnFactory);
        assertTrue(description.getColumnFactory(1) instanceof TableRowLinkColumnFactory);
        final CellTable<TableRow> table = render(description, "M31", "https://example.org/m31.png",
                "https://example.org/m31.fits");
        assertEquals("M31", table.getRowElement(0).getCells().getItem(0).getInnerText());
        final String link = table.getRowElement(0).getCells().getItem(1).getInnerHTML();
        assertTrue(link, link.contains("href=\"https://example.org/m31.png\""));
        // The Show label gives an anchor to the URL with an image inside and Show as its text.
        assertTrue(link, link.contains("<img"));
        assertEquals("Show", table.getRowElement(0).getCells().getItem(1).getInnerText());
        // Without a label the third link column shows Open link.
        assertEquals("Open link", table.getRowElement(0).getCells().getItem(2).getInnerText());

        // Built from names alone, every column is text, and the null Flux value renders as empty
        // text.
        final CellTable<TableRow> plain = render(new TableViewColumnsDescription(new String[] {"Target", "Flux"}), "M42", null);
        assertEquals("M42", plain.getRowElement(0).getCells().getItem(0).getInnerText());
        assertEquals("", plain.getRowElement(0).getCells().getItem(1).getInnerText());
    }

    public void testArraysMustMatchTheColumnCount() {
        try {
            new TableViewColumnsDescription(new String[] {"Target", "Preview"}, new String[] {""},
                    new String[] {"meta.id", "meta.ref.url"}, new String[] {null, null}, new String[] {null, null});
            fail("one subtitle for two columns");
        } catch (IllegalArgumentException e) {
            // The message names the array and gives the count expected from the names array, here
            // 2, against the count found, here 1.
            assertEquals("Invalid column subtitles array size. Expected: 2, found: 1", e.getMessage());
        }
        // The count constructor fixes the column count at 2, so three names are refused.
        final TableViewColumnsDescription description = new TableViewColumnsDescription(2);
        try {
            description.setColumnNames(new String[] {"a", "b", "c"});
            fail("three names for two columns");
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid column names array size. Expected: 2, found: 3", e.getMessage());
        }
    }

    public void testSortingOnAnyColumnAllowsTableSorting() {
        final TableViewColumnsDescription description = new TableViewColumnsDescription(new String[] {"a", "b"});
        description.setColumn(0, "a", false, TableViewColumnsDescription.ASC, null, description.getColumnFactory(0));
        // Sorting stays off while the only column set has it disabled.
        assertFalse(description.isSortingAllowed());
        description.setColumn(1, "b", TableViewColumnsDescription.ENABLE_SORTING, TableViewColumnsDescription.DES, "b_id",
                description.getColumnFactory(1));
        assertTrue(description.isSortingAllowed());
        description.setColumn(1, "b", false, false, null, description.getColumnFactory(1));
        // Turning sorting off again on column 1 does not bring isSortingAllowed back to false.
        assertTrue(description.isSortingAllowed());
    }
}
