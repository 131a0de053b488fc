/*
 * Contract for selection model objects with a readable and writable validity and component type,
 * plus a check for whether any selections are present.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionValidity;

public interface ISzSelection<T> extends ISzQueryModelObject {

  SzSelectionValidity getValidity();

  void setValidity(SzSelectionValidity validity);

  Selection.ComponentType getType();

  void setType(Selection.ComponentType type);

  boolean hasSelections();

}
