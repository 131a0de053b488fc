/*
 * Builds dictionary runtime type objects from plain hash maps. makeSimpleType copies named schema
 * facets, enumeration entries and optional external-representation attributes from the caller's
 * maps into a nested XmlMap tree under a SimpleType node. It then hands that tree, the project's
 * Java provider and a locale to DdSimpleType.makeNew. makeCCTSType takes component types that are
 * already built, keyed by role name, and picks a core component type implementation by comparing
 * the requested container class against a fixed list. It passes the content type, the
 * supplementary types and both service objects to that implementation's constructor.
 * makeSimpleTypeForCCTSType builds a simple type under the fixed name embedded.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctAttachment;
import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.dictionary.runtime.container.CctDescription;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.dictionary.runtime.container.CctFloat;
import com.sap.dictionary.runtime.container.CctGraphic;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctName;
import com.sap.dictionary.runtime.container.CctNote;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctPicture;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctSound;
import com.sap.dictionary.runtime.container.CctText;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctURI;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.dictionary.runtime.container.CctVideo;
import com.sap.tc.logging.Location;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Final, and every shown member is static; DdConstants supplies message keys such as
 * SIMPLE_TYPE_EXPECTED, which is used when a DdException is thrown.
 */
public final class DdCCTSFactory implements DdConstants{

	private static final String BASIC_PREFIX       = "com.sap.dictionary";
	private static final String OBJECTTYPE_PREFIX  = BASIC_PREFIX + ".predefined.objecttypes";
	private static final String CCTS_PREFIX        = BASIC_PREFIX + ".ccts";
	private static final String CCTS_COMP_PREFIX   = CCTS_PREFIX  + ".component";

	/**
	 * Logger shared by the static initializer and the debug trace in makeCCTSType.
	 */
	private static final Location loc = Location.getLocation("com.sap.dictionary.runtime");

	static {
		// Runs once when the class is initialized and writes an identification string to the info
		// trace.
		loc.infoT("$Id: //tc/ddic.types/NW731CORE_01_REL/src/_dictionary_runtime/libm/api/com/sap/dictionary/runtime/DdCCTSFactory.java#1 $");
	}

	/**
	 * Key under which makeCCTSType expects the primary component. Several branches write the same
	 * literal "content" directly, so both spellings read the same map entry.
	 */
	public static final String CONTENT = "content";

