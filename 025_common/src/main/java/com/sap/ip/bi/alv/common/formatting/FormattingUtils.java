package com.sap.ip.bi.alv.common.formatting;

import com.sap.dictionary.runtime.DdCheckException;
import com.sap.dictionary.runtime.IComponent;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IFormattingOptionDefinition;
import com.sap.dictionary.runtime.IScalarType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueSet;

import java.text.ParseException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The class FormattingUtils holds utility methods for the framework.
 * 
 */
public final class FormattingUtils
{
  public static final String ALPHA_FORMAT = "ALPHA";
  public static final String BOOLEAN_FALSE_TEXT = Boolean.FALSE.toString();
  public static final String BOOLEAN_TRUE_TEXT = Boolean.TRUE.toString();
  public static final CctIndicator INDICATOR_FALSE_TEMPLATE = new CctIndicator(false);
  public static final CctIndicator INDICATOR_TRUE_TEMPLATE = new CctIndicator(true);
  public static final String PRESENTATION_MODE = "presentationMode"; // used in configuration and DDIC
  private static final String CCT_AMOUNT_PRESENTATION_MODE = "currencyPresentationMode";
  /**
   * Quantity and measure share this option name, so checks against either constant match the same
   * configured option.
   */
  private static final String CCT_MEASURE_PRESENTATION_MODE = "unitPresentationMode";
  private static final String CCT_QUANTITY_PRESENTATION_MODE = "unitPresentationMode";
  /**
   * Matched by class identity, so subclasses of these types are not treated as supporting unit
   * symbols.
   */
  private static final Class<?>[] CCT_UNIT_SYMBOL_TYPES = {CctMeasure.class, CctQuantity.class};
  private static final String PRESENTATION_MODE_CODE = "code";
  private static final String PRESENTATION_MODE_NONE = "none";
  
  /**
   * Returns formatting options for a field. The field properties are retrieved 
   * from the ALV settings object.</br>
   * Unknown formatting options are ignored.
   * @param settings application settings description
   * @param type type of field
   * @param fieldName field name of attribute
   * @return formatting options 
   * @throws ParseException 
   */
  public static final Map<IFormattingOptionDefinition, Object> buildFormattingOptions(
                                                                          final ALVSettings settings,
                                                                          final IScalarType type,
                                                                          final String fieldName) 
                                                                          throws ParseException
  {    
    final FormattingOption[] configFormattingOptions = FormattingUtils.getFormattingOptions(settings, 
                                                                                            fieldName);
    // too costly to create HashMap and iterate over all options
    if (configFormattingOptions.length > 0)
    {
      final HashMap<IFormattingOptionDefinition,Object> dictFormattingOptions = 
        new HashMap<IFormattingOptionDefinition,Object>(configFormattingOptions.length);
      
      for (FormattingOption option : configFormattingOptions)
      {
        // Option names the type does not define are skipped silently.
        final IFormattingOptionDefinition fod = type.getFormattingOptionDefinition(option.getOptionName());
        if (fod != null)
        {
          final IScalarType fodType = fod.getType(); 
          // Handle option values retrieved from DDIC which are wrong:
          final String optionValue = FormattingUtils.prepareFormattingOptionValue(option.getOptionName(), option.getOptionValue());           
          // valueOf may throw ParseException, which propagates. If an option name appears twice,
          // the later value replaces the earlier.
          dictFormattingOptions.put(fod, fodType.valueOf(optionValue)); 
        }
      }
      return dictFormattingOptions;
    }
    return null;
  }
  
  public static final String getCodeComponentPath(final Class<?> clazz)
  {
    return FormattingUtils.getCodeComponentPath(clazz, true);
  }
  
