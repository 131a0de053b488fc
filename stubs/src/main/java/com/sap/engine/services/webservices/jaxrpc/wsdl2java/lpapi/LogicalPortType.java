/*
 * Stand-in for the application server's web-services client runtime: the configuration of one
 * logical port (its name, the interface and stub classes, the endpoint).
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi;

public class LogicalPortType {

    private String name;
    private String interfaceName;
    private String stubName;
    private String endpoint;
    private boolean defaultPort;

    public LogicalPortType(String name, String interfaceName, String stubName, String endpoint,
        boolean defaultPort) {
        this.name = name;
        this.interfaceName = interfaceName;
        this.stubName = stubName;
        this.endpoint = endpoint;
        this.defaultPort = defaultPort;
    }

    public String getName() {
        return name;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getStubName() {
        return stubName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean isDefault() {
        return defaultPort;
    }
}
