/*
 * Internal formula contract that joins the public formula view with event listening, event
 * sourcing and the internal characteristic-member role. It adds a name setter, a factory for
 * elements of a given element type, accessors for the parent and previous members, and a validity
 * getter.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicMemberInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

public interface IQvFormulaInternal
    extends IQvFormula, IEventListener, IEventSourceBase, IQvCharacteristicMemberInternal {

  void setName(String name);

  IQvFormulaElementInternal createFormulaElement(FormulaElementType elementType);

  IInfoObjectMember getParentMember();

  IInfoObjectMember getPreviousMember();

    public boolean getIsValid();
}
