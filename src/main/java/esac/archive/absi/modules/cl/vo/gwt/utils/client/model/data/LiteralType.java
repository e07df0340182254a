/*
 * Value kinds that DataColumn.getLiteralTypeFromDataType assigns to a column from its datatype
 * text.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data;

public enum LiteralType {
    STRING,
    CHAR,
    LONG,
    INTEGER,
    SHORT,
    BYTE,
    DATE,
    DOUBLE,
    FLOAT,
    BOOLEAN;
}
