/*
 * Web Dynpro model class for the single output structure of the RSRDE_SET_DOCUMENT call in the
 * Broadcasting model. The no-argument constructor builds the class descriptor from the shared
 * metadata repository and the Broadcasting metadata cache. The other constructors run it first,
 * then attach the object to a scope, an instance id or a given model instance. The only data is
 * the document id, which is read and written by attribute name through the inherited attribute
 * store.
 */
package com.sap.ip.bi.alv.service.broadcasting.model;

import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClass;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;

public class Rsrde_Set_Document_Output extends DynamicRFCModelClass implements Serializable
{
  private static final Location logger = Location.getLocation(Rsrde_Set_Document_Output.class);
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo;
  private static final Class _associatedModelClazz;
  /**
   * Scope used when the caller gives none; it is taken from Broadcasting, so this class and its
   * model share it.
   */
  private static final WDModelScopeType DEFAULT_SCOPE;
  
  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    
    staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);
    _associatedModelClazz=Broadcasting.class;
    DEFAULT_SCOPE = Broadcasting.DEFAULT_MODELSCOPE;
  }
  
  public Rsrde_Set_Document_Output()
  {
    // Metadata comes from the repository registered under WD_ALV_METADATA_DEST and from the
    // Broadcasting base type map, so both must be available before any instance is created.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Broadcasting.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Rsrde_Set_Document_Output.class, "RSRDE_SET_DOCUMENT", 1, "Rsrde_Set_Document_Output", "com.sap.ip.bi.alv.service.broadcasting.model"), staticGenerationInfo);
  }
  
  public Rsrde_Set_Document_Output(WDModelScopeType scope)
  {
    // this() must run first so the descriptor exists before the object is placed in a scope.
    this();
    maintainInScope(scope);
  }
  
  public Rsrde_Set_Document_Output(String modelInstanceId)
  {
    this();
    maintainInInstanceId(modelInstanceId);
  }
  
  public Rsrde_Set_Document_Output(WDModelScopeType scope, String modelInstanceId)
  {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }
  
  public Rsrde_Set_Document_Output(Broadcasting modelInstance)
  {
    this();
    maintainInModel(modelInstance);
  }
  
  public Broadcasting modelInstance()
  {
    return (Broadcasting)this.associatedModel();
  }
  
  protected DynamicRFCModel.MetadataCache wdGetMetadataCache()
  {
    return Broadcasting.wdGetStaticMetadataCache();
  }
  
  protected Class _associatedModelClazz()
  {
    return _associatedModelClazz;
  }
  
  protected WDModelScopeType _defaultScope()
  {
    return DEFAULT_SCOPE;
  }
  
  /**
   * The attribute name must match the metadata spelling exactly, because the compiler does not
   * check the string.
   */
  public String getE_Document_Id()
  {
    return super.getAttributeValueAsString("E_Document_Id");
  }
  
  public void setE_Document_Id(String value)
  {
    super.setAttributeValueAsString("E_Document_Id", value);
  }
  
}
