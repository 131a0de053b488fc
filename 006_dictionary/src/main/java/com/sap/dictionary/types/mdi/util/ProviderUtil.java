package com.sap.dictionary.types.mdi.util;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.DdNameTranslator;
import com.sap.dictionary.runtime.DdSimpleType;
import com.sap.dictionary.runtime.ExType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.UnitServiceKind;
import com.sap.dictionary.runtime.XmlMap;
import com.sap.dictionary.types.services.IBackendConversionRule;
import com.sap.mdi.ddtypes.DDFixedValue;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.ServiceFactory;
import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.ITextProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Utility class for MDI Type Provider.
 *
 */
public abstract class ProviderUtil
{


  /**
   * Whitespace-only strings count as empty, the same as null.
   */
  public static boolean stringIsEmpty(String pString)
  {
    return ((pString == null) || pString.trim().equals(""));
  }


  /**
   * Returns all fixed values from array DDFixedValues as a two dimensional String array. <br>
   * If DDFixedValue.fixedValueHigh is set, a null object will be returned.
   *
   * @param pDDIter DDFixedValues iterator
   * @return Two dimensional String array of fixed values (null, if some DDFixedValue.fixedValueHigh is set)
   */
  public static String[][] getFixedValues(Iterator pDDIter)
  {
    // A null iterator and an empty result both give null rather than an empty array.
    if (pDDIter == null) return (String[][]) null;

    boolean tUpperValuesExist = false;
    Vector<String[]> tVFixedV = new Vector<String[]>();

    // The loop reads every entry even after a range is found, so the iterator is always used up.
    while (pDDIter.hasNext()) {

      String[] tValues = new String[2];

      DDFixedValue tDDFixedValue = (DDFixedValue) pDDIter.next();
      String tValue = tDDFixedValue.getFixedValueHigh();
      // Only single values are collected. Any entry with a non-empty high value, even whitespace,
      // makes the whole result null at the end.
      if (tValue.length() == 0) {
        tValue = tDDFixedValue.getFixedValueLow();
        // A blank low value is stored as null, not as an empty string. The description is kept as
        // it is.
        if (ProviderUtil.stringIsEmpty(tValue)) tValue = null;
        tValues[0] = tValue;
        tValues[1] = tDDFixedValue.getDescription();
        tVFixedV.add(tValues);
      } else {
        tUpperValuesExist = true;
      }
    }

    if (tUpperValuesExist) return (String[][]) null;
    if (tVFixedV.isEmpty()) return (String[][]) null;
    // Entries keep the order of the iterator. Each row is {value, description}.
    String[][] tFValues = tVFixedV.toArray(new String[0][]);
    return tFValues;
  }


  /**
   * Returns all currency values from the given map as two dimensional String array. <br>
   * The currencies are sorted by key.
   *
   * @param hMap HashMap of key/value pairs
   * @return Two dimensional String array of currency key value pairs (null, if currencies is empty or null)
   */
  public static String[][] getCurrencies(HashMap hMap)
  {
    if (hMap == null) return (String[][]) null;
    if (hMap.isEmpty()) return (String[][]) null;

    // sort currencies by key
    Set tSet = hMap.keySet();
    // The TreeMap only sorts the keys, so its values are unused placeholders. Keys must be
    // Strings, or the cast or sort fails.
    TreeMap tMap = new TreeMap();
    String tKey, tValue = "";
    Iterator it = tSet.iterator();
    while (it.hasNext()) {
      tKey = (String) it.next();
      tMap.put(tKey, tValue);
    }
    tSet = tMap.keySet();

    // fill vector of string arrays
    Vector<String[]> tVC = new Vector<String[]>();
    it = tSet.iterator();
    while (it.hasNext()) {
      String[] tValues = new String[2];
      tKey = (String) it.next();
      tValues[0] = tKey;
      // Values are read from the original map in sorted key order. Example: keys EUR, USD, CHF
      // give rows CHF, EUR, USD.
      tValues[1] = (String) hMap.get(tKey);
      tVC.add(tValues);
    }

    if (tVC.isEmpty()) return (String[][]) null;
    String[][] tCValues = tVC.toArray(new String[0][]);
    return tCValues;
  }


