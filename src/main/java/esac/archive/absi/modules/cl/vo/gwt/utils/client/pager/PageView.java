package esac.archive.absi.modules.cl.vo.gwt.utils.client.pager;

import java.util.List;

/**
 * This interface represents a view which contains a pager.
 * 
 */
public interface PageView<T> {

    /**
     * Receives one page of items; redrawTable is called after this.
     */
    public void setData(final int currentResultsIndex, final List<T> data, final int numResults);
    
    public void redrawTable();
}