  /**
   * For example, CctAmount gives "currencyCode.content", or "currencyCode" without content.
   * CctCode without content gives null, which callers treat as the type itself. Only exact class
   * matches are recognised.
   */
  public static final String getCodeComponentPath(final Class<?> clazz, 
                                                        final boolean includeContent)
  {
    if (CctCode.class == clazz)
    {            
      return includeContent ? "content" : null;
    } else if (CctAmount.class == clazz)
    {
      return includeContent ? "currencyCode.content" : "currencyCode";
    } else if (CctQuantity.class == clazz)
    {
      return includeContent ? "unitCode.content" : "unitCode";
    } else if (CctMeasure.class == clazz)
    {
      return includeContent ? "unitCode.content" : "unitCode";
    }
    return null;
  }
  
  /**
   * Resolves a user-entered description to a code. An empty path means the type itself is the code
   * type. The result is null when the path, value help or value set is missing or nothing matches.
   */
  public static final CctCode getCodeForDescription(final ICoreComponentType type,
                                                     final String codeComponentPath,
                                                     final String description)
  {
    ICoreComponentType coreType = null;
    if (StringUtils.isEmpty(codeComponentPath))
    {
      coreType = type; // == ALV CCT case, e.g., unitCode, currencyCode, countryCode, ...
    } else
    {
      final IComponent comp = type.getComponent(codeComponentPath);
      if (comp != null)
      {
        final IDataType compType = comp.getType();
        if (compType.isCoreComponentType())
        {
          coreType = (ICoreComponentType) compType;
        }        
      }
    }
    
    if (coreType != null)
    {
      final ISimpleValueServices svs = coreType.getSVServices();
      if (svs != null)
      {
        final ISimpleValueSet valueSet = svs.getValues();
        if (valueSet != null)
        {
          // Try the description as key first, then search the value texts
          final CctCode code = (CctCode) valueSet.getKey(description);
          if (code != null)
          {
            return code;
          } else 
          {
            final int n = valueSet.size();
            for (int i = 0; i < n; i++)
            {
              // The text match ignores case, and the first matching entry wins.
              if (valueSet.getText(i).equalsIgnoreCase(description))
              {
                return (CctCode) valueSet.getKey(i);
              }
            }              
          }
        }
      }      
    }
    return null;
  }
  
  /**
   * Quantity and measure both resolve to "unitPresentationMode". Classes other than the four
   * listed give null.
   */
  public static final String getCodeFormattingOptionName(final Class<?> clazz)
  {
    if (CctCode.class == clazz)
    {            
      return FormattingUtils.PRESENTATION_MODE;
    } else if (CctAmount.class == clazz)
    {
      return FormattingUtils.CCT_AMOUNT_PRESENTATION_MODE;
    } else if (CctQuantity.class == clazz)
    {
      return FormattingUtils.CCT_QUANTITY_PRESENTATION_MODE;
    } else if (CctMeasure.class == clazz)
    {
      return FormattingUtils.CCT_MEASURE_PRESENTATION_MODE;
    }
    return null;
  }
  
  /**
   * Returns formatted value for a field. The field type of the node element and optional formatting  
   * definitions of the ALV settings object are used for the formatting.
   * @param settings formatting options
   * @param element internal WebDynpro model node element 
   * @param fieldName field name of attribute
   * @return formatted value
   */
  public static final String getFormattedValue(final ALVSettings settings, 
                                                final IWDNodeElement element,
                                                final String fieldName)
  {
    String formattedValue = null;
    // The attribute is expected to exist; a null info here would fail on the next line.
    final IWDAttributeInfo attrInfo = CommonUtils.getInternalAttribute(element.node().getNodeInfo(), fieldName);
    final IDataType type = attrInfo.getDataType();
    
    if (type.isCoreComponentType())        
    {
      final ICoreComponentType coreType = (ICoreComponentType) type;
      final Object value = CommonUtils.getInternalAttributeValue(element, fieldName);
      try
      {
        // Invalid configured option values throw ParseException, which is caught below and falls
        // back to the attribute's plain text.
        final Map<IFormattingOptionDefinition,Object> optionMap = buildFormattingOptions(settings,
                                                                                          coreType, 
                                                                                          fieldName);
        if (optionMap != null)
        {
          formattedValue = coreType.formatComponent(value, "", optionMap, false);
        } else
        {
          formattedValue = FormattingUtils.format(coreType, value);
        }          
      } catch (final ParseException ex)
      {
        // formatting issue, fall back to standard ...
        formattedValue = CommonUtils.getInternalAttributeAsText(element, fieldName);          
      }      
    } else
    {
      formattedValue = CommonUtils.getInternalAttributeAsText(element, fieldName);
    }
    return formattedValue;
  }

