/*
 * Builds a numeric search field that pairs a value list with an operator button and turns the
 * choice into a query string. Four OperatorPushButton instances each carry one
 * QueryConstants.Operator; the chosen one sits in the grid's second cell, and the other three go
 * in a popup menu opened from it. Picking a menu entry calls onClick, which calls refresh, which
 * swaps the first cell between the single listBox and the two-list rangePanel and calls
 * setSelectedButton to rebuild the menu. getSelectedValue reads the operator back from the grid
 * cell and joins it with the selected value or values.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.VerticalPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.query.QueryConstants;

/**
 * A class to perform a numerical query. it can also show an operator next to the value.
 */

public class NumericalDropdownList extends Composite implements ClickHandler {
	
	/**
	 * Buttons to choose the operator {<,=,>,x-y}.
	 */
	
	private class OperatorPushButton extends PushButton {
		/**
		 * Fixed at construction; getSelectedValue and refresh branch on it.
		 */
		QueryConstants.Operator operator;
		
		public OperatorPushButton(QueryConstants.Operator op, Image image) {
			super(image);
			this.operator = op;
		}

		public QueryConstants.Operator getOperator(){
			return this.operator;
		}
	}
	
	private OperatorPushButton eqButton;
	private OperatorPushButton lteButton;
	private OperatorPushButton gteButton;
	private OperatorPushButton betweenButton;
	/**
	 * The operator button currently shown in the grid; setSelectedButton reassigns it, and the
	 * popup is placed relative to it.
	 */
	private OperatorPushButton selectedButton;
	/**
	 * Registration of the popup-opening handler, kept so it can be removed from the previous
	 * button when the selection changes.
	 */
	private HandlerRegistration selectedButtonHandler;
	/**
	 * Used for the less-than, greater-than and equals operators.
	 */
	private DropdownList listBox;
    private PopupPanel popupPanel;
    private VerticalPanel popupContainer;
	private Grid container;
    /**
     * This list and listBoxHigherLimit supply the two bounds for the between operator.
     */
    private DropdownList listBoxLowerLimit;
    private DropdownList listBoxHigherLimit;
    /**
     * Holds lower list, dash label and higher list; placed in the grid only while the between
     * operator is selected.
     */
    private HorizontalPanel rangePanel;
    
    interface GlobalResources extends ClientBundle {
	    @ImageResource.ImageOptions(flipRtl = true)
	    @Source("arrow-down.png")
	    ImageResource arrowDown();

	    @ImageResource.ImageOptions(flipRtl = true)
	    @Source("operator-gte.png")
	    ImageResource gte();

	    @ImageResource.ImageOptions(flipRtl = true)
	    @Source("operator-lte.png")
	    ImageResource lte();

	    @ImageResource.ImageOptions(flipRtl = true)
	    @Source("operator-eq.png")
	    ImageResource eq();

	    @ImageResource.ImageOptions(flipRtl = true)
	    @Source("operator-between.png")
	    ImageResource between();	    
    }
	
	/**
	 * Creates an empty numerical list with a width sets to {width} em (depending on the font size).
	 * 
	 * @params width The desire width of the numerical list in em.
	 */
	public NumericalDropdownList(String baseId, int width) {
		// initView must run first, because setWidgetWidth sizes the grid and the lists it creates.
		initView(baseId);
		setWidgetWidth(width);
	}
	
