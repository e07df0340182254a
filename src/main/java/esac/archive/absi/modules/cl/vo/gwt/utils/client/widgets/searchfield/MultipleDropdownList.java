package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.event.dom.client.HasChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to display an advanced dropdown list composed by a text box, between the arrow, and a dropdown box that can show two lists of items.
 */

public class MultipleDropdownList extends Composite implements ClickHandler, HasChangeHandlers {
	
	/**
	 * Item of the dropdown list.
	 */	
	public class ListItem extends CheckBox {

		/**
		 * Holds the display text; getName returns it, and selection lookups compare against it.
		 */
		private String name;

		public ListItem(String htmlText, String itemValue) {
			super(htmlText);
			this.name = htmlText;
		}

		public String getName() {
			return name;
		}
	}

	private PushButton button;
    private TextBox textBox;
    private PopupPanel popupPanel;
    private VerticalPanel popupContainerMultiple;
    private VerticalPanel popupContainer;
    private VerticalPanel popupContainerExtra;
    private Grid container;
    private boolean isAnySelection;
    private boolean isMultipleSelection;
    private boolean hasExtraList;
    private List<ListItem> items;
    
    interface GlobalResources extends ClientBundle {
	    @ImageResource.ImageOptions(flipRtl = true)
	    @Source("arrow-down.png")
	    ImageResource arrowDown();
    }
    
	/**
	 * Creates an empty dropdown list.
	 */
    
	public MultipleDropdownList(String baseId) {
		// hasExtraList must be assigned before initView, which reads it to decide whether the
		// extra container is attached.
		this.items = new ArrayList<ListItem>();
		this.hasExtraList = false;
		initView(baseId);
	}
	
	/**
	 * Creates an empty dropdown list with a width sets to {width} em (depending on the font size).
	 * 
	 * @params width The desire width of the dropdown list in em. 
	 */
	public MultipleDropdownList(String baseId, int width) {
		this.items = new ArrayList<ListItem>();
		this.hasExtraList = false;
		initView(baseId);
		setWidgetWidth(width);
	}

	public MultipleDropdownList(String baseId, int width, boolean hasExtraList) {
		this.items = new ArrayList<ListItem>();
		// Set before initView for the same reason as in the other constructors.
		this.hasExtraList = hasExtraList;
		initView(baseId);
		setWidgetWidth(width);
	}
	