  /**
   * Convenience: returns formatted value for a field with empty component path (<code>""</code>).
   * See {@link #getFormattedValue(ALVSettings, String, IDataType, Object, String)}.
   * @param settings formatting options
   * @param fieldName field name of attribute
   * @param type type of field
   * @param value object to format
   * @return formatted value
   */  
  public static final String getFormattedValue(final ALVSettings settings,
                                                final String fieldName,
                                                final IDataType type,
                                                final Object value)
  {
    return FormattingUtils.getFormattedValue(settings, fieldName, type, value, "");
  }

  /**
   * Returns formatted value for a field. The field type of the node element and optional formatting  
   * definitions of the ALV settings object are used for the formatting.
   * @param settings formatting options
   * @param fieldName field name of attribute
   * @param type type of field
   * @param value object to format
   * @param componentPath path of internal component name
   * @return formatted value
   */
  public static final String getFormattedValue(final ALVSettings settings,
                                                final String fieldName,
                                                final IDataType type, 
                                                final Object value,
                                                final String componentPath)
  {
    // Simple types are formatted without the configured options. Any other type is cast to a core
    // component type.
    if (type.isSimpleType())
    {
      return FormattingUtils.format((ISimpleType) type, value);
    }
    else // CCT:
    {
      final ICoreComponentType coreType = (ICoreComponentType) type;

      try
      {
        final Map<IFormattingOptionDefinition, Object> optionMap = buildFormattingOptions(settings, coreType, 
                                                                                          fieldName);
        if (optionMap != null)
        {                        
          return coreType.formatComponent(value, componentPath, optionMap, false);
        } else
        {                          
          return coreType.formatComponent(value, componentPath, false);
        }
      }
      catch (final ParseException ex)
      {
        // formatting issue, fall back to standard ...                  
        return value != null ? value.toString() : null;
      }
    }
  }
  
  /**
   * A null type or null value gives null.
   */
  public static final String getFormattedValue(final IDataType type, final Object value)
  {
    if (type != null && value != null)
    {
      if (type.isSimpleType())
      {
        final ISimpleType simpleType = (ISimpleType) type;
        // The comparison ignores case. ALPHA-formatted values are returned as their raw text,
        // bypassing the type's formatter.
        if (FormattingUtils.ALPHA_FORMAT.equalsIgnoreCase(simpleType.getFormat()))
        {
          return value == null ? null : value.toString();
        } else
        {
          return FormattingUtils.format(simpleType, value);
        }
      } else if (type.isCoreComponentType())
      {
        final ICoreComponentType coreType = (ICoreComponentType) type;
        return FormattingUtils.format(coreType, value);
      }     
    }
    
    return null;
  }
  
  public static final String getFormattedValue(final IWDAttributeInfo attrInfo, final Object value)
  {
    if (attrInfo != null)
    {
      final IDataType type = attrInfo.getDataType();
      return FormattingUtils.getFormattedValue(type, value);
    }
    return null;
  }
  
  public static final String getFormattedValue(final IWDAttributeInfo attrInfo, final Object value,
                                                final String presentationMode) throws ParseException
  {
    return FormattingUtils.getFormattedValue(attrInfo, value, presentationMode, "");
  }
  
