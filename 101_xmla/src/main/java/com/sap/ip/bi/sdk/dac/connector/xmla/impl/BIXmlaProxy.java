/*
 * Builds XML for Analysis SOAP session headers on the web service stub held in sei. beginSession
 * must run first, because it fetches the SoapHeadersProtocol and creates the DOM document that
 * processSession and closeSession reuse; calling either before it dereferences null fields.
 * getSessionId returns the protected sessionId field, which nothing here assigns.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.features.builtin.SoapHeadersProtocol;

import java.rmi.Remote;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class BIXmlaProxy implements IBIXmlaProxy{

  /**
   * Not assigned here; beginSession casts it to BaseGeneratedStub, so it must hold one by then.
   */
  protected Remote sei; 
  private SoapHeadersProtocol headers ;
  private Document document;
  protected String sessionId;
  
  public void beginSession() throws Exception {
    this.headers = (SoapHeadersProtocol) ((BaseGeneratedStub)this.sei)._getGlobalProtocols().getProtocol("SoapHeadersProtocol");
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    DocumentBuilder db = dbf.newDocumentBuilder();
    this.document = db.newDocument();
    Element element = document.createElementNS("urn:schemas-microsoft-com:xml-analysis", "XA:BeginSession") ;
    element.setAttribute("xsi:type", "xsd:int");
    // Under SOAP rules, mustUnderstand 1 makes the server fault rather than silently ignore this
    // header.
    element.setAttribute("mustUnderstand", "1");
    headers.setOutputHeader(null,element);
  }

  public void processSession( String sessionId) throws Exception{
    Element element = document.createElementNS("urn:schemas-microsoft-com:xml-analysis", "XA:Session") ;
    element.setAttribute("mustUnderstand", "1");
    // Each call replaces the outgoing header with one naming the given session.
    element.setAttribute("SessionId", sessionId);
    headers.setOutputHeader(null,element);
  }

  public void closeSession( String sessionId) throws Exception{
    Element element = document.createElementNS("urn:schemas-microsoft-com:xml-analysis", "XA:EndSession") ;
    element.setAttribute("xsi:type", "xsd:int");
    element.setAttribute("mustUnderstand", "1");
    element.setAttribute("SessionId", sessionId);
    headers.setOutputHeader(null,element);
  }


  public String getSessionId () throws Exception {
    return this.sessionId;
  }
}
