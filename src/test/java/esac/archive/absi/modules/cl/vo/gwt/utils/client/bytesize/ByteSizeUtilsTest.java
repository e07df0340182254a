/*
 * Checks ByteSizeUtils.getProperBytesSize, which picks KB, MB or GB for a byte count and rounds to
 * the given number of decimals, dropping trailing zeros.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.bytesize;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class ByteSizeUtilsTest extends UtilsTestCase {

    public void testProperBytesSize() {
        assertEquals("500 KB", ByteSizeUtils.getProperBytesSize(512000, 2));
        assertEquals("3 MB", ByteSizeUtils.getProperBytesSize(3 * 1048576L, 2));
        // 1342177280 / 1073741824 = 1.25, so the GB figure is exactly 1.25.
        assertEquals("1.25 GB", ByteSizeUtils.getProperBytesSize(1342177280L, 3));
    }

    public void testUnitBoundariesAndDecimals() {
        // One byte under a megabyte is 1048575 / 1024 = 1023.999 KB, which rounds up to 1024 KB
        // rather than switching to 1 MB.
        assertEquals("1024 KB", ByteSizeUtils.getProperBytesSize(1048575, 2));
        assertEquals("1 MB", ByteSizeUtils.getProperBytesSize(1048576, 2));
        assertEquals("1 GB", ByteSizeUtils.getProperBytesSize(1073741824L, 2));
        // Zero decimals keep the whole-number pattern; negative sizes show as 0 KB.
        assertEquals("1 GB", ByteSizeUtils.getProperBytesSize(1342177280L, 0));
        assertEquals("0 KB", ByteSizeUtils.getProperBytesSize(-1, 2));
    }
}
