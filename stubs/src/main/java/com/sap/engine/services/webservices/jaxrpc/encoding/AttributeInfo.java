/*
 * Stand-in for the application server's web-services client runtime: the description of one
 * XML attribute of a generated complex type.
 */
package com.sap.engine.services.webservices.jaxrpc.encoding;

public class AttributeInfo {

    public String attributeLocalName;
    public String attributeUri;
    public String getterMethod;
    public String setterMethod;
}