  /**
   * Returns data type object from cache.
   *
   * @param pMap the cache
   * @param  pName Name of the type
   * @param  pLocale Locale
   *
   * @return Object of assigned data type or null if not in cache
   */
  public static IDataType getFromCache(Map pMap, String pName, Locale pLocale)
  {
    // The cache has two levels: type name maps to a HashMap of locale to data type. Any other
    // value type under a name fails the cast.
    Object tObject = pMap.get(pName);
    if (tObject != null) {
      HashMap tHMap = (HashMap) tObject;
      tObject = tHMap.get(pLocale);
      if (tObject != null) return (IDataType) tObject;
    }
    return null;
  }


  /**
   * Put data type object into cache.
   *
   * @param pMap the cache
   * @param  pName Name of the type
   * @param  pDataTypeObject Object of assigned data type
   * @param  pLocale Locale
   */
  public static void putIntoCache(Map pMap, String pName, IDataType pDataTypeObject, Locale pLocale)
  {
    Object tObject = pMap.get(pName);
    // The inner locale map is created on the first put for a name. A later put for the same name
    // and locale replaces the earlier type.
    if (tObject != null) {
      HashMap tHMap = (HashMap) tObject;
      tHMap.put(pLocale, pDataTypeObject);
    } else {
      HashMap tHMap = new HashMap();
      tHMap.put(pLocale, pDataTypeObject);
      pMap.put(pName, tHMap);
    }
  }


  /**
   * Derives currency format from fraction digits value of schema type. Called for simple types which are
   * a unit service of kind currency.
   *
   * @param pSchemaType XmlMap of the schema type
   * @return Derived currency format or null
   */
  public static String getCurrencyFormat(XmlMap pSchemaType)
  {
    if ((pSchemaType == null) || pSchemaType.isEmpty()) return null;

    String tString = (String) pSchemaType.get("fractionDigits");
    if (ProviderUtil.stringIsEmpty(tString)) return null;

    // A value that is not a decimal integer throws NumberFormatException. Zero or a negative value
    // gives no decimal part.
    int tNumberOfDecimals = Integer.valueOf(tString).intValue();

    String tFormat = "#,##0";
    if (tNumberOfDecimals > 0) {
      tFormat = tFormat.concat(".");
      // One "0" is added per decimal. Example: fractionDigits "2" gives "#,##0.00", and "0" gives
      // "#,##0".
      for (int i = 1; i <= tNumberOfDecimals; i++) tFormat = tFormat.concat("0");
    }

    return tFormat;
  }


  /**
   * Creates an XmlMap for SchemaType.
   *
   * @param  pR3BuiltInType Built-in type (used for getting length)
   * @param  pR3Length Length (used for getting total digits)
   * @param  pR3Decimals decimals value (used for getting fraction digits)
   * @return XmlMap for SchemaType or null if all values are empty
   */
  public static XmlMap createSchemaTypeXmlMap(String pR3BuiltInType, int pR3Length, int pR3Decimals)
  {
    String tLength = "";
    String tMaxLength = "";
    String tTotalDigits = "";
    String tFractionDigits = "";

    // The checks run in a fixed order: a max-length type, then a total-digits type, then a
    // fixed-length type. Only the first match is used.
    if (DataTypeMapping.hasMaxLength(pR3BuiltInType)) {
      if (pR3Length > 0) tMaxLength = Integer.toString(pR3Length);
    } else {
      if (DataTypeMapping.hasTotalDigits(pR3BuiltInType)) {
        // Numeric data types
        int tMaxTotalDigits = DataTypeMapping.getTotalDigits(pR3BuiltInType);
        // A positive fixed digit count from the mapping takes precedence over the given length.
        // Example: mapping 0, length 15, decimals 2 gives totalDigits "15" and fractionDigits "2".
        if (tMaxTotalDigits > 0) {
          tTotalDigits = Integer.toString(tMaxTotalDigits);
        } else {
          if (pR3Length > 0) tTotalDigits = Integer.toString(pR3Length);
        }
        // Numeric types always get fractionDigits, including "0" and negative values.
        tFractionDigits = Integer.toString(pR3Decimals);
      } else {
        // types with a fixed length
        int tLengthTmp = DataTypeMapping.getLength(pR3BuiltInType);
        // A fixed length of 0 is still written as "0". Only a negative mapping result leaves
        // length out.
        if (tLengthTmp >= 0) tLength = Integer.toString(tLengthTmp);
      }
    }

    XmlMap tMap = new XmlMap();
    if (!stringIsEmpty(tLength)) tMap.put("length", tLength);
    if (!stringIsEmpty(tMaxLength)) tMap.put("maxLength", tMaxLength);
    if (!stringIsEmpty(tTotalDigits)) tMap.put("totalDigits", tTotalDigits);
    if (!stringIsEmpty(tFractionDigits)) tMap.put("fractionDigits", tFractionDigits);
    // Callers must handle null when no facet was set, for example a max-length type with length 0.
    if (tMap.isEmpty()) return null;
    return tMap;
  }


