/*
 * Checks SearchInfo numbering and its per-search lists. It also checks that a TreeInfo node hands
 * clicks to a DynamicClickHandler that hides its item.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.search;

import com.google.gwt.event.dom.client.ClickEvent;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.query.MetadataQuery;

import java.util.ArrayList;
import java.util.List;

public class SearchInfoTest extends UtilsTestCase {

    /**
     * A SearchInfo made without a number takes the next one from a running counter, and one made
     * with a number doesn't advance it. So second is first plus one even with the explicit search
     * created between them.
     */
    public void testSearchesAreNumbered() {
        final SearchInfo first = new SearchInfo();
        final SearchInfo explicit = new SearchInfo(40);
        final SearchInfo second = new SearchInfo();
        assertEquals(first.getSearchNumber() + 1, (int) second.getSearchNumber());
        assertEquals("Results #" + second.getSearchNumber(), second.getSearchId());
        assertEquals("Results #40", explicit.getSearchId());

        // Filter lists belong to each search, so two filters on first leave second's list empty.
        first.addSearchFilter("ra");
        first.addSearchFilter("dec");
        assertEquals(2, first.getSearchFilterList().size());
        assertTrue(second.getSearchFilterList().isEmpty());
        // The metadata query list starts null, and the setter keeps the very list passed in.
        assertNull(first.getMetadataQueryList());
        final List<MetadataQuery> queries = new ArrayList<MetadataQuery>();
        queries.add(new MetadataQuery());
        first.setMetadataQueryList(queries);
        assertSame(queries, first.getMetadataQueryList());
    }

    /**
     * DynamicClickHandler carries the ItemToHide it was given, and a TreeInfo built with that
     * handler returns it from getClickHandler. A TreeInfo built with two arguments has no handler.
     */
    public void testTreeNodeClickHidesItsItem() {
        final List<String> hidden = new ArrayList<String>();
        final DynamicClickHandler handler = new DynamicClickHandler() {
            @Override
            public void onClick(final ClickEvent event) {
                getItemToHide().hideItem();
            }
        };
        handler.setItemToHide(new ItemToHide() {
            @Override
            public void hideItem() {
                hidden.add("node");
            }
        });
        final TreeInfo node = new TreeInfo("n1", "Node", handler);
        assertTrue(node.hasClickHandler());
        assertFalse(new TreeInfo("n2", "Leaf").hasClickHandler());
        // The handler here never reads the event, so null is enough.
        node.getClickHandler().onClick(null);
        assertEquals(1, hidden.size());
    }
}
