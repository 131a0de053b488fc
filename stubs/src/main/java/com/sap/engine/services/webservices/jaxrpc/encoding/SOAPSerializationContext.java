/*
 * Stand-in for the application server's web-services client runtime: the state of one
 * serialization (the type registry in use).
 */
package com.sap.engine.services.webservices.jaxrpc.encoding;

public class SOAPSerializationContext {

    private TypeMappingRegistryImpl registry;

    public SOAPSerializationContext(TypeMappingRegistryImpl registry) {
        this.registry = registry;
    }

    public TypeMappingRegistryImpl getTypeMappingRegistry() {
        return registry;
    }
}
