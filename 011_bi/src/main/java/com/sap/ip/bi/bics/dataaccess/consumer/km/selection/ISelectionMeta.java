/*
 * Declares a selection of meta objects by object type and by a name pattern, with a check of
 * whether a given meta object is contained.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.km.base.MetaObjectType;

public interface ISelectionMeta extends ISelection
{

	boolean contains(
			IMetaObject metaObject);
	
	MetaObjectType getObjectTypeSelection();

	/**
	 * @return String pattern for object name.
	 */
	String getObjectNameSelection();
}