	/**
	 * Precondition: schemaType must be non-null, since its facets are read without a check;
	 * externalRepresentaion may be null or empty. Each value read under a known key is cast to
	 * String, so a non-String value there raises ClassCastException. Keys outside the fixed lists
	 * below are ignored.
	 */
	public static ISimpleType makeSimpleType(String name, String builtInType, Locale locale, HashMap schemaType, HashMap externalRepresentaion, ITextServices textServices, ISimpleValueServices valueServices) throws DdException{
		// Inner node that later sits under SimpleType; it gathers the name, its package prefix,
		// the built-in type, the facets, any enumeration and the services.
		XmlMap typeMap = new XmlMap();
		
		typeMap.put("name",        name);
		// The prefix is derived from name here rather than passed in, so it always agrees with the
		// name given.
		typeMap.put("prefix",      StringUtil.getPackageName(name));
		typeMap.put("builtInType", builtInType);
		
// build SchemaType
		XmlMap schemaMap = new XmlMap();
		
		// A facet absent from schemaType comes back as null and is passed to put as null, so every
		// one of these ten facet keys is written for every call.
		schemaMap.put("minInclusive",   (String) schemaType.get("minInclusive"));
		schemaMap.put("maxInclusive",   (String) schemaType.get("maxInclusive"));
		schemaMap.put("minExclusive",   (String) schemaType.get("minExclusive"));
		schemaMap.put("maxExclusive",   (String) schemaType.get("maxExclusive"));
		schemaMap.put("length",         (String) schemaType.get("length"));
		schemaMap.put("minLength",      (String) schemaType.get("minLength"));
		schemaMap.put("maxLength",      (String) schemaType.get("maxLength"));
		schemaMap.put("totalDigits",    (String) schemaType.get("totalDigits"));
		schemaMap.put("fractionDigits", (String) schemaType.get("fractionDigits"));
		schemaMap.put("pattern",        (String) schemaType.get("pattern"));

		// Enumeration entries are optional; when present, the value under EnumerationValues must
		// be a HashMap whose entries are HashMaps.
		HashMap enums = (HashMap) schemaType.get("EnumerationValues");
		
		if (enums != null) {
			HashMap enumEntry = null;
			XmlMap enumsMap = new XmlMap();
			
			// Keys are read in sequence as EnumerationValue, EnumerationValue1, EnumerationValue2
			// and so on, and the loop stops at the first missing key. Example: if the map holds
			// EnumerationValue, EnumerationValue1 and EnumerationValue3, only the first two are
			// copied, because the lookup of EnumerationValue2 returns null.
			for (int i = 0; (enumEntry = (HashMap) enums.get("EnumerationValue" + ((i == 0) ? "" : (""+i)))) != null; i++) {
				XmlMap enumMap = new XmlMap();
				
				enumMap.put("value",       enumEntry.get("value"));
				enumMap.put("description", enumEntry.get("description"));
				
				// Each copy is stored under the same key it was read from, so the numbering
				// survives. Only value and description are carried over; any other keys of an
				// entry are dropped.
				enumsMap.put("EnumerationValue" + ((i == 0) ? "" : (""+i)), enumMap);
			}
			
			// EnumerationValues becomes a sibling of SchemaType in typeMap, not a child of it. A
			// non-null map with no EnumerationValue key still yields an empty EnumerationValues
			// node.
			typeMap.put("EnumerationValues", enumsMap);
		}
		
		
		// Always added, even when schemaType held none of the facet keys.
		typeMap.put("SchemaType", schemaMap);
		
	// build ExternalRepresentation
		if ((externalRepresentaion != null) && (externalRepresentaion.size() > 0)) {
			XmlMap extReprMap = new XmlMap();
			
			extReprMap.put("format",            (String) externalRepresentaion.get("format"));
			extReprMap.put("uppercase",         (String) externalRepresentaion.get("uppercase"));
			extReprMap.put("readOnly",          (String) externalRepresentaion.get("readOnly"));
			extReprMap.put("translateFlag",     (String) externalRepresentaion.get("translateFlag"));
			extReprMap.put("maxExternalLength", (String) externalRepresentaion.get("maxExternalLength"));
			extReprMap.put("defaultValue",      (String) externalRepresentaion.get("defaultValue"));
			
			// Like the schema facets, any of the six attributes missing from the input is written
			// as null.
			typeMap.put("ExternalRepresentation", extReprMap);
		}
		
	// build services
		typeMap.put("textServices",        textServices);
		// The services travel inside the tree alongside the descriptive data; this method does not
		// check either of them for null.
		typeMap.put("simpleValueServices", valueServices);
		
	// wrap in SimpleType node
		XmlMap simpleTypeMap = new XmlMap();
		// The outer map has SimpleType as its only key, with typeMap beneath it; this is the shape
		// handed to makeNew.
		simpleTypeMap.put("SimpleType", typeMap);

		// When a formatter factory is registered with DdBroker, the locale argument is discarded
		// and IDataType.SESSION_LOCALE is used instead, so the created type follows the session
		// locale.
		if (DdBroker.getFormatterFactory() != null) {
			locale = IDataType.SESSION_LOCALE;
		}

		// Creation is delegated with the fixed DdThisProjectJavaProvider instance as provider; any
		// DdException from makeNew propagates to the caller.
		ISimpleType simple = DdSimpleType.makeNew(DdThisProjectJavaProvider.INSTANCE, locale, simpleTypeMap);
		return simple;
	}


	
	/**
	 * Delegates to makeSimpleType with the fixed name embedded, so the prefix is derived from that
	 * name. It is declared to throw Exception, while the delegate declares DdException.
	 */
	public static ISimpleType makeSimpleTypeForCCTSType(String builtInType, Locale locale, HashMap schemaType, HashMap externalRepresentaion, ITextServices textServices, ISimpleValueServices valueServices) throws Exception{
		return makeSimpleType("embedded", builtInType, locale, schemaType, externalRepresentaion, textServices, valueServices);
	}

