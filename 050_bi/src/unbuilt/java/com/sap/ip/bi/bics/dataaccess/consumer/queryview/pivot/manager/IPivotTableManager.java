/*
 * Contract for an object that owns pivot table settings and builds a cached grid matrix from them,
 * with invalidate calls marking the dataset or rendering stale and a build call reporting what was
 * redone.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager;

import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

public interface IPivotTableManager
{
	IPivotTableSettings getSettings();

	void setSettings(IPivotTableSettings settings);

	boolean validateRendering();

	void invalidateRendering();

	void invalidateDataset();

	IMxGridMatrix getVirtualMatrix();

	int buildVirtualMatrix();

	ResultSet.State getResultSetState();

}
