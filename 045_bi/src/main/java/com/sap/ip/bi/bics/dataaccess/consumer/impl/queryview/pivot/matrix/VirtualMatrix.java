/*
 * Extends the grid matrix with typed accessors that cast the generic cells and lines to pivot
 * cells and virtual lines. It also holds a pivot cell factory that is only stored and returned
 * here.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;

public class VirtualMatrix extends MxGridMatrix  implements IVirtualMatrix
{
	private IPivotCellFactory m_cellFactory;
	
	/**
	 * Leaves the cell factory null until setCellFactory is called.
	 */
	public VirtualMatrix()
    {
    }
    
    public VirtualMatrix(final String p_name, final GenericClientType p_clientType)
    {
    	super(p_name,p_clientType);
    }
    
    public VirtualMatrix(final String p_name, final IMxGridMatrix p_matrix)
	{
    	super(p_name,p_matrix);
    }

    /**
     * These final wrappers rely on the subclass's getCell, getColumn and getRow returning
     * IPivotCell or IVirtualLine objects, as EmptyMatrix does; any other object causes a
     * ClassCastException.
     */
    public final IPivotCell getPivotCell(final int p_x, final int p_y)
    {
    	return (IPivotCell)this.getCell(p_x, p_y);
    }

    public final IVirtualLine getPivotColumn(final int p_index)
    {
    	return (IVirtualLine)this.getColumn(p_index);
    }

    public final IVirtualLine getPivotRow(final int p_index)
    {
    	return (IVirtualLine)this.getRow(p_index);
    }
    
    public IPivotCellFactory getCellFactory()
    {
        return m_cellFactory;
    }
    
    public void setCellFactory(IPivotCellFactory p_cellFactory)
    {
    	m_cellFactory=p_cellFactory;
    }


}
