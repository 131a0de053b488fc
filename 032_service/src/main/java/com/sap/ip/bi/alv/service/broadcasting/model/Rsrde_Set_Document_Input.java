/*
 * Input for the remote function RSRDE_SET_DOCUMENT. It carries two related tables, I_T_Attribute
 * of Rsrparameter and I_T_File of Rsrd_S_File records, plus a description string and a
 * suppress-commit flag. The caller fills the tables with the add methods or replaces them whole
 * with the set methods, then executes. doExecute passes the object to
 * Broadcasting.rsrde_Set_Document and keeps the result, which getOutput casts to
 * Rsrde_Set_Document_Output.
 */
package com.sap.ip.bi.alv.service.broadcasting.model;

import com.sap.aii.proxy.framework.core.AbstractList;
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
import java.util.List;

public class Rsrde_Set_Document_Input
  extends DynamicRFCModelClassExecutable
  implements Serializable
{
  private static final Location logger = Location.getLocation(Rsrde_Set_Document_Input.class);
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);
  
  public Rsrde_Set_Document_Input()
  {
    // The remote name "RSRDE_SET_DOCUMENT" with the integer 0 selects this input structure's
    // metadata.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Broadcasting.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Rsrde_Set_Document_Input.class, "RSRDE_SET_DOCUMENT", 0, "Rsrde_Set_Document_Input", "com.sap.ip.bi.alv.service.broadcasting.model"), staticGenerationInfo);
  }
  





  /**
   * this() runs first so the descriptor exists before maintainInScope attaches the object.
   */
  public Rsrde_Set_Document_Input(WDModelScopeType scope)
  {
    this();
    maintainInScope(scope);
  }
  






  public Rsrde_Set_Document_Input(String modelInstanceId)
  {
    this();
    maintainInInstanceId(modelInstanceId);
  }
  







  public Rsrde_Set_Document_Input(WDModelScopeType scope, String modelInstanceId)
  {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }
  






  public Rsrde_Set_Document_Input(Broadcasting modelInstance)
  {
    this();
    maintainInModel(modelInstance);
  }
  





  public Broadcasting modelInstance()
  {
    return (Broadcasting) associatedModel();
  }
  





  /**
   * Returns the object that the last doExecute stored, cast to the output type.
   */
  public Rsrde_Set_Document_Output getOutput()
  {
    return (Rsrde_Set_Document_Output) _outputAdapter();
  }
  





  /**
   * final, so subclasses cannot change the dispatch; if the Broadcasting call throws, the
   * previously stored output is left unchanged.
   */
  protected final void doExecute()
    throws SystemFaultException, ApplicationFaultException, WDDynamicRFC_Fault_Exception, WDDynamicRFCExecuteException
  {
    _outputAdapter(modelInstance().rsrde_Set_Document(this));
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
   * Returns the collection stored under "I_T_Attribute"; the set, add and remove methods below
   * address the same relation by that name.
   */
  public List getI_T_Attribute()
  {
    return (List) getRelatedModelObjects("I_T_Attribute");
  }
  







  public void setI_T_Attribute(AbstractList list)
  {
    setRelatedModelObjects("I_T_Attribute", list);
  }
  







  public boolean addI_T_Attribute(Rsrparameter o)
  {
    return addRelatedModelObject("I_T_Attribute", o);
  }
  







  public boolean removeI_T_Attribute(Rsrparameter o)
  {
    return removeRelatedModelObject("I_T_Attribute", o);
  }
  









  /**
   * The file table works like I_T_Attribute but holds Rsrd_S_File records, such as those built
   * with the file class above.
   */
  public List getI_T_File()
  {
    return (List) getRelatedModelObjects("I_T_File");
  }
  







  /**
   * Replaces every file in the relation at once, whereas addI_T_File appends one record.
   */
  public void setI_T_File(AbstractList list)
  {
    setRelatedModelObjects("I_T_File", list);
  }
  







  public boolean addI_T_File(Rsrd_S_File o)
  {
    return addRelatedModelObject("I_T_File", o);
  }
  







  public boolean removeI_T_File(Rsrd_S_File o)
  {
    return removeRelatedModelObject("I_T_File", o);
  }
  






  public String getI_Description()
  {
    return super.getAttributeValueAsString("I_Description");
  }
  






  public void setI_Description(String value)
  {
    super.setAttributeValueAsString("I_Description", value);
  }
  






  /**
   * Stored through the boolean accessors, so the attribute store converts to and from a Java
   * boolean.
   */
  public boolean getI_Suppress_Commit()
  {
    return super.getAttributeValueAsBoolean("I_Suppress_Commit");
  }
  






  public void setI_Suppress_Commit(boolean value)
  {
    super.setAttributeValueAsBoolean("I_Suppress_Commit", value);
  }
  





  private static final Class _associatedModelClazz = Broadcasting.class;
  




  private static final WDModelScopeType DEFAULT_SCOPE = Broadcasting.DEFAULT_MODELSCOPE;
}
