/*
 * Base of formula tree nodes: each raises events and writes itself into the server step table via
 * addDefinition for the operand slot it fills.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.formula;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;

public abstract class ProviderQvFormulaElement extends EventSource implements IProviderQvFormulaElement {

  //  --  Internal implementation  --

  protected abstract void addDefinition(IRfcTable table, int operandNumber);
}
