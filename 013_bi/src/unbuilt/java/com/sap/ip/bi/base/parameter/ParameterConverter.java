package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.impl.ExtractionContainer;
import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.parameter.impl.ParameterList;
import com.sap.ip.bi.base.parameter.impl.UrlParameter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.util.BufferedStringBuffer;
import com.sap.ip.bi.util.StringEnumeration;
import com.sap.ip.bi.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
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
 * Converter of parameter lists to and from query strings, properties,
 * XML strings, compressed strings and JavaScript arrays.
 * In query strings, the names of child parameters are separated from the names
 * of their parents by the character <code>-</code>, and indices other than 0
 * are appended as <code>_i</code>, where <code>i</code> is the index. For example,
 * <code>firstLevel-secondLevel</code> is the child <code>secondLevel</code>
 * of the parameter <code>firstLevel</code>.
 */
public class ParameterConverter {

	private final static String PARAMETER_SEPARATOR = "&";

	/**
	 * This encoding is used both for the writer output and for the compressed bytes, so both
	 * directions of the compressed format agree.
	 */
	private final static String XML_ENCODING = "UTF-8";
	private final static String EMPTY_STRING = "";

	/** XML tag for a parameter list tag. */
	public final static String XML_TAG_PARAMETER_LIST = "parameterList";
	/** XML tag for a parameter tag. */
	public final static String XML_TAG_PARAMETER = "param";
	/** XML attribute name for the name of a parameter. */
	public final static String XML_ATTRIBUTE_NAME = "name";
	/** XML attribute name for the value of a parameter. */
	public final static String XML_ATTRIBUTE_VALUE = "value";
	/** XML attribute name for the modification type of a parameter. */
	public final static String XML_ATTRIBUTE_MODIFICATION_TYPE = "modification_type";
	/** XML attribute name whether the value of a parameter is a path. */
	public final static String XML_ATTRIBUTE_PATH = "path";
	/** XML attribute name for the index of a parameter. */
	public final static String XML_ATTRIBUTE_INDEX = "index";

	private final static String INDEX_SEPARATOR = "_";  // parameter Name: name_1 for the second
                                                        // parameter with name name
    private final static String URL_CHILD_SEPARATOR = "-"; // URL childs: firstLevel-secondLevel-thirdLevel
    /**
     * This is the leading marker of a compressed string, naming its format.
     */
    private final static String COMPRESSION_METHOD_A = "A";
    /**
     * This is the name of the single query parameter that carries a compressed list. create()
     * expands it when it appears in the root list.
     */
    private final static String PARAMETER_BI_COMPRESSED = "BI_C";
    private final static String QUERY_STRING_SEPARATOR = "?";

    /**
     * Create a parameter list from a query string.
     * For each parameter, a value of <code>*</code> as the last character of
     * the parameter name shows that the value is of path type.
     * For instance, the query <code>_V_A_B_0-parm0*</code> results in a
     * parameter list containing the parameter <code>_V_A_B_0-PARM0</code>, which is
     * flagged as a path type parameter.
     * Missing parents of hierarchical parameter names are inserted.
     *
     * @param queryString
     *        The string of query parameters which shall be converted. It may be null.
     *
     * @param parameterNamesToExclude
     *        A set of parameter names which shall be excluded from the conversion.
     *
     * @return
     *        The parameter list representing the selected query parameters.
     */
    public static IParameterList createFromQueryString(
        String queryString,
        Set parameterNamesToExclude) {
        return createFromQueryStringImpl(queryString, parameterNamesToExclude);
    }

    /**
     * Implementation method of <code>createFromQueryString</code>.
     * @param queryString
     *        The string of query parameters which shall be converted. 
     * @param parameterNamesToExclude
     *        A set of parameter names which shall be excluded from the conversion.
     * @return The parameter list representing the selected query parameters.
     */
    private static IParameterList createFromQueryStringImpl(
        String queryString,
        Set parameterNamesToExclude) {

        IParameterList parameterList = createFromQueryString(queryString, null, false, parameterNamesToExclude);
        return parameterList;
    }

    /**
     * Creates a parameter list from a query string.
     * For each parameter, a value of <code>*</code> as the last character of
     * the parameter name shows that the value is of path type. For example, the query <code>
     * _V_A_B_0-parm0*</code> results in a parameter list containing the parameter <code>
     * _V_A_B_0-PARM0</code>, which is flagged as of type path.
     * Missing parents of hierarchical parameter names are inserted.
     *
     * @param queryString
     *        The string of query parameters which shall be converted. It may be null.
     *
     * @param prefix
     *        If not null or empty, parameters are selected by this prefix, which is
     *        converted to upper case. Otherwise, all parameters are selected.
     *
     * @param includingPrefix
     *        If true, only parameters whose names begin with the prefix are selected
     *        and the prefix is removed from their names. Otherwise, only parameters
     *        whose names do not begin with the prefix are selected.
     *
     * @param parameterNamesToExclude
     *        A set of parameter names which shall be ignored from the conversion.
     *        The names are compared with the decoded parameter names.
     *
     * @return
     *        The parameter list representing the selected query parameters.
     */
    public static IParameterList createFromQueryString(
        String queryString,
        String prefix,
        boolean includingPrefix,
        Set parameterNamesToExclude) {
        return createFromQueryStringImpl(queryString, prefix, includingPrefix, parameterNamesToExclude);
    }

    /**
     * Implementation method of <code>createFromQueryString</code>.
     * @param queryString
     *        The string of query parameters which shall be converted. It may be null.
     * @param prefix
     *        If not null or empty, parameters are selected by this prefix, which is
     *        converted to upper case. Otherwise, all parameters are selected.
     * @param includingPrefix
     *        If true, only parameters whose names begin with the prefix are selected
     *        and the prefix is removed from their names. Otherwise, only parameters
     *        whose names do not begin with the prefix are selected.
     * @param parameterNamesToExclude
     *        A set of parameter names which shall be ignored from the conversion.
     *        The names are compared with the decoded parameter names.
     * @return The parameter list representing the selected query parameters.
     */
    private static IParameterList createFromQueryStringImpl(
        String queryString,
        String prefix,
        boolean includingPrefix,
        Set parameterNamesToExclude) {

        SortedMap sortedMap = getSortedParameterMap(queryString, prefix, includingPrefix, parameterNamesToExclude);
        return create(sortedMap);
    }

    /**
     * Create a parameter list from a list <code>Properties</code>.
     * All parameter names which end with a value of <code>*</code> are flagged as
     * path type.
     *
     * @param properties
     *        The list of query Properties which shall be converted. It may be empty.
     *
     * @return
     *        The parameter list representing the properties. It may not be null.
     */
    public static IParameterList createFromProperties(Properties properties) {
        return createFromPropertiesImpl(properties);
    }

    /**
     * Implementation method of <code>createFromProperties</code>.
     * @param properties
     *        The list of query Properties which shall be converted. It may be empty.
     * @return
     *        The parameter list representing the properties. It may not be null.
     */
    private static IParameterList createFromPropertiesImpl(Properties properties) {

        IParameterList parameterList = createFromProperties(properties, null, false);
        return parameterList;
    }

    /**
     * Create a parameter list from a list <code>Properties</code>.
     * All parameter names which end with a value of <code>*</code> are flagged as
     * path type.
     *
     * @param properties
     *        The list of query Properties which shall be converted. It may be empty.
     *
     * @param prefix
     *        If not null or empty, parameters are selected by this prefix, which is
     *        converted to upper case. Otherwise, all parameters are selected.
     *
     * @param includingPrefix
     *        If true, only parameters whose names begin with the prefix are selected
     *        and the prefix is removed from their names. Otherwise, only parameters
     *        whose names do not begin with the prefix are selected.
     *
     * @return
     *        The parameter list representing the properties. It may not be null.
     */
    public static IParameterList createFromProperties(
        Properties properties,
        String prefix,
        boolean includingPrefix) {
            return createFromPropertiesImpl(properties, prefix, includingPrefix);
    }

