/*
 * Stand-in for the application server's web-services client runtime: the protocols (message
 * handlers such as the SOAP-header protocol) that take part in a call, by name.
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProtocolList {

    private final Map protocols = new LinkedHashMap();

    public void add(String name, Object protocol) {
        protocols.put(name, protocol);
    }

    public Object getProtocol(String name) {
        return protocols.get(name);
    }

    public Collection getProtocols() {
        return protocols.values();
    }
}
