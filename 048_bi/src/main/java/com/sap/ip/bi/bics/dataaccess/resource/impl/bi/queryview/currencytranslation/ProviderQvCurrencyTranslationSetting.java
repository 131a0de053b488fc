/*
 * Keeps the currency translation state of a query in the CTART, CTTNM and TCUR fields of a query
 * properties RFC structure. setApplyDefaultTranslation, setTranslation and change events from the
 * current translation all go through updateRfcStructure. Each then raises STATE_CHANGED or
 * RESULT_SET_CHANGED, depending on QvEventingSwitch. The available currencies and modes come from
 * one RFC call to RSW_CUR_TRANSLATIONS_GET, made on first access and then kept. The setting
 * listens to whichever translation is current and moves that registration when the translation is
 * replaced.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.currencytranslation;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

import java.util.ArrayList;
import java.util.List;

public class ProviderQvCurrencyTranslationSetting extends EventSource implements IProviderQvCurrencyTranslationSetting,
                IEventListener {
    private final IRfcStructure queryProperties;
    private final boolean hasDefaultTranslation;
    /**
     * Starts equal to hasDefaultTranslation and can only change when a default translation is
     * supported.
     */
    private boolean applyDefaultTranslation;

    /**
     * The current translation and the only one this setting listens to; null means none is chosen.
     */
    private ProviderQvCurrencyTranslation translation;
    private IModifiableListBase currencies;
    private List<IProviderQvCurrencyTranslationMode> modes;
    private final ISessionAnchor m_application;

    public ProviderQvCurrencyTranslationSetting(final ISessionAnchor application, final IRfcStructure queryProperties,
                    boolean hasDefaultTranslation) {
        this.queryProperties = queryProperties;
        this.hasDefaultTranslation = hasDefaultTranslation;
        // The constructor does not write queryProperties, so CTART is first set on the first
        // change.
        this.applyDefaultTranslation = this.hasDefaultTranslation;
        m_application = application;
    }

    @Override
    public ISessionAnchor getSessionAnchor() {
        return m_application;
    }

    /**
     * CTART by case: with no translation it is 0 when a default exists but is switched off, else
     * 1; with a translation it is 3 when the default is supported and applied, else 2. Example:
     * default supported, switched off and a translation set gives 2, plus CTTNM from the mode name
     * and TCUR from the target currency.
     */
    private void updateRfcStructure() {
        if (translation == null) {
            if (hasDefaultTranslation && applyDefaultTranslation == false) {
                queryProperties.set("CTART", "0");
            }
            else {
                queryProperties.set("CTART", "1");
            }
        }
        else {
            if (hasDefaultTranslation && applyDefaultTranslation) {
                queryProperties.set("CTART", "3");
            }
            else {
                queryProperties.set("CTART", "2");
            }

            queryProperties.set("CTTNM", this.translation.mode.getName());

            // A translation without a target currency sets TCUR to an empty string, so an older
            // value does not stay in the field.
            if (translation.getTargetCurrency() != null) {
                queryProperties.set("TCUR", translation.getTargetCurrency().getName());
            }
            else {
                queryProperties.set("TCUR", "");
            }
        }
    }

    @Override
    public boolean supportsDefaultTranslation() {
        return hasDefaultTranslation;
    }

    @Override
    public boolean getApplyDefaultTranslation() {
        return applyDefaultTranslation;
    }

    @Override
    public void setApplyDefaultTranslation(boolean active) {
        // Without a default translation the flag stays false, and every call throws, even one
        // passing false.
        if (hasDefaultTranslation == false) {
            throw new UnsupportedOperationException();
        }
        if (applyDefaultTranslation != active) {
            this.applyDefaultTranslation = active;
            updateRfcStructure();
            // The switch decides which event type listeners receive; both branches follow the same
            // structure update.
            if (QvEventingSwitch.isNewEventingEnabled) {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public List getCurrencies() {
        // Currencies and modes are loaded together on first use, so either getter triggers the RFC
        // call.
        loadModes();
        return currencies;
    }

    @Override
    public List<IProviderQvCurrencyTranslationMode> getTranslationModes() {
        loadModes();
        return modes;
    }

    @Override
    public IProviderQvCurrencyTranslation getTranslation() {
        return translation;
    }

    @Override
    public void setTranslation(IProviderQvCurrencyTranslation targetTranslation) {
        // Reference comparison, so passing the current translation again does nothing.
        if (targetTranslation != this.translation) {
            if (this.translation != null) {
                // Moving the listener stops a replaced translation's events from rewriting the
                // properties.
                this.translation.unregisterEventListener(EventTypes.STATE_CHANGED, this);
            }
            // The cast requires the concrete ProviderQvCurrencyTranslation, whose mode field
            // updateRfcStructure reads; null clears the translation.
            this.translation = ( ProviderQvCurrencyTranslation ) targetTranslation;
            if (this.translation != null) {
                this.translation.registerEventListener(EventTypes.STATE_CHANGED, this);
            }

            updateRfcStructure();
            if (QvEventingSwitch.isNewEventingEnabled) {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    private void loadModes() {
        // currencies also serves as the loaded flag, so the call runs once per setting; if execute
        // throws, currencies stays null and the next access tries again.
        if (currencies == null) {
            IRfcFunction function =
                            queryProperties.getRfcProxy().createFunctionWithoutGracefulFailure(
                                            "RSW_CUR_TRANSLATIONS_GET");

            function.execute();
            IRfcTable rfcCurrencies = function.getTablesParameters().getTable("E_T_CURRENCIES");
            // Sized from the row count and filled in table order from WAERS and TXTLG.
            this.currencies = ModifiableList.createModifiableList(getSessionAnchor(), rfcCurrencies.size());

            IRfcFieldAccessor nameColumn = rfcCurrencies.createFieldAccessor("WAERS");
            IRfcFieldAccessor textColumn = rfcCurrencies.createFieldAccessor("TXTLG");
            // beforeFirstRow plus nextRow in the loop condition visits each row once, and no row
            // for an empty table.
            rfcCurrencies.beforeFirstRow();
            while (rfcCurrencies.nextRow()) {
                this.currencies.add(new ProviderQvTargetCurrency(rfcCurrencies.getString(nameColumn), rfcCurrencies
                                .getString(textColumn)));
            }

            // Currencies must be loaded first, because each mode looks up its TCUR value in that
            // list.
            IRfcTable rfcModes = function.getTablesParameters().getTable("E_T_TRANSLATIONS");
            nameColumn = rfcModes.createFieldAccessor("CTTNM");
            textColumn = rfcModes.createFieldAccessor("TXTLG");
            IRfcFieldAccessor targetCurrencyColumn = rfcModes.createFieldAccessor("TCUR");
            modes = new ArrayList<IProviderQvCurrencyTranslationMode>(rfcModes.size());
            rfcModes.beforeFirstRow();
            while (rfcModes.nextRow()) {
                modes.add(new ProviderQvCurrencyTranslationMode(getSessionAnchor(),
                                rfcModes.getString(nameColumn),
                                rfcModes.getString(textColumn),
                                ( IProviderQvTargetCurrency ) currencies.get(rfcModes.getString(targetCurrencyColumn))));
            }
        }
    }

    public void onEvent(IEvent event) {
        // Reached when the current translation's target currency changes, so TCUR is rewritten
        // before listeners are told.
        updateRfcStructure();
        if (QvEventingSwitch.isNewEventingEnabled) {
            raiseEvent(EventTypes.STATE_CHANGED);
        }
        else {
            raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
    }

}
