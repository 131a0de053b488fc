/*
 * Carries the optional restriction values of a Discover request and describes them to the web
 * services encoding layer. There are thirteen child elements in the XML for Analysis namespace,
 * ten strings and three integers, and no attributes. The static block builds one FieldInfo per
 * element when the class loads, in the same order as the accessor pairs below. _getFields merges
 * the parent class's field descriptions in on first use. Each value sits in a plain field that
 * stays null until its setter runs, which fits every element having minOccurs 0.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Restriction values of a Discover request, one optional element each, in schema order. The
 * name fields are typed by their restricted simple types (see types.xml), whose serializers check
 * the length limits.
 */
public class RestrictionList extends GeneratedComplexType {


  /**
   * Namespace of this type and of every element declared in initFields, so all thirteen
   * restriction elements are qualified with it.
   */
  public String _d_originalUri() {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public String _d_originalLocalName() {
    return "";
  }

  /**
   * Both arrays are shared by all instances; the static block fills them and the _get methods read
   * them.
   */
  private static AttributeInfo[] ATTRIBUTEINFO ;
  private static FieldInfo[] FIELDINFO;

  /**
   * Restrictions are elements only, so the attribute array is empty and _getNumberOfAttributes
   * returns 0; the null check makes repeat calls do nothing.
   */
  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null) return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * Runs under the class lock and returns at once if FIELDINFO is set, so the table is built a
   * single time even if called again.
   */
  private static synchronized void initFields() {
    if (FIELDINFO != null) return;
    // Index k of this array is the k-th restriction element of the sequence, and the entries must
    // stay in schema order; for example, LEVEL_NUMBER is entry 5 and the sixth element.
    FIELDINFO = new FieldInfo[13];
    // Every slot is allocated before any is filled, so the assignments below can set entries in
    // any order.
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[4] = new FieldInfo();
    FIELDINFO[5] = new FieldInfo();
    FIELDINFO[6] = new FieldInfo();
    FIELDINFO[7] = new FieldInfo();
    FIELDINFO[8] = new FieldInfo();
    FIELDINFO[9] = new FieldInfo();
    FIELDINFO[10] = new FieldInfo();
    FIELDINFO[11] = new FieldInfo();
    FIELDINFO[12] = new FieldInfo();
    // All entries share the same settings apart from names and types: at most one occurrence,
    // optional, not nillable, not a SOAP array, and no default value.
    FIELDINFO[0].defaultValue = null;
    // fieldJavaName and fieldLocalName are the same for every entry: the element name as written
    // in the schema.
    FIELDINFO[0].fieldJavaName = "CATALOG_NAME";
    FIELDINFO[0].fieldLocalName = "CATALOG_NAME";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[0].isSoapArray = false;
    FIELDINFO[0].maxOccurs = 1;
    FIELDINFO[0].minOccurs = 0;
    FIELDINFO[0].nillable = false;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    // Strings in this class are held as java.lang.String whatever their schema type; only the
    // typeLocalName differs between them.
    FIELDINFO[0].typeJavaName = "java.lang.String";
    // The type is the anonymous simple type of the first sequence element, so element[n] in these
    // paths is entry n-1 of this array; for example, CATALOG_NAME is element[1] and CUBE_NAME is
    // element[2].
    FIELDINFO[0].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[1]/s:simpleType";
    FIELDINFO[0].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    // getterMethod and setterMethod name the accessor pair below, so these strings must stay in
    // step with the method names.
    FIELDINFO[0].getterMethod = "getCATALOG_NAME";
    FIELDINFO[0].setterMethod = "setCATALOG_NAME";
    FIELDINFO[0].checkMethod = "hasCATALOG_NAME";
    // CUBE_NAME follows CATALOG_NAME; its simple type path ends in element[2].
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "CUBE_NAME";
    FIELDINFO[1].fieldLocalName = "CUBE_NAME";
    FIELDINFO[1].fieldModel = 1;
    FIELDINFO[1].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[1].isSoapArray = false;
    FIELDINFO[1].maxOccurs = 1;
    FIELDINFO[1].minOccurs = 0;
    FIELDINFO[1].nillable = false;
    FIELDINFO[1].soapArrayDimensions = 0;
    FIELDINFO[1].soapArrayItemTypeJavaName = null;
    FIELDINFO[1].soapArrayItemTypeLocalName = null;
    FIELDINFO[1].soapArrayItemTypeUri = null;
    FIELDINFO[1].typeJavaName = "java.lang.String";
    FIELDINFO[1].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[2]/s:simpleType";
    FIELDINFO[1].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[1].getterMethod = "getCUBE_NAME";
    FIELDINFO[1].setterMethod = "setCUBE_NAME";
    FIELDINFO[1].checkMethod = "hasCUBE_NAME";
    // DIMENSION_UNIQUE_NAME is the third element, so its path uses element[3].
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "DIMENSION_UNIQUE_NAME";
    FIELDINFO[2].fieldLocalName = "DIMENSION_UNIQUE_NAME";
    FIELDINFO[2].fieldModel = 1;
    FIELDINFO[2].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[2].isSoapArray = false;
    FIELDINFO[2].maxOccurs = 1;
    FIELDINFO[2].minOccurs = 0;
    FIELDINFO[2].nillable = false;
    FIELDINFO[2].soapArrayDimensions = 0;
    FIELDINFO[2].soapArrayItemTypeJavaName = null;
    FIELDINFO[2].soapArrayItemTypeLocalName = null;
    FIELDINFO[2].soapArrayItemTypeUri = null;
    FIELDINFO[2].typeJavaName = "java.lang.String";
    FIELDINFO[2].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[3]/s:simpleType";
    FIELDINFO[2].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[2].getterMethod = "getDIMENSION_UNIQUE_NAME";
    FIELDINFO[2].setterMethod = "setDIMENSION_UNIQUE_NAME";
    FIELDINFO[2].checkMethod = "hasDIMENSION_UNIQUE_NAME";
    // HIERARCHY_UNIQUE_NAME is the fourth element and points to the simple type of element[4].
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "HIERARCHY_UNIQUE_NAME";
    FIELDINFO[3].fieldLocalName = "HIERARCHY_UNIQUE_NAME";
    FIELDINFO[3].fieldModel = 1;
    FIELDINFO[3].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[3].isSoapArray = false;
    FIELDINFO[3].maxOccurs = 1;
    FIELDINFO[3].minOccurs = 0;
    FIELDINFO[3].nillable = false;
    FIELDINFO[3].soapArrayDimensions = 0;
    FIELDINFO[3].soapArrayItemTypeJavaName = null;
    FIELDINFO[3].soapArrayItemTypeLocalName = null;
    FIELDINFO[3].soapArrayItemTypeUri = null;
    FIELDINFO[3].typeJavaName = "java.lang.String";
    FIELDINFO[3].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[4]/s:simpleType";
    FIELDINFO[3].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[3].getterMethod = "getHIERARCHY_UNIQUE_NAME";
    FIELDINFO[3].setterMethod = "setHIERARCHY_UNIQUE_NAME";
    FIELDINFO[3].checkMethod = "hasHIERARCHY_UNIQUE_NAME";
    // LEVEL_UNIQUE_NAME is the fifth element, so its path ends in element[5].
    FIELDINFO[4].defaultValue = null;
    FIELDINFO[4].fieldJavaName = "LEVEL_UNIQUE_NAME";
    FIELDINFO[4].fieldLocalName = "LEVEL_UNIQUE_NAME";
    FIELDINFO[4].fieldModel = 1;
    FIELDINFO[4].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[4].isSoapArray = false;
    FIELDINFO[4].maxOccurs = 1;
    FIELDINFO[4].minOccurs = 0;
    FIELDINFO[4].nillable = false;
    FIELDINFO[4].soapArrayDimensions = 0;
    FIELDINFO[4].soapArrayItemTypeJavaName = null;
    FIELDINFO[4].soapArrayItemTypeLocalName = null;
    FIELDINFO[4].soapArrayItemTypeUri = null;
    FIELDINFO[4].typeJavaName = "java.lang.String";
    FIELDINFO[4].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[5]/s:simpleType";
    FIELDINFO[4].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[4].getterMethod = "getLEVEL_UNIQUE_NAME";
    FIELDINFO[4].setterMethod = "setLEVEL_UNIQUE_NAME";
    FIELDINFO[4].checkMethod = "hasLEVEL_UNIQUE_NAME";
    // LEVEL_NUMBER is the first integer restriction: it has no simple type path but still takes
    // the sixth place, which is why the next entry jumps to element[7].
    FIELDINFO[5].defaultValue = null;
    FIELDINFO[5].fieldJavaName = "LEVEL_NUMBER";
    FIELDINFO[5].fieldLocalName = "LEVEL_NUMBER";
    FIELDINFO[5].fieldModel = 1;
    FIELDINFO[5].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[5].isSoapArray = false;
    FIELDINFO[5].maxOccurs = 1;
    FIELDINFO[5].minOccurs = 0;
    FIELDINFO[5].nillable = false;
    FIELDINFO[5].soapArrayDimensions = 0;
    FIELDINFO[5].soapArrayItemTypeJavaName = null;
    FIELDINFO[5].soapArrayItemTypeLocalName = null;
    FIELDINFO[5].soapArrayItemTypeUri = null;
    // Integer rather than int, so the field can hold null while no level number is set; the XML
    // type is the XML Schema int.
    FIELDINFO[5].typeJavaName = "java.lang.Integer";
    FIELDINFO[5].typeLocalName = "int";
    FIELDINFO[5].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[5].getterMethod = "getLEVEL_NUMBER";
    FIELDINFO[5].setterMethod = "setLEVEL_NUMBER";
    FIELDINFO[5].checkMethod = "hasLEVEL_NUMBER";
    // MEMBER_UNIQUE_NAME is entry 6 and element[7]: the index in the path is always the entry plus
    // one, whatever the types of the elements before it.
    FIELDINFO[6].defaultValue = null;
    FIELDINFO[6].fieldJavaName = "MEMBER_UNIQUE_NAME";
    FIELDINFO[6].fieldLocalName = "MEMBER_UNIQUE_NAME";
    FIELDINFO[6].fieldModel = 1;
    FIELDINFO[6].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[6].isSoapArray = false;
    FIELDINFO[6].maxOccurs = 1;
    FIELDINFO[6].minOccurs = 0;
    FIELDINFO[6].nillable = false;
    FIELDINFO[6].soapArrayDimensions = 0;
    FIELDINFO[6].soapArrayItemTypeJavaName = null;
    FIELDINFO[6].soapArrayItemTypeLocalName = null;
    FIELDINFO[6].soapArrayItemTypeUri = null;
    FIELDINFO[6].typeJavaName = "java.lang.String";
    FIELDINFO[6].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[7]/s:simpleType";
    FIELDINFO[6].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[6].getterMethod = "getMEMBER_UNIQUE_NAME";
    FIELDINFO[6].setterMethod = "setMEMBER_UNIQUE_NAME";
    FIELDINFO[6].checkMethod = "hasMEMBER_UNIQUE_NAME";
    // MEMBER_NAME, entry 7, uses the simple type of element[8].
    FIELDINFO[7].defaultValue = null;
    FIELDINFO[7].fieldJavaName = "MEMBER_NAME";
    FIELDINFO[7].fieldLocalName = "MEMBER_NAME";
    FIELDINFO[7].fieldModel = 1;
    FIELDINFO[7].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[7].isSoapArray = false;
    FIELDINFO[7].maxOccurs = 1;
    FIELDINFO[7].minOccurs = 0;
    FIELDINFO[7].nillable = false;
    FIELDINFO[7].soapArrayDimensions = 0;
    FIELDINFO[7].soapArrayItemTypeJavaName = null;
    FIELDINFO[7].soapArrayItemTypeLocalName = null;
    FIELDINFO[7].soapArrayItemTypeUri = null;
    FIELDINFO[7].typeJavaName = "java.lang.String";
    FIELDINFO[7].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[8]/s:simpleType";
    FIELDINFO[7].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[7].getterMethod = "getMEMBER_NAME";
    FIELDINFO[7].setterMethod = "setMEMBER_NAME";
    FIELDINFO[7].checkMethod = "hasMEMBER_NAME";
    // MEMBER_CAPTION, entry 8, uses the simple type of element[9].
    FIELDINFO[8].defaultValue = null;
    FIELDINFO[8].fieldJavaName = "MEMBER_CAPTION";
    FIELDINFO[8].fieldLocalName = "MEMBER_CAPTION";
    FIELDINFO[8].fieldModel = 1;
    FIELDINFO[8].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[8].isSoapArray = false;
    FIELDINFO[8].maxOccurs = 1;
    FIELDINFO[8].minOccurs = 0;
    FIELDINFO[8].nillable = false;
    FIELDINFO[8].soapArrayDimensions = 0;
    FIELDINFO[8].soapArrayItemTypeJavaName = null;
    FIELDINFO[8].soapArrayItemTypeLocalName = null;
    FIELDINFO[8].soapArrayItemTypeUri = null;
    FIELDINFO[8].typeJavaName = "java.lang.String";
    FIELDINFO[8].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[9]/s:simpleType";
    FIELDINFO[8].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[8].getterMethod = "getMEMBER_CAPTION";
    FIELDINFO[8].setterMethod = "setMEMBER_CAPTION";
    FIELDINFO[8].checkMethod = "hasMEMBER_CAPTION";
    // MEMBER_TYPE is the second integer restriction, an XML Schema int held as java.lang.Integer
    // like LEVEL_NUMBER.
    FIELDINFO[9].defaultValue = null;
    FIELDINFO[9].fieldJavaName = "MEMBER_TYPE";
    FIELDINFO[9].fieldLocalName = "MEMBER_TYPE";
    FIELDINFO[9].fieldModel = 1;
    FIELDINFO[9].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[9].isSoapArray = false;
    FIELDINFO[9].maxOccurs = 1;
    FIELDINFO[9].minOccurs = 0;
    FIELDINFO[9].nillable = false;
    FIELDINFO[9].soapArrayDimensions = 0;
    FIELDINFO[9].soapArrayItemTypeJavaName = null;
    FIELDINFO[9].soapArrayItemTypeLocalName = null;
    FIELDINFO[9].soapArrayItemTypeUri = null;
    FIELDINFO[9].typeJavaName = "java.lang.Integer";
    FIELDINFO[9].typeLocalName = "int";
    FIELDINFO[9].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[9].getterMethod = "getMEMBER_TYPE";
    FIELDINFO[9].setterMethod = "setMEMBER_TYPE";
    FIELDINFO[9].checkMethod = "hasMEMBER_TYPE";
    // TREE_OP is the third integer restriction and is typed the same way as MEMBER_TYPE.
    FIELDINFO[10].defaultValue = null;
    FIELDINFO[10].fieldJavaName = "TREE_OP";
    FIELDINFO[10].fieldLocalName = "TREE_OP";
    FIELDINFO[10].fieldModel = 1;
    FIELDINFO[10].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[10].isSoapArray = false;
    FIELDINFO[10].maxOccurs = 1;
    FIELDINFO[10].minOccurs = 0;
    FIELDINFO[10].nillable = false;
    FIELDINFO[10].soapArrayDimensions = 0;
    FIELDINFO[10].soapArrayItemTypeJavaName = null;
    FIELDINFO[10].soapArrayItemTypeLocalName = null;
    FIELDINFO[10].soapArrayItemTypeUri = null;
    FIELDINFO[10].typeJavaName = "java.lang.Integer";
    FIELDINFO[10].typeLocalName = "int";
    FIELDINFO[10].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[10].getterMethod = "getTREE_OP";
    FIELDINFO[10].setterMethod = "setTREE_OP";
    FIELDINFO[10].checkMethod = "hasTREE_OP";
    // MEASURE_UNIQUE_NAME is entry 11 and so points to element[12], the twelfth element of the
    // sequence.
    FIELDINFO[11].defaultValue = null;
    FIELDINFO[11].fieldJavaName = "MEASURE_UNIQUE_NAME";
    FIELDINFO[11].fieldLocalName = "MEASURE_UNIQUE_NAME";
    FIELDINFO[11].fieldModel = 1;
    FIELDINFO[11].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[11].isSoapArray = false;
    FIELDINFO[11].maxOccurs = 1;
    FIELDINFO[11].minOccurs = 0;
    FIELDINFO[11].nillable = false;
    FIELDINFO[11].soapArrayDimensions = 0;
    FIELDINFO[11].soapArrayItemTypeJavaName = null;
    FIELDINFO[11].soapArrayItemTypeLocalName = null;
    FIELDINFO[11].soapArrayItemTypeUri = null;
    FIELDINFO[11].typeJavaName = "java.lang.String";
    FIELDINFO[11].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[12]/s:simpleType";
    FIELDINFO[11].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[11].getterMethod = "getMEASURE_UNIQUE_NAME";
    FIELDINFO[11].setterMethod = "setMEASURE_UNIQUE_NAME";
    FIELDINFO[11].checkMethod = "hasMEASURE_UNIQUE_NAME";
    // PROPERTY_NAME, the last entry, is the only string typed as the plain XML Schema string
    // instead of by a simple type path.
    FIELDINFO[12].defaultValue = null;
    FIELDINFO[12].fieldJavaName = "PROPERTY_NAME";
    FIELDINFO[12].fieldLocalName = "PROPERTY_NAME";
    FIELDINFO[12].fieldModel = 1;
    FIELDINFO[12].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[12].isSoapArray = false;
    FIELDINFO[12].maxOccurs = 1;
    FIELDINFO[12].minOccurs = 0;
    FIELDINFO[12].nillable = false;
    FIELDINFO[12].soapArrayDimensions = 0;
    FIELDINFO[12].soapArrayItemTypeJavaName = null;
    FIELDINFO[12].soapArrayItemTypeLocalName = null;
    FIELDINFO[12].soapArrayItemTypeUri = null;
    FIELDINFO[12].typeJavaName = "java.lang.String";
    FIELDINFO[12].typeLocalName = "string";
    FIELDINFO[12].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[12].getterMethod = "getPROPERTY_NAME";
    FIELDINFO[12].setterMethod = "setPROPERTY_NAME";
    FIELDINFO[12].checkMethod = "hasPROPERTY_NAME";
  }

