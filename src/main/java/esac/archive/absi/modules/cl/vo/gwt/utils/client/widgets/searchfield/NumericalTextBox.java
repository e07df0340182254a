/*
 * Numeric search input that pairs an operator button with either one text box or a lower/upper
 * range pair, held in a one-row, two-cell grid. The left cell shows the chosen operator; clicking
 * it opens an auto-hiding popup listing the other three operators. Picking one calls onClick,
 * which goes through refresh and setSelectedButton to put that operator's button and matching
 * input into the grid. The selectedButton field and grid cell 0 are kept in step, and the getters
 * read them to build a bare value, an operator-prefixed expression or a NumericalField.
 * Greater-or-equal is the operator at start and after clear.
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
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.query.QueryConstants.Operator;

/**
 * Composite wrapping the grid; it is also the click handler shared by all four operator buttons,
 * registered once in initView.
 */
public class NumericalTextBox extends Composite implements ClickHandler {
	
	/**
	 * One button per operator, created once and moved between grid cell 0 and the popup list as
	 * the selection changes.
	 */
	private OperatorPushButton eqButton;
	private OperatorPushButton lteButton;
	private OperatorPushButton gteButton;
	private OperatorPushButton betweenButton;
	
	/**
	 * Button currently shown in cell 0; set only by setSelectedButton and read by getOperator and
	 * by the popup positioning.
	 */
	private OperatorPushButton selectedButton;
	/**
	 * Registration of the popup-opening handler on the selected button, kept so it can be removed
	 * when another button takes over.
	 */
	private HandlerRegistration selectedButtonHandler;
	
	private TextBox textBox;
	/**
	 * Lower and upper limit inputs, shown only inside rangePanel when BETWEEN is chosen.
	 */
	private TextBox textBoxLowerLimit;
	private TextBox textBoxHigherLimit;
	/**
	 * Lower box, a dash label and upper box in a row; this replaces textBox in cell 1 for BETWEEN.
	 */
	private HorizontalPanel rangePanel;
	
	
	/*
	 *  Popup with the operators other than the current one,
	 *  which is shown on its own button:
	 */
	
	private PopupPanel                popupPanel;
	/**
	 * Rebuilt on each selection with the three non-selected buttons; the previous one is removed
	 * from popupPanel first.
	 */
	private VerticalPanel             popupContainer;
	
	/**
	 * One row, two cells: cell 0 holds the selected operator button, cell 1 the input for that
	 * operator.
	 */
	private Grid container;

	/**
	 * Icon push button that remembers which operator it stands for, so click handlers can read the
	 * operator from the event source.
	 */
	private class OperatorPushButton extends PushButton {

		Operator operator;

		public OperatorPushButton(Operator operator, Image icon) {
			super(icon);
			this.operator = operator;

		}

		public Operator getOperator() {

			return operator;
		}
	}

	/**
	 * Icon bundle for the four operator buttons; flipRtl mirrors each image in right-to-left
	 * locales.
	 */
	interface GlobalResources extends ClientBundle {
		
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
	 * Created through deferred binding; initView reads the four images from it when building the
	 * buttons.
	 */
	GlobalResources resources = GWT.create(GlobalResources.class);
	
	
	/**
	 * baseId prefixes every element id set in initView, and the suffixes are fixed, so two
	 * instances on one page need different baseIds for distinct ids; width is in em.
	 */
	public NumericalTextBox(String baseId, int width) {
		
		initView(baseId);
		setWidgetWidth(width);
	}