    /**
     * Implementation method of <code>createFromProperties</code>.
     * @param properties
     *        The list of query Properties which shall be converted. It may be empty.
     * @param prefix
     *        If not null or empty, parameters are selected by this prefix, which is
     *        converted to upper case. Otherwise, all parameters are selected.
     * @param includingPrefix
     *        If true, only parameters whose names begin with the prefix are selected
     *        and the prefix is removed from their names. Otherwise, only parameters
     *        whose names do not begin with the prefix are selected.
     * @return The parameter list representing the properties. It may not be null.
     */
    private static IParameterList createFromPropertiesImpl(
        Properties properties,
        String prefix,
        boolean includingPrefix) {

        SortedMap sortedMap = getSortedParameterMap(properties, prefix, includingPrefix);
        return create(sortedMap);
    }

    /**
     * Build the parameter list hierarchy from URL parameters sorted by name.
     * A compressed parameter contained in the root list is expanded and merged.
     *
     * @param sortedMap
     *        The URL parameters sorted by their full names.
     * @return
     *        The root parameter list.
     */
    protected static IParameterList create(SortedMap<String, UrlParameter> sortedMap) {

        // parameters maps each child list to the parameter that owns it. parameterLists maps each
        // parameter to the list that holds it. Together they let the walk climb back up when the
        // level drops.
        Map parameters = new HashMap();
        Map parameterLists = new HashMap();

        Iterator iterator = sortedMap.values().iterator();
        IParameterList rootParameterList = ParameterFactory.createParameterList();
        IParameterList lastParameterList = rootParameterList;
        IParameter parent = null;
        IParameter parameter = null;
        // Top-level names have level 0, which matches this start value, so the first entry goes
        // into the root list.
        int lastLevel = 0;

        while (iterator.hasNext()) {
            UrlParameter urlParameter = (UrlParameter) iterator.next();
            String name = urlParameter.getName();
            String value = urlParameter.getValue();
            ModificationType modificationType = urlParameter.getModificationType();
            boolean isPathValue = urlParameter.isPathValue();
            int index = urlParameter.getIndex();
            int level = urlParameter.getLevel();

            // This walk depends on the sorted key order. A parent sorts directly before its first
            // child, because "A" is a prefix of "A-B". It also sorts before a sibling such as "AB"
            // or "A_1", because '-' and '.' sort below letters, digits and '_'. So the children of
            // "A" follow it with nothing in between.
            if (lastLevel == level) {
                parameter = new Parameter(name, value, modificationType, isPathValue);
                lastParameterList.set(parameter, index);
                parameterLists.put(parameter, lastParameterList);
            }
            else if (lastLevel < level) {

                // Going down is always by exactly one level, and the previous entry is the direct
                // parent that receives a new child list. This relies on insertMissingParents
                // having added every ancestor name.
                IParameterList parameterList = ParameterFactory.createParameterList();
                parameter.setChildList(parameterList);
                parameters.put(parameterList, parameter);
                parameter = new Parameter(name, value, modificationType, isPathValue);
                parameterList.set(parameter, index);
                parameterLists.put(parameter, parameterList);
                lastParameterList = parameterList;
            }
            else {
                parent = (IParameter) parameters.get(lastParameterList);

                // Each pass climbs one more level through the two maps. Going from level 3 up to
                // level 1: line 303 gives the level-2 owner of the current list, one pass gives
                // the level-1 owner, and the list holding that owner becomes the target. Going up
                // a single level needs no pass.
                for (int i = level; i < lastLevel - 1; i++) {
                    IParameterList parameterList = (IParameterList) parameterLists.get(parent);
                    parent = (IParameter) parameters.get(parameterList);
                }
                // This is reached when the chain of owners ends before the target level, for
                // example when a list has no owning parameter recorded.
                if (parent == null) {
                    throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0003");
                }
                lastParameterList = (IParameterList) parameterLists.get(parent);
                if (lastParameterList == null) {
                    throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0003");
                }
                parameter = new Parameter(name, value, modificationType, isPathValue);
                lastParameterList.set(parameter, index);
                parameterLists.put(parameter, lastParameterList);
            }

            lastLevel = level;
        }

        // Merge compression tree
        if (rootParameterList != null) {
            // Only a BI_C parameter in the root list is expanded. It is removed first so it does
            // not remain in the result, and the decoded list is merged in with complete(). This is
            // how a string made by convertToCompressedQueryString is read back.
            if (rootParameterList.exists(PARAMETER_BI_COMPRESSED)) {
                IParameter parameter2 = rootParameterList.remove(PARAMETER_BI_COMPRESSED);
                String compressedString = parameter2.getValue();
                if (compressedString != null) {
                    IParameterList parameterBiCompressedList = createFromCompressedString(compressedString);
                    rootParameterList.complete(parameterBiCompressedList);
                }
            }
        }

        return rootParameterList;
    }

    /**
     * Extract from the parameter name the path and modification types.
     *
     * @param name
     *        The parameter name. It may not be null.
     *
     * @return
     *        An extraction container describing the extraction information.
     */
    protected static ExtractionContainer extractPathAndModificationType(String name) {
        
        // Locale.ENGLISH keeps upper-casing independent of the default locale. In a Turkish
        // locale, for example, 'i' would otherwise map to a dotted capital I.
        String extractedName = name.toUpperCase(Locale.ENGLISH);

        boolean isPathValue = false;
        // '*' is stripped before '~' or '!', which matches getParameterSuffix writing the
        // modification marker first. For example, "parm~*" gives PARM with DELETE and a path
        // value. "parm*~" gives "PARM*" with DELETE and no path flag. At most one modification
        // marker is removed.
        if (extractedName.endsWith("*")) {
            isPathValue = true;
            extractedName = extractedName.substring(0, extractedName.length() - "*".length());
        }

        ModificationType modificationType = ModificationType.MERGE;
        if (extractedName.endsWith("~")) {
            extractedName = extractedName.substring(0, extractedName.length() - "~".length());
            modificationType = ModificationType.DELETE;
        }
        else if (extractedName.endsWith("!")) {
            extractedName = extractedName.substring(0, extractedName.length() - "!".length());
            modificationType = ModificationType.DELETE_IF_VALUE_NOT_EQUAL;
        }

        ExtractionContainer extractionContainer = new ExtractionContainer(extractedName, modificationType, isPathValue);
        return extractionContainer;
    }

