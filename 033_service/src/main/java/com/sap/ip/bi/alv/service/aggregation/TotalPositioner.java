package com.sap.ip.bi.alv.service.aggregation;

import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ITotalPositioner;
import com.sap.ip.bi.alv.service.sort.util.CctCodeComparator;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class implements ITotalPositioner, an interface that declares
 * the set of aggregations that are represented by the ISubTotalContainer
 * object.
 * This implementation asks the associated ISubTotalContainer for the total values.
 * For refObject based data types, it collects all reference objects and sorts them so that the
 * caller can use an integer index to get the number of objects and to access them randomly.
 *
 */
public class TotalPositioner implements ITotalPositioner
{
  /**
   * Gives the merged list of a group a fixed order, so an index denotes the same unit in every
   * field of that group.
   */
  private static final Comparator<CctCode> DEFAULT_CODE_COMPARATOR = new CctCodeComparator();
  
  /**
   * To enable collecting the reference objects defined by all columns with the
   * same data type, a list of field names and a list of all found
   * reference objects is collected.
   */
  class FieldGroup 
  {
    protected Class mType = null;
    /**
     * Filled only through addField, so a group always has at least one field.
     */
    protected ArrayList<String> mFields = null;
    protected ArrayList<CctCode> mRefObjects = null;
    
    public FieldGroup(Class type)
    {
      mType = type;
    }
    
    public void addField(String field)
    {
      if(mFields == null)
        mFields = new ArrayList<String>();
      mFields.add(field);
    }
    
    /**
     * Builds the union of the reference objects of all fields in the group. Example: one field
     * with codes A, B and another with B, C give a list of three codes in comparator order.
     */
    public void detectRefObjects(ISubTotalContainer container)
    {
      HashSet<CctCode> refObjects = new HashSet<CctCode>();
      Iterator iter = null;
      for(String fieldName : mFields)
      {
        // Each field here comes from the container's own columns, so a sub total is expected to
        // exist.
        ISubTotal subTotal = container.getSubTotal(fieldName);
        iter = subTotal.iterateRefObjects();
        while(iter.hasNext())
        {
          CctCode refObject = (CctCode) iter.next();
          if(!refObjects.contains(refObject))
          {            
            refObjects.add(refObject);
          }
        }
      }
      // sort refObjects
      mRefObjects = new ArrayList<CctCode>();
      for(CctCode code : refObjects)
      {
        mRefObjects.add(code);
      }
      
      Collections.sort(mRefObjects, DEFAULT_CODE_COMPARATOR);
    }
    
    public int getNoRefObjects()
    {
      if(mRefObjects != null)
        return mRefObjects.size();
      return 0;
    }
    
    /**
     * @param index The index of the reference object in the sorted list
     * @return The reference object at the given index, or null if the
     * index is out of range
     */
    public Object getRefObject(int index)
    {
      // Requires detectRefObjects to have run, because mRefObjects is null before that.
      if(index < mRefObjects.size())
      {
        return mRefObjects.get(index);
      }
      return null;
    }
  }
  
  protected ISubTotalContainer mContainer = null;
  
  protected HashMap<String, FieldGroup> mFieldToFieldGroup = null;
  
  /**
   * C'tor
   * @param container The container holding the sub totals
   */
  public TotalPositioner(ISubTotalContainer container)
  {
    // Grouping must run first, because detection iterates the groups it builds.
    mContainer = container;
    findColumnsWithSameDataType();
    detectRefObjects();
  }
  
  /**
   * @return An iterator over all subTotal column names
   */
  public Iterator<String> iterateColumns()
  {
    return mContainer.iterateColumns();
  }
  
  /**
   * @param columnName The name of the column
   * @return The ISubTotal object
   */
  public ISubTotal getSubTotal(String columnName)
  {
    return mContainer.getSubTotal(columnName);
  }
  