	private void initView(String baseId) {
		
		eqButton = new OperatorPushButton(Operator.EQUALS, 
	             new Image(resources.eq()));
		eqButton.getElement().setId(baseId + "NumericalTextBox-OperatorPushButton-eq");
		eqButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
		// This handler selects the button's operator; it is attached once and stays on the button
		// whether it sits in the popup or in cell 0.
		eqButton.addClickHandler(this);
		
		lteButton = new OperatorPushButton(Operator.LESS_OR_EQUALS_THAN, 
				 new Image(resources.lte()));
		lteButton.getElement().setId(baseId + "NumericalTextBox-OperatorPushButton-lte");
		lteButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
		lteButton.addClickHandler(this);
		
		gteButton = new OperatorPushButton(Operator.GREATER_OR_EQUALS_THAN,
		        new Image(resources.gte()));
		gteButton.getElement().setId(baseId + "NumericalTextBox-OperatorPushButton-gte");
		gteButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
		gteButton.addClickHandler(this);
		
		betweenButton = new OperatorPushButton(Operator.BETWEEN,
		        new Image(resources.between()));
		betweenButton.getElement().setId(baseId + "NumericalTextBox-OperatorPushButton-between");
		betweenButton.setStyleName("esdc-gwt-vo-NumericalTextBox-PushButton");
		betweenButton.addClickHandler(this);
		
		/*
	       *  Popup with the operators other than the current one:
	       */
		
		popupPanel = new PopupPanel(true);
		popupPanel.getElement().setId(baseId + "NumericalTextBox-PopupPanel-popupPanel");
		popupPanel.setAnimationEnabled(false);
		popupPanel.isAutoHideEnabled();
		popupPanel.setStyleName("esdc-gwt-vo-NumericalTextBox-PopupPanel");
		popupPanel.hide();

		textBox = new TextBox();
		textBox.getElement().setId(baseId + "NumericalTextBox-TextBox-textBox");
		textBox.setStyleName("esdc-gwt-vo-NumericalTextBox-TextBox");

		textBoxLowerLimit = new TextBox();
		textBoxLowerLimit.getElement().setId(baseId + "NumericalTextBox-TextBox-lowerLimit");
		textBoxLowerLimit.setStyleName("esdc-gwt-vo-NumericalTextBox-TextBox-lower");

		textBoxHigherLimit = new TextBox();
		textBoxHigherLimit.getElement().setId(baseId + "NumericalTextBox-TextBox-higherLimit");
		textBoxHigherLimit.setStyleName("esdc-gwt-vo-NumericalTextBox-TextBox-higher");

		Label separatorLabel = new Label("-");
		separatorLabel.setStyleName("esdc-gwt-vo-NumericalTextBox-SeparatorLabel");
		
		rangePanel = new HorizontalPanel();
		rangePanel.getElement().setId(baseId + "NumericalTextBox-HorizontalPanel-rangePanel");
		rangePanel.add(textBoxLowerLimit);
		rangePanel.add(separatorLabel);
		rangePanel.add(textBoxHigherLimit);

		
	
		// Cell 0 starts with the greater-or-equal button; the call also fills the popup with the
		// other three.
		container = new Grid(1, 2);
		container.setStyleName("esdc-gwt-vo-NumericalTextBox-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);

		container.setWidget(0, 0, setSelectedButton(Operator.GREATER_OR_EQUALS_THAN));
		container.setWidget(0, 1, textBox);

		initWidget(container);
	}
	
	/**
	 * Sets the whole grid width in em and lets all three text boxes fill their cells, so they
	 * follow it; width 10 gives a 10em grid.
	 */
	public void setWidgetWidth(int width) {
		container.setWidth(width + "em");
		container.getColumnFormatter().setStyleName(0,
				"esdc-gwt-vo-NumericalTextBox-Container-ButtonColumn");
		textBox.setWidth("100%");
		textBoxLowerLimit.setWidth("100%");
		textBoxHigherLimit.setWidth("100%");
	}
	
	/**
	 * Empties all three inputs, so a later BETWEEN selection shows no old limits, and returns to
	 * greater-or-equal, the start operator.
	 */
	public void clear() {
		
		textBox.setText("");
		textBoxLowerLimit.setText("");
		textBoxHigherLimit.setText("");
		refresh(Operator.GREATER_OR_EQUALS_THAN);
	}

	/**
	 * Builds the operator-prefixed query text; returns an empty string when the needed input is
	 * null or only whitespace, and does not trim the value itself.
	 */
	public String getExpression() {
		
		String text = "";

		// Reads the operator from the button in cell 0, the same button setSelectedButton stores
		// in the field this local hides.
		OperatorPushButton selectedButton = (OperatorPushButton) container
				.getWidget(0, 0);

		switch (selectedButton.getOperator()) {

		case LESS_OR_EQUALS_THAN:
			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0) {
				text = Operator.LESS_OR_EQUALS_THAN.toString()
						+ textBox.getValue();
			}
			break;

		case GREATER_OR_EQUALS_THAN:
			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0) {
				text = Operator.GREATER_OR_EQUALS_THAN.toString()
						+ textBox.getValue();
			}
			break;
		case EQUALS:
			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0) {
				text = Operator.EQUALS.toString() + textBox.getValue();
			}
			break;