    /**
     * Add to a map <code>SortedMap</code> the parameter created by the arguments.
     *
     * @param map
     *        The map to which the new parameter is added.
     *
     * @param prefix
     *        If not null, parameters are selected by this prefix.
     *        Otherwise, all parameters are selected.
     *
     * @param name
     *        The parameter name. It may not be null.
     *
     * @param value
     *        The value of the parameter. It may be null or empty.
     *
     * @param modificationType
     *        The modification type of the parameter. It may be null.
     *
     * @param isPathValue
     *        Declares if the parameter is of type path.
     *
     * @param includingPrefix
     *        If true, only names beginning with the prefix are added, with the prefix removed.
     *        Otherwise, only names not beginning with the prefix are added.
     *
     * @param omitErroneousParameters
     *        Declare if a parameter which cannot be generated can be ignored.
     *
     * @param childSeparator
     *        The character used for separating child levels in the name. The separator may have more than 1 character.
     *
     * @param indexSeparator
     *        Any character used for separating an index from a name part.
     *        The class supports only 1 character as index separator.
     *
     */
    protected static void addParameter(
        SortedMap<String, UrlParameter> map,
        String prefix,
        String name,
        String value,
        ModificationType modificationType,
        boolean isPathValue,
        boolean includingPrefix,
        boolean omitErroneousParameters,
        String childSeparator,
        String indexSeparator) {

        if (prefix == null) {
            UrlParameter urlParameter = new UrlParameter(name, value, modificationType, isPathValue, childSeparator, indexSeparator);
            // Both callers in this class pass false, so parameters are added without this
            // validation.
            if (!omitErroneousParameters || isValidParameter(urlParameter, childSeparator, indexSeparator)) {
                // put replaces an existing key, so a name that occurs twice keeps its later value.
                // Because names are upper-cased, "a=1&A=2" yields A=2.
                map.put(name, urlParameter);
            }
        }
        else {
            if (includingPrefix) {
                if (name.startsWith(prefix)) {
                    // The names passed in here are upper case, as is the prefix, so the comparison
                    // ignores the case of the input. A name equal to the prefix leaves an empty
                    // name.
                    String upperCaseNameWithoutPrefix = name.substring(prefix.length(), name.length());
                    UrlParameter urlParameter = new UrlParameter(upperCaseNameWithoutPrefix, value, modificationType, isPathValue, childSeparator, indexSeparator);
                    if (!omitErroneousParameters || isValidParameter(urlParameter, childSeparator, indexSeparator)) {
                        map.put(upperCaseNameWithoutPrefix, urlParameter);
                    }
                }
            }
            else {
                if (!name.startsWith(prefix)) {
                    UrlParameter urlParameter = new UrlParameter(name, value, modificationType, isPathValue, childSeparator, indexSeparator);
                    if (!omitErroneousParameters || isValidParameter(urlParameter, childSeparator, indexSeparator)) {
                        map.put(name, urlParameter);
                    }
                }
            }
        }
    }

    /**
     * Check if the name parts and name can be transformed into a parameter.
     *
     * @param urlParameter
     *        The parameter to be tested. It may not be null.
     *
     * @param childSeparator
     *        The character used for separating child levels in the name. The separator may have more than 1 character.
     *
     * @param indexSeparator
     *        Any character used for separating an index from a name part.
     *        The class supports only 1 character as index separator.
     *
     * @return
     *        If the name parts and name are valid.
     */
    private static boolean isValidParameter(
        UrlParameter urlParameter,
        String childSeparator,
        String indexSeparator) {

        // Every name part is checked as a parameter of its own before the full name is checked.
        StringEnumeration namePartsEnumeration = urlParameter.getNamePartsEnumeration();
        while (namePartsEnumeration.hasMoreElements()) {
            String name = (String) namePartsEnumeration.nextElement();
            UrlParameter namePartUrlParameter = new UrlParameter(name, null, ModificationType.MERGE, false, childSeparator, indexSeparator);
            if (!isValidParameter(namePartUrlParameter, childSeparator, indexSeparator)) {
                return false;
            }
        }

        String name = urlParameter.getName();
        if (!isValidParameter(name)) {
            return false;
        }

        return true;
    }

    /**
     * Check if the name is a valid name for the parameter.
     *
     * @param name
     *        The name to be tested. It may not be null.
     *
     * @return
     *        If the name is a valid parameter name.
     */
    private static boolean isValidParameter(String name) {

        // test for assignment symbol '='
        if (Parameter.checkExistence(name, "=")) {
            return false;
        }
        
        // test for URL child separator symbol '-'
        if (Parameter.checkExistence(name, "-")) {
            return false;
        }
                             
        // test for child separator symbol '.'
        if (Parameter.checkExistence(name, ".")) {
            return false;
        }
        
        // test for path type string symbol '*'
        if (Parameter.checkEnding(name, "*")) {
            return false;
        }

        // test for deletion type string symbol '~'
        if (Parameter.checkEnding(name, "~")) {
            return false;
        }
        
        // test for conditional deletion type string symbol '!'
        if (Parameter.checkEnding(name, "!")) {
            return false;
        }
        
        // test for an index in the name
        if (Parameter.checkIndex(name)) {
            return false;
        }

        return true;
    }

    /**
     * Return a sorted map of the query parameters included in the query string.
     *
     * @param queryString
     *        The string of query parameters to be converted. It may be null.
     *
     * @param prefix
     *        If not null or empty, parameters are selected by this prefix, which is
     *        converted to upper case. Otherwise, all parameters are selected.
     *
     * @param includingPrefix
     *        If true, only parameters whose names begin with the prefix are selected
     *        and the prefix is removed from their names. Otherwise, only parameters
     *        whose names do not begin with the prefix are selected.
     *
     * @param parameterNamesToExclude
     *        A set of parameter names which shall be ignored from the conversion.
     *        The names are compared with the decoded parameter names.
     *
     * @return
     *        A sorted map of query parameters.
     */
    private static SortedMap getSortedParameterMap(
        String queryString,
        String prefix,
        boolean includingPrefix,
        Set parameterNamesToExclude) {

        String upperCasePrefix = prefix;
        if (upperCasePrefix != null) {
           if (upperCasePrefix.length() == 0) {
                // empty prefix makes no sense, since it corresponds to no prefix
                upperCasePrefix = null;
            }
            else {
                upperCasePrefix = StringUtils.toUpperCase(upperCasePrefix);
            }
        }

        SortedMap map = new TreeMap();

        if (queryString == null) {
            return map;
        }

        // StringTokenizer skips empty tokens, so "a=1&&b=2" yields two parameters, and a leading
        // or trailing '&' has no effect.
        StringTokenizer parameters = new StringTokenizer(queryString, PARAMETER_SEPARATOR);

        while (parameters.hasMoreTokens()) {
            String parameter = parameters.nextToken();

            if (parameter == null) {
                continue;
            }

            String name = null;
            String value = null;
            String extractedName = null;
            ModificationType modificationType = null;
            boolean isPathValue = false;

            // the query string might be corrupt,
            // so do not test for more than two elements.
            int index = parameter.indexOf("=");
            // A token without '=' becomes a name with an empty value. Only the first '=' splits
            // the token, so "a=b=c" gives name "a" and value "b=c".
            if (index < 0) {
                name = parameter;
            }
            else {
                name = parameter.substring(0, index);
                value = parameter.substring(index + 1, parameter.length());
            }

            if (name != null) {
                name = StringUtils.decodeUrl(name);
            }
            if (value == null) {
                value = EMPTY_STRING;
            }
            else {
              value = StringUtils.decodeUrl(value);
            }
            // The exclusion set is checked against the decoded name before upper-casing and marker
            // stripping. So "parm*" is excluded only if the set holds exactly "parm*", not "PARM"
            // or "parm".
            if (parameterNamesToExclude != null && parameterNamesToExclude.contains(name)) {
                // skip parameter
                continue;
            }
            
            ExtractionContainer extractionContainer = extractPathAndModificationType(name);
            extractedName = extractionContainer.getName();
            modificationType = extractionContainer.getModificationType();
            isPathValue = extractionContainer.isPathValue();

            // default validity check for query string
            boolean omitErroneousParameters = false;
            addParameter(
                  map,
                  upperCasePrefix,
                  extractedName,
                  value,
                  modificationType,
                  isPathValue,
                  includingPrefix,
                  omitErroneousParameters,
                  URL_CHILD_SEPARATOR,
                  INDEX_SEPARATOR);
        }

        insertMissingParents(map, URL_CHILD_SEPARATOR, INDEX_SEPARATOR);

        return map;
    }