  /**
   * For fields belonging to a field group, the reference object at the given
   * index of the group is returned if the field's sub total contains it,
   * otherwise null. For other fields the sub total is asked directly.
   * @param index
   * @param fieldName
   * @return
   */
  public Object getRefObject(int index, String fieldName)
  {
    ISubTotal subTotal = mContainer.getSubTotal(fieldName);
    // Grouped fields use the shared index. A field lacking the unit at that index yields null,
    // which keeps totals for one unit aligned across columns.
    FieldGroup fieldGroup = mFieldToFieldGroup.get(fieldName);
    if(fieldGroup == null)
      return subTotal.getRefObject(index);
    
    Object refObject = fieldGroup.getRefObject(index);
    if(subTotal.containsRefObject(refObject))
      return refObject;
    else
      return null;
  }
  
  public int getNoRefObjects(String fieldName)
  {    
    FieldGroup fieldGroup = mFieldToFieldGroup.get(fieldName);
    // Grouped fields report the group's count, not their own, so all fields in a group share one
    // index range.
    if(fieldGroup != null)
      return fieldGroup.getNoRefObjects();
    
    ISubTotal subTotal = mContainer.getSubTotal(fieldName);
    return subTotal.getNoRefObjects();
  }
  
  protected void findColumnsWithSameDataType() 
  {
    // find columns with same data type
    HashMap<Class, FieldGroup> fieldTypes = new HashMap<Class, FieldGroup>();
    Iterator<String> fieldIter = mContainer.iterateColumns();
    
    while(fieldIter.hasNext())
    {
      String fieldName = fieldIter.next();
      // The container must be a SubTotalContainer, otherwise this cast throws ClassCastException.
      IWDAttributeInfo attrInfo = ((SubTotalContainer) mContainer).colInfo.getAttributeInfo(fieldName);    
      if(attrInfo.getDataType().isCoreComponentType())
      {
        ICoreComponentType coreType = (ICoreComponentType) attrInfo.getDataType();
        // Only unit-based core component types are grouped. Other fields keep their own reference
        // objects.
        if(ICctUnitBased.class.isAssignableFrom(coreType.getAssociatedClass()))
        {
          FieldGroup fieldGroup = fieldTypes.get(coreType.getAssociatedClass());
          if(fieldGroup == null)
          {
            fieldGroup = new FieldGroup(coreType.getAssociatedClass());
            fieldTypes.put(coreType.getAssociatedClass(), fieldGroup);
          }
          fieldGroup.addField(fieldName);
        }
      }
    }
    
    mFieldToFieldGroup = new HashMap<String, FieldGroup>();
    fieldIter = mContainer.iterateColumns();
    
    // Second pass maps each column to its group by associated class. Columns of types without a
    // group stay unmapped.
    while(fieldIter.hasNext())
    {
      String fieldName = fieldIter.next();
      IWDAttributeInfo attrInfo = ((SubTotalContainer) mContainer).colInfo.getAttributeInfo(fieldName);
      if(attrInfo.getDataType().isCoreComponentType())
      {
        ICoreComponentType coreType = (ICoreComponentType) attrInfo.getDataType();

        FieldGroup fieldGroup = fieldTypes.get(coreType.getAssociatedClass());
        if(fieldGroup != null)
          mFieldToFieldGroup.put(fieldName, fieldGroup);
      }
    }
  }
  
  protected void detectRefObjects() 
  {
    Iterator<FieldGroup> fieldGroupIter = mFieldToFieldGroup.values().iterator();
    while(fieldGroupIter.hasNext())
    {
      FieldGroup fieldGroup = fieldGroupIter.next();
      fieldGroup.detectRefObjects(mContainer);
    }
  }
  
  /**
   * The maximum of the container's count and the largest group, so every unit of any group gets
   * its own total row.
   */
  public int getNoTotals()
  {
    int noTotals = mContainer.getNoTotals();
    Iterator<FieldGroup> fieldGroupIter = mFieldToFieldGroup.values().iterator();
    while(fieldGroupIter.hasNext())
    {
      FieldGroup fieldGroup = fieldGroupIter.next();
      int noRefObjects = fieldGroup.getNoRefObjects();
      if(noTotals < noRefObjects)
        noTotals = noRefObjects;
    }
    return noTotals;
  }
}
