/*
 * Holds the two Discover request properties, DataSourceInfo and Format. It describes them to the
 * web services encoding layer as optional, non-nillable XML Schema strings in the XML for Analysis
 * namespace, with no attributes. The static block builds both FieldInfo entries when the class
 * loads. _getFields merges the parent class's field descriptions into FIELDINFO on its first call,
 * once for the whole class. The accessors below read and write plain fields.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Property values of a Discover request, each optional.
 */
public class PropertyList extends GeneratedComplexType {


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

  /**
   * Returns at once if the table is already built, so the two entries are made a single time under
   * the class lock.
   */
  private static synchronized void initFields() {
    if (FIELDINFO != null) return;
    FIELDINFO = new FieldInfo[2];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[1] = new FieldInfo();
    // DataSourceInfo may occur once or not at all and is not nillable; it maps to
    // java.lang.String.
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "DataSourceInfo";
    FIELDINFO[0].fieldLocalName = "DataSourceInfo";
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
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getDataSourceInfo";
    FIELDINFO[0].setterMethod = "setDataSourceInfo";
    FIELDINFO[0].checkMethod = "hasDataSourceInfo";
    // Format has the same settings as DataSourceInfo and differs only in its names and accessors.
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "Format";
    FIELDINFO[1].fieldLocalName = "Format";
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
    FIELDINFO[1].typeLocalName = "string";
    FIELDINFO[1].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[1].getterMethod = "getFormat";
    FIELDINFO[1].setterMethod = "setFormat";
    FIELDINFO[1].checkMethod = "hasFormat";
  }

  public PropertyList() {
  
  }

  public int _getModelType() {
    return 3;
  }

  /**
   * Stores the value as given; null clears it, and nothing checks its content here.
   */
  public void setDataSourceInfo(java.lang.String _DataSourceInfo) {
    _f_DataSourceInfo =   _DataSourceInfo;
  }

  public java.lang.String getDataSourceInfo() {
    return _f_DataSourceInfo;
  }

  private java.lang.String   _f_DataSourceInfo;

  /**
   * Same as setDataSourceInfo: there is no check on the value.
   */
  public void setFormat(java.lang.String _Format) {
    _f_Format =   _Format;
  }

  public java.lang.String getFormat() {
    return _f_Format;
  }

  private java.lang.String   _f_Format;


  static {
    initFields();
    initAttribs();
  }

  /**
   * Static and set once the parent's descriptions are merged, so later calls from any instance
   * skip the merge.
   */
  private static boolean init = false;

  /**
   * On the first call, FIELDINFO becomes the merge of the parent's descriptions with these two
   * entries.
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