  /**
   * Creates an XmlMap for built-in type.
   *
   * @param  pR3BuiltInType Built-in type
   * @param  pR3Length Length (used for getting total digits)
   * @param  pR3Decimals decimals value (used for getting fraction digits)
   * @return XmlMap for built-in type
   */
  public static XmlMap createBuiltInTypeXmlMap(String pR3BuiltInType, int pR3Length, int pR3Decimals)
  {
    String tJavaBuiltInType = DataTypeMapping.getJavaBuiltInType(pR3BuiltInType);
    // An unknown built-in type is written as an empty builtInType, not rejected.
    if (tJavaBuiltInType == null) tJavaBuiltInType = "";

    XmlMap tSchemaType = ProviderUtil.createSchemaTypeXmlMap(pR3BuiltInType, pR3Length, pR3Decimals);
    // The R/3 length doubles as the maximum output length here, with no format and no uppercase
    // flag.
    XmlMap tExtRep = ProviderUtil.createExternalRepresentationXmlMap(pR3Length, null, null);

    XmlMap tValues = new XmlMap();
    tValues.put("name", "Embedded");
    tValues.put("builtInType", tJavaBuiltInType);
    if (tSchemaType != null) tValues.put("SchemaType", tSchemaType);
    if (tExtRep != null) tValues.put("ExternalRepresentation", tExtRep);

    XmlMap tXmlMap = new XmlMap();
    tXmlMap.put("SimpleType", tValues);
    return tXmlMap;
  }


  /**
   * Creates an XmlMap for ABAP type.
   *
   * @param pF4TabName Name of ABAP type
   * @param pLocale Locale
   * @param pDdNameTranslator Name translator
   * @param pName Name of referenced type
   * @return XmlMap
   * @throws DdException Type Exception
   */
  public static XmlMap createAbapTypeXmlMap(String pF4TabName, Locale pLocale, DdNameTranslator pDdNameTranslator,
									                            String pName) throws DdException
  {
    String tJavaBuiltInType = DataTypeMapping.getJavaBuiltInType(pF4TabName);
    // The type is rejected if the F4 table name has no Java built-in type. The message shows pName
    // and its backend name, not pF4TabName.
    if (ProviderUtil.stringIsEmpty(tJavaBuiltInType)) throw new DdException(ExType.TYPE_NOT_FOUND,
                     MessagePool.getMessage("Type {0} (backend name {1}) does not exist", pName,
                     pDdNameTranslator.typeNameToBackendInternal(pName)));
    String tName = pDdNameTranslator.typeNameToFrontend(pF4TabName);
    if (tName == null) tName = "";

    XmlMap tValues = new XmlMap();
    tValues.put("name", tName);
    tValues.put("backendName", pDdNameTranslator.typeNameToBackend(pF4TabName));
    tValues.put("builtInType", tJavaBuiltInType);

    XmlMap tXmlMap = new XmlMap();
    tXmlMap.put("SimpleType", tValues);
    return tXmlMap;
  }


