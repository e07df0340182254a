/*
 * Holds what was typed in a NumericalTextBox, split into the raw value, the built expression, the
 * operator, two limits and an empty flag. Each setter stores its argument as given with no check.
 * Keeping the parts consistent, such as an expression that matches its operator and values, falls
 * to the code that fills the object.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.query.QueryConstants.Operator;

/**
 * What the user typed in a NumericalTextBox, as NumericalTextBox.getNumericalField fills it.
 */
public class NumericalField {

    private String value;
    private String expression;
    private Operator operator;
    private String lowerValue;
    private String higherValue;
    /**
     * Stays false until setEmpty is called, just as the other fields stay null until set.
     */
    private boolean empty;

    public String getValue() {
        return this.value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public String getExpression() {
        return this.expression;
    }

    public void setExpression(final String expression) {
        this.expression = expression;
    }

    public Operator getOperator() {
        return this.operator;
    }

    public void setOperator(final Operator operator) {
        this.operator = operator;
    }

    public String getLowerValue() {
        return this.lowerValue;
    }

    public void setLowerValue(final String lowerValue) {
        this.lowerValue = lowerValue;
    }

    public String getHigherValue() {
        return this.higherValue;
    }

    public void setHigherValue(final String higherValue) {
        this.higherValue = higherValue;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public void setEmpty(final boolean empty) {
        this.empty = empty;
    }
}
