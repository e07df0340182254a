package esac.archive.absi.modules.cl.vo.gwt.utils.client.bytesize;

import com.google.gwt.i18n.client.NumberFormat;

/**
 * For several operations regarding byte sizes.
 * @see NumberFormat
 */
public class ByteSizeUtils {

    /**
     * Gets a byte size in KB, MB or GB.<br>
     * If it is bigger than a giga GB are returned, if it is between a mega and a giga, MB are returned.<br>
     * Otherwise KB are returned.<br>
     * @param size byte size
     * @param gigaDecimals number of decimals to show if GB are returned as representation.
     * @return size in KB, MB or GB to show.
     */
    public static String getProperBytesSize(final long size, final int gigaDecimals){
        // Unit, value and pattern are all overwritten by every branch below, so these initial
        // values only set the types.
        String unit = "KB";
        double auxSize = 0;
        // Pattern "0" prints whole numbers only, so KB and MB values are rounded; for example 3000
        // bytes is 2.93 KB and prints as "3 KB".
        String format = "0";//Default.
        // Negative sizes print as "0 KB".
        if(size < 0){
            auxSize = 0;
            unit = "KB";
        }else if(size < 1048576L){
            // Below 1048576 bytes (1024 KB) the size is shown in KB, so 512000 bytes gives "500
            // KB".
            auxSize = getKB(size);
            unit = "KB";
        }else if(size < 1073741824L){
            auxSize = getMB(size);
            unit = "MB";
        }else{
            auxSize = getGB(size);
            // A gigaDecimals of zero or less keeps the whole-number pattern.
            if(gigaDecimals > 0){
                format = getFormat(gigaDecimals);
            }
            unit = "GB";
        }
        
        final NumberFormat df = NumberFormat.getFormat(format);
        return df.format(auxSize) + " " + unit;
    }

    /**
     * Gets KB given the number of bytes
     * @param size number of bytes
     * @return KB
     */
    public static double getKB(final long size){
        // Dividing by the double literal keeps the fraction; integer division would truncate 1536
        // bytes to 1 KB.
        return size/1024.;
    }
    /**
     * Gets MB given the number of bytes
     * @param size number of bytes
     * @return MB
     */
    public static double getMB(final long size){
        return getKB(size)/1024.;
    }
    /**
     * Gets GB given the number of bytes
     * @param size number of bytes
     * @return GB
     */
    public static double getGB(final long size){
        return getMB(size)/1024.;
    }
    /**
     * Specify the format for doubles.
     * The string to use for the number format should be a string such as "#0.00E0" or "+000.###@@@E+;-000.###E-"
     * The first set of digits represents the digits in the integer part of the value.
     * Note that there may be more zero characters to the left of the decimal separator than # characters. When zeros appear to / the left, this specifies a minimum number to be displayed.
     * The second set of digits represents the digits in the decimal part. Note that there may be more zero characters to the right than # characters.
     * For example, the string "#0.00" represents a format with at least 1 digit left of the decimal separator, and exactly 2 digits right of the decimal separator.
     * The "@" sign denotes significant digits.
     * The "." sign denotes the decimal separator.
     * The "E" sign denotes the exponent.
     * @param decimalsNumber maximum number of decimal digits to show
     * @return the desired number format.
     */
    private static String getFormat(final int decimalsNumber){
        StringBuilder out = new StringBuilder("#");
        String dot = ".";
        for(int i = 0; i < decimalsNumber; i++){
            // The first pass adds ".#" and later passes add "#", so 3 gives "#.###": at most three
            // decimals, with trailing zeros dropped.
            out.append(dot).append("#");
            // Cleared after the first pass so the separator appears only once.
            dot = "";
        }

        return out.toString();
    }
}
