package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;

/**
 * Implementation-side view of a result set. It both raises events (IEventSource, through
 * IResultSet) and receives them (IEventListener). Further down it narrows several return types to
 * the Base variants.
 */
public interface IResultSetBase extends IResultSet, IEventListener {

	/**
	 * Updates all number formatters of the result set and of the formatting source
	 * to the current settings.
	 */
	void updateNumberFormatter();

	/**
	 * Loads data
	 */
	void getData();

	/** Initiates a refresh of the data in this result set. */
	void refreshData();

	/**
	 * Indicates whether this result set supports refreshing the data or not.
	 * 
	 * @return True, if the result set supports update data, false otherwise.
	 */
	boolean supportsDataRefresh();
	
	/**
	 * Returns whether provider access is needed for the currently chosen result set type.
	 * 
	 * @return The access state.
	 */
	boolean requiresProviderAccess();

	/**
	 * Overload without an argument. Line 451 takes the exception itself.
	 */
	void notifyExceptionChange();

	/**
	 * Takes the IQvException interface. The manager's notifyExceptionChange takes the concrete
	 * QvException instead.
	 */
	void notifyExceptionChange(IQvException qvException);

	void notifyListCalculationChange();

	void notifyDocumentsChange();

	void notifyVariablesSubmit();

	void notifyZeroSuppression();

	void notifyPostProcessing();

	void notifyDataChanged();

	void notifyGenericStateChanged();

	/**
	 * Capability flag, like supportsDataRefresh. It answers only for this result set.
	 */
	boolean supportsDeltaLoad();

	/**
	 * Separate from notifyZeroSuppression, which is the notify counterpart with the same subject.
	 */
	void applyZeroSuppression();

	/**
	 * Called when post processing script on query view has changed
	 * 
	 * @return true if result set has been changed
	 */
	boolean applyPostProcessing(boolean recalculateActivePage);

	/**
	 * This method makes the result set inSync
	 */
	void setInSync();

	/**
	 * Instructs the result set to execute a drill down on a specific axis at
	 * the node specified.
	 * 
	 * @param drillOperation
	 *            The drill operation to execute
	 * @param hierarchyNode
	 *            The node at which to drill.
	 * @param newDrillState
	 *            The new drill state of the hierarchy node to drill.
	 */
	void drillDown(IQvDrillOperationInternal drillOperation, IRsAxisTupleElement hierarchyNode, Hierarchy.DrillState newDrillState);

	/**
	 * Predefined member list has changed
	 */
	void notifyPredefinedMembersListChange();

	/**
	 * Date time formatter of the result set
	 * 
	 * @return the date time formatter
	 */
	IDateTimeFormatter getDateTimeFormatter();

	/**
	 * The formatter getters cover calendar day, time span and number values. Together with
	 * getDateTimeFormatter they match the VALUE_TYPE_ constants of IRsDataCell.
	 */
	ICalendarDayFormatter getCalendarDayFormatter();

	ITimeSpanFormatter getTimeSpanFormatter();

	INumberFormatterBase getNumberFormatter();

	IQueryViewBase getQueryView();

	/**
	 * Counterpart of setInSync().
	 */
	void setOutOfSync();

	/**
	 * Covariant override of IResultSet.getDataCell(int, int). Callers holding an IResultSetBase
	 * get an IRsDataCellBase without a cast. getDataCell(int index) is not narrowed and still
	 * returns IRsDataCell.
	 */
	IRsDataCellBase getDataCell(int row, int column);

	/**
	 * Covariant override of the tuple-based getDataCell. The lookup-cost note on the IResultSet
	 * method still applies.
	 */
	IRsDataCellBase getDataCell(IRsAxisTuple rowTuple, IRsAxisTuple columnTuple);

	/**
	 * Narrowed to IRsAxisBase, so getTuple on the returned axis yields IRsAxisTupleBase.
	 */
	IRsAxisBase getRowsAxis();

	IRsAxisBase getColumnsAxis();
}
