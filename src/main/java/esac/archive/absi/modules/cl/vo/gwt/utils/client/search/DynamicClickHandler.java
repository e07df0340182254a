/*
 * Abstract click handler that carries an event bus and an ItemToHide, both injected through
 * setters after construction rather than through a constructor; subclasses supply onClick, and
 * either field stays null until its setter is called.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.search;

import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerManager;

public abstract class DynamicClickHandler implements ClickHandler {

    private HandlerManager eventBus;
    private ItemToHide itemToHide;

    public HandlerManager getEventBus() {
        return eventBus;
    }

    public void setEventBus(final HandlerManager eventBus) {
        this.eventBus = eventBus;
    }

    public ItemToHide getItemToHide() {
        return itemToHide;
    }

    public void setItemToHide(final ItemToHide itemToHide) {
        this.itemToHide = itemToHide;
    }

}
