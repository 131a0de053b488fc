/*
 * Holds the reply of SALV_WD_JAVA_PERSIST. Persist.salv_Wd_Java_Persist passes a new instance of
 * this class to send$, and the input class stores the returned object for getOutput. Besides the
 * scalar attributes, it exposes two relations to Salv_Wd_S_List_Variant: a many-valued Et_Variant
 * and a single-valued Es_Variant, both handled through the base class's related-object methods.
 * Neither relation appears among the output attributes in Persist's type table, which lists that
 * structure in its own row. Construction and scope handling mirror the input class and share
 * Persist's cache and default scope.
 */
package com.sap.ip.bi.alv.service.persist.model;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClass;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;
import java.util.List;

public class Salv_Wd_Java_Persist_Output extends DynamicRFCModelClass
  implements Serializable
{
  private static final Location logger = Location.getLocation(Salv_Wd_Java_Persist_Output.class);
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo;
  private static final Class _associatedModelClazz;
  private static final WDModelScopeType DEFAULT_SCOPE;

  public Salv_Wd_Java_Persist_Output()
  {
    // Uses the same function name and metadata destination as the input class; fetching Persist's
    // static cache here ensures Persist is initialized before any output object exists.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Persist.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Salv_Wd_Java_Persist_Output.class, "SALV_WD_JAVA_PERSIST", 1, "Salv_Wd_Java_Persist_Output", "com.sap.ip.bi.alv.service.persist.model"), staticGenerationInfo);
  }

  public Salv_Wd_Java_Persist_Output(WDModelScopeType scope)
  {
    this();

    maintainInScope(scope);
  }

  public Salv_Wd_Java_Persist_Output(String wdModelInstanceId) {
    this();

    maintainInInstanceId(wdModelInstanceId);
  }

  public Salv_Wd_Java_Persist_Output(WDModelScopeType scope, String wdModelInstanceId) {
    this();

    maintainInScopeAndInstanceId(scope, wdModelInstanceId);
  }

  public Salv_Wd_Java_Persist_Output(Persist modelInstance) {
    this();

    maintainInModel(modelInstance);
  }

  public Persist modelInstance() {
    return (Persist)associatedModel();
  }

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
   * Returns the relation as a raw List, so callers cast its elements themselves.
   */
  public List getEt_Variant()
  {
    return (List)getRelatedModelObjects("Et_Variant");
  }
  public void setEt_Variant(AbstractList Et_Variant) {
    setRelatedModelObjects("Et_Variant", Et_Variant);
  }
  /**
   * Add and remove pass through the boolean from the base class's related-object methods.
   */
  public boolean addEt_Variant(Salv_Wd_S_List_Variant Et_Variant_LineData) {
    return addRelatedModelObject("Et_Variant", Et_Variant_LineData);
  }
  public boolean removeEt_Variant(Salv_Wd_S_List_Variant Et_Variant_LineData) {
    return removeRelatedModelObject("Et_Variant", Et_Variant_LineData);
  }

  /**
   * Single-valued relation: the setter replaces the one related object, whereas Et_Variant holds
   * many.
   */
  public Salv_Wd_S_List_Variant getEs_Variant()
  {
    return (Salv_Wd_S_List_Variant)getRelatedModelObject("Es_Variant");
  }
  public void setEs_Variant(Salv_Wd_S_List_Variant Es_Variant) {
    setRelatedModelObject("Es_Variant", Es_Variant);
  }
  public String getE_Variant() {
    return super.getAttributeValueAsString("E_Variant");
  }
  public void setE_Variant(String E_Variant) {
    super.setAttributeValueAsString("E_Variant", E_Variant);
  }
  /**
   * Ex_Variant is an Xstring, read as a raw value and cast to byte[] like Ix_Variant on the input
   * side.
   */
  public byte[] getEx_Variant() {
    return (byte[])super.getAttributeValue("Ex_Variant");
  }
  public void setEx_Variant(byte[] Ex_Variant) {
    super.setAttributeValue("Ex_Variant", Ex_Variant);
  }
  public String getReturn() {
    return super.getAttributeValueAsString("Return");
  }
  public void setReturn(String Return) {
    super.setAttributeValueAsString("Return", Return);
  }

  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);

    staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);

    // Names Persist as the associated model; the cast in modelInstance relies on this.
    _associatedModelClazz = Persist.class;

    DEFAULT_SCOPE = Persist.DEFAULT_MODELSCOPE;
  }
}
