/*
 * Declares the CMI model class for a query axis, with its Characteristics relation, its hierarchy
 * display properties and access to the wrapped IQvAxis.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;

public interface IBicsCMIAxis extends IBicsCMIModelClass
{
  String MODEL_CLASS = "Axis";

  // Relations
  String RELATION_CHARACTERISTICS = "Characteristics";

  // Properties
  String PROPERTY_DISPLAY_AS_HIERARCHY = "displayAsHierarchy";
  String PROPERTY_HIERARCHY_DRILL_LEVEL = "hierarchyDrillLevel";

  IQvAxis getBicsAxis();
}
