/*
 * Adapts a JCo function module to the IRfcFunction contract. The importing, exporting and tables
 * parameter lists are each wrapped on first use in a Jco3Structure and cached, and executeRfc runs
 * the call through the owning Jco3Proxy. After a run, this object keeps the executed flag, the
 * error text (JCo key plus localized message) and the proxy's throughput string. getStateXml
 * writes these and the three parameter lists as a FUNCTION document, and the setStateByXml
 * overloads read such a document back by turning a string into UTF-8 bytes and then into a DOM
 * reader. A null proxy marks a server-side call, which changes the status part of toString and
 * getStateXml.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxyObjectDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunction;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * RfcProxy component's implementation of the IRfcFunction interface.
 *
 */
public class Jco3Function extends RfcFunction implements IRfcFunction {

  /**
   * Never null, because the constructor rejects null before assigning it.
   */
  private final JCoFunction jcoFunction;
  private Jco3Structure importing;
  private Jco3Structure exporting;
  private Jco3Structure tables;

  /**
   * Text of the last failed call. executeRfc sets it, and setStateByXml can restore it from an
   * EXCEPTION element; it is null when nothing was recorded.
   */
  private String exception = null;

  /**
   * Throughput summary copied from the proxy when a call finishes. It is cleared at the start of
   * each call.
   */
  private String throughtPutString = null; 

  /**
   * A null proxy is allowed and marks a server-side function, as Jco3ServerFunction passes it.
   */
  public Jco3Function(Jco3Proxy rfcProxy, JCoFunction jcoFunction) {
    super(rfcProxy);
    if (jcoFunction == null) {
      throw new IllegalArgumentException("jcoFunction == null");
    }
    this.jcoFunction = jcoFunction;
  }

  /**
   * Created on first use and cached, so every caller gets the same Jco3Structure. The exporting
   * and tables getters follow the same pattern.
   */
  public IRfcStructure getImportingParameters() {
    if (this.importing == null) {
      this.importing = new Jco3Structure(this.jcoFunction.getImportParameterList(), (Jco3Proxy) rfcProxy);
    }
    return this.importing;
  }

  public IRfcStructure getExportingParameters() {
    if (this.exporting == null) {
      this.exporting = new Jco3Structure(this.jcoFunction.getExportParameterList(), (Jco3Proxy) rfcProxy);
    }
    return this.exporting;
  }

  public IRfcStructure getTablesParameters() {
    if (this.tables == null) {
      this.tables = new Jco3Structure(this.jcoFunction.getTableParameterList(), (Jco3Proxy) rfcProxy);
    }
    return this.tables;
  }
  
  protected String executeRfc() {

    getSessionAnchor();

    IRfcProxyObjectDescription objectDescription = (IRfcProxyObjectDescription) rfcProxy.getObjectDescription();
    IConnectionContainer connContainer = objectDescription.getConnectionContainer();
    
    // count the function calls on the connection
    if (connContainer != null) {
        connContainer.incCallCount(this.jcoFunction.getName());
    }
    
    try {
        // Cleared first so a value from an earlier run cannot survive. The finally block then sets
        // it again from the proxy.
        throughtPutString = null;
      ((Jco3Proxy) rfcProxy).executeFunction(this.jcoFunction);
      // Null tells the caller the call succeeded; on failure the error text is returned instead.
      return null; // no Exception
    } catch (JCoException abapException) {
      String localization = "";
      // If reading the localized message itself throws, the text keeps only the key. A key X with
      // message Y gives "X: Y"; otherwise it is just "X".
      try {
        localization = ": " + abapException.getLocalizedMessage();
      } catch (Exception e) {
        
      }
      this.exception = abapException.getKey() + localization;
      return this.exception;
    }
    finally{
        // Runs on success and on failure alike, including exceptions other than JCoException that
        // propagate from the proxy, so executed is true after any attempt.
        this.executed = true;
        this.throughtPutString = ((Jco3Proxy) rfcProxy).getLastThroughputString();
    }
  }

