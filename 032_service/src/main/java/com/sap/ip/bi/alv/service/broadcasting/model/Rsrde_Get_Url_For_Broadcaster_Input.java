/*
 * Input side of the remote function RSRDE_GET_URL_FOR_BROADCASTER. The caller sets four string
 * attributes (distribution type, object id, object type, output format) and three boolean flags,
 * then executes the object. doExecute passes the object to
 * Broadcasting.rsrde_Get_Url_For_Broadcaster and stores the result as the output adapter, and
 * getOutput returns that stored result as Rsrde_Get_Url_For_Broadcaster_Output. Metadata comes
 * from the same destination and Broadcasting static cache as the other model classes here.
 */
package com.sap.ip.bi.alv.service.broadcasting.model;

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

public class Rsrde_Get_Url_For_Broadcaster_Input
  extends DynamicRFCModelClassExecutable
  implements Serializable
{
  private static final Location logger = Location.getLocation(Rsrde_Get_Url_For_Broadcaster_Input.class);
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);
  
  public Rsrde_Get_Url_For_Broadcaster_Input()
  {
    // The function name together with the integer 0 picks the input side; the output class passes
    // the same name with 1.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Broadcasting.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Rsrde_Get_Url_For_Broadcaster_Input.class, "RSRDE_GET_URL_FOR_BROADCASTER", 0, "Rsrde_Get_Url_For_Broadcaster_Input", "com.sap.ip.bi.alv.service.broadcasting.model"), staticGenerationInfo);
  }
  





  /**
   * this() must run first so the descriptor exists before the object is attached; the other
   * constructors follow the same order.
   */
  public Rsrde_Get_Url_For_Broadcaster_Input(WDModelScopeType scope)
  {
    this();
    maintainInScope(scope);
  }
  






  public Rsrde_Get_Url_For_Broadcaster_Input(String modelInstanceId)
  {
    this();
    maintainInInstanceId(modelInstanceId);
  }
  







  public Rsrde_Get_Url_For_Broadcaster_Input(WDModelScopeType scope, String modelInstanceId)
  {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }
  






  public Rsrde_Get_Url_For_Broadcaster_Input(Broadcasting modelInstance)
  {
    this();
    maintainInModel(modelInstance);
  }
  





  /**
   * Casts the associated model to Broadcasting, the class that _associatedModelClazz reports.
   */
  public Broadcasting modelInstance()
  {
    return (Broadcasting) associatedModel();
  }
  





  /**
   * Returns whatever doExecute last stored through _outputAdapter, cast to the output type.
   */
  public Rsrde_Get_Url_For_Broadcaster_Output getOutput()
  {
    return (Rsrde_Get_Url_For_Broadcaster_Output) _outputAdapter();
  }
  





  /**
   * final, so subclasses cannot change the dispatch. If the Broadcasting call throws,
   * _outputAdapter is never called, and the previously stored output stays in place.
   */
  protected final void doExecute()
    throws SystemFaultException, ApplicationFaultException, WDDynamicRFC_Fault_Exception, WDDynamicRFCExecuteException
  {
    _outputAdapter(modelInstance().rsrde_Get_Url_For_Broadcaster(this));
  }
  




  /**
   * Shares Broadcasting's static cache, the same one the constructor reads base types from.
   */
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
   * Each getter and setter pair below addresses one attribute by a string key that must match in
   * both methods.
   */
  public String getI_Distribution_Type()
  {
    return super.getAttributeValueAsString("I_Distribution_Type");
  }
  






  public void setI_Distribution_Type(String value)
  {
    super.setAttributeValueAsString("I_Distribution_Type", value);
  }
  






  public String getI_Object_Id()
  {
    return super.getAttributeValueAsString("I_Object_Id");
  }
  






  public void setI_Object_Id(String value)
  {
    super.setAttributeValueAsString("I_Object_Id", value);
  }
  






  public String getI_Object_Type()
  {
    return super.getAttributeValueAsString("I_Object_Type");
  }
  






  public void setI_Object_Type(String value)
  {
    super.setAttributeValueAsString("I_Object_Type", value);
  }
  






  public String getI_Output_Format()
  {
    return super.getAttributeValueAsString("I_Output_Format");
  }
  






  public void setI_Output_Format(String value)
  {
    super.setAttributeValueAsString("I_Output_Format", value);
  }
  






  /**
   * The three flags use the boolean accessors, so the attribute store converts between its stored
   * value and a Java boolean.
   */
  public boolean getI_Start_Wizard()
  {
    return super.getAttributeValueAsBoolean("I_Start_Wizard");
  }
  






  public void setI_Start_Wizard(boolean value)
  {
    super.setAttributeValueAsBoolean("I_Start_Wizard", value);
  }
  






  public boolean getI_Use_Portal_Wrapper()
  {
    return super.getAttributeValueAsBoolean("I_Use_Portal_Wrapper");
  }
  






  public void setI_Use_Portal_Wrapper(boolean value)
  {
    super.setAttributeValueAsBoolean("I_Use_Portal_Wrapper", value);
  }
  






  public boolean getI_Zip()
  {
    return super.getAttributeValueAsBoolean("I_Zip");
  }
  






  public void setI_Zip(boolean value)
  {
    super.setAttributeValueAsBoolean("I_Zip", value);
  }
  





  /**
   * Also read by _associatedModelClazz() above; it names the model that modelInstance casts to.
   */
  private static final Class _associatedModelClazz = Broadcasting.class;
  




  private static final WDModelScopeType DEFAULT_SCOPE = Broadcasting.DEFAULT_MODELSCOPE;
}
