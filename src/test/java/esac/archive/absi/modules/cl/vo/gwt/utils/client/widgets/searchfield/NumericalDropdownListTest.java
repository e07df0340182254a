/*
 * Checks the value string a NumericalDropdownList builds from its operator and its drop-down
 * lists: an operator symbol followed by the selected value, or two values joined by a dash for
 * between. Changing the operator takes two presses, one on the current operator's button to open
 * the menu and one on the new choice.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield;

import com.google.gwt.dom.client.SelectElement;
import com.google.gwt.user.client.ui.RootPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class NumericalDropdownListTest extends UtilsTestCase {

    /**
     * Setting the index on the select element fires no change event, yet the next getSelectedValue
     * reflects it, so the value is read from the list when it is asked for.
     */
    private static void select(final String id, final int index) {
        byId(id).<SelectElement>cast().setSelectedIndex(index);
    }

    public void testOperatorAndValues() {
        final NumericalDropdownList list = new NumericalDropdownList("mag", 12);
        for (String value : new String[] {"10", "12", "14"}) {
            list.addItem(value, value);
        }
        RootPanel.get().add(list);
        // Before any choice the first item is selected and the operator is equals, which gives
        // =10.
        assertEquals("=10", list.getSelectedValue());
        select("magNumericalDropdownList-listBox-DropdownList-ListBox-listBox", 2);
        assertEquals("=14", list.getSelectedValue());

        press("magNumericalDropdownList-OperatorPushButton-eq");
        press("magNumericalDropdownList-OperatorPushButton-lte");
        // In this widget lte yields < and gte yields >, with no equals sign.
        assertEquals("<14", list.getSelectedValue());
        press("magNumericalDropdownList-OperatorPushButton-lte");
        press("magNumericalDropdownList-OperatorPushButton-gte");
        assertEquals(">14", list.getSelectedValue());

        press("magNumericalDropdownList-OperatorPushButton-gte");
        press("magNumericalDropdownList-OperatorPushButton-between");
        select("magNumericalDropdownList-listBoxHigherLimit-DropdownList-ListBox-listBox", 1);
        // With the upper list at index 1, between reads 10-12.
        assertEquals("10-12", list.getSelectedValue());

        // Back to the first operator: the menu opens once and stays closed after the choice.
        press("magNumericalDropdownList-OperatorPushButton-between");
        assertNotNull(byId("magNumericalDropdownList-PopupPanel-popupPanel"));
        press("magNumericalDropdownList-OperatorPushButton-eq");
        assertEquals("=14", list.getSelectedValue());
        assertNull(byId("magNumericalDropdownList-PopupPanel-popupPanel"));

        list.clear();
        // clear returns the selection to the first item.
        assertEquals("=10", list.getSelectedValue());
    }

    public void testNothingSelectedGivesEmptyValue() {
        final NumericalDropdownList list = new NumericalDropdownList("empty", 12);
        RootPanel.get().add(list);
        // With no items, even equals yields an empty string rather than a bare operator.
        assertEquals("", list.getSelectedValue());
        press("emptyNumericalDropdownList-OperatorPushButton-eq");
        press("emptyNumericalDropdownList-OperatorPushButton-between");
        assertEquals("", list.getSelectedValue());
    }
}
