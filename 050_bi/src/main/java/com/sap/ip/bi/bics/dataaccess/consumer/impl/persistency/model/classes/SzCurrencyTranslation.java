/*
 * Holds a currency translation setting for a query model: a key, an optional alternative name, a
 * target currency, a nullable default-translation flag and a list of per-language text entries.
 * Language entries are looked up and created on demand through getLanguage, so the languages list
 * grows as new locales are requested. accept hands the object to a visitor that walks the model.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasAlternativeName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzTargetCurrency;

import java.util.ArrayList;
import java.util.List;

public class SzCurrencyTranslation extends QueryModelObject implements ISzHasTexts, ISzHasAlternativeName, ISzQuerySettings, ISzSettings {

    private String key;
    private String alternativeName;
    private ISzTargetCurrency targetCurrency;
    /**
     * Boxed Boolean, so null is a third state alongside true and false; it stays null until the
     * setter is called.
     */
    private Boolean applyDefaultTranslation;

    /**
     * Returned directly by getLanguages, so callers that add or remove entries change this
     * object's state.
     */
    protected final List<SzLanguage> languages = new ArrayList<>();

    public SzCurrencyTranslation() {
        super();
    }

    public SzCurrencyTranslation(final String key) {
        this.key = key;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public void setTargetCurrency(final ISzTargetCurrency targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public ISzTargetCurrency getTargetCurrency() {
        return this.targetCurrency;
    }

    public void setApplyDefaultTranslation(final Boolean applyDefaultTranslation) {
        this.applyDefaultTranslation = applyDefaultTranslation;
    }

    public Boolean getApplyDefaultTranslation() {
        return this.applyDefaultTranslation;
    }

    @Override
    public List<SzLanguage> getLanguages() {
        return this.languages;
    }

    @Override
    public SzLanguage getLanguage(final ILocalization localization) {
        final String languageName = localization.getLocale().getLanguage();
        for (final SzLanguage lang : this.languages) {
            if (lang.getName().equals(languageName)) {
                return lang;
            }
        }

        final SzLanguage lang = new SzLanguage(languageName);
        this.languages.add(lang);
        return lang;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String getAlternativeName() {
        return this.alternativeName;
    }

    @Override
    public void setAlternativeName(final String alternativeName) {
        this.alternativeName = alternativeName;
    }

    @Override
    public boolean hasAlternativeName() {
        return this.alternativeName != null && this.alternativeName.length() > 0;
    }

}
