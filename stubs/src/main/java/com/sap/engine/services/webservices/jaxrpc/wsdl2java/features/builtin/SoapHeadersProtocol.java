/*
 * Stand-in for the application server's web-services client runtime: the protocol that adds
 * SOAP header elements to the requests of a port. A header set under a name replaces the one
 * set before under the same name.
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java.features.builtin;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class SoapHeadersProtocol {

    private final Map outputHeaders = new LinkedHashMap();

    /** Sets the header; a null name stands for the element's own name. */
    public void setOutputHeader(QName name, Element header) {
        if (name == null) {
            name = new QName(header.getNamespaceURI(), header.getLocalName());
        }
        outputHeaders.put(name, header);
    }

    public Collection getOutputHeaders() {
        return outputHeaders.values();
    }
}