  /**
   * Leaves all thirteen restriction fields null, so a new list sets no restriction until its
   * setters are called.
   */
  public RestrictionList() {
  
  }

  /**
   * Every type in this package returns the same model code.
   */
  public int _getModelType() {
    return 3;
  }

  /**
   * Each setter stores the value as given, null included, with no length or range check here.
   */
  public void setCATALOG_NAME(java.lang.String _CATALOG_NAME) {
    _f_CATALOG_NAME =   _CATALOG_NAME;
  }

  /**
   * Getters return the stored value itself, or null when the restriction was never set.
   */
  public java.lang.String getCATALOG_NAME() {
    return _f_CATALOG_NAME;
  }

  private java.lang.String   _f_CATALOG_NAME;

  public void setCUBE_NAME(java.lang.String _CUBE_NAME) {
    _f_CUBE_NAME =   _CUBE_NAME;
  }

  public java.lang.String getCUBE_NAME() {
    return _f_CUBE_NAME;
  }

  private java.lang.String   _f_CUBE_NAME;

  public void setDIMENSION_UNIQUE_NAME(java.lang.String _DIMENSION_UNIQUE_NAME) {
    _f_DIMENSION_UNIQUE_NAME =   _DIMENSION_UNIQUE_NAME;
  }

  public java.lang.String getDIMENSION_UNIQUE_NAME() {
    return _f_DIMENSION_UNIQUE_NAME;
  }

