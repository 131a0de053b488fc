/*
 * Carries the native function object behind an RFC server function, as an untyped Object.
 */
package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;

public interface IRfcServerFunctionObjectDescription extends IObjectDescription {
  public Object getNativeFunctionObject();

  public void setNativeFunctionObject(Object aNativeFunctionObject);
}