  public static final String getFormattedValue(final IWDAttributeInfo attrInfo, final Object value,
      final String presentationMode, final String componentPath) throws ParseException
  {
    if (value != null)
    {
      final IDataType type = attrInfo.getDataType();
      final Class<?> typeClass = type.getAssociatedClass();
      // Only an exact class match passes; a subclass instance is rejected. The offset 0 carries no
      // position information.
      if (typeClass != value.getClass())
        throw new ParseException("Formatting not possible: Class types of attribute data type and value do not match.", 0);
      
      if (type.isSimpleType())
      {
        final ISimpleType simpleType = (ISimpleType) type;
        return FormattingUtils.format(simpleType, value);
      } else if (type.isCoreComponentType())
      {
        final ICoreComponentType coreType = (ICoreComponentType) type;
        // The presentation mode is applied only when it is given and the value is not textual;
        // otherwise default formatting is used. For simple types the mode is ignored.
        if (!StringUtils.isEmpty(presentationMode) && !StringUtils.isTextualType(value))
        {
          final IFormattingOptionDefinition fod = coreType.getFormattingOptionDefinition(
                                                              FormattingUtils.PRESENTATION_MODE);
          if (fod != null)
          {
            final HashMap<IFormattingOptionDefinition,Object> optionMap 
              = new HashMap<IFormattingOptionDefinition,Object>();
            // valueOf throws ParseException for a mode string the option type does not accept.
            optionMap.put(fod, fod.getType().valueOf(presentationMode));
            
            return coreType.formatComponent(value, componentPath, optionMap, false);
          } else
          {
            return FormattingUtils.format(coreType, value, componentPath);
          }          
        } else
        {
          return FormattingUtils.format(coreType, value, componentPath);
        }
      }
    }
    return null;
  }
  
  /**
   * @deprecated Use new overloaded method instead.
   * 
   * Returns the formatted value of a <code>CctCode</code> attribute of a node element.
   * TODO: The method is not generic and does not work for other CCTs than <code>CctCode</code>.
   * @param element the node element
   * @param fieldName the name of the <code>CctCode</code> attribute
   * @param presentationMode the presentation mode (code, code and description)
   * @return the formatted <code>String</code> representation of the CCT
   */
  @Deprecated
  public static final String getFormattedValue(final IWDNodeElement element, final String fieldName,  
                                                final String presentationMode)
  {
    String formattedValue = null;
    final Object value = CommonUtils.getInternalAttributeValue(element, fieldName);
    if (value instanceof CctCode)
    {
        final IWDAttributeInfo attr = element.node().getNodeInfo().getAttribute(fieldName);
        final ICoreComponentType coreType = (ICoreComponentType) attr.getDataType();
        final IFormattingOptionDefinition fod = coreType.getFormattingOptionDefinition(
                                                                          FormattingUtils.PRESENTATION_MODE);
        
        final HashMap<IFormattingOptionDefinition,Object> optionMap 
          = new HashMap<IFormattingOptionDefinition,Object>();
        try
        {
          // A mode string the option type rejects falls back to the attribute's plain text.
          optionMap.put(fod, fod.getType().valueOf(presentationMode));
          formattedValue = coreType.formatComponent(value, "", optionMap, false);
        } catch (final ParseException ex)
        {
          // formatting issue, fall back to standard ...
          formattedValue = CommonUtils.getInternalAttributeAsText(element, fieldName);
        }          
    } else
    {
      formattedValue = CommonUtils.getInternalAttributeAsText(element, fieldName);
    }
    return formattedValue;
  }  
  