	/**
	 * Each scalarTypeMap entry is cast to the type the chosen constructor expects, so an entry of
	 * the wrong kind raises ClassCastException. An absent supplementary key is passed to the
	 * constructor as null.
	 */
	public static ICoreComponentType makeCCTSType(String name, Class typeClass, Map scalarTypeMap, ITextServices textServices, ISimpleValueServices valueServices) throws DdException{
		
		// The guard avoids building the concatenated trace text, including the DtHelper lookup,
		// unless debug tracing is on.
		if (loc.beDebug()){
			loc.debugT("Typ: {0}", new Object[]{name + " " + typeClass + " " + scalarTypeMap + " " + DtHelper.retrieveValueServices(valueServices)});
		}
		
		// The content entry must be an ISimpleType. Otherwise a DdException with
		// SIMPLE_TYPE_EXPECTED is thrown, carrying the class name of the value found, before any
		// type-specific construction happens.
		if (! (scalarTypeMap.get(CONTENT) instanceof ISimpleType)) {
			throw new DdException(SIMPLE_TYPE_EXPECTED, new Object[]{scalarTypeMap.get(CONTENT).getClass().getName()});
		}

	    // Dispatch compares class identity with ==, so a subclass of one of the Cct container
	    // classes matches no branch and ends at the null return. For CctAmount, currencyCode must
	    // itself be a core component type, not a simple type.
	    if (typeClass == CctAmount.class){
			return new DdTypeAmount( name
			                       , (ISimpleType) scalarTypeMap.get(CONTENT)
			                       , (ICoreComponentType) scalarTypeMap.get("currencyCode")
								   , textServices
								   , valueServices
			                       );
		}
		// Attachment uses only simple types: content, id and fileName, with no code-list
		// components.
		if (typeClass == CctAttachment.class){
	    	return new DdTypeAttachment( name
									   , (ISimpleType) scalarTypeMap.get("content")
									   , (ISimpleType) scalarTypeMap.get("id")
									   , (ISimpleType) scalarTypeMap.get("fileName")
									   , textServices
									   , valueServices
									   );
		}        
		// Binary object, graphic, picture, video and sound all read the same six roles: content
		// plus format, fileName and uri as simple types, and mimeCode and characterSetCode as core
		// component types.
		if (typeClass == CctBinaryObject.class){
	    	return new DdTypeBinaryObject( name
		                                 , (ISimpleType) scalarTypeMap.get("content")
		                                 , (ICoreComponentType) scalarTypeMap.get("mimeCode")
		                                 , (ICoreComponentType) scalarTypeMap.get("characterSetCode")
		     							 , (ISimpleType) scalarTypeMap.get("format")
		     							 , (ISimpleType) scalarTypeMap.get("fileName")
		     							 , (ISimpleType) scalarTypeMap.get("uri")
		                                 , textServices
								         , valueServices
		                                 );
		}
		// Quantity pairs the content with a unitCode that is a core component type.
		if (typeClass == CctQuantity.class){
	    	return new DdTypeQuantity( name
									, (ISimpleType) scalarTypeMap.get(CONTENT)
									, (ICoreComponentType) scalarTypeMap.get("unitCode")
									, textServices
									, valueServices
									);
		}
		// Date and time read only the content role; any other entries in the map are ignored.
		if (typeClass == CctDate.class){
	    	return new DdTypeCctsDate( name
	                                 , (ISimpleType) scalarTypeMap.get(CONTENT)
	                                 , textServices
								     , valueServices
									 );
		}
		if (typeClass == CctTime.class){
	    	return new DdTypeCctsTime( name
	                                 , (ISimpleType) scalarTypeMap.get(CONTENT)
	                                 , textServices
								     , valueServices
									 );
		}
		// Code reads four list-identification roles as simple types and the last one,
		// listAgencySchemeAgencyID, as IScalarType.
		if (typeClass == CctCode.class){
	    	return new DdTypeCode( name
					             , (ISimpleType) scalarTypeMap.get(CONTENT)
					             , (ISimpleType) scalarTypeMap.get("listID")
                                 , (ISimpleType) scalarTypeMap.get("listVersionID")
                                 , (ISimpleType) scalarTypeMap.get("listAgencyID")
  	                             , (ISimpleType) scalarTypeMap.get("listAgencySchemeID")
  	                             , (IScalarType) scalarTypeMap.get("listAgencySchemeAgencyID")
	                             , textServices
								 , valueServices
	                             );
		}
		// Date-time reads timeZoneCode as a core component type and daylightSavingTimeIndicator as
		// a simple type.
		if (typeClass == CctDateTime.class){
	    	return new DdTypeDateTime( name
					                 , (ISimpleType) scalarTypeMap.get(CONTENT)
					                 , (ICoreComponentType) scalarTypeMap.get("timeZoneCode")
					                 , (ISimpleType) scalarTypeMap.get("daylightSavingTimeIndicator")
	    			                 , textServices
	    			                 , valueServices
	                                 );
		}
		// Description, note and text share the same roles: languageCode and markupLanguageCode,
		// both as core component types.
		if (typeClass == CctDescription.class){
	    	return new DdTypeDescription( name
					 	                , (ISimpleType) scalarTypeMap.get(CONTENT)
					 	                , (ICoreComponentType) scalarTypeMap.get("languageCode")
					 	                , (ICoreComponentType) scalarTypeMap.get("markupLanguageCode")
					 	                , textServices
			                            , valueServices
			                            );
		}
		if (typeClass == CctDuration.class){
	    	return new DdTypeDuration( name
					                 , (ISimpleType) scalarTypeMap.get(CONTENT)
					                 , textServices
	    			                 , valueServices
	                                 );
		}
	    if (typeClass == CctGraphic.class){
	    	return new DdTypeGraphic( name
		                            , (ISimpleType) scalarTypeMap.get("content")
		                            , (ICoreComponentType) scalarTypeMap.get("mimeCode")
		                            , (ICoreComponentType) scalarTypeMap.get("characterSetCode")
		     				 		, (ISimpleType) scalarTypeMap.get("format")
		     				 		, (ISimpleType) scalarTypeMap.get("fileName")
		     				 		, (ISimpleType) scalarTypeMap.get("uri")
		                            , textServices
								    , valueServices
		                            );
	    }
		// Identifier mirrors the code branch with scheme-prefixed keys, again casting only its
		// last role to IScalarType.
		if (typeClass == CctIdentifier.class){
	    	return new DdTypeIdentifier( name
		                               , (ISimpleType) scalarTypeMap.get(CONTENT)
		                               , (ISimpleType) scalarTypeMap.get("schemeID")
                                       , (ISimpleType) scalarTypeMap.get("schemeVersionID")
                                       , (ISimpleType) scalarTypeMap.get("schemeAgencyID")
	  	                               , (ISimpleType) scalarTypeMap.get("schemeAgencySchemeID")
	  	                               , (IScalarType) scalarTypeMap.get("schemeAgencySchemeAgencyID")
		                               , textServices
	    			                   , valueServices
		                               );
		}
		// Indicator, numeric, percent, duration, ratio, value and float read only the content
		// role.
		if (typeClass == CctIndicator.class){
	    	return new DdTypeIndicator( name
					                  , (ISimpleType) scalarTypeMap.get(CONTENT)
					                  , textServices
			                          , valueServices
			                          );
		}
		if (typeClass == CctMeasure.class){
	    	return new DdTypeMeasure( name
					                , (ISimpleType) scalarTypeMap.get(CONTENT)
					                , (ICoreComponentType) scalarTypeMap.get("unitCode")
	    			                , textServices
	    			                , valueServices
	                                );
		}
		// Name casts languageCode to IScalarType, while description, note and text cast the same
		// key to ICoreComponentType.
		if (typeClass == CctName.class){
	    	return new DdTypeName( name
					             , (ISimpleType) scalarTypeMap.get(CONTENT)
					             , (IScalarType) scalarTypeMap.get("languageCode")
			                     , textServices
				                 , valueServices
				                 );
		}
		if (typeClass == CctNote.class){
	    	return new DdTypeNote( name
					             , (ISimpleType) scalarTypeMap.get(CONTENT)
					             , (ICoreComponentType) scalarTypeMap.get("languageCode")
					             , (ICoreComponentType) scalarTypeMap.get("markupLanguageCode")
			                     , textServices
				                 , valueServices
				                 );
		}
		if (typeClass == CctNumeric.class){
	    	return new DdTypeNumeric( name
					                , (ISimpleType) scalarTypeMap.get(CONTENT)
					                , textServices
			                        , valueServices
			                        );
		}
		if (typeClass == CctPercent.class){
	    	return new DdTypePercent( name
					                , (ISimpleType) scalarTypeMap.get(CONTENT)
					                , textServices
			                        , valueServices
			                        );
		}
		if (typeClass == CctPicture.class){
	    	return new DdTypePicture( name
					                , (ISimpleType) scalarTypeMap.get(CONTENT)
					                , (ICoreComponentType) scalarTypeMap.get("mimeCode")
					                , (ICoreComponentType) scalarTypeMap.get("characterSetCode")
		     				 		, (ISimpleType) scalarTypeMap.get("format")
		     				 		, (ISimpleType) scalarTypeMap.get("fileName")
		     				 		, (ISimpleType) scalarTypeMap.get("uri")
			                        , textServices
				                    , valueServices
				                    );
		}
		if (typeClass == CctVideo.class){
	    	return new DdTypeVideo( name
					              , (ISimpleType) scalarTypeMap.get(CONTENT)
					              , (ICoreComponentType) scalarTypeMap.get("mimeCode")
					              , (ICoreComponentType) scalarTypeMap.get("characterSetCode")
		     				 	  , (ISimpleType) scalarTypeMap.get("format")
		     				 	  , (ISimpleType) scalarTypeMap.get("fileName")
		     				 	  , (ISimpleType) scalarTypeMap.get("uri")
		                          , textServices
							      , valueServices
		                          );
		}
		if (typeClass == CctQuantity.class){
	    	return new DdTypeMeasure( name
					                , (ISimpleType) scalarTypeMap.get(CONTENT)
					                , (ICoreComponentType) scalarTypeMap.get("unitCode")
	    			                , textServices
	    			                , valueServices
	    			                );
		}
		if (typeClass == CctSound.class){
	    	return new DdTypeSound( name
					              , (ISimpleType) scalarTypeMap.get(CONTENT)
					              , (ICoreComponentType) scalarTypeMap.get("mimeCode")
					              , (ICoreComponentType) scalarTypeMap.get("characterSetCode")
		     				 	  , (ISimpleType) scalarTypeMap.get("format")
		     				 	  , (ISimpleType) scalarTypeMap.get("fileName")
		     				 	  , (ISimpleType) scalarTypeMap.get("uri")
		                          , textServices
							      , valueServices
							      );
		}
		if (typeClass == CctRatio.class){
	    	return new DdTypeRatio(name, (ISimpleType) scalarTypeMap.get(CONTENT), textServices, valueServices);
		}
		
		if (typeClass == CctText.class){
	    	return new DdTypeText( name
					             , (ISimpleType) scalarTypeMap.get(CONTENT)
					             , (ICoreComponentType) scalarTypeMap.get("languageCode")
					             , (ICoreComponentType) scalarTypeMap.get("markupLanguageCode")
		                         , textServices
							     , valueServices
		                         );
		}
		// URI reads schemeID as a simple type and languageCode as a core component type.
		if (typeClass == CctURI.class){
	    	return new DdTypeURI( name
					            , (ISimpleType) scalarTypeMap.get(CONTENT)
					            , (ISimpleType) scalarTypeMap.get("schemeID")
					            , (ICoreComponentType) scalarTypeMap.get("languageCode")
                                , textServices
							    , valueServices
                                );
		}
		if (typeClass == CctValue.class){
	    	return new DdTypeValue( name, (ISimpleType) scalarTypeMap.get(CONTENT), textServices, valueServices);
		}
		if (typeClass == CctFloat.class){
	    	return new DdTypeCctFloat( name, (ISimpleType) scalarTypeMap.get(CONTENT), textServices, valueServices );
		}

		// Reached when typeClass matches none of the tests above, including a null typeClass;
		// callers receive null rather than an exception.
		return null;
	}
	
