/*
 * Writes a call's state as XML to a String, an OutputStream or an IDomReader, each selected by a
 * stateType number, and reads state back from a String, an InputStream or an IDomReader.
 */
package com.sap.ip.bi.base.application.service.validator;

import com.sap.ip.bi.base.service.xml.IDomReader;

import java.io.InputStream;
import java.io.OutputStream;

public interface IServerCallStateSerializer
{
  String getStateXml(long stateType);

  void getStateXml(OutputStream outputStream, long stateType);

  IDomReader getStateDomReader(long stateType);

  boolean supportsSetState();

  void setStateByXml(String xmlState);

  void setStateByXml(InputStream xmlState);

  void setStateByXml(IDomReader xmlState);
}
