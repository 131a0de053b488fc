/*
 * Wraps a provider-side currency translation for a consumer query view. The constructor asks the
 * mode's provider object to create a provider translation, and the other methods pass through to
 * it. The target currency is looked up by name in the owning setting's currency list, so it is the
 * same wrapper object the setting holds. Setting a new target currency pushes its provider object
 * down and raises a change event: STATE_CHANGED under the new eventing switch, which the setting
 * registers for, and RESULT_SET_CHANGED otherwise.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

/**
 * Concrete base implementation of {@link IQvCurrencyTranslation}.
 * 
 * This class works as wrapper for the underlying DAP provider implementation.
 */
public class QvCurrencyTranslation extends EventSource implements IQvCurrencyTranslation, IObjectProviderAccess
{
    /**
     * Created once by the mode in the constructor. It is returned as the provider object and
     * receives every target currency change.
     */
    private final IProviderQvCurrencyTranslation    providerTranslation;
    private final QvCurrencyTranslationMode         mode;
    /**
     * Cached consumer wrapper for the target currency. It stays null until first resolved or set,
     * and it is not final because setTargetCurrency replaces it.
     */
    private IQvTargetCurrency                       currency;
    private final IQvCurrencyTranslationSetting     setting;

    /**
     * Constructs new instance of QvCurrencyTranslation with reference to
     * appropriate translation mode.
     * 
     * @param mode Mode reference of existing translation.
     */
    public QvCurrencyTranslation(QvCurrencyTranslationMode mode, IQvCurrencyTranslationSetting setting)
    {
        this.mode = mode;
        this.setting = setting;
        // The mode's provider object must be an IProviderQvCurrencyTranslationMode or this cast
        // fails. Each consumer translation gets its own new provider translation.
        this.providerTranslation = ((IProviderQvCurrencyTranslationMode)this.mode.getProviderObject())
            .createTranslation();
    }

    public final ISessionAnchor getApplication()
    {
        return this.setting.getQueryView().getApplication();
    }

    @Override
    public IQvCurrencyTranslationMode getMode()
    {
        return this.mode;
    }

    @Override
    public IQvTargetCurrency getTargetCurrency()
    {
        // The target currency is resolved lazily from the provider and
        // cached once found.
        if (this.currency == null)
        {
            final IProviderQvTargetCurrency providerCurrency = this.providerTranslation.getTargetCurrency();

            if (providerCurrency != null)
            {
                // The provider currency is mapped to a wrapper by name through the setting. If
                // that lookup yields null, the cache stays null and the provider is asked again on
                // the next call.
                this.currency = this.setting.getCurrency(providerCurrency.getName());
            }
        }
        return this.currency;
    }

    @Override
    public void setTargetCurrency(IQvTargetCurrency targetCurrency)
    {
        // Modes with a fixed target currency reject any change, so callers check
        // hasFixTargetCurrency on the mode first, as readStateFromDom in the setting does.
        if (this.mode.hasFixTargetCurrency())
        {
            throw new UnsupportedOperationException();
        }
        // This is a reference comparison made through getTargetCurrency(), which fills the cache
        // first. Setting the currency already in effect neither touches the provider nor raises an
        // event.
        if (this.getTargetCurrency() != targetCurrency)
        {
            this.currency = targetCurrency;
            // The argument must be non-null and implement IObjectProviderAccess with a provider
            // target currency as its provider object.
            this.providerTranslation.setTargetCurrency((IProviderQvTargetCurrency)((IObjectProviderAccess)this.currency)
                .getProviderObject());
            // The global switch picks the event type: STATE_CHANGED under new eventing and
            // RESULT_SET_CHANGED otherwise. The setting only listens for STATE_CHANGED.
            if (QvEventingSwitch.isNewEventingEnabled)
            {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else
            {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public Object getProviderObject()
    {
        return this.providerTranslation;
    }
}