  private java.lang.String   _f_DIMENSION_UNIQUE_NAME;

  public void setHIERARCHY_UNIQUE_NAME(java.lang.String _HIERARCHY_UNIQUE_NAME) {
    _f_HIERARCHY_UNIQUE_NAME =   _HIERARCHY_UNIQUE_NAME;
  }

  public java.lang.String getHIERARCHY_UNIQUE_NAME() {
    return _f_HIERARCHY_UNIQUE_NAME;
  }

  private java.lang.String   _f_HIERARCHY_UNIQUE_NAME;

  public void setLEVEL_UNIQUE_NAME(java.lang.String _LEVEL_UNIQUE_NAME) {
    _f_LEVEL_UNIQUE_NAME =   _LEVEL_UNIQUE_NAME;
  }

  public java.lang.String getLEVEL_UNIQUE_NAME() {
    return _f_LEVEL_UNIQUE_NAME;
  }

  private java.lang.String   _f_LEVEL_UNIQUE_NAME;

  /**
   * Takes a java.lang.Integer, so passing null clears a level number that was set before.
   */
  public void setLEVEL_NUMBER(java.lang.Integer _LEVEL_NUMBER) {
    _f_LEVEL_NUMBER =   _LEVEL_NUMBER;
  }

  public java.lang.Integer getLEVEL_NUMBER() {
    return _f_LEVEL_NUMBER;
  }

