/*
 * Base for named metadata elements, holding the owning model, the provider, an upper-cased name,
 * and a caption and description that may be overridden by localization keys. When a key is null or
 * empty the stored text is returned; otherwise LocalizationService supplies the text for the
 * model's locale, or English when there is no model, looked up with the provider's localization
 * class. toString prints these values in English for debugging.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdName;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

import java.util.Locale;

/* 
 * The class MdName serves as the base for all metadata elements.
 */
public abstract class MdName implements IMdName {

	/**
	 * Reference to the model that defines the metadata.
	 * Metadata that is not dynamic has no valid mdModel.
	 */
	private final IMdModel mdModel;
	protected String name;
	protected String caption = "";
	protected String description = "";

	protected String caption_key;
	protected String description_key;
	
	private IMetadataProvider mdProvider;

	/**
	 * A null provider throws at once; the name is upper-cased with the English locale, so "myItem"
	 * becomes "MYITEM" whatever the default locale, and a null name fails with a
	 * NullPointerException.
	 */
	public MdName(IMetadataProvider mdProvider, IMdModel mdModel, String name, String caption, String description, String caption_key, String description_key) {
		if (mdProvider == null) {
			throw new BIBaseRuntimeException("Metadata Provider == null");
		}	
		this.mdProvider = mdProvider;
		this.mdModel = mdModel;
		this.name = name.toUpperCase(Locale.ENGLISH);
		this.caption = caption;
		this.description = description;
		this.caption_key = caption_key;
		this.description_key = description_key;
	}

	/**
	 * Only the model is set here: name and keys stay null, caption and description stay empty, and
	 * the provider stays null.
	 */
	public MdName(IMetadataProvider mdProvider, IMdModel mdModel) {
		this.mdModel = mdModel;
	}

	public IMdModel getMdModel() {
		return mdModel;
	}

	/**
	 * Unlike the main constructor, this stores the name without upper-casing it.
	 */
	public final void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public final void setCaption(String caption) {
		this.caption = caption;
	}
	
	public final String getCaption() {
		if (mdModel != null) {
			return this.getCaption(mdModel.getLocale());
		}
		else {
			return this.getCaption(Locale.ENGLISH);			
		}

	}
	
	/**
	 * Example: with caption_key "" or null the plain caption is returned; with a non-empty key the
	 * text comes from LocalizationService for the locale and getClassForLocalization().
	 */
	protected String getCaption(Locale locale) {
		if (caption_key != null) {
			if (caption_key.length() == 0) {
				return caption;
			}
			else {
				return LocalizationService.getInstance(locale).getLocalizedString(getClassForLocalization(), caption_key);	
			}
		}
		else {
			return caption;
		}
	}

	/**
	 * Falls back to the element's own runtime class when no provider is set.
	 */
	public Class getClassForLocalization() {
		if (mdProvider != null) {
			return mdProvider.getLocalizationClass();
		} 
		else {
			return this.getClass();
		}
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		if (mdModel != null) {
			return this.getDescription(mdModel.getLocale());
		}
		else {
			return this.getDescription(Locale.ENGLISH);			
		}
	}

	private String getDescription(Locale locale) {
		if (description_key != null) {
			if (description_key.length() == 0)
				return description;
			else
				return LocalizationService.getInstance(locale).getLocalizedString(getClassForLocalization(), description_key);				
		}
		else {
			return description;
		}
	}
	
	protected void setCaptionKey(String caption_key) {
		this.caption_key = caption_key;
	}
	
	protected void setDescriptionKey(String description_key) {
		this.description_key = description_key;
	}

	public IMetadataProvider getMdProvider() {
		return this.mdProvider;
	}

	@Override
	public String toString() {
		String EOL = System.getProperty("line.separator");
		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdName.class);
		String nameString = (name != null) ? name : "[null]";
		sb.append("  [Name] = '").append(nameString).append("'").append(EOL);

		// Always resolves in English, whatever the model's locale; empty text and text starting
		// with "Internal" or "Dummy Value" are printed as "[null]".
		String captionLocalized = getCaption(Locale.ENGLISH);  
		String captionString = ((captionLocalized != null) && (captionLocalized.length() > 0)) ? captionLocalized : "[null]"; 
		if (captionString.startsWith("Internal") || captionString.startsWith("Dummy Value"))
			captionString = "[null]";

		sb.append("    [Caption] = '").append(captionString).append("'").append(EOL);
		String descriptionLocalized = getDescription(Locale.ENGLISH);
		String descriptionString = ((descriptionLocalized != null) && (descriptionLocalized.length() > 0)) ? descriptionLocalized : "[null]"; 

			if (descriptionString.startsWith("Internal") || descriptionString.startsWith("Dummy Value"))
			descriptionString = "[null]";
		
		sb.append("    [Description] = '").append(descriptionString).append("'").append(EOL);
		
		// An element counts as dynamic exactly when it has a model.
		sb.append("    [Is Dynamic] = '").append(mdModel != null ? "true" : "false").append("'").append(EOL);
		
		// The provider line is omitted when no provider was set.
		if(this.getMdProvider() != null){
			sb.append("    [MdDefProvider] = ").append(this.getMdProvider().getClass().getCanonicalName());
		}
		
		return sb.resolveAndRelease();
		
	}
}
