/*
 * Presents a JCo function received on the server side as an IRfcServerFunction, by delegating to a
 * Jco3Function built with no proxy. initialization must run first, since it stores the description
 * and creates that wrapped function. isApplicable accepts only descriptions whose native object is
 * a JCoFunction. Parameter access, the name, the exception text and table lookups pass straight
 * through, and the session anchor comes from the description. Execution state and all XML state
 * methods are not supported here.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import com.sap.conn.jco.JCoFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionObjectDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * RfcProxy component's implementation of the IRfcServerFunction interface.
 */
public class Jco3ServerFunction implements IRfcServerFunction {

  private IRfcServerFunctionObjectDescription description;
  private Jco3Function function;
  
  public IObjectDescription getObjectDescription() {
    return this.description;
  }
  
  public void initialization(IObjectDescription objectDescription) {
    this.description = (IRfcServerFunctionObjectDescription)objectDescription;
    // The null proxy makes the wrapped function report itself as a server call in toString.
    this.function = new Jco3Function(null, (JCoFunction)this.description.getNativeFunctionObject());
  }
  
  public boolean isApplicable(IObjectDescription objectDescription) {
    IRfcServerFunctionObjectDescription description = (IRfcServerFunctionObjectDescription)objectDescription;
    // Only a JCoFunction native object qualifies. The cast in initialization relies on this check
    // having passed.
    return (description.getNativeFunctionObject() != null && description.getNativeFunctionObject() instanceof JCoFunction);
  }
  
  // Following code is just delegated to Jco3Function object
  
  public String execute() {
    return this.function.execute();
  }
  
  public String getException() {
    return this.function.getException();
  }

  public String getExecutionStatisticString() {
    return this.function.getExecutionStatisticString();
  }

  public IRfcStructure getExportingParameters() {
    return this.function.getExportingParameters();
  }

  public IRfcStructure getImportingParameters() {
    return this.function.getImportingParameters();
  }

  public String getName() {
    return this.function.getName();
  }

  public IRfcProxy getRfcProxy() {
    return null; // server functions have no proxy
  }

  public IRfcStructure getTablesParameters() {
    return this.function.getTablesParameters();
  }

  public void setException(String exception) {
    this.function.setException(exception);
  }
  
  // Following functions are NOT supported for Server functions
  
  public boolean isExecuted() {
    // Always false, whatever execute did, because execution state is not tracked for server
    // functions.
    return false;
  }

  
  public String getStateXml(long mode) {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public void getStateXml(OutputStream outputStream, long mode) {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public IDomReader getStateDomReader(long mode) {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public boolean supportsSetState() {
    // False tells callers not to use the setStateByXml methods, which all throw.
    return false;
  }

  public void setStateByXml(String xml) {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public void setStateByXml(InputStream inputStream) {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public void setStateByXml(IDomReader domReader) {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public ISessionAnchor getSessionAnchor()
  {
    // Read from the description, so initialization must have run.
    return this.description.getSessionAnchor();
  }

  public IRfcTable getExportTableParameter(String rfcTableName)
  {
    return this.function.getExportTableParameter(rfcTableName); 
  }

  public IRfcTable getImportTableParameter(String rfcTableName)
  {
    return this.function.getImportTableParameter(rfcTableName); 
  }

  public void setImportTableParameter(String rfcTableName, IRfcTable rfcTable)
  {
    // Goes to the import list when it has the name, otherwise to the tables list. Unknown names
    // are ignored.
    this.function.setImportTableParameter(rfcTableName, rfcTable); 
  }

}
