package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.Column;

/**
 * Column type that has rendering additional information (a tooltip) based on row item.
 */
public abstract class TooltipColumn<T, C> extends Column<T, C> {

  /** 
   * Templates interface for tooltips. 
   */
  interface Templates extends SafeHtmlTemplates {
    /**
     * The template escapes the tip, so its text cannot break out of the title attribute.
     */
    @Template(
        "<div title=\"{0}\">")
    SafeHtml startToolTip(String tip);

    @Template(
        "</div>")
    SafeHtml endToolTip();
  }

  private static final Templates TEMPLATES = GWT.create(Templates.class);

  public TooltipColumn(Cell<C> cell) {
    super(cell);
  }

  @Override
  public abstract C getValue(T obj);

  /**
   * Return a tooltip for the given item at render.
   *
   * @param obj the row object
   * @return the tool tip
   */
  public abstract String getTooltip(T obj);

  @Override
  public void render(Cell.Context context, T object, SafeHtmlBuilder sb) {
    // getTooltip runs for every rendered cell, once per render pass.
    String tooltip = getTooltip(object);
    
    sb.append(TEMPLATES.startToolTip(tooltip));
    
    // The cell's markup goes between the start and end templates, so the div's title covers the
    // whole cell content.
    super.render(context, object, sb);
    sb.append(TEMPLATES.endToolTip());
  }
}
