/*
 * Checks the expression a NumericalTextBox builds from its operator and text inputs, and the
 * NumericalField it exposes with operator, value and limits. Greater-or-equal is the starting
 * operator. Between replaces the single text box with lower and upper limit boxes, and the
 * operator changes when the current one is pressed and then the new one.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield;

import com.google.gwt.dom.client.InputElement;
import com.google.gwt.user.client.ui.RootPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.query.QueryConstants.Operator;

public class NumericalTextBoxTest extends UtilsTestCase {

    /**
     * Writes straight into the input element with no event, so the asserts show that the box reads
     * its inputs only when asked for an expression.
     */
    private static void type(final String id, final String text) {
        byId(id).<InputElement>cast().setValue(text);
    }

    private static NumericalTextBox attach(final String baseId) {
        final NumericalTextBox box = new NumericalTextBox(baseId, 10);
        RootPanel.get().add(box);
        return box;
    }

    public void testExpressionAndNumericalField() {
        final NumericalTextBox box = attach("flux");
        type("fluxNumericalTextBox-TextBox-textBox", "5");
        // The default operator adds >= in front of the text, while getValue returns the bare text.
        assertEquals(">=5", box.getExpression());
        assertEquals("5", box.getValue());

        press("fluxNumericalTextBox-OperatorPushButton-gte");
        press("fluxNumericalTextBox-OperatorPushButton-between");
        type("fluxNumericalTextBox-TextBox-lowerLimit", "1");
        type("fluxNumericalTextBox-TextBox-higherLimit", "3");
        // Lower 1 and upper 3 are joined with a dash, with no operator symbol.
        assertEquals("1-3", box.getExpression());
        final NumericalField field = box.getNumericalField();
        assertEquals("1-3", field.getValue());
        assertEquals("1-3", field.getExpression());
        assertEquals("1", field.getLowerValue());
        assertEquals("3", field.getHigherValue());
        assertEquals(Operator.BETWEEN, field.getOperator());
        assertFalse(field.isEmpty());

        // An operator set by the caller brings its own input into view.
        box.setSelectedOperator(Operator.EQUALS);
        type("fluxNumericalTextBox-TextBox-textBox", "2");
        assertEquals("=2", box.getExpression());
    }

    public void testOperatorsAndBlankInput() {
        final NumericalTextBox box = attach("size");
        assertTrue(box.getNumericalField().isEmpty());
        type("sizeNumericalTextBox-TextBox-textBox", " 7 ");
        press("sizeNumericalTextBox-OperatorPushButton-gte");
        press("sizeNumericalTextBox-OperatorPushButton-lte");
        // The box keeps the typed spaces, giving <= 7 with spaces around the 7, while the field
        // trims them to <= 7.
        assertEquals("<= 7 ", box.getExpression());
        assertEquals("<= 7", box.getNumericalField().getExpression());
        press("sizeNumericalTextBox-OperatorPushButton-lte");
        press("sizeNumericalTextBox-OperatorPushButton-eq");
        assertEquals("= 7 ", box.getExpression());

        press("sizeNumericalTextBox-OperatorPushButton-eq");
        press("sizeNumericalTextBox-OperatorPushButton-between");
        type("sizeNumericalTextBox-TextBox-lowerLimit", "1");
        // With only the lower limit filled the expression is empty, yet the field still counts as
        // not empty.
        assertEquals("", box.getExpression());
        assertFalse(box.getNumericalField().isEmpty());

        // Back to the first operator: the menu opens once and stays closed after the choice.
        press("sizeNumericalTextBox-OperatorPushButton-between");
        assertNotNull(byId("sizeNumericalTextBox-PopupPanel-popupPanel"));
        press("sizeNumericalTextBox-OperatorPushButton-gte");
        assertEquals(Operator.GREATER_OR_EQUALS_THAN, box.getOperator());
        assertNull(byId("sizeNumericalTextBox-PopupPanel-popupPanel"));

        // clear empties the inputs but keeps the chosen operator.
        box.clear();
        assertEquals(Operator.GREATER_OR_EQUALS_THAN, box.getOperator());
        assertTrue(box.getNumericalField().isEmpty());
    }
}
