/*
 * Builds a link column over TableRow objects. It reads the cell at a fixed position and renders it
 * as a hyperlink with an optional bundled link icon. Without a delegate, the value becomes an href
 * opening in a new tab. With a delegate, the delegate either draws the cell itself (when hasRender
 * is true) or gets a placeholder anchor, and clicks pass the cell value to executeRowDeletage. The
 * icon URL and link text are fixed at construction and used by both built-in render paths.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.ActionCell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.ui.Image;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.TableRow;

public class TableRowLinkColumnFactory implements TableColumnFactory<TableRow, String> {

    enum LinkType{
        Image, Text
    } 

    // Image link icon
    interface GlobalResources extends ClientBundle {
        @Source("link.png")
        ImageResource linkImage();
    }
    /**
     * GWT.create produces the bundle implementation that supplies the link.png icon.
     */
    private GlobalResources resources = GWT.create(GlobalResources.class);

    /**
     * The position passed to getCell for every row.
     */
    private int rowIndex;
    private Column <TableRow, String> column;
    private String imageUrl;
    private String text;
    
    
    public TableRowLinkColumnFactory(int index, String title, TableRowColumnDelegateHandler delegate, boolean useImage, String text) {
        this.rowIndex = index;
        // With useImage false, imageUrl stays null and the links carry text only.
        if (useImage){
            Image linkImage = new Image(resources.linkImage());
            this.imageUrl = linkImage.getUrl();
        }else{
            this.imageUrl = null;
        }
        this.text = text;
        column = createColumn(title, delegate);
    }

    @Override
    public Column<TableRow, String> getColumn() {
        return column;
    }

    private Column<TableRow, String> createColumn(String title, TableRowColumnDelegateHandler rowDelegate) {
        ActionCell.Delegate<String> delegate = new ActionCell.Delegate<String> () {
            @Override
            public void execute(String arg) {
                if (rowDelegate != null) {
                    rowDelegate.executeRowDeletage(arg);
                }
            }
        };

        // The title is ActionCell's default button text, which the overridden render never draws.
        ActionCell<String> ac = new ActionCell<String>(title, delegate) {
            @Override
            public void render(Context context, String value, SafeHtmlBuilder sb) {
                if (rowDelegate == null) {
                    createLink(sb, value, value);
                } else {
                    // A custom renderer replaces the whole cell markup, so the icon and link text
                    // set here are not used.
                    if (rowDelegate.hasRender()){
                        rowDelegate.render(context, value, sb); // Custom render
                    }else{
                        createLink(sb, value); // Simple render
                    }
                }
            }
        };

        Column<TableRow, String> column = new Column<TableRow, String>(ac) {
            @Override
            public String getValue(TableRow tr) {
                // A null cell becomes "". With no delegate, createLink then writes nothing; with a
                // delegate, a placeholder anchor with an empty tooltip is still drawn.
                Object o = tr.getCell(rowIndex);
                if (o == null) {
                    return "";
                } else {
                    return o.toString();
                }
            }
        };

        return column;
    }

    // A link opening the href in a new tab
    private void createLink(SafeHtmlBuilder sb, String href, String title) {
        // A null or blank value produces no markup.
        if ((href == null) || (href.trim().isEmpty())) {
            return;
        }

        // Strip backslashes from the href
        href = href.replaceAll("\\\\", "");
        href = UriUtils.sanitizeUri(href);

        // The tooltip is the raw cell value; no prefix is added, unlike DataRowLinkColumnFactory.
        sb.appendHtmlConstant("<a href=\"" + SafeHtmlUtils.htmlEscape(href) + "\" " + "title=\"" + SafeHtmlUtils.htmlEscape(title) + "\" " + "target=\"_blank\">");
        if (imageUrl != null){            
            sb.appendHtmlConstant("<img src=\"" + imageUrl + "\" " 
                    + "style=\"vertical-align: middle; margin-right: 5px;\">");
        }
        // When text is null, nothing is written here, so an anchor without an icon has no visible
        // content.
        if (this.text != null){
            sb.appendEscaped(this.text);
        }
        if (imageUrl != null){
            sb.appendHtmlConstant("</img>");
        }
        sb.appendHtmlConstant("</a>");
    }

    // A link for custom action
    private void createLink(SafeHtmlBuilder sb, String title) {
        // "javascript:;" keeps the anchor clickable without navigating, so only the ActionCell
        // delegate acts on the click.
        sb.appendHtmlConstant("<a href=\"javascript:;\" " + "title=\"" + SafeHtmlUtils.htmlEscape(String.valueOf(title)) + "\">");
        if (imageUrl != null){
            sb.appendHtmlConstant("<img src=\"" + imageUrl + "\" " 
                    + "style=\"vertical-align: middle; margin-right: 5px;\">");
        }
        if (this.text != null){
            sb.appendEscaped(this.text);
        }
        if (imageUrl != null){
            sb.appendHtmlConstant("</img>");
        }
        sb.appendHtmlConstant("</a>");
    }
}
