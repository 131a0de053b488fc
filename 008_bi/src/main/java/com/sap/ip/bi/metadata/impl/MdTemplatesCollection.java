/*
 * Carries three independent strings with no validation or derived state. The constructor sets all
 * three at once and each setter replaces one, so null is accepted anywhere. Each getter returns
 * exactly what was last stored.
 */
package com.sap.ip.bi.metadata.impl;

/**
 * Holds a template together with its localization and localization info.
 */
public class MdTemplatesCollection {

	private String template;
	private String localization;
	private String localizationInfo;

	public String getTemplate(){
		return this.template;
	}

	public String getLocalization(){
		return this.localization;
	}

	public String getLocalizationInfo(){
		return this.localizationInfo;
	}

	public void setTemplate(String template){
		this.template = template;
	}

	public void setLocalization(String localization){
		this.localization = localization;
	}

	public void setLocalizationInfo(String localizationInfo){
		this.localizationInfo = localizationInfo;
	}

	public MdTemplatesCollection(String template, String localization, String localizationInfo){
		this.template = template;
		this.localization = localization;
		this.localizationInfo = localizationInfo;
	}
}
