package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield;

import com.google.gwt.user.client.ui.ListBox;

/**
 * A single-choice list: getSelectedValue gives the value of the selected item, or null when none
 * is selected.
 */
public class DropdownList extends ListBox {

    public DropdownList(String baseId) {
        super();
        getElement().setId(baseId + "DropdownList-ListBox-listBox");
        setStyleName("esdc-gwt-vo-DropdownList-ListBox");
    }
}
