/*
 * Exercises the message dialogs that MessageDialogHandlerFactory hands out for each type constant:
 * information dialogs with and without a title, a plain message dialog, and confirm dialogs whose
 * answers reach callback objects. Dialogs are found by their element ids and closed by clicking
 * their buttons, and a null lookup afterwards shows the dialog has left the page. The factory
 * keeps its handlers in static state, so a handler replaced in one test would carry over into the
 * next unless teardown restores the defaults.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info;

import com.google.gwt.dom.client.InputElement;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.MessageConfirmDeleteDialogCallback;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.MessageConfirmDialogCallback;

import java.util.ArrayList;
import java.util.List;

public class MessageDialogHandlerFactoryTest extends UtilsTestCase {

    /**
     * Both callbacks share this list, so it records every answer in call order and one assertion
     * can check the whole sequence.
     */
    private final List<Object> answers = new ArrayList<Object>();

    private final MessageConfirmDialogCallback confirm = new MessageConfirmDialogCallback() {
        @Override
        public void onOk() {
            answers.add("yes");
        }

        @Override
        public void onCancel() {
            answers.add("no");
        }
    };

    /**
     * On OK this stores the parameter the delete dialog passes, and on cancel it stores the
     * parameter prefixed with no, so the recorded values show what the force removal box held.
     */
    private final MessageConfirmDeleteDialogCallback confirmDelete = new MessageConfirmDeleteDialogCallback() {
        @Override
        public void onOk(final Object parameter) {
            answers.add(parameter);
        }

        @Override
        public void onCancel(final Object parameter) {
            answers.add("no " + parameter);
        }
    };

    @Override
    protected void gwtTearDown() {
        // testHandlerTypes installs its own error handler, so every default is restored here to
        // keep later tests on the real dialogs.
        MessageDialogHandlerFactory.setDefaultHandlers();
    }

    /** Shows a dialog of that type with a title, checks its sanitized text, then presses OK. */
    private void showAndClose(final int type, final String okId) {
        // Both strings carry markup. The title comes back unchanged as inner text, which means it
        // is shown as text. The message keeps the b tag and has the img tag escaped.
        MessageDialogHandlerFactory.getHandler(type).showMessage("Failed <script>x()</script>", "Row <b>3</b> <img src=x onerror=y()>");
        assertEquals("Failed <script>x()</script>", byId("AbstractGenericMessageDialog-HTML-titleLabel").getInnerText());
        final String message = byId("AbstractGenericMessageDialog-HTML-messageLabel").getInnerHTML();
        assertTrue(message, message.startsWith("Row <b>3</b> &lt;img"));
        click(byId(okId));
        assertNull(byId("AbstractGenericMessageDialog"));
    }

    public void testInformationDialogs() {
        showAndClose(MessageDialogHandlerFactory.ERROR_MESSAGE, "AbstractGenericMessageDialog-Button-ok");
        showAndClose(MessageDialogHandlerFactory.GENERIC_MESSAGE, "AbstractGenericMessageDialog-Button-ok");
        showAndClose(MessageDialogHandlerFactory.OK_MESSAGE, "AbstractGenericMessageDialog-Button-ok");

        // The small form has no title label, only the message.
        MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.GENERIC_MESSAGE).showSmallMessage("Saved");
        assertNull(byId("AbstractGenericMessageDialog-HTML-titleLabel"));
        assertEquals("Saved", byId("AbstractGenericMessageDialog-HTML-messageLabel").getInnerText());
        click(byId("AbstractGenericMessageDialog-Button-ok"));

        MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.MESSAGE_DIALOG).showMessage("Done <i>now</i><script>x()</script>");
        // The i tag is kept, and the script tag becomes escaped text.
        assertEquals("Done <i>now</i>&lt;script&gt;x()&lt;/script&gt;", byId("MessageCDialog-HTML-messageLabel").getInnerHTML());
        click(byId("MessageCDialog-Button-ok"));
        assertNull(byId("MessageCDialog-HTML-messageLabel"));
    }

    public void testConfirmAnswersReachTheCallback() {
        final MessageDialogHandler handler = MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.CONFIRM_MESSAGE);
        // showConfirmMessage returns false at once, and the real answer arrives later through the
        // callback when a button is clicked.
        assertFalse(handler.showConfirmMessage("Delete job?", confirm));
        click(byId("MessageConfirmDialog-Button-ok"));
        handler.showConfirmMessage("Delete job?", confirm, "300px", "100px");
        click(byId("MessageConfirmDialog-Button-cancel"));

        handler.showConfirmDeleteMessage("Remove table?", confirmDelete);
        // Clicking the inner input ticks the force removal box, so OK passes true. The next dialog
        // starts unticked, so OK passes false, and cancel passes null.
        byId("MessageConfirmDeleteDialog-CheckBox-forceRemovalCheckBox").getFirstChildElement().<InputElement>cast().click();
        click(byId("MessageConfirmDeleteDialog-Button-ok"));
        handler.showConfirmDeleteMessage("Remove table?", confirmDelete);
        click(byId("MessageConfirmDeleteDialog-Button-ok"));
        handler.showConfirmDeleteMessage("Remove table?", confirmDelete);
        click(byId("MessageConfirmDeleteDialog-Button-cancel"));

        // Yes and no come from the plain confirms, then true, false and no null come from the
        // three delete dialogs.
        assertEquals("[yes, no, true, false, no null]", answers.toString());
        assertNull(byId("AbstractGenericMessageDialog"));
    }

    public void testHandlerTypes() {
        try {
            MessageDialogHandlerFactory.getHandler(9);
            fail("unknown type");
        } catch (RuntimeException e) {
            // An unknown type fails with a RuntimeException rather than returning null.
            assertEquals("Uknown handler type: 9", e.getMessage());
        }
        final MessageDialogHandler byDefault = MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE);
        final List<String> shown = new ArrayList<String>();
        MessageDialogHandlerFactory.setHandler(MessageDialogHandlerFactory.ERROR_MESSAGE, new AbstractHandlerAdapter() {
            @Override
            public void initialize() {
                shown.add("initialized");
            }

            @Override
            public void showMessage(final String title, final String message) {
                shown.add(title + ": " + message);
            }
        });
        MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE).showMessage("Error", "Timeout");
        // The replacement's initialize ran before its first message reached it.
        assertEquals("[initialized, Error: Timeout]", shown.toString());
        MessageDialogHandlerFactory.setDefaultHandler(MessageDialogHandlerFactory.ERROR_MESSAGE);
        // setDefaultHandler brings back the very instance that was handed out before.
        assertSame(byDefault, MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE));
    }

    /**
     * Each handler type supports only some show methods, and the others throw a RuntimeException
     * with the text Not available.
     */
    public void testCallsAHandlerDoesNotOfferAreNotAvailable() {
        try {
            MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.MESSAGE_DIALOG).showMessage("Title", "Text");
            fail("the message dialog has no titled form");
        } catch (RuntimeException e) {
            assertEquals("Not available", e.getMessage());
        }
        try {
            MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE).showConfirmMessage("Sure?", confirm);
            fail("the error dialog does not confirm");
        } catch (RuntimeException e) {
            assertEquals("Not available", e.getMessage());
        }
    }
}
