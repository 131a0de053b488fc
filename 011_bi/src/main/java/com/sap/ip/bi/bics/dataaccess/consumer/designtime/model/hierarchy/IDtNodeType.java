package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObject;

/**
 * A node type is itself an info object carrying attributes. getHierarchy stays null unless it
 * belongs to a hierarchy info object.
 */
public interface IDtNodeType extends IDtAttributeContainer, IDtInfoObject {

	/**
	 * Returns the corresponding dt hierarchy or null if the info object is not a hierarchy info object.
	 *
	 */
	public IDtHierarchy getHierarchy();

	/**
	 * Returns true, if the info object is a technical node type infoobject.
	 *
	 */
	public boolean isTechnicalNodeType();

}