  /**
   * Creates an XmlMap for ExternalRepresentation.
   *
   * @param pR3OutputLength Max. output length
   * @param pFormat  Format
   * @param pUppercase  Uppercase
   * @return XmlMap for ExternalRepresentation or null if all values are empty
   */
  public static XmlMap createExternalRepresentationXmlMap(int pR3OutputLength, String pFormat, Boolean pUppercase)
  {
    XmlMap xmlMap = new XmlMap();

    String tMaxExternalLength = "";
    // A length of 0 or less adds no maxExternalLength entry.
    if (pR3OutputLength > 0) tMaxExternalLength = Integer.toString(pR3OutputLength);
    if (!stringIsEmpty(tMaxExternalLength)) xmlMap.put("maxExternalLength", tMaxExternalLength);

    if (!stringIsEmpty(pFormat)) xmlMap.put("format", pFormat);

    // The else belongs to the inner if, so a null pUppercase adds no uppercase key at all.
    if (pUppercase != null) if (pUppercase.booleanValue())
      xmlMap.put("uppercase", "true");
    else
      xmlMap.put("uppercase", "false");

    if (xmlMap.isEmpty()) return null;
    return xmlMap;
  }


  /**
   * Creates an XmlMap for ExternalRepresentation and omits length in case of date and time.
   *
   * @param pR3OutputLength Max. output length
   * @param pFormat  Format
   * @param pUppercase  Uppercase
   * @param pJavaBuiltInType the java built in type
   * @return XmlMap for ExternalRepresentation or null if all values are empty
   */
  public static XmlMap createExternalRepresentationXmlMap(int pR3OutputLength, String pFormat, Boolean pUppercase,
		                                   String pJavaBuiltInType)
  {
    XmlMap xmlMap = new XmlMap();

    String tMaxExternalLength = "";
    // pJavaBuiltInType must not be null. For float, double, date, time, timestamp and boolean, the
    // output length is never written.
    if ((pR3OutputLength > 0) && (!pJavaBuiltInType.equals("float")) && (!pJavaBuiltInType.equals("double"))
    		                      && (!pJavaBuiltInType.equals("date")) && (!pJavaBuiltInType.equals("time"))
    		                      && (!pJavaBuiltInType.equals("timestamp")) && (!pJavaBuiltInType.equals("boolean")))
    	tMaxExternalLength = Integer.toString(pR3OutputLength);
    if (!stringIsEmpty(tMaxExternalLength)) xmlMap.put("maxExternalLength", tMaxExternalLength);

    if (!stringIsEmpty(pFormat)) xmlMap.put("format", pFormat);

    if (pUppercase != null) if (pUppercase.booleanValue())
      xmlMap.put("uppercase", "true");
    else
      xmlMap.put("uppercase", "false");

    if (xmlMap.isEmpty()) return null;
    return xmlMap;
  }


  /**
   * Creates an XmlMap for a new Structure.
   *
   * @param pR3Name  Name of structure in backend system
   * @param pColumns XmlMap of columns
   * @param pDdNameTranslator Name translator
   * @return XmlMap for Structure
   * @throws DdException Type Exception
   */
  public static XmlMap createStructureXmlMap(String pR3Name, XmlMap pColumns, DdNameTranslator pDdNameTranslator)
                                             throws DdException
  {
    XmlMap xmlMap = new XmlMap();
    xmlMap.put("name", pDdNameTranslator.typeNameToFrontend(pR3Name));
    xmlMap.put("backendName", pDdNameTranslator.typeNameToBackend(pR3Name));
    if (pColumns != null) xmlMap.put("columns", pColumns);

    XmlMap tXmlMap = new XmlMap();
    tXmlMap.put("Structure", xmlMap);
    return tXmlMap;
  }


  /**
   * Creates an XmlMap for EnumerationValues.
   *
   * @param pEnumerationValues Two-dimensional String array containing values and description texts
   * @return XmlMap for EnumerationValues or null
   */
  public static XmlMap createEnumerationValuesXmlMap(String[][] pEnumerationValues)
  {
    if (pEnumerationValues == null) return null;

    XmlMap xmlMap = new XmlMap();
    for (int i = 0; i < pEnumerationValues.length; i++) {
      XmlMap valueMap = new XmlMap();
      valueMap.put("value", pEnumerationValues[i][0]);
      valueMap.put("description", pEnumerationValues[i][1]);
      // Keys must be unique, so entries are numbered: "EnumerationValue", "EnumerationValue1",
      // "EnumerationValue2", and so on. Each row needs at least two elements.
      xmlMap.put("EnumerationValue" + (i == 0 ? "" : ("" + i)), valueMap);
    }
    // An empty array gives null, the same as a null array.
    if (xmlMap.isEmpty()) return null;
    return xmlMap;
  }


