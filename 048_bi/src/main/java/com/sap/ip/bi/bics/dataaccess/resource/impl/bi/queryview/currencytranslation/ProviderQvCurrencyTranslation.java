/*
 * Holds a currency translation made from a mode plus its target currency, and announces target
 * currency changes as STATE_CHANGED. ProviderQvCurrencyTranslationSetting listens for that event
 * on its current translation and rewrites the query properties from it. A mode with a fixed target
 * currency locks the currency against any change.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.currencytranslation;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

public class ProviderQvCurrencyTranslation extends EventSource implements IProviderQvCurrencyTranslation {
    private IProviderQvTargetCurrency targetCurrency;
    /**
     * Package-visible so ProviderQvCurrencyTranslationSetting can read the mode name when it fills
     * CTTNM.
     */
    IProviderQvCurrencyTranslationMode mode;
    private final ISessionAnchor m_application;

    public ProviderQvCurrencyTranslation(ISessionAnchor application, IProviderQvCurrencyTranslationMode mode,
                    IProviderQvTargetCurrency targetCurrency) {
        this.mode = mode;
        this.targetCurrency = targetCurrency;
        m_application = application;
    }

    @Override
    public ISessionAnchor getSessionAnchor() {
        return m_application;
    }

    @Override
    public IProviderQvTargetCurrency getTargetCurrency() {
        return targetCurrency;
    }

    @Override
    public void setTargetCurrency(IProviderQvTargetCurrency targetCurrency) {
        // The currency is fixed when the mode was built with a target currency; then every call
        // throws, even one that passes the same currency.
        if (mode.hasFixTargetCurrency()) {
            throw new UnsupportedOperationException();
        }

        // Reference comparison, so an equal but distinct currency object counts as a change and
        // raises an event.
        if (targetCurrency == this.targetCurrency) {
            return;
        }
        this.targetCurrency = targetCurrency;
        raiseEvent(EventTypes.STATE_CHANGED);
    }

}
