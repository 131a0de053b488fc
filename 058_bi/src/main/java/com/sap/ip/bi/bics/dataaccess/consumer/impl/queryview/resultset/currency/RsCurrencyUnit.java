/*
 * Adapts a provider currency/unit object to the consumer interface, while RsCurrencyUnitBase
 * builds the display strings from the getters here. The state queries answer false whenever the
 * unit is empty, which includes the state after destroy, because destroy drops the provider
 * reference. Unit and currency arrays are wrapped from the provider's elements on first request
 * and cached, so later calls return the same array objects. The mixed symbol comes from the query
 * view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

public class RsCurrencyUnit extends RsCurrencyUnitBase implements IRsCurrencyUnit, IDestructible {
    /**
     * Set to null by destroy; isEmpty treats null the same as a provider that reports itself
     * empty.
     */
    private IProviderRsCurrencyUnit providerCurrencyUnit;

    private RsUnitElement[] unitElements;
    private RsCurrencyElement[] currencyElements;

    private final IQueryViewInternal queryView;

    public RsCurrencyUnit(IQueryViewInternal queryView, IProviderRsCurrencyUnit providerCurrencyUnit){
        this.providerCurrencyUnit = providerCurrencyUnit;
        this.queryView = queryView;
    }

    /**
     * The cached unit and currency arrays are kept; only the provider reference is released.
     */
    public void destroy() {
        providerCurrencyUnit = null;
    }

    public boolean isEmpty() {
        return providerCurrencyUnit == null || providerCurrencyUnit.isEmpty();
    }

    public boolean hasCurrency() {
        if (isEmpty()) {
            return false;
        }
        return providerCurrencyUnit.hasCurrency();
    }

    public boolean hasUnit() {
        if (isEmpty()) {
            return false;
        }
        return providerCurrencyUnit.hasUnit();
    }

    public boolean isMixedCurrency() {
        if (isEmpty()) {
            return false;
        }
        return providerCurrencyUnit.isMixedCurrency();
    }

    public boolean isMixedUnit() {
        if (isEmpty()) {
            return false;
        }
        return providerCurrencyUnit.isMixedUnit();
    }

    public IRsUnitElement[] getUnits(){
        // Built once: an empty array when the provider reports no unit, otherwise one
        // RsUnitElement for each provider element, in the same order.
        if(unitElements == null){
            if(! providerCurrencyUnit.hasUnit()){
                unitElements = new RsUnitElement[] {};
            } else {
                IProviderRsUnitElement[] providerElements = providerCurrencyUnit.getUnits();
                int size = providerElements.length;
                unitElements = new RsUnitElement[size];
                for(int i = 0; i < size; i++){
                    unitElements[i] = new RsUnitElement(providerElements[i]);
                }
            }
        }
        return unitElements;
    }

    public IRsCurrencyElement[] getCurrencies() {
        // Follows the same lazy pattern as getUnits and wraps each provider currency element in an
        // RsCurrencyElement, which also carries displayBeforeNumber.
        if(currencyElements == null){
            if(! providerCurrencyUnit.hasCurrency()){
                currencyElements = new RsCurrencyElement[] {};
            }
            else{
                IProviderRsCurrencyElement[] providerElements = providerCurrencyUnit.getCurrencies();
                int size = providerElements.length;
                currencyElements = new RsCurrencyElement[size];
                for(int i = 0; i < size; i++){
                    currencyElements[i] = new RsCurrencyElement(providerElements[i]);
                }
            }
        }
        return currencyElements;
    }

    @Override
    public String getMixedSymbol() {
        return queryView.getMixedSymbol();
    }
}
