package com.sap.ip.bi.bics.dataaccess.consumer.km.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.km.base.MetaObjectType;

/**
 * Base interface representing meta objects [MOs]
 */

public interface IMetaObject extends IObject, ILifeCycleInformation, IDocumentsEnabled
{
	
	/**
	 * @return MetaObjectType the type of this meta object.
	 */
	MetaObjectType getType();

}
