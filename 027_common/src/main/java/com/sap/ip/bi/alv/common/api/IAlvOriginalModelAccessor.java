package com.sap.ip.bi.alv.common.api;

import com.sap.tc.cmi.model.ICMIGenericModelClass;

/**
 * Represents service element which allows introspection to the original model for a particular row,
 * like BusinessCalcRuleView, InputEntryConfigView, etc...
 */
public interface IAlvOriginalModelAccessor
{

  /**
   * Returns the generic CMI model object behind the row this accessor stands for.
   */
  ICMIGenericModelClass getOriginalModel();

}
