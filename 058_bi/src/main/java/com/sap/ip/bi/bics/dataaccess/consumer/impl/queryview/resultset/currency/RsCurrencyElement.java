/*
 * Wraps a provider currency element, taking its unit element behaviour from RsUnitElement and
 * adding the display-before-number flag, which it reads by casting the inherited providerElement
 * back to the currency type that the constructor requires.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;

public class RsCurrencyElement
    extends RsUnitElement
    implements IRsCurrencyElement
{

    public RsCurrencyElement(IProviderRsCurrencyElement providerElement)
    {
        super(providerElement);
    }

    public boolean displayBeforeNumber()
    {
        return ((IProviderRsCurrencyElement) providerElement).displayBeforeNumber();
    }
}
