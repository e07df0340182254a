package esac.archive.absi.modules.cl.vo.gwt.utils.client.query;

/**
 * Constants used to build the expressions of the search fields.
 */
public class QueryConstants {

    /**
     * Operators of a numerical search field. toString gives the text put into the expression, so
     * GREATER_OR_EQUALS_THAN with 5 gives ">=5". BETWEEN is the range separator written between
     * the lower and the higher limit, so 1 and 3 give "1-3".
     */
    public enum Operator {
        EQUALS("="),
        LESS_THAN("<"),
        GREATER_THAN(">"),
        LESS_OR_EQUALS_THAN("<="),
        GREATER_OR_EQUALS_THAN(">="),
        BETWEEN("-");

        private final String text;

        private Operator(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }
}
