/*
 * Declares the JAX-RPC service that hands out MsXmlAnalysisSoap ports by logical port name, by
 * default or by interface class. It also lists the configured port names and returns the
 * configuration for one of them.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient;

import javax.xml.rpc.Service;

public interface MsXmlAnalysis extends Service {

  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysisSoap getLogicalPort(java.lang.String s) throws javax.xml.rpc.ServiceException;
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysisSoap getLogicalPort() throws javax.xml.rpc.ServiceException;
  /**
   * The Class-keyed variants return java.rmi.Remote, so the caller casts the result to the class
   * it passed.
   */
  public java.rmi.Remote getLogicalPort(java.lang.String s, java.lang.Class c) throws javax.xml.rpc.ServiceException;
  public java.rmi.Remote getLogicalPort(java.lang.Class c) throws javax.xml.rpc.ServiceException;

  public java.lang.String[] getLogicalPortNames();
  public com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType getLogicalPortConfiguration(java.lang.String s);
}