		// Both limits must be non-blank; with only one filled the result stays empty.
		case BETWEEN:
			if (textBoxLowerLimit.getValue() != null
					&& textBoxLowerLimit.getValue().trim().length() > 0
					&& textBoxHigherLimit.getValue() != null
					&& textBoxHigherLimit.getValue().trim().length() > 0) {

				// The operator text goes between the limits rather than before them: lower 1 and
				// upper 5 give 1, then the BETWEEN text, then 5.
				text = textBoxLowerLimit.getValue() + Operator.BETWEEN
						+ textBoxHigherLimit.getValue();

			}
			break;
		default:
			break;
		}

		return text;

	}
	
	/**
	 * Same checks as getExpression but returns the bare input; for BETWEEN it still joins the
	 * limits with the operator text, matching getExpression there.
	 */
	public String getValue() {
		
		String text = "";

		OperatorPushButton selectedButton = (OperatorPushButton) container
				.getWidget(0, 0);

		switch (selectedButton.getOperator()) {

		case LESS_OR_EQUALS_THAN:
			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0) {
				text = textBox.getValue();
			}
			break;

		case GREATER_OR_EQUALS_THAN:
			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0) {
				text = textBox.getValue();
			}
			break;
		case EQUALS:
			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0) {
				text = textBox.getValue();
			}
			break;

		case BETWEEN:
			if (textBoxLowerLimit.getValue() != null
					&& textBoxLowerLimit.getValue().trim().length() > 0
					&& textBoxHigherLimit.getValue() != null
					&& textBoxHigherLimit.getValue().trim().length() > 0) {

				text = textBoxLowerLimit.getValue() + Operator.BETWEEN
						+ textBoxHigherLimit.getValue();

			}
			break;
		default:
			break;
		}

		return text;

	}
	
	/**
	 * Reads the field rather than the grid cell; both hold the same button after any refresh.
	 */
	public Operator getOperator() {
		
		return selectedButton.getOperator();
		
		
	}
	
	/**
	 * The title goes on the single box and on the range panel as a whole, not on the two limit
	 * boxes.
	 */
	public void setTitle(String title) {
		textBox.setTitle(title);
		rangePanel.setTitle(title);
	}

	@Override
	public void onClick(ClickEvent event) {
		
		// The cast holds because this handler is added only to the four OperatorPushButtons.
		OperatorPushButton option = (OperatorPushButton) event.getSource();
		refresh(option.getOperator());
		popupPanel.hide();
	}
	
	/**
	 * Clears both cells before placing the new pair, so the previous input leaves the grid when
	 * switching between single box and range.
	 */
	private void refresh(Operator operator) {
		for (int i = 0; i < container.getCellCount(0); i++) {
			container.clearCell(0, i);
		}

		switch (operator) {
		case LESS_OR_EQUALS_THAN:
			container.setWidget(0, 1, textBox);
			// setSelectedButton runs after the input is placed; besides returning the button it
			// rebuilds the popup list and moves the popup handler.
			container.setWidget(0, 0, setSelectedButton(Operator.LESS_OR_EQUALS_THAN));
			break;
		case GREATER_OR_EQUALS_THAN:
			container.setWidget(0, 1, textBox);
			container.setWidget(0, 0, setSelectedButton(Operator.GREATER_OR_EQUALS_THAN));
			break;
		case EQUALS:
			container.setWidget(0, 1, textBox);				
			container.setWidget(0, 0, setSelectedButton(Operator.EQUALS));
			break;

		// BETWEEN is the only case that puts rangePanel in cell 1.
		case BETWEEN:
			container.setWidget(0, 1, rangePanel);
			container.setWidget(0, 0, setSelectedButton(Operator.BETWEEN));
			break;

		default:
			break;
		}
	}
	
	/*
       *  Fills the popup with the operators other than the selected one
       *  and returns the button of the selected operator, which opens the popup.
       */
		
	private OperatorPushButton setSelectedButton(Operator selectedOperator){
     	
     // A PopupPanel holds a single widget and refuses a second, so the old list must go before the
     // new one is added.
     if (popupContainer != null){
      	popupPanel.remove(popupContainer);
      }
      
      // Adding a button to this new panel detaches it from its previous parent, so each button has
      // at most one parent at a time.
      popupContainer = new VerticalPanel();
      
      switch (selectedOperator) {
		case LESS_OR_EQUALS_THAN:
			popupContainer.add(gteButton);
			popupContainer.add(eqButton);
			popupContainer.add(betweenButton);
			
			selectedButton = lteButton;
			
			break;
		case GREATER_OR_EQUALS_THAN:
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
      
      popupPanel.add(popupContainer);

      ClickHandler handler = new ClickHandler() {
          
            public void onClick(ClickEvent origin) {
               // Positions the popup next to the button that is selected when the click happens;
               // the offered sizes are not used.
               popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
                       public void setPosition(int offsetWidth, int offsetHeight) {   
                    	   popupPanel.showRelativeTo(selectedButton);
                    	   popupPanel.show();
                       }
               });
             
             
            }
         };
         
       
         // Clicking the selected button opens the popup next to it, offering the other operators.
         // Only that button keeps the handler, so choosing another operator leaves the popup closed.
         if (selectedButtonHandler != null) {
        	 selectedButtonHandler.removeHandler();
         }
         selectedButtonHandler = selectedButton.addClickHandler(handler);
         
         return selectedButton;
      }
	
	/**
	 * Collects the current state into a NumericalField; value and expression are trimmed, and
	 * limits not used by the operator are stored as empty strings.
	 */
	public NumericalField getNumericalField(){
		
		NumericalField field = new NumericalField();
		
		field.setValue(getValue().trim());
		field.setExpression(getExpression().trim());
		field.setOperator(getOperator());
		
		// For BETWEEN the limits come from the two range boxes and the empty flag from those
		// limits; otherwise the empty flag comes from the trimmed single value.
		if (getOperator().equals(Operator.BETWEEN)){
			field.setLowerValue(getLowerLimitValue());
			field.setHigherValue(getHigherLimitValue());
			
			if (getLowerLimitValue() == "" && getHigherLimitValue() == "")
				field.setEmpty(true);
			else
				field.setEmpty(false);
		}
		else{
			field.setLowerValue("");
			field.setHigherValue("");
			
			if (getValue().trim() != "")
				field.setEmpty(false);
			else
				field.setEmpty(true);
		}
		
		return field;
	}
	
	/* 
	 * Methods to set the fields
	 * 
	 */
	
	public void setSelectedOperator(Operator operator){
		
		// As for a choice from the menu, the input that fits the operator is shown with it.
		refresh(operator);
		
	}
	
	/**
	 * Only the single box is filled; the limit boxes keep their text.
	 */
	public void setTextValue(String text){
		textBox.setText(text);
	}
	
	/**
	 * Trimmed, so a box holding only spaces gives an empty string.
	 */
	public String getLowerLimitValue() {
		return textBoxLowerLimit.getText().trim();
	}

	public String getHigherLimitValue() {
		return textBoxHigherLimit.getText().trim();
	}
	
	/**
	 * Applies one limit to all three boxes, whichever operator is active.
	 */
	public void setMaxLength(int length){
		textBox.setMaxLength(length);
		textBoxHigherLimit.setMaxLength(length);
		textBoxLowerLimit.setMaxLength(length);
	}
	
	
	/*
	 * Marks the field as not valid with a red border
	 */
	
	public void setFieldNotValidStyle(){
		
		// Marks only the inputs the current operator shows: both limits for BETWEEN, otherwise the
		// single box.
		if (getOperator().equals(Operator.BETWEEN)){
			textBoxLowerLimit.getElement().getStyle().setBorderColor("red");
			textBoxHigherLimit.getElement().getStyle().setBorderColor("red");
		}
		else{
			textBox.getElement().getStyle().setBorderColor("red");
		}
		
	}
	
	/*
	 * Remove NotValid style from the fields
	 */
	
	public void removeFieldNotValidStyle(){
		// Clears all three borders regardless of operator, so a mark set before an operator change
		// is removed too.
		textBoxLowerLimit.getElement().getStyle().clearBorderColor();
		textBoxHigherLimit.getElement().getStyle().clearBorderColor();
		textBox.getElement().getStyle().clearBorderColor();
	}
	
}
