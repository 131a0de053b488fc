package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;

/**
 * An assignment to a single meta object.
 */

public interface IAssignmentMeta extends IAssignment
{

	/**
	 * The single meta object this assignment refers to.
	 */
	IMetaObject getMetaObject();
	
}
