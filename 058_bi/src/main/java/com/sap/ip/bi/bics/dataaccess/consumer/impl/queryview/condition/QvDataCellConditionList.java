/*
 * Holds the data cell conditions that belong to one condition and rebuilds them from a DOM while
 * state is read back. createInstance creates a new entry bound to the owning condition, lets the
 * state DOM parser fill it and appends it. setStateFromDom finds an existing entry by index or by
 * id and reparses it, returning the parser's result. objectNotListedInDom decides whether an entry
 * should be removed.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;

class QvDataCellConditionList extends ModifiableList<IQvDataCellCondition> implements IStateDomListExtension {

  /**
   * Owning condition; each data cell condition created by createInstance is bound to it.
   */
  QvCondition condition;

  QvDataCellConditionList(QvCondition condition) {
    setup(condition.getSessionAnchor(), 0);
    this.condition = condition;
  }

  @Override
  public void createInstance(String tagName, IStateDomParser stateDomParser,
    IDomReader domReader, boolean isStateDom) {
    IQvDataCellConditionInternal cdd = QvDataCellCondition.create(condition);
    stateDomParser.parseQvDataCellCondition(cdd, domReader, isStateDom);
    add(cdd);
  }

  @Override
  public void objectNotListedInDom(Object object, boolean isStateDom) {
    IQvDataCellConditionInternal cd = (IQvDataCellConditionInternal)object;
    IQvConditionInternal origin = cd.getOriginCondition();
    // An entry whose origin condition is not changeable is removed only while a state DOM is read;
    // an entry with a changeable origin is removed in either case.
    if (origin.isChangeable() == false) {
      if (isStateDom) {
        remove(object);
      }
    }
    else {
      remove(object);
    }
  }

  @Override
  public boolean setStateFromDom(int index, IStateDomParser stateDomParser,
    IDomReader domReader, boolean isStateDom) {
    IQvDataCellCondition cdd = get(index);
    return stateDomParser.parseQvDataCellCondition(cdd, domReader, isStateDom);
  }

  @Override
  public boolean setStateFromDom(String objectId, IStateDomParser stateDomParser,
    IDomReader domReader, boolean isStateDom) {
    IQvDataCellCondition cdd = get(objectId);
    return stateDomParser.parseQvDataCellCondition(cdd, domReader, isStateDom);
  }
}
