/*
 * Base for calculators, holding the factory that subclasses use to create values and obtain the
 * null value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;

public abstract class BaseCalculator {
	protected IListCalculationValueFactory valueFactory;

	protected BaseCalculator(IListCalculationValueFactory valueFactory) {
		this.valueFactory = valueFactory;
	}
}
