package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;

/**
 * This interface provides API for modifying the ZeroSuppression-Status.
 * Once a ZeroSuppressionTarget has been set, the {@link com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode}
 * then has to be activated to enable the filtering of the corresponding target results.
 */
public interface IQvZeroSuppression {

	/**
	 * This method indicates if the implementor support Zero Tuple Suppression Targets or not.
	 *
	 * @return
	 */
	public boolean supportsZeroSuppressionTargets();

	/**
	 * Returns all targets supported for the current context.
	 *
	 * @return
	 */
	public IUnmodifiableList<ZeroSuppressionTarget> getSupportedZeroTupleSuppressionTargets();

	/**
	 * Returns the currently set suppression target.
	 *
	 * @return
	 */
	public ZeroSuppressionTarget getZeroTupleSuppressionTarget();

	/**
	 * Sets the suppression target. Valid arguments are {@link #getSupportedZeroTupleSuppressionTargets()}.
	 *
	 * @param target
	 */
	public void setZeroTupleSuppressionTarget(ZeroSuppressionTarget target);

	/**
	 * Returns the currently set ZeroSuppressionMode
	 *
	 * @return
	 */
	public ZeroSuppressionMode getZeroTupleSuppressionMode();

	/**
	 * Sets the ZeroSuppressionMode
	 *
	 * @param mode
	 */
	public void setZeroTupleSuppressionMode(ZeroSuppressionMode mode);

	/**
	 * Returns if the Zero-Tuple-Suppression filter is also applied to data cells that have
	 * {@link IQvDataCell#isDataEntryEnabled()} set to TRUE.
	 */
	public boolean hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells();

	/**
	 * Sets/Enables the Zero-Tuple-Suppression filter for data cells that have
	 * {@link IQvDataCell#isDataEntryEnabled()} set to TRUE
	 *
	 * @param mode True if data entry data cells have to be filtered.
	 */
	public void applyZeroTupleSuppressionOnDataEntryEnabledDataCells(boolean mode);
}
