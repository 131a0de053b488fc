/*
 * Wraps the single optional return element of a response type as a Return object, with a separate
 * flag recording whether a value was set. The static block builds one FieldInfo that maps the
 * lowercase element name return to the Java property Return. _getFields merges it with the
 * parent's descriptors on first use. setReturn marks the value present, and clearReturn unmarks
 * it.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class DiscoverResponse extends GeneratedComplexType {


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
    FIELDINFO[0].fieldJavaName = "Return";
    FIELDINFO[0].fieldLocalName = "return";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri= "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[0].isSoapArray = false;
    FIELDINFO[0].maxOccurs = 1;
    // minOccurs 0 and nillable false mean the element may be left out but is never nil, so absence
    // is expressed through the hasReturn flag rather than a nil value.
    FIELDINFO[0].minOccurs = 0;
    FIELDINFO[0].nillable = false;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    FIELDINFO[0].typeJavaName = "com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Return";
    FIELDINFO[0].typeLocalName = "/w:definitions/w:types/s:schema/s:element[2]/s:complexType/s:sequence/s:element/s:complexType";
    FIELDINFO[0].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[0].getterMethod = "getReturn";
    FIELDINFO[0].setterMethod = "setReturn";
    FIELDINFO[0].checkMethod = "hasReturn";
  }

  public DiscoverResponse() {
  
  }

  public int _getModelType() {
    return 3;
  }

  /**
   * Marks the field present even when _Return is null.
   */
  public void setReturn(Return _Return) {
    _f_Return =   _Return;
    _f_hasReturn = true;
  }

  public Return getReturn() {
    return _f_Return;
  }

  public boolean hasReturn() {
    return _f_hasReturn;
  }

  /**
   * Clears only the flag. _f_Return keeps its old reference, so getReturn still returns it, and
   * hasReturn is the only sign of absence.
   */
  public void clearReturn() {
    _f_hasReturn = false;
  }

  private com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Return   _f_Return;

  /**
   * False for a new instance, so nothing counts as set until setReturn runs.
   */
  private  boolean _f_hasReturn =   false;


  static {
    initFields();
    initAttribs();
  }

  private static boolean init = false;

  /**
   * The first call merges the parent's descriptors into the shared FIELDINFO, and the static init
   * flag stops every later call, from any instance, from merging again.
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