  /**
   * Returns formatting options of a cell editor for a field. The editor is found by going through the 
   * column model and using the column name for editor retrieval.   
   * @param settings application settings description
   * @param fieldName field name of attribute
   * @return formatting options
   */
  public static final FormattingOption[] getFormattingOptions(final ALVSettings settings, 
                                                                   final String fieldName) 
  {
    // Never returns null: an unmapped field or unknown column gives an empty array. A found column
    // is expected to have a cell editor.
    final String columnName = CommonUtils.getColumnNameForFieldName(settings, fieldName);       
    if (columnName != null)
    {
      // Get the right cell editor for column
      final Column col = ColumnUtils.getColumn(settings, columnName);
      if (col != null)        
      {
        final ColumnCellEditor editor = col.getColumnCellEditor();
        final Collection<FormattingOption> formattingOptions = editor.getFormattingOptions();
        return formattingOptions.toArray(new FormattingOption[formattingOptions.size()]);
      }
    }
    return new FormattingOption[0];
  }
 
  /**
   * Returns the parsed value of the formatted value of a node element. The field type of the node element  
   * and optional formatting definitions of the ALV settings object are used for the parsing.
   * Only CCT attributes are parsed; for other types <code>null</code> is returned.
   * @param settings formatting options
   * @param element internal WebDynpro model node element 
   * @param fieldName field name of attribute
   * @return parsed value
   */
  public static final Object getParsedValue(final ALVSettings settings, 
                                            final IWDNodeElement element,
                                            final String fieldName) throws ParseException
  {
    Object parsedValue = null;
    final HashMap<String,String> valueMap = new HashMap<String, String>(1);        
    final String strValue = CommonUtils.getInternalAttributeAsText(element, fieldName);
    // The empty key addresses the whole value rather than a single component.
    valueMap.put("", strValue);
    final IWDAttributeInfo attrInfo = CommonUtils.getInternalAttribute(element.node().getNodeInfo(), 
                                                                        fieldName);
    final IDataType type = attrInfo.getDataType();
    
    // Only core component types are parsed; for others null is returned.
    if (type.isCoreComponentType())        
    {
      final ICoreComponentType coreType = (ICoreComponentType) type;
      final Map<IFormattingOptionDefinition,Object> formattingOptions 
        = buildFormattingOptions(settings, coreType, fieldName);
      if (formattingOptions != null)
      {
        final Map<String,Map<IFormattingOptionDefinition,Object>> optionMap 
          = new HashMap<String,Map<IFormattingOptionDefinition,Object>>();
        // The options are registered under the same empty path as the value so the parser applies
        // them to it.
        optionMap.put("", formattingOptions);            
        parsedValue = coreType.parseComposed(null, valueMap, optionMap);
      } else
      {
        parsedValue = coreType.parseComposed(null, valueMap);
      }
    }
    return parsedValue;
  }
 
  public static final String getPresentationMode(final ALVSettings settings, final String fieldName) 
  {
    final String columnName = CommonUtils.getColumnNameForFieldName(settings, fieldName);       
    return FormattingUtils.getPresentationMode(settings, columnName, fieldName);
  }
  
  /**
   * Returns the presentation mode formatting option for the cell editor of a column with the given field name, 
   * using a given column name.
   * @param settings application settings
   * @param columnName name of the column (can be different from the field name)
   * @param fieldName WebDynpro field name
   * @return presentation mode option value
   */
  public static final String getPresentationMode(final ALVSettings settings, final String columnName, 
                                                  final String fieldName)
  {
    // The option is looked up as column name plus "_presentationMode", e.g.
    // "PRICE_presentationMode" for column "PRICE". A missing column, option or empty name gives
    // null.
    if (!StringUtils.isEmpty(columnName))
    {
      // Get the right cell editor for column
      final Column col = ColumnUtils.getColumn(settings, columnName);
      if (col != null)        
      {
        final ColumnCellEditor editor = col.getColumnCellEditor();
        final String formattingOption = col.getName() + '_' + FormattingUtils.PRESENTATION_MODE;
        final FormattingOption option = editor.findInFormattingOptions(formattingOption);
        if (option != null)
        {
          return option.getOptionValue();
        }        
      }
    }
    return null;    
  }  

