/*
 * Carries the output side of the SALV_BS_XML_EXCHANGE call, whose single string attribute is
 * E_Url. It mirrors the input class: constructors build the descriptor first, then bind to a
 * scope, instance id or XMLExchange model. Metadata and default scope come from XMLExchange's
 * static state. XMLExchange.salv_Bs_Xml_Exchange creates a fresh instance for send$ to fill.
 */
package com.sap.ip.bi.alv.export.xmlexchange.model;

import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClass;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;

public class Salv_Bs_Xml_Exchange_Output extends DynamicRFCModelClass implements Serializable {

  private static final Location logger = Location.getLocation(Salv_Bs_Xml_Exchange_Output.class);
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo;
  private static final Class _associatedModelClazz;
  private static final WDModelScopeType DEFAULT_SCOPE;

  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    staticGenerationInfo = new GenerationInfo("2.0",1057090423493L);
    _associatedModelClazz = com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange.class;
    // Accessing XMLExchange.DEFAULT_MODELSCOPE forces XMLExchange's static initializer to run
    // first, so this field is never read before it is set.
    DEFAULT_SCOPE = XMLExchange.DEFAULT_MODELSCOPE;
  }

  public Salv_Bs_Xml_Exchange_Output() {
    // Index 1 selects the output side of SALV_BS_XML_EXCHANGE; the metadata comes from the same
    // destination that the input class uses.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), XMLExchange.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output.class, "SALV_BS_XML_EXCHANGE", 1, "Salv_Bs_Xml_Exchange_Output", "com.sap.ip.bi.alv.export.xmlexchange.model"), staticGenerationInfo);
  }

  public Salv_Bs_Xml_Exchange_Output(WDModelScopeType scope) {
    // The descriptor is built by this() before the object is placed in the requested scope.
    this();
    maintainInScope(scope);
  }

  public Salv_Bs_Xml_Exchange_Output(String modelInstanceId) {
    this();
    maintainInInstanceId(modelInstanceId);
  }

  public Salv_Bs_Xml_Exchange_Output(WDModelScopeType scope, String modelInstanceId) {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }

  public Salv_Bs_Xml_Exchange_Output(XMLExchange modelInstance) {
    this();
    maintainInModel(modelInstance);
  }

  public com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange modelInstance() {
    return (com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange) associatedModel();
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

  public String getE_Url() {
    // Read as a string under the name E_Url, which must match the output entry in XMLExchange's
    // type table.
    return super.getAttributeValueAsString("E_Url");
  }

  public void setE_Url(String value) {
    super.setAttributeValueAsString("E_Url", value);
  }

}
