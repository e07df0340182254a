package esac.archive.absi.modules.cl.vo.gwt.utils.client.search;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.query.MetadataQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one search result set. The displayed id is always derived from the search number.
 */
public class SearchInfo {

    private static Integer searchIdGenerator = 0;
    private String searchId;
    private Integer searchNumber;
    
    private List<String> searchFilterList = new ArrayList<String>();

    //From keyword search
    private List<MetadataQuery> metadataQueryList;

    public SearchInfo() {
        // Takes the next value of the shared static counter, which starts at 0 and is incremented
        // before use. The first search is therefore 1, with id "Results #1".
        this(searchIdGenerator = searchIdGenerator + 1);
    }

    /**
     * An explicit number does not advance the shared counter, so it may repeat a generated one.
     */
    public SearchInfo(final Integer inputSearchNumber) {
        this.searchNumber = inputSearchNumber;
        this.searchId = "Results #" + String.valueOf(this.searchNumber);
    }

    public String getSearchId() {
        return this.searchId;
    }

    public final Integer getSearchNumber() {
        return this.searchNumber;
    }

    /**
     * List of filters applied to the target . The table must have a columns
     * with this mentioned names.
     * @return List of columns/filter names.
     */
    public List<String> getSearchFilterList() {
        // Returns the live list, so changes made by callers change this search's filters.
        return this.searchFilterList;
    }

    public void setSearchFilterList(final List<String> searchFilterList) {
        this.searchFilterList = searchFilterList;
    }

    public void addSearchFilter(final String searchFilter) {
        this.searchFilterList.add(searchFilter);
    }

    /**
     * List of metadata queries, if this search comes from a keyword search.
     * 
     * @return List of metadata queries, if this search comes from a keyword
     *         search.
     */
    public List<MetadataQuery> getMetadataQueryList() {
        // Null until set, since this list has no initial value.
        return this.metadataQueryList;
    }

    public void setMetadataQueryList(final List<MetadataQuery> metadataQueryList) {
        this.metadataQueryList = metadataQueryList;
    }

}
