/*
 * Converts trees of parameters (an IParameterList whose IParameters may hold child lists) to and
 * from URL query strings, Properties, XML, a compressed string and JavaScript array literals.
 * Query strings and Properties are parsed flat into a name-sorted map: markers are stripped from
 * each name, missing parents are added, and create then rebuilds the tree level by level. The
 * writers walk a canonicalized list recursively. They join nested names with '-' in URLs or '.' in
 * properties, add a non-zero index after '_', and end each name with markers for modification type
 * and path value. Compression turns compact XML into a base64 string that travels in a single BI_C
 * parameter, which create expands when it parses the query string.
 */
package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.impl.ExtractionContainer;
import com.sap.ip.bi.base.parameter.impl.IParameterListBase;
import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.parameter.impl.UrlParameter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.util.StringEnumeration;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.XSSBaseEncoder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.util.writers.BiStringWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stateless: every member is static, and the only fields are string constants.
 */
public class ParameterConverter {
	
	/**
	 * createFromElement reads the name, value, modification_type and index attributes by these
	 * names; convertToCompactXmlString shortens the same attribute names by literal text
	 * replacement.
	 */
	public static final String	XML_TAG_PARAMETER_LIST		= "parameterList";
	public static final String	XML_TAG_PARAMETER			= "param";
	public static final String	XML_ATTRIBUTE_NAME			= "name";
	public static final String	XML_ATTRIBUTE_VALUE			= "value";
	public static final String	XML_ATTRIBUTE_MODIFICATION_TYPE	= "modification_type";
	public static final String	XML_ATTRIBUTE_PATH			= "path";
	public static final String	XML_ATTRIBUTE_INDEX			= "index";
	
	/**
	 * The recursive query writer puts this separator before every pair, and convertToQueryString
	 * cuts off the first one.
	 */
	private static final String	PARAMETER_SEPARATOR			= "&";
	private static final String	XML_ENCODING				= "UTF-8";
	private static final String	EMPTY_STRING				= "";
	
	/**
	 * A non-zero index is written as NAME_index, and query strings join parent and child names
	 * with '-' while properties use '.'; isValidParameter treats '-' and '.' inside a name as
	 * invalid.
	 */
	private static final String	INDEX_SEPARATOR				= "_";
	private static final String	URL_CHILD_SEPARATOR			= "-";
	
	/**
	 * createFromCompressedString reads the rest of the string as base64 only when it starts with
	 * this marker, and throws otherwise.
	 */
	private static final String COMPRESSION_METHOD_A		= "A";
	
	/**
	 * Reserved top-level name for a compressed parameter list; create removes it from a parsed
	 * root and merges its decoded content in.
	 */
	private static final String PARAMETER_BI_COMPRESSED 	= "BI_C";
	