  /**
   * True only if an option with the class's code option name, matched ignoring case, has the value
   * "code" or "displayOnlyCode". Unsupported classes and unconfigured fields give false.
   */
  public static final boolean isCodeOnly(final ALVSettings settings, final String fieldName, 
                                          final Class<?> clazz)
  {
    final String foName = FormattingUtils.getCodeFormattingOptionName(clazz);
    if (foName != null)
    {
      final FormattingOption[] options = getFormattingOptions(settings, fieldName);
      for (FormattingOption opt : options)
      {
        if (foName.equalsIgnoreCase(opt.getOptionName()))
        {
          final String optValue = opt.getOptionValue();
          if (FormattingUtils.PRESENTATION_MODE_CODE.equalsIgnoreCase(optValue) ||
              "displayOnlyCode".equalsIgnoreCase(optValue))  // "displayOnlyCode" deprecated: included for compatibility with DDIC
          {
            return true;
          }
        }
      }    
    }    
    return false;
  }
  
  /**
   * Defaults to true. Only a matching option with the value "none" hides the unit, and unsupported
   * classes are always visible.
   */
  public static final boolean isUnitVisible(final ALVSettings settings, final String fieldName, 
                                             final Class<?> clazz)
  {
    final String foName = FormattingUtils.getCodeFormattingOptionName(clazz);
    if (foName != null)
    {
      final FormattingOption[] options = getFormattingOptions(settings, fieldName);
      for (FormattingOption opt : options)
      {
        if (foName.equalsIgnoreCase(opt.getOptionName()))
        {
          final String optValue = opt.getOptionValue();
          if (FormattingUtils.PRESENTATION_MODE_NONE.equalsIgnoreCase(optValue))
          {
            return false;
          }
        }
      }    
    }    
    return true;
  }  
  
  /**
   * Checks whether a value conforms to its type.
   * @param type scalar type
   * @param value object which shall be checked
   * @return <code>true</code> if the value is valid according to the given type
   */
  public static final boolean isValid(final IDataType type, final Object value)
  {
    // A null value or a non-scalar type is reported as invalid rather than throwing.
    if (value != null && type instanceof IScalarType)
    {
      // Here CCTs can be handled too: In that case the class of the value has to be a full container!
      try {
        ((IScalarType) type).checkValid(value);
        return true;
      }catch(final DdCheckException ce){
        return false;
      }
    }
    return false;
  }
  
  public static final Object parseValue(final ICoreComponentType type, final String value, 
                                        final ALVSettings settings, final String fieldName)
                                        throws ParseException
  {
    final HashMap<String,String> valueMap = new HashMap<String, String>(1);        
    // The empty key addresses the whole value.
    valueMap.put("", value);
    final Map<IFormattingOptionDefinition,Object> formattingOptions 
      = buildFormattingOptions(settings, type, fieldName);
    if (formattingOptions != null)
    {
      final Map<String,Map<IFormattingOptionDefinition,Object>> optionMap 
        = new HashMap<String,Map<IFormattingOptionDefinition,Object>>();
      optionMap.put("", formattingOptions);            
      return type.parseComposed(null, valueMap, optionMap);
    } else
    {
      return type.parseComposed(null, valueMap); 
    }    
  }
  