  public String getName() {
    return this.jcoFunction.getName();
  }

  public String getException() {
    return this.exception;
  }

  public void setException(String exception) {
    this.exception = exception;
  }

  @Override
  public String toString() {
    BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(Jco3Function.class, "Function module: " + getName()
        + "\n");
    // The status line shows one of four states: no proxy (server call), executed without
    // exception, executed with the stored exception text, or not yet executed.
    if (rfcProxy == null) {
      output.append("Server rfc function call!\n");
    } else if (this.executed) {
      if (this.exception == null) {
        output.append("Executed!\n");
      } else {
        output.append("Executed with exception: ").append(this.exception).append("\n");
      }
    } else {
      output.append("Not yet executed!\n");
    }

    // Calling the getters here creates the cached structures if needed. Sections whose structure
    // has no fields are left out.
    Jco3Structure structure = (Jco3Structure) getImportingParameters();
    if (structure.getFields().length > 0) {
      output.append("\nImporting:\n");
      structure.toString("  ", output);
    }

    structure = (Jco3Structure) getExportingParameters();
    if (structure.getFields().length > 0) {
      output.append("\nExporting:\n");
      structure.toString("  ", output);
    }

    structure = (Jco3Structure) getTablesParameters();
    if (structure.getFields().length > 0) {
      output.append("\nTables:\n");
      structure.toString("  ", output);
    }

    return output.resolveAndRelease();
  }
  
  public String getExecutionStatisticString()
  {
      if (throughtPutString != null) {
          return throughtPutString;
      }
      return "";
  }

