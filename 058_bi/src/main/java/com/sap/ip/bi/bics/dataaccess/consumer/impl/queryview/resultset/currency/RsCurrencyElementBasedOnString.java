/*
 * Presents a plain string as a currency element: name and text are both the string, the power is
 * 0, and it is never placed before the number. Because of power 0, RsCurrencyUnitBase.format would
 * skip such an element.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;

public class RsCurrencyElementBasedOnString
    implements IRsCurrencyElement
{
    private final String value;
    public RsCurrencyElementBasedOnString(String value){
        this.value = value;
    }

    public boolean displayBeforeNumber()
    {
        return false;
    }

    public String getName()
    {
        return value;
    }

    public String getText()
    {
        return value;
    }

    public int getPower()
    {
        return 0;
    }

}
