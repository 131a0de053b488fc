package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for model elements: keeps the uid, the two-way use links and the per-language entries.
 */
public abstract class Element extends QueryModelObject implements ISzElement {

	protected final String uid;

	protected String alternativeName;

	protected SzCustomParameters customParameters;

	@NoContent
	protected final List<ISzElement> whereUsed;

	@NoContent
	protected final List<ISzElement> using;
	protected final List<SzLanguage> languages;

	/**
	 * Creates a new Element with the given UID. Stores the given UID as the current UID of this model element.
	 *
	 * @param uid
	 *            - the UID of the element
	 */
	Element(String uid) {
		this.uid = uid;
		this.whereUsed = new ArrayList<>();
		this.using = new ArrayList<>();
		languages = new ArrayList<>();
	}

	public String getAlternativeName() {
		return alternativeName;
	}

	public void setAlternativeName(String alternativeName) {
		this.alternativeName = alternativeName;
	}

	public boolean hasAlternativeName() {
		// An empty name counts as no alternative name.
		return alternativeName != null ? alternativeName.length() > 0 : false;
	}

	/**
	 * Returns the UID of the model element
	 *
	 * @return the UID as String
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * Adds the given element to the list of elements this element is using
	 *
	 * @param element
	 *            - the element to add
	 */
	@Override
	public void addUsedElement(ISzElement element) {
		// Also records this element in the other element's where-used list. Duplicates are ignored
		// on both sides, so repeated calls keep each link once.
		if (!using.contains(element)) {
			using.add(element);
			element.addWhereUsed(this);
		}
	}

	@Override
	public List<ISzElement> getUsedElements() {
		// Returns the live list. Adding to it directly does not update the other element's
		// where-used list.
		return using;
	}

	@Override
	public void addWhereUsed(ISzElement element) {
		if (!whereUsed.contains(element)) {
			whereUsed.add(element);
		}
	}

	@Override
	public List<SzLanguage> getLanguages() {
		return languages;
	}

	@Override
	public SzLanguage getLanguage(ILocalization localization) {
		// Matches on the locale's language code only, so locales that differ only in country share
		// one entry. An unknown language is added on first request.
		String languageName = localization.getLocale().getLanguage();
		// check if language is already known
		for (SzLanguage lang : languages) {
			if (lang.getName().equals(languageName)) {
				return lang;
			}
		}
		// create a new language object if it does not exist
		SzLanguage lang = new SzLanguage(languageName);
		languages.add(lang);
		return lang;
	}

	public SzCustomParameters getCustomParameters() {
		return customParameters;
	}

	public void setCustomParameters(SzCustomParameters customParameters) {
		this.customParameters = customParameters;
	}

}
