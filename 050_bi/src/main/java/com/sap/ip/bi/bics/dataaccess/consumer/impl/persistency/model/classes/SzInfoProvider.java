/*
 * Query model node for the info provider of a query. It holds bean properties and a list of
 * per-language text entries. The list is final and starts empty. getLanguage either finds the
 * entry for the locale or creates it, so callers can set texts without checking first.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The info provider a query is defined on: its name, who created and changed it and when, and its
 * texts.
 */
public class SzInfoProvider extends QueryModelObject implements ISzHasTexts {

	private String name;

	private String owner;

	private Date createdOn;

	private String changedBy;

	private Date updatedOn;

	private final List<SzLanguage> languages = new ArrayList<SzLanguage>();

	/**
	 * Leaves every field null and the language list empty.
	 */
	public SzInfoProvider() {
	}

	public SzInfoProvider(String name) {
		this.name = name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwner() {
		return owner;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setChangedBy(String changedBy) {
		this.changedBy = changedBy;
	}

	public String getChangedBy() {
		return changedBy;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}

	public Date getUpdatedOn() {
		return updatedOn;
	}

	public List<SzLanguage> getLanguages() {
		return languages;
	}

	/**
	 * Looks up the entry whose name equals the language of the locale; appends a new entry holding
	 * only the name when none matches.
	 */
	public SzLanguage getLanguage(ILocalization localization) {
		// Only the language part of the locale counts. For example, the locales de_DE and de_AT
		// both map to the entry named "de".
		String lang = localization.getLocale().getLanguage();
		for (int i = 0; i < languages.size(); i++) {
			// Calling equals on the locale side tolerates entries with a null name. The first
			// match wins, so a duplicate name later in the list is never returned.
			if (lang.equals(languages.get(i).getName()))
				return languages.get(i);
		}
		// The new entry stays in the list, so a later call with the same language finds it instead
		// of adding another.
		SzLanguage newLang = new SzLanguage(lang);
		languages.add(newLang);
		return newLang;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