  public String getStateXml(long mode) {
    // Builds the XML by string appends. setStateByXml reads back the EXECUTED, EXCEPTION,
    // IMPORTING, EXPORTING and TABLES children of this FUNCTION element.
    BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(Jco3Function.class, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");

    output.append("<").append("FUNCTION").append(" name=\"").append(getName()).append("\">\n");

    // With no proxy, neither EXECUTED nor EXCEPTION is written, so restoring such a document
    // leaves those two values as they are.
    if (this.rfcProxy == null) {
      // no state to dump
    } else if (this.executed) {
      output.append("<").append("EXECUTED").append(">").append("true").append("</").append("EXECUTED").append(">\n");
      if (this.exception != null) {
        output.append("<").append("EXCEPTION").append(">").append(this.exception).append("</").append("EXCEPTION").append(
            ">\n");
      }
    } else {
      output.append("<").append("EXECUTED").append(">").append("false").append("</").append("EXECUTED").append(">\n");
    }

    Jco3Structure structure = (Jco3Structure) getImportingParameters();
    if (structure.getFields().length > 0) {
      output.append("<").append("IMPORTING").append(">\n");
      // Each section holds the structure's own state XML, produced with the same mode.
      output.append(structure.getStateXml(mode));
      output.append("</").append("IMPORTING").append(">\n");
    }

    structure = (Jco3Structure) getExportingParameters();
    if (structure.getFields().length > 0) {
      output.append("<").append("EXPORTING").append(">\n");
      output.append(structure.getStateXml(mode));
      output.append("</").append("EXPORTING").append(">\n");
    }

    structure = (Jco3Structure) getTablesParameters();
    if (structure.getFields().length > 0) {
      output.append("<").append("TABLES").append(">\n");
      output.append(structure.getStateXml(mode));
      output.append("</").append("TABLES").append(">\n");
    }

    output.append("</").append("FUNCTION").append(">");

    return output.resolveAndRelease();
  }

  public void getStateXml(OutputStream outputStream, long mode) {
    // Only the String-returning form of getStateXml is supported.
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public IDomReader getStateDomReader(long mode) {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public boolean supportsSetState() {
    // True here, unlike Jco3ServerFunction, which rejects all state methods.
    return true;
  }

  public void setStateByXml(String xml) {
    InputStream ips = null;
    // Replace the declared encoding in the xml header by utf-8.
    int i = xml.indexOf("<?xml version=\"1.0\" encoding=\"");
    if (i >= 0) {
      // 30 is the length of the searched prefix up to and including the opening quote, so i points
      // at the first character of the encoding name. For encoding="ISO-8859-1" the name between
      // the quotes is replaced, giving encoding="utf-8".
      i += 30;
      int j = xml.indexOf("\"", i);
      // The header has to name utf-8 because the bytes produced below are UTF-8. Otherwise the
      // parser would decode them with the charset that was originally declared.
      try {
        xml = xml.substring(0, i) + "utf-8" + xml.substring(j);
        ips = new ByteArrayInputStream(xml.getBytes("utf-8"));
      } catch (UnsupportedEncodingException e) {
        // Falls back to the platform default charset if UTF-8 is reported as unsupported.
        ips = new ByteArrayInputStream(xml.getBytes());
      }
    } else {
      // There is no header to rewrite, so the text is encoded as UTF-8 directly.
      ips = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }
    setStateByXml(ips);
  }

  public void setStateByXml(InputStream inputStream) {
    // Parses the stream into a DOM reader for the FUNCTION element and applies it through the
    // reader overload.
    IDomReader domDocument = DomReaderWriterFactory.createDomReader(inputStream, true,
        true,
        "FUNCTION");
    setStateByXml(domDocument);
  }

  public void setStateByXml(IDomReader domReader) {
    // Walks the children of the current element once. EXECUTED and EXCEPTION set fields directly.
    // Each parameter section is handed to its matching cached structure, which is created first if
    // needed.
    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        String tagName = domReader.getName();
        if (tagName.equals("EXECUTED")) {
          boolean executed = domReader.getBoolean();
          this.executed = executed;
        } else if (tagName.equals("IMPORTING")) {
          IRfcStructure structure = getImportingParameters();
          structure.setStateByXml(domReader);
        } else if (tagName.equals("EXPORTING")) {
          IRfcStructure structure = getExportingParameters();
          structure.setStateByXml(domReader);
        } else if (tagName.equals("TABLES")) {
          IRfcStructure structure = getTablesParameters();
          structure.setStateByXml(domReader);
        } else if (tagName.equals("EXCEPTION")) {
          this.exception = domReader.getString();
        } else {
          int k = 0;
        }
      } while (domReader.next());
    }
  }

  public IRfcTable getImportTableParameter(String rfcTableName) {
    final IRfcTable table;
    // The import list is searched before the tables list, and null is returned when neither has
    // the name.
    if (getImportingParameters().hasField(rfcTableName)) {
      table = getImportingParameters().getTable(rfcTableName);
    }
    else if (getTablesParameters().hasField(rfcTableName)) {
      table = getTablesParameters().getTable(rfcTableName);
    }
    else {
      table = null;
    }
    return table;
  }

  public IRfcTable getExportTableParameter(String rfcTableName) {
    final IRfcTable table;
    // The export list is searched before the tables list, so it wins when both have the same name;
    // null means neither has it.
    if (getExportingParameters().hasField(rfcTableName)) {
      table = getExportingParameters().getTable(rfcTableName);
    }
    else if (getTablesParameters().hasField(rfcTableName)) {
      table = getTablesParameters().getTable(rfcTableName);
    }
    else {
      table = null;
    }
    return table;
  }

  public void setImportTableParameter(String rfcTableName, IRfcTable rfcTable) {
    // The hasField call creates the cached structure, which is why the importing and tables fields
    // can be used directly on the next line.
    if (getImportingParameters().hasField(rfcTableName)) {
      this.importing.set(rfcTableName, rfcTable);
    }
    else if (getTablesParameters().hasField(rfcTableName)) {
      this.tables.set(rfcTableName, rfcTable);
    }
  }
}
