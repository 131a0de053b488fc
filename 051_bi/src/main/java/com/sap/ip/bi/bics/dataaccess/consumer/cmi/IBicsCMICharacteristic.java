/*
 * Declares the CMI model class for a characteristic, with property names for selection and
 * effective selection and a Members relation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;

public interface IBicsCMICharacteristic extends IBicsCMIModelClass
{
  String MODEL_CLASS = "Characteristic";

  // Properties
  String PROPERTY_SELECTION_SPACE = "selectionSpace";
  String PROPERTY_SELECTION_STATE = "selectionState";
  String PROPERTY_SELECTION_STATE_INPUT = "selectionStateInput";
  String PROPERTY_EFFECTIVE_SELECTION = "effectiveSelection";

  // Relations
  String RELATION_MEMBERS = "Members";

  /**
   * Returns the selector characteristic that this model object presents.
   */
  ICharacteristic getBicsCharacteristic();
}
