/*
 * Lazily caches the uniform currency unit, its formatted scaling text, the scaling factor, the
 * value type and the uniform-currency flag, all read from the provider given at construction. The
 * two object values are each loaded on first access while still null. The three atomic values are
 * loaded together by checkAtomicValues on the first call to any of their getters, and reset marks
 * all of them for reloading.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleDataCellDetailsMx;

public final class RsAxisTupleDataCellDetailsMx implements IRsAxisTupleDataCellDetailsMx {
	private String m_formattedUniformCurrencyUnitScaling;
	private int m_uniformScalingFactor;
	private ValueType m_uniformValueType;
	private boolean m_hasUniformCurrencyUnit;
	private IRsCurrencyUnit m_uniformCurrencyUnit;
	
	/**
	 * True means the scaling factor, value type and flag have not been read since construction or
	 * the last reset; an int or boolean field has no null to mark this.
	 */
	private boolean m_isAtomicValuesInitial = true;
	private final IProviderRsAxisTupleDataCellDetailsMx m_provider;
	
	public RsAxisTupleDataCellDetailsMx(final IProviderRsAxisTupleDataCellDetailsMx provider) {
		this.m_provider = provider;
	}
	
	/**
	 * The scaling factor and currency flag are not cleared, but setting the flag reloads them with
	 * the value type. The flag starts true, so the atomic getters load from the provider even
	 * before the first reset.
	 */
	public void reset() {
		this.m_isAtomicValuesInitial = true;
		this.m_formattedUniformCurrencyUnitScaling = null;
		this.m_uniformCurrencyUnit = null;
		this.m_uniformValueType = null;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void validate() {
	}

	@Override
	public final String getFormattedUniformCurrencyUnitScaling() {
		// A null from the provider is not cached, so the provider is asked again on every call
		// until it returns a value.
		if (this.m_formattedUniformCurrencyUnitScaling == null){
			this.m_formattedUniformCurrencyUnitScaling = this.m_provider.getFormattedUniformCurrencyUnitScalingInternal();
		}
			
		return this.m_formattedUniformCurrencyUnitScaling;
	}

	@Override
	public final IRsCurrencyUnit getUniformCurrencyUnit() {
		if (this.m_uniformCurrencyUnit == null){
			this.m_uniformCurrencyUnit = this.m_provider.getUniformCurrencyUnitInternal();
		}
			
		return this.m_uniformCurrencyUnit;
	}

	@Override
	public final int getUniformScalingFactor() {
		checkAtomicValues();
		return this.m_uniformScalingFactor;
	}

	@Override
	public final ValueType getUniformValueType() {
		checkAtomicValues();
		return this.m_uniformValueType;
	}

	@Override
	public final boolean hasUniformCurrencyUnit() {
		checkAtomicValues();
		return this.m_hasUniformCurrencyUnit;
	}
	
	private void checkAtomicValues() {
		if (this.m_isAtomicValuesInitial){
			//all are initialized together
			this.m_uniformScalingFactor = this.m_provider.getUniformScalingFactorInternal();
			this.m_hasUniformCurrencyUnit = this.m_provider.hasUniformCurrencyUnitInternal();
			this.m_uniformValueType = this.m_provider.getUniformValueTypeInternal();
			
			// Cleared only after all three reads, so if a provider call throws, the next atomic
			// getter retries all three.
			this.m_isAtomicValuesInitial = false;
		}
	}
}
