/*
 * Static helpers for the ALV table. They create ALVSettings and fill them with defaults, look up
 * dictionary data types, classify column cell editors, and walk Web Dynpro context paths. The path
 * helpers share one scheme: in a dot-separated path, each leading segment names a child node,
 * reached through the current element's index, and the last segment names an attribute. The editor
 * helpers test a fixed set of editor classes in instanceof chains and return a default for any
 * other editor. The hierarchy checks combine the "Hierarchy" display type with the order of sort
 * rules from FieldUtils and the column flags from ColumnUtils.
 */
package com.sap.ip.bi.alv.common;

import com.sap.dictionary.runtime.DdDictionaryPool;
import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IBroker;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IFormattingOptionDefinition;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.model.ALVNamedSettings;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.model.AbstractGroupedColumn;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnInputTokenizer;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.Print;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;
import com.sap.tc.webdynpro.services.sal.url.api.WDURLGenerator;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Utility class. 
 */
public class CommonUtils {
    /**
     * Separates node names from the final attribute name in context paths. The String form feeds
     * StringTokenizer in the path walkers, and the char form feeds StringUtils.split in
     * getInternalAttributeValue.
     */
    public static final String DEFAULT_CONTEXT_PATH_SEPARATOR = ".";
    public static final char   DEFAULT_CONTEXT_PATH_SEPARATOR_CHAR = '.';
    
    /**
     * Joined with DICTIONARY_SEPARATOR, this forms the "ddic:" prefix that getDataType(String)
     * recognises and strips.
     */
    public static final String DDIC_PREFIX      = "ddic"; // Prefix for data dictionary data type namespace.
    public static final String DDIC_TYPE_STRING = "ddic:com.sap.dictionary.string"; // String dictionary type.
    public static final String DDIC_TYPE_TRISTATE = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TriState"; // TriState dictionary type.
    /**
     * Joined with DICTIONARY_SEPARATOR, this forms the "java:" prefix that getDataType(String)
     * recognises and strips.
     */
    public static final String JAVA_DDIC_PREFIX = "java"; //Prefix for Java data type namespace.
    /**
     * Sits between the namespace prefix and the type name, as in DDIC_TYPE_STRING. The parser
     * skips it by taking the substring from prefix length plus one.
     */
    private static final char  DICTIONARY_SEPARATOR = ':';
    
    // CMI Boolean types supported by ALV
	private static final Class<?> BOOLEAN_TYPES[] = {
		CctIndicator.class,
		Boolean.class, boolean.class };

    
    
    /****************************************************************************************/
	/*                                                                                      */
	/*  Public Methods                                                                      */
	/*                                                                                      */
	/****************************************************************************************/
	
	public final static ALVSettings createALVSettings(
		ALVSettingsList  settingsList, String settingsName, 
		String text, boolean defaultSettings) {
		// An existing named entry is reused. Only a new entry gets its own ALVSettings via
		// createSettings, so repeated calls with the same name never create a second entry.
		ALVNamedSettings ns = settingsList.findInNamedSettings(settingsName);
		if (ns == null) {
			ns = settingsList.createInNamedSettings(settingsName);
			ns.createSettings();
		}
		// The display text is replaced on both paths, so the latest caller's text wins.
		ns.setText(text);
		if (defaultSettings) {
			// A false flag leaves whatever default the list already had unchanged.
			settingsList.setDefault(settingsName);
		}
		ALVSettings settings = ns.getSettings();
		// Defaults are applied on both paths. Calling this for an existing name therefore resets
		// every field that initializeSettings sets, discarding earlier values on that settings
		// object.
		initializeSettings(settings);
		return settings;
	}
	
	/**
	 * Returns the Java class that the attribute's dictionary type maps to. A null info or a null
	 * data type gives null instead of an exception.
	 */
	public final static Class<?> getAssociatedClassType(IWDAttributeInfo attrInfo) {
		if (attrInfo != null) {
			IDataType type = attrInfo.getDataType();
			if (type != null) {
    			return type.getAssociatedClass(); 
			}
		}
		return null;
	}

	/**
	 * attrName is looked up directly on nodeInfo without dotted-path resolution, and the result is
	 * passed to the single-argument overload.
	 */
	public final static Class<?> getAssociatedClassType(IWDNodeInfo nodeInfo, String attrName) {
		if (nodeInfo != null) {
			IWDAttributeInfo attrInfo = nodeInfo.getAttribute(attrName);
			return getAssociatedClassType(attrInfo);
		}
		return null;
	}

