/*
 * Declares the remote port of the xml-analysis web service with discover and execute operations.
 * Each operation comes in two forms: one takes the request parts as separate arguments, and the
 * other takes a single Discover or Execute wrapper and returns the matching response wrapper.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient;

import java.rmi.Remote;

import javax.xml.rpc.Stub;

public interface MsXmlAnalysisSoap extends Remote, Stub {

  /**
   * The unwrapped form passes requestType, restrictions and properties directly and returns only
   * the Return part instead of a DiscoverResponse.
   */
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Return discover(java.lang.String requestType, com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Restrictions restrictions, com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Properties properties) throws java.rmi.RemoteException;
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.DiscoverResponse discover(com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Discover parameters) throws java.rmi.RemoteException;

  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ReturnInner execute(com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Command command, com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertiesInner properties) throws java.rmi.RemoteException;
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ExecuteResponse execute(com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Execute parameters) throws java.rmi.RemoteException;
}
