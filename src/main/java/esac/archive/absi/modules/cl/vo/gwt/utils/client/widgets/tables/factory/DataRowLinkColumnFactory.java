/*
 * Builds a GWT action-cell column that renders one named DataRow field as a hyperlink. Without a
 * delegate, the field value becomes the href and opens in a new tab. With a delegate, the link has
 * no real target, and a click passes the cell value to executeRowDeletage. The icon URL, link text
 * and tooltip prefix are captured at construction and shared by both render paths. visible is read
 * on every render, so setVisible takes effect the next time the table redraws.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.ActionCell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.ui.Image;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataRow;

public class DataRowLinkColumnFactory implements TableColumnFactory<DataRow, String> {

    private Column <DataRow, String> column;
    /**
     * Stays null when no image is given; each render path checks it before writing an icon.
     */
    private String imageUrl;
    private String text;
    private String title;
    private Image image; 
    private String dataRowColumnName;
    private boolean visible;

    /**
     * Text-only link with no delegate, so each cell opens its own value in a new tab.
     */
    public DataRowLinkColumnFactory(String dataRowColumnName, String title, String text) {
        this(dataRowColumnName, title, null, null, text);
    }

    public DataRowLinkColumnFactory(String dataRowColumnName, String title, Image image, String text) {
        this(dataRowColumnName, title, null, image, text);
    }
    
    public DataRowLinkColumnFactory(String dataRowColumnName, String title, TableRowColumnDelegateHandler delegate, Image image, String text) {
        this(dataRowColumnName, title, delegate, image, text, true);
    }

    /**
     * Only the image's URL is ever written into the markup; the Image itself is just kept in a
     * field.
     */
    public DataRowLinkColumnFactory(String dataRowColumnName, String title, TableRowColumnDelegateHandler delegate, Image image, String text, boolean visible) {
        this.dataRowColumnName = dataRowColumnName;
        this.visible = visible;
        this.title = title;
        this.image = image; 
        if (image != null) {
            this.imageUrl = image.getUrl();    
        }
        this.text = text;
        column = createColumn(title, delegate);
    }

    @Override
    public Column<DataRow, String> getColumn() {
        return column;
    }

    private Column<DataRow, String> createColumn(String title, TableRowColumnDelegateHandler rowDelegate) {
        // ActionCell hands over the cell's value on a click. With no row delegate the click does
        // nothing here, and the href does the navigation instead.
        ActionCell.Delegate<String> delegate = new ActionCell.Delegate<String> () {
            @Override
            public void execute(String arg) {
                if (rowDelegate != null) {
                    rowDelegate.executeRowDeletage(arg);
                }
            }
            
        };

        // The title given to ActionCell is its default button text. render is overridden below, so
        // that button is never drawn.
        ActionCell<String> ac = new ActionCell<String>(title, delegate) {

            @Override
            public void render(Context context, String value, SafeHtmlBuilder sb) {
                // A hidden column appends nothing, leaving the cell empty while its space in the
                // table remains.
                if (visible) {
                    if (rowDelegate == null) {
                        createLink(sb, value, value);
                    } else {
                        createLink(sb, value);
                    }
                }
            }

        };

        Column<DataRow, String> column = new Column<DataRow, String>(ac) {
            @Override
            public String getValue(DataRow dataRow) {
                // Returns the raw field value; visibility is handled in render, not here.
                return dataRow.get(dataRowColumnName);
            }
        };

        return column;
    }

    // A link opening the href in a new tab
    private void createLink(SafeHtmlBuilder sb, String href, String title) {
        // A null or blank value produces no markup, so rows without a link stay empty.
        if ((href == null) || (href.trim().isEmpty())) {
            return;
        }

        String tooltip;
        if (this.title != null) {
            // Example: the prefix "Open" and the value "x" give the tooltip "Open x".
            tooltip = this.title + " " + title;
        } else {
            tooltip = title;
        }
        
        // Strip backslashes from the href
        href = href.replaceAll("\\\\", "");
        // UriUtils.sanitizeUri returns "#" for a URI whose scheme it does not accept.
        href = UriUtils.sanitizeUri(href);

        sb.appendHtmlConstant("<a href=\"" + SafeHtmlUtils.htmlEscape(href) + "\" " +
                "title=\"" + SafeHtmlUtils.htmlEscape(tooltip) + "\" " +
                "target=\"_blank\">");
        
        if (imageUrl != null) {
            // The icon sits inside the anchor, before the text, so clicking the icon follows the
            // link too.
            sb.appendHtmlConstant("<img src=\"" + imageUrl + "\" " 
                    + "style=\"vertical-align: middle; margin-right: 5px;\">");
        }
        // Without configured text, the link shows the cell value (passed in as title), taken
        // before the backslashes were stripped.
        if (this.text != null) {
            sb.appendEscaped(this.text);
        } else {
            sb.appendEscaped(title);
        }
        if (imageUrl != null) {
            sb.appendHtmlConstant("</img>");
        }
        sb.appendHtmlConstant("</a>");

    }
    
    // A link for custom action
    private void createLink(SafeHtmlBuilder sb, String title) {
        // String.valueOf below turns a null tooltip into the text "null".
        String tooltip;
        if (this.title != null) {
            tooltip = this.title + " " + title;
        } else {
            tooltip = title;
        }
        // "javascript:;" keeps the anchor clickable without navigating, so the click only reaches
        // the ActionCell delegate.
        sb.appendHtmlConstant("<a "
                + "href=\"" + "javascript:;" + "\" "
                + "class=\"gwt-Anchor\" "
                + "title=\"" + SafeHtmlUtils.htmlEscape(String.valueOf(tooltip)) + "\">");

        if (imageUrl != null) {
            sb.appendHtmlConstant("<img src=\"" + imageUrl + "\" "
                    + "style=\"vertical-align: middle; margin-right: 5px;\">");
        }
        // Falls back to showing the cell value when no link text was configured.
        if (this.text != null) {
            sb.appendEscaped(this.text);
        } else {
            sb.appendEscaped(title);
        }
        if (imageUrl != null) {
            sb.appendHtmlConstant("</img>");
        }
        sb.appendHtmlConstant("</a>");

    }

    
    /**
     * The column is not rebuilt. render reads this flag on every call, so the table must redraw
     * before the change is seen.
     */
    public void setVisible(boolean visible){
        this.visible = visible;
    }

}
