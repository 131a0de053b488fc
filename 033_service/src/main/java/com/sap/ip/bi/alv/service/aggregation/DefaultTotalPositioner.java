package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ITotalPositioner;

import java.util.Iterator;

/**
 * This class implements ITotalPositioner, an interface that declares
 * the set of aggregations that are represented by the ISubTotalContainer
 * object.
 * This default implementation simply asks it's associated SubTotalContainer for the total values.
 *
 */
public class DefaultTotalPositioner implements ITotalPositioner
{
  /**
   * Every method delegates to this container, and none checks it, so it must be non-null.
   */
  ISubTotalContainer mContainer = null;
  
  public DefaultTotalPositioner(ISubTotalContainer container)
  {
    mContainer = container;
  }
  
  /**
   * For field data type units the same field can have multiple aggregations based on
   * the current unit associated to that field (i.e. Currency) for each row.
   * This method returns the number of different associations the field have
   * among all rows.
   * @param field The field for which the number of aggregations
   * has to be returned
   * @return The number of different aggregations for the given field
   */
  public int getNoRefObjects(String field)
  {
    // A field without a sub total counts as having no reference objects.
    ISubTotal subTotal = mContainer.getSubTotal(field);
    
    if(subTotal != null)
      return subTotal.getNoRefObjects();
    
    return 0;
  }
  
  /**
   * This method returns the unit associated to an aggregation
   * value of the given field
   * @param index The index from 0 up to the return value of
   * method getNoRefObjects() for the given field
   * @param field The field for which the refObject has to
   * be returned
   * @return That units object if index is less than
   * getNoRefObjects() and null otherwise
   */
  public Object getRefObject(int index, String field)
  {
    ISubTotal subTotal = mContainer.getSubTotal(field);
    
    if(subTotal != null)
    {
      // An index at or past the count gives null instead of reaching the sub total.
      if(index < subTotal.getNoRefObjects())
        return subTotal.getRefObject(index);
      else
      return null;
    }
    
    // A field without a sub total yields null for any index.
    return null;
  }
  
  /**
   * @return An SubTotal object representing a single
   * aggregated value for the associated fields column in the
   * hierarchy where it is attached.
   */
  public ISubTotal getSubTotal(String field)
  {
    return mContainer.getSubTotal(field);
  }
  
  /**
   * This method returns an iterator over all fields for which a aggregated value
   * exists.
   * @return An iterator returning all fields for which an aggregation is available
   */
  public Iterator<String> iterateColumns()
  {
    return mContainer.iterateColumns();
  }
  
  /**
   * Returns the maximum number of aggregations for all available fields
   */
  public int getNoTotals()
  {
    // Passed through unchanged. Unlike TotalPositioner, reference objects are not merged across
    // fields of the same data type, so the count is the container's own.
    return mContainer.getNoTotals();
  }
}
