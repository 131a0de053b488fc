/*
 * Abstract base for matrices that add lines to an origin matrix, with add and insert left to
 * subclasses; setup takes the client from the origin and stores the cell factory.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrixInsert;

public abstract class VirtualMatrixInsert extends VirtualMatrix implements IVirtualMatrixInsert
{
	
	/**
	 * A line either points at origin line m_originIndex or carries its own cells; createOriginLine
	 * builds only the first kind and leaves m_cells null.
	 */
	public class Line
	{
		public boolean m_isOrigin;
		public int m_originIndex;
		public IPivotCell[] m_cells;
	}

	public VirtualMatrixInsert()
	{
	}
	
	public VirtualMatrixInsert(IVirtualMatrix origin)
	{
		super("Insert", origin);
	}

	public void setup(IVirtualMatrix origin, IPivotCellFactory cellFactory)
	{
		super.setup("Insert", origin.getMatrixClient(), origin);
		setCellFactory(cellFactory);
	}
		
	protected final Line createOriginLine(int originLine)
	{
		Line line = new Line();
		line.m_isOrigin = true;
		line.m_originIndex = originLine;
		return line;
	}
	
	public abstract int add(IPivotCell[] cells);
	
	public abstract void insert(int index, IPivotCell[] cells);
}
