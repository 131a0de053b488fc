/*
 * Marks an RFC function that is also an object-factory type, registered as RFC_SERVER_FUNCTION.
 */
package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.application.service.rfcproxy.base.impl.RfcServerFunctionObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;

public interface IRfcServerFunction extends IRfcFunction, IObjectTypeSupport {
	
  	/**
  	 * Pairs the type name with this interface and with RfcServerFunctionObjectDescription as its
  	 * description class.
  	 */
  	public static final ObjectType OBJECT_FACTORY_OBJECT_TYPE = ObjectType.create("RFC_SERVER_FUNCTION",IRfcServerFunction.class, RfcServerFunctionObjectDescription.class);
}