  /**
   * Creates an XmlMap for a new SimpleType.
   *
   *
   * @param  pName Name of type in backend system
   * @param  pR3BuiltInType Build-in type to be converted to fitting Java type
   * @param  pJavaBuiltInType Builit-in type in Java
   * @param  pConversionRule BackendConversionRule
   * @param  pSchemaType XmlMap for SchemaType (e.g. length, totalDigits,...)
   * @param  pExternalRepresentation XmlMap for ExternalRepresentation (e.g. maxExternalLength,...)
   * @param  pEnumerationTexts XmlMap of all enumeration values and their text
   * @param  pTextservices Textservices associated to this assigned type object
   * @param  pLocale Locale
   * @param  pDdNameTranslator Name translator
   * @return XmlMap for SimpleType
   * @throws DdException Type Exception
   */
  public static XmlMap createSimpleTypeXmlMap(
  		String pName, String pR3BuiltInType, String pJavaBuiltInType, IBackendConversionRule pConversionRule,
    XmlMap pSchemaType, XmlMap pExternalRepresentation, XmlMap pEnumerationTexts,
    ITextServices pTextservices, Locale pLocale, DdNameTranslator pDdNameTranslator) throws DdException
  {
    String tName = pDdNameTranslator.typeNameToFrontend(pName);
    if (tName == null) tName = "";

    XmlMap xmlMap = new XmlMap();
    xmlMap.put("name", tName);
    xmlMap.put("backendName", pDdNameTranslator.typeNameToBackend(pName));
    xmlMap.put("builtInType", pJavaBuiltInType);
    if (pSchemaType != null) xmlMap.put("SchemaType", pSchemaType);
    boolean isNumeric = false;
    // isNumeric is always written. Without an R/3 built-in type it is "false".
    if (pR3BuiltInType != null) isNumeric = DataTypeMapping.isNumeric(pR3BuiltInType, pJavaBuiltInType);
    if (isNumeric) {
      xmlMap.put("isNumeric", "true");
    } else {
      xmlMap.put("isNumeric", "false");
    }

    if (pExternalRepresentation != null) xmlMap.put("ExternalRepresentation", pExternalRepresentation);

    if (pConversionRule != null) xmlMap.put("backendConversionRule", pConversionRule);

    if (pTextservices != null) xmlMap.put("textServices", pTextservices);

    if (pEnumerationTexts != null) xmlMap.put("EnumerationValues", pEnumerationTexts);

    XmlMap tXmlMap = new XmlMap();
    tXmlMap.put("SimpleType", xmlMap);
    return tXmlMap;
  }


  /**
   * Creates an XmlMap for a new Column.
   *
   * @param  pName Name of column in backend system
   * @param  pPosition Position in structure
   * @param  pTypeNameToBackend Name of assigned data type in backend system
   * @param  pIsScalar Scalar attribute
   * @param  pBelongsToAppend Belongs to append attribute
   * @param  pIsCustomerExtensionField Customer extension field attribute
   * @param  pUseCurrencyAsUnitServiceKind iff true use currency as unit service kind iff false use quantity as unit service kind
   *                                       iff null use none as unit service kind
   * @param  pTableNameToBackend Name of reference table in backend system
   * @param  pReferenceFieldName Name of reference field name in backend system
   * @param  pEmbeddedType XmlMap of embedded type
   * @param  pDdNameTranslator Name translator
   * @return XmlMap for Column
   */
  public static XmlMap createColumnXmlMap(String pName, String pPosition, String pTypeNameToBackend,
      boolean pIsScalar, boolean pBelongsToAppend, boolean pIsCustomerExtensionField, Boolean pUseCurrencyAsUnitServiceKind,
      String pTableNameToBackend, String pReferenceFieldName, XmlMap pEmbeddedType, DdNameTranslator pDdNameTranslator)
  {
    XmlMap tXmlMap = new XmlMap();
    tXmlMap.put("position", pPosition);
    tXmlMap.put("name", pDdNameTranslator.fieldNameToFrontend(pName));
    tXmlMap.put("backendName", pDdNameTranslator.fieldNameToBackend(pName));
    tXmlMap.put("typeName", pDdNameTranslator.typeNameToFrontend(pTypeNameToBackend));
    tXmlMap.put("backendTypeName", pDdNameTranslator.typeNameToBackend(pTypeNameToBackend));
    if (pIsScalar) {
      tXmlMap.put("isScalar", "true");
    } else {
      tXmlMap.put("isScalar", "false");
    }
    if (pBelongsToAppend) {
      tXmlMap.put("belongsToAppend", "true");
    } else {
      tXmlMap.put("belongsToAppend", "false");
    }
    if (pIsCustomerExtensionField) {
      tXmlMap.put("isCustomerExtensionField", "true");
    } else {
      tXmlMap.put("isCustomerExtensionField", "false");
    }
    // A null flag leaves unitServiceKind out entirely.
    if (pUseCurrencyAsUnitServiceKind != null) if (pUseCurrencyAsUnitServiceKind) {
      tXmlMap.put("unitServiceKind", UnitServiceKind.CURRENCY);
    } else if (!pUseCurrencyAsUnitServiceKind) {
      tXmlMap.put("unitServiceKind", UnitServiceKind.QUANTITY);
    }
    // Reference info is added only for a non-blank reference field name. The table name is
    // translated whatever its value.
    if (!stringIsEmpty(pReferenceFieldName)) {
      XmlMap tRfInfos = new XmlMap();
      tRfInfos.put("referenceStructureName", pDdNameTranslator.typeNameToFrontend(pTableNameToBackend));
      tRfInfos.put("referenceFieldName", pDdNameTranslator.fieldNameToFrontend(pReferenceFieldName));
      tXmlMap.put("referenceFieldInfo", tRfInfos);
    }
    if (pEmbeddedType != null) tXmlMap.put("embeddedType", pEmbeddedType);
    return tXmlMap;
  }


