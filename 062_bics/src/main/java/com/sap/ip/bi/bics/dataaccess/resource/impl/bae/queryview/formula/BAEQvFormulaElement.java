/*
 * Common event-raising base for the formula element types, so parents can register as listeners on
 * any element.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;

public abstract class BAEQvFormulaElement extends EventSource implements
    IProviderQvFormulaElement {
}
