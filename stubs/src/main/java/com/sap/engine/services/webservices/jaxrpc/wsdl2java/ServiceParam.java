/*
 * Stand-in for the application server's web-services client runtime: one message part of an
 * operation (its element name, Java class and, after the call, its value).
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import javax.xml.namespace.QName;

public class ServiceParam {

    public boolean isElement;
    public QName schemaName;
    public String name;
    public Class contentClass;
    public Object content;
}