	private static void setCctsLocale(Map<String, IDataType> scalarTypeMap) throws DdException {
		
		Iterator<String> iter = scalarTypeMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			
			if (! (scalarTypeMap.get(key) instanceof ISimpleType)) {
				continue;
			}
			
			ISimpleType simple = (ISimpleType) scalarTypeMap.get(key);
			String packageName = StringUtil.getPackageName(simple.getName());
			
			if (BASIC_PREFIX.equals(packageName)          ||
				CCTS_PREFIX.equals(packageName)           ||
			    CCTS_COMP_PREFIX.equals(packageName)      ||
			   OBJECTTYPE_PREFIX.equals(packageName) ) {
				scalarTypeMap.put(key, DdThisProjectJavaProvider.INSTANCE.getDataType(simple.getName(), IDataType.SESSION_LOCALE));
				continue;
			}
			
			if (simple instanceof DdSimpleType) {
				((DdSimpleType) simple).setModifyAllowed(true);
				((DdSimpleType) simple).setLocale(IDataType.SESSION_LOCALE);
				
			} else if (simple instanceof DdSimpleTypeShell) {
				DdSimpleType innerType = (DdSimpleType) ((DdSimpleTypeShell) simple).getInnerSuperType();
				
				innerType.setModifyAllowed(true);
				innerType.setLocale(IDataType.SESSION_LOCALE);
				
			} else {
				throw new DdException("LocaleChangeNotPossible", new Object[]{simple.getClass().getName()});
			}
		}
	}

}
