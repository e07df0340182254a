/*
 * Holds an id, an optional message and an optional DynamicClickHandler for one tree entry; the
 * one- and two-argument constructors delegate to the three-argument one, passing null for whatever
 * they omit.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.search;

public class TreeInfo {

    private String id;
    private String msg;
    private DynamicClickHandler clickHandler;

    public TreeInfo(final String id) {
        this(id, null, null);
    }

    public TreeInfo(final String id, final String msg) {
        this(id, msg, null);
    }

    public TreeInfo(final String id, final String msg, final DynamicClickHandler clickHandler) {
        this.id = id;
        this.msg = msg;
        this.clickHandler = clickHandler;
    }

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }


    public DynamicClickHandler getClickHandler() {
        return this.clickHandler;
    }

    public void setClickHandler(final DynamicClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }
    
    /**
     * True only when a handler came through the three-argument constructor or setClickHandler; the
     * shorter constructors leave it null, so check this before calling getClickHandler.
     */
    public boolean hasClickHandler() {
        return this.clickHandler != null;
    }

}
