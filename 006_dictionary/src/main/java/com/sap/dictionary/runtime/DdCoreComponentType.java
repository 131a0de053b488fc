/*
 * Defines an abstract composite data type whose values are container objects of one fixed class,
 * with one slot per component and row 0 always holding the content. constructorPart builds
 * parallel arrays of component types, names, '#' names and visibility flags from a typeInfo table,
 * while modification is allowed only for the length of that call. Parsing first splits a whole
 * text into per-component entries of a text map with TextMapWriter (fillTextMap), then
 * parseComposed and parseComponent turn each entry into a value, recursing into nested core
 * component types with dotted prefixes, and finally build the container. Formatting walks the same
 * component names, where a dotted path selects a nested component; locale-independent text uses
 * valueOf/toString, '#' keys and backslash escapes. Text services, value services, the set of
 * possible content values and the length are resolved lazily and cached behind synchronized
 * methods.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.DdCctUtil;
import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.tc.logging.Location;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.impl.IFormattingType;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class DdCoreComponentType 
extends DdDataType
implements ICoreComponentType, ICoreComponentTypeModifiable, IFormattingType, IScalarType, DdConstants, Serializable {

    /**
     * Picks the base locale from the content type: its own locale when it has no text locale,
     * otherwise the session locale. The container name is kept for the wrong-container-class parse
     * error.
     */
    public DdCoreComponentType(String ddicname, ISimpleType contenttype, String containerName) {
        super(ddicname, (contenttype.getTextLocale() == null ? contenttype.getLocale(): IDataType.SESSION_LOCALE));
        this.containerName = containerName;
    }
    
    /**
     * Each typeInfo row describes one component, with row 0 as the content: [0] the IScalarType
     * (may be null after row 0), [1] an accepted attribute Class or Class[], [2] the component
     * name, [3] the name used in error messages, [4] a Boolean visibility flag. Modification is
     * switched off again at the end, so later calls to setTextServices, setSVServices or
     * resetSVServices throw UnsupportedOperationException.
     */
    void constructorPart(String ddicname, String cctsType,
                         Class containerClass,
                         Object[][]    typeInfo,
                         ITextServices textservices,
                         ISimpleValueServices svservices) throws DdException {
        setModifyAllowed(true);

        this.cctsType = cctsType;
        this.containerClass = containerClass;
        // Locale.ENGLISH keeps the upper-casing independent of the default locale; a cctsType of
        // "amount" looks up CCT_AMOUNT, and a name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        builtInTypeEnum = BuiltInTypeEnum.valueOf("CCT_" + cctsType.toUpperCase(Locale.ENGLISH));

        IScalarType thisScalar = null;
        Class   thisClz    = null;
        String  thisName   = null;
        String  thisNameS  = null;   
        int i = 0;

        cntCmp          = typeInfo.length;
        this.componentTypes = new IScalarType[cntCmp];
        components      = new IComponent[cntCmp];
        componentNames  = new String[cntCmp];
        componentNames_ = new String[cntCmp];
        isVisible = new boolean[cntCmp];


        //  --- get CONTENT component
        thisScalar = (IScalarType)typeInfo[0][0];
        // For the content row, column 1 is used as a single Class.
        thisClz    = (Class)      typeInfo[0][1];
        thisName   = (String)     typeInfo[0][2];
        thisNameS  = (String)     typeInfo[0][3];

        // The content type passes when its attribute class is the one in column 1; otherwise it
        // must be identical to one of the alternatives stored by setAllowedContentTypes, so that
        // call has to come first for alternatives to count.
        boolean errFound = true;
        if (thisScalar == null || thisScalar.getAttributeClass() != thisClz) {
            //  --- check allowed content types ---
            if (allowedContentTypes.length > 0)
                for (int ict = 0; ict < allowedContentTypes.length; ict++)
                    if (thisScalar.getAttributeClass() == allowedContentTypes[ict])
                        errFound = false;
            if (errFound)
                throw new DdException(SIMPLE_TYPE_EXPECTED_WITH_CONTENT_TYPE, new Object[]{thisNameS, cctsType});
        }

        componentTypes[0]   = thisScalar;
        components[0]       = new DdComponent(thisName, thisScalar, this);
        componentNames[0]   = thisName;
        // The '#'-prefixed names are the top-level keys for locale-independent text in
        // parseComponent, e.g. "#content".
        componentNames_[0]  = "#" + thisName;

        isVisible[0] = ((Boolean)typeInfo[0][4]).booleanValue();
        

        //  --- handle other components ---
        for (i = 1; i < cntCmp; i++) {
           // Rows after the content are supplementary components; a null type yields a null
           // IComponent, which parsing, formatting and visibility checks then treat as absent.
           thisScalar = (IScalarType)typeInfo[i][0];
           thisName   = (String)     typeInfo[i][2];
           thisNameS  = (String)     typeInfo[i][3];

           // The exception key depends on whether the rejected type is a simple type or a nested
           // core component type.
           if (thisScalar != null && attributeClassIsAccepted(thisScalar, typeInfo[i][1]) == false) {
               if (thisScalar instanceof ISimpleType)
                   throw new DdException(SIMPLE_TYPE_EXPECTED_WITH_SUPPL_TYPE, new Object[]{thisNameS, thisName, cctsType});
               else // scalar
                   throw new DdException(CCTS_TYPE_EXPECTED_WITH_SUPPL_TYPE_SET_NAME, new Object[]{thisNameS, thisName, cctsType});
           }

           componentTypes[i]   = thisScalar;

           if (thisScalar != null) {
               components[i]      = new DdComponent(thisName, thisScalar, this);
               componentTypes[i]  = thisScalar;
           } else
               components[i] = null;

           componentNames[i]  = thisName;
           componentNames_[i] = "#" + thisName;

           isVisible[i] = ((Boolean)typeInfo[i][4]).booleanValue();
        }

        // Null services are not stored, so the getters fall back to their lazy default of null.
        if (textservices != null)
            setTextServices(textservices);
        if (svservices != null)
            setSVServices(svservices);

        setModifyAllowed(false);
    }
    
    
    /**
     * Classes are compared by identity, so a subclass of an allowed class is rejected, and an
     * empty Class[] accepts nothing.
     */
    private static boolean attributeClassIsAccepted(IScalarType scalar, Object allowedAttributeClasses) {
        Class attributeClass = scalar.getAttributeClass();
        if (allowedAttributeClasses instanceof Class[]) {
            Class[] allowedClasses = (Class[])allowedAttributeClasses;
            for (int i=0; i<allowedClasses.length; i++) {
                if (attributeClass == allowedClasses[i])
                    return true;
            }
            return false;
        } else {
            return (attributeClass == (Class) allowedAttributeClasses);
        }
    }
    
    /**
     * Entries are compared with == against attribute classes in constructorPart.
     */
    void setAllowedContentTypes(Object[] cttypes) { allowedContentTypes = cttypes; }

    /**
     * Relies on row 0 being a simple type.
     */
    ISimpleType getContentType() { return (ISimpleType)componentTypes[0]; }

    /**
     * Definitions are looked up by the runtime class, so each subclass has its own set.
     */
    public IFormattingOptionDefinition[] getFormattingOptionDefinitions() {
        return DdFormattingOptionDefinition.getFormattingOptionDefinitions(this.getClass());
    }
    public IFormattingOptionDefinition getFormattingOptionDefinition(String name) {
        return DdFormattingOptionDefinition.getFormattingOptionDefinition(name,this.getClass());
    }


    // works on a copy of the text map
    public Object parseComposed(Object oldValue, Map textMap) throws ParseException {
        // Parsing removes entries from the map as it consumes them, so this copy keeps the
        // caller's map unchanged; parsing then runs at top level with no options.
        if (textMap != null) {
            Map<String, String> oldMap = textMap;
            textMap = new HashMap<String, String>();
            textMap.putAll(oldMap);
        }
        return parseComposed(oldValue, textMap, null, "");
    }

    // works on copies of the text map and the options
    public Object parseComposed(Object oldValue, Map<String, String> textMap,
            Map<String, Map<IFormattingOptionDefinition, Object>> options) throws ParseException {
        // The log arguments are built only when info tracing is on, and tracing is skipped for one
        // type name.
        if(loc.beInfo() &&  ! this.getName().equals("com.sap.dictionary.ccts.JdkTimeZoneCode")) {
            loc.infoT("parse->Ccts Start  {0} | options={1} | old={2} | {3} | {4} | {5}",new Object[]{textMap, options, oldValue, this.getName(), DtHelper.retrieveBuiltInType(this),DdRelease.instance });
        }
        
        if (textMap != null) {
            Map<String, String> oldMap = textMap;
            textMap = new HashMap<String, String>();
            textMap.putAll(oldMap);
        }
        
        // Only the outer map is copied: entries added or removed at the outer level stay local,
        // while the inner option maps are still the caller's objects.
        if(options != null) {
            Map<String, Map<IFormattingOptionDefinition, Object>> oldMap = options;
            options = new HashMap<String, Map<IFormattingOptionDefinition, Object>>();
            options.putAll(oldMap);
        }

		Object result = parseComposed(oldValue, textMap, options, "");
        
        if(loc.beInfo() && ! this.getName().equals("com.sap.dictionary.ccts.JdkTimeZoneCode")) {
            loc.infoT("parse->Ccts Result {0} | {1} | {2}",new Object[]{result, this.getName(), DtHelper.retrieveBuiltInType(this) });
        }
        return result;
    }

    /**
     * A whole-value text stored under the prefix itself (locale-dependent) or under '#' plus the
     * prefix (locale-independent) is first split into per-component keys by fillTextMap,
     * overwriting entries already there. Every component is then parsed by parseComponent, falling
     * back to the old container's value where the map has no entry. A null map returns the old
     * container unchanged.
     */
    Object parseComposed(Object oldValue, Map<String, String> textMap,
            Map<String, Map<IFormattingOptionDefinition, Object>> options, String prefix) throws ParseException {
        if (oldValue != null && oldValue.getClass() != containerClass)
            throw new DdParseException(ExType.PARSE_ERROR, WRONG_CONTAINER_CLASS, new Object[] {containerName});

        ICctContainer oldContainer = (ICctContainer)oldValue;

        if (textMap == null) return oldContainer;

        boolean localeIndependent = false;
        String text = textMap.remove(prefix);
        if (text == null) 
        {
            if(options != null) {
        	// With no locale-dependent whole text, the options for this prefix are dropped, so
        	// nested components parsed below find none under it.
        	options.remove(prefix);
            }
            text = textMap.remove("#" + prefix);
            if (text != null) localeIndependent = true;
        }

        if (text != null) fillTextMap(textMap, text, localeIndependent, options, prefix);


        // Adjustment by the value set applies to locale-dependent input only: it is skipped for a
        // locale-independent whole text and whenever an explicit '#' content key for this level
        // exists, as valueOf produces.
        boolean adjustByValueSet = true;
        if (localeIndependent || ("".equals(prefix) && textMap.containsKey("#content")) || textMap.containsKey("#" + prefix + "." + DdCoreComponentType.CONTENT))
            adjustByValueSet = false;


        boolean nullReturn = true;
        Object[] newValue = new Object[cntCmp];
        for (int i=0; i<cntCmp; i++) {
            newValue[i] = parseComponent(oldContainer, textMap, componentNames[i], componentNames_[i], componentTypes[i], options, prefix);
            if (newValue[i] != null)
                nullReturn = false;
        }

        // With every component null and no old container, the result is null rather than an empty
        // container; with an old container, a container of nulls is built.
        if (nullReturn && oldValue == null)
            return null;

        Object container = getContainerValue(newValue);
        if (adjustByValueSet)
            return parseResultAdjustment(container);
        else
            return container;
    }

    /**
     * Acts only on string content with a value set. A container that the value services already
     * validate is kept; otherwise its content is compared case-insensitively with the content of
     * each key of the value map, and exactly one match returns that key. A parsed "eur" with one
     * key whose content is "EUR" yields that key; no match or several matches keep the parsed
     * container.
     */
    Object parseResultAdjustment(Object container) {
        if (container == null) return container;

        if (getContentType().getBuiltInTypeEnum() != BuiltInTypeEnum.STRING) 
            return container;

        if (hasValueSet() == false) return container;

        ISimpleValueServices svServices = getSVServices();

        //  --- direct return if the value is already valid ---
        if (svServices.validate(container))
            return container;


        String resContent = (String)((ICctContainer)container).getComponentValue(CONTENT);

        if (resContent == null) return container;

        Object keyValue;
        // Keys of the value map are cast to ICctContainer, so the value services must key their
        // map by containers of this type.
        Set keys = svServices.getValues().keySet();
        String keyContent = null;
        List<String> keyContentList = new ArrayList<String>(); // collect matching content strings
        List<Object> keyList        = new ArrayList<Object>(); // collect matching keys
        for (Iterator it = keys.iterator(); it.hasNext(); ) {
            keyValue   = it.next();
            keyContent = (String)((ICctContainer)keyValue).getComponentValue(CONTENT);
            if (resContent.equalsIgnoreCase(keyContent)) {
                keyContentList.add(keyContent);
                keyList.add(keyValue);
            }
        }

        if (keyContentList.size() == 1)
            return keyList.get(0);
        else
            return container;
    }
  

    // overload without options
    Object parseComponent(ICctContainer oldValue, Map<String, String> textMap, String componentName, String componentNameLocIndep, IScalarType dataType) throws ParseException {
        // Forwards at top level without options.
        return parseComponent(oldValue, textMap, componentName, componentNameLocIndep, dataType, null, "");
    }


    /**
     * A null type or a missing text keeps the old container's value (or null), so a map naming
     * only some components updates just those. Simple components are looked up by plain key first,
     * then by '#' key; nested core component types recurse with the dotted prefix.
     */
    Object parseComponent(ICctContainer oldValue, Map<String, String> textMap, String componentName, String componentNameLocIndep, IScalarType dataType,
            Map<String, Map<IFormattingOptionDefinition, Object>> options, String prefix) throws ParseException {
        boolean isFirstLevel = "".equals(prefix);
        boolean localeIndependent = false;

        if (dataType == null) {
            if(oldValue != null) {
            	return oldValue.getComponentValue(componentName);
        	} else {
           		return null;
        	}
        }

        if (dataType instanceof ISimpleType) {
            // get desc from map
            String text = textMap.remove(isFirstLevel ? componentName : prefix + "." + componentName);
            // no desc, get locale independent desc
            if (text == null) {
                // At top level the locale-independent key is the precomputed '#' name; nested
                // levels put '#' before the whole dotted path, e.g. "#amount.currency".
                text = textMap.remove(isFirstLevel ? componentNameLocIndep : "#" + prefix + "." + componentName);
                if (text != null) localeIndependent = true;
            }

            if (text != null) {
                // locale independent strings keep their surrounding white space
                if (dataType.getBuiltInTypeEnum() != BuiltInTypeEnum.STRING || localeIndependent == false)
                    text = text.trim();
                
                // Locale-independent text goes through valueOf, locale-dependent text through
                // parse, each via an overridable hook.
                return (localeIndependent 
                        ? valueOfViaSimpleType(text, dataType)
                        : parseViaSimpleType(text, componentName, dataType, options, prefix));
            } else {
            	if(oldValue != null) {
                    return oldValue.getComponentValue(componentName);
                } else {
                	return null;
                }
            }
         } else { // core component type => recursion
            // The child prefix is the dotted path: "amount" at top level, "price.amount" under
            // "price".
            String newPrefix = isFirstLevel ? componentName : prefix + "." + componentName;
            
            // Options of this level pass through the check hook and then the conversion hook; a
            // non-null result is stored under the child prefix, where the nested parseComposed
            // finds it. With the defaults here the check does nothing and the conversion returns
            // null.
            if(options != null) {
            	Map<IFormattingOptionDefinition, Object> thisTypeOptions = options.get(prefix);
            	checkOptionsForParseComponent(thisTypeOptions, componentName);
            	Map<IFormattingOptionDefinition, Object> componentTypeOptions = convertToComponentTypeOptions(thisTypeOptions, componentName);
            	if(componentTypeOptions != null) {
            		options.put(newPrefix, componentTypeOptions);
            	}
            }
            
            
            return ((DdCoreComponentType)dataType).parseComposed(
            			oldValue != null ? oldValue.getComponentValue(componentName) : null, 
            			textMap, options , newPrefix);
        }
    }

    /**
     * Both short overloads forward with top-level prefix.
     */
    Map fillTextMap(Map<String, String> map, String text, boolean localeIndependent) {
        return fillTextMap(map, text, localeIndependent, null, "");
    }

    Map fillTextMap(Map<String, String> map, String text, boolean localeIndependent, Map<String, Map<IFormattingOptionDefinition, Object>> options) {
        return fillTextMap(map, text, localeIndependent, options, "");
    }

    /**
     * The text is trimmed and split into words that are stored under this type's component keys in
     * component order; close then gives any leftover text, from the start of the last word read,
     * to the last key written. Returns the map it was given.
     */
    Map fillTextMap(Map<String, String> map, String text, boolean localeIndependent, Map<String, Map<IFormattingOptionDefinition, Object>> options, String prefix) {

        TextMapWriter textMapWriter = new TextMapWriter(map, text.trim());
        fillTextMap(map, textMapWriter, localeIndependent, options, prefix);
        textMapWriter.close();
        return map;
    }


    /**
     * Only components visible in the requested mode take words. Nested core component types
     * recurse with the same writer and their dotted name as prefix, so their words are taken in
     * place; locale-independent keys get a leading '#' and are read with backslash escapes.
     */
    private void fillTextMap(Map<String, String> map, TextMapWriter textMapWriter, boolean localeIndependent, Map<String, Map<IFormattingOptionDefinition, Object>> options, String prefix) {
        String componentName = null;
        char ch = ' ';
        boolean isFirstLevel = "".equals(prefix);


        // walk through components
        for (int i=0; i<cntCmp; i++) {
            // component is visible?
            if (!componentIsVisible(components[i], localeIndependent, isFirstLevel, options == null ? null : options.get(prefix)))
                continue;

            // handle component
            componentName = isFirstLevel ? componentNames[i] : prefix + "." + componentNames[i];

            // remove possibly existing description for this component
            map.remove(componentName);
            // Stale options for the component key are removed together with its old text.
            if (options != null) {
                options.remove(componentName);
            }

            if (componentTypes[i] instanceof DdCoreComponentType) {
                ((DdCoreComponentType) componentTypes[i]).fillTextMap(map, textMapWriter, localeIndependent, options, componentName);
            } else {
                componentName = (localeIndependent ? "#" : "") + componentName;
 

                if (localeIndependent) {
                    textMapWriter.putWithEscape(componentName);
                } else if (componentTypes[i] instanceof DdTypeTime) {
                    textMapWriter.put(componentName);
                    String remain = textMapWriter.displayRemain();
                    if (containsTimeSuffix(remain))
                        textMapWriter.add(componentName, 1); // add next ' PM'...
                } else {
                    textMapWriter.put(componentName);
                }
            }
        }
    }

    /**
     * A component counts only if it exists and has a type; locale-independent mode shows all of
     * these, locale-dependent mode only the one named content, compared case-insensitively. The
     * level and options arguments are not consulted in this implementation.
     */
    public boolean componentIsVisible(IComponent component, boolean localeIndependent, boolean isFirstLevelComponent, Map<IFormattingOptionDefinition, Object> options) {
        if (component == null )
            return false;

        if ((component.getType()) == null)
            return false;

        if (localeIndependent == true)
            return true;

        // only content is visible
        if (component.getComponentName().equalsIgnoreCase(CONTENT))
            return true;

        return false;
    }
    
    /**
     * Hook with a default of false.
     */
    boolean componentIsVirtual(String componentName) {
        return false;
    }

    /**
     * Hook with a default of false; a true result makes toString(Object) route that component's
     * text through StringUtil.replaceBackslash.
     */
    boolean componentContainsText(String componentName) {
        return false;
    }


    /**
     * Produces the locale-independent text: every typed component formatted with toString
     * semantics, joined by single spaces and trimmed, in the order fillTextMap reads them back.
     * Nested core component types flatten into their own words via formatComponent with an empty
     * path. resolveLength serves only as initial capacity.
     */
    public String toString(Object data) {
        StringBuilder sb = new StringBuilder(resolveLength());
        for (int i=0; i<cntCmp; i++) {
            // only visible fields are in toString
            if (!componentIsVisible(components[i], true, true, null ))
                continue;

            if (componentTypes[i] instanceof ISimpleType && componentContainsText(componentNames[i])) {
                StringUtil.replaceBackslash(formatComponent(data, componentNames[i], true), sb);
                sb.append(' ');
            } else
                sb.append(formatComponent(data, componentNames[i], true)).append(' ');
        }
        return StringUtil.trim(sb);
    }


    /**
     * An empty path means the whole value and marks the call as top level; the options overload
     * below does the same.
     */
    public String formatComponent(Object value, String componentName, boolean localeIndependent) {
        if(loc.beInfo() &&  ! this.getName().equals("com.sap.dictionary.ccts.JdkTimeZoneCode")) {
            loc.infoT("format->Ccts Start  {0} | options={1} | path={2} | {3} | {4}",new Object[]{value, null, componentName, this.getName(), DtHelper.retrieveBuiltInType(this)});
        }
        String result = formatComponent(value, componentName,"".equals(componentName), null, localeIndependent);
        if(loc.beInfo() &&  ! this.getName().equals("com.sap.dictionary.ccts.JdkTimeZoneCode")) {
            loc.infoT("format->Ccts Result {0} | {1} | {2}",new Object[]{result, this.getName(), DtHelper.retrieveBuiltInType(this) });
        }
        return result;
    }

    public String formatComponent(Object value, String componentName, Map<IFormattingOptionDefinition, Object> options, boolean localeIndependent) { 
        if(loc.beInfo() && ! this.getName().equals("com.sap.dictionary.ccts.JdkTimeZoneCode")) {
            loc.infoT("format->Ccts Start  {0} | options={1} | path={2} | {3} | {4}",new Object[]{value, options, componentName, this.getName(), DtHelper.retrieveBuiltInType(this)});
        }
        String result = formatComponent(value, componentName, "".equals(componentName), options, localeIndependent);
        if(loc.beInfo() && ! this.getName().equals("com.sap.dictionary.ccts.JdkTimeZoneCode")) {
            loc.infoT("format->Ccts Result {0} | {1} | {2}",new Object[]{result, this.getName(), DtHelper.retrieveBuiltInType(this) });
        }
        return result;
    }
    

    /**
     * Null value, a value of another class, or a null path give ""; an empty path formats the
     * whole value; a path matching no component gives null. A nested core component type receives
     * the rest of the path, and a component with a null type raises DdRuntimeException.
     */
    String formatComponent(Object value, String componentName, boolean isFirstLevelComponent, Map<IFormattingOptionDefinition, Object> options , boolean localeIndependent) {
        if (value == null) 
            return "";

        if (value.getClass() != containerClass)
            return "";

        ICctContainer container = (ICctContainer)value;

        if (componentName == null)
            return ""; 

        componentName = componentName.trim();
        if ("".equals(componentName)) {
            return localeIndependent ? this.toString(value) : format(value, isFirstLevelComponent, options);
        }

        // search for component
        for (int i=0; i<cntCmp; i++) {
            String compname     = componentNames[i];
            int    compnameLength = compname.length();
            // The name must match case-sensitively and be followed by the end or '.', so "content"
            // does not match a component named "contentCode", and "amount.currency" selects
            // "amount" with the rest "currency".
            if (componentName.startsWith(componentNames[i]) && (componentName.length() == compnameLength || componentName.charAt(compnameLength) == '.')) {
                Object subValue = container.getComponentValue(componentNames[i]);
                String subComponentName = componentName.substring(componentNames[i].length());
                if (subComponentName.startsWith("."))
                    subComponentName = subComponentName.substring(1);

                IScalarType componentType = componentTypes[i];

                if (componentType == null)
                    throw new DdRuntimeException(ExType.TYPE_NOT_FOUND, DDIC_TYPE_DOES_NOT_EXIST, new Object[]{compname});

                if (componentType instanceof DdCoreComponentType)
                    return ((DdCoreComponentType)componentType).formatComponent(subValue, subComponentName, false, options,  localeIndependent);

                if (componentType instanceof ISimpleType) {
                      return (localeIndependent 
                              ? toStringViaSimpleType(subValue,  componentType)
                              : formatViaSimpleType(subValue, compname, componentType, options));
                }
                
                // A type that is neither simple nor core component formats to "".
                return "";
            }
        }
        return null;
    }

    /**
     * Locale-dependent formatting of the whole value.
     */
    public String format(Object value) {
        return formatComponent(value, "", null, false);
    }
    
    public String format(Object value, Map<IFormattingOptionDefinition, Object> options) {
        return formatComponent(value, "", options, false);
    }

    /**
     * Joins the locale-dependent text of the visible components with spaces; nested core component
     * types get options through convertToComponentTypeOptions, simple ones the options as given.
     */
    String format(Object value, boolean isFirstLevelObject, Map<IFormattingOptionDefinition, Object> options) {
        StringBuilder sb = new StringBuilder(resolveLength());
        for (int i=0; i<cntCmp; i++) {
            if ( ! componentIsVisible(components[i], false, isFirstLevelObject, options))
                continue;
            if (componentTypes[i] instanceof ISimpleType)
                sb.append(formatComponent(value, componentNames[i], false, options, false)).append(' ');
            else {
                sb.append(formatComponent(value, componentNames[i], false, convertToComponentTypeOptions(options, componentNames[i]) ,false)).append(' ');
            }
        }
    
        return sb.toString().trim();
    }

    /**
     * Hook that may reject options before a nested component is parsed; does nothing here.
     */
    void checkOptionsForParseComponent(Map<IFormattingOptionDefinition, Object> thisTypeOptions, String componentName) throws ParseException {}
    
    /**
     * Hook mapping this type's options to a nested component; null means the nested parse gets no
     * options entry.
     */
    Map<IFormattingOptionDefinition, Object> convertToComponentTypeOptions(Map<IFormattingOptionDefinition, Object> thisTypeOptions,
			String componentName) {
		return null;
	}

	Object parseViaSimpleType(String componentText, String componentName,  IScalarType dataType, Map<String, Map<IFormattingOptionDefinition, Object>> options, String optionsPrefix) throws ParseException {
        return formatParseViaSimpleType(false, componentText, componentName,  dataType, options, optionsPrefix);
    }
    /**
     * A ParseException from the shared hook becomes a null result.
     */
    String formatViaSimpleType(Object oValue,  String componentName, IScalarType dataType, Map<IFormattingOptionDefinition, Object> options) {
    	try {
        return (String)formatParseViaSimpleType(true, oValue, componentName, dataType, options, null);
    	} catch (ParseException e) {
    		return null;
    	}
   }
    /**
     * One hook for both directions: format calls dataType.format, parse casts to ISimpleType and
     * calls parse; options and prefix are not used here.
     */
    Object formatParseViaSimpleType(boolean format, Object data, String componentName,  IScalarType dataType, Map options, String optionsPrefix )throws ParseException {
    	if(format) {
    		return dataType.format(data);
    	} else {
    		return ((ISimpleType)dataType).parse((String)data);
    	}
    }
    Object valueOfViaSimpleType(String componentText,  IScalarType dataType) throws ParseException {
        return dataType.valueOf(componentText);
    }
    String toStringViaSimpleType(Object oValue, IScalarType dataType) {
        return dataType.toString(oValue);
    }
       
    /**
     * Values must be in component order, as parseComposed builds them.
     */
    Object getContainerValue(Object[] values) {
        return DdCctUtil.makeContainer(containerClass, values);
    }


    /**
     * Splitting in locale-independent mode creates '#' keys such as "#content", so parseComposed
     * parses them with no old value and makes no value-set adjustment. Null text gives null.
     */
    public Object valueOf(String text) throws ParseException {
        if (text == null) return null;
        Map<String, String> textMap = new HashMap<String, String>();
        return parseComposed(null, fillTextMap(textMap, text, true));
    }

    /**
     * Row 0 is the content.
     */
    public IComponent getContentComponent() { return components[0]; }

    /**
     * Exact names match case-insensitively and "content" always means row 0; null, empty or
     * unmatched names give null, as does a path through a component whose type is not a core
     * component type.
     */
    public IComponent getComponent(String componentName) {
        if (componentName == null || "".equalsIgnoreCase(componentName)) return null;

        if (CONTENT.equalsIgnoreCase(componentName)) return components[0];

        // search for component: first check exact match; then search recursive; perhaps misleading if CCT component names are identical
        for (int i=0; i <componentNames.length; i++) {
            if (componentName.equalsIgnoreCase(componentNames[i]))
                return components[i];
            String compname     = componentNames[i];
            int    compnameLength = compname.length();
            // The prefix test is case-sensitive, unlike the exact match above.
            if (componentName.startsWith(componentNames[i]) && (componentName.length() == compnameLength || componentName.charAt(compnameLength) == '.')) {

                // subComponentName is the part behind the componentNames found above
                String subComponentName = componentName.substring(componentNames[i].length());
                // remove the separator character
                if (subComponentName.startsWith("."))
                    subComponentName = subComponentName.substring(1);
                else
                    continue;

                IComponent thisComponent = components[i];
                if (thisComponent == null) return null;

                IDataType subType = thisComponent.getType();
                if (subType instanceof ICoreComponentType)
                    return((ICoreComponentType) subType).getComponent(subComponentName);
                else
                    return null;
            }
        }

        return null;
    }


    /**
     * Returns a copy so callers cannot change the stored names.
     */
    public String[] getComponentNames() { 
        String[] compNamesCopy;
        System.arraycopy(componentNames, 0, compNamesCopy = new String[componentNames.length], 0, componentNames.length);
        return compNamesCopy; 
    }


    /**
     * A null or empty path returns the container itself, and a null or foreign-class value returns
     * null. Exact names match case-insensitively, e.g. "CONTENT"; a dotted path such as
     * "amount.currency" recurses into the nested type with the nested value.
     */
    public Object getComponentValue(Object value, String componentName) {
        if (value == null)
            return null;
        if (value.getClass() != containerClass)
            return null;
        ICctContainer container = (ICctContainer)value;
        if (componentName == null)
            return container;
        componentName = componentName.trim();
        if ("".equals(componentName))
            return container;
        // search for component, first check exact match
        for (int i=0; i<componentNames.length; i++) {
            if (componentName.equalsIgnoreCase(componentNames[i])) {
                return container.getComponentValue(componentNames[i]);
            }
            String compname     = componentNames[i];
            int    compnameLength = compname.length();
            if (componentName.startsWith(componentNames[i]) && (componentName.length() == compnameLength || componentName.charAt(compnameLength) == '.')) {

                Object subValue = container.getComponentValue(componentNames[i]);
                String subComponentName = componentName.substring(componentNames[i].length());

                if (subComponentName.startsWith(".")) {
                    subComponentName = subComponentName.substring(1);

                    IDataType subType = componentTypes[i];

                    if (subType instanceof ICoreComponentType)
                        return ((ICoreComponentType) subType).getComponentValue(subValue, subComponentName);
                    else
                        return null;
                }
            }
        }
        return null;
    }


    // clone methods
    @Override
    public Object clone() {
        // A null locale keeps the current locale.
        return clone(null);
    }

    /**
     * A null locale keeps the current locale.
     */
    public ICoreComponentTypeModifiable cloneType() {
        return cloneType(null);
    }

    /**
     * The copy gets modification switched back on and an empty name, so it can be changed and
     * registered separately; its text services are replaced by a modifiable wrapper from
     * makeModifiableTextService.
     */
    public Object clone(Locale locale) {
        DdCoreComponentType clone = (DdCoreComponentType)super.clone();
        clone.setModifyAllowed(true);
        clone.setName("");
        if(locale != null) {
            clone.setLocale(locale);
        }
        clone.setTextServices(clone.makeModifiableTextService(this.getTextServices()));
        return clone;
    }

    /**
     * Rebuilds the component structure: each simple or core component type is cloned with the same
     * locale and wrapped in a new DdComponent whose parent is the clone. A null component stays
     * null, a component with a null type becomes a DdComponent with null type, and a type of
     * neither kind leaves the clone's slot null.
     */
    public ICoreComponentTypeModifiable cloneType(Locale locale) {
        DdCoreComponentType clone = ((DdCoreComponentType)this.clone(locale));

        clone.components     = new IComponent[cntCmp];
        clone.componentTypes = new IScalarType[cntCmp];

        ISimpleType  stclone   = null;
        ICoreComponentType cctclone = null;

        for (int i=0; i<cntCmp; i++) {
            if (components[i] == null)
                clone.components[i]     = null;
            else if (componentTypes[i] != null) {
                if      (componentTypes[i] instanceof ISimpleType) {
                    stclone = ((ISimpleType) componentTypes[i]).cloneType(locale);
                    clone.components[i]     = ((IComponent)new DdComponent(componentNames[i], stclone, clone));
                    clone.componentTypes[i] = stclone;
                }
                else if (componentTypes[i] instanceof ICoreComponentType) {
                    cctclone = ((ICoreComponentType)componentTypes[i]).cloneType(locale);
                    clone.components[i]     = ((IComponent)new DdComponent(componentNames[i], cctclone, clone));
                    clone.componentTypes[i] = cctclone;
                }
            }
            else if (componentTypes[i] == null)
                clone.components[i] = new DdComponent(componentNames[i], null, clone);
        }

        return clone;
    }


    /**
     * Without a prior setTextServices, the first call records null as the resolved value and later
     * calls return the stored field.
     */
    public synchronized ITextServices getTextServices() {
        if (textservicesAreSet) return textservices;

        // default behavior is returning null
        textservices = null;
        textservicesAreSet = true;
        return textservices;
    }
 
    /**
     * Same lazy pattern for value services; after resetSVServices the next call sets them to null.
     */
    public synchronized ISimpleValueServices getSVServices() {
        if (svservicesAreSet) return svservices;

        svservices = null;
        svservicesAreSet = true;
        return svservices;
    }

    public synchronized boolean hasSVService() {
        ISimpleValueServices ca = this.getSVServices();
        if (ca == null)
            return false;
        return true;
    }

    /**
     * True only when services exist and return a non-null value map.
     */
    public synchronized boolean hasValueSet() {
        ISimpleValueServices ca = this.getSVServices();
        if (ca == null)
            return false;
        if (ca.getValues() == null)
            return false;
        return true;
    }  

    /**
     *          Sets the textservices for the DataType object.
     * 
     *          @param  textservices textservices able to provide a text representation of the data
     */
    public synchronized void setTextServices(ITextServices textservices) {
        // Foreign implementations are wrapped in DdDataType.TextService; instances of either
        // wrapper class are stored as they are.
        if (isModifyAllowed()) {
            if ((textservices instanceof DdDataType.ModifiableTextService) || (textservices instanceof DdDataType.TextService))
                this.textservices = textservices;
            else
                this.textservices = new DdDataType.TextService(textservices);
            textservicesAreSet = true;
        }
        else
            throw new UnsupportedOperationException();
    }

    /**
     *          Sets the special value services for the SimpleType object
     *          @param  svservices  services for special simple type "value" features
     */
    public synchronized void setSVServices(ISimpleValueServices svservices) {
        if (isModifyAllowed()) {
            this.svservices = svservices;
            svservicesAreSet = true;
        }
        else
            throw new UnsupportedOperationException();
    }

    /**
     * Clears only the flag; the stored services are dropped on the next getSVServices call.
     */
    public synchronized void resetSVServices() {
        if (isModifyAllowed()) {
            svservicesAreSet = false;
        }
        else
            throw new UnsupportedOperationException();
    }


    // returns all possible content values ( => set for caching )
    public synchronized Set getAllPossibleContentValues() {
        // Collects the content component of every value in the value map that is a container;
        // other values are skipped and the set removes duplicates. The first result, null included
        // when there are no value services, is returned on all later calls.
        if (allPossibleContentValuesAreSet) return this.allPossibleContentValues;

        Object value  = null;
        ISimpleValueServices svs = this.getSVServices();
        if (svs == null)
            allPossibleContentValues = null;
        else {
            allPossibleContentValues = new HashSet();
            for (Iterator iter = svs.getValues().entrySet().iterator(); iter.hasNext(); ) {
                value = ((Map.Entry) iter.next()).getValue();

                if ( value instanceof ICctContainer)
                    allPossibleContentValues.add(((ICctContainer)value).getComponentValue(CONTENT));
            }
        }
        allPossibleContentValuesAreSet = true;
        return allPossibleContentValues;
    }
 
    /**
     * Null data passes. With value services the whole container must validate; otherwise each
     * typed component checks its own value, skipping null types.
     */
    public void checkValid(Object data) throws DdCheckException {
        if (data == null) return;

        if (data.getClass() != containerClass)
            throw new DdCheckException(ExType.CHECK_ERROR, WRONG_DATA_FOR_CHECK, new Object[] {data.getClass().getName(), containerClass.getName()});

        ICctContainer container = (ICctContainer)data;

        if (hasSVService()) {
            if (svservices.validate(container) == false)
                throw new DdCheckException(ExType.CHECK_ERROR, ENTRY_NOT_VALID, new Object[] {"", ""});
        } else {
            // direct check of subcomponents if no value services are available
            for (int i=0; i<cntCmp; i++) {
                if (componentTypes[i] != null)
		    componentTypes[i].checkValid(container.getComponentValue(componentNames[i]));
            }
        }
    }


    public boolean isSimpleType() { return false; }
    public boolean isStructure() { return false; }
    public boolean isCoreComponentType() { return true; }

    // should be never called, methods to be overwritten
    public Class getAssociatedClass() { throw new UnsupportedOperationException(); }
    /**
     * Delegates to getAssociatedClass, which throws here, so subclasses must supply it;
     * createContainer depends on it.
     */
    public Class getAttributeClass() { return getAssociatedClass(); }

    public Object getDefaultValue() { return null; }
    public boolean getReadOnly() { return false; }
    /**
     * Locale-dependent mode counts one token per component flagged visible in typeInfo;
     * locale-independent mode lets visible nested core component types add their own count.
     * Visible content plus a visible nested type with two visible components gives 2 and 3
     * respectively.
     */
    public int getNumberOfTokens(boolean localeIndependent)
    {
        int cnt = 0;
        if (!localeIndependent)
        {
            for (int i=0; i<cntCmp; ++i)
            {
                if (isVisible[i])
                {
                    ++cnt;
                }
            }
            return cnt;
        }
        for (int i=0; i<cntCmp; ++i)
        {
            if (isVisible[i])
            {
                if (componentTypes[i] instanceof DdCoreComponentType)
                {
                    cnt += ((DdCoreComponentType)componentTypes[i]).getNumberOfTokens(localeIndependent);
                }
                else
                {
                    ++cnt;
                }
            }
        }
        return cnt;
    }

    /**
     * -1 marks "not yet computed"; the first computed value is cached.
     */
    public synchronized int resolveLength() {   
        if (resolveLength > -1) return resolveLength;
        resolveLength = resolveLengthInternal();
        return resolveLength;    
     }
    
    // default length does not consider field lengths as for fixed formats
    public int resolveLengthInternal() {

        // Sums the lengths of visible typed components plus one separator each and drops the last
        // separator: lengths 3 and 5 give 3+1+5+1-1 = 9. Any component reporting 0 makes the
        // result 0, meaning no limit; negative lengths are skipped.
        int length    = 0;
        int cmpLength = 0;
      
        // add single lengths (seps, ...)
        for (int i=0; i<cntCmp; i++) {
            if (componentTypes[i] == null || !isVisible[i]) continue;
        
            cmpLength = componentTypes[i].resolveLength();
    
            if (cmpLength > 0) {
                length +=  cmpLength + 1; 
            }
            else if (cmpLength == 0) {
                return 0; // => no limitation found
            }
        }
    
        if (length > 0)
            length--;

        return length;
    }

    //Built in Type Strings
    public String getBuiltInType()          { return cctsType; }
    /**
     * Set in constructorPart from the cctsType name.
     */
    public BuiltInTypeEnum getBuiltInTypeEnum() { return builtInTypeEnum; }
    public BuiltInSubTypeEnum getBuiltInSubTypeEnum() { return null; }

    /**
     * Lists name, built-in type, modifiability and the typed components; null-typed components are
     * omitted.
     */
    @Override
    public String toString() {
        String s =
            getName() + "\n"
            + "builtInType: " + cctsType + "\n"
            + "isModifiedAllowed: " + isModifyAllowed() + "\n"
            + "ComponentInfo:" + "\n";
        
        for (int i=0; i<cntCmp; i++) {
            if (componentTypes[i] == null) continue;
            s += "ComponentName: " + componentNames[i] + "\n";
            s += "ComponentType: " + componentTypes[i].toString() + "\n";
        }

        return s;
    }  

    /**
     * Uses the provider's class loader when a provider exists, otherwise this class's loader.
     */
    public ClassLoader getClassLoader() {
        if (this.getProvider() != null)
            return this.getProvider().getClassLoader();
         else
            return DdCoreComponentType.class.getClassLoader();
     }
    
    /**
     * Single-string parsing is not supported; text goes through parseComposed or valueOf.
     */
    public Object parse(String text) throws ParseException {
        throw new DdParseException(PARSE_NOT_POSSIBLE);
    }


    private static final Location loc = Location.getLocation("com.sap.dictionary.runtime");

    /**
     * CONTENT names the content component in lookups and option keys; CONTENT_ is its
     * locale-independent key.
     */
    public static final String CONTENT   = "content";
    public static final String CONTENT_  = "#content";

    /**
     * Alternative attribute classes accepted for the content component.
     */
    private Object[] allowedContentTypes = null;

    private String cctsType = null;
    private Class containerClass = null;

    /**
     * Parallel arrays, indexed by typeInfo row.
     */
    private IComponent[]       components      = null;      // size cntCmp
    private IScalarType[]       componentTypes  = null;      // size cntCmp
    private String[]           componentNames  = null;      // size cntCmp
    private String[]           componentNames_ = null;      // size cntCmp
    private boolean[]          isVisible       = null;      // size cntCmp

    /**
     * Transient: not written when the type is serialized.
     */
    private transient ITextServices textservices = null;
    private transient ISimpleValueServices svservices = null;

    private transient Set allPossibleContentValues = null;

    /**
     * The flags distinguish "not yet resolved" from a resolved null.
     */
    private boolean textservicesAreSet           = false;
    private boolean svservicesAreSet             = false;
    private boolean allPossibleContentValuesAreSet = false;

    private String             containerName          = null;

    /**
     * Number of components, the length of each parallel array.
     */
    int cntCmp = 0;

    private BuiltInTypeEnum builtInTypeEnum = null;

    static final Boolean VISIBLE;
    static final Boolean INVISIBLE;

    /**
     * Cache for resolveLength.
     */
    private int   resolveLength = -1;
    private Boolean onlyContentIsVisible = null;

    static {
        loc.infoT("$Id: //tc/ddic.types/NW731CORE_01_REL/src/_dictionary_runtime/libm/api/com/sap/dictionary/runtime/DdCoreComponentType.java#1 $");
        VISIBLE   = Boolean.TRUE;
        INVISIBLE = Boolean.FALSE;
    }

    //helper class for parsing a text into a map
    public static final class TextMapWriter {
        /**
         * Reads words from str left to right: next is the read cursor, previous the start of the
         * most recent read, and lastKey the key that close gives any leftover text.
         */
        private Map<String, String> m;
        private String lastKey;
        private String lastText;
        private String str;
        private int length;
        private int next = 0;
        private int previous = 0;

        /**
         * The map is written in place; fillTextMap passes trimmed text.
         */
        public TextMapWriter(Map<String, String> map, String text) {
            m = map;
            str = text;
            length = text.length();
        }

        /**
         * Returns ' ' past the end of the text.
         */
        public char displayNextChar() {
            if (next >= length) return ' ';
            return str.charAt(next);
        }
        
        /**
         * Text from the cursor to the end, used to look ahead for a time suffix.
         */
        public String displayRemain() {
            if (next >= length) return "";
            return str.substring(next);
        }

        public void put(String key) {
            put(key, 1);
        }

        /**
         * Stores the next wordsCnt space-separated words, with their inner spaces, under key,
         * replacing any value.
         */
        public void put(String key, int wordsCnt) {
            lastKey = key;
            m.put(key, read(wordsCnt));
        }

        /**
         * Appends a space and the next words to the key's current value.
         */
        public void add(String key, int wordsCnt) {
            lastKey = key;
            String strt = m.get(key);
            m.put(key, strt + " " + read(wordsCnt));
        }

        public void putWithEscape(String key) {
            putWithEscape(key, 1);
        }

        /**
         * Escape-aware read: a backslash-escaped space stays inside the word.
         */
        public void putWithEscape(String key, int wordsCnt) {
            lastKey = key;
            m.put(key, read(wordsCnt, true));
        }


        /**
         * Example: "111 222 33 44 555 6666" with put("1"), put("2", 3) and put("3") gives "111"
         * and "222 33 44", and close turns the value of "3" into "555 6666".
         */
        public void close() {
            if (next < length) {
                m.put(lastKey, str.substring(previous));
            }
        }

        private String read(int wordsCnt) {
            return read(wordsCnt, false);
        }

        /**
         * Returns the next wordsCnt words and moves the cursor past the ending space; consecutive
         * spaces yield an empty word. With escape, a backslash toggles the escape state and an
         * escaped space does not end the word; the result turns double backslashes into one and
         * backslash-space into a space, so a\ b c gives "a b" and x\\ y gives "x\". Without a
         * closing space the rest of the text is returned.
         */
        private String read(int wordsCnt, boolean escape) {
            previous = next;
            int i0 = next;
            char ch;
            boolean escapeIsActive = false;

            for (int i=next; i<length; i++) {
                ch = str.charAt(next++);
                
                if (escape) {
                    if (ch == '\\') {
                        escapeIsActive = escapeIsActive ? false : true;
                    } else if (ch != ' '){
                        escapeIsActive = false;
                    }
                }

                if (' ' == ch && (( escape && !escapeIsActive) || !escape)) {
                    wordsCnt--;
                    if (wordsCnt <= 0) {
                        if (i == i0)
                            lastText = "";
                        else if (escape)
                            lastText  = str.substring(i0, i).replace("\\\\","\\").replace("\\ ", " ");
                        else
                            lastText  = str.substring(i0, i);
                        return lastText;
                    }
                    
                } else if (' ' == ch && escape && escapeIsActive) {
                    escapeIsActive = false;
                }
            }
            if (i0 < length) {
                return str.substring(i0, length).replace("\\\\","\\").replace("\\ ", " ");
            } else
                return "";
        }

      	private String read1(int wordsCnt, boolean escape) {
            previous = next;
            int i0 = next;
            char ch;
            boolean escapeIsActive = false;

            for (int i=next; i<length; i++) {
                ch = str.charAt(next++);
                
                if (ch == '\\') {
                    return str.substring(i0, i);
                }
            }
            if (i0 < length) {
                return str.substring(i0, length).replace("\\\\","\\").replace("\\ ", " ");
            } else
                return "";
       }

    }


    /**
     * True when str starts with a, A, p or P that stands alone, is followed by a space, or is
     * followed by m/M and then the end or a space: "PM", "pm 5" and "a b" qualify, "PMX" and
     * "Pacific" do not.
     */
    private static boolean containsTimeSuffix(String str) {
        char ch   =  ' ';
        int  len  =  str.length();

        if (len == 0) return false;

        ch = str.charAt(0);
        if (ch != 'p' && ch != 'P' && ch != 'a' && ch != 'A')
            return false;

        if (len == 1) return true;

        ch = str.charAt(1);
        if (ch != 'm' && ch != 'M' && ch != ' ')
            return false;

        if ( (ch != ' ') && (len != 2)) {
            ch = str.charAt(2);
             if ( ch == ' ') return true;
            return false;
        }
        return true;
    }

    /**
     * Collects entries whose key starts with prefix plus '.', with that part removed: prefix
     * "amount" maps "amount.currency" to "currency". Null keys are skipped, and null rather than
     * an empty map is returned when nothing matches.
     */
    public static Map getMap(String prefix, Map map) {
        HashMap result = null;
        String pprefix = prefix + ".";
        int plength = pprefix.length();
        for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
               if (key == null) continue;
            if (key.startsWith(pprefix)) {
                if (result == null)
                    result = new HashMap();
                result.put(key.substring(plength), value);
            }
        }
        
        return result;
    }

    /**
     * Inverse of getMap: copies include into map with prefix plus '.' before each key, overwriting
     * equal keys; a null or empty include changes nothing.
     */
    public static void putMap(String prefix, Map include, Map map) {
           if (include == null || include.isEmpty()) return;
        String pprefix = prefix + ".";
        for (Iterator iter = include.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            map.put(pprefix + key, value);
        }
    }

    /**
     * Prints the maps produced from an escaped and an unescaped sample text.
     */
    public static void main(String args[]) {
        
        System.out.println("11111111111");
        Map map = new HashMap();
        TextMapWriter writer = new TextMapWriter(map, "11\\ 11\\ 1 22\\ 22\\\\2\\ 22\\\\ 33\\\\3 44\\44\\ 44\\ 4\\ 4 555\\ 5 6666");
        writer.putWithEscape("1");
        writer.putWithEscape("2");
        writer.putWithEscape("3");
        writer.putWithEscape("4");
        writer.putWithEscape("5");
        writer.putWithEscape("6");
        System.out.println(map);

        
        map.clear();
        writer = new TextMapWriter(map, "111 222 33 44 555 6666");
        writer.put("1");
        writer.put("2", 3);
        writer.put("3");
        writer.close();
        System.out.println(map);

    }
 
    private boolean onlyContentIsVisible() {
        if (onlyContentIsVisible == null) {
            for (int i = 0; i < cntCmp; i++) {
                if (isVisible[i] && i > 0) {
                    onlyContentIsVisible = Boolean.FALSE;
                    return false;
                }
            }
            onlyContentIsVisible = Boolean.TRUE;
            return onlyContentIsVisible.booleanValue();
        }
        return onlyContentIsVisible.booleanValue();
    }
 



    /**
     * Starts from the old container's values, replaces them with non-null valueMap entries keyed
     * by component name, and calls the container constructor found by reflection from the
     * component types' attribute classes in component order. Any failure to find or call that
     * constructor becomes a DdRuntimeException.
     */
    public ICctContainer createContainer(ICctContainer oldValue,
                                         Map<String, Object> valueMap) throws DdRuntimeException{
        Object[] newValues = new Object[cntCmp];
        Object obj = null;
        ICctContainer newContainer = null;
        Constructor constructor = null;
        Class[] ARGS = new Class[cntCmp];
        for(int i = 0; i < cntCmp; i++){
            if(oldValue != null){
                newValues[i] = oldValue.getComponentValue(componentNames[i]);
            }
            if(valueMap != null){
                obj = valueMap.get(componentNames[i]);
            }
            if(obj != null){
                newValues[i] = obj;
            }
            ARGS[i] = componentTypes[i].getAttributeClass();
        }
        try{
            constructor =  getAttributeClass().getConstructor(ARGS);
            newContainer = (ICctContainer)constructor.newInstance(newValues);
        }
        // error if the container has no matching constructor or cannot be instantiated
        catch(Exception ex){
            throw new DdRuntimeException(ExType.METHOD_ERROR,
                                         ex,
                                         CONTAINER_COULD_NOT_BE_CREATED,
                                         new Object[0]);
        }

        return newContainer;
    }

}