  /**
   * Creates currency format from fraction digits value of schema type. Called for SimpleTypes which are
   * a unit service of kind currency. The format of the external representation is overwritten.
   *
   * @param pSimpleTypeXmlMap XmlMap of simple type
   * @return Simple Type XmlMap with set format for external representation
   */
  public static XmlMap addCurrencyFormat(XmlMap pSimpleTypeXmlMap)
  {
    XmlMap tSimpleType = (XmlMap) pSimpleTypeXmlMap.get("SimpleType");
    // Without a SimpleType entry, or without a usable fractionDigits, the map is returned
    // untouched.
    if ((tSimpleType == null) || tSimpleType.isEmpty()) return pSimpleTypeXmlMap;

    // retrieves fraction digits value out of schema type
    XmlMap tSchemaType = (XmlMap) tSimpleType.get("SchemaType");
    String tFormat = ProviderUtil.getCurrencyFormat(tSchemaType);
    if (ProviderUtil.stringIsEmpty(tFormat)) return pSimpleTypeXmlMap;

    // get xml map for external representation, create if not found
    XmlMap tExtRepMap = (XmlMap) tSimpleType.get("ExternalRepresentation");
    if (tExtRepMap == null) {
      tExtRepMap = new XmlMap();
      // The passed map is changed in place, and any existing format is overwritten. The same
      // instance is returned.
      tSimpleType.put("ExternalRepresentation", tExtRepMap);
    }
    tExtRepMap.put("format", tFormat);
    return pSimpleTypeXmlMap;
  }


  /**
   * Creates the simple type value service.
   *
   * @param pSimpleType Data Type object
   * @param pTextProvider ITextProvider interface
   * @throws DdException Type Exception
   * @return Value service or null
   */
  public static ISimpleValueServices getValueService(ISimpleType pSimpleType,
           ITextProvider pTextProvider) throws DdException
  {
    // A null type is reported with empty name arguments because no name is known.
    if (pSimpleType == null) throw new DdException(ExType.TYPE_NOT_FOUND,
                                                   MessagePool.getMessage("Type {0} (backend name {1}) does not exist", "", ""));

    // The type must be a DdSimpleType and an IFormattingType, or the casts fail.
    List tEnumTexts = ((DdSimpleType) pSimpleType).getEnumerationTextsAsList();
    // Types without enumeration texts get no value service. The caller receives null.
    if ((tEnumTexts == null) || tEnumTexts.isEmpty()) return null;

    ISimpleValueServices tValService = ServiceFactory.createProvidedValueService(pSimpleType.getName(),
      (IFormattingType) pSimpleType, pTextProvider, tEnumTexts, null);

    return tValService;
  }


}
