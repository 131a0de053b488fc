package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvDrillOperationsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsResultSetManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;

import java.util.Map;

/**
 * Internal projection of {@link IQueryView}
 */
public interface IQueryViewInternal extends IQueryView, IEventListener, ISelectorBase {
	
	
	/**
	 * Retrieves the value exception as text.
	 * @param valueException value exception identifier, mostly as returned by the calculation or the resultset 
	 * @return value exception as text
	 */
	String getValueExceptionText(ResultSet.ValueException valueException);
	
	/**
	 * queries if the value should be shown as number for mixed values in active results and not as 'mixed symbol'
	 */
	boolean showNumbersForMixedValues();
	
	/**
	 * retrieves the internal mixedSymbol indicating that a member of a drill level was used for calculation
	 * @return the mixed symbol
	 */
	String getMixedSymbol();
	
	/**
	 * Retrieves the bics toolkit application object
	 * 
	 * @return the bics toolkit application object
	 */
	IApplicationBase getApplication();
	
	/**
	 * Retrieves the drill level management class
	 * @return QvDrillLevelManager 
	 */
	IQvDrillOperationsInternal getDrillOperations();
	
	/**
	 * retrieves all the data cells existing at the queryview
	 * @return list of data cells
	 */
	IUnmodifiableList<? extends IQvDataCellInternal> getDataCells();
	
	/**
	 * retrieves the resultSet manager 
	 * @return resultset manager
	 */
	IRsResultSetManagerBase getResultSetManager();
	
	/**
	 * Notifies revalidation of the characteristics member cell stylings after a structure member change
	 * has occurred.
	 */
	void notifyStructureMemberSetupChanged();
	
	/**
	 * Includes Method to Request exceptions manually
	 * @return This method returns a QvExceptionList which contains all problems occured 
	 */
	QvExceptionList getExceptions();
	
	/**
	 * Returns the underlying provider object
	 * @return the underlying provider object
	 */
	IProviderQueryView getProviderObject();
	
	
	void initializeState();
	
	/** get the axis used for display in Rows of table
	 * 
	 * @return axis object
	 */
	IQvAxisInternal getRowsAxis();
	
	/** get the axis used for display in Columns of table
	 * 
	 * @return axis object
	 */
	IQvAxisInternal getColumnsAxis();
	
	/** get the axis which retrieves all attributes only 
	 * 
	 * @return axis object
	 */
	IQvAxisInternal getFreeAxis();
	
	public boolean synchronizeResultVisibilitySetting();

	/**
	 * Retrieve cached structure object by position
	 * 
	 * @param structureIndex
	 *            Index of the structure, 0 = rows {@link Axis#Rows}, 1 = columns {@link Axis#Columns}
	 * @return cached structure object by position
	 */
	IQvStructureInternal getStructure(int structureIndex);
	
	/**
	 * Returns the QueryView conditions
	 * @return the QueryView conditions
	 */
	QvConditionList getQvConditions();
	
	/**
	 * Gets the combined collection of all (user and global filter) conditions
	 */
	QvConditionList getConditions();
	
	/**
	 * Resolves any inconsistencies between client and server after a condensation and an immediate execution has occured.
	 */
	void synchronizeServerStateForDrillDown();
	
	/**
	 * get a IDataCell which is used to change NumericException Value
	 * @return data cell for which value can be changed
	 */
	IQvDataCellInternal getDataCell();
	
	/**
	 * notifyResultSetChanged may be used client side to fire change events for the resultset.
	 */
	void notifyResultSetChanged(EventType eventType);
	
	/**
	 * Verifies the drilled characteristics and its characteristics stack against the current characteristics settings.
	 */
	void verifyDrillOperationsAgainstCharacteristicsSettings();
	
	/**
	 * Returns the list of characteristics for which drilling may occur. This line up contains the structure as
	 * well the real characteristics.
	 */
	IUnmodifiableList<? extends IQvCharacteristicInternal> getCharacteristicsForDrillDown();
	
	
	/**
	 * raise an event to inform the client of exception changes
	 * @param qvException exception raised or deleted
	 */
	void notifyExceptionChange(QvException qvException);
	
	/**
	 * Returns the characteristic for the specified name.
	 * @param characteristicName unique name of the characteristic.
	 * @return {@link IQvCharacteristic} found for the specified name; null otherwise
	 */
	IQvCharacteristicInternal getCharacteristicBase(String characteristicName);
	
	/**
	 * Returns the public IQvCondition type. The condition lists of this interface use the internal
	 * QvConditionList.
	 */
	IQvCondition createCondition(String conditionName);
	
	/**
	 * Exceptions are keyed by uid. The result is the public IQvException, while getExceptions
	 * returns the internal QvExceptionList.
	 */
	IQvException createException(String uid);
	
	/**
	 * Raise an invalidation event
	 */
	void notifyChangedDrillOperations();
	
	/**
	 * check if feature of potential result set extent enhancement is set by provider
	 */
	boolean supportsResultSetAxisExtent();
	
	/**
	 * get the entire extent of the result set
	 */
	Map<Axis, Integer> getResultSetAxesExtent();
	
	/**
	 * Check if NOP planning should be performed for value exceptions
	 */
	boolean isValueExceptionNOPPlanningEnabled();


}
