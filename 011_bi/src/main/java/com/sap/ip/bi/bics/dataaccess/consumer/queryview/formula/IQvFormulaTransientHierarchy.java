/*
 * Formula element carrying a transient hierarchy as a metadata hierarchy object, with getter and
 * setter.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;

public interface IQvFormulaTransientHierarchy extends IQvFormulaElement {

	public IMdHierarchy getTransientHierarchy();
	
	public void setTransientHierarchy( IMdHierarchy aTransientHierarchy );
}
