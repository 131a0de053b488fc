/*
 * Wraps the property list of a Discover request for the web services encoding layer: a single
 * optional, non-nillable child typed PropertyList, in the XML for Analysis namespace, with no
 * attributes. The static block fills FIELDINFO and ATTRIBUTEINFO when the class loads. _getFields
 * later merges the parent class's field descriptions into FIELDINFO once for the whole class. The
 * list itself lives in one plain field, reached through the accessor pair named in its field
 * description.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Properties of a Discover request: the one optional PropertyList.
 */
public class Properties extends GeneratedComplexType {


  public String _d_originalUri() {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public String _d_originalLocalName() {
    return "";
  }

  private static AttributeInfo[] ATTRIBUTEINFO ;
  private static FieldInfo[] FIELDINFO;

  /**
   * Builds an empty array, so _getNumberOfAttributes reports 0; the null check makes a second call
   * do nothing.
   */
  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null) return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * The entry allows zero or one PropertyList element and names getPropertyList and
   * setPropertyList as its accessors; typeLocalName is the path to the anonymous type within the
   * service description.
   */
  private static synchronized void initFields() {
    if (FIELDINFO != null) return;
    FIELDINFO = new FieldInfo[1];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "PropertyList";
    FIELDINFO[0].fieldLocalName = "PropertyList";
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
    FIELDINFO[0].typeJavaName = "com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertyList";
    FIELDINFO[0].typeLocalName = "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[3]/s:complexType/s:complexContent/s:extension/s:sequence/s:element/s:complexType";
    FIELDINFO[0].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[0].getterMethod = "getPropertyList";
    FIELDINFO[0].setterMethod = "setPropertyList";
    FIELDINFO[0].checkMethod = "hasPropertyList";
  }

  public Properties() {
  
  }

  public int _getModelType() {
    return 3;
  }

  public void setPropertyList(com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertyList _PropertyList) {
    _f_PropertyList =   _PropertyList;
  }

  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertyList getPropertyList() {
    return _f_PropertyList;
  }

  /**
   * Null until setPropertyList runs; the constructor sets nothing.
   */
  private com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertyList   _f_PropertyList;


  static {
    initFields();
    initAttribs();
  }

  /**
   * Static, so once any instance has merged the parent's fields, every instance returns the merged
   * array.
   */
  private static boolean init = false;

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