	private void initView(String baseId) {
		GlobalResources resources = GWT.create(GlobalResources.class);
		
		/** Buttons **/        
        this.eqButton = new OperatorPushButton(QueryConstants.Operator.EQUALS, new Image(resources.eq()));
    	eqButton.getElement().setId(baseId + "NumericalDropdownList-OperatorPushButton-eq");
        this.eqButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
        // Every operator button sends clicks to this class's onClick, which applies that button's
        // operator.
        this.eqButton.addClickHandler(this);
        
        this.lteButton = new OperatorPushButton(QueryConstants.Operator.LESS_THAN, new Image(resources.lte()));
    	lteButton.getElement().setId(baseId + "NumericalDropdownList-OperatorPushButton-lte");
        this.lteButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
        this.lteButton.addClickHandler(this);

        this.gteButton = new OperatorPushButton(QueryConstants.Operator.GREATER_THAN, new Image(resources.gte()));
    	gteButton.getElement().setId(baseId + "NumericalDropdownList-OperatorPushButton-gte");
        this.gteButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
        this.gteButton.addClickHandler(this);
        
        this.betweenButton = new OperatorPushButton(QueryConstants.Operator.BETWEEN, new Image(resources.between()));
    	betweenButton.getElement().setId(baseId + "NumericalDropdownList-OperatorPushButton-between");
        this.betweenButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
        this.betweenButton.addClickHandler(this);
        
		/** Popup Panel **/        
        this.popupPanel = new PopupPanel(true);
        this.popupPanel.getElement().setId(baseId + "NumericalDropdownList-PopupPanel-popupPanel");
		this.popupPanel.setAnimationEnabled(false);
		this.popupPanel.isAutoHideEnabled();
		this.popupPanel.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel");
		this.popupPanel.hide();
		
		/** Popup Container **/        
		this.popupContainer = new VerticalPanel();
		this.popupContainer.setStyleName("esdc-gwt-vo-DropdownList-PopupPanel-Container");
		// Placeholder only: setSelectedButton, called at the end of initView, finds it non-null,
		// removes it and adds a freshly built container.
		this.popupPanel.add(popupContainer);
		this.popupPanel.hide();
		
		/** listBox **/
		this.listBox = new DropdownList(baseId + "NumericalDropdownList-listBox-");
        
        /** listBoxLowerLimit **/
        this.listBoxLowerLimit = new DropdownList(baseId + "NumericalDropdownList-listBoxLowerLimit-");
        
        /** listBoxHigherLimit **/
        this.listBoxHigherLimit = new DropdownList(baseId + "NumericalDropdownList-listBoxHigherLimit-");

        /** separatorLabel **/
        Label separatorLabel = new Label("-");
        separatorLabel.setStyleName("esdc-gwt-vo-NumericalTextBox-SeparatorLabel");

		/** rangePanel **/
        this.rangePanel = new HorizontalPanel();
        // The three parts sit side by side, so a range reads as lower, dash, higher.
        rangePanel.getElement().setId(baseId + "NumericalDropdownList-HorizontalPanel-rangePanel");
        this.rangePanel.add(listBoxLowerLimit);
        this.rangePanel.add(separatorLabel);
        this.rangePanel.add(listBoxHigherLimit);

		/** Container **/        
        this.container = new Grid(1,2);
		container.setStyleName("esdc-gwt-vo-NumericalDropdownList-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);
		container.setWidget(0, 0, this.listBox);
		// The widget starts on equals, the same state that clear restores.
		container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.EQUALS));

