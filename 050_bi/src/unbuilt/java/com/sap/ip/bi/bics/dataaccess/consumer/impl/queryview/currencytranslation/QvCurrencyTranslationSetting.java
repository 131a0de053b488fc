/*
 * Holds the currency translation state of one query view: the available target currencies and
 * modes, the active translation and the default-translation flag, all backed by a provider setting
 * taken from the support object. Currency and mode lists are built lazily from the provider and
 * then locked, so their wrappers stay stable for identity comparisons. Setting the active
 * translation pushes its provider object down, subscribes to its STATE_CHANGED events and
 * re-raises any received event to this setting's own listeners. The state can be written to a DOM
 * and restored from it, with restore choosing the mode by name and then the target currency.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Concrete base implementation of {@link IQvCurrencyTranslationSetting}.
 * 
 * This class works as wrapper for the underlying DAP provider implementation.
 */
public class QvCurrencyTranslationSetting extends EventSource implements IQvCurrencyTranslationSetting,
    IDestructible, IEventListener, IStateDomWriter, IStateDomReader
{
    /**
     * The owning query view. It supplies the application anchor for the lists and is cleared by
     * destroy.
     */
    private IQueryView                                    queryView;
    /**
     * The provider setting that every query and change is forwarded to. It is null after destroy.
     */
    private IProviderQvCurrencyTranslationSetting         providerSetting;
    /**
     * A lazily built, locked list of QvTargetCurrency wrappers looked up by name. It is null until
     * the first getCurrencies call and again after destroy.
     */
    private ModifiableList                                currencies;
    /**
     * A lazily built, locked list of QvCurrencyTranslationMode wrappers looked up by name. It is
     * null until first use and after destroy.
     */
    private ModifiableList                                modes;
    /**
     * The active translation, or null when there is none. It is changed only through
     * setTranslation, so the listener registration follows it.
     */
    private IQvCurrencyTranslation                        translation;

    /**
     * Constructs new instance of {@link QvCurrencyTranslationSetting} with
     * reference to appropriate query view and provider.
     * 
     * @param queryView The query view this instance is a member of.
     * @param providerSupport Reference to the provided translation support.
     */
    public QvCurrencyTranslationSetting(IQueryView queryView, IProviderQvCurrencyTranslationSupport providerSupport)
    {
        this.queryView = queryView;
        // The provider setting is fetched once here, and the support object itself is not kept.
        this.providerSetting = providerSupport.getCurrencyTranslationSetting();
    }

    public final ISessionAnchor getApplication()
    {
        return this.queryView.getApplication();
    }

    @Override
    public boolean supportsDefaultTranslation()
    {
        return this.providerSetting.supportsDefaultTranslation();
    }

    @Override
    public boolean getApplyDefaultTranslation()
    {
        // Both the getter and the setter throw when the provider lacks default translation
        // support, so callers test supportsDefaultTranslation first, as writeStateIntoDom and
        // readStateFromDom do.
        if (!this.supportsDefaultTranslation())
        {
            throw new UnsupportedOperationException();
        }

        return this.providerSetting.getApplyDefaultTranslation();
    }

    @Override
    public void setApplyDefaultTranslation(boolean active)
    {
        if (!this.supportsDefaultTranslation())
        {
            throw new UnsupportedOperationException();
        }
        // Only a real change reaches the provider and raises an event. The event type follows the
        // global eventing switch.
        if (active != this.getApplyDefaultTranslation())
        {
            this.providerSetting.setApplyDefaultTranslation(active);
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
    public IQvTargetCurrency getCurrency(final String name)
    {
        // Forces the lazy list to be built, then looks the wrapper up by name in it, so repeated
        // lookups hit the same list.
        return (IQvTargetCurrency)this.getCurrencies().get(name);
    }

    @Override
    public IUnmodifiableList getCurrencies()
    {
        if (this.currencies == null)
        {
            // Wrappers are created once, in provider order, with the provider count as initial
            // capacity. The list is locked before it is returned as IUnmodifiableList.
            final List providerCurrencies = this.providerSetting.getCurrencies();
            this.currencies = new ModifiableList(this.getApplication(), providerCurrencies.size());

            Iterator providerCurrency = providerCurrencies.iterator();
            while (providerCurrency.hasNext())
            {
                this.currencies.add(new QvTargetCurrency((IProviderQvTargetCurrency)providerCurrency.next()));
            }
            this.currencies.setLocked(true);
        }
        return this.currencies;
    }

    @Override
    public IQvCurrencyTranslationMode getTranslationMode(final String name)
    {
        // A null or empty name yields null without building the mode list. readStateFromDom relies
        // on this when the stored mode attribute is empty, meaning no translation.
        if ((name != null) && (name.length() != 0))
        {
            return (IQvCurrencyTranslationMode)this.getTranslationModes().get(name);
        }
        return null;
    }

    @Override
    public IUnmodifiableList getTranslationModes()
    {
        if (this.modes == null)
        {
            final List providerModes = this.providerSetting.getTranslationModes();
            this.modes = new ModifiableList(this.getApplication(), providerModes.size());

            Iterator providerMode = providerModes.iterator();
            while (providerMode.hasNext())
            {
                // Each mode wrapper gets this setting so its translations can resolve currencies
                // here.
                this.modes.add(new QvCurrencyTranslationMode(this, (IProviderQvCurrencyTranslationMode)providerMode
                    .next()));
            }
            this.modes.setLocked(true);
        }
        return this.modes;
    }

    @Override
    public List getTranslationModes(final IQvTargetCurrency targetCurrency)
    {
        List result = new ArrayList();
        Iterator modes = this.getTranslationModes().unmodifiableIterator();

        while (modes.hasNext())
        {
            IQvCurrencyTranslationMode mode = (IQvCurrencyTranslationMode)modes.next();
            // A mode without a fixed target currency is always included, since any currency can be
            // set on it. A fixed mode is included only if a translation created from it reports
            // the very same wrapper instance, which works because both sides come from
            // getCurrencies. Example: with mode A fixed to currency X and mode B free, asking for
            // X returns [A, B], while asking for another currency returns [B].
            if (mode.hasFixTargetCurrency())
            {
                if (mode.createTranslation().getTargetCurrency() == targetCurrency)
                {
                    result.add(mode);
                }
            }
            else
            {
                result.add(mode);
            }
        }
        return result;
    }

    @Override
    public IQvCurrencyTranslation getTranslation()
    {
        return this.translation;
    }

    @Override
    public void setTranslation(IQvCurrencyTranslation targetTranslation)
    {
        // This is an identity check: passing the current translation again does nothing, so no
        // duplicate listener is registered and no event is raised.
        if (targetTranslation != this.translation)
        {
            // The listener moves from the old translation to the new one, so only changes on the
            // active translation reach onEvent.
            if (this.translation != null)
            {
                this.translation.unregisterEventListener(EventTypes.STATE_CHANGED, this);
            }
            this.translation = targetTranslation;
            if (this.translation != null)
            {
                this.translation.registerEventListener(EventTypes.STATE_CHANGED, this);
                // The translation must implement IObjectProviderAccess, as QvCurrencyTranslation
                // does. A null translation clears the provider side in the else branch.
                this.providerSetting.setTranslation((IProviderQvCurrencyTranslation)((IObjectProviderAccess)targetTranslation)
                    .getProviderObject());
            }
            else
            {
                this.providerSetting.setTranslation(null);
            }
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

    public IQueryView getQueryView()
    {
        return this.queryView;
    }

    @Override
    public void destroy()
    {
        // The cached lists and references are dropped before the base class is destroyed. Methods
        // that use them must not be called afterwards.
        this.currencies = null;
        this.modes = null;

        this.providerSetting = null;
        this.queryView = null;

        super.destroy();
    }

    @Override
    public void onEvent(IEvent event)
    {
        // Any event received from the active translation is forwarded as a change of this setting,
        // with the event type chosen by the global switch.
        if (QvEventingSwitch.isNewEventingEnabled)
        {
            raiseEvent(EventTypes.STATE_CHANGED);
        }
        else
        {
            raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode)
    {
        // Writes the mode name as an attribute and the target currency as a child node with its
        // text. With no translation an empty mode attribute is written, which readStateFromDom
        // turns back into no translation.
        if (getTranslation() != null)
        {
            domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, getTranslation().getMode().getName());

            // The mode text is added only when the value 4 bit is set in the mode flags.
            if ((mode & 4L) > 0L)
            {
                domWriter.addNodeAttribute("text", getTranslation().getMode().getText());
            }

            domWriter.addNode(QvDomConstants.DOM_TARGET_CURRENCY, getTranslation().getTargetCurrency().getName());
            domWriter.addNodeAttribute("text", getTranslation().getTargetCurrency().getText());
            domWriter.nodeCompleted();
        }
        else
        {
            domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, "");
        }
        // The default-translation element is written only when supported, because reading the flag
        // otherwise throws.
        if (this.supportsDefaultTranslation())
        {
            domWriter.addElement(QvDomConstants.DOM_APPLY_DEFAULT_TRANSLATION, this.getApplyDefaultTranslation());
        }

    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
    {
        // These are the values used when no matching child is present: no target currency, and
        // default translation on.
        String targetCurrencyName = null;
        boolean applyDefault = true;

        // An empty mode name gives null here, which leads to clearing the translation below.
        final IQvCurrencyTranslationMode mode = getTranslationMode(domReader
            .getAttributeString(SeDomConstants.DOM_ATTRIBUTE_MODE));

        if (domReader.hasChildren())
        {
            domReader.firstChild();

            // Walks every child once. Tags other than the two known ones are ignored.
            do
            {
                final String tagName = domReader.getName();
                if (QvDomConstants.DOM_TARGET_CURRENCY.equals(tagName))
                {
                    targetCurrencyName = domReader.getAttributeString("name");

                }
                else if (QvDomConstants.DOM_APPLY_DEFAULT_TRANSLATION.equals(tagName))
                {
                    applyDefault = domReader.getBoolean();
                }
            }
            while (domReader.next());

            domReader.childrenCompleted();
        }

        if (mode != null)
        {
            // A new translation is always created from the mode, so setTranslation sees a
            // different instance and raises an event even when the restored state equals the
            // current one.
            final IQvCurrencyTranslation translation = mode.createTranslation();
            IQvTargetCurrency currency;
            if (targetCurrencyName != null)
            {
                currency = getCurrency(targetCurrencyName);
                // Fixed modes keep their provider currency, because setTargetCurrency would throw
                // for them.
                if (!mode.hasFixTargetCurrency())
                {
                    translation.setTargetCurrency(currency);
                }
            }
            this.setTranslation(translation);
        }
        else
        {
            this.setTranslation(null);
        }

        // The flag is restored only when supported. When the element is missing, the value is
        // true.
        if (supportsDefaultTranslation())
        {
            setApplyDefaultTranslation(applyDefault);
        }
        // Always reports success, whatever was found in the DOM.
        return true;
    }

    public IQueryView getSelector()
    {
        // Returns the same object as getQueryView.
        return this.getQueryView();
    }
}
