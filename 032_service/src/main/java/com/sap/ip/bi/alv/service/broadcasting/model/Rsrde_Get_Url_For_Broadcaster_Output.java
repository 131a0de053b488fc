/*
 * Holds the result of RSRDE_GET_URL_FOR_BROADCASTER, which Rsrde_Get_Url_For_Broadcaster_Input
 * stores when it executes and returns from getOutput. It has an integer E_Subrc and a string E_Url
 * kept as attributes, and E_T_Message, a relation of Rrx_Mesg objects managed by name through the
 * related-object methods.
 */
package com.sap.ip.bi.alv.service.broadcasting.model;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClass;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;
import java.util.List;

public class Rsrde_Get_Url_For_Broadcaster_Output
  extends DynamicRFCModelClass
  implements Serializable
{
  private static final Location logger = Location.getLocation(Rsrde_Get_Url_For_Broadcaster_Output.class);
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);
  
  public Rsrde_Get_Url_For_Broadcaster_Output()
  {
    // Same function name as the input class but with the integer 1, which selects this output
    // structure's metadata.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Broadcasting.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Rsrde_Get_Url_For_Broadcaster_Output.class, "RSRDE_GET_URL_FOR_BROADCASTER", 1, "Rsrde_Get_Url_For_Broadcaster_Output", "com.sap.ip.bi.alv.service.broadcasting.model"), staticGenerationInfo);
  }
  





  /**
   * this() runs before maintainInScope so the descriptor exists when the object is attached.
   */
  public Rsrde_Get_Url_For_Broadcaster_Output(WDModelScopeType scope)
  {
    this();
    maintainInScope(scope);
  }
  






  public Rsrde_Get_Url_For_Broadcaster_Output(String modelInstanceId)
  {
    this();
    maintainInInstanceId(modelInstanceId);
  }
  







  public Rsrde_Get_Url_For_Broadcaster_Output(WDModelScopeType scope, String modelInstanceId)
  {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }
  






  public Rsrde_Get_Url_For_Broadcaster_Output(Broadcasting modelInstance)
  {
    this();
    maintainInModel(modelInstance);
  }
  





  public Broadcasting modelInstance()
  {
    return (Broadcasting) associatedModel();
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
   * Returns the collection held under the relation name "E_T_Message"; the add and remove methods
   * below change that same relation.
   */
  public List getE_T_Message()
  {
    return (List) getRelatedModelObjects("E_T_Message");
  }
  







  /**
   * Replaces the whole relation with list, unlike addE_T_Message, which appends a single message.
   */
  public void setE_T_Message(AbstractList list)
  {
    setRelatedModelObjects("E_T_Message", list);
  }
  







  /**
   * Returns the boolean that addRelatedModelObject reports for this relation.
   */
  public boolean addE_T_Message(Rrx_Mesg o)
  {
    return addRelatedModelObject("E_T_Message", o);
  }
  







  public boolean removeE_T_Message(Rrx_Mesg o)
  {
    return removeRelatedModelObject("E_T_Message", o);
  }
  






  /**
   * Read and written through the int accessors, unlike the string attribute E_Url.
   */
  public int getE_Subrc()
  {
    return super.getAttributeValueAsInt("E_Subrc");
  }
  






  public void setE_Subrc(int value)
  {
    super.setAttributeValueAsInt("E_Subrc", value);
  }
  






  public String getE_Url()
  {
    return super.getAttributeValueAsString("E_Url");
  }
  






  public void setE_Url(String value)
  {
    super.setAttributeValueAsString("E_Url", value);
  }
  





  private static final Class _associatedModelClazz = Broadcasting.class;
  




  private static final WDModelScopeType DEFAULT_SCOPE = Broadcasting.DEFAULT_MODELSCOPE;
}
