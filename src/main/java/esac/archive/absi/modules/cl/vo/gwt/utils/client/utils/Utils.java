package esac.archive.absi.modules.cl.vo.gwt.utils.client.utils;

import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;

public class Utils {

    /**
     * Sets the cell alignments in the specified row and cell range.
     * 
     * @param cellFormatter
     *            The flex table cell formatter.
     * @param row
     *            The row index
     * @param numCols
     *            The range of columns to set the alignment.
     * @param h
     *            The horizontal alignment.
     * @param v
     *            The vertical alignment.
     */
    public static void setTableAlignments(final FlexTable.FlexCellFormatter cellFormatter,
            final int row, final int numCols, final HasHorizontalAlignment.HorizontalAlignmentConstant h,
            final HasVerticalAlignment.VerticalAlignmentConstant v) {

        // Covers columns 0 to numCols - 1 of the given row. numCols 3 sets cells 0, 1 and 2, and
        // zero or a negative value sets nothing.
        for (int i = 0; i < numCols; i++) {
            cellFormatter.setHorizontalAlignment(row, i, h);
            cellFormatter.setVerticalAlignment(row, i, v);
        }
    }
}