        initWidget(container);
	}

	/**
	 * Sets a specific width to the widget. It depends on the font size.
	 */
	public void setWidgetWidth(int width) {
		this.container.setWidth(width + "em");
		// Column 1 holds the operator button; this style applies to that column whichever button
		// refresh places there.
		this.container.getColumnFormatter().setStyleName(1, "esdc-gwt-vo-NumericalTextBox-Container-ButtonColumn");
        this.listBox.setWidth("100%");
        this.listBoxLowerLimit.setWidth("100%");
        this.listBoxHigherLimit.setWidth("100%");
	}

	
	/**
	 * Adds an item to the lists.
	 */
	public void addItem(String name, String value) {
		// All three lists get the same entries in the same order, so an index names the same entry
		// in each; clear resets all of them to index 0.
		this.listBox.addItem(name, value);
		this.listBoxLowerLimit.addItem(name, value);
		this.listBoxHigherLimit.addItem(name, value);
	}

	/**
	 * Returns the current value(s) of the list box(es) sorted depending the selected operator.
	 */

	public String getSelectedValue() {
		String text = "";
		// The operator is read from the button in cell (0, 1), which refresh and initView always
		// fill with an OperatorPushButton, so the cast holds.
		OperatorPushButton selectedButton = ((OperatorPushButton) container.getWidget(0, 1));
		String listBoxValue = null;
		switch (selectedButton.getOperator()) {
		case LESS_THAN:
			listBoxValue = listBox.getSelectedValue();
			// A null or blank value leaves text empty, so no condition is produced; for example, a
			// value of "  " returns "".
			if(listBoxValue != null && listBoxValue.trim().length() > 0){
				text = QueryConstants.Operator.LESS_THAN.toString() + listBoxValue;
			}
			break;
		case GREATER_THAN:
			listBoxValue = listBox.getSelectedValue();
			if(listBoxValue != null && listBoxValue.trim().length() > 0){
				text = QueryConstants.Operator.GREATER_THAN.toString() + listBoxValue;
			}
			break;
		case EQUALS:
			listBoxValue = listBox.getSelectedValue();
			if(listBoxValue != null && listBoxValue.trim().length() > 0){
				text = QueryConstants.Operator.EQUALS.toString() + listBoxValue;
			}
			break;
		case BETWEEN:
			String listBoxLowerValue = listBoxLowerLimit.getSelectedValue();
			String listBoxHigherValue = listBoxHigherLimit.getSelectedValue();
			if(listBoxLowerValue != null && listBoxLowerValue.trim().length() > 0
					&& listBoxHigherValue != null && listBoxHigherValue.trim().length() > 0){
				// Lower bound, then the operator's string, then the higher bound; the text stays
				// empty unless both lists have a non-blank selection.
				text = listBoxLowerValue + QueryConstants.Operator.BETWEEN.toString() + listBoxHigherValue;
			}
			break;
		default:
				break;
		}
		return text;				
	}	
	
	public void setTitle(String title) {
		this.listBox.setTitle(title);		
		// The range lists get the title through their shared panel rather than individually.
		this.rangePanel.setTitle(title);		
	}
	
	@Override
	public void onClick(ClickEvent event){
        // Only the four operator buttons register this handler, so the source is always an
        // OperatorPushButton.
        OperatorPushButton option = (OperatorPushButton) event.getSource();
        refresh(option.getOperator());
        // Closes the operator menu after a choice.
        this.popupPanel.hide();
	}
	
	public void clear(){
		this.listBox.setSelectedIndex(0);
		this.listBoxLowerLimit.setSelectedIndex(0);
		this.listBoxHigherLimit.setSelectedIndex(0);	
        // Both value states are reset before the operator goes back to equals.
        refresh(QueryConstants.Operator.EQUALS);
	}
	
	private void refresh(QueryConstants.Operator operator){
		// Both cells are emptied before refilling, so the listBox or rangePanel shown before is
		// taken out of the grid.
		for (int i = 0; i < container.getColumnCount(); i++) {
			container.clearCell(0, i);
		}
		switch (operator) {
		case LESS_THAN:
			container.setWidget(0, 0, listBox);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.LESS_THAN));
			break;
		case GREATER_THAN:
			container.setWidget(0, 0, listBox);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.GREATER_THAN));
			break;
		case EQUALS:
			container.setWidget(0, 0, listBox);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.EQUALS));
			break;
		case BETWEEN:
			// The range case shows the two-bound panel instead of the single list; the lists keep
			// their selections while hidden.
			container.setWidget(0, 0, rangePanel);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.BETWEEN));
			break;
		default:
			break;
		}
	}
	
	private OperatorPushButton setSelectedButton(QueryConstants.Operator selectedOperator) {
		// The old menu container is dropped, because the set of buttons it should hold changes
		// with the selected operator.
		if(popupContainer != null) popupPanel.remove(popupContainer);
		// Adding a button to this new panel moves it out of any panel it was in, so each button
		// appears in only one place.
		popupContainer = new VerticalPanel();
		switch (selectedOperator) {
		case LESS_THAN:
			// The menu holds the three operators other than the one selected; here lteButton is
			// excluded because it becomes the grid button.
			popupContainer.add(gteButton);
			popupContainer.add(eqButton);
			popupContainer.add(betweenButton);
			selectedButton = lteButton;
			break;
		case GREATER_THAN:
			popupContainer.add(lteButton);
			popupContainer.add(eqButton);
			popupContainer.add(betweenButton);
			selectedButton = gteButton;
			break;
		case EQUALS:
			popupContainer.add(lteButton);
			popupContainer.add(gteButton);
			popupContainer.add(betweenButton);
			selectedButton = eqButton;
			break;
		case BETWEEN:
			popupContainer.add(lteButton);
			popupContainer.add(gteButton);
			popupContainer.add(eqButton);
			selectedButton = betweenButton;
			break;
		default:
			break;
		}
		// The rebuilt menu becomes the popup's content, ready for the next click on the selected
		// button.
		popupPanel.add(popupContainer);
		// Clicking the selected button opens the menu of the remaining operators. Only that button
		// keeps the handler, so choosing another operator leaves the menu closed.
		if(selectedButtonHandler != null) selectedButtonHandler.removeHandler();
		selectedButtonHandler = selectedButton.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
					public void setPosition(int offsetWidth, int offsetHeight) {
						// The menu is anchored to the selected button so it opens right beside it.
						popupPanel.showRelativeTo(selectedButton);
						popupPanel.show();
					}
				});
			}
		});
		// The caller puts this button in grid cell (0, 1), which getSelectedValue reads back.
		return selectedButton;
	}
	
}
