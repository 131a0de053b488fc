/*
 * Describes the currency or unit of a result set value by asking a provider object for each value
 * on first request and keeping the answer for later calls. String and array values are cached one
 * by one, each behind its own null check. The five boolean flags are loaded together in one batch
 * by checkAtomicValues. reset drops only the cached strings and arrays, so the next getter call
 * fetches them again, while the boolean flags stay as first loaded.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsCurrencyUnitMx;

public final class RsCurrencyUnitMx implements IRsCurrencyUnit {

	/**
	 * Cached values; null means not fetched yet, so a provider answer of null is requested again
	 * on every later call.
	 */
	private IRsCurrencyElement[]                  m_currencies;
	private String                                m_formatted;
	private String                                m_formattedCurrencies;
	private String                                m_formattedCurrenciesAfterNumbers;
	private String                                m_formattedCurrenciesBeforeNumber;
	private String                                m_formattedUnits;
	private String                                m_prefix;
	private String                                m_suffix;
	private IRsUnitElement[]                      m_units;
	private boolean                               m_hasCurrency;
	private boolean                               m_hasUnit;
	private boolean                               m_isEmpty;
	private boolean                               m_isMixedCurrency;
	private boolean                               m_isMixedUnit;
	/**
	 * Stays true until checkAtomicValues has copied the five flags from the provider; reset does
	 * not set it back.
	 */
	private boolean                               m_isAtomicValuesInitial = true;
	/**
	 * Every value in this class comes from here, and each getter dereferences it, so it must be
	 * non-null before the first getter call.
	 */
	private ProviderRsCurrencyUnitMx              m_provider;

	/**
	 * Clears only the lazily fetched strings and arrays; the boolean flags and
	 * m_isAtomicValuesInitial keep their values.
	 */
	protected void reset() {
		m_currencies = null;
		m_formatted = null;
		m_formattedCurrencies = null;
		m_formattedCurrenciesAfterNumbers = null;
		m_formattedCurrenciesBeforeNumber = null;
		m_formattedUnits = null;
		m_prefix = null;
		m_suffix = null;
		m_units = null;
	}

	/**
	 * Each getter of this form returns the cached value and asks the provider only while the cache
	 * is still null.
	 */
	public IRsCurrencyElement[] getCurrencies() {
		if (m_currencies == null) {
			m_currencies = m_provider.getCurrenciesInternal();
		}
		return m_currencies;
	}

	public String getFormatted() {
		if (m_formatted == null) {
			m_formatted = m_provider.getFormattedInternal();
		}
		return m_formatted;
	}

	public String getFormattedCurrencies() {
		if (m_formattedCurrencies == null) {
			m_formattedCurrencies = m_provider.getFormattedCurrenciesInternal();
		}
		return m_formattedCurrencies;
	}

	public String getFormattedCurrenciesAfterNumbers() {
		if (m_formattedCurrenciesAfterNumbers == null) {
			m_formattedCurrenciesAfterNumbers = m_provider.getFormattedCurrenciesAfterNumbersInternal();
		}
		return m_formattedCurrenciesAfterNumbers;
	}

	public String getFormattedCurrenciesBeforeNumber() {
		if (m_formattedCurrenciesBeforeNumber == null) {
			m_formattedCurrenciesBeforeNumber = m_provider.getFormattedCurrenciesBeforeNumberInternal();
		}
		return m_formattedCurrenciesBeforeNumber;
	}

	public String getFormattedUnits() {
		if (m_formattedUnits == null) {
			m_formattedUnits = m_provider.getFormattedUnitsInternal();
		}
		return m_formattedUnits;
	}

	public String getPrefix() {
		if (m_prefix == null) {
			m_prefix = m_provider.getPrefixInternal();
		}
		return m_prefix;
	}

	public String getSuffix() {
		if (m_suffix == null) {
			m_suffix = m_provider.getSuffixInternal();
		}
		return m_suffix;
	}

	public IRsUnitElement[] getUnits() {
		if (m_units == null) {
			m_units = m_provider.getUnitsInternal();
		}
		return m_units;
	}

	public boolean hasCurrency() {
		checkAtomicValues();
		return m_hasCurrency;
	}

	public boolean hasUnit() {
		checkAtomicValues();
		return m_hasUnit;
	}

	public boolean isEmpty() {
		checkAtomicValues();
		return m_isEmpty;
	}

	public boolean isMixedCurrency() {
		checkAtomicValues();
		return m_isMixedCurrency;
	}

	public boolean isMixedUnit() {
		checkAtomicValues();
		return m_isMixedUnit;
	}

	/**
	 * Loads all five flags on the first flag query, so later queries for any flag make no provider
	 * call.
	 */
	private void checkAtomicValues() {
		if (m_isAtomicValuesInitial) {
			m_hasCurrency = m_provider.hasCurrencyInternal();
			m_hasUnit = m_provider.hasUnitInternal();
			m_isEmpty = m_provider.isEmptyInternal();
			m_isMixedCurrency = m_provider.isMixedCurrencyInternal();
			m_isMixedUnit = m_provider.isMixedUnitInternal();
			m_isAtomicValuesInitial = false;
		}
	}
}
