package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.impl.BigDecimalArithmetic;
import com.sap.ip.bi.alv.service.aggregation.operation.IAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.AverageAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.MaximumAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.MinimumAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.SumAggregation;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.AbstractSubTotal;

import java.math.BigDecimal;

/**
 * Base implementation for ICctContainer aggregation. Definition of methods which handle read and write operation for 
 * ICctContainer aggregation.
 *  
 *
 * @param <T> {@link ICctContainer} type of value
 * @param <R> reference object for value, e.g. record type for structure array or array record type for entry type
 */
public abstract class AbstractCctSubTotal<T extends ICctContainer, R> extends AbstractSubTotal<T, R> {
	
	/**
	 * Constant for _CCTS field
	 */
	public static final String CCTS_REFERENCE_ID = "_CCTS";
	
	/**
	 * BigDecimalArithmetic has no state, so one static instance serves every subtotal.
	 */
	private static final IArithmetic<BigDecimal> ARITHMETIC = new BigDecimalArithmetic();
	
	protected IAggregation<BigDecimal> decOperation;
	
	public AbstractCctSubTotal(AggregationType type) {
		super(type);
		decOperation = createAggregation(type);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public T getValue(R refObj) {
		// refObj is not used. The container is rebuilt from the aggregated decimal on every call.
		return create(decOperation.get());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addTo(T value, R refObj) {
		// Null containers and null contents never reach decOperation, so they affect no
		// aggregation type.
		if (value != null) {
			BigDecimal decValue = getContent(value);
			// content may be null; such values are skipped
			if (decValue != null) {
				decOperation.add(decValue);
			}
		}
	}	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRefField() {
		return CCTS_REFERENCE_ID;
	}
	
	/**
	 * @param value - value for {@link ICctContainer}
	 * @return {@link ICctContainer}
	 */
	protected abstract T create(BigDecimal value);
	
	/**
	 * 
	 * @param value - {@link ICctContainer} value
	 * @return - {@link BigDecimal} value of {@link ICctContainer}
	 */
	protected abstract BigDecimal getContent(T value);
	
	/**
	 * Each subtotal gets its own aggregation object, so accumulated state is not shared. Only the
	 * arithmetic instance is shared.
	 */
	private IAggregation<BigDecimal> createAggregation(AggregationType type){
		switch (type) {
			case MIN:
				return new MinimumAggregation<BigDecimal>(ARITHMETIC);
			case MAX:
				return new MaximumAggregation<BigDecimal>(ARITHMETIC);
			case AVG:
				return new AverageAggregation<BigDecimal>(ARITHMETIC);
			case SUM:
				return new SumAggregation<BigDecimal>(ARITHMETIC);
			// Any other aggregation type falls back to a sum.
			default:
				return new SumAggregation<BigDecimal>(ARITHMETIC);
		}
	}
}
