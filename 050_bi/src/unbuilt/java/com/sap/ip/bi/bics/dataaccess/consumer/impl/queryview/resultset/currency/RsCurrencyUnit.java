/*
 * Adapts a provider currency/unit object to the consumer interface and inherits its text
 * formatting from RsCurrencyUnitBase. The query view supplies only the mixed symbol; every other
 * answer comes from the provider object, which destroy releases. After destroy, or while the
 * provider reports itself empty, the has and isMixed checks return false. The unit and currency
 * wrapper arrays are built on first request and then reused, so later provider changes do not show
 * in them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

public class RsCurrencyUnit extends RsCurrencyUnitBase
	implements IRsCurrencyUnit, IDestructible
{
	private IProviderRsCurrencyUnit	providerCurrencyUnit;
	private RsUnitElement[]				unitElements;
	private RsCurrencyElement[]	   currencyElements;
	private final IQueryViewBase		queryView;

	public RsCurrencyUnit(IQueryViewBase queryView, IProviderRsCurrencyUnit providerCurrencyUnit)
	{
		this.providerCurrencyUnit = providerCurrencyUnit;
		this.queryView = queryView;
	}

	/**
	 * Drops only the provider reference. The cached element arrays stay, and isEmpty becomes true
	 * from now on.
	 */
	public void destroy()
	{
		providerCurrencyUnit = null;
	}

	public boolean isEmpty()
	{
		return (this.providerCurrencyUnit == null) || this.providerCurrencyUnit.isEmpty();
	}

	public boolean hasCurrency()
	{
		if (isEmpty())
		{
			return false;
		}
		return this.providerCurrencyUnit.hasCurrency();
	}

	public boolean hasUnit()
	{
		if (isEmpty())
		{
			return false;
		}
		return this.providerCurrencyUnit.hasUnit();
	}

	public boolean isMixedCurrency()
	{
		if (isEmpty())
		{
			return false;
		}
		return this.providerCurrencyUnit.isMixedCurrency();
	}

	public boolean isMixedUnit()
	{
		if (isEmpty())
		{
			return false;
		}
		return this.providerCurrencyUnit.isMixedUnit();
	}

	public IRsUnitElement[] getUnits()
	{
		// Built once. A provider without units yields an empty array; otherwise there is one
		// RsUnitElement per provider element, in provider order.
		if (this.unitElements == null)
		{
			if (!this.providerCurrencyUnit.hasUnit())
			{
				this.unitElements = new RsUnitElement[0];
			}
			else
			{
				IProviderRsUnitElement[] providerElements = this.providerCurrencyUnit.getUnits();
				final int size = providerElements.length;
				this.unitElements = new RsUnitElement[size];
				for (int i = 0; i < size; ++i)
				{
					this.unitElements[i] = new RsUnitElement(providerElements[i]);
				}
			}
		}
		return unitElements;
	}

	public IRsCurrencyElement[] getCurrencies()
	{
		// Same lazy pattern as getUnits: an empty array when the provider has no currency, else
		// one RsCurrencyElement per provider element, kept for later calls.
		if (this.currencyElements == null)
		{
			if (!this.providerCurrencyUnit.hasCurrency())
			{
				this.currencyElements = new RsCurrencyElement[0];
			}
			else
			{
				IProviderRsCurrencyElement[] elements = this.providerCurrencyUnit.getCurrencies();
				final int size = elements.length;
				this.currencyElements = new RsCurrencyElement[size];
				for (int i = 0; i < size; ++i)
				{
					this.currencyElements[i] = new RsCurrencyElement(elements[i]);
				}
			}
		}
		return this.currencyElements;
	}

	@Override
	public String getMixedSymbol()
	{
		return this.queryView.getMixedSymbol();
	}
}
