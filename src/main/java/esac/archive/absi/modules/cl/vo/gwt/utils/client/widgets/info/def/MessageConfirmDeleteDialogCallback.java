package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

/*
 * An intermediate call-back Simple callback interface to allow transfer of control
 * to another object when an event occurs -- or a function is finished.
 */
public interface MessageConfirmDeleteDialogCallback {
	/**
	 * The parameter is the Boolean state of the "Force removal" checkbox.
	 */
	public void onOk(Object parameter);
	/**
	 * The delete dialog always passes null here.
	 */
	public void onCancel(Object parameter);
}
