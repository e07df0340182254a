package esac.archive.absi.modules.cl.vo.gwt.utils.client.search;

/**
 * Interface needed to hide items.
 */
public interface ItemToHide {

    /**
     * Call to hide the item corresponding to this object.
     */
    public void hideItem();

}
