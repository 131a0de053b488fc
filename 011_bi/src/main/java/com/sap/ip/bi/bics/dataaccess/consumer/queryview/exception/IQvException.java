/*
 * Defines an exception on a query view. It holds thresholds with alert levels, plus characteristic
 * and structure contexts that limit where it applies. It also has settings for which axis or data
 * cells receive the alert levels. Thresholds and characteristic contexts are made through the
 * factory methods here and held in the modifiable lists that the getters return. It also extends
 * IEventSource and ICustomParameterContainer.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;

public interface IQvException extends IObject, IQvContext, IEventSource, ICustomParameterContainer {
	public void setText(String aText);

	public boolean isChangeable();

	public boolean isActive();

	public boolean isEvaluatedAfterCalculations();
	
	/**
	 * Paired with supportsEvaluationAfterCalculationSetting, which reports whether this setting is
	 * offered for the exception.
	 */
	public void setEvaluationAfterCalculations(boolean aEvaluationAfterCalculations);
	
	public boolean supportsEvaluationAfterCalculationSetting();

	public void setActive(boolean aActive);

	public IModifiableList<IQvThreshold> getThresholds();

	public IQvThreshold createThreshold();

	public IModifiableList<IQvCharacteristicContext> getCharacteristicContext();

	public IQvCharacteristicContext createCharacteristicContext(IQvCharacteristic aCharacteristic);

	public QvException.CharacteristicContextOperator getDefaultCharacteristicContextOperator();

	public void setDefaultCharacteristicContextOperator(QvException.CharacteristicContextOperator aOperator);

	/**
	 * Structure contexts are looked up per structure passed in, rather than kept in a list like
	 * the characteristic contexts.
	 */
	public IQvStructureContext getStructureContext(IQvStructure aStructure);

	public QvException.AxisToApplyAlertLevels getAxisToApplyAlertLevels();

	public void setAxisToApplyAlertLevels(QvException.AxisToApplyAlertLevels axisToApplyAlertLevels);

	public boolean applyAlertLevelToDataCells();

	public void setApplyAlertLevelToDataCells(boolean aApplyToDataCell);

	public void setFromQueryDesign();

	public IQvDataCell getUniqueValueTypeDataCellContext();
}