	private void initView(String baseId) {
		GlobalResources resources = GWT.create(GlobalResources.class);
		
		this.button = new PushButton(new Image(resources.arrowDown()));
		button.getElement().setId(baseId + "MultipleDropdownList-PushButton-button");
		this.button.setStyleName("esdc-gwt-vo-DropdownList-PushButton");
        
		this.popupPanel = new PopupPanel(true);
		popupPanel.getElement().setId(baseId + "MultipleDropdownList-PopupPanel-popupPanel");
		this.popupPanel.setAnimationEnabled(false);
		this.popupPanel.isAutoHideEnabled();
		this.popupPanel.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel");
		this.popupPanel.hide();
		
		this.popupContainer = new VerticalPanel();
		popupContainer.getElement().setId(baseId + "MultipleDropdownList-VerticalPanel-poupContainer");
		this.popupContainer.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel-Container");
		this.popupContainer.setWidth("100%");

		this.popupContainerExtra = new VerticalPanel();
		popupContainerExtra.getElement().setId(baseId + "MultipleDropdownList-VerticalPanel-popupContainerExtra");
		this.popupContainerExtra.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel-Container");
		this.popupContainerExtra.setWidth("100%");

		this.popupContainerMultiple = new VerticalPanel();
		popupContainerMultiple.getElement().setId(baseId + "MultipleDropdownList-VerticalPanel-popupContainerMultiple");
		this.popupContainerMultiple.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel-Container");
		this.popupContainerMultiple.add(popupContainer);
		// When false, extra items can still be added, but their container is never placed in the
		// popup.
		if(hasExtraList) popupContainerMultiple.add(popupContainerExtra);

		this.popupPanel.add(popupContainerMultiple);
		this.popupPanel.hide();
		
        this.button.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				// The position comes from showRelativeTo under the text box, not from the offsets
				// passed in.
				popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
					public void setPosition(int offsetWidth, int offsetHeight) {
						popupPanel.showRelativeTo(textBox);
						popupPanel.show();
					}
				});
			}
		});
        // The button handler above reads textBox only when clicked, and by then it is assigned.
        this.textBox = new TextBox();
        textBox.getElement().setId(baseId + "MultipleDropdownList-TextBox-textBox");
        // Read-only. The text comes only from the selection state: "Any", "Multiple" or a single
        // item name.
        this.textBox.setReadOnly(true);
        this.textBox.setText("Any");
        this.textBox.setStyleName("esdc-gwt-vo-DropdownList-TextBox");
        this.textBox.setWidth("100%");
        // Starts in the same state updateStateOnSelection gives when no box is checked.
        this.isAnySelection = true;
        this.isMultipleSelection = false;

		/** Containers **/         
        this.container = new Grid(1,2);
		container.setStyleName("esdc-gwt-vo-DropdownList-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);
		container.setWidget(0, 0, this.textBox);
		container.setWidget(0, 1, this.button);
		container.getColumnFormatter().setStyleName(1, "esdc-gwt-vo-NumericalTextBox-Container-ButtonColumn");

        initWidget(container);
	}

	/**
	 * Sets a specific width to the widget. It depends on the font size.
	 */
	public void setWidgetWidth(int width) {
		this.container.setWidth(width + "em");
	}

	/**
	 * Adds an item to the dropdown list.
	 * 
	 * @params {name} This value is both the displayed name and the value.
	 */
	public void addItem(String name, String value) {
		ListItem item = new ListItem(name, value);
		item.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel-Container-Focus");
		item.addClickHandler(this);
		items.add(item);
		popupContainer.add(item);
	}

	/**
	 * Adds an item to the extra dropdown list.
	 * 
	 * @params {name} This value is both the displayed name and the value.
	 */
	public void addExtraItem(String name, String value) {
		ListItem item = new ListItem(name, value);
		item.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel-Container-Focus");
		item.addClickHandler(this);
		// Extra items share the items list, so indexes and the all-checked count span both lists.
		items.add(item);
		popupContainerExtra.add(item);
	}

	/**
	 * Adds title between items.
	 */
	public void addItemListSeparator(String title){
		// Separators are not added to items, so they never shift indexes.
		HTML html = new HTML("<i>"+title+"</i>");
		popupContainerExtra.add(html);
	}

	/**
	 * Returns the current selected index.
	 */
	public int getSelectedIndex() {
		// The match is by displayed text and ignores case. When names repeat, the first match
		// wins.
		String text = this.textBox.getText();
		// Falls back to 0 when nothing matches, for example while the text shows "Any" or
		// "Multiple".
		int index = 0;
		for(int i = 0; i < this.items.size(); i++){
			if(this.items.get(i).getName().equalsIgnoreCase(text)){
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Returns the item of the dropdown box at the {index} position.
	 */
	public ListItem getListItemAtIndex(int index){
		return this.items.get(index);
	}

	/**
	 * Returns the current selected item.
	 */
	public ListItem getSelectedItem() {
		// With no items this throws IndexOutOfBoundsException.
		return this.items.get(getSelectedIndex());
	}
	
	/**
	 * Returns the current selected name.
	 */
	public String getSelectedName(){
		return this.items.get(getSelectedIndex()).getName();
	}

	/**
	 * Selects the dropdown box value at the {index} position.
	 */
	public void setSelectedIndex(int index) {
		// Only changes the text. No box is checked and the flags stay as they were.
		this.textBox.setText(this.items.get(index).getName());
	}

	/**
	 * Sets the dropdown list title.
	 */
	public void setTitle(String title) {
		this.textBox.setTitle(title);		
	}

	/**
	 * Event triggered when clicking on a specific item.
	 */
	@Override
	public void onClick(ClickEvent event) {
		// State is updated before the change event so ChangeHandlers see the new text and flags.
		updateStateOnSelection();
		NativeEvent change = Document.get().createChangeEvent();
		// Fired on this widget so that handlers registered through addChangeHandler receive it.
		DomEvent.fireNativeEvent(change, this);
	}
	
	public void updateStateOnSelection(){
		int numOfCheckedItems = 0;
		// Keeps the last checked index. It is only read when exactly one box is checked.
		int positionChecked = 0;
		for(int i = 0; i < items.size(); i++){
			if(items.get(i).getValue() == true){
				numOfCheckedItems++;
				positionChecked = i;
			}
		}
		// Tested first so a full selection reads "Any". For example, with one item, checking it
		// shows "Any", and with no items 0 == 0 also lands here.
		if(numOfCheckedItems == items.size()){
			textBox.setText("Any");
			isAnySelection = true;
			isMultipleSelection = true;
		}else if(numOfCheckedItems > 1){
			textBox.setText("Multiple");
			isAnySelection = false;
			isMultipleSelection = true;
		}else if(numOfCheckedItems == 0){
			textBox.setText("Any");
			isAnySelection = true;
			isMultipleSelection = false;			
		}else{
			// Exactly one box is checked, so its name is shown.
			textBox.setText(items.get(positionChecked).getName());
			isAnySelection = false;
			isMultipleSelection = true;		
		}
	}

	/**
	 * Adds a change handler.
	 * 
	 * @return The handler registration.
	 */
	@Override
	public HandlerRegistration addChangeHandler(ChangeHandler handler) {
		return addDomHandler(handler, ChangeEvent.getType());
	}
	
	/**
	 * Resets only the boxes and the text. isAnySelection and isMultipleSelection keep their
	 * values, and no change event fires.
	 */
	public void clear(){
		for(int i = 0; i < items.size(); i++){
			items.get(i).setValue(false);
		}
		textBox.setText("Any");
	}
	
	public void clearExtraList(){
		for(int i = 0; i < popupContainerExtra.getWidgetCount(); i++){
			// separators added by addItemListSeparator are not check boxes
			if(popupContainerExtra.getWidget(i) instanceof CheckBox){
				((CheckBox)popupContainerExtra.getWidget(i)).setValue(false);
			}
		}
		// Recomputed because boxes in the main list may still be checked.
		updateStateOnSelection();
	}

	public boolean isAnySelection(){
        return this.isAnySelection;
	}

	public boolean isMultipleSelection(){
        return this.isMultipleSelection;
	}
	
	public void showExtraItemsList(boolean show){
		// Has no visible effect when the widget was built without the extra list.
		this.popupContainerExtra.setVisible(show);
	}

}