    /**
     * Return a sorted map of the query parameters included in the property list.
     *
     * @param properties
     *        The property list. It may not be null.
     *
     * @param prefix
     *        If not null or empty, parameters are selected by this prefix, which is
     *        converted to upper case. Otherwise, all parameters are selected.
     *
     * @param includingPrefix
     *        If true, only parameters whose names begin with the prefix are selected
     *        and the prefix is removed from their names. Otherwise, only parameters
     *        whose names do not begin with the prefix are selected.
     *
     * @return
     *        A sorted map of query parameters included in the property list.
     */
    private static SortedMap getSortedParameterMap(
        Properties properties,
        String prefix,
        boolean includingPrefix) {

        String upperCasePrefix = prefix;
        if (upperCasePrefix != null) {
           if (upperCasePrefix.length() == 0) {
                // empty prefix makes no sense, since it corresponds to no prefix
                upperCasePrefix = null;
            }
            else {
                upperCasePrefix = StringUtils.toUpperCase(upperCasePrefix);
            }
        }

        SortedMap map = new TreeMap();

        // Properties.keys() lists only the keys stored directly, not those of a defaults list, and
        // each key must be a String or the cast fails. Names here use '.' between levels, are not
        // URL-decoded, and have no exclusion set.
        for (Enumeration names = properties.keys(); names.hasMoreElements();) {
            String name = (String) names.nextElement();
            String value = properties.getProperty(name);
            ExtractionContainer extractionContainer = extractPathAndModificationType(name);
            String extractedName = extractionContainer.getName();
            ModificationType modificationType = extractionContainer.getModificationType();
            boolean isPathValue = extractionContainer.isPathValue();
            
            // default validity check for properties
            boolean omitErroneousParameters = false;
            addParameter(
                map, 
                upperCasePrefix, 
                extractedName,
                value,
                modificationType,
                isPathValue,
                includingPrefix,
                omitErroneousParameters,
                ".",
                INDEX_SEPARATOR);
        }

        insertMissingParents(map, ".", INDEX_SEPARATOR);

        return map;
    }

    /**
     * Make sure all parents exist. This procedure is necessary for those query strings that only 
     * contain the leafs of a hierarchy.
     *
     * @param map
     *        The map of URL parameters to be filled up with parents. It may not be null.
     *
     * @param childSeparator
     *        The character used for separating child levels in the name. The separator may have more than 1 character.
     *
     * @param indexSeparator
     *        Any character used for separating an index from a name part.
     *        The class supports only 1 character as index separator.
     */
    protected static void insertMissingParents(SortedMap<String, UrlParameter> map, String childSeparator, String indexSeparator) {

        // Missing parents are collected in a separate table and added after the loop. Putting them
        // into the TreeMap while iterating over its values would make the iterator throw a
        // ConcurrentModificationException. The table also keeps a single entry for a parent shared
        // by several children.
        Hashtable missingParents = new Hashtable();

        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {

            UrlParameter urlParameter = (UrlParameter) iterator.next();
            String parentName = EMPTY_STRING;
            StringEnumeration nameParts = urlParameter.getNamePartsEnumeration();

            while (nameParts.hasMoreElements()) {

                // The parent name grows one part at a time. For "A-B-C" it checks "A", then "A-B",
                // then "A-B-C", adding "A" and "A-B" when they are not in the map.
                parentName = parentName + (String) nameParts.nextElement();
                if (map.containsKey(parentName)) {
                    // do nothing
                }
                else if (missingParents.containsKey(parentName)) {
            	    // do nothing
                }
                else {
                    // Inserted parents have a null value, MERGE type and no path flag, so they
                    // only give structure to the tree.
                    UrlParameter missingUrlParameter = new UrlParameter(parentName, null, ModificationType.MERGE, false, childSeparator, indexSeparator);
                    missingParents.put(parentName, missingUrlParameter);
                }
                parentName = parentName + childSeparator;
            }
        }

        Enumeration parents = missingParents.elements();
        while (parents.hasMoreElements()) {

            UrlParameter urlParameter = (UrlParameter) parents.nextElement();
            String fullName = urlParameter.getFullName();
            map.put(fullName, urlParameter);
        }
    }

    /**
     * Creates a query string from a parameter list.
     *
     * @param parameterList
     *        The parameters which shall be converted. It may be empty.
     *
     * @param sorted
     *        If the parameters should be sorted by name.
     *
     * @return
     *        The query string representing all parameters. It may be empty, but not null.
     */
    public static String convertToQueryString(
        IParameterList parameterList,
        boolean sorted) {
        return convertToQueryString(parameterList, null, sorted);
    }

    /**
     * Creates a query string from a parameter list.
     *
     * @param parameterList
     *        The parameters which shall be converted. It may be empty.
     *
     * @param prefix
     *        The parameter prefix which shall be used for all parameter names.
     *
     * @param sorted
     *        If the parameters should be sorted by name.
     *
     * @return
     *        The query string representing all parameters.
     */
    public static String convertToQueryString(
        IParameterList parameterList,
        String prefix,
        boolean sorted) {
        IParameterList canonicalizedList = parameterList.canonicalize();

        String result = convertToQueryStringRecursive(canonicalizedList, prefix, sorted);

        // remove initial '&'
        int resultLength = result.length();
        if (resultLength > 0) {
          result = result.substring(PARAMETER_SEPARATOR.length(), resultLength);
        }

        return result;
    }

    /**
     * Convert a parameter list to a query string.
     *
     * @param parameterList
     *        The parameters which shall be converted. It may be empty.
     *
     * @param prefix
     *        The parameter prefix which shall be used for all parameter names.
     *
     * @param sorted
     *        If the parameters should be sorted by name.
     *
     * @return
     *        The query string representing all parameters.
     */
    private static String convertToQueryStringRecursive(
        IParameterList parameterList,
        String prefix,
        boolean sorted) {

        // The cast requires the list implementation ParameterList, whose index lookup the loop
        // uses.
        ParameterList parameterListImpl = (ParameterList) parameterList;

        BufferedStringBuffer queryString = new BufferedStringBuffer( 5 * parameterList.getNumberOfParameters() );

        String[] names = parameterList.getNames();
        if (sorted) {
            Arrays.sort(names);
        }
        for (String name : names) {
            int[] indices = parameterListImpl.getIndicesWithoutCopyingWithUpperCaseName(name);
            for (int index : indices) {
                String childName = null;
                // Index 0 is written without a suffix and any other index as name_index. The
                // prefix already holds the encoded parent names and their '-'. For example, child
                // B at index 2 of A, with DELETE and path type, gives "A-B_2~*=value".
                if (index == 0) {
                    childName = name;
                }
                else {
                    String indexString = Integer.toString(index);
                    childName = StringUtils.concatenate(name, INDEX_SEPARATOR, indexString);
                }
                String encodedChildName = StringUtils.encodeUrl(childName);

                Parameter parameter = (Parameter)parameterList.getParameter(name, index);
                String suffix = getParameterSuffix(parameter);

                String compoundEncodedName = null;
                if (prefix == null) {
                    compoundEncodedName = encodedChildName;
                }
                else {
                    compoundEncodedName = StringUtils.concatenate(prefix, encodedChildName);
                }

                String value = parameter.getValue();

                // A parameter without a value writes no pair, but its children are still written
                // below. On reading, insertMissingParents recreates it with a null value.
                if (value != null){
                    String compoundEncodedSuffixedName = null;
                    if (suffix == null) {
                        compoundEncodedSuffixedName = compoundEncodedName;
                    }
                    else {
                        compoundEncodedSuffixedName = StringUtils.concatenate(compoundEncodedName, suffix);
                    }
                    queryString.append(PARAMETER_SEPARATOR);
                    queryString.append(compoundEncodedSuffixedName);
                    queryString.append("=");
                    value = StringUtils.encodeUrl(value);
                    queryString.append(value);
                }

                IParameterList childList = parameter.getChildList();

                if (!childList.isEmpty()){
                    // The prefix handed down is already encoded. Each name part is therefore
                    // encoded once, and the '-' separators stay literal.
                    String compoundEncodedNameWithSeparator = StringUtils.concatenate(compoundEncodedName, URL_CHILD_SEPARATOR);
                    String childQueryString = convertToQueryStringRecursive(childList, compoundEncodedNameWithSeparator, sorted);
                    queryString.append(childQueryString);
                }
            }
        }

        return queryString.toString();
    }

