/*
 * Holds the configuration of one dynamic-grid exit entry as a map from string keys to string
 * values, written through setters and decoded on demand by getters. Enumerated settings are
 * decoded by upper-casing the stored text and finding its position in a fixed name array, so
 * callers receive small integer codes, and any unknown non-empty value adds an entry to a shared
 * message list. Repeating settings use either one plain key or numbered keys such as SET_TYPE_1
 * and SET_TYPE_2. The list readers return arrays sized either by the numbered keys found or by the
 * length of a related list. The set, header-set and get families cache their type or operation
 * array so the matching source and parameter arrays come out the same length, and
 * getDefaultDescription turns the decoded values into a readable summary.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/// Settings of a dynamic grid exit vector, kept as string properties.
public class ExitVectorDynamicGridSettings implements IExitVectorDynamicGridSettings {
  /**
   * Every setter writes here and every getter reads from here; a key stored with a null value
   * reads back the same as a missing key, because the readers only test the result of get() for
   * null.
   */
  private final Map<String, String> m_properties;
  
  /**
   * Returns the live map, not a copy: changes made through it bypass the setters and are seen by
   * the next getter call, which is how the test methods reset state with clear(). Clearing the map
   * does not reset the cached arrays in m_setType, m_setHeaderType or m_getOperation.
   */
  public Map<java.lang.String,java.lang.String> getProperties() {
    return m_properties;
  }
  
  /// Default constructor.
  public ExitVectorDynamicGridSettings() {
    m_properties = new HashMap<String, String>();
  }
  
  /**
   * Lookup table for type settings: the code returned for a type is its position here, so NON
   * decodes to 0 and VALUE to 1, the default used by the condition, THEN, ELSE and get type
   * readers. Reordering or inserting entries changes the code every stored type name decodes to.
   */
  private final String[] m_types = {  "NON",
                                      "VALUE",
                                      "STYLE",
                                      "STYLE_CUSTOM",
                                      "STYLE_CLASS_CUSTOM",
                                      "PROPERTY",
                                      "EXTEND",
                                      "TEXT",
                                      "COMMENT",
                                      "FORMULA",
                                      "LINK",
                                      "IMAGE",
                                      "ACTION",
                                      "IF_THEN_ELSE",
                                      "HIERARCHY_LEVEL",
                                      "ROW_SPAN",
                                      "COLUMN_SPAN",
                                      "HORIZONTAL_ALIGNMENT",
                                      "VERTICAL_ALIGNMENT",
                                      "INPUT_ENABLED",
                                      "SORTING",
                                      "TOOLTIP",
                                      "INPUT"};
  
  /**
   * Lookup table for source settings, decoded the same way; position 0 is NON, the default for
   * set, header and get sources, and position 2 is CURRENT_CELL, the default for condition
   * operand, THEN and ELSE sources.
   */
  private final String[] m_sources = {  "NON",
                                        "GET",
                                        "CURRENT_CELL",
                                        "TOP_CELL",
                                        "LEFT_CELL",
                                        "BOTTOM_CELL",
                                        "RIGHT_CELL",
                                        "DATA_CELL",
                                        "CURRENT_CELL_DIMENSION_MEMBER",
                                        "VARIABLE",
                                        "FILTER",
                                        "FUNCTION_MODULE_SINGLE_GET",
                                        "FUNCTION_MODULE_MULTIPLE_GET",
                                        "FUNCTION_MODULE_SINGLE_SET",
                                        "FUNCTION_MODULE_MULTIPLE_SET",
                                        "SQL_SINGLE_GET",
                                        "SQL_MULTIPLE_GET",
                                        "SQL_SINGLE_SET",
                                        "SQL_MULTIPLE_SET"};
  
  
  /**
   * Cached results of getSetType, getSetHeaderType and getGetOperation. The matching source and
   * parameter readers size their arrays by these lengths and only fill the cache when it is still
   * null, so after SET_TYPE, SET_HEADER_TYPE or GET_OPERATION keys change, the owning reader must
   * be called again before the lengths match the map.
   */
  private int[] m_setType;
  private int[] m_setHeaderType;
  private int[] m_getOperation;
  
  private final List<String> m_listMessages = new ArrayList<String>();
  
  /**
   * Returns the live list of messages. A message is added each time an invalid enumerated value is
   * decoded, and nothing in this class clears the list, so reading the same bad setting twice adds
   * two identical messages.
   */
  public List<java.lang.String> getMessages() {
    return m_listMessages;
  }
  
  public String getName() {
    // An empty NAME value reads as null, the same as a missing one.
    return getParameter("NAME", null);
  }
  
  public String getDescription() {
    return getParameter("DESCRIPTION", null);
  }
  
  /**
   * Builds the summary in three parts, each followed by a space: an operation word (with Before or
   * After for inserts), an address part, then either the customizing name or one
   * word-and-parameter pair per set entry. A code that matches no case adds nothing. For example,
   * a change operation on a header address with one style entry whose parameter is
   * AlertGoodMedium, and no customizing name, gives "Change Header Style AlertGoodMedium ".
   */
  public String getDefaultDescription() {
    String defaultDescription = "";
    switch (getOperation()) {
      case OPERATION_NON: {
        defaultDescription = defaultDescription + "Non ";
        break;
      }
      case OPERATION_CHANGE: {
        defaultDescription = defaultDescription + "Change ";
        break;
      }
      case OPERATION_INSERT: {
        // The insert case adds text only when the position decodes to before or after; a missing
        // POSITION decodes to 1, the index of AFTER in getPosition's list.
        switch (getPosition()) {
          case POSITION_BEFORE: {
            defaultDescription = defaultDescription + "Insert Before ";
            break;
          }
          case POSITION_AFTER: {
            defaultDescription = defaultDescription + "Insert After ";
            break;
          }
        }
        break;
      }
      case OPERATION_HIDE: {
        defaultDescription = defaultDescription + "Hide ";
        break;
      }
    }

    // For a dimension address the raw plain ADDRESS_DIMENSION value is appended with no separator
    // before the slash. Values written only under numbered ADDRESS_DIMENSION_n keys do not appear
    // here.
    switch (getAddressType()) {
      case ADDRESS_TYPE_DIMENSION: {
        String parameterValue = m_properties.get("ADDRESS_DIMENSION");
        if (parameterValue != null) {
          defaultDescription = defaultDescription + parameterValue;
        }
        switch (getAddressMemberType()) {
          case ADDRESS_MEMBER_TYPE_NON: {
            defaultDescription = defaultDescription + "/Non ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_ALL: {
            defaultDescription = defaultDescription + "/All ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_CURRENT: {
            // Only the first address member is named. With no ADDRESS_MEMBER keys that element is
            // null, and string concatenation prints it as null.
            String[] parameterValues = getAddressMember();
            if (parameterValues != null && parameterValues.length > 0) {
              defaultDescription = defaultDescription + "/" + parameterValues[0] + " ";
            }
            break;
          }
          case ADDRESS_MEMBER_TYPE_COLLECTION: {
            defaultDescription = defaultDescription + "/Collection ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_FIRST: {
            defaultDescription = defaultDescription + "/First ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_LAST: {
            defaultDescription = defaultDescription + "/Last ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_TOTAL: {
            defaultDescription = defaultDescription + "/Total ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_NON_TOTAL: {
            defaultDescription = defaultDescription + "/Non Total ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_LEVEL: {
            defaultDescription = defaultDescription + "/Level ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_NODE: {
            defaultDescription = defaultDescription + "/Node ";
            break;
          }
          case ADDRESS_MEMBER_TYPE_NON_NODE: {
            defaultDescription = defaultDescription + "/Non Node ";
            break;
          }
        }
        break;
      }
      case ADDRESS_TYPE_HEADER: {
        defaultDescription = defaultDescription + "Header ";
        break;
      }
      case ADDRESS_TYPE_DATA: {
        defaultDescription = defaultDescription + "Data ";
        break;
      }
    }

    // A non-null customizing name replaces the whole list of set entries in the summary.
    String parameterValue = m_properties.get("FUNCTION_MODULE_CUSTOMIZING");
    if (parameterValue != null) {
      defaultDescription = defaultDescription + "Customizing " + parameterValue;
    } else {
      // Calling getSetType here refreshes m_setType, so getSetParameter on the next line returns
      // an array of the same length and parameterValues[i] stays within bounds for every i of the
      // loop.
      final int[] parameterValues_int = getSetType();
      final String[] parameterValues = getSetParameter();
      if (parameterValues_int != null) {
        for (int i = 0 ; i < parameterValues_int.length ; i++) {
          // getSetType is decoded again on every pass. This re-reads the map and adds another
          // message for each invalid type name, but gives the same codes as parameterValues_int
          // while the map is unchanged.
          switch (getSetType()[i]) {
            // NON entries add nothing, so unused slots in a numbered list leave no trace in the
            // summary.
            case TYPE_NON: {
              break;
            }
            case TYPE_VALUE: {
              // A null parameter is printed as the word null by string concatenation.
              defaultDescription = defaultDescription + "Value " + parameterValues[i] + " ";
              break;
            }
            case TYPE_STYLE: {
              defaultDescription = defaultDescription + "Style " + parameterValues[i] + " ";
              break;
            }
            case TYPE_STYLE_CUSTOM: {
              defaultDescription = defaultDescription + "Style Custom " + parameterValues[i] + " ";
              break;
            }
            case TYPE_STYLE_CLASS_CUSTOM: {
              defaultDescription = defaultDescription + "Style Class " + parameterValues[i] + " ";
              break;
            }
            case TYPE_PROPERTY: {
              defaultDescription = defaultDescription + "Property " + parameterValues[i] + " ";
              break;
            }
            case TYPE_EXTEND: {
              defaultDescription = defaultDescription + "Extend " + parameterValues[i] + " ";
              break;
            }
            case TYPE_TEXT: {
              defaultDescription = defaultDescription + "Text " + parameterValues[i] + " ";
              break;
            }
            case TYPE_COMMENT: {
              defaultDescription = defaultDescription + "Comment " + parameterValues[i] + " ";
              break;
            }
            case TYPE_FORMULA: {
              defaultDescription = defaultDescription + "Formula " + parameterValues[i] + " ";
              break;
            }
            case TYPE_LINK: {
              defaultDescription = defaultDescription + "Link " + parameterValues[i] + " ";
              break;
            }
            case TYPE_IMAGE: {
              defaultDescription = defaultDescription + "Image " + parameterValues[i] + " ";
              break;
            }
            case TYPE_ACTION: {
              defaultDescription = defaultDescription + "Action " + parameterValues[i] + " ";
              break;
            }
            case TYPE_IF_THEN_ELSE: {
              defaultDescription = defaultDescription + "IfThenElse " + parameterValues[i] + " ";
              break;
            }
            case TYPE_HIERARCHY_LEVEL: {
              defaultDescription = defaultDescription + "Hierarchy Level " + parameterValues[i] + " ";
              break;
            }
            case TYPE_ROW_SPAN: {
              defaultDescription = defaultDescription + "Rowspan " + parameterValues[i] + " ";
              break;
            }
            case TYPE_COLUMN_SPAN: {
              defaultDescription = defaultDescription + "Columnspan " + parameterValues[i] + " ";
              break;
            }
            case TYPE_HORIZONTAL_ALIGNMENT: {
              defaultDescription = defaultDescription + "Horizontal Alignment " + parameterValues[i] + " ";
              break;
            }
            case TYPE_VERTICAL_ALIGNMENT: {
              defaultDescription = defaultDescription + "Vertical Alignment " + parameterValues[i] + " ";
              break;
            }
            case TYPE_INPUT_ENABLED: {
              defaultDescription = defaultDescription + "Input enabled " + parameterValues[i] + " ";
              break;
            }
            case TYPE_SORTING: {
              defaultDescription = defaultDescription + "Sorting " + parameterValues[i] + " ";
              break;
            }
            case TYPE_TOOLTIP: {
              defaultDescription = defaultDescription + "Tooltip " + parameterValues[i] + " ";
              break;
            }
            case TYPE_INPUT: {
              defaultDescription = defaultDescription + "Input " + parameterValues[i] + " ";
              break;
            }
          }
        }
      }
    }

    return defaultDescription;
  }
  
  /**
   * Decodes OPERATION against NON, CHANGE, INSERT, HIDE and MOVE. Lower or mixed case is accepted
   * because the stored value is upper-cased first. Missing, empty or unknown values give 0, and an
   * unknown non-empty value also adds a message.
   */
  public int getOperation() {
    return getParameter("OPERATION", 0, new String[]{"NON",
                                                      "CHANGE",
                                                      "INSERT",
                                                      "HIDE",
                                                      "MOVE"});
  }
  
  /**
   * A missing POSITION decodes to 1, the index of AFTER, not to 0.
   */
  public int getPosition() {
    return getParameter("POSITION", 1, new String[]{"BEFORE",
                                                    "AFTER"});
  }
  
  /**
   * A missing ADDRESS_TYPE decodes to 0, the index of DIMENSION.
   */
  public int getAddressType() {
    return getParameter("ADDRESS_TYPE", 0, new String[]{"DIMENSION",
                                                        "KEYFIGURE_STRUCTURE",
                                                        "HEADER",
                                                        "HEADER_DATA",
                                                        "DATA",
                                                        "INDEX",
                                                        "TUPLE"});
  }
  
  /**
   * A missing ADDRESS_MEMBER_TYPE decodes to 0, the index of NON; CURRENT, at index 2, is the case
   * getDefaultDescription shows by naming the first address member.
   */
  public int getAddressMemberType() {
    return getParameter("ADDRESS_MEMBER_TYPE", 0,
                         new String[]{"NON",
                                      "ALL",
                                      "CURRENT",
                                      "COLLECTION",
                                      "FIRST",
                                      "LAST",
                                      "TOTAL",
                                      "NON_TOTAL",
                                      "LEVEL",
                                      "NODE",
                                      "NON_NODE"});
  }
  
  /**
   * Returns the plain ADDRESS_DIMENSION value as a single element, or the contiguous run
   * ADDRESS_DIMENSION_1, _2 and so on. With neither present the result is a one-element array
   * holding null. Unlike the parameter lists, %20 is not unescaped here.
   */
  public String[] getAddressDimension() {
    return getParameterList("ADDRESS_DIMENSION", null, false);
  }
  
  public String getAddressPresentation() {
    return getParameter("ADDRESS_PRESENTATION", null);
  }
  
  public String getAddressAttribute() {
    return getParameter("ADDRESS_ATTRIBUTE", null);
  }
  
  /**
   * Same lookup as the dimension list, for ADDRESS_MEMBER and its numbered keys, also without
   * unescaping.
   */
  public String[] getAddressMember() {
    return getParameterList("ADDRESS_MEMBER", null, false);
  }
  
  /**
   * Converts the stored 1-based level to 0-based, so "3" gives 2. A missing or non-numeric value
   * makes Integer.parseInt throw NumberFormatException, which is caught, and the method returns
   * -1; a stored "0" also yields -1.
   */
  public int getAddressLevel() {
    try {
      int level = Integer.parseInt(m_properties.get("ADDRESS_LEVEL"));
      level--;
      return level;
    } catch (final NumberFormatException nfe) {
    }
    return -1;
  }
  
  /**
   * Same 1-based to 0-based conversion for the index: "7" gives 6, while missing or non-numeric
   * text gives -1.
   */
  public int getAddressIndex() {
    try {
      int index = Integer.parseInt(m_properties.get("ADDRESS_INDEX"));
      index--;
      return index;
    } catch (final NumberFormatException nfe) {
    }
    return -1;
  }
  
  /**
   * The offset is returned as stored, without shifting, and is 0 when missing or not a number, so
   * a stored "0" and a missing key cannot be told apart.
   */
  public int getAddressOffset() {
    try {
      int index = Integer.parseInt(m_properties.get("ADDRESS_OFFSET"));
      return index;
    } catch (final NumberFormatException nfe) {
    }
    return 0;
  }
  
  /**
   * A missing ADDRESS_RANGE decodes to 0, the index of CELL.
   */
  public int getAddressRange() {
    return getParameter("ADDRESS_RANGE", 0, new String[]{"CELL",
                                                          "ALL",
                                                          "HEADER",
                                                          "HEADER_DATA",
                                                          "DATA",
                                                          "HEADER_NON_TOTAL",
                                                          "HEADER_DATA_NON_TOTAL",
                                                          "DATA_NON_TOTAL"});
  }

  /**
   * A missing AXES value decodes to 0, the index of BOTH_AXES.
   */
  public int getAxes() {
    return getParameter("AXES", 0, new String[]{"BOTH_AXES",
                                                "ROWS_ONLY",
                                                "COLUMNS_ONLY"});
  }
  
  /**
   * Always re-reads SET_TYPE and replaces the cache. Calling this after changing the map brings
   * getSetSource and getSetParameter back in line with the current number of types.
   */
  public int[] getSetType() {
    m_setType = getParameterList("SET_TYPE", 0, m_types);
    return m_setType;  
  }
  
  /**
   * Uses the cached type array when present, so its length can lag behind the map until getSetType
   * is called again. The result always has exactly as many entries as that array, and missing
   * sources decode to 0, the index of NON.
   */
  public int[] getSetSource() {
    if (m_setType == null) {
      m_setType = getSetType();
    }
    return getParameterList("SET_SOURCE", 0, m_sources, m_setType.length);
  }
  
  /**
   * Parameters have %20 turned into spaces and are padded or cut to the type count. For example,
   * with two types but only SET_PARAMETER_1 present, the result is that value followed by null.
   */
  public String[] getSetParameter() {
    if (m_setType == null) {
      m_setType = getSetType();
    }
    return getParameterList("SET_PARAMETER", null, m_setType.length, true);
  }
  
  
  /**
   * Header variant of getSetType with its own cache, so header lists and cell lists can have
   * different lengths.
   */
  public int[] getSetHeaderType() {
    m_setHeaderType = getParameterList("SET_HEADER_TYPE", 0, m_types);
    return m_setHeaderType;  
  }
  
  /**
   * Sized by the cached header types, refreshed only through getSetHeaderType; missing sources
   * decode to NON.
   */
  public int[] getSetHeaderSource() {
    if (m_setHeaderType == null) {
      m_setHeaderType = getSetHeaderType();
    }
    return getParameterList("SET_HEADER_SOURCE", 0, m_sources, m_setHeaderType.length);
  }
  
  /**
   * Header parameters, unescaped and padded with null or cut to the header type count, just as
   * getSetParameter does for set entries.
   */
  public String[] getSetHeaderParameter() {
    if (m_setHeaderType == null) {
      m_setHeaderType = getSetHeaderType();
    }
    return getParameterList("SET_HEADER_PARAMETER", null, m_setHeaderType.length, true);
  }
  

  /**
   * Text counts are returned as stored, with -1 when missing or not a number.
   */
  public int getSetTextColumnCount() {
    try {
      int index = Integer.parseInt(m_properties.get("SET_TEXT_COLUMN_COUNT"));
      return index;
    } catch (final NumberFormatException nfe) {
    }
    return -1;
  }
  
  public int getSetTextRowCount() {
    try {
      int index = Integer.parseInt(m_properties.get("SET_TEXT_ROW_COUNT"));
      return index;
    } catch (final NumberFormatException nfe) {
    }
    return -1;
  }
    
  
  /**
   * Condition and branch lists are not tied to a cached length. Each is sized by its own numbered
   * keys, so the operand, operation, THEN and ELSE arrays can differ in length when their keys are
   * set unevenly. Missing types decode to 1, the index of VALUE.
   */
  public int[] getIfOperator1Type() {
    return getParameterList("IF_OPERATOR_1_TYPE", 1, m_types);
  }
  
  /**
   * Missing condition sources decode to 2, the index of CURRENT_CELL in m_sources.
   */
  public int[] getIfOperator1Source() {
    return getParameterList("IF_OPERATOR_1_SOURCE", 2, m_sources);
  }
  
  /**
   * Returns the plain value or the contiguous numbered values starting at _1, with %20 unescaped.
   * A gap ends the scan, so with only _1 and _3 set the result has one element.
   */
  public String[] getIfOperator1Parameter() {
    return getParameterList("IF_OPERATOR_1_PARAMETER", null, true);
  }
  
  /**
   * A missing comparison decodes to 0, the index of EQUAL; the names come in pairs, each followed
   * by its NOT_ form at the next index.
   */
  public int[] getIfOperation() {
    return getParameterList("IF_OPERATION", 0, new String[]{"EQUAL",
                                                            "NOT_EQUAL",
                                                            "CONTAINS",
                                                            "NOT_CONTAINS",
                                                            "STARTS_WITH",
                                                            "NOT_STARTS_WITH",
                                                            "ENDS_WITH",
                                                            "NOT_ENDS_WITH",
                                                            "IS_EMPTY",
                                                            "NOT_IS_EMPTY",
                                                            "IS_VALUE",
                                                            "NOT_IS_VALUE",
                                                            "LESS_THAN",
                                                            "NOT_LESS_THAN",
                                                            "LESS_THAN_OR_EQUAL",
                                                            "NOT_LESS_THAN_OR_EQUAL",
                                                            "GREATER_THAN",
                                                            "NOT_GREATER_THAN",
                                                            "GREATER_THAN_OR_EQUAL",
                                                            "NOT_GREATER_THAN_OR_EQUAL"});
  }
  
  public int[] getIfOperator2Type() {
    return getParameterList("IF_OPERATOR_2_TYPE", 1, m_types);
  }
  
  public int[] getIfOperator2Source() {
    return getParameterList("IF_OPERATOR_2_SOURCE", 2, m_sources);
  }
  
  public String[] getIfOperator2Parameter() {
    return getParameterList("IF_OPERATOR_2_PARAMETER", null, true);
  }
  
  
  public int[] getThenType () {
    return getParameterList("THEN_TYPE", 1, m_types);
  }
  
  public int[] getThenSource () {
    return getParameterList("THEN_SOURCE", 2, m_sources);
  }
  
  public String[] getThenParameter () {
    return getParameterList("THEN_PARAMETER", null, true);
  }
  
  public int[] getElseType () {
    return getParameterList("ELSE_TYPE", 1, m_types);
  }
  
  public int[] getElseSource () {
    return getParameterList("ELSE_SOURCE", 2, m_sources);
  }
  
  public String[] getElseParameter () {
    return getParameterList("ELSE_PARAMETER", null, true);
  }
  
  
  /**
   * Connector codes per condition index are 0 NON, 1 AND, 2 OR and 3 ELSE_IF. setIfThenElseIf
   * stores ELSE_IF, and the other shown convenience setters store NON.
   */
  public int[] getAndOrElseIfType () {
    return getParameterList("AND_OR_ELSE_IF_TYPE", 0, new String[]{"NON",
                                                                    "AND",
                                                                    "OR",
                                                                    "ELSE_IF"});
  }
  
  
  /**
   * Re-reads GET_OPERATION and refreshes m_getOperation, the length used by all nine operand
   * readers below; a missing value decodes to NON.
   */
  public int[] getGetOperation () {
    m_getOperation = getParameterList("GET_OPERATION", 0, new String[]{"NON",
                                                                          "TEXT",
                                                                          "STYLE",
                                                                          "LEFT",
                                                                          "RIGHT",
                                                                          "CONCATENATE",
                                                                          "SPLIT"});
    return m_getOperation;
  }
  
  /**
   * Get operand types are sized to the operation count and default to 1, the index of VALUE; the
   * same pattern holds for operands 2 and 3.
   */
  public int[] getGet1Type () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_1_TYPE", 1, m_types, m_getOperation.length);
  }
  
  /**
   * Get operand sources default to 0, the index of NON, unlike condition sources, which default to
   * CURRENT_CELL.
   */
  public int[] getGet1Source () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_1_SOURCE", 0, m_sources, m_getOperation.length);
  }
  
  public String[] getGet1Parameter () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    // Get parameters are unescaped and padded with null or cut to the operation count.
    return getParameterList("GET_1_PARAMETER", null, m_getOperation.length, true);
  }
  
  public int[] getGet2Type () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_2_TYPE", 1, m_types, m_getOperation.length);
  }
  
  public int[] getGet2Source () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_2_SOURCE", 0, m_sources, m_getOperation.length);
  }
  
  public String[] getGet2Parameter () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_2_PARAMETER", null, m_getOperation.length, true);
  }
  
  public int[] getGet3Type () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_3_TYPE", 1, m_types, m_getOperation.length);
  }
  
  public int[] getGet3Source () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_3_SOURCE", 0, m_sources, m_getOperation.length);
  }
  
  public String[] getGet3Parameter () {
    if (m_getOperation == null) {
      m_getOperation = getGetOperation();
    }
    return getParameterList("GET_3_PARAMETER", null, m_getOperation.length, true);
  }


  
  
  /**
   * Setters store text as given, without checking it; an unknown enumerated name is only noticed
   * when a getter decodes it and adds a message.
   */
  public void setName(String name) {
    m_properties.put("NAME", name);
  }
  
  public void setDescription(String description) {
    m_properties.put("DESCRIPTION", description);
  }
  
  /**
   * Any case is accepted, because getOperation upper-cases the value before matching.
   */
  public void setOperation(final String operation) {
    m_properties.put("OPERATION", operation);
  }
  
  /**
   * A flag is on when the value starts with X or x, or equals true in any case. So "x", "Xyz" and
   * "TRUE" are on, and empty, missing or "yes" values are off.
   */
  public boolean getDebugVersion() {
    String value = m_properties.get("DEBUG_VERSION");
    if (value != null && value.length() > 0 && (value.charAt(0) == 'X' || value.charAt(0) == 'x' || value.compareToIgnoreCase("true") == 0)) {
      return true;
    } else {
        return false;
    }
  }
  
  public boolean getDebugParameter() {
    String value = m_properties.get("DEBUG_PARAMETER");
    if (value != null && value.length() > 0 && (value.charAt(0) == 'X' || value.charAt(0) == 'x' || value.compareToIgnoreCase("true") == 0)) {
      return true;
    } else {
        return false;
    }
  }
  
  public boolean getDebugExitVectorIndex() {
    String value = m_properties.get("DEBUG_EXIT_VECTOR_INDEX");
    if (value != null && value.length() > 0 && (value.charAt(0) == 'X' || value.charAt(0) == 'x' || value.compareToIgnoreCase("true") == 0)) {
      return true;
    } else {
        return false;
    }
  }
  
  public void setPosition(String position) {
    m_properties.put("POSITION", position);
  }
  
  public void setAddressType(String addressType) {
    m_properties.put("ADDRESS_TYPE", addressType);
  }
  
  public void setAddressMemberType(String memberType) {
    m_properties.put("ADDRESS_MEMBER_TYPE", memberType);
  }
    
  public void setAddressDimension(String addressDimension) {
    m_properties.put("ADDRESS_DIMENSION", addressDimension);
  }
  
  /**
   * The indexed form writes ADDRESS_DIMENSION_n. When the plain key also exists, the list reader
   * returns only the plain value, and getDefaultDescription reads only the plain key.
   */
  public void setAddressDimension(String addressDimension, int index) {
    m_properties.put("ADDRESS_DIMENSION_" + Integer.toString(index), addressDimension);
  }
  
  public void setAddressPresentation(String addressPresentation) {
    m_properties.put("ADDRESS_PRESENTATION", addressPresentation);
  }
  
  public void setAddressAttribute(String addressAttribute) {
    m_properties.put("ADDRESS_ATTRIBUTE", addressAttribute);
  }

  public void setAddressMember(String addressMember) {
    m_properties.put("ADDRESS_MEMBER", addressMember);
  }
  
  /**
   * Writes ADDRESS_MEMBER_n; only indices from 1 upward without gaps are read back by
   * getAddressMember.
   */
  public void setAddressMember(String addressMember, int index) {
    m_properties.put("ADDRESS_MEMBER_" + Integer.toString(index), addressMember);
  }
  
  /**
   * Stored as text; getAddressLevel expects a 1-based number and subtracts one.
   */
  public void setAddressLevel(String addressLevel) {
    m_properties.put("ADDRESS_LEVEL", addressLevel);
  }
  
  /**
   * Stored as text; getAddressIndex expects a 1-based number and subtracts one.
   */
  public void setAddressIndex(String addressIndex) {
    m_properties.put("ADDRESS_INDEX", addressIndex);
  }
  
  public void setAddressOffset(String addressOffset) {
    m_properties.put("ADDRESS_OFFSET", addressOffset);
  }
  
  public void setAddressRange(String range) {
    m_properties.put("ADDRESS_RANGE", range);
  }

  public void setAxes(String axes) {
    m_properties.put("AXES", axes);
  }
  
  /**
   * The one-argument form writes the plain key by passing -1, the value that the two-argument form
   * treats as no index.
   */
  public void setSetType(String setType) {
    setSetType(setType, -1);
  }

  /**
   * Any index other than -1 produces a numbered key, including 0 and other negative numbers, but
   * the list readers start at _1, so a key like SET_TYPE_0 is never read. A plain key hides all
   * numbered keys of the same name on read, so plain and indexed writes should not be mixed for
   * one setting.
   */
  public void setSetType(String setType, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("SET_TYPE" + indexString, setType);
    } else {
      m_properties.put("SET_TYPE", setType);
    }
  }

  public void setSetSource(String setSource) {
    setSetSource(setSource, -1);
  }

  public void setSetSource(String setSource, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("SET_SOURCE" + indexString, setSource);
    } else {
      m_properties.put("SET_SOURCE", setSource);
    }
  }
  
  public void setSetParameter(String setParameter) {
    setSetParameter(setParameter, -1);
  }
  
  public void setSetParameter(String setParameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("SET_PARAMETER" + indexString, setParameter);
    } else {
      m_properties.put("SET_PARAMETER", setParameter);
    }
  }


  
  
  /**
   * The header family follows the same plain-or-numbered key scheme as the set family.
   */
  public void setSetHeaderType(String setHeaderType) {
    setSetHeaderType(setHeaderType, -1);
  }
  
  public void setSetHeaderType(String setHeaderType, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("SET_HEADER_TYPE" + indexString, setHeaderType);
    } else {
      m_properties.put("SET_HEADER_TYPE", setHeaderType);
    }
  }

  public void setSetHeaderSource(String setHeaderSource) {
    setSetHeaderSource(setHeaderSource, -1);
  }

  public void setSetHeaderSource(String setHeaderSource, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("SET_HEADER_SOURCE" + indexString, setHeaderSource);
    } else {
      m_properties.put("SET_HEADER_SOURCE", setHeaderSource);
    }
  }
  
  public void setSetHeaderParameter(String setHeaderParameter) {
    setSetHeaderParameter(setHeaderParameter, -1);
  }
  
  public void setSetHeaderParameter(String setHeaderParameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("SET_HEADER_PARAMETER" + indexString, setHeaderParameter);
    } else {
      m_properties.put("SET_HEADER_PARAMETER", setHeaderParameter);
    }
  }
  
  
  public void setSetTextColumnCount(String setTextColumnCount) {
    m_properties.put("SET_TEXT_COLUMN_COUNT", setTextColumnCount);
  }
  
  public void setSetTextRowCount(String setTextRowCount) {
    m_properties.put("SET_TEXT_ROW_COUNT", setTextRowCount);
  }

  
  
  /**
   * Condition setters use the same scheme; setIfThenElse writes all of them under one index.
   */
  public void setIfOperator1Type(String ifOperator1Type) {
    setIfOperator1Type(ifOperator1Type, -1);
  }
  
  public void setIfOperator1Type(String ifOperator1Type, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("IF_OPERATOR_1_TYPE" + indexString, ifOperator1Type);
    } else {
      m_properties.put("IF_OPERATOR_1_TYPE", ifOperator1Type);
    }
  }

  public void setIfOperator1Source(String ifOperator1Source) {
    setIfOperator1Source(ifOperator1Source, -1);
  }

  public void setIfOperator1Source(String ifOperator1Source, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("IF_OPERATOR_1_SOURCE" + indexString, ifOperator1Source);
    } else {
      m_properties.put("IF_OPERATOR_1_SOURCE", ifOperator1Source);
    }
  }

  public void setIfOperator1Parameter(String ifOperator1Parameter) {
    setIfOperator1Parameter(ifOperator1Parameter, -1);
  }

  public void setIfOperator1Parameter(String ifOperator1Parameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("IF_OPERATOR_1_PARAMETER" + indexString, ifOperator1Parameter);
    } else {
      m_properties.put("IF_OPERATOR_1_PARAMETER", ifOperator1Parameter);
    }
  }

  
  /**
   * The comparison name is stored as given and decoded by getIfOperation.
   */
  public void setIfOperation(String ifOperation) {
    setIfOperation(ifOperation, -1);
  }
  
  public void setIfOperation(String ifOperation, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("IF_OPERATION" + indexString, ifOperation);
    } else {
      m_properties.put("IF_OPERATION", ifOperation);
    }
  }
  
  public void setIfOperator2Type(String ifOperator2Type) {
    setIfOperator2Type(ifOperator2Type, -1);
  }

  public void setIfOperator2Type(String ifOperator2Type, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("IF_OPERATOR_2_TYPE" + indexString, ifOperator2Type);
    } else {
      m_properties.put("IF_OPERATOR_2_TYPE", ifOperator2Type);
    }
  }
  
  public void setIfOperator2Source(String ifOperator2Source) {
    setIfOperator2Source(ifOperator2Source, -1);
  }

  public void setIfOperator2Source(String ifOperator2Source, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("IF_OPERATOR_2_SOURCE" + indexString, ifOperator2Source);
    } else {
      m_properties.put("IF_OPERATOR_2_SOURCE", ifOperator2Source);
    }
  }
  
  public void setIfOperator2Parameter(String ifOperator2Parameter) {
    setIfOperator2Parameter(ifOperator2Parameter, -1);
  }
  
  public void setIfOperator2Parameter(String ifOperator2Parameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("IF_OPERATOR_2_PARAMETER" + indexString, ifOperator2Parameter);
    } else {
      m_properties.put("IF_OPERATOR_2_PARAMETER", ifOperator2Parameter);
    }
  }
  
  
  public void setThenType(String thenType) {
    setThenType(thenType, -1);
  }
  
  public void setThenType(String thenType, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("THEN_TYPE" + indexString, thenType);
    } else {
      m_properties.put("THEN_TYPE", thenType);
    }
  }
  
  public void setThenSource(String thenSource) {
    setThenSource(thenSource, -1);
  }
  
  public void setThenSource(String thenSource, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("THEN_SOURCE" + indexString, thenSource);
    } else {
      m_properties.put("THEN_SOURCE", thenSource);
    }
  }
  
  public void setThenParameter(String thenParameter) {
    setThenParameter(thenParameter, -1);
  }
  
  public void setThenParameter(String thenParameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("THEN_PARAMETER" + indexString, thenParameter);
    } else {
      m_properties.put("THEN_PARAMETER", thenParameter);
    }
  }
  
  
  public void setElseType(String elseType) {
    setElseType(elseType, -1);
  }
  
  public void setElseType(String elseType, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("ELSE_TYPE" + indexString, elseType);
    } else {
      m_properties.put("ELSE_TYPE", elseType);
    }
  }
  
  public void setElseSource(String elseSource) {
    setElseSource(elseSource, -1);
  }
  
  public void setElseSource(String elseSource, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("ELSE_SOURCE" + indexString, elseSource);
    } else {
      m_properties.put("ELSE_SOURCE", elseSource);
    }
  }
  
  public void setElseParameter(String elseParameter) {
    setElseParameter(elseParameter, -1);
  }
  
  public void setElseParameter(String elseParameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("ELSE_PARAMETER" + indexString, elseParameter);
    } else {
      m_properties.put("ELSE_PARAMETER", elseParameter);
    }
  }
  
  
  public void setAndOrElseIfType(String andOrElseIfType) {
    setAndOrElseIfType(andOrElseIfType, -1);
  }
  
  public void setAndOrElseIfType(String andOrElseIfType, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("AND_OR_ELSE_IF_TYPE" + indexString, andOrElseIfType);
    } else {
      m_properties.put("AND_OR_ELSE_IF_TYPE", andOrElseIfType);
    }
  }
  
  
  
  /**
   * Stores the get operation; getGetOperation must be called after changing these keys to refresh
   * the operand array length.
   */
  public void setGetOperation(String getOperation) {
    setGetOperation(getOperation, -1);
  }
  
  public void setGetOperation(String getOperation, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_OPERATION" + indexString, getOperation);
    } else {
      m_properties.put("GET_OPERATION", getOperation);
    }
  }
  
  
  
  
  /**
   * Operand setters for gets 1 to 3 follow the same plain-or-numbered key scheme.
   */
  public void setGet1Type(String get1Type) {
    setGet1Type(get1Type, -1);
  }
  
  public void setGet1Type(String get1Type, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_1_TYPE" + indexString, get1Type);
    } else {
      m_properties.put("GET_1_TYPE", get1Type);
    }
  }
  
  public void setGet1Source(String get1Source) {
    setGet1Source(get1Source, -1);
  }
  
  public void setGet1Source(String get1Source, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_1_SOURCE" + indexString, get1Source);
    } else {
      m_properties.put("GET_1_SOURCE", get1Source);
    }
  }
  
  public void setGet1Parameter(String get1Parameter) {
    setGet1Parameter(get1Parameter, -1);
  }
  
  public void setGet1Parameter(String get1Parameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_1_PARAMETER" + indexString, get1Parameter);
    } else {
      m_properties.put("GET_1_PARAMETER", get1Parameter);
    }
  }
  
  
  
  
  public void setGet2Type(String get2Type) {
    setGet2Type(get2Type, -1);
  }
  
  public void setGet2Type(String get2Type, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_2_TYPE" + indexString, get2Type);
    } else {
      m_properties.put("GET_2_TYPE", get2Type);
    }
  }
  
  public void setGet2Source(String get2Source) {
    setGet2Source(get2Source, -1);
  }
  
  public void setGet2Source(String get2Source, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_2_SOURCE" + indexString, get2Source);
    } else {
      m_properties.put("GET_2_SOURCE", get2Source);
    }
  }
  
  public void setGet2Parameter(String get2Parameter) {
    setGet2Parameter(get2Parameter, -1);
  }
  
  public void setGet2Parameter(String get2Parameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_2_PARAMETER" + indexString, get2Parameter);
    } else {
      m_properties.put("GET_2_PARAMETER", get2Parameter);
    }
  }
  

  public void setGet3Type(String get3Type) {
    setGet3Type(get3Type, -1);
  }
  
  public void setGet3Type(String get3Type, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_3_TYPE" + indexString, get3Type);
    } else {
      m_properties.put("GET_3_TYPE", get3Type);
    }
  }
  
  public void setGet3Source(String get3Source) {
    setGet3Source(get3Source, -1);
  }
  
  public void setGet3Source(String get3Source, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_3_SOURCE" + indexString, get3Source);
    } else {
      m_properties.put("GET_3_SOURCE", get3Source);
    }
  }
  
  public void setGet3Parameter(String get3Parameter) {
    setGet3Parameter(get3Parameter, -1);
  }
  
  public void setGet3Parameter(String get3Parameter, int index) {
    if (index != -1) {
      String indexString = "_" + Integer.toString(index);
      m_properties.put("GET_3_PARAMETER" + indexString, get3Parameter);
    } else {
      m_properties.put("GET_3_PARAMETER", get3Parameter);
    }
  }
  
  
  
  /**
   * Debug settings are stored as text and read back as booleans by the matching getters.
   */
  public void setDebugVersion(String debugVersion) {
    m_properties.put("DEBUG_VERSION", debugVersion);
  }
  
  public void setDebugParameter(String debugParameter) {
    m_properties.put("DEBUG_PARAMETER", debugParameter);
  }
  
  public void setDebugExitVectorIndex(String debugExitVectorIndex) {
    m_properties.put("DEBUG_EXIT_VECTOR_INDEX", debugExitVectorIndex);
  }
  
  
  
  /**
   * Writes condition index 1 with the THEN source, all three ELSE fields and the connector set to
   * NON, giving a single if-then without an else branch.
   */
  public void setIfThen(String if_operator_1_type, String if_operator_1_source, String if_operator_1_parameter,
                        String if_operation, String if_operator_2_type, String if_operator_2_source, String if_operator_2_parameter, 
                        String then_type, String then_parameter) {
    setIfThenElse(1, if_operator_1_type, if_operator_1_source, if_operator_1_parameter,
             if_operation, if_operator_2_type, if_operator_2_source, if_operator_2_parameter, 
             then_type, "NON", then_parameter, "NON", "NON", "NON", "NON");
  }
  
  /**
   * Writes condition index 1 with both the THEN and ELSE sources set to NON and the connector set
   * to NON.
   */
  public void setIfThenElse(String if_operator_1_type, String if_operator_1_source, String if_operator_1_parameter,
                            String if_operation, String if_operator_2_type, String if_operator_2_source, String if_operator_2_parameter, 
                            String then_type, String then_parameter, 
                            String else_type, String else_parameter) {
    setIfThenElse(1, if_operator_1_type, if_operator_1_source, if_operator_1_parameter,
             if_operation, if_operator_2_type, if_operator_2_source, if_operator_2_parameter, 
             then_type, "NON", then_parameter, else_type, "NON", else_parameter, "NON");
  }
  
  /**
   * Writes condition index 1 with every branch field supplied and the connector set to NON.
   */
  public void setIfThenElse(String if_operator_1_type, String if_operator_1_source, String if_operator_1_parameter,
                            String if_operation, String if_operator_2_type, String if_operator_2_source, String if_operator_2_parameter, 
                            String then_type, String then_source, String then_parameter, 
                            String else_type, String else_source, String else_parameter) {
    setIfThenElse(1, if_operator_1_type, if_operator_1_source, if_operator_1_parameter,
             if_operation, if_operator_2_type, if_operator_2_source, if_operator_2_parameter, 
             then_type, then_source, then_parameter, else_type, else_source, else_parameter, "NON");
  }
  
  
  
  
  
  /**
   * Writes the given condition index with the THEN source and all ELSE fields set to NON and the
   * connector set to ELSE_IF.
   */
  public void setIfThenElseIf(int index, String if_operator_1_type, String if_operator_1_source, String if_operator_1_parameter,
                                 String if_operation, String if_operator_2_type, String if_operator_2_source, String if_operator_2_parameter, 
                                 String then_type, String then_parameter) {
    setIfThenElse(index, if_operator_1_type, if_operator_1_source, if_operator_1_parameter,
                     if_operation, if_operator_2_type, if_operator_2_source, if_operator_2_parameter, 
                     then_type, "NON", then_parameter, "NON", "NON", "NON", "ELSE_IF");
  }
  
  /**
   * Writes all fourteen condition fields under the same index, so the condition readers see
   * aligned positions. Null arguments are stored as null values and read back as missing. An index
   * of -1 writes the plain keys instead.
   */
  public void setIfThenElse(int index, String if_operator_1_type, String if_operator_1_source, String if_operator_1_parameter,
                               String if_operation, String if_operator_2_type, String if_operator_2_source, String if_operator_2_parameter, 
                               String then_type, String then_source, String then_parameter, 
                               String else_type, String else_source, String else_parameter, String and_or_else_if_type) {
    setIfOperator1Type(if_operator_1_type, index);
    setIfOperator1Source(if_operator_1_source, index);
    setIfOperator1Parameter(if_operator_1_parameter, index);
    setIfOperation(if_operation, index);
    setIfOperator2Type(if_operator_2_type, index);
    setIfOperator2Source(if_operator_2_source, index);
    setIfOperator2Parameter(if_operator_2_parameter, index);
    setThenType(then_type, index);
    setThenSource(then_source, index);
    setThenParameter(then_parameter, index);
    setElseType(else_type, index);
    setElseSource(else_source, index);
    setElseParameter(else_parameter, index);
    setAndOrElseIfType(and_or_else_if_type, index);
  }
  
  
  /**
   * Writes the operation and the first operand under the given index; any second or third operand
   * already stored at that index is left unchanged.
   */
  public void setGet(int index, String get_operation, String get_1_type, String get_1_source, String get_1_parameter) {
    setGetOperation(get_operation, index);
    setGet1Type(get_1_type, index);
    setGet1Source(get_1_source, index);
    setGet1Parameter(get_1_parameter, index);
  }
  
  /**
   * Writes the operation and two operands; a third operand at that index is left unchanged.
   */
  public void setGet(int index, String get_operation, String get_1_type, String get_1_source, String get_1_parameter, 
                                 String get_2_type, String get_2_source, String get_2_parameter) {
    setGetOperation(get_operation, index);
    setGet1Type(get_1_type, index);
    setGet1Source(get_1_source, index);
    setGet1Parameter(get_1_parameter, index);
    setGet2Type(get_2_type, index);
    setGet2Source(get_2_source, index);
    setGet2Parameter(get_2_parameter, index);
  }
  
  /**
   * Writes the operation and all three operands under the given index.
   */
  public void setGet(int index, String get_operation, String get_1_type, String get_1_source, String get_1_parameter, 
                                 String get_2_type, String get_2_source, String get_2_parameter,
                                 String get_3_type, String get_3_source, String get_3_parameter) {
    setGetOperation(get_operation, index);
    setGet1Type(get_1_type, index);
    setGet1Source(get_1_source, index);
    setGet1Parameter(get_1_parameter, index);
    setGet2Type(get_2_type, index);
    setGet2Source(get_2_source, index);
    setGet2Parameter(get_2_parameter, index);
    setGet3Type(get_3_type, index);
    setGet3Source(get_3_source, index);
    setGet3Parameter(get_3_parameter, index);
  }

  
  
  
  /**
   * Its presence makes getDefaultDescription show the customizing name instead of the set entries.
   */
  public String getFunctionModuleCustomizing() {
    return getParameter("FUNCTION_MODULE_CUSTOMIZING", null);
  }
  
  public String getClient() {
    return getParameter("CLIENT", null);
  }
  
  public String getWebTemplate() {
    return getParameter("WEB_TEMPLATE", null);
  }
  
  public String getQuery() {
    return getParameter("QUERY", null);
  }
  
  public String getQueryView() {
    return getParameter("QUERY_VIEW", null);
  }
  
  /**
   * Only non-null arguments are written, so passing null keeps any earlier value rather than
   * clearing it.
   */
  public void setCustomizing(String functionModuleCustomizing, String client, String webTemplate, String query, String queryView) {
    if (functionModuleCustomizing != null) {
      m_properties.put("FUNCTION_MODULE_CUSTOMIZING", functionModuleCustomizing);
    }
    if (client != null) {
      m_properties.put("CLIENT", client);
    }
    if (webTemplate != null) {
      m_properties.put("WEB_TEMPLATE", webTemplate);
    }
    if (query != null) {
      m_properties.put("QUERY", query);
    }
    if (queryView != null) {
      m_properties.put("QUERY_VIEW", queryView);
    }
  }
  
  
  
  
  /// Maps the (upper-cased) property value to its index in parameterValues; invalid values are reported in the messages.
  private int getParameter(String parameterName, int valueDefault, String[] parameterValues) {
      // The default is returned for a missing key, for an empty value and for unmatched text; only
      // a match returns its position in the array.
      int value = valueDefault;
      String parameterValue = m_properties.get(parameterName);
      if (parameterValue != null) {
          // Upper-casing with Locale.ENGLISH makes "change" and "Change" match CHANGE, and keeps
          // locale-specific case rules such as the Turkish dotless i from changing the match.
          parameterValue = parameterValue.toUpperCase(Locale.ENGLISH);
          for (int i = 0 ; i < parameterValues.length ; i++) {
              if (parameterValue.equals(parameterValues[i])) {
                  value = i;
                  return value;
              }
          }
          // An empty string falls back to the default silently. Other unmatched text, such as
          // "MOVED" for OPERATION, adds "Value MOVED is not valid for parameter OPERATION" and
          // returns the default.
          if (parameterValue.length() > 0) {
              m_listMessages.add("Value " + parameterValue + " is not valid for parameter " + parameterName);
          }
      }
      return value;
  }
  
  /**
   * Returns the stored text, or the default when the key is missing, holds null or is empty.
   */
  private String getParameter(String parameterName, String valueDefault) {
      String value = valueDefault;
      String parameterValue = m_properties.get(parameterName);
      if (parameterValue != null && parameterValue.length() != 0) {
          return parameterValue;
      }
      return value;
  }
  
  /**
   * Same as the two-argument form, but when asked it replaces every %20 with a space and leaves
   * other percent sequences as they are.
   */
  private String getParameter(String parameterName, String valueDefault, boolean unescapeSpace) {
      String value = valueDefault;
      String parameterValue = m_properties.get(parameterName);
      if (parameterValue != null && parameterValue.length() != 0) {
        if (unescapeSpace) {
          parameterValue = parameterValue.replace("%20", " ");
        }
        return parameterValue;
      }
      return value;
  }
  
  
  /**
   * Reads a list of codes with no fixed length.
   */
  private int[] getParameterList(String parameterName, int valueDefault, String[] parameterValues) {
    return getParameterList(parameterName, valueDefault, parameterValues, -1);
  }
  
  /// Reads either the plain property or the indexed properties NAME_1, NAME_2, ...; a size of -1 means as many as found.
  private int[] getParameterList(String parameterName, int valueDefault, String[] parameterValues, int size) {
    int[] values = null;
    String parameterValue = null;
    parameterValue = m_properties.get(parameterName);
    // Numbered keys are only consulted when the plain key is absent or holds null.
    if (parameterValue == null) {
      int index = 1;
      String parameterNameIndex = parameterName + "_" + Integer.toString(index);
      boolean found = false;
      String value = m_properties.get(parameterNameIndex);
      // The scan continues while keys hold values or until the requested size is reached. With
      // size 3, a gap at _2 does not stop it and a value at _3 still counts; with size -1 the
      // first gap ends it. found becomes true when any scanned key holds a value.
      while (value != null || index <= size) {
        if (value != null) {
          found = true;
        }
        index++;
        parameterNameIndex = parameterName + "_" + Integer.toString(index);
        value = m_properties.get(parameterNameIndex);
      }
      if (found) {
        // Without a requested size, the array covers every index scanned. For example, SET_TYPE_1
        // and SET_TYPE_2 present ends the loop at index 3, giving size 2. With a requested size,
        // numbered keys beyond it are scanned but not returned.
        if (size == -1) {
          size = index - 1;
        }
        values = new int[size];
        for (int i = 0 ; i < values.length ; i++) {
          parameterNameIndex = parameterName + "_" + Integer.toString(i+1);
          // Each slot is decoded on its own, so a missing slot takes the default and an invalid
          // one adds its own message.
          values[i] = getParameter(parameterNameIndex, valueDefault, parameterValues);
        }
      } else {
        // With neither plain nor numbered keys, the result is a single default, or that many
        // copies of it when a size was requested.
        if (size == -1) {
          size = 1;
        }
        values = new int[size];
        for (int i = 0 ; i < size ; i++) {
          values[i] = valueDefault;
        }
      }
    } else {
      // With the plain key present, only slot 0 is decoded; further slots of a requested size keep
      // the 0 from array creation, not valueDefault.
      if (size == -1) {
        size = 1;
      }
      values = new int[size];
      values[0] = getParameter(parameterName, valueDefault, parameterValues);
    }
    return values;
  }


  /**
   * Reads a list of text values with no fixed length.
   */
  private String[] getParameterList(String parameterName, String valueDefault, boolean unescapeSpace) {
    return getParameterList(parameterName, valueDefault, -1, unescapeSpace);
  }
  
  private String[] getParameterList(String parameterName, String valueDefault, int size, boolean unescapeSpace) {
    String[] values = null;
    String parameterValue = null;
    parameterValue = m_properties.get(parameterName);
    // With the plain key present, slot 0 holds its value and any further slots of a requested size
    // stay null.
    if (parameterValue != null) {
      if (size == -1) {
        size = 1;
      }
      values = new String[size];
      values[0] = getParameter(parameterName, valueDefault, unescapeSpace);
    } else {
      int index = 1;
      String parameterNameIndex = parameterName + "_" + Integer.toString(index);
      // Unlike the code version, this scan ignores size and stops at the first missing or
      // null-valued key, so an _2 key without an _1 key counts as no numbered keys at all.
      while (m_properties.get(parameterNameIndex) != null) {
        index++;
        parameterNameIndex = parameterName + "_" + Integer.toString(index);
      }
      if (index == 1) {
        if (size == -1) {
          size = 1;
        }
        values = new String[size];
        for (int i = 0 ; i < size ; i++) {
          values[i] = valueDefault;
        }
      } else {
        // For example, three numbered keys with a requested size of 5 give three values followed
        // by two defaults, and a size of 2 drops the third value.
        if (size == -1) {
          size = index - 1;
        }
        values = new String[size];
        for (int i = 0 ; i < values.length ; i++) {
          parameterNameIndex = parameterName + "_" + Integer.toString(i+1);
          values[i] = getParameter(parameterNameIndex, valueDefault, unescapeSpace);
        }
      }
    }
    
    return values;
  }
  

  /**
   * Lists every key in String order, one key/value pair per CRLF-terminated line after a header
   * line, printing null values as <null>. Keys sort character by character, so SET_TYPE_10 comes
   * before SET_TYPE_2. An empty map yields null rather than an empty string.
   */
  @Override
  public String toString() {
    if (m_properties == null || m_properties.size() <= 0) {
      return null;
    }
    List<String> sortedKeys = new ArrayList<String>(m_properties.keySet());
    Collections.sort(sortedKeys);
    String string = "Keys/Values\r\n";
    String value = null;
    for (int i = 0; i < sortedKeys.size(); i++) {
      string += sortedKeys.get(i);
      string += "/";
      value = m_properties.get(sortedKeys.get(i));
      if (value == null) {
        value = "<null>";
      }
      string += value;
      string += "\r\n";
    }
    return string;
  }

 
  /**
   * Resets the map and stores a single style change for row headers; getSetType and
   * getSetParameter then return one element each.
   */
  public void testGreenHeader() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("ROWS_ONLY");
    setAddressType("HEADER");
    setSetType("STYLE");
    setSetParameter("AlertGoodMedium");
  }
  
  
  /**
   * Stores one if-then-else at index 1: when the current cell value contains ACT, one style is
   * applied, otherwise another. The null operand-2 source is stored as a null value, so
   * getIfOperator2Source decodes it to the default 2.
   */
  public void testIfThenElse() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("ROWS_ONLY");
    setAddressType("HEADER");
    setSetType("IF_THEN_ELSE");
    setIfThenElse("VALUE", "CURRENT_CELL", null,
                    "CONTAINS", "TEXT", null, "ACT", 
                    "STYLE", "AlertBadMedium", "STYLE", "AlertBadStrong");
  }
  
  
  /**
   * Stores two conditions: index 1 with connector ELSE_IF and null else fields, and index 2 with
   * an else style and connector NON.
   */
  public void testIfThenElseIfThenElse() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("ROWS_ONLY");
    setAddressType("HEADER");
    setSetType("IF_THEN_ELSE");
    setIfThenElse(1, "VALUE", "CURRENT_CELL", null,
                            "CONTAINS", "TEXT", null, "ACT", 
                            "STYLE", null, "AlertBadStrong",
                            null, null, null, "ELSE_IF");
    setIfThenElse(2, "VALUE", "CURRENT_CELL", null,
                            "CONTAINS", "TEXT", null, "BUD", 
                            "STYLE", null, "AlertCriticalStrong", 
                            "STYLE", null, "AlertGoodStrong",
                            "NON");
  }
  
  
  /**
   * Stores a condition at index 1 whose second operand has source GET and parameter 1. setGet then
   * writes operation TEXT, type VALUE, source CURRENT_CELL_DIMENSION_MEMBER and parameter
   * 0CALMONTH under index 1.
   */
  public void testHichert() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("ROWS_ONLY");
    setAddressType("HEADER");
    setSetType("IF_THEN_ELSE");
    setIfThenElseIf(1, "TEXT", null, "2010", 
                          "EQUAL", "TEXT", "GET", "1",
                          "STYLE", "AlertBadMedium");
    setGet(1, "TEXT", "VALUE", "CURRENT_CELL_DIMENSION_MEMBER", "0CALMONTH");
    
  }
  
  
  /**
   * Targets column index "7", which getAddressIndex returns as 6, and styles by whether the right
   * cell value is greater than the text 0.
   */
  public void testConditionalFormating() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("COLUMNS_ONLY");
    setAddressType("INDEX");
    setAddressIndex("7");
    setSetType("IF_THEN_ELSE");
    setIfThenElse("VALUE", "RIGHT_CELL", null,
                    "GREATER_THAN", "TEXT", null, "0",
                    "STYLE", "AlertGoodMedium", "STYLE", "AlertCriticalMedium");
    
  }
  
  
  /**
   * Stores one VALUE set entry with source GET and parameter 1, alongside a get entry written at
   * index 1.
   */
  public void testGet() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("ROWS_ONLY");
    setAddressType("HEADER");
    setSetType("VALUE");
    setSetSource("GET");
    setSetParameter("1");
    setGet(1, "TEXT", "VALUE", "CURRENT_CELL_DIMENSION_MEMBER", "0CALMONTH");
  }
  
  
  /**
   * Stores three numbered set entries, so getSetType returns three codes. The null sources at
   * indices 2 and 3 decode to NON (0), and getAddressIndex returns 2 for the stored "3".
   */
  public void testComment() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("COLUMNS_ONLY");
    setAddressType("INDEX");
    setAddressIndex("3");
    setSetType("TEXT", 1);
    setSetSource("GET", 1);
    setSetParameter("1", 1);
    
    setSetType("STYLE", 2);
    setSetSource(null, 2);
    setSetParameter("AlertGoodMedium", 2);
    
    setSetType("HORIZONTAL_ALIGNMENT", 3);
    setSetSource(null, 3);
    setSetParameter("LEFT", 3);
    
    setGet(1, "TEXT", "VALUE", "FUNCTION_MODULE_MULTIPLE_GET", "Z_RETURN_COMMENTS");
  }
  
  
  /**
   * Stores one condition at index 1 that compares the hierarchy level of the current cell with the
   * text 1, with its else fields and connector set to NON; the set type goes under SET_TYPE_1
   * rather than the plain key.
   */
  public void testHierarchy() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("BOTH_AXES");
    setAddressType("ADDRESS_DIMENSION");
    setAddressDimension("0CALMONTH");
    setSetType("IF_THEN_ELSE", 1);
    setIfThenElse(1, "HIERARCHY_LEVEL", "CURRENT_CELL", null,
                        "EQUAL", "TEXT", null, "1",
                        "STYLE", null, "AlertCriticalMedium",  
                        "NON", "NON", "NON", "NON");
  }
  
  
  /**
   * Stores a single text set entry with parameter Test for column headers.
   */
  public void testMember() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("COLUMNS_ONLY");
    setAddressType("HEADER");
    setSetType("TEXT");
    setSetParameter("Test");
  }
  
  
  /**
   * The type goes under SET_TYPE_1 but the parameter under the plain SET_PARAMETER key.
   * getSetParameter reads the plain key first, so it returns the single value 200 for the one
   * type.
   */
  public void testFormat() {
    getProperties().clear();
    setOperation("CHANGE");
    setAxes("COLUMNS_ONLY");
    setAddressType("DATA");
    setSetType("EXTEND", 1);
    setSetParameter("200");
  }
}
