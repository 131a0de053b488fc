/*
 * Carries the input side of the SALV_BS_XML_EXCHANGE remote function call. It holds one byte-array
 * attribute, I_Data, in the framework's generic attribute store. Every constructor first builds
 * the descriptor through the no-argument one, then binds the object to a scope, an instance id or
 * a given XMLExchange model. Executing the object passes it to that model's salv_Bs_Xml_Exchange
 * and keeps the returned object as its output, which getOutput hands back. Metadata and default
 * scope both come from XMLExchange's static state.
 */
package com.sap.ip.bi.alv.export.xmlexchange.model;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClassExecutable;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFCExecuteException;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;

public class Salv_Bs_Xml_Exchange_Input extends DynamicRFCModelClassExecutable implements Serializable {

  private static final Location logger = Location.getLocation(Salv_Bs_Xml_Exchange_Input.class);
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo;
  private static final Class _associatedModelClazz;
  private static final WDModelScopeType DEFAULT_SCOPE;

  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    staticGenerationInfo = new GenerationInfo("2.0",1057090423493L);
    // Ties this class to XMLExchange. Reading XMLExchange.DEFAULT_MODELSCOPE triggers
    // XMLExchange's static initializer, so the scope and the metadata cache exist before they are
    // used here.
    _associatedModelClazz = com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange.class;
    DEFAULT_SCOPE = XMLExchange.DEFAULT_MODELSCOPE;
  }

  public Salv_Bs_Xml_Exchange_Input() {
    // Builds the descriptor from the metadata destination and XMLExchange's base type map for
    // function SALV_BS_XML_EXCHANGE. The index 0 here, against 1 in the output class, separates
    // the two sides of the same function.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), XMLExchange.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Input.class, "SALV_BS_XML_EXCHANGE", 0, "Salv_Bs_Xml_Exchange_Input", "com.sap.ip.bi.alv.export.xmlexchange.model"), staticGenerationInfo);
  }

  public Salv_Bs_Xml_Exchange_Input(WDModelScopeType scope) {
    // Each overload calls this() first, so the descriptor exists before the object is bound to a
    // scope, instance id or model.
    this();
    maintainInScope(scope);
  }

  public Salv_Bs_Xml_Exchange_Input(String modelInstanceId) {
    this();
    maintainInInstanceId(modelInstanceId);
  }

  public Salv_Bs_Xml_Exchange_Input(WDModelScopeType scope, String modelInstanceId) {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }

  public Salv_Bs_Xml_Exchange_Input(XMLExchange modelInstance) {
    this();
    maintainInModel(modelInstance);
  }

  public com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange modelInstance() {
    // Returns the model this object was bound to; doExecute relies on it to reach the function
    // call.
    return (com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange) associatedModel();
  }

  public com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output getOutput() {
    // Returns the output object that doExecute stored, cast to the output type of this function.
    return (com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output) _outputAdapter();
  }

  protected final void doExecute() throws SystemFaultException, ApplicationFaultException, WDDynamicRFC_Fault_Exception, WDDynamicRFCExecuteException {
    // Sends this input through the model and stores the result as the output adapter. A null
    // result from the model is stored as is; faults from the call propagate without the output
    // being set.
    _outputAdapter(modelInstance().salv_Bs_Xml_Exchange(this));
  }

  protected DynamicRFCModel.MetadataCache wdGetMetadataCache() {
    return XMLExchange.wdGetStaticMetadataCache();
  }

  protected Class _associatedModelClazz() {
    return _associatedModelClazz;
  }

  protected WDModelScopeType _defaultScope() {
    return DEFAULT_SCOPE;
  }

  public byte[] getI_Data() {
    // The attribute name must match the I_Data entry in XMLExchange's type table, where it is
    // typed as Xstring; the stored value is cast back to byte[].
    return (byte[]) super.getAttributeValue("I_Data");
  }

  public void setI_Data(byte[] value) {
    super.setAttributeValue("I_Data", value);
  }

}
