/*
 * Caches one currency or unit object per code and kind, so equal codes in a result set share a
 * single object. get looks the code up with a reused key and creates and stores a new entry on a
 * miss.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Contains all created units or currencies for a provider result set.
 */
public class RelRsCurrencyUnitContainer extends HashMap {
	private static final long serialVersionUID = -4480815811812951925L;
	
	/**
	 * A single key reused for every lookup to avoid allocating one per call; it is mutated on each
	 * call and so is never stored in the map.
	 */
	private CurrencyUnitMapKey lookup;
	
	public IProviderRsCurrencyUnit get(String currencyUnitString, boolean isCurrency) {
		if (currencyUnitString == null || currencyUnitString.length() == 0)
			return null;
		
		IProviderRsCurrencyUnit result = null;
		
		// An empty map cannot hit, so the lookup is skipped.
		if (this.size() > 0) {
			if (lookup == null) 
				lookup = new CurrencyUnitMapKey(currencyUnitString, isCurrency);
			else
				lookup.set(currencyUnitString, isCurrency);
			
			result = (IProviderRsCurrencyUnit)this.get(lookup);
		}
		
		if (result == null) {
			result = new RelRsCurrencyUnitBasedOnString(currencyUnitString, isCurrency);
			// A fresh key is stored, because the lookup key will change on the next call.
			this.put(new CurrencyUnitMapKey(currencyUnitString, isCurrency), result);
		}
			
		return result;
	}
	
	/** 
	 * Help class as key for the result currencyUnit HashMap;
	 */
	static class CurrencyUnitMapKey implements Serializable {
		private static final long serialVersionUID = 4005319959617218946L; 
		
		String  currencyUnit;
		boolean isCurrency;
		
		CurrencyUnitMapKey(String currencyUnit, boolean isCurrency) {
			this.currencyUnit = currencyUnit;
			this.isCurrency = isCurrency;
		}
		
		void set(String currencyUnit, boolean isCurrency) {
			this.currencyUnit = currencyUnit;
			this.isCurrency = isCurrency;
		}
		
		/**
		 * The hash uses only the code, so a currency and a unit with the same code share a bucket
		 * but stay separate entries through equals.
		 */
		public int hashCode() {
			if (currencyUnit != null)
				return currencyUnit.hashCode();
			else 
				return 0;
		}
		
		public boolean equals(Object obj) {
			if (obj == null || !(obj instanceof CurrencyUnitMapKey))
				return false;
			
			CurrencyUnitMapKey other = (CurrencyUnitMapKey)obj;
				
			if (currencyUnit == null) {
				return other.currencyUnit == null && isCurrency == other.isCurrency;
			} else
				return isCurrency == other.isCurrency && currencyUnit.equals(other.currencyUnit);
		}
	}
}
