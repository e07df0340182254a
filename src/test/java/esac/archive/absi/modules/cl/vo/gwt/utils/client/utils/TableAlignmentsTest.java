/*
 * Checks that Utils.setTableAlignments aligns only the first few cells of one row of a FlexTable.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.utils;

import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class TableAlignmentsTest extends UtilsTestCase {

    public void testFirstCellsOfTheRowAreAligned() {
        final FlexTable table = new FlexTable();
        for (int col = 0; col < 4; col++) {
            table.setText(0, col, "r0");
            table.setText(1, col, "r1");
        }
        // Row 1 with a count of 3 aligns columns 0 to 2 of that row right and top, while column 3
        // and row 0 keep no alignment.
        Utils.setTableAlignments(table.getFlexCellFormatter(), 1, 3, HasHorizontalAlignment.ALIGN_RIGHT,
                HasVerticalAlignment.ALIGN_TOP);
        for (int col = 0; col < 3; col++) {
            // Horizontal alignment lands in the cell's align attribute, and vertical alignment
            // lands in its CSS vertical-align style.
            assertEquals("right", table.getCellFormatter().getElement(1, col).getAttribute("align"));
            assertEquals("top", table.getCellFormatter().getElement(1, col).getStyle().getVerticalAlign());
        }
        assertEquals("", table.getCellFormatter().getElement(1, 3).getAttribute("align"));
        assertEquals("", table.getCellFormatter().getElement(0, 0).getAttribute("align"));
    }
}