  private java.lang.Integer   _f_LEVEL_NUMBER;

  public void setMEMBER_UNIQUE_NAME(java.lang.String _MEMBER_UNIQUE_NAME) {
    _f_MEMBER_UNIQUE_NAME =   _MEMBER_UNIQUE_NAME;
  }

  public java.lang.String getMEMBER_UNIQUE_NAME() {
    return _f_MEMBER_UNIQUE_NAME;
  }

  private java.lang.String   _f_MEMBER_UNIQUE_NAME;

  public void setMEMBER_NAME(java.lang.String _MEMBER_NAME) {
    _f_MEMBER_NAME =   _MEMBER_NAME;
  }

  public java.lang.String getMEMBER_NAME() {
    return _f_MEMBER_NAME;
  }

  private java.lang.String   _f_MEMBER_NAME;

  public void setMEMBER_CAPTION(java.lang.String _MEMBER_CAPTION) {
    _f_MEMBER_CAPTION =   _MEMBER_CAPTION;
  }

  public java.lang.String getMEMBER_CAPTION() {
    return _f_MEMBER_CAPTION;
  }

  private java.lang.String   _f_MEMBER_CAPTION;

  /**
   * As with setLEVEL_NUMBER, null clears the member type.
   */
  public void setMEMBER_TYPE(java.lang.Integer _MEMBER_TYPE) {
    _f_MEMBER_TYPE =   _MEMBER_TYPE;
  }

