/*
 * Default TaskIdInfoParser that hands the JSON text to DefaultTaskIdInfo.parseGetTaskIdJson and
 * returns the resulting object; initialize does nothing.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

public class DefaultTaskIdInfoParser implements TaskIdInfoParser {

    @Override
    public void initialize() {
        // Does nothing for the moment.
    }

    @Override
    public TaskIdInfo parseGetTaskIdJson(final String jsonStr) {
        return DefaultTaskIdInfo.parseGetTaskIdJson(jsonStr);
    }

}
