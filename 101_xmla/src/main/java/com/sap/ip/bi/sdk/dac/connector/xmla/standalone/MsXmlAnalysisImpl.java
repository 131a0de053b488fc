/*
 * Builds the client-side service object for the XML-analysis web service by configuring the
 * ServiceBase parent from class-loader resources, then hands out ports through the getLogicalPort
 * overloads. The resources are read in a fixed order: the protocol list (no-argument constructor
 * only), then the logical-port definitions passed to init, then the type mappings loaded into a
 * fresh registry. Ports come back either cast to MsXmlAnalysisSoap or typed by an interface the
 * caller chooses.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.standalone;

import com.sap.engine.interfaces.webservices.runtime.component.ClientComponentFactory;
import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysisSoap;

import java.io.InputStream;

import javax.xml.namespace.QName;

public class MsXmlAnalysisImpl extends ServiceBase implements MsXmlAnalysis {

  public MsXmlAnalysisImpl() throws Exception {

    InputStream is;
    is = this.getClass().getClassLoader().getResourceAsStream(
        "com/sap/ip/bi/sdk/dac/connector/xmla/standalone/protocols.txt");
    // Only this constructor loads protocols from the properties resource, and its stream is closed
    // before the next resource is opened.
    loadProtocolsFromPropertyFile(is);
    is.close();
    is = this.getClass().getClassLoader().getResourceAsStream(
        "com/sap/ip/bi/sdk/dac/connector/xmla/standalone/lports_1.xml");
    init(is);
    _typeRegistry = new TypeMappingRegistryImpl();
    is = this.getClass().getClassLoader().getResourceAsStream(
        "com/sap/ip/bi/sdk/dac/connector/xmla/standalone/types.xml");
    // Mapped classes are resolved with this class's own loader, the same one that located the
    // resources.
    _typeRegistry.fromXML(is, this.getClass().getClassLoader());
  }

  public MsXmlAnalysisImpl(ClientComponentFactory componentFactory) throws Exception {

    super();
    // Keeps the caller's factory in the inherited field; unlike the no-argument constructor, no
    // protocols resource is read.
    this.componentFactory = componentFactory;
    InputStream is = this.getClass().getClassLoader().getResourceAsStream(
        "com/sap/ip/bi/sdk/dac/connector/xmla/standalone/lports_1.xml");
    init(is);
    _typeRegistry = new TypeMappingRegistryImpl();
    is = this.getClass().getClassLoader().getResourceAsStream(
        "com/sap/ip/bi/sdk/dac/connector/xmla/standalone/types.xml");
    _typeRegistry.fromXML(is, this.getClass().getClassLoader());
  }

  public MsXmlAnalysisSoap getLogicalPort(String portName)
    throws javax.xml.rpc.ServiceException {

    // Looks the port up by local name only, with no namespace; the cast means a port object that
    // is not an MsXmlAnalysisSoap fails with ClassCastException.
    return (MsXmlAnalysisSoap) getPort(new QName(null, portName), null);
  }

  public MsXmlAnalysisSoap getLogicalPort() throws javax.xml.rpc.ServiceException {

    // Default port is resolved by interface type via getLogicalPort(Class), which defers to the
    // base class.
    return (MsXmlAnalysisSoap) getLogicalPort(com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysisSoap.class);
  }

  public java.rmi.Remote getLogicalPort(String portName, Class seiClass)
    throws javax.xml.rpc.ServiceException {

    // Unlike the one-argument name lookup, the caller picks the interface and no cast is done.
    return super.getPort(new QName(null, portName), seiClass);
  }

  public java.rmi.Remote getLogicalPort(Class seiClass) throws javax.xml.rpc.ServiceException {

    return super.getLogicalPort(seiClass);
  }
}
