/*
 * Stand-in for the application server's web-services client runtime: the description of one
 * child element of a generated complex type (its XML name, Java type and accessor names).
 */
package com.sap.engine.services.webservices.jaxrpc.encoding;

public class FieldInfo {

    public Object defaultValue;
    public String fieldJavaName;
    public String fieldLocalName;
    public int fieldModel;
    public String fieldUri;
    public boolean isSoapArray;
    public int maxOccurs;
    public int minOccurs;
    public boolean nillable;
    public int soapArrayDimensions;
    public String soapArrayItemTypeJavaName;
    public String soapArrayItemTypeLocalName;
    public String soapArrayItemTypeUri;
    public String typeJavaName;
    public String typeLocalName;
    public String typeUri;
    public String getterMethod;
    public String setterMethod;
    public String checkMethod;
}
