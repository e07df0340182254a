/*
 * Checks how the JSON parser turns a VO results document into a DataTable with typed columns and
 * readable, writable rows. The document holds a metadata array of column descriptions and a data
 * array of rows. The tests cover column names, literal types, lookups by index and by name, and
 * the exceptions for unknown columns, empty data, nameless columns and a root that isn't an
 * object.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.parser.json;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataColumns;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataRow;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataTable;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.LiteralType;

public class JsonParserHandlerTest extends UtilsTestCase {

    /**
     * The second column uses upper-case keys and an ID in place of a name. The second row holds
     * the text "null" and a bare number, to exercise the parser's fallbacks.
     */
    private static final String VO_RESULTS = "{\"metadata\": ["
            + "{\"name\": \"target\", \"datatype\": \"char\", \"arraysize\": \"*\", \"ucd\": \"meta.id\"},"
            + "{\"ID\": \"flag\", \"DATATYPE\": \"CHAR\", \"ARRAYSIZE\": \"1\"},"
            + "{\"name\": \"count\", \"datatype\": \"int\"}],"
            + "\"data\": [[\"M31\", \"Y\", \"12\"], [\"M42\", \"null\", 7]]}";

    private static DataTable parse(final String json) {
        return JsonParserHandlerFactory.getHandler().parseVoResults(json);
    }

    public void testParseVoResults() {
        final DataTable table = parse(VO_RESULTS);
        final DataColumns columns = table.getDataColumns();
        assertEquals(3, columns.getNumColumns());
        assertEquals("flag", columns.getColumnNames().get(1));
        assertEquals("meta.id", columns.getColumn(0).getUcd());
        // The literal type comes from datatype and arraysize together: char with arraysize "*" is
        // STRING, CHAR with arraysize "1" is CHAR, and int is INTEGER.
        assertEquals(LiteralType.STRING, columns.getColumn(0).getLiteralType());
        assertEquals(LiteralType.CHAR, columns.getColumn(1).getLiteralType());
        assertEquals(LiteralType.INTEGER, columns.getColumn(2).getLiteralType());

        assertEquals(2, table.getNumResults());
        // Values can be read by row and column index or by row and column name, and both give back
        // text, so the count reads as "12".
        assertEquals("M42", table.getValue(1, 0));
        assertEquals("12", table.getValue(0, "count"));
        final DataRow row = table.getRow(1);
        assertEquals(1, row.getRowIndex());
        assertEquals("M42", row.get("target"));
        // The text "null" and a JSON number both read as null.
        assertNull(row.get("flag"));
        assertNull(row.get("count"));
        // A row answers null for a column it doesn't have, whereas the table's getValue throws for
        // one, as testTableErrors shows.
        assertNull(row.get("unknown"));
        // A row writes through to its table: after set, the table itself reads "M43".
        row.set("target", "M43");
        assertEquals("M43", table.getValue(1, "target"));
    }

    public void testTableErrors() {
        final DataTable table = parse(VO_RESULTS);
        try {
            table.getValue(0, "unknown");
            fail("unknown column");
        } catch (IllegalArgumentException e) {
            assertEquals("Column 'unknown' not found.", e.getMessage());
        }
        try {
            // Column metadata alone isn't enough, because asking for a row of an empty data array
            // throws.
            parse("{\"metadata\": [{\"name\": \"a\"}], \"data\": []}").getRow(0);
            fail("no rows");
        } catch (IllegalArgumentException e) {
            assertEquals("Data row is empty!!!", e.getMessage());
        }
    }

    public void testColumnWithNeitherNameNorId() {
        try {
            // An empty name with no ID counts as no name at all.
            parse("{\"metadata\": [{\"name\": \"\", \"ucd\": \"meta.id\"}], \"data\": []}");
            fail("a column needs a name or an id");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Column name not found"));
        }
    }

    public void testLiteralTypesFromDatatypeAndArraysize() {
        // char without arraysize is STRING, unlike the CHAR given by arraysize "1". "Double"
        // matches despite its capital, and unsignedByte and a missing datatype both fall back to
        // STRING.
        final DataTable table = parse("{\"metadata\": [{\"name\": \"a\", \"datatype\": \"char\"},"
                + "{\"name\": \"b\", \"datatype\": \"long\"}, {\"name\": \"c\", \"datatype\": \"Double\"},"
                + "{\"name\": \"d\", \"datatype\": \"boolean\"}, {\"name\": \"e\", \"datatype\": \"unsignedByte\"},"
                + "{\"name\": \"f\"}], \"data\": []}");
        final LiteralType[] expected = {LiteralType.STRING, LiteralType.LONG, LiteralType.DOUBLE,
                LiteralType.BOOLEAN, LiteralType.STRING, LiteralType.STRING};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], table.getDataColumns().getColumn(i).getLiteralType());
        }
    }

    /**
     * A root of null throws a RuntimeException; the exact subclass isn't checked.
     */
    public void testDocumentThatIsNotAResultsObject() {
        try {
            parse("null");
            fail("the root must be an object");
        } catch (RuntimeException e) {
            // expected
        }
    }
}
