/*
 * Holds the three child elements of a request type in the namespace returned by _d_originalUri: a
 * request-type string, a Restrictions object and a Properties object. Each is a plain field behind
 * a getter and a setter. A static block builds one FieldInfo descriptor per child, in element
 * order, tying each element to its schema type and to the names of its accessor methods.
 * _getFields later merges those descriptors with the parent's. The class declares no attributes,
 * and its setters only store the value without recording presence.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class Discover extends GeneratedComplexType {


  /**
   * The same namespace string is repeated in every fieldUri below, so the class and its fields
   * agree only if all copies are changed together.
   */
  public String _d_originalUri() {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public String _d_originalLocalName() {
    return "";
  }

  /**
   * Descriptor tables shared by every instance. The static block fills them, and the first
   * _getFields call replaces FIELDINFO with a merged array.
   */
  private static AttributeInfo[] ATTRIBUTEINFO ;
  private static FieldInfo[] FIELDINFO;

  /**
   * Returns early once set, so a repeat call keeps the existing zero-length array: this type has
   * no XML attributes.
   */
  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null) return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * Builds the descriptors in the order RequestType, Restrictions, Properties, so index i
   * describes the i-th child of the sequence. The null check turns any second call into a no-op.
   */
  private static synchronized void initFields() {
    if (FIELDINFO != null) return;
    FIELDINFO = new FieldInfo[3];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "RequestType";
    FIELDINFO[0].fieldLocalName = "RequestType";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri= "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[0].isSoapArray = false;
    FIELDINFO[0].maxOccurs = 1;
    // minOccurs 1 with nillable true means the element must appear but may be marked nil, so null
    // is an acceptable value for this field.
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    // These strings name accessor methods on this class, so renaming a method means changing the
    // matching string too.
    FIELDINFO[0].getterMethod = "getRequestType";
    FIELDINFO[0].setterMethod = "setRequestType";
    FIELDINFO[0].checkMethod = "hasRequestType";
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "Restrictions";
    FIELDINFO[1].fieldLocalName = "Restrictions";
    FIELDINFO[1].fieldModel = 1;
    FIELDINFO[1].fieldUri= "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[1].isSoapArray = false;
    FIELDINFO[1].maxOccurs = 1;
    FIELDINFO[1].minOccurs = 1;
    FIELDINFO[1].nillable = true;
    FIELDINFO[1].soapArrayDimensions = 0;
    FIELDINFO[1].soapArrayItemTypeJavaName = null;
    FIELDINFO[1].soapArrayItemTypeLocalName = null;
    FIELDINFO[1].soapArrayItemTypeUri = null;
    FIELDINFO[1].typeJavaName = "com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Restrictions";
    // An anonymous complex type identified by its path in the WSDL schema: the second element in
    // the sequence of the first top-level element, which matches this field's position.
    FIELDINFO[1].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType";
    FIELDINFO[1].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[1].getterMethod = "getRestrictions";
    FIELDINFO[1].setterMethod = "setRestrictions";
    FIELDINFO[1].checkMethod = "hasRestrictions";
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "Properties";
    FIELDINFO[2].fieldLocalName = "Properties";
    FIELDINFO[2].fieldModel = 1;
    FIELDINFO[2].fieldUri= "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[2].isSoapArray = false;
    FIELDINFO[2].maxOccurs = 1;
    FIELDINFO[2].minOccurs = 1;
    FIELDINFO[2].nillable = true;
    FIELDINFO[2].soapArrayDimensions = 0;
    FIELDINFO[2].soapArrayItemTypeJavaName = null;
    FIELDINFO[2].soapArrayItemTypeLocalName = null;
    FIELDINFO[2].soapArrayItemTypeUri = null;
    FIELDINFO[2].typeJavaName = "com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Properties";
    FIELDINFO[2].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[3]/s:complexType";
    FIELDINFO[2].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[2].getterMethod = "getProperties";
    FIELDINFO[2].setterMethod = "setProperties";
    FIELDINFO[2].checkMethod = "hasProperties";
  }

  public Discover() {
  
  }

  public int _getModelType() {
    return 3;
  }

  public void setRequestType(String _RequestType) {
    _f_RequestType =   _RequestType;
  }

  public String getRequestType() {
    return _f_RequestType;
  }

  private java.lang.String   _f_RequestType;

  public void setRestrictions(Restrictions _Restrictions) {
    _f_Restrictions =   _Restrictions;
  }

  public Restrictions getRestrictions() {
    return _f_Restrictions;
  }

  private com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Restrictions   _f_Restrictions;

  public void setProperties(Properties _Properties) {
    _f_Properties =   _Properties;
  }

  public Properties getProperties() {
    return _f_Properties;
  }

  private com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Properties   _f_Properties;


  static {
    // Runs once at class load, before any instance exists, so both tables are non-null by the time
    // an instance method reads them.
    initFields();
    initAttribs();
  }

  /**
   * Declared after the static block. Java runs static initializers in textual order, and the block
   * never reads this flag, so it is false when the first _getFields call checks it.
   */
  private static boolean init = false;

  /**
   * On the first call, fetches the parent's descriptors and stores the result of _insertFieldInfo
   * back into the static FIELDINFO. Every later call, from any instance, then returns that stored
   * array without recomputing it.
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
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return ATTRIBUTEINFO.length;
  }
}
