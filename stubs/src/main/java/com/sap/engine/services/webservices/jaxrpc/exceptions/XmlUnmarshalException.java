/*
 * Stand-in for the application server's web-services client runtime: a failure to
 * unmarshal a value, with its message key and the schema type (URI and name) it concerns.
 */
package com.sap.engine.services.webservices.jaxrpc.exceptions;

import java.rmi.UnmarshalException;

public class XmlUnmarshalException extends UnmarshalException {

    public XmlUnmarshalException(String key, String uri, String localName) {
        super(key + ": {" + uri + "}" + localName);
    }
}
