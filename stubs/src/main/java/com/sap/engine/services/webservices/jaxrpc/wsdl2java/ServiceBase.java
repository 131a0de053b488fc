/*
 * Stand-in for the application server's web-services client runtime: base class of the
 * generated services. It reads its logical ports from an XML file of the form
 *   <LogicalPorts>
 *     <LogicalPort name="..." interface="SEI class" stub="stub class" [endpoint="URL"] [default="true"]/>
 *   </LogicalPorts>
 * and, optionally, the protocols every port gets from a properties file (name=class). A port is
 * a new stub of the named class, with the service's type registry and those protocols.
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import com.sap.engine.interfaces.webservices.runtime.component.ClientComponentFactory;
import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.io.InputStream;
import java.net.URL;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class ServiceBase {

    protected TypeMappingRegistryImpl _typeRegistry;
    protected ClientComponentFactory componentFactory;

    private final Map ports = new LinkedHashMap();
    private final Properties protocols = new Properties();

    public ServiceBase() {
    }

    public void loadProtocolsFromPropertyFile(InputStream in) throws Exception {
        protocols.load(in);
    }

    public void init(InputStream in) throws Exception {
        if (in == null) {
            throw new ServiceException("no logical port definitions");
        }
        try {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getDocumentElement().getElementsByTagName("LogicalPort");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                String endpoint = e.getAttribute("endpoint");
                ports.put(e.getAttribute("name"), new LogicalPortType(e.getAttribute("name"),
                    e.getAttribute("interface"), e.getAttribute("stub"),
                    endpoint.length() == 0 ? null : endpoint, "true".equals(e.getAttribute("default"))));
            }
        } finally {
            in.close();
        }
    }

    public String[] getLogicalPortNames() {
        return (String[]) ports.keySet().toArray(new String[ports.size()]);
    }

    public LogicalPortType getLogicalPortConfiguration(String name) {
        return (LogicalPortType) ports.get(name);
    }

    /** The port of that name; a null class accepts the port's own interface. */
    public Remote getPort(QName portName, Class seiClass) throws ServiceException {
        LogicalPortType port = getLogicalPortConfiguration(portName.getLocalPart());
        if (port == null) {
            throw new ServiceException("no logical port " + portName.getLocalPart());
        }
        return createPort(port, seiClass);
    }

    public Remote getPort(Class seiClass) throws ServiceException {
        return getLogicalPort(seiClass);
    }

    /** The default port of the interface (else its first port). */
    public Remote getLogicalPort(Class seiClass) throws ServiceException {
        LogicalPortType found = null;
        for (Iterator i = ports.values().iterator(); i.hasNext();) {
            LogicalPortType port = (LogicalPortType) i.next();
            if (port.getInterfaceName().equals(seiClass.getName()) && (found == null || port.isDefault())) {
                if (found == null || !found.isDefault()) {
                    found = port;
                }
            }
        }
        if (found == null) {
            throw new ServiceException("no logical port for " + seiClass.getName());
        }
        return createPort(found, seiClass);
    }

    private Remote createPort(LogicalPortType port, Class seiClass) throws ServiceException {
        try {
            ClassLoader loader = getClass().getClassLoader();
            BaseGeneratedStub stub = (BaseGeneratedStub) Class.forName(port.getStubName(), true, loader)
                .getDeclaredConstructor().newInstance();
            if (seiClass != null && !seiClass.isInstance(stub)) {
                throw new ServiceException(port.getName() + " is no " + seiClass.getName());
            }
            if (_typeRegistry != null) {
                stub._setTypeRegistry(_typeRegistry);
            }
            if (port.getEndpoint() != null) {
                stub._setEndpoint(port.getEndpoint());
            }
            for (Iterator i = protocols.keySet().iterator(); i.hasNext();) {
                String name = (String) i.next();
                stub._getGlobalProtocols().add(name, Class.forName(protocols.getProperty(name).trim(), true,
                    loader).getDeclaredConstructor().newInstance());
            }
            return (Remote) stub;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new ServiceException("logical port " + port.getName(), e);
        }
    }

    public Iterator getPorts() {
        List names = new ArrayList();
        for (Iterator i = ports.keySet().iterator(); i.hasNext();) {
            names.add(new QName((String) i.next()));
        }
        return names.iterator();
    }

    public QName getServiceName() {
        return new QName(getClass().getName());
    }

    public URL getWSDLDocumentLocation() {
        return null;
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        throw new UnsupportedOperationException("generated service: no JAX-RPC type mapping registry");
    }

    public HandlerRegistry getHandlerRegistry() {
        throw new UnsupportedOperationException("generated service: no handler registry");
    }

    public Call[] getCalls(QName portName) throws ServiceException {
        throw new ServiceException("generated service: no dynamic calls");
    }

    public Call createCall(QName portName) throws ServiceException {
        throw new ServiceException("generated service: no dynamic calls");
    }

    public Call createCall(QName portName, QName operationName) throws ServiceException {
        throw new ServiceException("generated service: no dynamic calls");
    }

    public Call createCall(QName portName, String operationName) throws ServiceException {
        throw new ServiceException("generated service: no dynamic calls");
    }

    public Call createCall() throws ServiceException {
        throw new ServiceException("generated service: no dynamic calls");
    }
}
