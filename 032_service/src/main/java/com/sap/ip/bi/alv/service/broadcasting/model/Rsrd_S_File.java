/*
 * Represents one file record as a Web Dynpro model object. The fields are a name, a folder, a MIME
 * type, ASCII or binary content and an XML string, and they live in the DynamicRFCModelClass
 * attribute store under string keys, not in Java fields. The no-argument constructor builds the
 * type descriptor from the "WD_ALV_METADATA_DEST" repository and Broadcasting's static metadata
 * cache, and every other constructor chains to it before attaching the object to a scope, an
 * instance id or a Broadcasting model. The nested list type holds these records, and
 * Rsrde_Set_Document_Input takes them through its I_T_File relation.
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

public class Rsrd_S_File
  extends DynamicRFCModelClass
  implements Serializable
{
  private static final Location logger = Location.getLocation(Rsrd_S_File.class);
  /**
   * Runs once when the class loads and writes the id string at info level to the shared
   * "ID.com.sap.tc.webdynpro" location.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  /**
   * All four classes here share this value, so changing it makes instances serialized with the old
   * value fail to deserialize.
   */
  private static final long serialVersionUID = 858420244L;
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo("2.0", 1057090423493L);
  
  public Rsrd_S_File()
  {
    // The descriptor gets the metadata destination, the base type map from Broadcasting's shared
    // cache, this class, the remote name "RSRD_S_FILE", the integer 2, and the Java name and
    // package; the accessors below address attributes by keys of this descriptor.
    super(descriptor(RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"), Broadcasting.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(), Rsrd_S_File.class, "RSRD_S_FILE", 2, "Rsrd_S_File", "com.sap.ip.bi.alv.service.broadcasting.model"), staticGenerationInfo);
  }
  





  /**
   * this() runs first so the descriptor exists before maintainInScope attaches the object; the
   * three constructors below keep the same order.
   */
  public Rsrd_S_File(WDModelScopeType scope)
  {
    this();
    maintainInScope(scope);
  }
  






  public Rsrd_S_File(String modelInstanceId)
  {
    this();
    maintainInInstanceId(modelInstanceId);
  }
  







  public Rsrd_S_File(WDModelScopeType scope, String modelInstanceId)
  {
    this();
    maintainInScopeAndInstanceId(scope, modelInstanceId);
  }
  






  public Rsrd_S_File(Broadcasting modelInstance)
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
   * Uses Broadcasting's static cache rather than one per class, the same cache the constructor
   * reads base types from.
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
   * Each getter and setter pair below shares one string key, so a key spelled differently in the
   * getter and the setter would write one attribute and read another.
   */
  public String getAuth_Xml()
  {
    return super.getAttributeValueAsString("Auth_Xml");
  }
  






  public void setAuth_Xml(String value)
  {
    super.setAttributeValueAsString("Auth_Xml", value);
  }
  






  public String getContent_Ascii()
  {
    return super.getAttributeValueAsString("Content_Ascii");
  }
  






  public void setContent_Ascii(String value)
  {
    super.setAttributeValueAsString("Content_Ascii", value);
  }
  






  /**
   * Unlike the string fields, binary content is read as a plain object and cast to byte[], so any
   * other value type under this key throws ClassCastException.
   */
  public byte[] getContent_Binary()
  {
    return (byte[]) super.getAttributeValue("Content_Binary");
  }
  






  public void setContent_Binary(byte[] value)
  {
    super.setAttributeValue("Content_Binary", value);
  }
  






  public String getFile_Name()
  {
    return super.getAttributeValueAsString("File_Name");
  }
  






  public void setFile_Name(String value)
  {
    super.setAttributeValueAsString("File_Name", value);
  }
  






  public String getFolder()
  {
    return super.getAttributeValueAsString("Folder");
  }
  






  public void setFolder(String value)
  {
    super.setAttributeValueAsString("Folder", value);
  }
  






  public String getMime_Type()
  {
    return super.getAttributeValueAsString("Mime_Type");
  }
  






  public void setMime_Type(String value)
  {
    super.setAttributeValueAsString("Mime_Type", value);
  }
  





  /**
   * The record reads this field and the nested list reads it too, so both report the same model
   * class.
   */
  private static final Class _associatedModelClazz = Broadcasting.class;
  




  private static final WDModelScopeType DEFAULT_SCOPE = Broadcasting.DEFAULT_MODELSCOPE;
  



  /**
   * Every typed method delegates to the matching inherited List method and casts results back to
   * the record or list type.
   */
  public static class Rsrd_S_File_List
    extends DynamicRFCList
    implements Serializable, List
  {
    private static final long serialVersionUID = 60422512L;
    



    protected Class _associatedModelClazz()
    {
      return Rsrd_S_File._associatedModelClazz;
    }
    




    protected WDModelScopeType _defaultScope()
    {
      return Rsrd_S_File.DEFAULT_SCOPE;
    }
    




    public Rsrd_S_File_List()
    {
      // Passes a fresh Rsrd_S_File so createElementProperties can take element metadata from a
      // live instance, so building a list also builds one record.
      super(createElementProperties(Rsrd_S_File.class, new Rsrd_S_File()));
    }
    






    public Rsrd_S_File_List(WDModelScopeType scope)
    {
      this();
      maintainInScope(scope);
    }
    






    public Rsrd_S_File_List(String modelInstanceId)
    {
      this();
      maintainInInstanceId(modelInstanceId);
    }
    







    public Rsrd_S_File_List(WDModelScopeType scope, String modelInstanceId)
    {
      this();
      maintainInScopeAndInstanceId(scope, modelInstanceId);
    }
    






    public Rsrd_S_File_List(Broadcasting modelInstance)
    {
      this();
      maintainInModel(modelInstance);
    }
    







    /**
     * The zero-length Rsrd_S_File array makes toArray return an array of that runtime type, which
     * the cast needs; an empty list yields an empty array.
     */
    public Rsrd_S_File[] toArrayRsrd_S_File()
    {
      return (Rsrd_S_File[]) super.toArray(new Rsrd_S_File[0]);
    }
    






    public int lastIndexOfRsrd_S_File(Rsrd_S_File item)
    {
      return super.lastIndexOf(item);
    }
    






    public int indexOfRsrd_S_File(Rsrd_S_File item)
    {
      return super.indexOf(item);
    }
    










    /**
     * Follows List.subList bounds: fromIndex is inclusive and toIndex exclusive, so (1, 3) on five
     * records returns the second and third.
     */
    public Rsrd_S_File_List subListRsrd_S_File(int fromIndex, int toIndex)
    {
      return (Rsrd_S_File_List) super.subList(fromIndex, toIndex);
    }
    









    public void addAllRsrd_S_File(Rsrd_S_File_List item)
    {
      addAll(item);
    }
    









    public void addRsrd_S_File(Rsrd_S_File item)
    {
      super.add(item);
    }
    









    public boolean removeRsrd_S_File(Rsrd_S_File item)
    {
      return super.remove(item);
    }
    









    /**
     * Indexes run from 0 to size()-1 as in List; an index outside that range throws
     * IndexOutOfBoundsException.
     */
    public Rsrd_S_File getRsrd_S_File(int index)
    {
      return (Rsrd_S_File) super.get(index);
    }
    









    public boolean containsAllRsrd_S_File(Rsrd_S_File_List item)
    {
      return containsAll(item);
    }
    









    /**
     * Inserts at index and shifts the element there and all later ones one place right.
     */
    public void addRsrd_S_File(int index, Rsrd_S_File item)
    {
      super.add(index, item);
    }
    









    public boolean containsRsrd_S_File(Rsrd_S_File item)
    {
      return super.contains(item);
    }
    









    public void addAllRsrd_S_File(int index, Rsrd_S_File_List item)
    {
      addAll(index, item);
    }
    









    /**
     * Returns the record that was at index before the replacement.
     */
    public Rsrd_S_File setRsrd_S_File(int index, Rsrd_S_File item)
    {
      return (Rsrd_S_File) super.set(index, item);
    }
    









    /**
     * Removes by position and shifts later records left; the overload taking a record removes by
     * equality instead.
     */
    public Rsrd_S_File removeRsrd_S_File(int index)
    {
      return (Rsrd_S_File) super.remove(index);
    }
  }
}
