/*
 * Checks how a MultipleDropdownList sums up its ticked check boxes in its text box and in its two
 * selection flags, and how an extra list of items is added and removed. Each test opens the
 * dropdown through its button so the items are rendered, then toggles items by clicking their
 * check box inputs.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield;

import com.google.gwt.dom.client.InputElement;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.user.client.ui.RootPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class MultipleDropdownListTest extends UtilsTestCase {

    /**
     * Counts change events from the list. Each click on an item adds one, so two clicks give 2.
     */
    private int changes;

    private MultipleDropdownList open(final String baseId, final boolean hasExtraList) {
        final MultipleDropdownList list = new MultipleDropdownList(baseId, 10, hasExtraList);
        list.addItem("Optical", "optical");
        list.addItem("Infrared", "infrared");
        list.addItem("Radio", "radio");
        list.addChangeHandler(new ChangeHandler() {
            @Override
            public void onChange(final ChangeEvent event) {
                changes++;
            }
        });
        RootPanel.get().add(list);
        press(baseId + "MultipleDropdownList-PushButton-button");
        return list;
    }

    private static void check(final MultipleDropdownList list, final int index) {
        // Clicking the first child input toggles the item, so a second click on the same index
        // unticks it.
        list.getListItemAtIndex(index).getElement().getFirstChildElement().<InputElement>cast().click();
    }

    private static String text(final String baseId) {
        return byId(baseId + "MultipleDropdownList-TextBox-textBox").<InputElement>cast().getValue();
    }

    public void testCheckedItemsShowInTheText() {
        final MultipleDropdownList list = open("bands", false);
        // With no item ticked the text is Any, with one it is that item's name, and with two it is
        // Multiple.
        assertEquals("Any", text("bands"));
        check(list, 1);
        assertEquals("Infrared", text("bands"));
        assertEquals("Infrared", list.getSelectedName());
        check(list, 0);
        assertEquals("Multiple", text("bands"));
        assertEquals(2, changes);
    }

    public void testSelectionFlagsForOneAllAndNoneChecked() {
        final MultipleDropdownList list = open("waves", false);
        check(list, 2);
        assertFalse(list.isAnySelection());
        assertTrue(list.isMultipleSelection());
        check(list, 0);
        check(list, 1);
        // With all three ticked the text returns to Any and both flags read true. Unticking all of
        // them in the loop below keeps Any but makes isMultipleSelection false.
        assertEquals("Any", text("waves"));
        assertTrue(list.isAnySelection());
        assertTrue(list.isMultipleSelection());
        for (int i = 0; i < 3; i++) {
            check(list, i);
        }
        assertEquals("Any", text("waves"));
        assertTrue(list.isAnySelection());
        assertFalse(list.isMultipleSelection());
    }

    public void testExtraListAndClear() {
        final MultipleDropdownList list = open("cats", true);
        list.addItemListSeparator("Surveys");
        list.addExtraItem("2MASS", "2mass");
        // The separator takes no index, so index 3 is the first extra item, 2MASS.
        check(list, 3);
        assertEquals("2MASS", text("cats"));
        check(list, 0);
        // Dropping the extra list leaves Optical as the only ticked item, so the text shows its
        // name.
        list.clearExtraList();
        assertEquals("Optical", text("cats"));
        // clear also unticks the main items, so the text goes back to Any.
        list.clear();
        assertEquals("Any", text("cats"));
        assertFalse(list.getListItemAtIndex(0).getValue());
    }
}