	/**
	 * convertToCompressedQueryString returns any query string holding this character unchanged.
	 */
	private static final String QUERY_STRING_SEPARATOR		= "?";
	
	
	/**
	 * Parses a query string with no prefix filtering; excluded names are still dropped.
	 */
	public static IParameterList createFromQueryString(String urlParameters, Set parameterNamesToExclude) {
		IParameterList parameterList = createFromQueryStringImpl(urlParameters, parameterNamesToExclude);
		return parameterList;
	}
	
	
	private static IParameterList createFromQueryStringImpl(String urlParameters, Set parameterNamesToExclude) {
		IParameterList parameterList = ParameterConverter.createFromQueryString(urlParameters, null, false, parameterNamesToExclude);
		return parameterList;
	}
	
	
	/**
	 * With a non-empty extractPrefix, removePrefix true keeps only names starting with the prefix
	 * and strips it, while removePrefix false keeps only names not starting with it; a null or
	 * empty prefix keeps every name.
	 */
	public static IParameterList createFromQueryString(String urlParameters, String extractPrefix, boolean removePrefix, Set parameterNamesToExclude) {
		IParameterList parameterList = createFromQueryStringImpl(urlParameters, extractPrefix, removePrefix, parameterNamesToExclude);
		return parameterList;
	}
	
	
	private static IParameterList createFromQueryStringImpl(String urlParameters, String extractPrefix, boolean removePrefix, Set parameterNamesToExclude) {
		SortedMap<String, UrlParameter> sortedParameterMap = getSortedParameterMap(urlParameters, extractPrefix, removePrefix, parameterNamesToExclude);
		IParameterList created = create(sortedParameterMap);
		return created;
	}
	
	
	/**
	 * Parses Properties whose keys join parent and child names with '.' and use the same index and
	 * marker suffixes as query strings.
	 */
	public static IParameterList createFromProperties(Properties properties) {
		IParameterList parameterList = createFromPropertiesImpl(properties);
		return parameterList;
	}
	
	
	private static IParameterList createFromPropertiesImpl(Properties properties) {
		IParameterList parameterList = ParameterConverter.createFromProperties(properties, null, false);
		return parameterList;
	}
	
	
	/**
	 * Prefix filtering follows the same rules as the query-string variant.
	 */
	public static IParameterList createFromProperties(Properties properties, String extractPrefix, boolean removePrefix) {
		IParameterList parameterList = createFromPropertiesImpl(properties, extractPrefix, removePrefix);
		return parameterList;
	}
	
	
	private static IParameterList createFromPropertiesImpl(Properties properties, String extractPrefix, boolean removePrefix) {
		SortedMap<String, UrlParameter> sortedParameterMap = getSortedParameterMap(properties, extractPrefix, removePrefix);
		IParameterList created = create(sortedParameterMap);
		return created;
	}
	
	
	/**
	 * Creates an IParameterList from a Map of string parameters. The method expects that the Map is ordered, so that parents comes before their children.
	 * In the values of the Map the modification type must be encoded.
	 * 
	 */
	protected static IParameterList create(SortedMap<String, UrlParameter> sortedMap) {

		// parentParameters maps each child list to the parameter owning it, and
		// parentParameterLists maps each parameter to the list holding it; together they let the
		// loop climb back up when the level drops.
		Map parentParameters = new HashMap();
		Map parentParameterLists = new HashMap();

		Iterator iterator = sortedMap.values().iterator();
		IParameterList root = ParameterFactory.createParameterList();
		IParameterList currentList = root;
		IParameter currentParameter = null;
		// lastLevel starts at 0, so a top-level first entry lands in root. A name sorts before
		// every longer name it is a prefix of, so a parent is read before its children.
		int lastLevel = 0;
		while (iterator.hasNext()) {
			UrlParameter urlParameter = (UrlParameter) iterator.next();
			
			String name = urlParameter.getName();
			String value = urlParameter.getValue();
			ModificationType modificationType = urlParameter.getModificationType();
			boolean isPathValue = urlParameter.isPathValue();
			int index = urlParameter.getIndex();
			int level = urlParameter.getLevel();
			
			if (lastLevel == level) {
				// this is a sister parameter of the last parameter
				currentParameter = new Parameter(name, value, modificationType, isPathValue);
				currentList.set(currentParameter, index);
				parentParameterLists.put(currentParameter, currentList);
			}
			else if (lastLevel < level) {
				// this is a child of the last parameter
				IParameterList childList = ParameterFactory.createParameterList();
				currentParameter.setChildList(childList);
				parentParameters.put(childList, currentParameter);
				currentParameter = new Parameter(name, value, modificationType, isPathValue);
				childList.set(currentParameter, index);
				parentParameterLists.put(currentParameter, childList);
				currentList = childList;
			}
			else {
				// this is is a "grandsister" of an parameter before
				IParameter parent = (IParameter) parentParameters.get(currentList);
				for (int i = level; i < lastLevel - 1; ++i) {
					IParameterList parentList = (IParameterList) parentParameterLists.get(parent);
					parent = (IParameter) parentParameters.get(parentList);
				}
				if (parent == null) {
					throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0003");
				}
				currentList = (IParameterList) parentParameterLists.get(parent);
				if (currentList == null) {
					throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0003");
				}
				currentParameter = new Parameter(name, value, modificationType, isPathValue);
				currentList.set(currentParameter, index);
				parentParameterLists.put(currentParameter, currentList);
			}
			lastLevel = level;
		}
		// After the tree is built, a top-level BI_C parameter is taken out, its value is decoded
		// with createFromCompressedString, and the decoded list is handed to root.complete to be
		// combined with the rest of root.
		if ( (root != null) && (root.exists( PARAMETER_BI_COMPRESSED )) ) {
			IParameter compressedParameter = root.remove( PARAMETER_BI_COMPRESSED );
			String compressedString = compressedParameter.getValue();
			if (compressedString != null) {
				IParameterList compressedParameterList = ParameterConverter.createFromCompressedString( compressedString );
				root.complete( compressedParameterList );
			}
		}
		return root;
	}
	
	
	/**
	 * Strips trailing markers: '*' (path value) first, because the writer puts it last, then at
	 * most one of '~' (DELETE), '+' (DELETE_IF_COMMAND_TYPE_NOT_EQUAL) or '!'
	 * (DELETE_IF_VALUE_NOT_EQUAL); with none the type is MERGE. Example: "foo_2~*" gives FOO_2,
	 * DELETE, path value true.
	 */
	protected static ExtractionContainer extractPathAndModificationType(String queryParam) {
		// Locale.ENGLISH keeps the upper-casing independent of the default locale, so names and
		// upper-cased prefixes compare consistently.
		String extractedName = queryParam.toUpperCase( Locale.ENGLISH );
		
		// extract isPathValue
		boolean isPathValue = false;
		if (extractedName.endsWith( "*" )) {
			isPathValue = true;
			extractedName = extractedName.substring( 0, extractedName.length() - "*".length() );
		}
		
		// extract modification type
		ModificationType modificationType = ModificationType.MERGE;
		if (extractedName.endsWith( "~" )) {
			extractedName = extractedName.substring( 0, extractedName.length() - "~".length() );
			modificationType = ModificationType.DELETE;
		}
		else if (extractedName.endsWith( "+" )) {
			extractedName = extractedName.substring( 0, extractedName.length() - "+".length() );
			modificationType = ModificationType.DELETE_IF_COMMAND_TYPE_NOT_EQUAL;
		}
		else if (extractedName.endsWith( "!" )) {
			extractedName = extractedName.substring( 0, extractedName.length() - "!".length() );
			modificationType = ModificationType.DELETE_IF_VALUE_NOT_EQUAL;
		}
		
		ExtractionContainer extractionContainer = new ExtractionContainer( extractedName, modificationType, isPathValue );
		return extractionContainer;
	}
	
	
	/**
	 * Example with prefix "X_": with removePrefix true, "X_A" is stored as "A" and "B" is dropped;
	 * with false, "X_A" is dropped and "B" kept. A repeated name replaces the earlier map entry.
	 * Both callers in this class pass false for omitErroneousParameters, so they add no
	 * validation.
	 */
	protected static void addParameter(SortedMap<String, UrlParameter> sortedMap, final String extractPrefixUpperCase, final String name, final String value, final ModificationType modificationType, final boolean isPathValue,
	        final boolean removePrefix, final boolean omitErroneousParameters, final String childSeparator, final String indexSeparator) {
		
		if (extractPrefixUpperCase == null) {
			UrlParameter urlParameter = new UrlParameter(name, value, modificationType, isPathValue, childSeparator, indexSeparator);
			if ( (!omitErroneousParameters) || isValidParameter( urlParameter, childSeparator, indexSeparator) ) {
				sortedMap.put(name, urlParameter);
			}
		} else {
			if (removePrefix) {
				if (name.startsWith(extractPrefixUpperCase)) {
					String upperCaseNameWithoutPrefix = name.substring(extractPrefixUpperCase.length(), name.length());
					UrlParameter urlParameter = new UrlParameter(upperCaseNameWithoutPrefix, value, modificationType, isPathValue, childSeparator, indexSeparator);
					if ( (!omitErroneousParameters) || isValidParameter( urlParameter, childSeparator, indexSeparator) ) {
						sortedMap.put(upperCaseNameWithoutPrefix, urlParameter);
					}
				}
			} else {
				if (!name.startsWith(extractPrefixUpperCase)) {
					UrlParameter urlParameter = new UrlParameter(name, value, modificationType, isPathValue, childSeparator, indexSeparator);
					if ( (!omitErroneousParameters) || isValidParameter( urlParameter, childSeparator, indexSeparator) ) {
						sortedMap.put(name, urlParameter);
					}
				}
			}
		}
		
	}
	
	
	/**
	 * Validates each name part as a name of its own and then the full name; the first failure
	 * rejects the parameter.
	 */
	private static boolean isValidParameter(UrlParameter urlParameter, String childSeparator, String indexSeparator) {
		StringEnumeration namePartsEnumeration = urlParameter.getNamePartsEnumeration();
		while (namePartsEnumeration.hasMoreElements()) {
			String name = namePartsEnumeration.nextElement();
			UrlParameter namePartUrlParameter = new UrlParameter(name, null, ModificationType.MERGE, false, childSeparator, indexSeparator);
			if (!isValidParameter( namePartUrlParameter, childSeparator, indexSeparator )) {
				return false;
			}
		}
		
		String name = urlParameter.getName();
		if (!isValidParameter( name )) {
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Rejects a name that contains '=', '-' or '.', ends with one of the markers '*', '~', '!' or
	 * '+', or for which Parameter.checkIndex reports true.
	 */
	private static boolean isValidParameter(String name) {
		
		if (Parameter.checkExistence( name, "=" )) {
			return false;
		}
		if (Parameter.checkExistence( name, "-" )) {
			return false;
		}
		if (Parameter.checkExistence( name, "." )) {
			return false;
		}
		if (Parameter.checkEnding( name, "*" )) {
			return false;
		}
		if (Parameter.checkEnding( name, "~" )) {
			return false;
		}
		if (Parameter.checkEnding( name, "!" )) {
			return false;
		}
		if (Parameter.checkEnding( name, "+" )) {
			return false;
		}
		if (Parameter.checkIndex( name )) {
			return false;
		}
		
		return true;
	}
	
	
	private static SortedMap<String, UrlParameter> getSortedParameterMap(String urlParameters, String extractPrefix, boolean removePrefix, Set parameterNamesToExclude) {
		String queryParam = null;
		String value = null;
		String extractedName = null;
		String extractPrefixUpperCase = extractPrefix;
		ModificationType modificationType = null;
		boolean isPathValue = false;
		
		// The prefix is upper-cased because it is compared with names that
		// extractPathAndModificationType has already upper-cased; an empty prefix counts as none.
		if (extractPrefixUpperCase != null) {
			if (extractPrefixUpperCase.length() == 0) {
				extractPrefixUpperCase = null;
			} else {
				extractPrefixUpperCase = StringUtils.toUpperCase(extractPrefixUpperCase);
			}
		}
	
		SortedMap<String, UrlParameter> sortedMap = new TreeMap<>();
		// A null query string yields an empty map, so create returns an empty list.
		if (urlParameters == null) {
			return sortedMap;
		}
		
		// StringTokenizer skips empty tokens, so "a=1&&b=2" yields just two pairs.
		StringTokenizer parameters = new StringTokenizer(urlParameters, PARAMETER_SEPARATOR);
		while (parameters.hasMoreTokens()) {
			String parameter = parameters.nextToken();
			if (parameter != null) {
				queryParam = null;
				value = null;
				extractedName = null;
				modificationType = null;
				isPathValue = false;
				
				// extract parameter name and value
				int index = parameter.indexOf( "=" );
				if (index < 0) {
					queryParam = parameter;
				} else {
					queryParam = parameter.substring(0, index);
					value = parameter.substring(index + 1, parameter.length());
				}
				if (queryParam != null) {
					queryParam = StringUtils.decodeUrl( queryParam );
				}
				if (value == null) {
					value = EMPTY_STRING;
				} else {
					value = StringUtils.decodeUrl( value );
				}
				
				// The check uses the decoded name before upper-casing and marker stripping, so the
				// set must hold names with the exact case and markers used in the URL.
				if ((parameterNamesToExclude != null) && (parameterNamesToExclude.contains( queryParam ))) {
					//this name is marked to be excluded.
					continue;
				}

				ExtractionContainer extractionContainer = extractPathAndModificationType( queryParam );
				extractedName = extractionContainer.getName();
				modificationType = extractionContainer.getModificationType();
				isPathValue = extractionContainer.isPathValue();
				
				// extract prefix parameters
				ParameterConverter.addParameter(sortedMap, extractPrefixUpperCase, extractedName, value, modificationType, isPathValue, removePrefix, false, URL_CHILD_SEPARATOR, INDEX_SEPARATOR);
			}
		}
		// Runs once all pairs are in the map, so a parent counts as missing only when no token
		// named it.
		insertMissingParents(sortedMap, URL_CHILD_SEPARATOR, INDEX_SEPARATOR);
		return sortedMap;
	}
	
	
	private static SortedMap<String, UrlParameter> getSortedParameterMap(Properties properties, String extractPrefix, boolean removePrefix) {
		String extractedName = null;
		String queryParam = null;
		String value = null;
		String extractPrefixUpperCase = extractPrefix;
		ModificationType modificationType = null;
		boolean isPathValue = false;

		if (extractPrefixUpperCase != null) {
			if (extractPrefixUpperCase.length()==0) {
				extractPrefixUpperCase = null;
			} else {
				extractPrefixUpperCase = StringUtils.toUpperCase(extractPrefixUpperCase);
			}
		}

		SortedMap<String, UrlParameter> sortedMap = new TreeMap<>();
		Enumeration names = properties.keys();
		while(names.hasMoreElements()) {
			// Keys are cast to String, so a non-String key fails with a ClassCastException.
			queryParam = (String) names.nextElement();
			value = properties.getProperty(queryParam);
			ExtractionContainer extractionContainer = extractPathAndModificationType( queryParam );
			extractedName = extractionContainer.getName();
			modificationType = extractionContainer.getModificationType();
			isPathValue = extractionContainer.isPathValue();
			
			// extract prefix parameters
			ParameterConverter.addParameter(sortedMap, extractPrefixUpperCase, extractedName, value, modificationType, isPathValue, removePrefix, false, ".", INDEX_SEPARATOR);
		}
		// Uses '.' as child separator, so parents of names such as A.B are added the same way as
		// for '-' in query strings.
		insertMissingParents(sortedMap, ".", INDEX_SEPARATOR);
		
		return sortedMap;
	}
	
	
	/**
	 * Inserts missing parent Parameters into a SortedMap-Object. This method expects, that the upper case names of the sorted Parameters
	 * are sorted in alphabetical order.
	 * 
	 */
	protected static void insertMissingParents(SortedMap<String, UrlParameter> map, String childSeparator, String indexSeparator) { 
		// Missing parents are gathered here and added after the loop, because putting into map
		// while iterating its values would make the TreeMap iterator fail.
		Hashtable parentsHash = new Hashtable();
		
		Iterator iterator = map.values().iterator();
		while (iterator.hasNext()) {
			UrlParameter oneParameter = (UrlParameter) iterator.next();
			
			// For parts A, B and C with separator '-', the loop checks A, then A-B, then A-B-C.
			// Each one missing from map gets an entry with null value, MERGE and no path marker,
			// created once even when several names share it.
			String parentName = EMPTY_STRING;
			StringEnumeration nameParts = oneParameter.getNamePartsEnumeration();
			while (nameParts.hasMoreElements()) {
				parentName = parentName + nameParts.nextElement();
				
				if (!map.containsKey(parentName)) { // parent not in map
					if (!parentsHash.containsKey(parentName)) { // parent not in hash
						UrlParameter absPar = new UrlParameter(parentName, null, ModificationType.MERGE, false, childSeparator, indexSeparator);
						parentsHash.put(parentName, absPar);
	            		}
				}
				
				parentName = parentName + childSeparator;
			}
		}
		Enumeration e = parentsHash.elements();
		while(e.hasMoreElements()) {
			UrlParameter oneParameter = (UrlParameter) e.nextElement();
			String fullName = oneParameter.getFullName();
			// Keyed by getFullName so the added parent sorts into place among the existing names.
			map.put(fullName, oneParameter);
		}
	}
	
	
	public static String convertToQueryString(IParameterList parameterList, boolean sorted) {
		String queryString = convertToQueryString(parameterList, null, sorted);
		return queryString;
	}
	
	
	/**
	 * Writes the canonicalize() result and strips the separator that precedes the first pair, e.g.
	 * "&A=1&B=2" becomes "A=1&B=2"; an empty result is returned as is.
	 */
	public static String convertToQueryString(IParameterList parameterList, String baseUrl, boolean sorted) {
		IParameterList canonicalListCopy = parameterList.canonicalize();
		String queryString = convertToQueryStringRecursive(canonicalListCopy, baseUrl, sorted);
		int queryStringLength = queryString.length();
		if (queryStringLength <= 0) {
			return queryString;
		}
		String resultString = queryString.substring( PARAMETER_SEPARATOR.length(), queryStringLength );
		
		return resultString;
	}
	
	
	private static String convertToQueryStringRecursive(IParameterList parameterList, String baseUrl, boolean sorted) {
		IParameterListBase parameterListImpl = (IParameterListBase) parameterList;
		// Pooled builder with a capacity hint of five characters per parameter; resolveAndRelease
		// at the end returns the text and gives the builder back, so it must not be used
		// afterwards.
		BiStringBuilder queryStringBiStringBuilder = BiStringBuilderFactory.getNextAvailable(ParameterConverter.class, 5*parameterList.getNumberOfParameters());
		
		String[] namesArray = parameterList.getNames();
		// Sorting orders only the names at this level; the indices of a name keep the order the
		// list returns them in.
		if (sorted) {
			Arrays.sort(namesArray);
		}
		String name = null;
		int[] indicesArray = null;
		for (int i=0; i<namesArray.length; ++i) {
			name = namesArray[i];
			indicesArray = parameterListImpl.getIndicesWithoutCopyingWithUpperCaseName( name );
			for (int j=0; j<indicesArray.length; ++j) {
				int index = indicesArray[j];
				
				// Compute the name with index:
				String nameWithIndex = null;
				// Index 0 is written as the bare name, any other after '_', e.g. FOO with index 3
				// becomes FOO_3, matching the index separator the parser uses.
				if (index == 0) {
					nameWithIndex = name;
				} else {

					String indexInString = Integer.toString(index);
					nameWithIndex = StringUtils.concatenate(name, INDEX_SEPARATOR, indexInString); 
				}

				// Only the name is URL-encoded here; baseUrl already holds encoded ancestor names
				// plus '-', and the marker is appended unencoded.
				nameWithIndex = StringUtils.encodeUrl( nameWithIndex );
				
				Parameter parameter = (Parameter) parameterList.getParameter(name, index);
				
				String marker = getParameterSuffix( parameter );
				String fullName = null;
				if (baseUrl == null) {
					fullName = nameWithIndex;
				} else {
					fullName = StringUtils.concatenate(baseUrl, nameWithIndex);
				}
				String value = parameter.getValue();
				// A parameter without value writes no pair, but its children are still written
				// under its name. Example: A without value and child B with value x at index 2
				// gives "&A-B_2=x", and on parsing insertMissingParents adds A back.
				if (value != null) {

					String fullNameWithMarker = null;
					if (marker == null) {
						fullNameWithMarker = fullName;
					} else {
						fullNameWithMarker = StringUtils.concatenate(fullName, marker);
					}
					queryStringBiStringBuilder.append( PARAMETER_SEPARATOR );
					queryStringBiStringBuilder.append( fullNameWithMarker );
					queryStringBiStringBuilder.append( "=" );
					value = StringUtils.encodeUrl(value);					
					queryStringBiStringBuilder.append( value ); 
				}
				IParameterList childrenParameterList = parameter.getChildList();
				if (childrenParameterList.isEmpty() == false){
					// Children take the full name without marker plus '-' as prefix, so a marker
					// only ever ends the name it belongs to.
					String childPrefix = StringUtils.concatenate(fullName, URL_CHILD_SEPARATOR);
					String childQueryString = ParameterConverter.convertToQueryStringRecursive(childrenParameterList, childPrefix, sorted);
					queryStringBiStringBuilder.append( childQueryString );
				}
			}
		}
		String queryString = queryStringBiStringBuilder.resolveAndRelease();
			
		return queryString;
	}
	
	
	/**
	 * Returns null for MERGE without a path value. Otherwise the modification marker comes first
	 * and '*' last, the order extractPathAndModificationType expects when stripping; DELETE with a
	 * path value gives "~*".
	 */
	private static String getParameterSuffix(Parameter parameter) {
		String modificationTypeString = null;
		String pathMarkerString = null;
		
		// Calculate the needed size of the suffix:
		int length = 0;
		ModificationType modificationType = parameter.getModificationType();
		if (modificationType != ModificationType.MERGE) {
			if (modificationType == ModificationType.DELETE) {
				modificationTypeString = "~";
				length += "~".length();
			} else if (modificationType == ModificationType.DELETE_IF_VALUE_NOT_EQUAL) {
				modificationTypeString = "!";
				length += "!".length();
			} else if (modificationType == ModificationType.DELETE_IF_COMMAND_TYPE_NOT_EQUAL) {
				modificationTypeString = "+";
				length += "+".length();
			} else {
			    // A modification type other than the four handled here cannot be written and
			    // raises an error.
			    throw new BIBaseRuntimeException( ParameterConverter.class, "ParameterConverter_0006", new Object[] {modificationType});
			}
		}
		
		if (parameter.isPathValue()) {
			pathMarkerString = "*";
			length += "*".length();		
		}
		
		if (length == 0) {
			return null;
		}
		
		BiStringBuilder suffixBiStringBuilder = BiStringBuilderFactory.getNextAvailable(ParameterConverter.class, length);
		if (modificationTypeString != null) {
			suffixBiStringBuilder.append( modificationTypeString );
		}
		if (pathMarkerString != null) {
			suffixBiStringBuilder.append( pathMarkerString );
		}
		String suffix = suffixBiStringBuilder.resolveAndRelease();
		
		return suffix;

	}


	public static Properties convertToProperties(IParameterList parameterList) {
		Properties properties = convertToProperties(parameterList, null);
		return properties;
	}


	/**
	 * Same walk as the query-string writer, but into Properties with '.' between parent and child
	 * names; values are stored unencoded, while names are still URL-encoded.
	 */
	public static Properties convertToProperties(IParameterList parameterList, String baseString) {
		IParameterList canonicalListCopy = parameterList.canonicalize();
		Properties result = new Properties();
		convertToPropertiesRecursive(canonicalListCopy, baseString, result);
		return result;
	}


	private static void convertToPropertiesRecursive(IParameterList parameterList, String baseString, Properties properties) {
		IParameterListBase parameterListImpl = (IParameterListBase) parameterList;
		
		String[] namesArray = parameterList.getNames();
		String name = null;
		int[] indicesArray = null;
		for (int i=0; i<namesArray.length; ++i) {
			name = namesArray[i];
			indicesArray = parameterListImpl.getIndicesWithoutCopyingWithUpperCaseName(name);
			for (int j=0; j<indicesArray.length; ++j) {
				int index = indicesArray[j];
				
				// Compute the name with index:
				String nameWithIndex = name;
				if (index != 0) {
				    nameWithIndex = nameWithIndex + INDEX_SEPARATOR;
				    nameWithIndex = nameWithIndex + index;
				}

				nameWithIndex = StringUtils.encodeUrl( nameWithIndex );
				Parameter parameter = (Parameter) parameterList.getParameter(name, index);
				
				String marker = getParameterSuffix( parameter );
				
				String fullName = nameWithIndex;
				if (baseString != null) {
					fullName = baseString + fullName;
				}
				String value = parameter.getValue();
				if (value != null) {

					String fullNameWithMarker = null;
					if (marker == null) {
						fullNameWithMarker = fullName;
					} else {
						fullNameWithMarker = fullName + marker;
					}
					// setProperty replaces an existing key, so a later entry with the same full
					// name and marker wins.
					properties.setProperty(fullNameWithMarker, value);
				}
				IParameterList childrenParameterList = parameter.getChildList();
				if (childrenParameterList.isEmpty() == false){
					String childPrefix = fullName + ".";
					ParameterConverter.convertToPropertiesRecursive(childrenParameterList, childPrefix, properties);
				}
			}
		}
	}

	/**
	 * @deprecated use {@link #convertToString(String, IParameterList, boolean, boolean, boolean, boolean)}
	 */
	@Deprecated
	private static String convertToString(IObjectFactory objectFactory, String rootTag, IParameterList parameterList, boolean sorted, boolean indend, boolean canonicalized, boolean xmlStringNotation) {
		// The object factory is not used beyond the deprecation check.
		DeprecationManager.checkObjectFactoryUsage();
		return convertToString(rootTag, parameterList, sorted, indend, canonicalized, xmlStringNotation);
	}
	
	/**
	 * Writes the working list through an IDomWriter under rootTag and decodes the bytes as UTF-8;
	 * canonicalized chooses canonicalize() instead of copy() as the working list.
	 */
	private static String convertToString(String rootTag, IParameterList parameterList, boolean sorted, boolean indend, boolean canonicalized, boolean xmlStringNotation) {
		IParameterList workingList = null;
		if (canonicalized) {
			workingList = parameterList.canonicalize();
		}
		else {
			workingList = parameterList.copy(); 
		}
		IDomWriter writer = DomReaderWriterFactory.createDomWriter(rootTag);
		writer.addParameterList(workingList, sorted, xmlStringNotation);
		// writer mode flags: 1 = XML string notation, 2 = no indentation
		int mode = 0;
		if (xmlStringNotation) {
			mode |= 1;
		}
		if (! indend) {
			mode |= 2;
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		writer.writeXml(outputStream, mode);
		byte[] bytes = outputStream.toByteArray();
		String xmlString;
		try {
			xmlString = new String(bytes, XML_ENCODING);
		} catch (UnsupportedEncodingException e) {
			throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0004", e);
		}
		// Leading platform line separators are removed, so no blank line precedes the XML content.
		String lineSeparator = System.getProperty("line.separator");
		while (xmlString.startsWith(lineSeparator)) {
			xmlString = xmlString.substring(lineSeparator.length());
		}
		return xmlString;
	}
	
	/**
	 * Converts a Parameter list into a simple XML-String. The XML-String may be indented, canonicalized and sorted.
	 * Only the UTF-8-Encoding is allowed.
	 * @deprecated use {@link #convertToXmlString(IParameterList, boolean, boolean, boolean)}
	 * @param objectFactory The bypassed parameter will be ignored.
	 */
	@Deprecated
	public static String convertToXmlString(IObjectFactory objectFactory, IParameterList parameterList, boolean sorted, boolean indend, boolean canonicalized) {
		DeprecationManager.checkObjectFactoryUsage();
		String xmlString = convertToString(XML_TAG_PARAMETER_LIST, parameterList, sorted, indend, canonicalized, true);
		return xmlString;
	}

	/**
	 * Converts a parameter list into a simple XML-String. The XML-String may be indented, canonicalized and sorted.
	 * Only the UTF-8-Encoding is allowed.
	 */
	public static String convertToXmlString(IParameterList parameterList, boolean sorted, boolean indend, boolean canonicalized) {
		String xmlString = convertToString(XML_TAG_PARAMETER_LIST, parameterList, sorted, indend, canonicalized, true);
		return xmlString;
	}

	/**
	 * Converts a parameter list into a xml-string indended by a given value and may be canonicalized and sorted.
	 * Only the UTF-8-Encoding is allowed.
	 * @deprecated use {@link #convertToXmlString(IParameterList, boolean, boolean, int, boolean)}
	 * @param objectFactory The bypassed parameter will be ignored.  
	 */
	@Deprecated
	public static String convertToXmlString(IObjectFactory objectFactory, IParameterList parameterList, boolean sorted, boolean indend, int indentOffset, boolean canonicalized) {
		DeprecationManager.checkObjectFactoryUsage();
		return convertToXmlString(parameterList, sorted, indend, indentOffset, canonicalized);
	}
	
	/**
	 * Converts a parameter list into a xml-string indended by a given value and may be canonicalized and sorted.
	 * Only the UTF-8-Encoding is allowed.
	 */
	public static String convertToXmlString(IParameterList parameterList, boolean sorted, boolean indend, int indentOffset, boolean canonicalized) {
		// Prefixes each line with indentOffset spaces. StringTokenizer skips empty lines, so blank
		// lines are dropped, and a trailing "\n" is added back. Example: offset 2 turns
		// "<a>\n<b/>\n" into "  <a>\n  <b/>\n". An offset of 0 or less returns the XML unchanged.
		String xmlString = convertToXmlString(parameterList, sorted, indend, canonicalized);
		
		String lineSeparator = "\n";
		
		String result = EMPTY_STRING;
		if (indentOffset > 0) {
			String indentString = EMPTY_STRING;
			for (int i = 0; i < indentOffset; i++) {
				indentString = indentString + " ";
			}
			
			StringTokenizer tokenizer = new StringTokenizer(xmlString, lineSeparator);
			while(tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				result = result + indentString + token;
				if (tokenizer.hasMoreTokens()) {
					result = result + lineSeparator;
				}
			}
			
			if (xmlString.endsWith(lineSeparator)) {
				result = result + lineSeparator;
			}
		} else {
			result = xmlString;
		}
		return result;
	}
	
	/**
	 * Converts a parameter list into a path string.
	 * @param objectFactory The bypassed parameter will be ignored.
	 * @param rootTag rootTag of the XML-String.
	 * @see #convertToPathString(String, IParameterList)
	 * @deprecated use {@link #convertToPathString(String, IParameterList)} 
	 */
	@Deprecated
	public static String convertToPathString(IObjectFactory objectFactory, String rootTag, IParameterList parameterList) {
		DeprecationManager.checkObjectFactoryUsage();
		String pathString = convertToString(rootTag, parameterList, true, true, true, false);
		return pathString;
	}

	/**
	 * Converts a parameter list into a path string.
	 */
	public static String convertToPathString(String rootTag, IParameterList parameterList) {
		// Fixed flags: sorted, indented and canonicalized, without XML string notation (mode bit 1
		// unset).
		String pathString = convertToString(rootTag, parameterList, true, true, true, false);
		return pathString;
	}
	
	public static IParameterList createFromXmlString(String xmlString) {
		// Null or empty input gives a new empty list without parsing.
		if ( (xmlString == null) || (xmlString.length() == 0) ) {
			IParameterList parameterList = ParameterFactory.createParameterList();
			return parameterList;
		}

		IDomReader reader = DomReaderWriterFactory.createDomReader(xmlString, false, false, null);
		IParameterList root = reader.getParameterList();
		return root;
	}    

    /**
     * Same as the single-argument variant, but the session anchor is passed to the DOM reader.
     */
    public static IParameterList createFromXmlString(ISessionAnchor sessionAnchor, String xmlString) {
        IParameterList pl;
        if ( (xmlString == null) || (xmlString.length() == 0) ) {
            pl = ParameterFactory.createParameterList();            
        }
        else {
            IDomReader reader = DomReaderWriterFactory.createDomReader(sessionAnchor, xmlString, false, false, null);
            pl = reader.getParameterList();
        }
        return pl;
    }

	/**
	 * @deprecated use {@link #createFromXmlString(String)} 
	 */
	@Deprecated
	public static IParameterList createFromXmlString(IObjectFactory objectFactory, String xmlString) {
		DeprecationManager.checkObjectFactoryUsage();
		return createFromXmlString( xmlString );
	}
	
	/**
	 * Null gives null and an empty list gives the empty string, which createFromCompactXmlString
	 * maps back to null and an empty list.
	 */
	private static String convertToCompactXmlString(IParameterList parameterList) {
		if (parameterList == null) {
			return null;
		}
		
		if (parameterList.isEmpty()) {
			return EMPTY_STRING;
		} 
		else {
			// Cutting by length requires that the text starts with "<parameterList>" and ends with
			// "</parameterList>"; tags and attributes are then shortened, e.g. <param name="A"
			// value="1"/> becomes <p n="A" v="1"/>.
			String compactXmlString = convertToXmlString(parameterList, true, false, false);
			compactXmlString = compactXmlString.substring("<parameterList>".length(), compactXmlString.length()-"</parameterList>".length());
			compactXmlString = StringUtils.replaceInString(compactXmlString, "<param ", "<p ");
			compactXmlString = StringUtils.replaceInString(compactXmlString, "<param/>", "<p/>");
			compactXmlString = StringUtils.replaceInString(compactXmlString, "name=\"", "n=\"");
			compactXmlString = StringUtils.replaceInString(compactXmlString, "value=\"", "v=\"");
			compactXmlString = StringUtils.replaceInString(compactXmlString, "modification_type=\"", "m=\"");
			compactXmlString = StringUtils.replaceInString(compactXmlString, "path=\"", "p=\"");
			compactXmlString = StringUtils.replaceInString(compactXmlString, "index=\"", "i=\"");
			return compactXmlString;
		}
	}

	
	private static IParameterList createFromCompactXmlString(String compactXmlString) {
		if (compactXmlString == null) {
			return null;
		}
		
		if (EMPTY_STRING.equals( compactXmlString )) {
			return ParameterFactory.createParameterList();
		} 
		else {
			// Reverses the shortenings of convertToCompactXmlString and wraps the text in
			// parameterList tags before parsing it as ordinary XML.
			String parameterListString = compactXmlString;
			parameterListString = StringUtils.replaceInString(parameterListString, "i=\"", "index=\"");
			parameterListString = StringUtils.replaceInString(parameterListString, "p=\"", "path=\"");
			parameterListString = StringUtils.replaceInString(parameterListString, "m=\"", "modification_type=\"");
			parameterListString = StringUtils.replaceInString(parameterListString, "v=\"", "value=\"");
			parameterListString = StringUtils.replaceInString(parameterListString, "n=\"", "name=\"");
			parameterListString = StringUtils.replaceInString(parameterListString, "<p/>", "<param/>");
			parameterListString = StringUtils.replaceInString(parameterListString, "<p ", "<param ");
			parameterListString = "<parameterList>" + parameterListString + "</parameterList>";

			IParameterList parameterList = createFromXmlString( parameterListString );
			return parameterList;
		}
	}
	
	/**
	 * Pipeline: compact XML, UTF-8 bytes, StringUtils.compress, base64, then the "A" prefix; a
	 * null from any step makes the result null.
	 */
	private static String convertToCompressedString(IParameterList parameterList) {
		if (parameterList == null) {
			return null;
		}
		
		String parameterListString = convertToCompactXmlString(parameterList);
		if (parameterListString == null) {
			return null;
		}
		
		byte[] bytes = null;
		try {
			bytes = parameterListString.getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException uee) {
			throw new BIBaseRuntimeException(uee);
		}
		if (bytes == null) {
			return null;
		}
		
		byte[] compressed = StringUtils.compress(bytes);
		if (compressed == null) {
			return null;
		}
		
		String base64 = StringUtils.encodeBase64(compressed);
		if (base64 == null) {
			return null;
		}
		
		String resultString = StringUtils.concatenate(COMPRESSION_METHOD_A, base64);
		
		return resultString;
	}


	/**
	 * Reverses convertToCompressedString: the leading marker selects the method, and a string not
	 * starting with "A" throws.
	 */
	private static IParameterList createFromCompressedString(String string) {
		if (string == null) {
			return null;
		}

		if (string.startsWith(COMPRESSION_METHOD_A)) {
			String base64 = string.substring(COMPRESSION_METHOD_A.length());
			if (base64 == null) {
				return null;
			}
			
			byte[] bytes = StringUtils.decodeBase64(base64);
			if (bytes == null) {
				return null;
			}
			
			byte[] decompressed = StringUtils.decompress(bytes);
			if (decompressed == null) {
				return null;
			}
			
			String parameterListString = null;
			try {
				parameterListString = new String(decompressed, "UTF-8");
			}
			catch (UnsupportedEncodingException uee) {
				throw new BIBaseRuntimeException(uee);
			}
			if (parameterListString == null) {
				return null;
			}
			
			IParameterList result = createFromCompactXmlString(parameterListString);
			return result;
		} // else other compression methods.

		throw new BIBaseRuntimeException("Unknown compression method.");
	}
	
	/**
	 * Parses the query string without exclusions and packs the whole list into one BI_C parameter.
	 */
	public static final String convertToCompressedQueryString( String queryString ){
		if (queryString == null) {
			return null;
		}
		if (queryString.indexOf(QUERY_STRING_SEPARATOR) != -1) {
			// strings containing a question mark are returned unchanged
			return queryString;
		}
		
		IParameterList parameterList = createFromQueryString(queryString, null);
		if (parameterList == null) {
			return null;
		}
		
		String compressedQueryString 	= convertToCompressedQueryString(parameterList);
		return compressedQueryString;
	}

	/**
	 * The result has the form BI_C=<value>, with the value URL-encoded by convertToQueryString;
	 * createFromQueryString expands it again through create.
	 */
	public static final String convertToCompressedQueryString(IParameterList parameterList) {
		if (parameterList == null) {
			return null;
		}
		
		String compressedString = convertToCompressedString(parameterList);
		if (compressedString == null) {
			return null;
		}
		
		IParameterList compressedList = ParameterFactory.createParameterList();
		compressedList.set( PARAMETER_BI_COMPRESSED, compressedString);
		
		String result = convertToQueryString(compressedList, true);
		return result;
	}
	
	/**
	 * Reads parameters from direct child elements of rootElement whose tag equals
	 * parameterTagName, recursing into each for its child list; other elements and their content
	 * are skipped.
	 */
	public static IParameterList createFromElement(Element rootElement, String parameterTagName) {
		IParameterList parameterList = ParameterFactory.createParameterList();
		createFromElementRecursive(rootElement, parameterTagName, parameterList);
		return parameterList;
	}
	
	private static void createFromElementRecursive(Element rootElement, String parameterTagName, IParameterList parameterList) {
		NodeList children = rootElement.getChildNodes();
		int childrenLength = children.getLength();
		for (int childrenIndex = 0; childrenIndex < childrenLength; childrenIndex++) {
			Node childNode = children.item(childrenIndex);
			if (childNode instanceof Element) {
				Element childElement = (Element)childNode;
				String tagName = childElement.getTagName();
				
				if ((tagName != null) && (!EMPTY_STRING.equals(tagName)) && (parameterTagName.equals(tagName))) {
					Element parameterElement = childElement;
					// DOM getAttribute returns the empty string for a missing attribute, so an
					// absent value gives "" and an absent index gives 0.
					String name = parameterElement.getAttribute(XML_ATTRIBUTE_NAME);
					// Upper-cased like names parsed from query strings.
					name = name.toUpperCase(Locale.ENGLISH);
					String value = parameterElement.getAttribute(XML_ATTRIBUTE_VALUE);
					IParameter parameter = null;
					String modificationTypeString = parameterElement.getAttribute(XML_ATTRIBUTE_MODIFICATION_TYPE);
					if ((modificationTypeString == null) || (EMPTY_STRING.equals(modificationTypeString))) {
						parameter = ParameterFactory.createParameter(name, value);				} else {
						ModificationType modificationType = ModificationType.convert(modificationTypeString);
						parameter = ParameterFactory.createParameter(name, value, modificationType);
					}
					
					// Children are read into the new parameter's own child list before it is set
					// into parameterList.
					createFromElementRecursive(parameterElement, parameterTagName, parameter.getChildList());
					
					int index = 0;
					String indexString = parameterElement.getAttribute(XML_ATTRIBUTE_INDEX);
					if ((indexString != null) && (!EMPTY_STRING.equals(indexString))) {
						index = Parameter.stringToInt(indexString);
					}
					// A second element with the same name and index in one list raises an error
					// instead of overwriting.
					if (parameterList.exists(name, index)) {
						throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0008");
					}
					parameterList.set(parameter, index);
				}
			}
		}
		
	}
	
	
	/**
	 * Writes without XML escaping and with JavaScript escaping.
	 */
	public static void writeParameterListAsJsArrayOfArray( BiStringWriter out, IParameterList parameterList) throws IOException{
		writeParameterListAsJsArrayOfArray( out, parameterList, false );
	}
	public static void writeParameterListAsJsArrayOfArray( BiStringWriter out, IParameterList parameterList, boolean doXmlEscaping ) throws IOException{
		writeParameterListAsJsArrayOfArray( out, parameterList, doXmlEscaping, true );
	}
	/**
	 * Writes one entry per name and index, in the order the enumeration and getIndices give,
	 * separated by commas; a null list writes "[]". Example: A with value x at index 0 and a child
	 * B without value at index 1 gives [['A','x',0,[['B',null,1]]]].
	 */
	public static void writeParameterListAsJsArrayOfArray( BiStringWriter out, IParameterList parameterList, boolean doXmlEscaping, boolean doJsEscaping ) throws IOException {
		out.append("["); // in most cases an array of arrays

		boolean first = true;
		if(parameterList != null){
			StringEnumeration nameEnum = parameterList.getNameEnumeration();
			while (nameEnum.hasMoreElements()){
				if(first == false){
					out.append(",");
				}
				first = false;
				String name = nameEnum.nextElement();
				int[] indices = parameterList.getIndices( name );
				boolean first2 = true;
				for(int index:indices){
					if(first2 == false){
						out.append(",");
					}
					first2 = false;
					IParameter param = parameterList.getParameter( name, index );
					writeParameterAsArrayOfArray( out, index, param, doXmlEscaping, doJsEscaping );
				}
			}
		}
		out.append("]");
	}

	/**
	 * JavaScript escaping stays on.
	 */
	public static void writeParameterAsArrayOfArray( BiStringWriter out, int index, IParameter param, boolean doXmlEscaping ) throws IOException{
		writeParameterAsArrayOfArray( out, index, param, doXmlEscaping, true );
	}
	
	/**
	 * Each entry is ['name',value,index], plus a fourth element holding the child array when the
	 * parameter has children; the cast requires the Parameter implementation.
	 */
	public static void writeParameterAsArrayOfArray( BiStringWriter out, int index, IParameter param, boolean doXmlEscaping, boolean doJsEscaping ) throws IOException{
		boolean isPathValue = ((Parameter)param).isPathValue(); 
		out.append("['");
		String name = param.getName();
		// JavaScript escaping runs before XML escaping for both name and value; the '*' path
		// marker is added after escaping, inside the quotes.
		if(doJsEscaping){
			name = XSSBaseEncoder.encodeJavaScript( name );
		}
		if(doXmlEscaping){
			name = XSSBaseEncoder.escapeXml( name );
		}
		out.append(name);
		if(isPathValue){
			out.append("*");
		}
		out.append("',");
		// A parameter without value writes the unquoted literal null.
		if(param.hasValue()){
			String val = param.getValue();
			if(doJsEscaping){
				val = XSSBaseEncoder.encodeJavaScript( val );
			}
			if(doXmlEscaping){
				val = XSSBaseEncoder.escapeXml( val );
			}
			if("__BIDOMEVENT__".equals(val)){ // this marker value is written as the unquoted JS identifier "event"
				out.append("event");
			}else{
				out.append("'");
				out.append(val);
				out.append("'");
			}
		}else{
			out.append("null");
		}
		out.append(",");
		out.append(index);
		if(param.hasChildren()){
			out.append(",");
			writeParameterListAsJsArrayOfArray( out, param.getChildList(), doXmlEscaping, doJsEscaping );
		}
		out.append("]");
	}
	
	/**
	 * Builds the array literal in a pooled builder through BiStringWriter, with JavaScript
	 * escaping only; an IOException from the writer is rethrown unchecked.
	 */
	public static String convertToJSonString( IParameterList parameterList) {
		BiStringWriter wr = new BiStringWriter(BiStringBuilderFactory.getNextAvailable(ParameterConverter.class));
		try {
			ParameterConverter.writeParameterListAsJsArrayOfArray( wr, parameterList, false );
		}catch(IOException e){
			throw new BIBaseRuntimeException(e);
		}
		String s = wr.toString();
		return s;
	}
}
