/*
 * Stand-in for the application server's web-services client runtime: the state of one
 * deserialization (the type registry in use).
 */
package com.sap.engine.services.webservices.jaxrpc.encoding;

public class SOAPDeserializationContext {

    private TypeMappingRegistryImpl registry;

    public SOAPDeserializationContext(TypeMappingRegistryImpl registry) {
        this.registry = registry;
    }

    public TypeMappingRegistryImpl getTypeMappingRegistry() {
        return registry;
    }
}
