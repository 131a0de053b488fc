/*
 * Holds the two child elements of a request type in the shared namespace, a Command and a
 * PropertiesInner, as plain fields behind getters and setters. A static block builds the FieldInfo
 * descriptors in element order, tying each element to its schema type path and accessor names.
 * _getFields merges them with the parent's descriptors on first use. No attributes are declared,
 * and the setters keep no presence flag.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class Execute extends GeneratedComplexType {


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
    // Index 0 is Command and index 1 is Properties, matching the first and second elements of the
    // sequence, as the typeLocalName paths show.
    FIELDINFO = new FieldInfo[2];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "Command";
    FIELDINFO[0].fieldLocalName = "Command";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri= "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[0].isSoapArray = false;
    FIELDINFO[0].maxOccurs = 1;
    // Both fields use minOccurs 1 with nillable true, so each element must appear but may be nil.
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    FIELDINFO[0].typeJavaName = "com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Command";
    // An anonymous complex type located by path: the first element in the sequence of the third
    // top-level schema element.
    FIELDINFO[0].typeLocalName = "/w:definitions/w:types/s:schema/s:element[3]/s:complexType/s:sequence/s:element[1]/s:complexType";
    FIELDINFO[0].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[0].getterMethod = "getCommand";
    FIELDINFO[0].setterMethod = "setCommand";
    FIELDINFO[0].checkMethod = "hasCommand";
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "Properties";
    FIELDINFO[1].fieldLocalName = "Properties";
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
    // The XML name stays Properties while the Java type is PropertiesInner, a different class from
    // the Properties used by Discover. The two schema paths point to different top-level elements,
    // the third here and the first there.
    FIELDINFO[1].typeJavaName = "com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertiesInner";
    FIELDINFO[1].typeLocalName = "/w:definitions/w:types/s:schema/s:element[3]/s:complexType/s:sequence/s:element[2]/s:complexType";
    FIELDINFO[1].typeUri = "urn:schemas-microsoft-com:xml-analysis";
    FIELDINFO[1].getterMethod = "getProperties";
    FIELDINFO[1].setterMethod = "setProperties";
    FIELDINFO[1].checkMethod = "hasProperties";
  }

  public Execute() {
  
  }

  public int _getModelType() {
    return 3;
  }

  public void setCommand(Command _Command) {
    _f_Command =   _Command;
  }

  public Command getCommand() {
    return _f_Command;
  }

  private com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Command   _f_Command;

  /**
   * The setter takes PropertiesInner, matching typeJavaName above; changing one without the other
   * would leave the descriptor naming a different class.
   */
  public void setProperties(PropertiesInner _Properties) {
    _f_Properties =   _Properties;
  }

  public PropertiesInner getProperties() {
    return _f_Properties;
  }

  private com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertiesInner   _f_Properties;


  static {
    // Class-load initialization makes sure both static tables exist before any instance method
    // reads them.
    initFields();
    initAttribs();
  }

  private static boolean init = false;

  /**
   * Shared across instances: the first call replaces the static FIELDINFO with the merged array
   * and sets init, and after that the stored array is returned as is.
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
   * Always the same zero-length array, so _getNumberOfAttributes returns 0.
   */
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return ATTRIBUTEINFO.length;
  }
}
