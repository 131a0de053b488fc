package com.sap.dictionary.runtime.mdi.util;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.DdNameTranslator;
import com.sap.mdi.ddtypes.DDDataelement;
import com.sap.mdi.ddtypes.DDDomain;
import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mdi.ddtypes.DDFixedValue;
import com.sap.mdi.ddtypes.DDObject;
import com.sap.typeservices.impl.ITextProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/** 
 * Implementation of the ITextProvider interface for metamodel based type services
 */
public class TextProvider implements ITextProvider {
	
	/**
	 * The ddfactory instance
	 */
	DDFactory factory = null;
	
	/**
	 * Instance of the name translator service
	 */
	DdNameTranslator translator = null;
	
	/** 
	 * Creates a mdi-based text provider
	 * @param factory ddfactory to get metadata objects
	 */
	public TextProvider(DDFactory factory) throws DdException {
		this.factory = factory;
		// The dummy translator maps the type name to the backend name that is looked up in the
		// factory.
		this.translator=DdNameTranslator.getDummyInstance();
	}

	/* (non-Javadoc)
	 * @see com.sap.typeservices.impl.ITextProvider#getValueSetTexts(java.lang.String, java.util.Locale, java.util.Map)
	 */
	public void getValueSetTexts(String typeName, Locale locale, Map<String, String> texts) {
		String backendName = translator.typeNameToBackendInternal(typeName);
		
		// Get type for the given typeName. Requires the language key
		DDObject obj = factory.getDDObject(backendName, locale);
		// Only data elements are handled; any other object, or none, leaves the texts map
		// unchanged.
		if(obj instanceof DDDataelement) {
			DDDataelement dtel = (DDDataelement) obj;
			// A data element with no domain name has no fixed values to read.
			if(! isEmpty(dtel.getDomname())) {
				obj = dtel.getChild();
				if(obj instanceof DDDomain) {
					DDDomain doma = (DDDomain) obj;
					ArrayList fixedValues = doma.getFixedValues(locale);
					if(fixedValues != null) {
						Iterator iter = fixedValues.iterator();
						while(iter.hasNext()) {
							DDFixedValue fV = (DDFixedValue) iter.next();
							// Only keys the caller already put in the map are filled; other fixed
							// values are skipped, so the map never grows.
							if(texts.containsKey(fV.getFixedValueLow())) {
								texts.put(fV.getFixedValueLow(), fV.getDescription());
							}
						}
					}				
				}
			}
		}

	}

	/* (non-Javadoc)
	 * @see com.sap.typeservices.impl.ITextProvider#getTexts(java.lang.String, java.util.Locale, java.util.Map)
	 */
	public void getTexts(String typeName, Locale locale, Map<String, String> texts) {
		// ddic proxy is not able to return other texts,
		// so the given map is left unchanged
	}

	/**
	 * Both null and "" count as empty.
	 */
	private boolean isEmpty(String text) {
		return (text == null || text.length() == 0);
	}
}