    /**
     * Create a suffix representing the modification and path types.
     *
     * @param parameter
     *        The parameter. It may not be null.
     *
     * @return
     *        The calculated suffix, or null if no suffix is needed.
     */
    private static String getParameterSuffix(Parameter parameter) {

        int length = 0;
        String modificationTypeString = null;

        ModificationType modificationType = parameter.getModificationType();

        if (modificationType == ModificationType.MERGE) {
            // do nothing
        }
        else {
            if (modificationType == ModificationType.DELETE) {
                modificationTypeString = "~";
                length += "~".length();
            }
            else if (modificationType == ModificationType.DELETE_IF_VALUE_NOT_EQUAL) {
                modificationTypeString = "!";
                length += "!".length();
            }
            else {
                // A modification type other than MERGE, DELETE and DELETE_IF_VALUE_NOT_EQUAL has
                // no marker, so it throws.
                throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0006", new Object[] { modificationType });
            }
        }

        String pathMarkerString = null;
        if (parameter.isPathValue()) {
            pathMarkerString = "*";
            length += "*".length();
        }

        // Null rather than an empty string tells callers to append nothing.
        if (length == 0) {
            return null;
        }
        StringBuffer suffixStringBuffer = new StringBuffer(length);

        // The modification marker comes first, then '*', the reverse of the stripping order in
        // extractPathAndModificationType. DELETE with path type gives "~*".
        if (modificationTypeString != null) {
            suffixStringBuffer.append(modificationTypeString);
        }
        if (pathMarkerString != null) {
            suffixStringBuffer.append(pathMarkerString);
        }

        String suffix = suffixStringBuffer.toString();

        return suffix;
    }

    /**
     * Create a property list from the parameter list.
     * The path type is marked by a character at the end of the name.
     *
     * @param parameterList
     *        The parameter list to be converted. It may not be null.
     *
     * @return
     *        The property list. It may not be null.
     */
    public static Properties convertToProperties(IParameterList parameterList) {

        return convertToProperties(parameterList, null);
    }

    /**
     * Create a property list from the parameter list.
     * The path type is marked by a character at the end of the name.
     *
     * @param parameterList
     *        The parameter list to be converted. It may not be null.
     *
     * @param prefixBase
     *        The prefix of all property names. It may be null.
     *
     * @return
     *        The property list. It may not be null.
     */
    public static Properties convertToProperties(IParameterList parameterList, String prefixBase) {

        IParameterList canonicalizedList = parameterList.canonicalize();

        Properties result = new Properties();

        convertToPropertiesRecursive(canonicalizedList, prefixBase, result);

        return result;
    }

    /**
     * Create a property list from the parameter list.
     * The path type is marked by a character at the end of the name.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @param prefix
     *        The parameter prefix to use. It may be null.
     *
     * @param properties
     *        The property list.
     *
     */
    private static void convertToPropertiesRecursive(
        IParameterList parameterList,
        String prefix,
        Properties properties) {

        ParameterList parameterListImpl = (ParameterList) parameterList;

        String[] names = parameterList.getNames();
        for (String name : names) {

		    int[] indices = parameterListImpl.getIndicesWithoutCopyingWithUpperCaseName(name);
		    for (int index : indices) {
                String nameWithIndex = name;
                if (index != 0) {
                    // In properties, '.' separates levels and an index is appended as "_n", while
                    // values are stored unencoded. Child B at index 1 of A with value v gives the
                    // property "A.B_1=v".
                    nameWithIndex =  nameWithIndex + INDEX_SEPARATOR;
                    nameWithIndex =  nameWithIndex + index;
                }
                String encodedChildName = StringUtils.encodeUrl(nameWithIndex);

                Parameter parameter = (Parameter)parameterList.getParameter(name, index);
                String suffix = getParameterSuffix(parameter);

                String compoundEncodedName = encodedChildName;
                if (prefix != null) {
                    compoundEncodedName = prefix + compoundEncodedName;
                }

                String value = parameter.getValue();

                if (value != null){
                    String compoundEncodedSuffixedName = null;
                    if (suffix == null) {
                        compoundEncodedSuffixedName = compoundEncodedName;
                    }
                    else {
                        compoundEncodedSuffixedName = compoundEncodedName + suffix;
                    }
                    properties.setProperty(compoundEncodedSuffixedName, value);
                }

                IParameterList childList = parameter.getChildList();
                if (!childList.isEmpty()) {
                    compoundEncodedName = compoundEncodedName + ".";

                    convertToPropertiesRecursive(childList, compoundEncodedName, properties);
                }
		}
        }
    }

    /**
     * Create an XML string from the parameter list.
     *
     * @param factory
     *        The object factory. It is not used.
     *
     * @param rootTag
     *        The tag name of the root node.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @return
     *        The XML string representing the parameter list.
     */
    private static String convertToString(
        IObjectFactory factory,
        String rootTag,
        IParameterList parameterList,
        boolean sorted,
        boolean indented,
        boolean canonicalized,
        boolean xmlStringNotation) {

        // The factory argument is ignored. The call only reports its use through
        // DeprecationManager.
        DeprecationManager.checkObjectFactoryUsage();
        return convertToString(rootTag, parameterList, sorted, indented, canonicalized, xmlStringNotation);
    }

