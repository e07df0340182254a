/*
 * Row contract for TextColumnFactory: text that can be read, and a setter that receives edits.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

public interface TextColumnFunctions {

    public String getText();

    public void setText(String text);
}