    /**
     * Only unit-based core component values carry a unit code. Any other value, including null,
     * gives null because instanceof is false for null.
     */
    public final static CctCode getCctCode(Object value) {
        if (value instanceof ICctUnitBased) {
            ICctUnitBased unitBasedValue = (ICctUnitBased)value;
            return unitBasedValue.getUnitCode();
        }
        return null;
    }

    /**
     * Reads the component named "content" from a core component container. Non-containers and null
     * give null.
     */
    public final static Object getCctValue(Object value) {
        if (value instanceof ICctContainer) {
            ICctContainer container = (ICctContainer)value;
            return container.getComponentValue("content");
        }
        return null;
    }

    /**
     * Fetches the recursive child node that belongs to this element's index and copies its
     * elements in order. An empty child node yields null rather than an empty list, so callers
     * must test for null.
     */
    public final static NodeElementList getChildElements(IWDNodeElement elem, String recursiveNodeName) {
    	IWDNode node = elem.node();
    	IWDNode childNode = node.getChildNode(recursiveNodeName,elem.index());
        if (childNode.size() > 0) {
        	NodeElementList list = new NodeElementList();
        	for(int i=0;i<childNode.size();i++) {
        	  list.add(childNode.getElementAt(i));
        	}
        	return list;
        }
        return null;
    }
    
	/**
	 * Linear scan over all columns, mapping each column back to its field through ColumnUtils. The
	 * first column whose field name matches wins. A null fieldName never matches, because
	 * equals(null) is false.
	 */
	public final static String getColumnNameForFieldName(ALVSettings settings,
			String fieldName) {
		Collection<Column> columns = settings.getColumns();
		for (Column column : columns) {
			String colFieldName = ColumnUtils.getFieldName(settings,
					column.getColumnName());
			if ((colFieldName != null) && (colFieldName.equals(fieldName))) {
				return column.getColumnName();
			}
		}
		return null;
	}

    /**
     * Returns the WD data type for the specified data type name.  The data type name
     * should be prefixed with "ddic:" for dictionary types and "java:" for java types.
     * If the "java:" prefix is used, the name should represent the full name of the
     * coreelement such as java:java.math.BigInteger.
     * 
     * @param typeName is the data type name, optionally prefixed with its dictionary
     * @return IDataType representing the data type
     */
    public final static IDataType getDataType(String typeName) {
        // A null name is rejected here so the prefix checks below can call startsWith safely.
        if (typeName == null) {
            throw new IllegalArgumentException("typeName argument may not be null.");
        }
        IDataType type = null;
        String dictionary = null;
        String name = null;

        // Example: "ddic:com.sap.dictionary.string" gives dictionary "ddic" and name
        // "com.sap.dictionary.string". The extra one in the substring index skips the colon.
        if (typeName.startsWith(DDIC_PREFIX + DICTIONARY_SEPARATOR)) {
            dictionary = DDIC_PREFIX;
            name = typeName.substring(DDIC_PREFIX.length() + 1);
        } else if (typeName.startsWith(JAVA_DDIC_PREFIX + DICTIONARY_SEPARATOR)) {
            dictionary = JAVA_DDIC_PREFIX;
            name = typeName.substring(JAVA_DDIC_PREFIX.length() + 1);
        } else {
            // Without a known prefix the whole string is the name and the dictionary stays null,
            // and that null is passed on to the broker.
            name = typeName;
        }
        type = getDataType(dictionary, name);
        return type;
    }
    
    /**
     * Returns the WD data type for the specified data type name.
     * 
     * @param dictionary is the dictionary namespace, or <code>null</code>
     * @param name is the data type name without dictionary prefix
     * @return IDataType representing the data type
     */
    public final static IDataType getDataType(String dictionary, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name argument may not be null.");
        }
        IDataType type = null;