    /**
     * Create an XML string from the parameter list.
     *
     * @param rootTag
     *        The tag name of the root node.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @return
     *        The XML string representing the parameter list.
     */
    private static String convertToString(
        String rootTag,
        IParameterList parameterList,
        boolean sorted,
        boolean indented,
        boolean canonicalized,
        boolean xmlStringNotation) {

        IParameterList workingList;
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
        if (!indented) {
            mode |= 2;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        writer.writeXml(outputStream, mode);
        byte[] bytes = outputStream.toByteArray();
        String xmlString;

        try {
            // Every Java platform supports UTF-8, so this exception is not expected here.
            xmlString = new String(bytes, XML_ENCODING);
        } catch (UnsupportedEncodingException e) {
            throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0004", e);
        }

        // remove possible empty lines at beginning of the document
        String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
        // Only the platform line separator is stripped. A document starting with a different line
        // ending keeps it.
        while (xmlString.startsWith(lineSeparator)) {
            xmlString = xmlString.substring(lineSeparator.length());
        }

        return xmlString;
    }

    /**
     * Create an XML string from the parameter list.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @param sorted
     *        If true, the parameters are written sorted by names
     *        and indices. Otherwise, the hierarchical parameter
     *        order is kept.
     *
     * @param indented
     *        If true, the XML is written indented. Otherwise the string
     *        is created without indentation.
     *
     * @param canonicalized
     *        If true, the canonicalized parameter list is converted.
     *        Otherwise, a copy of the parameter list is converted.
     * @return
     *        The XML string representing the parameter list. It
     *        may not be null.
     */
    public static String convertToXmlString(
        IObjectFactory factory,
        IParameterList parameterList,
        boolean sorted,
        boolean indented,
        boolean canonicalized) {
        
        // The factory argument is ignored. Only its use is reported before the conversion.
        DeprecationManager.checkObjectFactoryUsage();
        
        String xmlString = convertToString(XML_TAG_PARAMETER_LIST, parameterList, sorted, indented, canonicalized, true);
        return xmlString;
    }

    /**
     * Create an XML string from the parameter list.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @param sorted
     *        If true, the parameters are written sorted by names
     *        and indices. Otherwise, the hierarchical parameter
     *        order is kept.
     *
     * @param indented
     *        If true, the XML is written indented. Otherwise the string
     *        is created without indentation.
     *
     * @param canonicalized
     *        If true, the canonicalized parameter list is converted.
     *        Otherwise, a copy of the parameter list is converted.
     *
     * @return
     *        The XML string representing the parameter list. It
     *        may not be null.
     */
    public static String convertToXmlString(
        IParameterList parameterList,
        boolean sorted,
        boolean indented,
        boolean canonicalized) {

        String xmlString = convertToString(XML_TAG_PARAMETER_LIST, parameterList, sorted, indented, canonicalized, true);
        return xmlString;
    }

    /**
     * Create an XML string from the parameter list.
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @param sorted
     *        If true, the parameters are written sorted by names
     *        and indices. Otherwise, the hierarchical parameter
     *        order is kept.
     *
     * @param indented
     *        If true, the XML is written indented. Otherwise the string
     *        is created without indentation.
     *
     * @param indentOffset
     *        The number of spaces to add before each line.
     *
     * @param canonicalized
     *        If true, the canonicalized parameter list is converted.
     *        Otherwise, a copy of the parameter list is converted.
     *
     * @return
     *        The XML string representing the parameter list. It
     *        may not be null.
     */
    public static String convertToXmlString(
        IObjectFactory factory,
        IParameterList parameterList,
        boolean sorted,
        boolean indented,
        int indentOffset,
        boolean canonicalized) {
        
        // The factory argument is ignored. Only its use is reported before the conversion.
        DeprecationManager.checkObjectFactoryUsage();
        return convertToXmlString(parameterList, sorted, indented, indentOffset, canonicalized);
    }

    /**
     * Create an XML string from the parameter list.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @param sorted
     *        If true, the parameters are written sorted by names
     *        and indices. Otherwise, the hierarchical parameter
     *        order is kept.
     *
     * @param indented
     *        If true, the XML is written indented. Otherwise the string
     *        is created without indentation.
     *
     * @param indentOffset
     *        The number of spaces to add before each line.
     *
     * @param canonicalized
     *        If true, the canonicalized parameter list is converted.
     *        Otherwise, a copy of the parameter list is converted.
     *
     * @return
     *        The XML string representing the parameter list. It
     *        may not be null.
     */
    public static String convertToXmlString(
        IParameterList parameterList,
        boolean sorted,
        boolean indented,
        int indentOffset,
        boolean canonicalized) {

        String xmlString = convertToXmlString(parameterList, sorted, indented, canonicalized);
        String lineSeparator = "\n";
        String result = EMPTY_STRING;
        // An offset of zero or less returns the XML unchanged.
        if (indentOffset > 0) {
            String indentString = EMPTY_STRING;
            for (int i = 0; i < indentOffset; i++) {
                indentString += " ";
            }

            // StringTokenizer drops empty tokens, so blank lines inside the XML are removed, and
            // the trailing "\n" is restored below. With offset 2, "<a>\n<b/>\n" becomes "  <a>\n
            // <b/>\n". With "\r\n" line ends, each '\r' stays at the end of its line.
            StringTokenizer tokenizer = new StringTokenizer(xmlString, lineSeparator);

            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                result += indentString + token;
                if (tokenizer.hasMoreTokens()) {
                    result += lineSeparator;
                }
            }

            if (xmlString.endsWith(lineSeparator)) {
                result += lineSeparator;
            }
        }
        else {
            result = xmlString;
        }

        return result;
    }

    /**
     * Create an XML representation of a list of
     * parameters selected along a given path.
     *
     * @param factory
     *        The object factory. It is not used.
     *
     * @param rootTag
     *        The tag name of the root node.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     * @return
     *        The XML string representation of the parameters.
     */
    public static String convertToPathString(
        IObjectFactory factory,
        String rootTag,
        IParameterList parameterList) {

        // The factory argument is ignored. Only its use is reported before the conversion.
        DeprecationManager.checkObjectFactoryUsage();
        
        // Path strings are sorted, indented and canonicalized, and written without XML string
        // notation, so mode bit 1 is off.
        String pathString = convertToString(rootTag, parameterList, true, true, true, false);
        return pathString;
    }
    
    /**
     * Create an XML representation of a list of
     * parameters selected along a given path.
     *
     * @param rootTag
     *        The tag name of the root node.
     *
     * @param parameterList
     *        The parameter list to convert. It may not be null.
     *
     * @return
     *        The XML string representation of the parameters.
     */
    public static String convertToPathString(
        String rootTag,
        IParameterList parameterList) {

        String pathString = convertToString(rootTag, parameterList, true, true, true, false);
        return pathString;
    }

    /**
     * Create a parameter list from an XML string.
     *
     * @param xmlString
     *        The XML string containing the parameters. It may be null.
     *
     * @return
     *        The parameter list. It may not be null.
     */
    public static IParameterList createFromXmlString(String xmlString)  {

        // Null or empty input gives an empty list without parsing.
        if (xmlString == null || xmlString.length() == 0) {
            return ParameterFactory.createParameterList();
        }

        IDomReader reader = DomReaderWriterFactory.createDomReader(xmlString, 
                                                                   false, 
                                                                   false, 
                                                                    null);

        IParameterList parameterList = reader.getParameterList();

        return parameterList;
    }
    
    /**
     * Create a parameter list from an XML string.
     *
     * @param xmlString  The XML string containing the parameters. It may be null.
     * @return The parameter list. It may not be null.
     */
    public static IParameterList createFromXmlString(IObjectFactory factory, String xmlString) {

        // The factory argument is ignored. Only its use is reported before the conversion.
        DeprecationManager.checkObjectFactoryUsage();
        return createFromXmlString(xmlString);
    }

