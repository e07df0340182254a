/*
 * Holds the metadata of one table column as plain strings, plus a LiteralType worked out from its
 * datatype and arraysize. The static getLiteralTypeFromDataType only returns that type and does
 * not store it, so callers store it afterwards with setLiteralType. DefaultJsonParserHandler does
 * this only after it has set both the datatype and the arraysize. isNullValue checks a cell value
 * against the column's own null marker, which is held separately from a Java null.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data;

public class DataColumn {
    
    // FIELD NAMES
    
    private String id;
    private String name;
    private String dataType;
    /**
     * The arraysize is kept as text, so it is compared as a string and not parsed as a number.
     */
    private String arraySize;
    private String ucd;
    private String utype;
    private String description;
    /**
     * This field is not filled in automatically; it stays null until setLiteralType is called.
     */
    private LiteralType literalType;
    private String nullValue;

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getDataType() {
        return this.dataType;
    }

    public void setDataType(final String dataType) {
        this.dataType = dataType;
    }

    public String getArraySize() {
        return this.arraySize;
    }

    public void setArraySize(final String arraySize) {
        this.arraySize = arraySize;
    }

    public String getUcd() {
        return this.ucd;
    }

    public void setUcd(final String ucd) {
        this.ucd = ucd;
    }

    public String getUtype() {
        return this.utype;
    }

    public void setUtype(final String utype) {
        this.utype = utype;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public LiteralType getLiteralType() {
        return this.literalType;
    }

    public void setLiteralType(final LiteralType literalType) {
        this.literalType = literalType;
    }

    /**
     * The datatype is matched ignoring case, but the arraysize must be exactly "1". For example,
     * "CHAR" with arraysize "1" gives CHAR, while "char" with "*" or with a null arraysize gives
     * STRING. Both "int" and "integer" give INTEGER. A null or unknown datatype falls through to
     * STRING. A null dataColumn throws NullPointerException when its fields are read.
     */
    public static LiteralType getLiteralTypeFromDataType(final DataColumn dataColumn) {

        final String dataType = dataColumn.getDataType();
        final String arraySize = dataColumn.getArraySize();
        
        // The one-character case must be tested before the general char case, or every char column
        // would map to STRING.
        if ("char".equalsIgnoreCase(dataType) && "1".equals(arraySize)) {
            return LiteralType.CHAR;
        } else if ("char".equalsIgnoreCase(dataType)) {
            return LiteralType.STRING;
        } else if ("long".equalsIgnoreCase(dataType)) {
            return LiteralType.LONG;
        } else if ("integer".equalsIgnoreCase(dataType)) {
            return LiteralType.INTEGER;
        } else if ("int".equalsIgnoreCase(dataType)) {
            return LiteralType.INTEGER;
        } else if ("short".equalsIgnoreCase(dataType)) {
            return LiteralType.SHORT;
        } else if ("byte".equalsIgnoreCase(dataType)) {
            return LiteralType.BYTE;
        } else if ("date".equalsIgnoreCase(dataType)) {
            return LiteralType.DATE;
        } else if ("double".equalsIgnoreCase(dataType)) {
            return LiteralType.DOUBLE;
        } else if ("float".equalsIgnoreCase(dataType)) {
            return LiteralType.FLOAT;
        } else if ("boolean".equalsIgnoreCase(dataType)) {
            return LiteralType.BOOLEAN;
        } else {
            return LiteralType.STRING;
        }
    }

    public String getNullValue() {
        return nullValue;
    }

    public void setNullValue(String nullValue) {
        this.nullValue = nullValue;
    }

    /**
     * Returns false when no null marker is set, so such a column treats every value as real data.
     * Otherwise the match is exact and case-sensitive, and a null value gives false.
     */
    public boolean isNullValue(final String value) {
        if (this.nullValue == null) {
            return false;
        }
        return this.nullValue.equals(value);
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append("ID: '")
                .append(this.id)
                .append("', name: '")
                .append(this.name)
                .append("', ucd: '")
                .append(this.ucd)
                .append("', utype: '")
                .append(this.utype)
                .append("', datatype: '")
                .append(this.dataType)
                .append("', arraysize: '")
                .append(this.arraySize)
                .append("', literalType: '")
                .append(this.literalType)
                .append("', description: '")
                .append(this.description)
                .append("', nullValue: '")
                .append(this.nullValue)
                .append('\'');

        return sb.toString();
    }
}
