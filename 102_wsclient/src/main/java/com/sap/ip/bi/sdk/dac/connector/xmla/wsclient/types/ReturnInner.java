/*
 * Holds the root element of an Execute response of XML for Analysis as an unbound DOM Element and
 * describes it to the encoding framework. Its metadata matches that of Return. When the class
 * loads, the static block records one optional, non-nillable, unqualified field named root of type
 * xsd:anyType, reached through getRoot and setRoot, and no attributes. The first _getFields call
 * merges the parent's descriptors with this one and caches the result in FIELDINFO. The static
 * init flag makes every later call return the cached array.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * The return of an Execute response: its root element (a data set), kept as DOM.
 */
public class ReturnInner extends GeneratedComplexType {


  public String _d_originalUri() {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public String _d_originalLocalName() {
    return "";
  }

  private static AttributeInfo[] ATTRIBUTEINFO ;
  private static FieldInfo[] FIELDINFO;

  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null) return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  private static synchronized void initFields() {
    if (FIELDINFO != null) return;
    FIELDINFO = new FieldInfo[1];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "root";
    FIELDINFO[0].fieldLocalName = "root";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = null;
    FIELDINFO[0].isSoapArray = false;
    FIELDINFO[0].maxOccurs = 1;
    FIELDINFO[0].minOccurs = 0;
    FIELDINFO[0].nillable = false;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    // The content is untyped xsd:anyType, so it is carried as a DOM Element whose structure
    // callers read themselves.
    FIELDINFO[0].typeJavaName = "org.w3c.dom.Element";
    FIELDINFO[0].typeLocalName = "anyType";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getRoot";
    FIELDINFO[0].setterMethod = "setRoot";
    FIELDINFO[0].checkMethod = "hasRoot";
  }

  public ReturnInner() {
  
  }

  public int _getModelType() {
    return 3;
  }

  public void setRoot(org.w3c.dom.Element _Root) {
    _f_Root =   _Root;
  }

  public org.w3c.dom.Element getRoot() {
    return _f_Root;
  }

  private org.w3c.dom.Element   _f_Root;


  static {
    initFields();
    initAttribs();
  }

  private static boolean init = false;

  /**
   * The merge is synchronized and flagged once per class, not per instance. Before the first call,
   * FIELDINFO holds only the root descriptor.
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
