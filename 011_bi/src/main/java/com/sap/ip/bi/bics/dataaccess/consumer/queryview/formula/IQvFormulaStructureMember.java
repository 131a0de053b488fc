/*
 * Formula element that refers to one structure member of the query view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;

public interface IQvFormulaStructureMember extends IQvFormulaElement {

	IQvStructureMember getMember();
	
	void setMember(IQvStructureMember aStructureMember);
}
