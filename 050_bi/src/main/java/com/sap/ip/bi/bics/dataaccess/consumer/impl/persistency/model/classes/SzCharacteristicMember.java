/*
 * Base for characteristic members that sit in a drill-operation path: each keeps a name, an
 * optional alternative name, a reference to the drill-down it belongs to and a list of
 * per-language entries. The parent uid is taken from that drill-down, and getLanguage finds or
 * creates the entry for the locale's language, so the language list grows as new languages are
 * asked for.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillOperationPathMember;

import java.util.ArrayList;
import java.util.List;

public abstract class SzCharacteristicMember extends QueryModelObject implements ISzCharacteristicMember,
        ISzDrillOperationPathMember {

	/**
	 * Held as a reference rather than owned content; its uid serves as this member's parent uid.
	 */
	@ReferenceElement
	private SzDrillDown drillDown;
	private String name;
	private String alternativeName;

	private final List<SzLanguage> languages;

	public SzCharacteristicMember() {
		super();

		this.languages = new ArrayList<>();
	}

    public SzCharacteristicMember (String name) {
		super();

		this.languages = new ArrayList<>();
		this.name = name;
	}

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
	public String getName() {
        return this.name;
    }

	public void setDrillDown(SzDrillDown drillDown) {
		this.drillDown = drillDown;
	}

	@Override
	public SzDrillDown getDrillDown() {
		return this.drillDown;
	}

	@Override
    public String getAlternativeName() {
        return this.alternativeName;
    }

	@SuppressWarnings("unused")
	public void setAlternativeName(String alternativeName) {
		this.alternativeName = alternativeName;
	}

	@Override
	public boolean isNode() {
		// Returns false for every member at this level; subclasses can override it.
		return false;
	}

	@Override
	public boolean hasAlternativeName() {
		// An empty string counts as no alternative name, just like null.
		return this.alternativeName != null && this.alternativeName.length() > 0;
	}

	@Override
	public String getParentUid() {
	    // Without a drill-down there is no parent, so null is returned instead of failing.
	    if (this.drillDown == null) {
	        return null;
	    }
		return this.drillDown.getUid();
	}

	public List<SzLanguage> getLanguages() {
		return this.languages;
	}

	public SzLanguage getLanguage(ILocalization localization) {
		// Only the language part of the locale is matched; for example a German locale for Austria
		// gives "de", so all regional variants share one entry.
		final String languageName = localization.getLocale().getLanguage();
		for (final SzLanguage lang : this.languages) {
			if (lang.getName().equals(languageName)) {
				return lang;
			}
		}
		// With no match a new entry is created and stored before it is returned, so a second call
		// for the same language finds it instead of adding another.
		final SzLanguage lang = new SzLanguage(languageName);
		this.languages.add(lang);
		return lang;
	}
}
