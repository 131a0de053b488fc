/*
 * Adapts one result-set axis (columns or rows) to the backend line tables: refreshData reads the
 * axis name from the consumer axis, looks up the matching provider axis in the query view, wraps
 * that axis's line table in a TupleElementAccessor and pushes tuple and data counts to the
 * consumer axis. Tuple providers created here keep a back reference and reach the accessor, result
 * set and provider axis through the package-private getters, so refreshData has to run before they
 * read them.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.TupleElementAccessor;

public class BWProviderRsAxisMx extends ProviderRsAxisMx
{
	// reference to containing result set
	private BWProviderResultSetMx providerResultSet;
	private ProviderQueryView providerQueryView;
	private ProviderQvAxis providerAxis;
	private TupleElementAccessor tupleElementAccessor;
	private Axis axisName;

	protected BWProviderRsAxisMx(BWProviderResultSetMx resultSet)
	{
		this.providerResultSet = resultSet;
	}

	@Override
	public ProviderRsAxisTupleMx createTupleProvider()
	{
		return new BWProviderRsAxisTupleMx(this);
	}

	/**
	 * Drops the links to the result set, query view and provider axis; the tuple element accessor
	 * and axis name keep their values.
	 */
	public void destroy()
	{
		this.providerResultSet = null;
		this.providerQueryView = null;
		this.providerAxis = null;
	}

	public void refreshData()
	{
		IRsAxisMx rsAxis = getAxis();
		IQvAxis qvAxis = rsAxis.getAxis();
		// The axis name has to be set before the accessor is built below, because getLineTable
		// picks its table from it.
		this.axisName = qvAxis.getAxisName();

		this.providerQueryView = providerResultSet.getProviderQueryView();
		this.providerAxis = this.providerQueryView.getAxis(this.axisName);
		// create line table accessor used to access tuple element related data
		this.tupleElementAccessor = new TupleElementAccessor(getLineTable());
		rsAxis.setTuplesCount(providerResultSet.getTupleCount(this.axisName));
		rsAxis.setDataCount(providerResultSet.getDataCount(this.axisName));
	}

	TupleElementAccessor getTupleElementAccessor()
	{
		return tupleElementAccessor;
	}

	private IRfcTable getLineTable()
	{
		// Only COLUMNS selects the columns table; every other axis value falls through to the rows
		// table.
		if (this.axisName == Axis.COLUMNS)
		{
			return this.providerResultSet.getColumnsTable();
		}
		else
		{
			return this.providerResultSet.getRowsTable();
		}
	}

	BWProviderResultSetMx getResultSet()
	{
		return providerResultSet;
	}

	IProviderQvAxis getProviderAxis()
	{
		return providerAxis;
	}

}
