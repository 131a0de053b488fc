package com.sap.ip.bi.bics.dataaccess.provider.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.km.base.MetaObjectType;

/**
 * The interface for MD - Object
 *
 * This interface is an abstraction of all MD objects. This is the base for all query and provider specific super interfaces of MD-objects.
 * 
 * 
 */
public interface IProviderMetaObject   extends IObject, ILifeCycleInformation {
	/**
	 * Return type of MD object
	 * @return type of MD object
	 */
	public MetaObjectType getType();
}
