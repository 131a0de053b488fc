package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;

import java.util.Arrays;

/**
 * Combines two currency/unit objects and evaluates the merged currency and
 * unit information lazily.
 */
public class RsCurrencyUnitMerger extends RsCurrencyUnitBase implements
		IRsCurrencyUnit, IDestructible {
	/**
	 * Either side may be null when merge is called with one null argument; merge never builds a
	 * merger with both sides null.
	 */
	private RsCurrencyUnitBase first;
	private RsCurrencyUnitBase second;

	/**
	 * Shared zero-length arrays; handing out the same instance is harmless since an empty array
	 * has no slots to overwrite.
	 */
	private static IRsCurrencyElement[] NO_CURRENCIES = new IRsCurrencyElement[0];
	private static IRsUnitElement[] NO_UNITS = new IRsUnitElement[0];

	/**
	 * Each value is computed on its first query and then kept, flagged by its *Set field, so later
	 * changes in first or second are not reflected.
	 */
	private boolean isEmpty;
	private boolean isEmptySet;
	private boolean hasUnit;
	private boolean hasUnitSet;
	private boolean isMixedUnit;
	private boolean isMixedUnitSet;
	private boolean hasCurrency;
	private boolean hasCurrencySet;
	private boolean isMixedCurrency;
	private boolean isMixedCurrencySet;

	// note that currency and unit each use a single cached MixedUnit/MixedCurrency object
	private IRsCurrencyElement[] mixedCurrency;

	private IRsUnitElement[] mixedUnit;

	/**
	 * Returns a IRsCurrencyUnit that combines two other IRsCurrencyUnits source
	 * objects. This sometimes results in a new RsCurrencyUnitMerger but
	 * sometimes just returns one of the source objects. Never any creates any
	 * other IRsCurrencyUnit object -- even when the objects to merge are the
	 * empty object!
	 */
	public static IRsCurrencyUnit merge(IRsCurrencyUnit first,
			IRsCurrencyUnit second) {
		// Covers two null arguments and the same object twice; merging a value with itself changes
		// nothing.
		if (first == second) {
			return first;
		}
		// if one of them is null
		if (first == null || second == null) {
			// Merging with null: with no currency and no unit the result stays null, an already
			// mixed side is returned as is, and a single currency or unit is wrapped, because a
			// merger with a null side reports it as mixed.
			if (first == null) {
				if (!second.hasCurrency() && !second.hasUnit()) {
					return first; // == null !
				} else if (second.hasCurrency() && !second.isMixedCurrency()) {
					return new RsCurrencyUnitMerger(null, second);
				} else if (second.hasUnit() && !second.isMixedUnit()) {
					return new RsCurrencyUnitMerger(null, second);
				} else {
					return second;
				}
			} else {
				if (!first.hasCurrency() && !first.hasUnit()) {
					return second; // == null !
				} else if (first.hasCurrency() && !first.isMixedCurrency()) {
					return new RsCurrencyUnitMerger(first, second);
				} else if (first.hasUnit() && !first.isMixedUnit()) {
					return new RsCurrencyUnitMerger(first, second);
				} else {
					return first;
				}
			}
		}

		// check currency
		IRsCurrencyUnit resultCurrency = null;
		// A currency on only one side makes the result mixed; an input that already reports mixed
		// currency can stand for that.
		if (first.hasCurrency() != second.hasCurrency()) {
			// one has currency, the other doesnt
			if (first.hasCurrency() && first.isMixedCurrency()) {
				resultCurrency = first;
			} else if (second.hasCurrency() && second.isMixedCurrency()) {
				resultCurrency = second;
			} else {
				// No input reports the mixed currency this merge produces, so a merger is needed.
				return new RsCurrencyUnitMerger(first, second);
			}
		} else if (first.hasCurrency()) {
			// both have currency
			if (first.isMixedCurrency() && second.isMixedCurrency()) {
				// Both inputs already report mixed currency, so either fits; null here means no
				// input is preferred.
				resultCurrency = null;
			} else if (first.isMixedCurrency()) {
				// second has a single currency
				resultCurrency = first;
			} else if (second.isMixedCurrency()) {
				// first has a single currency
				resultCurrency = second;
			} else {
				// fetch the actual currencies and see if they are the same

				IRsCurrencyElement[] currsFirst = first.getCurrencies();
				IRsCurrencyElement[] currsSecond = second.getCurrencies();
				// Arrays.equals compares element by element with equals, so distinct but equal
				// elements count as the same currency.
				if (!Arrays.equals(currsFirst, currsSecond)) {
					// the single currencies not the same -> create a new merge
					// object
					return new RsCurrencyUnitMerger(first, second);
				}
			}
		} else {
			// no currency at all
			resultCurrency = null;
		}

		// check units
		IRsCurrencyUnit resultUnit = null;
		if (first.hasUnit() != second.hasUnit()) {
			// one has unit, the other doesn't
			if (first.hasUnit() && first.isMixedUnit()) {
				resultUnit = first;
			} else if (second.hasUnit() && second.isMixedUnit()) {
				resultUnit = second;
			} else {
				return new RsCurrencyUnitMerger(first, second);
			}
		} else if (first.hasUnit()) {
			// both have units
			if (first.isMixedUnit() && second.isMixedUnit()) {
				resultUnit = null;
			} else if (first.isMixedUnit()) {
				// second has a single unit
				resultUnit = first;
			} else if (second.isMixedUnit()) {
				// first has a single unit
				resultUnit = second;
			} else {
				IRsUnitElement[] unitsFirst = first.getUnits();
				IRsUnitElement[] unitsSecond = second.getUnits();
				if (!Arrays.equals(unitsFirst, unitsSecond)) {
					// the single units not the same -> create a new merge
					// object
					return new RsCurrencyUnitMerger(first, second);
				}
			}
		} else {
			// no unit at all
			resultUnit = null;
		}

		// Null means either input fits. If both are null, first already carries the shared result;
		// if both name one object, it fits both.
		if (resultCurrency == resultUnit) { // includes the null-case
			if (resultCurrency == null) {
				// the same single unit in both containers or no currency,
				// nor unit
				return first;
			} else {
				return resultCurrency;
			}
		} else if (resultCurrency == null && resultUnit != null) {
			return resultUnit;
		} else if (resultUnit == null && resultCurrency != null) {
			return resultCurrency;
		} else {
			// Currency needs one input and unit the other, so neither alone gives the right
			// answer.
			return new RsCurrencyUnitMerger(first, second);
		}
	}

	private RsCurrencyUnitMerger(IRsCurrencyUnit first, IRsCurrencyUnit second) {
		// These casts throw ClassCastException for any IRsCurrencyUnit that does not extend
		// RsCurrencyUnitBase.
		this.first = (RsCurrencyUnitBase) first;
		this.second = (RsCurrencyUnitBase) second;
	}

	@Override
	public boolean isEmpty() {
		if (!isEmptySet) {
			isEmpty = (first == null || first.isEmpty())
					&& (second == null || second.isEmpty());
			isEmptySet = true;
		}
		return isEmpty;
	}

	@Override
	public boolean hasCurrency() {
		if (!hasCurrencySet) {
			hasCurrency = first != null && first.hasCurrency()
					|| second != null && second.hasCurrency();
			hasCurrencySet = true;
		}
		return hasCurrency;
	}

	@Override
	public boolean hasUnit() {
		if (!hasUnitSet) {
			hasUnit = first != null && first.hasUnit()
					|| second != null && second.hasUnit();
			hasUnitSet = true;
		}
		return hasUnit;
	}

	@Override
	public boolean isMixedCurrency() {
		if (!isMixedCurrencySet) {
			if (first != null && first.isMixedCurrency() || second != null
					&& second.isMixedCurrency()) {
				isMixedCurrency = true;
			} else if (!hasCurrency()) {
				isMixedCurrency = false;
			} else {
				// Reached with a currency present and no side mixed. A currency on only one side,
				// including a null side, counts as mixed.
				if (first != null && second != null && first.hasCurrency()
						&& second.hasCurrency()) {
					IRsCurrencyElement[] firstCurrencies = first
							.getCurrencies();
					IRsCurrencyElement[] secondCurrencies = second
							.getCurrencies();

					isMixedCurrency = !Arrays.equals(firstCurrencies,
							secondCurrencies);
				} else {
					isMixedCurrency = true;
				}
			}
			isMixedCurrencySet = true;
		}
		return isMixedCurrency;
	}

	@Override
	public boolean isMixedUnit() {
		if (!isMixedUnitSet) {
			if (first != null && first.isMixedUnit() || second != null
					&& second.isMixedUnit()) {
				isMixedUnit = true;
			} else if (!hasUnit()) {
				isMixedUnit = false;
			} else {
				if (first != null && second != null && first.hasUnit()
						&& second.hasUnit()) {
					IRsUnitElement[] firstUnits = first.getUnits();
					IRsUnitElement[] secondUnit = second.getUnits();

					isMixedUnit = !Arrays.equals(firstUnits, secondUnit);
				} else {
					isMixedUnit = true;
				}
			}
			isMixedUnitSet = true;
		}
		return isMixedUnit;
	}

	@Override
	public IRsUnitElement[] getUnits() {
		if (!hasUnit()) {
			return NO_UNITS;
		}
		if (isMixedUnit()) {
			// Built once; every later call returns this same array instance.
			if (mixedUnit == null) {
				mixedUnit = new IRsUnitElement[] { new MixedUnit() };
			}
			return mixedUnit;
		} else {
			// Only reached when both sides are non-null and have equal units, so the array of
			// first stands for both.
			if (first != null) {
				return first.getUnits();
			} else {
				return second.getUnits();
			}
		}
	}

	@Override
	public IRsCurrencyElement[] getCurrencies() {
		if (!hasCurrency()) {
			return NO_CURRENCIES;
		}
		if (isMixedCurrency()) {
			if (mixedCurrency == null) {
				mixedCurrency = new IRsCurrencyElement[] { new MixedCurrency() };
			}
			return mixedCurrency;
		} else {
			if (first != null) {
				return first.getCurrencies();
			} else {
				return second.getCurrencies();
			}
		}
	}

	@Override
	public void destroy() {
		first = null;
		second = null;
	}

	@Override
	public String getMixedSymbol() {
		// Either side can supply the symbol, because merge never builds a merger with both sides
		// null.
		if (first != null) {
			return first.getMixedSymbol();
		} else {
			return second.getMixedSymbol();
		}
	}

	/**
	 * Inner class, so the name is read through getMixedSymbol of the enclosing merger on each
	 * call.
	 */
	class MixedUnit implements IRsUnitElement {
		@Override
		public String getName() {
			return getMixedSymbol();
		}

		@Override
		public int getPower() {
			return 1;
		}

		@Override
		public String getText() {
			return getName();
		}
	}

	class MixedCurrency implements IRsCurrencyElement {
		@Override
		public boolean displayBeforeNumber() {
			return false;
		}

		@Override
		public String getName() {
			return getMixedSymbol();
		}

		@Override
		public int getPower() {
			return 1;
		}

		@Override
		public String getText() {
			return getName();
		}
	}
}
