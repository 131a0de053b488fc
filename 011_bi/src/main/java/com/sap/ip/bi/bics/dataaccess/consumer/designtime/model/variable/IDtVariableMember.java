/*
 * Declares an info object member linked to a variable, which getVariable returns.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;

public interface IDtVariableMember extends IDtInfoObjectMember {

	public IDtVariable getVariable();
}
