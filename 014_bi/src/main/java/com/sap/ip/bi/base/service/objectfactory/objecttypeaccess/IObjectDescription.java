package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

import com.sap.ip.bi.base.service.session.ISessionBoundObject;

/**
 * Class IObjectDescription defines the basic object methods which all other
 * ObjectServices must have. (e.g. getObjectType()).
 */
public interface IObjectDescription extends ISessionBoundObject{

	/**
	 * Returns the object type of this service description.
	 *
	 * @return object type
	 */
	ObjectType getObjectType();

	/**
	 * A service description node (ISN) may have a sub type or not. To distinguish
	 * between ISN with a sub type and ISN without a sub type, method
	 * hasSubType() must be used.
	 *
	 * @return true if this ISN has a sub type, otherwise false
	 */
	boolean hasSubType();
	
	/**
	 * This method returns the subtype of the implementation to be instantiated.
	 * If there is no subtype defined or if the hasSubType method returns 
	 * <code>false</code>,
	 * <code>null</code> as value is returned.<br>
	 * <b>Attention</b> : setSubType has to be called, before this method can be
	 * called. After instantiation the SubType can have changed.
	 *
	 * @return the corresponding sub type or <code>null</code> if there is no sub type.
	 */
	String getSubType();
	
	/**
	 * This method set's the subtype of the implementation to be instantiated.
	 * After the setSubType is called, it is able to call getSubType() in a
	 * sucessfull way.<br>
	 * This method should only be called if no subtype exists (e.g. if this
	 * description has a default SubType.
	 * 
	 * @param subtype the corresponding sub type
	 */
	void setSubType(String subtype);

}
