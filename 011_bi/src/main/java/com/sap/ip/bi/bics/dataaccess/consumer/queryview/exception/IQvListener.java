package com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

/**
 * Receives exception evaluation callbacks from thresholds it is registered on: start, drill start
 * and end notifications, plus events that pass the exception and threshold with either a first and
 * last data cell or an axis tuple and one cell.
 */
public interface IQvListener {
	public void evaluationStart();

	public void evaluationForDrillStarted();

	public void event(IQvException aException, IQvThreshold aThreshold, IRsDataCell aFirstDataCell, IRsDataCell aLastDataCell);

	public void event(IQvException aException, IQvThreshold aThreshold, IRsAxisTuple aAxisTuple, IRsDataCell aCell);

	public void evaluationEnd();
}
