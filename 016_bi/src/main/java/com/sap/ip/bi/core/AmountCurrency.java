/*
 * Association linking each Amount to at most one Currency: getCurrency returns a single value,
 * while getAmount returns a Collection of amounts for one currency. The add, remove and exists
 * methods take the currency first.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

public interface AmountCurrency
    extends RefAssociation
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "AmountCurrency" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.AmountCurrency";
    public boolean exists(Currency currency, Amount amount);
    public Currency getCurrency(Amount amount);
    public java.util.Collection getAmount(Currency currency);
    public boolean add(Currency currency, Amount amount);
    public boolean remove(Currency currency, Amount amount);
    
}
