/*
 * Combines the generic CMI model class and modification count contracts, and adds shared name and
 * text properties and untyped access to the wrapped object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.util.ICMIModificationCount;

/**
 * Common base interface for all model classes.
 * 
 */
public interface IBicsCMIModelClass extends ICMIGenericModelClass, ICMIModificationCount
{
  String PROPERTY_NAME = "name";
  String PROPERTY_TEXT = "text";

  Object getBicsObject();
}
