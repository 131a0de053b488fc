/*
 * Lists the available result-set selection modes as an unmodifiable list, alongside a getter and
 * setter for the current mode.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;

public interface IProviderQvResultSetSelectionModeSupport
{
	public abstract IUnmodifiableList<Hierarchy.ResultSetSelectionMode> getResultSetSelectionModes();

	public abstract Hierarchy.ResultSetSelectionMode getResultSetSelectionMode();

	public abstract void setResultSetSelectionMode(Hierarchy.ResultSetSelectionMode mode);
}