  /**
   * Parses a value of a given CCT element using a component path as additional information. The 
   * field name is used to find formatting options of the cell editor of the respective column. 
   * @param type CCT
   * @param componentPath component path for the value
   * @param value string value based on the component path specification
   * @param settings ALV settings object
   * @param fieldName field name of attribute
   * @return parsed value
   * @throws ParseException
   */
  public static final Object parseValue(final ICoreComponentType type, final String componentPath,
                                        final String value, final ALVSettings settings, 
                                        final String fieldName) throws ParseException
  {
    final HashMap<String,String> valueMap = new HashMap<String, String>(1);        
    // Value and options are keyed by the same component path so the parser applies the options to
    // that component only.
    valueMap.put(componentPath, value);
    final Map<IFormattingOptionDefinition,Object> formattingOptions 
      = buildFormattingOptions(settings, type, fieldName);
    if (formattingOptions != null)
    {
      final Map<String,Map<IFormattingOptionDefinition,Object>> optionMap 
        = new HashMap<String,Map<IFormattingOptionDefinition,Object>>();
      optionMap.put(componentPath, formattingOptions);            
      return type.parseComposed(null, valueMap, optionMap);
    } else
    {
      return type.parseComposed(null, valueMap); 
    }    
  }
  
  public static final Object parseValue(final IDataType type, final String value, 
                                        final ALVSettings settings, final String fieldName)
                                        throws ParseException
  {
    if (type.isCoreComponentType())
    {
      return FormattingUtils.parseValue((ICoreComponentType) type, value, settings, fieldName);
    } else if (type.isSimpleType())
    {
      return FormattingUtils.parseValue((ISimpleType) type, value, settings, fieldName);
    } else
    {
      // Types that are neither core component nor simple are rejected with an unchecked exception.
      throw new IllegalArgumentException("Data type '" + type + "' is unknown");
    }
  }

  public static final Object parseValue(final ISimpleType type, final String value, 
                                        final ALVSettings settings, final String fieldName)
                                        throws ParseException
  {
    // Unlike the core component paths, options here are passed as a flat map without a component
    // path.
    final Map<IFormattingOptionDefinition, Object> formattingOptions 
      = buildFormattingOptions(settings, type, fieldName);
    if (formattingOptions != null)
    {
      return type.parse(value, formattingOptions);         
    } else
    {
      return type.parse(value);
    }    
  }
    
  public static final boolean supportsUnitSymbols(final Class<?> classType)
  {
    for (Class<?> aClazz : FormattingUtils.CCT_UNIT_SYMBOL_TYPES)
    {
      if (aClazz == classType)
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * A null type gives false.
   */
  public static final boolean supportsUnitSymbols(final ICoreComponentType type)
  {
    if (type != null)
    {
      final Class<?> clazz = type.getAssociatedClass();
      return FormattingUtils.supportsUnitSymbols(clazz);
    } else
    {
      return false;
    }
  }
  
  private static final String format(final ICoreComponentType type, final Object value)
  {
    // The empty path formats the whole value.
    return type.formatComponent(value, "", false);
  }
  
  private static final String format(final ICoreComponentType type, final Object value, 
                                      final String componentPath)
  {
    return type.formatComponent(value, componentPath, false);    
  }  

  private static final String format(final ISimpleType type, final Object value)
  {
    return type.format(value);
  }
  
  /**
   * Names are compared with exact case here, while isCodeOnly matches them ignoring case.
   */
  private static final String prepareFormattingOptionValue(final String optionName, 
                                                            final String optionValue)
  {
    // The DDIC configuration may return "displayOnlyCode" or "displayOnlyDescription".
    if (FormattingUtils.CCT_AMOUNT_PRESENTATION_MODE.equals(optionName) || 
        FormattingUtils.CCT_QUANTITY_PRESENTATION_MODE.equals(optionName) || 
        FormattingUtils.CCT_MEASURE_PRESENTATION_MODE.equals(optionName))
    {
      // "displayOnlyCode" is rewritten before valueOf parses it, since the option type would
      // otherwise get that string as it stands.
      if ("displayOnlyCode".equals(optionValue)) 
      {
        return FormattingUtils.PRESENTATION_MODE_CODE;  // Wrong value as provided by configuration
      } else if ("displayOnlyDescription".equals(optionValue))
      {
        return FormattingUtils.PRESENTATION_MODE_CODE;  // Also invalid value
      }
    }
    return optionValue;
  }
  
  private FormattingUtils()
  {
    super();
  }
}
