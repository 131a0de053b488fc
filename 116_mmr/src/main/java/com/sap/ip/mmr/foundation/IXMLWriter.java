package com.sap.ip.mmr.foundation;

/**
 * Basic internal Interface for XMLWriter and XMLStorableWriter.
 * 
 */
public interface IXMLWriter {

  /** returns the String form of the XMLWriter */
  String toString();

  /** Gets the dtd file */
  String getDtd();

  /** Sets the dtd file */
  void setDtd(String dtdDocument);

  /** Gets the system path under which we will find the dtd */
  String getDtdSystemPath();

  /** Sets the system path under which we will find the dtd */
  void setDtdSystemPath(String dtdSystemPath);
}
