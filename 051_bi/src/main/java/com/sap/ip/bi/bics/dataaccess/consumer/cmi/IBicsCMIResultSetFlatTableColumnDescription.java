/*
 * Declares the CMI model class that describes a flat table column, with its type and presentation.
 * Paired properties tell whether the column shares one value type, currency unit, scaling factor
 * or currency unit scaling, and if so which one.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

public interface IBicsCMIResultSetFlatTableColumnDescription extends IBicsCMIModelClass
{
  String MODEL_CLASS = "ResultSetTableRowColumnDescription";

  // Properties
  String PROPERTY_TYPE = "type";
  String PROPERTY_PRESENTATION = "presentation";
  String PROPERTY_HAS_UNIFORM_VALUE_TYPE = "hasUniformValueType";
  String PROPERTY_UNIFORM_VALUE_TYPE = "uniformValueType";
  String PROPERTY_HAS_UNIFORM_CURRENCY_UNIT = "hasUniformCurrencyUnit";
  String PROPERTY_UNIFORM_CURRENCY_UNIT = "uniformCurrencyUnit";
  String PROPERTY_HAS_UNIFORM_SCALING_FACTOR = "hasUniformScalingFactor";
  String PROPERTY_UNIFORM_SCALING_FACTOR = "uniformScalingFactor";
  String PROPERTY_HAS_UNIFORM_CURRENCY_UNIT_SCALING = "hasUniformCurrencyUnitScaling";
  String PROPERTY_UNIFORM_CURRENCY_UNIT_SCALING = "uniformCurrencyUnitScaling";
}
