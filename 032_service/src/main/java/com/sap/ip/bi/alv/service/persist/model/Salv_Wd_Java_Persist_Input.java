/*
 * Carries the arguments of SALV_WD_JAVA_PERSIST and starts the call. The no-argument constructor
 * builds a descriptor from the WD_ALV_METADATA_DEST repository and Persist's shared cache. The
 * other constructors then attach the object to a scope, an instance id or a given Persist. When
 * doExecute runs, the associated Persist sends this object and the reply is stored as the output
 * adapter, which getOutput reads back. Each getter and setter reads or writes one attribute by
 * name, and those names match the input row of Persist's type table.
 */
package com.sap.ip.bi.alv.service.persist.model;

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

public class Salv_Wd_Java_Persist_Input extends DynamicRFCModelClassExecutable
  implements Serializable
{
  private static final Location logger = Location.getLocation(Salv_Wd_Java_Persist_Input.class);
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo;
  private static final Class _associatedModelClazz;
  private static final WDModelScopeType DEFAULT_SCOPE;

  /**
   * Every other constructor calls this one first, so the descriptor exists before the object is
   * attached to a scope or model.
   */
  public Salv_Wd_Java_Persist_Input()
  {
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Persist.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Salv_Wd_Java_Persist_Input.class, "SALV_WD_JAVA_PERSIST", 0, "Salv_Wd_Java_Persist_Input", "com.sap.ip.bi.alv.service.persist.model"), staticGenerationInfo);
  }

  public Salv_Wd_Java_Persist_Input(WDModelScopeType scope)
  {
    this();

    maintainInScope(scope);
  }

  public Salv_Wd_Java_Persist_Input(String wdModelInstanceId) {
    this();

    maintainInInstanceId(wdModelInstanceId);
  }

  public Salv_Wd_Java_Persist_Input(WDModelScopeType scope, String wdModelInstanceId) {
    this();

    maintainInScopeAndInstanceId(scope, wdModelInstanceId);
  }

  /**
   * Attaches to the given Persist, so modelInstance and doExecute use that instance.
   */
  public Salv_Wd_Java_Persist_Input(Persist modelInstance) {
    this();

    maintainInModel(modelInstance);
  }

  /**
   * Casts whatever associatedModel returns; _associatedModelClazz below names Persist as the model
   * class.
   */
  public Persist modelInstance() {
    return (Persist)associatedModel();
  }
  /**
   * Reads back whatever doExecute last stored through _outputAdapter.
   */
  public Salv_Wd_Java_Persist_Output getOutput() {
    return (Salv_Wd_Java_Persist_Output)_outputAdapter();
  }

  /**
   * Passes this object to the model's salv_Wd_Java_Persist and stores the returned output; if the
   * call throws, the exception propagates and the stored output is not updated.
   */
  protected final void doExecute()
    throws SystemFaultException, ApplicationFaultException, WDDynamicRFC_Fault_Exception, WDDynamicRFCExecuteException
  {
    _outputAdapter(modelInstance().salv_Wd_Java_Persist(this));
  }

  /**
   * Returns Persist's cache, the same one whose descriptor map the constructor uses.
   */
  protected DynamicRFCModel.MetadataCache wdGetMetadataCache()
  {
    return Persist.wdGetStaticMetadataCache();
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
   * The compiler cannot check the attribute-name strings used by these accessors, so each must
   * match a name in Persist's WD_STATIC_TYPE_INFO input row.
   */
  public String getChild_Component()
  {
    return super.getAttributeValueAsString("Child_Component");
  }
  public void setChild_Component(String Child_Component) {
    super.setAttributeValueAsString("Child_Component", Child_Component);
  }
  public String getComponent_Usage() {
    return super.getAttributeValueAsString("Component_Usage");
  }
  public void setComponent_Usage(String Component_Usage) {
    super.setAttributeValueAsString("Component_Usage", Component_Usage);
  }
  public String getI_Default() {
    return super.getAttributeValueAsString("I_Default");
  }
  public void setI_Default(String I_Default) {
    super.setAttributeValueAsString("I_Default", I_Default);
  }
  public String getI_Handle() {
    return super.getAttributeValueAsString("I_Handle");
  }
  public void setI_Handle(String I_Handle) {
    super.setAttributeValueAsString("I_Handle", I_Handle);
  }
  public String getI_Variant() {
    return super.getAttributeValueAsString("I_Variant");
  }
  public void setI_Variant(String I_Variant) {
    super.setAttributeValueAsString("I_Variant", I_Variant);
  }
  /**
   * Ix_Variant has the Xstring type in the type table, so it is read as a raw value and cast to
   * byte[] rather than fetched as text.
   */
  public byte[] getIx_Variant() {
    return (byte[])super.getAttributeValue("Ix_Variant");
  }
  public void setIx_Variant(byte[] Ix_Variant) {
    super.setAttributeValue("Ix_Variant", Ix_Variant);
  }
  public String getLabel() {
    return super.getAttributeValueAsString("Label");
  }
  public void setLabel(String Label) {
    super.setAttributeValueAsString("Label", Label);
  }
  public String getParent_Component() {
    return super.getAttributeValueAsString("Parent_Component");
  }
  public void setParent_Component(String Parent_Component) {
    super.setAttributeValueAsString("Parent_Component", Parent_Component);
  }
  public String getScope() {
    return super.getAttributeValueAsString("Scope");
  }
  public void setScope(String Scope) {
    super.setAttributeValueAsString("Scope", Scope);
  }
  public String getUcomm() {
    return super.getAttributeValueAsString("Ucomm");
  }
  public void setUcomm(String Ucomm) {
    super.setAttributeValueAsString("Ucomm", Ucomm);
  }
  public String getUser() {
    return super.getAttributeValueAsString("User");
  }
  public void setUser(String User) {
    super.setAttributeValueAsString("User", User);
  }

  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);

    staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);

    // Reading Persist.DEFAULT_MODELSCOPE below is a non-constant static field access, so it runs
    // Persist's static initializer if that has not yet run.
    _associatedModelClazz = Persist.class;

    DEFAULT_SCOPE = Persist.DEFAULT_MODELSCOPE;
  }
}
