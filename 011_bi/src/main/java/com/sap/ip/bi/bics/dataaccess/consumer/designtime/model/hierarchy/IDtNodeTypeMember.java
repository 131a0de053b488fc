/*
 * Declares a node type member that narrows its info object to a node type, resolves attribute
 * members per attribute and returns its hierarchy node.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;

public interface IDtNodeTypeMember extends IDtInfoObjectMember {

	public IDtNodeType getInfoObject();

	public IDtAttributeMember getAttributeMember(IDtAttribute dtAttribute);

	public IDtNode getNode();
}
