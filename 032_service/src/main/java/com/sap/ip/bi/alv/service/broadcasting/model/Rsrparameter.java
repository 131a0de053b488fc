/*
 * Web Dynpro model class for one RSRPARAMETER row in the Broadcasting model, holding an id, an
 * integer index and a value, plus a typed list of such rows. The row and the list read the model
 * class and the default scope from the same static fields set in the static block, so both bind to
 * Broadcasting. Each constructor delegates to the no-argument one, which builds the descriptor,
 * and then may attach the object to a scope, an instance id or a model instance. The list adds
 * typed wrappers that cast the results of the inherited List operations to Rsrparameter.
 */
package com.sap.ip.bi.alv.service.broadcasting.model;

import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCList;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClass;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;
import java.util.List;

public class Rsrparameter extends DynamicRFCModelClass implements Serializable
{
  private static final Location logger = Location.getLocation(Rsrparameter.class);
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo;
  /**
   * The nested list class also reads this field, so rows and lists report the same model class.
   */
  private static final Class _associatedModelClazz;
  private static final WDModelScopeType DEFAULT_SCOPE;
  
  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    
    staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);
    _associatedModelClazz=Broadcasting.class;
    DEFAULT_SCOPE = Broadcasting.DEFAULT_MODELSCOPE;
  }
  
  public Rsrparameter()
  {
    // The descriptor lookup needs the WD_ALV_METADATA_DEST repository and the Broadcasting
    // metadata cache, and it runs again for every new row and every new list.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Broadcasting.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Rsrparameter.class, "RSRPARAMETER", 2, "Rsrparameter", "com.sap.ip.bi.alv.service.broadcasting.model"), staticGenerationInfo);
  }
  
  public Rsrparameter(WDModelScopeType scope)
  {
    // this() must run first so the descriptor exists before the object is placed in a scope.
    this();
    maintainInScope(scope);
  }
  
  public Rsrparameter(String modelInstanceId)
  {
    this();
    maintainInInstanceId(modelInstanceId);
  }
  
  public Rsrparameter(WDModelScopeType scope, String modelInstanceId)
  {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }
  
  public Rsrparameter(Broadcasting modelInstance)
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
  
  public String getId()
  {
    return super.getAttributeValueAsString("Id");
  }
  
  public void setId(String value)
  {
    super.setAttributeValueAsString("Id", value);
  }
  
  /**
   * Unlike the two string attributes, this one is read through the int accessor, and its name must
   * match the metadata spelling.
   */
  public int getIndex()
  {
    return super.getAttributeValueAsInt("Index");
  }
  
  public void setIndex(int value)
  {
    super.setAttributeValueAsInt("Index", value);
  }
  
  public String getValue()
  {
    return super.getAttributeValueAsString("Value");
  }
  
  public void setValue(String value)
  {
    super.setAttributeValueAsString("Value", value);
  }
  
  
  
  public static class Rsrparameter_List extends DynamicRFCList implements Serializable, List
  {
    private static final long serialVersionUID = 60422512L;
    
    protected Class _associatedModelClazz()
    {
      return _associatedModelClazz;
    }
    
    protected WDModelScopeType _defaultScope()
    {
      return DEFAULT_SCOPE;
    }
    
    public Rsrparameter_List()
    {
      // A fresh Rsrparameter serves as the element prototype, so building a list also builds one
      // row and needs the same metadata.
      super(createElementProperties(Rsrparameter.class, new Rsrparameter()));
    }
    
    public Rsrparameter_List(WDModelScopeType scope)
    {
      this();
      maintainInScope(scope);
    }
    
    public Rsrparameter_List(String modelInstanceId)
    {
      this();
      maintainInInstanceId(modelInstanceId);
    }
    
    public Rsrparameter_List(WDModelScopeType scope, String modelInstanceId)
    {
      this();
      maintainInScopeAndInstanceId(scope, modelInstanceId);
    }
    
    public Rsrparameter_List(Broadcasting modelInstance)
    {
      this();
      maintainInModel(modelInstance);
    }
    
    public Rsrparameter[] toArrayRsrparameter()
    {
      // The zero-length array only fixes the element type: toArray allocates an array of the
      // list's size, and an empty list yields an empty array.
      return ((Rsrparameter[])super.toArray(new Rsrparameter[0]));
    }
    
    public int lastIndexOfRsrparameter(Rsrparameter item)
    {
      return super.lastIndexOf(item);
    }
    
    public int indexOfRsrparameter(Rsrparameter item)
    {
      return super.indexOf(item);
    }
    
    public Rsrparameter_List subListRsrparameter(int fromIndex, int toIndex)
    {
      // The cast requires the inherited subList to return an Rsrparameter_List; any other list
      // type would raise ClassCastException.
      return ((Rsrparameter_List)super.subList(fromIndex, toIndex));
    }
    
    public void addAllRsrparameter(Rsrparameter_List item)
    {
      addAll((List)item);
    }
    
    public void addRsrparameter(Rsrparameter item)
    {
      super.add(item);
    }
    
    public boolean removeRsrparameter(Rsrparameter item)
    {
      // Removes by element and reports whether it was present, while the int overload below
      // removes by position and returns the removed row.
      return super.remove(item);
    }
    
    public Rsrparameter getRsrparameter(int index)
    {
      return ((Rsrparameter)super.get(index));
    }
    
    public boolean containsAllRsrparameter(Rsrparameter_List item)
    {
      return super.containsAll((List)item);
    }
    
    public void addRsrparameter(int index, Rsrparameter item)
    {
      super.add(index, item);
    }
    
    public boolean containsRsrparameter(Rsrparameter item)
    {
      return super.contains(item);
    }
    
    public void addAllRsrparameter(int index, Rsrparameter_List item)
    {
      addAll(index, (List)item);
    }
    
    public Rsrparameter setRsrparameter(int index, Rsrparameter item)
    {
      // Replaces the row at that position and returns the row that was there before.
      return (Rsrparameter)super.set(index, item);
    }
    
    public Rsrparameter removeRsrparameter(int index)
    {
      return (Rsrparameter)super.remove(index);
    }
    
  }
}
