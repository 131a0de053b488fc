package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager;

import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

/**
 * Instances come from FACTORY under the keys BICS and PIVOT_TABLE_MANAGER. The int from
 * buildVirtualMatrix is the awaited rendering state, not a row or cell count. getVirtualMatrix is
 * declared with the plain grid matrix type, so pivot cell and line access needs IVirtualMatrix.
 * setup takes a session anchor as context.
 */
public interface IPivotTableManager {

	//################################################
	//###### C o n s t a n t s ######
	//################################################

	public static final CustomObjectFactory<IPivotTableManager> FACTORY = CustomObjectFactory.create("BICS", "PIVOT_TABLE_MANAGER");

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * Getter for settings
	 */
	public IPivotTableSettings getSettings();

	/**
	 * Setter for settings
	 */
	public void setSettings(IPivotTableSettings mySettings);

	/**
	 * Try to query validation again with a potential new queryview data
	 */
	public boolean validateRendering();

	/**
	 * Invalidate Rendering and Restart rendering
	 */
	public void invalidateRendering();

	/**
	 * Invalidate dataset (formatting and rendering)
	 */
	public void invalidateDataset();

	/**
	 * Returns the created virtual matrix;
	 */
	public IMxGridMatrix getVirtualMatrix();

	/**
	 * Builds the virtual matrix; called by rendering phase;
	 * int returned is the awaited rendering state;
	 */
	public int buildVirtualMatrix();

	/**
	 * Returns the current result set state
	 */
	public ResultSet.State getResultSetState();

	/**
	 * Setup of the pivot manager, Virtual Queryview on the base is used as source and context parameter
	 */
	public void setup(ISessionAnchor context); // base is pivot manager context and queryview base the result

}
