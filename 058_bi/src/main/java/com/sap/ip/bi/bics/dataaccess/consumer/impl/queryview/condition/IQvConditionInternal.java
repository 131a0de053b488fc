/*
 * Internal contract for a query-view condition. Beyond the public condition API it adds
 * engine-side wiring: setup against a query view, binding provider conditions and checking their
 * state after result-set access, reading hierarchy level and leaf restrictions, dropping invalid
 * terms, and marking the condition as coming from the query design. It also listens for events,
 * holds custom parameters and writes its state to a DOM.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;

import java.util.List;
import java.util.Map;

public interface IQvConditionInternal extends
  IQvCondition, ICustomParameterContainerBase, IEventListener, IStateDomWriter {

  public void resetProviderConditionBindings();

  public void bindProviderCondition(final IProviderQvCondition providerCondition);

  public void setup(final IQueryViewInternal queryView, final String name);

  public void checkConditionStateAfterResultSetAccess();

  public IQueryViewInternal getQueryView();

  public Map<IQvCharacteristic, Integer> getCharacteristicLevelRestriction();

  public List<IQvCharacteristic> getCharacteristicLeafRestriction();

  public boolean removeInvalidTerms();

  public void setFromQueryDesign();
}
