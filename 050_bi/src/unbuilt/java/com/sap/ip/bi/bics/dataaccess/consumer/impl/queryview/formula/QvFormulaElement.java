package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;

/**
 * Base class for any element which can be part of a formula.
 *
 */
abstract class QvFormulaElement extends EventSource implements IQvFormulaElement, IStateDomWriter, IStateDomReader, IObjectProviderAccess
{

  /**
   *  Adds all My used characteristic members to the specified list. Useful to check for dependencies between characteristic members.
   * @param usedMembers the list to add the used characteristic members to.
   */
  abstract void addUsedCharacteristicMembers(ModifiableList usedMembers);
}