    /**
     * Create a compact XML string from the parameter list.
     * The root tag is removed and tag and attribute names are shortened.
     *
     * @param parameterList
     *        The parameter list to convert. It may be null.
     *
     * @return
     *        The compact XML string representing the parameter list.
     */
    private static String convertToCompactXmlString(IParameterList parameterList) {

        // Test on null and not on isEmpty() required
        // to differentiate createFromCompactXmlString
        // of null and of empty string.
        if (parameterList == null) {
            return null;
        }
        else if (parameterList.isEmpty()) {
            return EMPTY_STRING;
        }
 
        String compactXmlString = convertToXmlString(parameterList, true, false, false);
        // The root tags are cut off by length. This requires the unindented output to start
        // exactly with "<parameterList>" and end exactly with "</parameterList>".
        compactXmlString = compactXmlString.substring(("<" + XML_TAG_PARAMETER_LIST + ">").length(), compactXmlString.length() - ("</" + XML_TAG_PARAMETER_LIST + ">").length());
        // Each tag and attribute name is cut to its first letter: param to p, name to n, value to
        // v, modification_type to m, path to p, index to i. The tag stays apart from the path
        // attribute because "<p" is followed by a space or "/>", while the attribute is followed
        // by '="'. The reverse mapping needs the attribute letters to stay distinct.
        compactXmlString = StringUtils.replaceInString(compactXmlString, "<" + XML_TAG_PARAMETER + " ", "<" + XML_TAG_PARAMETER.substring(0, 1) + " ");
        compactXmlString = StringUtils.replaceInString(compactXmlString, "<" + XML_TAG_PARAMETER + "/>", "<" + XML_TAG_PARAMETER.substring(0, 1) + "/>");
        compactXmlString = StringUtils.replaceInString(compactXmlString, XML_ATTRIBUTE_NAME + "=\"", XML_ATTRIBUTE_NAME.substring(0, 1) + "=\"");
        compactXmlString = StringUtils.replaceInString(compactXmlString, XML_ATTRIBUTE_VALUE + "=\"", XML_ATTRIBUTE_VALUE.substring(0, 1) + "=\"");
        compactXmlString = StringUtils.replaceInString(compactXmlString, XML_ATTRIBUTE_MODIFICATION_TYPE + "=\"", XML_ATTRIBUTE_MODIFICATION_TYPE.substring(0, 1) + "=\"");
        compactXmlString = StringUtils.replaceInString(compactXmlString, XML_ATTRIBUTE_PATH + "=\"", XML_ATTRIBUTE_PATH.substring(0, 1) + "=\"");
        compactXmlString = StringUtils.replaceInString(compactXmlString, XML_ATTRIBUTE_INDEX + "=\"", XML_ATTRIBUTE_INDEX.substring(0, 1) + "=\"");

        return compactXmlString;
    }

    /**
     * Create a parameter list from a compact XML string.
     *
     * @param compactXmlString
     *        The compact XML string containing the parameters.
     *        It may be null.
     *
     * @return
     *        The parameter list.
     */
    private static IParameterList createFromCompactXmlString(String compactXmlString) {

        // null stays null, the empty string yields an empty parameter list
        if (compactXmlString == null) {
            return null;
        }
        else if (EMPTY_STRING.equals(compactXmlString)) {
            return ParameterFactory.createParameterList();
        }

        String parameterListString = compactXmlString;
        // This reverses convertToCompactXmlString and puts back the root element before parsing.
        parameterListString = StringUtils.replaceInString(parameterListString, XML_ATTRIBUTE_INDEX.substring(0, 1) + "=\"", XML_ATTRIBUTE_INDEX + "=\"");
        parameterListString = StringUtils.replaceInString(parameterListString, XML_ATTRIBUTE_PATH.substring(0, 1) + "=\"", XML_ATTRIBUTE_PATH + "=\"");
        parameterListString = StringUtils.replaceInString(parameterListString, XML_ATTRIBUTE_MODIFICATION_TYPE.substring(0, 1) + "=\"", XML_ATTRIBUTE_MODIFICATION_TYPE + "=\"");
        parameterListString = StringUtils.replaceInString(parameterListString, XML_ATTRIBUTE_VALUE.substring(0,  1) + "=\"", XML_ATTRIBUTE_VALUE + "=\"");
        parameterListString = StringUtils.replaceInString(parameterListString, XML_ATTRIBUTE_NAME.substring(0, 1) + "=\"", XML_ATTRIBUTE_NAME + "=\"");
        parameterListString = StringUtils.replaceInString(parameterListString, "<" + XML_TAG_PARAMETER.substring(0, 1) + "/>", "<" + XML_TAG_PARAMETER + "/>");
        parameterListString = StringUtils.replaceInString(parameterListString, "<" + XML_TAG_PARAMETER.substring(0, 1) + " ", "<" + XML_TAG_PARAMETER + " ");
        parameterListString =
            "<"
                + XML_TAG_PARAMETER_LIST
                + ">"
                + parameterListString
                + "</"
                + XML_TAG_PARAMETER_LIST
                + ">";

        IParameterList parameterList = createFromXmlString(parameterListString);
        return parameterList;
    }

    /**
     * Create a compressed string from the parameter list.
     *
     * @param parameterList
     *        The parameter list to convert. It may be null.
     *
     * @return
     *        The compressed string representing the parameter list.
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
            bytes = parameterListString.getBytes(XML_ENCODING);
        }
        catch(UnsupportedEncodingException uee) {
            throw new BIBaseRuntimeException(uee);
        }
        if (bytes == null) {
            return null;
        }
        // The compact XML is UTF-8 encoded, compressed and Base64 encoded, and the leading "A"
        // names the method. An empty list becomes the empty compact string and still yields a
        // result of at least "A"; only a null list yields null.
        byte[] compressed = StringUtils.compress(bytes);
        if (compressed == null) {
            return null;
        }
        String base64 = StringUtils.encodeBase64(compressed);
        if (base64 == null) {
            return null;
        }

        // Compression method
        String resultString = StringUtils.concatenate(COMPRESSION_METHOD_A, base64);

        return resultString;
    }

    /**
     * Create a parameter list from a compressed string.
     *
     * @param string
     *        The compressed string containing the parameters. It may be null.
     *
     * @return
     *        The parameter list.
     */
    private static IParameterList createFromCompressedString(String string) {

        if (string == null) {
            return null;
        }

        // Only method "A" is known. Any other leading text throws instead of returning null.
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
                parameterListString = new String(decompressed, XML_ENCODING);
            }
            catch(UnsupportedEncodingException uee) {
                throw new BIBaseRuntimeException(uee);
            }
            if (parameterListString == null) {
                return null;
            }

            IParameterList result = createFromCompactXmlString(parameterListString);

