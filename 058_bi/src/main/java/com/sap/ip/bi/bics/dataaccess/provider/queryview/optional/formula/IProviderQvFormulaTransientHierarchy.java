/*
 * A formula element holding a transient metadata hierarchy through a getter and setter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;

public interface IProviderQvFormulaTransientHierarchy extends IProviderQvFormulaElement
{
	public abstract IProviderMdHierarchy getTransientHierarchy();
	public abstract void setTransientHierarchy(IProviderMdHierarchy transientHierarchy);
}
