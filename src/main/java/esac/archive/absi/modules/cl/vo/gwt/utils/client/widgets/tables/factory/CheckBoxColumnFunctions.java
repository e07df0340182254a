/*
 * Row contract for CheckBoxColumnFactory: a selection flag that can be read and written.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

public interface CheckBoxColumnFunctions {

    public boolean isSelected();

    public void setSelected(boolean selected);
}
