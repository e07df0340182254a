/*
 * Turns a JSON text into a DataTable. parseVoResults parses the text strictly and reads the
 * "metadata" array into columns. It then reads the "data" array into rows, where each element is
 * an array of cell values in column order. Attribute and cell values are taken only from JSON
 * strings; any other JSON type, and the string "null" in any case, become Java null.
 * getUserDetails returns null and initialize does nothing, so this handler supports table parsing
 * only.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.parser.json;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataColumn;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataColumns;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataRow;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataTable;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.LiteralType;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.user.UserDetails;

public class DefaultJsonParserHandler implements JsonParserHandler {

    public DefaultJsonParserHandler() {
        super();
    }

    @Override
    public void initialize() {
        // Nothing required.
    }

    /**
     * Metadata must be parsed before data, because every row keeps the table's DataColumns for
     * name lookups.
     */
    @Override
    public DataTable parseVoResults(final String json) {

        final DataTable dataTable = new DataTable();

        // Parse the JSON document into its root object
        final JSONObject root = parseJson(json);

        // Parsing metadata section
        parseVoMetadata(root, dataTable);

        // Parsing rows and cols section
        parseVoData(root, dataTable);

        return dataTable;
    }

    private void parseVoMetadata(final JSONObject root, final DataTable dataTable) {

        // Get metadata array from JSON
        final JSONArray metadataList = root.get("metadata").isArray();

        // A "metadata" key is required. If it is absent or not an array, metadataList is null here
        // and size() throws NullPointerException.
        final int size = metadataList.size();

        for (int i = 0; i < size; i++) {

            final JSONValue node = metadataList.get(i);

            final DataColumn dataColumn = createVoDataColumn(node);

            // Each column goes through DataColumns.addColumn, so one with neither a name nor an id
            // aborts the parse with IllegalArgumentException.
            dataTable.addColumn(dataColumn);
        }
    }

    private DataColumn createVoDataColumn(final JSONValue node) {

        final DataColumn dataColumn = new DataColumn();

        final JSONObject object = node.isObject();

        // Each key is tried in lower case and then in all upper case, so "ID" is found but "Id"
        // gives null.
        dataColumn.setId(getAttributeIgnoreCase(object, "id"));
        dataColumn.setName(getAttributeIgnoreCase(object, "name"));
        dataColumn.setUcd(getAttributeIgnoreCase(object, "ucd"));
        dataColumn.setUtype(getAttributeIgnoreCase(object, "utype"));
        dataColumn.setDataType(getAttributeIgnoreCase(object, "datatype"));
        dataColumn.setArraySize(getAttributeIgnoreCase(object, "arraysize"));
        // The type is worked out only after the datatype and arraysize are set, because it reads
        // them from the column.
        final LiteralType literalType = DataColumn.getLiteralTypeFromDataType(dataColumn);
        dataColumn.setLiteralType(literalType);
        
        return dataColumn;
    }

    private void parseVoData(final JSONObject root, final DataTable dataTable) {

        // Get data array from JSON
        // each element in this array contains a set of the columns for a row.
        final JSONArray dataItemList = root.get("data").isArray();

        final int size = dataItemList.size();

        final DataColumns dataColumns = dataTable.getDataColumns();

        for (int i = 0; i < size; i++) {

            final JSONValue node = dataItemList.get(i);

            // The row index is the position within this document's data array, starting at 0.
            final DataRow row = createVoDataRow(node, dataColumns, i);

            dataTable.addRow(row);
        }
    }

    private DataRow createVoDataRow(final JSONValue node, 
                                                final DataColumns dataColumns,
                                                final int index) {

        final DataRow dataRow = new DataRow(dataColumns, index);

        final JSONArray items = node.isArray();

        final int size = items.size();

        for (int i = 0; i < size; i++) {

            // Numbers, booleans and JSON null cells become null here. The number of cells is not
            // checked against the number of columns.
            final String value = getValue(items.get(i));

            dataRow.add(value);
        }

        return dataRow;
    }

    private String getAttributeIgnoreCase(final JSONObject object, final String attrId) {

        if (object == null) {
            return null;
        }

        // When both spellings are present, the lower-case key wins. For example, "ucd" with only
        // "UCD" in the object takes the upper-case branch.
        if (!object.containsKey(attrId) && !object.containsKey(attrId.toUpperCase())) {
            return null;
        }

        if (object.containsKey(attrId)) {
            return getValue(object.get(attrId));
        } else {
            return getValue(object.get(attrId.toUpperCase()));
        }
    }

    private String getValue(final JSONValue jsonValue) {

        String value = null;
        final JSONString jsonString = jsonValue.isString();
        if (jsonString != null) {
            // For example, "NULL" and "null" both become Java null, while any other string is kept
            // as it is.
            value = "null".equalsIgnoreCase(jsonString.stringValue()) ? null : jsonString.stringValue();
        }

        return value;
    }

    /**
     * Gets the JSONObject representation for this JSON document.
     * 
     * @param json a valid JSON document.
     */
    private JSONObject parseJson(final String json) {

        // parseStrict rejects malformed text with an exception. A top-level value that is not an
        // object makes isObject return null, and the metadata step then fails.
        final JSONValue value = JSONParser.parseStrict(json);

        return value.isObject();
    }

    @Override
    public UserDetails getUserDetails(String json) {
        // Default parser can not parse user details.
        return null;
    }

}
