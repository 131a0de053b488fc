/*
 * Key figure that carries a currency, either as a fixed CurrencyCode or as a link to a Currency;
 * the Currency getter and setter match the ends of AmountCurrency.
 */
package com.sap.ip.bi.core;

public interface Amount
    extends KeyFigure
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Amount" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Amount";
    public CurrencyCode getFixedCurrency();
    public void setFixedCurrency(CurrencyCode fixedCurrency);
    public Currency getCurrency();
    public void setCurrency(Currency currency);
    
}