  public java.lang.Integer getMEMBER_TYPE() {
    return _f_MEMBER_TYPE;
  }

  private java.lang.Integer   _f_MEMBER_TYPE;

  /**
   * Null clears the TREE_OP value.
   */
  public void setTREE_OP(java.lang.Integer _TREE_OP) {
    _f_TREE_OP =   _TREE_OP;
  }

  public java.lang.Integer getTREE_OP() {
    return _f_TREE_OP;
  }

  private java.lang.Integer   _f_TREE_OP;

  public void setMEASURE_UNIQUE_NAME(java.lang.String _MEASURE_UNIQUE_NAME) {
    _f_MEASURE_UNIQUE_NAME =   _MEASURE_UNIQUE_NAME;
  }

  public java.lang.String getMEASURE_UNIQUE_NAME() {
    return _f_MEASURE_UNIQUE_NAME;
  }

  private java.lang.String   _f_MEASURE_UNIQUE_NAME;

  /**
   * PROPERTY_NAME is stored as given; its FieldInfo declares the plain XML Schema string type.
   */
  public void setPROPERTY_NAME(java.lang.String _PROPERTY_NAME) {
    _f_PROPERTY_NAME =   _PROPERTY_NAME;
  }

  public java.lang.String getPROPERTY_NAME() {
    return _f_PROPERTY_NAME;
  }

  private java.lang.String   _f_PROPERTY_NAME;


  static {
    // Runs when the class loads, so FIELDINFO and ATTRIBUTEINFO are ready before the first
    // instance; the null checks make later calls to the init methods do nothing.
    initFields();
    initAttribs();
  }

  /**
   * Shared by all instances and set once the parent's field descriptions have been merged; its
   * false initializer runs after the static block, which does not read it.
   */
  private static boolean init = false;

  /**
   * On the first call, replaces FIELDINFO with the merge of the parent's field descriptions and
   * the thirteen entries built in initFields; later calls from any instance return that merged
   * array.
   */
  public synchronized FieldInfo[] _getFields() {
    if (!init) {
      FieldInfo[] parent = super._getFields();
      FIELDINFO = _insertFieldInfo(parent, FIELDINFO);
      init = true;
    }
    return FIELDINFO;
  }
  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }
  /**
   * Returns the shared empty array itself, with no copy.
   */
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Always 0, because initAttribs builds an empty array.
   */
  public int _getNumberOfAttributes() {
    return ATTRIBUTEINFO.length;
  }
}
