/*
 * Stand-in for the application server's web-services client runtime: the binding that carries
 * the operations of a generated stub to the server.
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;

public interface ClientTransportBinding {

    TypeMappingRegistryImpl getTypeMappingRegistry();

    void setTypeMappingRegistry(TypeMappingRegistryImpl registry);

    /** The parts of the next call; after it, the output parts hold the response. */
    void startOperation(ServiceParam[] input, ServiceParam[] output, ServiceParam[] faults);

    /** Sends the operation with the stub's settings and the protocols of the port and the operation. */
    void call(PropertyContext stubConfiguration, ProtocolList globalProtocols, ProtocolList localProtocols)
        throws Exception;
}
