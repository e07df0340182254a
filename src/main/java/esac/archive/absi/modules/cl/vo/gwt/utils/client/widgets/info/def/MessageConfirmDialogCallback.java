package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

/*
 * An intermediate call-back Simple callback interface to allow transfer of control
 * to another object when an event occurs -- or a function is finished.
 */
public interface MessageConfirmDialogCallback {
	/**
	 * Called on Yes after the dialog is hidden. onCancel is called on No in the same order.
	 */
	public void onOk();
	public void onCancel();
}
