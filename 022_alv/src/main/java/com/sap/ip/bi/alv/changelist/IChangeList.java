/*
 * Records cell edits and reports added, removed and modified rows.
 */
package com.sap.ip.bi.alv.changelist;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;

public interface IChangeList {
	public void setChange(IALVModel iALVModel,
		Object iValue,
		Object iOldValue,
		IWDNodeElement iNodeElement,
		 
		
		IWDAttributeInfo iAttr);

	/**
	 * In ChangeList, each row list is null when nothing matches, never empty.
	 */
	public ArrayList<IWDNodeElement> getModifiedRows() ;
	public ArrayList<IWDNodeElement> getAddedRows() ;
	public ArrayList<IWDNodeElement> getRemovedRows() ;

	public boolean isEmpty();
}
