/*
 * Adapts AbstractCctSubTotal to plain CctValue amounts by supplying the two hooks it declares:
 * reading a value's BigDecimal content and wrapping a BigDecimal result in a new CctValue.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctValue;
import com.sap.ip.bi.alv.common.AggregationType;

import java.math.BigDecimal;

public class CctValueSubTotal
		extends AbstractCctSubTotal<CctValue, Object> {
	public CctValueSubTotal(AggregationType type) {
		super(type);
	}

	@Override
	protected CctValue create(BigDecimal value) {
		return new CctValue(value);
	}

	@Override
	protected BigDecimal getContent(CctValue value) {
		return value.getContent();
	}
}