        try {
            // A new broker is created on every call for the current session locale and this
            // class's loader. Types are resolved in the user's locale, and nothing is cached
            // between calls.
            Locale locale = WDResourceHandler.getCurrentSessionLocale();
            IBroker broker = DdDictionaryPool.getInstance().createBroker(CommonUtils.class.getClassLoader(), locale);            
            type = broker.getDataType(dictionary, name);
        }
        catch (DdException dde) {
            // Convert the high-level exception into the appropriate run-time exception
            throw new TypeNotPresentException(name, dde);
        }
        if (type == null) {
            // Sanity check, should never fail since getDataType(dictionary, name) 
            // should return via DdException if data type does not exist.
            throw new TypeNotPresentException("Data type '"+name+"' is unknown.", null);
        }		
        return(type);
    }

    /**
     * Only these seven editor types carry a cell-action flag. Any other editor, including null,
     * reports false.
     */
    public final static boolean getEditorCellAction(ColumnCellEditor editor) {
        if (editor instanceof ColumnCheckbox){
            return ((ColumnCheckbox)editor).getCellAction();
        } 
        if (editor instanceof ColumnTriStateCheckbox) {
            return ((ColumnTriStateCheckbox)editor).getCellAction();
        } 
        if (editor instanceof ColumnInput) {
            return ((ColumnInput)editor).getCellAction();
        } 
        if (editor instanceof ColumnDropDownByKey) {
            return ((ColumnDropDownByKey)editor).getCellAction();
        } 
        if (editor instanceof ColumnInputTokenizer) {
            return ((ColumnInputTokenizer)editor).getCellAction();
        } 
        if (editor instanceof ColumnButton) {
            return ((ColumnButton)editor).getCellAction();
        } 
        if (editor instanceof ColumnLinkToAction) {
            return ((ColumnLinkToAction)editor).getCellAction();
        } 
        return false;
    }

    /**
     * Only the five input-capable editors can bind their read-only state to a field. Every other
     * editor returns null here.
     */
    public final static String getEditorReadOnlyFieldName(ColumnCellEditor editor) {
        if (editor instanceof ColumnCheckbox){
            return ((ColumnCheckbox)editor).getReadonlyFieldName();
        } 
        if (editor instanceof ColumnTriStateCheckbox) {
            return ((ColumnTriStateCheckbox)editor).getReadonlyFieldName();
        } 
        if (editor instanceof ColumnInput) {
            return ((ColumnInput)editor).getReadonlyFieldName();
        } 
        if (editor instanceof ColumnDropDownByKey) {
            return ((ColumnDropDownByKey)editor).getReadonlyFieldName();
        } 
        if (editor instanceof ColumnInputTokenizer) {
            return ((ColumnInputTokenizer)editor).getReadonlyFieldName();
        } 
        return null;
    }

    /**
     * Reads the read-only flag of the five input-capable editors, the same five that
     * isEditorReadOnly treats as editable. Any other editor counts as read-only, so this returns
     * true.
     */
    public final static boolean getEditorReadOnlyValue(ColumnCellEditor editor) {
        if (editor instanceof ColumnCheckbox){
            return ((ColumnCheckbox)editor).getReadonly();
        } 
        if (editor instanceof ColumnTriStateCheckbox) {
            return ((ColumnTriStateCheckbox)editor).getReadonly();
        } 
        if (editor instanceof ColumnInput) {
            return ((ColumnInput)editor).getReadonly();
        } 
        if (editor instanceof ColumnDropDownByKey) {
            return ((ColumnDropDownByKey)editor).getReadonly();
        } 
        if (editor instanceof ColumnInputTokenizer) {
            return ((ColumnInputTokenizer)editor).getReadonly();
        } 
        return true;
    }

	/**
	 * Formats only the component part of a core component value, not the whole value, under the
	 * given presentation mode. For data types that are not core component types it returns null.
	 */
	public final static String getFormattedCctCode(String presentationMode, IWDAttributeInfo attrInfo, Object value) {
        if (attrInfo.getDataType() instanceof ICoreComponentType){
            ICoreComponentType coreType = (ICoreComponentType)attrInfo.getDataType();
             IFormattingOptionDefinition fod = coreType.getFormattingOptionDefinition("presentationMode");
             HashMap<IFormattingOptionDefinition, Object> optionMap = new HashMap<IFormattingOptionDefinition, Object>();
             String formattedValue = null;
             try {
                 // The mode string is converted through the option definition's own type. If that
                 // conversion or the formatting throws ParseException, the catch falls back to the
                 // value's toString.
                 optionMap.put(fod, fod.getType().valueOf(presentationMode));
                 formattedValue = coreType.formatComponent(value, "", optionMap, false);
             } catch (ParseException ex) {
                 formattedValue = value.toString();
             }
             return formattedValue;
        }
        return null;
    }
    
    @Deprecated
    public final static String getImagePath(IWDContext context, String imagePath){
        // Null or empty paths and "~sapicons" paths pass through unchanged. Anything else is
        // treated as a file inside the application's deployed web resources.
        if (StringUtils.isEmpty(imagePath))
            return imagePath; 
        // sap icons
        if (imagePath.startsWith("~sapicons"))
            return imagePath;
        // image file
        IWDApplication appl = context.getController().getComponent().getApplication();
        // The URL is built from the deployable part of the application that owns the context's
        // component. The image must therefore be packaged with that application.
        WDDeployableObjectPart dc = appl.getDeployableObjectPart();
        return WDURLGenerator.getWebResourceUrl(dc, imagePath);
    }

    /**
     * Resolves a dotted path against metadata only. For "a.b.c" it descends to child a, then to
     * child b of a, and returns attribute c of b. A path without a dot is a direct attribute
     * lookup, and a null input gives null.
     */
    public final static IWDAttributeInfo getInternalAttribute(IWDNodeInfo nodeInfo, String path){
        if ((nodeInfo == null) || (path == null))
            return null;
        if (path.contains(DEFAULT_CONTEXT_PATH_SEPARATOR)) {
            String token = path;
            IWDNodeInfo tempNodeInfo = nodeInfo;
            StringTokenizer tokenizer = new StringTokenizer(path,DEFAULT_CONTEXT_PATH_SEPARATOR);
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                // Only segments that have a successor are treated as child nodes, so the last
                // segment is always read as the attribute name.
                if (tokenizer.hasMoreTokens()) {
                    tempNodeInfo = tempNodeInfo.getChild(token);
                    if (tempNodeInfo == null)
                        return null;
                }
            }
            // After the loop, token holds the last segment. StringTokenizer drops empty segments,
            // so "a." leaves token "a" and looks up attribute a on the starting node.
            IWDAttributeInfo attrInfo = tempNodeInfo.getAttribute(token);
            return attrInfo;
        }
        return nodeInfo.getAttribute(path);
    }

    /**
     * Resolves the path on runtime elements. At each level it takes the child node that belongs to
     * the current element's index, then that node's lead element, or element 0 if there is none.
     * The attribute is then rendered as text.
     */
    public static final String getInternalAttributeAsText(IWDNodeElement elem,String path) {
        if (path == null)
            return null;
        String token = path;
        IWDNodeElement nodeEl = elem;
        if (path.contains(DEFAULT_CONTEXT_PATH_SEPARATOR)) {
            StringTokenizer tokenizer = new StringTokenizer(path,DEFAULT_CONTEXT_PATH_SEPARATOR);
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens()) {
                    if (nodeEl.node() == null)
                        return null;
                    IWDNode node = nodeEl.node().getChildNode(token,nodeEl.index());
                    if (node == null)
                        return null;
                    // Without a lead selection the first element stands in, so the path still
                    // resolves to a concrete element.
                    nodeEl = node.getCurrentElement();
                    if (nodeEl == null)
                    	nodeEl = node.getElementAt(0); 
                }
            }
        }
        String text = null;
        Object value = null;
        try {
            // The framework's own text conversion is tried first. On any exception, the raw value
            // is formatted through its simple type or core component type. If that also fails, the
            // value's toString is used, or null for a null value.
            text = nodeEl.getAttributeAsText(token);
        } catch(Exception e1) {
            // format attribute value	
            try {
                value = nodeEl.getAttributeValue(token);
                // The attribute info is looked up by the final segment on the node actually
                // reached. The type used for formatting therefore matches the element being read.
                IWDAttributeInfo attributeInfo = getInternalAttribute(nodeEl.node().getNodeInfo(), token);
                if(attributeInfo.getDataType().isSimpleType()) {
                    ISimpleType simpleType = attributeInfo.getSimpleType();
                    // If the type is neither simple nor core component, neither branch runs and
                    // the method returns null text.
                    text = simpleType.format(value);
                }
                else if(attributeInfo.getDataType().isCoreComponentType()) {
                    ICoreComponentType coreType = (ICoreComponentType)attributeInfo.getDataType();
                    text = coreType.format(value);
                
                }
            } catch(Exception e2) {
                if (value == null)
                    text = null;
                else
                   text = value.toString();
            }            
        }
        return text;
    }

    /**
     * Walks the path the same way as the text variant, but an empty child node gives null instead
     * of a call to getElementAt(0).
     */
    public final static IWDAttributePointer getInternalAttributePointer(IWDNodeElement elem,String path) {
        if (path == null)
            return null;
        String token = path;
        IWDNodeElement nodeEl = elem;
        if (path.contains(DEFAULT_CONTEXT_PATH_SEPARATOR)) {
            StringTokenizer tokenizer = new StringTokenizer(path,DEFAULT_CONTEXT_PATH_SEPARATOR);
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens()) {
                    if (nodeEl.node() == null)
                        return null;
                    IWDNode node = nodeEl.node().getChildNode(token,nodeEl.index());
                    if (node == null)
                        return null;
                    nodeEl = node.getCurrentElement();
                    if (nodeEl == null) {
                        if (node.size() > 0)
                            nodeEl = node.getElementAt(0);
                        else
                            return null;
                    }
                }
            }
        }
        if (nodeEl == null)
            return null;
        if (nodeEl.node() == null)
            return null;
        IWDNode node = nodeEl.node();
        IWDNodeInfo nodeInfo = node.getNodeInfo();
        // A pointer is returned only for an attribute that is declared in the node's metadata. An
        // unknown name gives null instead of a framework exception.
        if (nodeInfo.getAttribute(token) != null)
            return nodeEl.getAttributePointer(token);
        return null;
    }

    /**
     * Unlike the other walkers, this one splits the path with StringUtils, rejects a null element,
     * and rejects an empty path as well as a null one.
     */
    public final static Object getInternalAttributeValue(IWDNodeElement elem,String path) {
        if ((elem == null) || (StringUtils.isEmpty(path)))
            return null;
        String token = path;
        IWDNodeElement nodeEl = elem;
        String[] pathComponents = StringUtils.split(path, DEFAULT_CONTEXT_PATH_SEPARATOR_CHAR);
        // A single component means an attribute on elem itself, so no descent happens.
        if (pathComponents.length > 1) {
            int i = 0;
            while (i < pathComponents.length) {
                // i is incremented before the test, so i < length means more segments follow. For
                // ["a","b"], it descends into child a, then stops at "b" and reads attribute b
                // there.
                token = pathComponents[i++];
                if (i < pathComponents.length) {
                    if (nodeEl.node() == null)
                        return null;
                    IWDNode node = nodeEl.node().getChildNode(token,nodeEl.index());
                    if (node == null)
                        return null;
                    nodeEl = node.getCurrentElement();
                    if (nodeEl == null) {
                        if (node.size() > 0) {
                            nodeEl = node.getElementAt(0);
                            if (nodeEl == null)
                              return null;  
                        } else
                          return null;
                    }
                }
            }
        }
        if (nodeEl == null)
            return null;
        if (nodeEl.node() == null)
            return null;
        IWDNode node = nodeEl.node();
        IWDNodeInfo nodeInfo = node.getNodeInfo();
        // An attribute that is not declared on the reached node returns null rather than throwing.
        if (nodeInfo.getAttribute(token) != null)
            return nodeEl.getAttributeValue(token);
        return null;
    }
    
    /**
     * Returns the metadata of the node that holds the final attribute, not of the attribute
     * itself. "a.b.c" gives child b of child a, and a path without a dot returns info unchanged.
     */
    public final static IWDNodeInfo getInternalNodeInfo(IWDNodeInfo info, String path) {
        if (path == null)
            return null;
        String token = path;
        IWDNodeInfo nodeInfo = info;
        if (path.contains(DEFAULT_CONTEXT_PATH_SEPARATOR)) {
            StringTokenizer tokenizer = new StringTokenizer(path,DEFAULT_CONTEXT_PATH_SEPARATOR);
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens()) {
                    nodeInfo = nodeInfo.getChild(token);
                    if (nodeInfo == null)
                        return null;
                }
            }
        }
        return nodeInfo;
    }

    /**
     * Loads the Java class named by the model class metadata. Class.forName resolves it with the
     * loader that defined CommonUtils. A class that cannot be found gives null.
     */
    public final static Class<?> getModelClass(ICMIModelClass mcObj) {
        ICMIModelClass funcModelClass = mcObj;
        ICMIModelClassInfo mcInfo = funcModelClass.associatedModelClassInfo();
        String className = mcInfo.getName();
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
        	return null;
        }
    }

    /**
     * Java type of the fixed value held by display-style editors. The tri-state checkbox maps to
     * WDTriState and the text-bearing editors map to String. Grouped columns that are not Column,
     * and any other editor, give null.
     */
    public final static Class getTypeOfValue(ALVSettings settings, String columnName) {
        AbstractGroupedColumn column = settings.findInColumns(columnName);
        if (column instanceof Column) {
            ColumnCellEditor editor = ((Column)column).getColumnCellEditor();
            if (editor instanceof ColumnTriStateCheckbox)
                return WDTriState.class;
            if (editor instanceof ColumnText)
                return String.class;
            if (editor instanceof ColumnImage)
                return String.class;
            if (editor instanceof ColumnLinkToURL)
                return String.class;
            if (editor instanceof ColumnButton)
                return String.class;
            if (editor instanceof ColumnToggleButton)
                return String.class;
            if (editor instanceof ColumnFileDownload)
                return String.class;
            if (editor instanceof ColumnLinkToAction)
                return String.class;
            if (editor instanceof ColumnCaption)
                return String.class;
        }
        return null;
    }

    /**
     * Companion to getTypeOfValue. It returns the configured text, or the source for ColumnImage,
     * for the same editors except ColumnTriStateCheckbox, which falls through to null.
     */
    public final static Object getValue(ALVSettings settings,String columnName) {
        AbstractGroupedColumn column = settings.findInColumns(columnName);
        if (column instanceof Column) {
            ColumnCellEditor editor = ((Column)column).getColumnCellEditor();
            if (editor instanceof ColumnText)
              return ((ColumnText)editor).getText();
            if (editor instanceof ColumnImage)
              return ((ColumnImage)editor).getSource();
            if (editor instanceof ColumnLinkToURL)
              return ((ColumnLinkToURL)editor).getText();
            if (editor instanceof ColumnButton)
              return ((ColumnButton)editor).getText();
            if (editor instanceof ColumnToggleButton)
              return ((ColumnToggleButton)editor).getText();
            if (editor instanceof ColumnFileDownload)
              return ((ColumnFileDownload)editor).getText();
            if (editor instanceof ColumnLinkToAction)
              return ((ColumnLinkToAction)editor).getText();
            if (editor instanceof ColumnCaption)
              return ((ColumnCaption)editor).getText();
        }
        return null;
    }

    /**
     * Overwrites the settings with fixed defaults: a read-only, single-selection table showing 20
     * rows, with sorting, filtering, aggregations and subtotals enabled. Editing, export,
     * graphics, personalization and printing are switched off. createALVSettings calls this every
     * time.
     */
    public final static void initializeSettings(ALVSettings settings) {
		settings.setVisibleNoRows(20);
		settings.setScrollableColCount(-1);
		settings.setGridMode(WDTableGridMode.BOTH);
		settings.setToolbarVisible(WDVisibility.VISIBLE);
		settings.setEndOfListVisible(WDVisibility.VISIBLE);
		settings.setTopOfListVisible(WDVisibility.VISIBLE);
		settings.setSelectionMode(WDTableSelectionMode.SINGLE);
		settings.setDesign(WDTableDesign.STANDARD);
		settings.setAggregationBeforeItems(false);
		settings.setReadonly(true);
		settings.setAggregationsAllowed(true);
		settings.setColumnSelectionAllowed(true);
		settings.setSubtotalsAllowed(true);
		settings.setSubtotalsDisplay(true);
		settings.setSubtotalsCollapsed(false);
		settings.setSortAllowed(true);
		settings.setEnableCounter(false);
		settings.setGlobalSettingsAllowed(true);
		settings.setDataCheck(0);
		settings.setPopupDialogSettings(false);
		settings.setEmptyFooterVisible(false);
		settings.setDisplayType("Table");
		settings.setPersonalizationAllowed(false);
		settings.setPersonalizationMode(PersonalizationMode.CCM);
		settings.setGraphicsAllowed(false);
		settings.setInplaceAllowed(false); 
		settings.setExportAllowed(false);              
		settings.setBroadcastingAllowed(false); 
		settings.setGroupingTableAllowed(false);
		settings.setFirstVisibleScrollCol("");
		settings.setGridMode(WDTableGridMode.BOTH);
		settings.setToolbarPopinVisible(false);
		settings.setViewListAllowed(false);
		settings.setDisplayEmptyRows(true);
		settings.setRowSelectable(true);
		settings.setTitleImageFirst(true);
		settings.setEnabled(true);
		settings.setWidth("100%");
		settings.setAppendAllowed(false);
		settings.setDeleteAllowed(false);
		settings.setInsertAllowed(false);
		settings.setUndoAllowed(false);
		settings.setCheckAllowed(false);
		settings.setBexAnalyzerAllowed(false);
		settings.setFilterAllowed(true);
		settings.setSettingsAllowed(true);
		settings.setTableRowCreatorEnabled(false);
		settings.setGraphicsType(GraphicsType.IGS);
		// Set default print settings.
		settings.setPrintAllowed(false);
		// A new Print object is created here, then filled with layout, margin, page and
		// header/footer defaults.
		Print print = settings.createPrint();
		print.setPageLayout(ALVPrintPageLayout._FITHORIZONTAL);
		print.setRepeatHeadersFitHorizontal(true); 
		print.setRepeatHeadersPoster(true);
		print.setMarginsUnit(ALVPrintMarginsUnit._MM);
		// All four margins are 20 in the unit set just above.
		print.setMarginTop(new BigDecimal(20));
		print.setMarginBottom(new BigDecimal(20));
		print.setMarginLeft(new BigDecimal(20));
		print.setMarginRight(new BigDecimal(20));
		print.setPageSize(ALVPrintPageSize._DINA4);
		print.setOrientation(ALVPrintOrientation._LANDSCAPE);
		print.setHeaderLeft(ALVPrintField._NONE);
		print.setHeaderCenter(ALVPrintField._NONE);
		print.setHeaderRight(ALVPrintField._NONE);
		print.setFooterLeft(ALVPrintField._NONE);
		print.setFooterCenter(ALVPrintField._NONE);
		print.setFooterRight(ALVPrintField._NONE);
		print.setHeaderLeftFreeText("");
		print.setHeaderCenterFreeText("");
		print.setHeaderRightFreeText("");
		print.setFooterLeftFreeText("");
		print.setFooterCenterFreeText("");
		print.setFooterRightFreeText("");

		// The chart must exist before the getChart calls below configure it.
		settings.createChart();
	    settings.getChart().setGraphicsDimension(WDBusinessGraphicsDimension.TWO); 
	    settings.getChart().setGraphicsType(WDBusinessGraphicsType.COLUMNS);
		settings.getChart().setChartHeight(100);
		settings.getChart().setChartWidth(100);

	    // Standard functions are added last, after all display defaults are in place.
	    FunctionUtilsInternal.createAllStandardFunctions(settings);
   }

    /**
     * Identity comparison against CctIndicator, Boolean and the primitive boolean. Subclasses are
     * not matched, and null gives false.
     */
    public final static boolean isBooleanType(Class<?> clazz) {
        for (Class<?> aClazz : BOOLEAN_TYPES)
        	if (aClazz == clazz)
        		return true;
        return false;
    }

	/**
     * Determines if the specified editor is in readonly mode.
     * 
     * @param editor is the ColumnCellEditor in question
     * @return <code>true</code> if model is readonly
     */
    public final static boolean isEditorReadOnly(ColumnCellEditor editor) {
        // The decision rests only on the editor class, not on its readonly flag.
        // getEditorReadOnlyValue reads the flag for these same five classes.
        if (editor instanceof ColumnCheckbox)
            return false;
        if (editor instanceof ColumnTriStateCheckbox)
            return false;
        if (editor instanceof ColumnInput)
            return false;
        if (editor instanceof ColumnDropDownByKey)
            return false;
        if (editor instanceof ColumnInputTokenizer)
            return false;
        return true;
    }

    /**
     * Grouping is on only when it is allowed, a column name is set, that name matches an existing
     * column, and that column's field, if one is found, allows sorting.
     */
    public final static boolean isGroupingTableOn(ALVSettings settings) {
        boolean groupingTable =  settings.getGroupingTableAllowed();
        String groupingColumnName = null;
        if (groupingTable) {
            groupingColumnName = settings.getGroupingTableColumnName();
            // A named column that cannot be found ends the check with false at once.
            if ((ColumnUtils.getColumn(settings, groupingColumnName) == null) &&
                (!StringUtils.isEmpty(groupingColumnName)))
                return false;
            // An empty or missing column name switches grouping off even when it is allowed.
            if (StringUtils.isEmpty(groupingColumnName))
                groupingTable = false;
            else
                groupingTable = true;
            // If no field is found for the column, the result stays true. Only an explicit no-sort
            // field turns it off.
            Field f = ColumnUtils.getField(settings,groupingColumnName);
            if (f != null) {
                if (!f.getSortAllowed())
                    groupingTable = false;
            }
        }
        return groupingTable;
    }
    
    /**
     * Walks the path like setInternalAttributeValue. It then sets the changed flag by name without
     * checking that the attribute is declared on the reached node.
     */
    public final static void setInternalAttributeChanged(IWDNodeElement elem,String path,boolean changed) {
        if (path == null)
            return;
        String token = path;
        IWDNodeElement nodeEl = elem;
        if (path.contains(DEFAULT_CONTEXT_PATH_SEPARATOR)) {
            StringTokenizer tokenizer = new StringTokenizer(path,DEFAULT_CONTEXT_PATH_SEPARATOR);
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens()) {
                    if (nodeEl.node() == null)
                        return;
                    IWDNode node = nodeEl.node().getChildNode(token,nodeEl.index());
                    if (node == null)
                        return;
                    nodeEl = node.getCurrentElement();
                    // Without a lead selection, the first element of the child node is used.
                    if (nodeEl == null)
                      nodeEl = node.getElementAt(0); 
                }
            }
        }
        if (nodeEl == null)
            return;
        nodeEl.changed(token, changed);
    }

   /**
    * Resolves the path as in the text variant and writes the value. It does nothing when the path
    * is null, when a node on the way is missing, or when the final attribute is not declared.
    */
   public final static void setInternalAttributeValue(IWDNodeElement elem,String path,Object value) {
    if (path == null)
        return;
    String token = path;
    IWDNodeElement nodeEl = elem;
    if (path.contains(DEFAULT_CONTEXT_PATH_SEPARATOR)) {
        StringTokenizer tokenizer = new StringTokenizer(path,DEFAULT_CONTEXT_PATH_SEPARATOR);
        while (tokenizer.hasMoreTokens()) {
            token = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens()) {
                if (nodeEl.node() == null)
                    return;
                IWDNode node = nodeEl.node().getChildNode(token,nodeEl.index());
                if (node == null)
                    return;
                nodeEl = node.getCurrentElement();
                if (nodeEl == null)
                  nodeEl = node.getElementAt(0); 
            }
        }
    }
    if (nodeEl == null)
        return;
    if (nodeEl.node() == null)
        return;
    IWDNode node = nodeEl.node();
    IWDNodeInfo nodeInfo = node.getNodeInfo();
    // Writes only declared attributes, so an unknown name is ignored rather than raising a
    // framework error.
    if (nodeInfo.getAttribute(token) != null)
        nodeEl.setAttributeValue(token, value); 
   }

	public final static boolean isCharHierarchy(ALVSettings alvSettings) {
		// Determine if it is possible to display a char hierarchy.
		// This requires that the leading sort rules define at least one hierarchy column.
		if (alvSettings.getDisplayType().equals("Hierarchy")) {
			// Example: sort rules on columns H1, H2, X, H3, where only X is not a hierarchy
			// column. The leading run counts 2, H3 is ignored, and the result is true. Rules X, H1
			// give a count of 0 and false, so in effect only the first rule decides.
			List<SortRule> sortRuleList = FieldUtils
					.collectSortRules(alvSettings);
			int count = 0;
			boolean first = true;
			for (SortRule sortRule : sortRuleList) {
				// Check if the given sort rule defines a hierarchy column.
				// If so count sort rules for which a hierarchy column is defined.
				// Stop counting if we have reached the first sort rule for which no
				// hierarchy column is defined.
				Field f = sortRule.getField();
				// A rule whose field maps to no column leaves c null. That also ends the leading
				// run.
				String columnName = CommonUtils.getColumnNameForFieldName(
						alvSettings, f.getFieldName());
				Column c = ColumnUtils.getColumn(alvSettings, columnName);
				if ((c != null) && c.getHierarchyColumn()) {
					if (first) {
						count++;
					}
				} else {
					first = false;
				}
			}
			if (count > 0) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * A column qualifies only if it is flagged as a hierarchy column and no earlier sort rule maps
	 * to an existing non-hierarchy column. For rules H1, X, H2 this gives true for H1 and false
	 * for H2, and a column in no sort rule gives false.
	 */
	public final static boolean isHierarchyColumn(ALVSettings alvSettings,
			Column column) {
		// Determine if column is a hierarchy column.
		if (alvSettings.getDisplayType().equals("Hierarchy")) {
			if (!column.getHierarchyColumn()) {
				return false;
			}
			// Walk through the sort rules in order until the given column is found.
			// The column only belongs to the hierarchy if no non-hierarchy column
			// precedes it.
			List<SortRule> sortRuleList = FieldUtils
					.collectSortRules(alvSettings);
			int count = 0;
			boolean found = true;
			for (SortRule sortRule : sortRuleList) {
				// A sort rule with a non-hierarchy column ends the hierarchy.
				Field f = sortRule.getField();
				String columnName = CommonUtils.getColumnNameForFieldName(
						alvSettings, f.getFieldName());
				Column c = ColumnUtils.getColumn(alvSettings, columnName);
				// Unlike isCharHierarchy, a rule whose field maps to no column does not end the
				// hierarchy here, because c must be non-null to clear found.
				if ((c != null) && !c.getHierarchyColumn()) {
					found = false;
				}
				// Check if we have arrived at the given column.
				if (c == column) {
					return found;
				}
			}
			return false;
		}
		return false;
	}
}
