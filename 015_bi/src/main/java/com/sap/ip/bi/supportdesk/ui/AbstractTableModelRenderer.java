/*
 * Base for cell renderers that read cells from a table model; subclasses implement doRenderCell
 * and reach the data through getCell, getTableModel and getParentRow. renderCell is final, so
 * every cell goes through the same error handling.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.torberel.htmlb.rendering.IPageContext;
import com.torberel.htmlb.table.ICellRenderer;
import com.torberel.htmlb.table.TableView;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.List;

public abstract class AbstractTableModelRenderer implements ICellRenderer 
{
    private final ITableModel tableModel;
    private final int parentRow;

    public AbstractTableModelRenderer(ITableModel tableModel)
    {
        // The parent row defaults to 0.
        this(tableModel, 0);
    }
    public AbstractTableModelRenderer(ITableModel tableModel, int parentRow)
    {
        this.tableModel = tableModel;
        this.parentRow = parentRow;
    }

    protected ITableModel getTableModel() 
    {
        return tableModel; 
    }

    protected int getParentRow()
    {
        return parentRow;
    }

    // row and column are 1-based
    protected Object getCell(int row, int column)
    {
        // Example: row 1, column 2 reads the second cell of the first data row (list indexes 0 and
        // 1).
        List<ITableRow> data = tableModel.getData();
        ITableRow tableRow = data.get(row - 1);
        Object cellObject = tableRow.getRow().get(column - 1);
        return cellObject;
    }

    public final void renderCell(int row, int column, TableView tableView, IPageContext rendererContext)
    {
        try
        {
            doRenderCell(row, column, tableView, rendererContext);
        }
        catch (VirtualMachineError vme)
        {
            // VM errors and thread death propagate unwrapped; any other failure is wrapped below
            // with a fixed message.
            throw vme;
        }
        catch (ThreadDeath td)
        {
            throw td;
        }
        catch (Throwable t)
        {
            // The caught throwable is kept as the cause.
            throw new PortalRuntimeException("Error during table rendering.", t);
        }

    }

    protected abstract void doRenderCell(int row, int column, TableView tableView, IPageContext rendererContext);
}