            return result;

        }
        else
            throw new BIBaseRuntimeException("Unknown compression method.");
    }

    /**
     * Create a compressed query string from a query string.
     * A string containing <code>?</code> is returned unchanged.
     *
     * @param queryString
     *        The query string to convert. It may be null.
     *
     * @return
     *        The compressed string representing the query string.
     */
    public static final String convertToCompressedQueryString(String queryString) {

        if (queryString == null) {
            return null;
        }
        // A string containing '?' is returned as is, without being parsed.
        if (queryString.indexOf(QUERY_STRING_SEPARATOR) != -1) {
            return queryString;
        }

        IParameterList parameterList = createFromQueryString(queryString, null);

        if (parameterList == null) {
            return null;
        }

        String compressedQueryString = convertToCompressedQueryString(parameterList);
        
        return compressedQueryString;
    }

    /**
     * Create a compressed query string from the query parameters.
     *
     * @param parameterList
     *        The parameters to convert. It may be null.
     *
     * @return
     *        The compressed string representing all parameters.
     */
    public static final String convertToCompressedQueryString(IParameterList parameterList) {

        if (parameterList == null) {
            return null;
        }

        String compressedString = convertToCompressedString(parameterList);
        if (compressedString == null) {
            return null;
        }

        // The result is a single BI_C pair. createFromQueryString reads it back, and create()
        // expands it into the original parameters.
        IParameterList compressedList = ParameterFactory.createParameterList();
        compressedList.set(PARAMETER_BI_COMPRESSED, compressedString);
        // The compressed text passes through the same value URL-encoding as any other value. This
        // matters because Base64 text can contain '+', '/' and '='.
        String result = ParameterConverter.convertToQueryString(compressedList, true);

        return result;
    }

    /**
     * Create a parameter list from an element.
     *
     * @param rootElement
     *        The document element to be converted. It may not be null.
     *
     * @param parameterTagName
     *        The tag name of the element representing the parameter. The parameter list
     *        consists of all children with this tag name. It may not be null.
     *
     * @return
     *        The parameter list.
     */
    public static IParameterList createFromElement(Element rootElement, String parameterTagName) {

        IParameterList parameterList = ParameterFactory.createParameterList();

        createFromElementRecursive(rootElement, parameterTagName, parameterList);

        return parameterList;
    }

    /**
     * Create a parameter list from an element.
     *
     * @param rootElement
     *        The document element to be converted. It may not be null.
     *
     * @param parameterTagName
     *        The tag name of the element representing the parameter. The parameter list
     *        consists of all children with this tag name. This tag name may not
     *        be null.
     *
     * @param parameterList
     *        The parameter list filled with the parameters represented by the element
     *        children and related children.
     *
     */
    private static void createFromElementRecursive(
            Element rootElement,
            String parameterTagName,
            IParameterList parameterList) {

        NodeList children = rootElement.getChildNodes();
        int childrenLength = children.getLength();
        for ( int childrenIndex = 0; childrenIndex < childrenLength; childrenIndex++) {
            Node childNode = children.item(childrenIndex);
            // Only direct element children with the given tag are read. Text, comments and
            // elements with other tags are skipped, together with everything inside them.
            if (! (childNode instanceof Element)) {
                continue;
            }
            Element childElement = (Element)childNode;

            String tagName = childElement.getTagName();
            if (tagName == null || EMPTY_STRING.equals(tagName)) {
                continue;
            }
            if (parameterTagName.equals(tagName)) {

                Element parameterElement = childElement;
                // DOM getAttribute returns an empty string for a missing attribute. So an absent
                // name or value becomes "" rather than null.
                String name = parameterElement.getAttribute(XML_ATTRIBUTE_NAME);
                name = name.toUpperCase(Locale.ENGLISH);
                String value = parameterElement.getAttribute(XML_ATTRIBUTE_VALUE);
                IParameter parameter = null;
                
                String modificationTypeString = parameterElement.getAttribute(XML_ATTRIBUTE_MODIFICATION_TYPE);

                if (modificationTypeString != null && !EMPTY_STRING.equals(modificationTypeString)) {
                    ModificationType modificationType = ModificationType.convert(modificationTypeString);
                    parameter = ParameterFactory.createParameter(name, value, modificationType);
                }
                else {
                    parameter = ParameterFactory.createParameter(name, value);
                }

                // create the parameter list of children
                createFromElementRecursive(parameterElement, parameterTagName, parameter.getChildList());

                int index = 0;
                String indexString = parameterElement.getAttribute(XML_ATTRIBUTE_INDEX);

                if (indexString != null && !EMPTY_STRING.equals(indexString)) {
                    index = Parameter.stringToInt(indexString);
                }

                // A second element with the same name and index is rejected rather than replacing
                // the first. The children are built before this check.
                if (parameterList.exists(name, index)) {
                    throw new BIBaseRuntimeException(ParameterConverter.class, "ParameterConverter_0008");
                }
                parameterList.set(parameter, index);
            }
        }
    }

    /**
     * Creates a JS array of array from a parameter list and writes it into the given
     * output writer.
     *
     * @param out the output writer
     * @param plist the input parameter list
     * @throws IOException
     */
    public static void writeParameterListAsJsArrayOfArray(Writer out, IParameterList plist)
            throws IOException {

        ParameterConverter.writeParameterListAsJsArrayOfArray(out, plist, false);
    }

    /**
     * Creates a JS array of array from a parameter list and writes it into the given
     * output writer.
     *
     * @param out the output writer
     * @param plist the input parameter list
     * @param doXmlEscaping do xml escaping of parameter values if set to true, do not do it if set to false.
     * @throws IOException
     */
    public static void writeParameterListAsJsArrayOfArray(Writer out, IParameterList plist,
            boolean doXmlEscaping)
            throws IOException {

        out.write("["); // start parameter list array //$NON-NLS-1$

        boolean first = true;
        // A null list is written as "[]".
        if (plist!=null) {
            StringEnumeration nameEnum = plist.getNameEnumeration();
            while (nameEnum.hasMoreElements()) {
                // Commas separate every parameter across all names and indices, giving one flat
                // array per level.
                if (!first)
                    out.write(","); //$NON-NLS-1$
                first = false;
                String name = (String)nameEnum.nextElement();

                int[] indices = plist.getIndices(name);
                boolean first2 = true;

                for(int index : indices) {
                    if (!first2)
                        out.write(","); //$NON-NLS-1$
                    first2 = false;

                    IParameter param = plist.getParameter(name, index);
                    writeParameterAsArrayOfArray(out, index, param, doXmlEscaping);
                }
            }
        }
        out.write("]"); // end array //$NON-NLS-1$
    }

    /**
     * Write a single parameter as JS array ['name', value, index, [children]].
     * @param out the output writer
     * @param index the index of the parameter
     * @param param the parameter
     * @param doXmlEscaping do xml escaping of the name and value if set to true
     * @throws IOException
     */
    public static void writeParameterAsArrayOfArray(Writer out, int index, IParameter param, boolean doXmlEscaping)
            throws IOException {

        // The cast requires the implementation class Parameter. A path value is marked by '*'
        // inside the quotes after the name. For example, a path parameter A with value x at index
        // 1 and no children gives ['A*','x',1].
        boolean isPathValue = ( (Parameter)param ).isPathValue();
        out.write("['"); // begin array for one parameter //$NON-NLS-1$
        String s1;

        s1 = param.getName();
        // the name is placed in a JavaScript string literal like the value
        s1 = StringUtils.escapeJavascriptText(s1);
        // XML escaping is applied on top of the JavaScript escaping. Unescaping the markup then
        // gives back the JavaScript literal.
        if (doXmlEscaping)
            s1 = StringUtils.escapeXml(s1);
        out.write(s1);
        if (isPathValue)
            out.write( "*" ); //$NON-NLS-1$

        out.write( "',"); //$NON-NLS-1$
        if (param.hasValue()) {
            String val =  param.getValue();

            // escape for use in a JavaScript string literal
            val = StringUtils.escapeJavascriptText(val);

            if (doXmlEscaping)
                val = StringUtils.escapeXml(val);

            // The check runs on the escaped value. A match writes the bare identifier event
            // instead of a quoted string.
            if ("__BIDOMEVENT__".equals(val)) //$NON-NLS-1$
                out.write("event"); // pass DOM event object //$NON-NLS-1$
            else {
                out.write("'"); //$NON-NLS-1$
                out.write(val);
                out.write("'"); //$NON-NLS-1$
            }
        }
        else
            out.write("null"); //$NON-NLS-1$

        out.write( ","); //$NON-NLS-1$
        s1 = ( new Integer(index) ).toString();
        out.write(s1);

        // The children array is written only when children exist, so a leaf gives three elements
        // and a parent gives four.
        if (param.hasChildren()) {
            out.write( ","); //$NON-NLS-1$
            writeParameterListAsJsArrayOfArray(out, param.getChildList(), doXmlEscaping); // go down recursively
        }
        out.write( "]"); // end array for one parameter //$NON-NLS-1$
    }

    /**
     * Convert a parameter list to a string in JavaScript array notation.
     * @param plist the parameter list to convert. It may be null.
     * @return the JavaScript array string
     */
    public static String convertToJSonString(IParameterList plist) {
        StringWriter sw = new StringWriter(255);
        // A PrintWriter built on a Writer passes text straight through and reports errors through
        // checkError instead of exceptions. So sw holds the whole text without a flush, and the
        // catch only satisfies the declared IOException. Strings are single-quoted, so the output
        // is JavaScript rather than strict JSON.
        PrintWriter pw = new PrintWriter(sw);
        try {
            ParameterConverter.writeParameterListAsJsArrayOfArray(pw, plist, false);
        }
        catch (IOException e) {
            throw new BIBaseRuntimeException(e);
        }
        String s = sw.toString();
        return s;
    }

}
