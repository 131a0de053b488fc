/*
 * Tracks, for one axis tuple, which line-table row holds each of its elements. The line table
 * lists tuple elements one row at a time, and notifyAxisCursorChange walks it forward from the
 * last position reached, recording per element the latest row seen, so sequential cursor moves
 * only cost the rows in between. Element providers created here read those rows through
 * getTupleElementAccessorIndex and their characteristic through getProviderCharacteristic, both
 * filled by refreshData and the walk.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.TupleElementAccessor;

public class BWProviderRsAxisTupleMx extends ProviderRsAxisTupleMx
{

	private BWProviderRsAxisMx m_providerAxisMx;

	private IQvCharacteristic[] m_qvCharacteristics;
	private IQvAxis m_qvAxis;
	private IProviderQvCharacteristic[] m_providerCharacteristics;

	private int[] m_statefullTupleElementIndices;
	private int m_statefullTupleIndex;
	private int m_statefullTupleElementAccessorIndex;


	protected BWProviderRsAxisTupleMx(BWProviderRsAxisMx axis)
	{
		this.m_providerAxisMx = axis;
	}

	public void destroy()
	{
		this.m_providerAxisMx = null;
		this.m_qvAxis = null;
		this.m_qvCharacteristics = null;
		this.m_providerCharacteristics = null;
		this.m_statefullTupleElementIndices = null;
		this.m_statefullTupleIndex = -1;
		this.m_statefullTupleElementAccessorIndex = -1;
	}

	public void refreshData()
	{
		m_providerAxisMx.getResultSet().getProviderQueryView();
		IRsAxisTupleMx tuple = getTuple();
		tuple.getQueryView();
		m_qvAxis = tuple.getAxis().getAxis();
		m_qvCharacteristics = m_qvAxis.getCharacteristics().toArray(new IQvCharacteristic[0]);
		m_providerCharacteristics = (IProviderQvCharacteristic[]) m_providerAxisMx.getProviderAxis().getCharacteristics().toArray(new IProviderQvCharacteristic[0]);
		// One slot per characteristic on the axis, each holding a line-table row; the tuple and
		// row counters start at -1, meaning nothing has been walked yet.
		m_statefullTupleElementIndices = new int[m_qvCharacteristics.length];
		m_statefullTupleIndex = -1;
		m_statefullTupleElementAccessorIndex = -1;
	}

	public void notifyAxisCursorChange(int newIndex, int delta)
	{
		// The walk only runs forward, so a move backwards restarts it from before the first row.
		if (newIndex < m_statefullTupleIndex)
		{
			m_statefullTupleIndex = -1;
			m_statefullTupleElementAccessorIndex = -1;
		}
		BWProviderRsAxisMx providerAxis = m_providerAxisMx;
		TupleElementAccessor tupleElementAccessor = providerAxis.getTupleElementAccessor();
		int size = getTuple().size();
		// Element indexes in the table are 1-based, and a row whose element index equals the tuple
		// size closes a tuple. E.g. size 2, rows with elements 1,2,1,2 and newIndex 1 from the
		// start: slots become [0,1] at tuple 0, then [2,3] at tuple 1 and the loop stops; an
		// element a tuple skips keeps the row of an earlier tuple.
		while (m_statefullTupleIndex < newIndex)
		{
			m_statefullTupleElementAccessorIndex++;
			tupleElementAccessor.setRow(m_statefullTupleElementAccessorIndex);
			int elementIndex = tupleElementAccessor.getElementIndex();
			m_statefullTupleElementIndices[elementIndex - 1] = m_statefullTupleElementAccessorIndex;
			if (elementIndex == size)
			{
				m_statefullTupleIndex++;
			}
		}
	}

	int getTupleElementAccessorIndex(int tupleElementIndex)
	{
		return m_statefullTupleElementIndices[tupleElementIndex];
	}

	public IRsAxisTupleDataCellDetailsMx getDataCellDetailsInternal()
	{
		return null;
	}

	BWProviderRsAxisMx getAxis()
	{
		return m_providerAxisMx;
	}

	IProviderQvCharacteristic getProviderCharacteristic(int index)
	{
		return m_providerCharacteristics[index];
	}

	@Override
	public ProviderRsAxisTupleElementMx createTupleElementProvider()
	{
		return new BWProviderRsAxisTupleElementMx(this);
	}

}
