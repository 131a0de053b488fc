/*
 * The base class supplies the model, the parent row and cell access; doRenderCell picks one
 * component per cell by testing the cell's type in a fixed order and renders it into the page
 * HTML. Traffic lights and status icons share TrafficLightCellRenderer, while links and fix
 * buttons get names built by CellRendererUtils from parent row, row and column.
 * provideAutomaticFix, fixed at construction, decides whether ordinary fixes become buttons.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITrafficLight;
import com.sap.ip.bi.supportdesk.model.impl.StatusIcon;
import com.sap.ip.bi.supportdesk.ui.impl.CellRendererUtils;
import com.sap.ip.bi.supportdesk.ui.impl.TrafficLightCellRenderer;
import com.torberel.htmlb.Button;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.Link;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.rendering.IPageContext;
import com.torberel.htmlb.table.TableView;

/**
 * Renders the cells of an ITableModel: traffic lights and status icons as traffic lights, links as
 * links opening their URL, automatic fixes as buttons (when fixes are provided or the fix is always
 * enabled), everything else as the text of the column's cell formatter.
 */
public class TableModelCellRenderer extends AbstractTableModelRenderer
{
    /**
     * When false, only fixes that are always enabled become buttons; other fixes fall through to
     * text.
     */
    private final boolean provideAutomaticFix;

    public TableModelCellRenderer(ITableModel tableModel, boolean provideAutomaticFix)
    {
        super(tableModel);
        this.provideAutomaticFix = provideAutomaticFix;
    }

    public TableModelCellRenderer(ITableModel tableModel, int parentRow, boolean provideAutomaticFix)
    {
        super(tableModel, parentRow);
        this.provideAutomaticFix = provideAutomaticFix;
    }

    protected void doRenderCell(int row, int column, TableView tableView, IPageContext rendererContext)
    {
        Object cell = getCell(row, column);
        Component component;
        // The order of the tests decides for a cell that implements several types: traffic light
        // before status icon, link before fix.
        if (cell instanceof ITrafficLight)
        {
            component = TrafficLightCellRenderer.getTrafficLight(((ITrafficLight) cell).getStatus());
        }
        else if (cell instanceof StatusIcon)
        {
            component = TrafficLightCellRenderer.getTrafficLight(((StatusIcon) cell).getStatus());
        }
        else if (cell instanceof ILink)
        {
            ILink link = (ILink) cell;
            // The component name is built from kind, parent row, row and column, so components of
            // different cells get different names.
            Link htmlbLink = new Link(CellRendererUtils.getComponentName("link", getParentRow(), row, column), link.getDescription());
            htmlbLink.setOnClientClick("window.open('" + link.getUrl() + "')");
            component = htmlbLink;
        }
        else if (cell instanceof IAutomaticFix && (provideAutomaticFix || ((IAutomaticFix) cell).isAlwaysEnabled()))
        {
            Button button = new Button(CellRendererUtils.getComponentName("autoFix", getParentRow(), row, column));
            button.setText(((IAutomaticFix) cell).getDescription());
            // Clicking raises the server event automaticFixClicked.
            button.setOnClick("automaticFixClicked");
            component = button;
        }
        else
        {
            // the text of the column's cell formatter
            component = new TextView(getTableModel().getStringData().get(row - 1).get(column - 1));
        }
        // Whatever the branch, exactly one component is written to the page HTML per cell.
        component.render(rendererContext.getHtml());
    }
}
