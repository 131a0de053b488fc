/*
 * Builds display strings for a currency/unit combination from the elements a subclass supplies
 * through hasCurrency, getCurrencies, hasUnit and getUnits. format runs once and sorts every
 * element with a non-zero power into three FractionStrings: currencies shown before the number,
 * currencies shown after it, and units. The public getters merge these into prefix, suffix or full
 * strings. The format result, prefix and suffix stay cached until resetFormatting clears them, so
 * a subclass whose elements change must call it before the next getter.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;

public abstract class RsCurrencyUnitBase
	implements IRsCurrencyUnit, IDestructible
{
	private boolean			  formatted  = false;
	private FractionStrings currencyBeforeString;
	private FractionStrings currencyAfterString;
	private FractionStrings unitString;
	private String			  prefix;
	private String			  suffix;

	protected void resetFormatting()
	{
		formatted = false;
		currencyBeforeString = null;
		currencyAfterString = null;
		unitString = null;
		prefix = null;
		suffix = null;
	}

	public abstract String getMixedSymbol();

	/**
	 * Collects element texts into a numerator and a denominator by the sign of each power. A power
	 * of 0 matches no branch and adds nothing. Either side stays null until its first text
	 * arrives.
	 */
	static class FractionStrings
	{
		StringBuffer numerator;
		StringBuffer denominator;

		void add(IRsUnitElement elt)
		{
			// Element texts on the same side are joined with one space. For example, m with
			// power 2 and s with power -1 give "m^2 / s".
			int po = elt.getPower();
			if (po == 1)
			{
				if (numerator == null)
				{
					numerator = new StringBuffer(elt.getText());
				}
				else
				{
					numerator.append(" " + elt.getText());
				}
			}
			else if (po > 1)
			{
				if (numerator == null)
				{
					numerator = new StringBuffer(elt.getText() + "^" + po);
				}
				else
				{
					numerator.append(" " + elt.getText() + "^" + po);
				}
			}
			else if (po == -1)
			{
				if (denominator == null)
				{
					denominator = new StringBuffer(elt.getText());
				}
				else
				{
					denominator.append(" " + elt.getText());
				}
			}
			else if (po < -1)
			{
				// the denominator already expresses the negative sign
				if (denominator == null)
				{
					denominator = new StringBuffer(elt.getText() + "^" + (-po));
				}
				else
				{
					denominator.append(" " + elt.getText() + "^" + (-po));
				}
			}
		}

		/**
		 * Merges another instance side by side, appending its numerator to this numerator and its
		 * denominator to this denominator; null input changes nothing. For example, merging "EUR"
		 * into "m / s" gives "m EUR / s".
		 */
		void add(FractionStrings elt)
		{
			if (elt == null)
			{
				return;
			}
			if (elt.numerator != null)
			{
				if (numerator == null)
				{
					numerator = new StringBuffer(elt.numerator.toString());
				}
				else
				{
					numerator.append(" " + elt.numerator);
				}
			}
			if (elt.denominator != null)
			{
				if (denominator == null)
				{
					denominator = new StringBuffer(elt.denominator.toString());
				}
				else
				{
					denominator.append(" " + elt.denominator);
				}
			}
		}

		/**
		 * With only a denominator, the flag chooses the form: for "h", true gives "/ h" and false
		 * gives "1 / h". getSuffix and getFormattedCurrenciesAfterNumbers pass true; the other
		 * callers pass false.
		 */
		public String getString(boolean empty1)
		{
			if ((numerator == null) && (denominator == null))
			{
				return "";
			}
			else if ((numerator != null) && (denominator != null))
			{
				return numerator.toString() + " / " + denominator.toString();
			}
			else if (numerator != null)
			{
				return numerator.toString();
			}
			else if (empty1)
			{
				return "/ " + denominator.toString();
			}
			else
			{
				return "1 / " + denominator.toString();
			}
		}

		@Override
		public String toString()
		{
			return getString(false);
		}
	}

	private void format()
	{
		if (!formatted)
		{
			if (this.hasCurrency())
			{
				IRsCurrencyElement[] currencies = this.getCurrencies();
				final int size = currencies.length;
				for (int i = 0; i < size; ++i)
				{
					IRsCurrencyElement elt = currencies[i];
					int p = elt.getPower();
					// Elements with power 0 are skipped here, so a holder is created only when at
					// least one element will actually be added to it.
					if (p != 0)
					{
						// displayBeforeNumber decides the holder. Currency elements go through the
						// same add method that units use.
						if (elt.displayBeforeNumber())
						{
							if (currencyBeforeString == null)
							{
								currencyBeforeString = new FractionStrings();
							}
							currencyBeforeString.add(elt);
						}
						else
						{
							if (currencyAfterString == null)
							{
								currencyAfterString = new FractionStrings();
							}
							currencyAfterString.add(elt);
						}
					}
				}
			}
			if (this.hasUnit())
			{
				IRsUnitElement[] units = this.getUnits();
				final int size = units.length;
				for (int i = 0; i < size; ++i)
				{
					IRsUnitElement elt = units[i];
					int p = elt.getPower();
					if (p != 0)
					{
						if (unitString == null)
						{
							unitString = new FractionStrings();
						}
						unitString.add(elt);
					}
				}
			}
			formatted = true;
		}
	}

	public String getFormattedCurrencies()
	{
		format();
		// Before-number currencies come first in the merged numerator, so "USD" before and "EUR"
		// after give "USD EUR". A result with only a denominator is printed with a leading 1.
		FractionStrings res = new FractionStrings();
		res.add(currencyBeforeString);
		res.add(currencyAfterString);
		return res.toString();
	}

	public String getFormattedCurrenciesBeforeNumber()
	{
		format();
		if (currencyBeforeString == null)
		{
			return "";
		}
		else
		{
			return currencyBeforeString.getString(false);
		}
	}

	public String getFormattedCurrenciesAfterNumbers()
	{
		format();
		if (currencyAfterString == null)
		{
			return "";
		}
		else
		{
			return currencyAfterString.getString(true);
		}
	}

	public String getFormattedUnits()
	{
		format();
		if (unitString == null)
		{
			return "";
		}
		else
		{
			return unitString.getString(false);
		}
	}

	public String getFormatted()
	{
		format();
		FractionStrings res = new FractionStrings();
		res.add(currencyBeforeString);
		res.add(currencyAfterString);
		res.add(unitString);
		return res.getString(false);
	}

	public String getPrefix()
	{
		// Cached on first call. It is just the before-number currency text and merges nothing
		// else.
		if (prefix == null)
		{
			prefix = this.getFormattedCurrenciesBeforeNumber();
		}
		return prefix;
	}

	public String getSuffix()
	{
		if (suffix == null)
		{
			format();
			// The before-number currencies are left out here because they form the prefix. Passing
			// true turns a lone denominator "h" into "/ h".
			FractionStrings res = new FractionStrings();
			res.add(currencyAfterString);
			res.add(unitString);
			suffix = res.getString(true);
		}
		return suffix;
	}

	@Override
	public String toString()
	{
		return getFormatted();
	}
}
