/*
 * Holds a target currency by name, with an optional alternative name and a list of per-language
 * entries. getLanguage finds the entry matching a localization's locale language, or creates and
 * adds one, so entries build up as languages are requested. Visitors reach it through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasAlternativeName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzTargetCurrency;

import java.util.ArrayList;
import java.util.List;

public class SzTargetCurrency extends QueryModelObject implements ISzTargetCurrency, ISzHasTexts, ISzHasAlternativeName {
	/**
	 * getLanguages returns this list directly; as long as entries are added only through
	 * getLanguage, there is at most one entry per language name.
	 */
	protected final List<SzLanguage> Languages = new ArrayList<>();
	private String name;
	private String alternativeName;

	public SzTargetCurrency() {
	}

	public SzTargetCurrency(final String name) {
		this.name = name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public List<SzLanguage> getLanguages() {
		return this.Languages;
	}

	/**
	 * Returns the entry for the localization's language, creating and adding it if missing.
	 */
	public SzLanguage getLanguage(final ILocalization localization) {
		// Locale.getLanguage yields the language code, for example "en" for an English locale, and
		// that code is the key compared with each entry's name.
		final String languageName = localization.getLocale().getLanguage();
		for (final SzLanguage lang : this.Languages) {
			// equals is called on the stored name, so an entry whose name is null throws
			// NullPointerException here.
			if (lang.getName().equals(languageName))
				return lang;
		}

		// A second call with the same language finds this entry in the loop and so returns the
		// same object.
		final SzLanguage lang = new SzLanguage(languageName);
		this.Languages.add(lang);
		return lang;
	}

	public void accept(final ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

	public String getAlternativeName() {
		return this.alternativeName;
	}

	public void setAlternativeName(final String alternativeName) {
		this.alternativeName = alternativeName;
	}

	public boolean hasAlternativeName() {
		// An empty string counts as no alternative name, the same as null.
		return this.alternativeName != null && this.alternativeName.length() > 0;
	}
}
