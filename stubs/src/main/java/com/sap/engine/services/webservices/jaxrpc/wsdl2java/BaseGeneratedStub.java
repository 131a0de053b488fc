/*
 * Stand-in for the application server's web-services client runtime: base class of the
 * generated port stubs. It holds the stub's settings (JAX-RPC stub properties in the stub
 * configuration, the endpoint, the binding settings of the current operation), the protocols of
 * the port and of each operation, and the transport binding that sends the calls.
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.rpc.Stub;

public abstract class BaseGeneratedStub implements Stub {

    private static final Logger log = Logger.getLogger(BaseGeneratedStub.class.getName());

    protected ServiceParam[] inputParams;
    protected ServiceParam[] outputParams;
    protected ServiceParam[] faultParams;
    protected ClientTransportBinding transportBinding;
    protected PropertyContext stubConfiguration = new PropertyContext();
    protected PropertyContext bindingConfiguration = stubConfiguration.getSubContext("bindingConfiguration");
    protected PropertyContext featureConfiguration = stubConfiguration.getSubContext("featureConfiguration");
    protected ProtocolList globalProtocols = new ProtocolList();
    protected Hashtable localProtocols = new Hashtable();
    protected Hashtable localFeatures = new Hashtable();

    private final Hashtable properties = new Hashtable();
    private long frameStart;

    public void _setProperty(String name, Object value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
        stubConfiguration.setProperty(name, value);
    }

    public Object _getProperty(String name) {
        return properties.get(name);
    }

    /**
     * Gives only the names set so far with a non-null value, while the JAX-RPC Stub interface
     * describes this iterator as the names of the properties that can be configured on the stub.
     */
    public Iterator _getPropertyNames() {
        return properties.keySet().iterator();
    }

    public void _setEndpoint(String endpoint) {
        _setProperty(ENDPOINT_ADDRESS_PROPERTY, endpoint);
    }

    public String _getEndpoint() {
        return (String) _getProperty(ENDPOINT_ADDRESS_PROPERTY);
    }

    public void _setTransportBinding(ClientTransportBinding binding) {
        transportBinding = binding;
    }

    /** Generated stubs override this to keep the registry for their calls. */
    public void _setTypeRegistry(TypeMappingRegistryImpl registry) {
        if (transportBinding != null) {
            transportBinding.setTypeMappingRegistry(registry);
        }
    }

    public ProtocolList _getGlobalProtocols() {
        return globalProtocols;
    }

    public ProtocolList _getOperationProtocols(String operation) {
        ProtocolList list = (ProtocolList) localProtocols.get(operation);
        return list != null ? list : new ProtocolList();
    }

    /** Puts the stub's endpoint into the binding settings as endpointUrl. */
    protected void _fillEndpoint(PropertyContext binding) {
        binding.setProperty("endpointUrl", _getEndpoint());
    }

    /** Makes the features of the operation the current ones. */
    protected void _buildOperationContext(String operation, ClientTransportBinding binding) {
        featureConfiguration.setProperty("operationName", operation);
        featureConfiguration.setProperty("operationFeatures", localFeatures.get(operation));
    }

    protected void _beginLogFrame() {
        frameStart = System.currentTimeMillis();
    }

    protected void _endLogFrame(String operation) {
        log.fine(operation + " " + _getEndpoint() + ": " + (System.currentTimeMillis() - frameStart) + " ms");
    }
}
