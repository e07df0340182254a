package esac.archive.absi.modules.cl.vo.gwt.utils.client.pager;

import com.google.gwt.http.client.RequestException;

/**
 * Loads pages of results for a PageView. After a page arrives, implementations call setData and
 * then redrawTable on the view.
 */
public interface PageResultsHandler {

    /**
     * This method is responsible to load the next new page
     * It requires to set the pageSize and set the 'getCurrentResultsIndex'
     * with the offset of the current page.
     * 
     * Once the next page is loaded, this method will call the following 
     * 'PageView' methods:
     * 
     * - setData(int currentResultsIndex, List<T> data, int numResults)
     * - redrawTable()
     * 
     * @throws RequestException
     */
    public void nextPage() throws RequestException;

    /**
     * Loads the previous page.
     * 
     * @throws RequestException  
     */
    public void prevPage() throws RequestException;
 
    /**
     * This method is responsible to go to a specific page by index.
     * 
     * It actually needs to set the pageSize and the pageIndex.
     * 
     * @throws RequestException
     */
    public boolean fetchData(final int pageSize, final int pageIndex, 
                                    String orderBy, String order, 
                                    boolean isDescending) 
                                    throws RequestException;        
    
    /**
     * Offset of the first result on the current page, as set when a page loads.
     */
    public int getCurrentResultsIndex();

    public int getNumResults();
    
    public int getPageSize();
}
