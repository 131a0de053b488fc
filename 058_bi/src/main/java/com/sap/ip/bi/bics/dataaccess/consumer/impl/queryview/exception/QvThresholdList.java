/*
 * Keeps the thresholds of one exception ordered by QvThreshold.compareTo, so the threshold with
 * the highest alert level comes first. Every add and set rejects thresholds of another exception
 * and then re-sorts. getMaxThreshold relies on that order and returns the first threshold whose
 * check passes. getValidThresholds collects every passing threshold, and getMaxAlertLevel reads
 * the head of the list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QvThresholdList extends ModifiableList
{
  private final QvException      exception;
  /**
   * Reset only by add and set, so the order reflects the alert levels at the last of those calls.
   * A later setAlertLevel on an element does not trigger a re-sort.
   */
  private boolean       sorted        = false;
  /**
   * Collections.sort writes elements back through the list, which can reach the overriding set.
   * This flag keeps that write from starting a nested sort.
   */
  private boolean       blockSorting  = false;  

  public QvThresholdList( QvException exception )
  {
    this.setup( exception.getSessionAnchor(), 0 );
    this.exception = exception;
  }
  
  public QvThresholdList( QvException exception, int initialCapacity )
  {
    this.setup( exception.getSessionAnchor(), initialCapacity );
    this.exception = exception;
  }

  public void add(int index, Object element) 
  {
    // Throws ClassCastException for elements that are not QvThreshold. Each thread of elements
    // must belong to this list's exception.
    if( ( (QvThreshold) element ).getException() != this.exception )
    {
      throw new BicsBaseRuntimeException( "InvalidExceptionComponent" );
    }
    super.add( index, element );
    sorted = false;
    sort();
  }   

  public boolean add( Object o )
  {
    if( ( (QvThreshold) o ).getException() != this.exception )
    {
      throw new BicsBaseRuntimeException( "InvalidExceptionComponent" );
    }
    boolean result = super.add( o );
    sorted = false;
    sort();
    return result;
  }
  
  /**
   * Replaces the element at the specified position in this list with the specified element and re-sort the list.
   * @param index index of element to replace
   * @param element element to be stored at the specified position
   * @return the element previously at the specified position
   */
  public Object set(int index, Object element) 
  {
    if( ( (QvThreshold) element ).getException() != this.exception )
    {
      throw new BicsBaseRuntimeException( "InvalidExceptionComponent" );
    }
    Object result = super.set( index, element );
    sorted = false;
    sort();
    return result;
  }  

  /**
   * Returns the highest-level threshold whose check passes, or null when none does.
   */
  IQvThreshold getMaxThreshold( IRsDataCell dataCell )
  {
    sort();
    sorted = true;
    int size = size();
    for( int i = 0; i < size; ++i )
    {
      QvThreshold threshold = (QvThreshold) get( i );
      if( threshold.check( dataCell ) )
      {
        return threshold;
      }
    }
    return null;
  }
  
  /**
   * Returns null rather than an empty list when nothing passes. The capacity size - i is enough
   * for every remaining element.
   */
  List< QvThreshold > getValidThresholds( IRsDataCell dataCell )
  {
    List< QvThreshold > thresholds = null;
    int size = size();
    for( int i = 0; i < size; ++i )
    {
      QvThreshold threshold = (QvThreshold) get( i );
      if( threshold.check( dataCell ) )
      {
        if( thresholds == null )
        {
          thresholds = new ArrayList< QvThreshold >( size - i );
        }
        thresholds.add( threshold );
      }
    }
    return thresholds;
  }

  /**
   * Falls back to NORMAL for an empty list; otherwise the first element holds the highest level.
   */
  AlertLevel getMaxAlertLevel()
  {
    sort();
    sorted = true;
    if( size() > 0 )
    {
      return ( (QvThreshold) get( 0 ) ).getAlertLevel();
    }
    return AlertLevel.NORMAL;
  }
  
  private void sort()
  {
    // Lists of zero or one element need no sorting but are still marked sorted.
    if( !blockSorting && !sorted && size() > 1 )
    {
      blockSorting = true;
      // Collections.sort needs a modifiable list, so a locked list is unlocked for the sort and
      // locked again afterwards.
      boolean locked = isLocked();
      if( locked )
      {
        setLocked( false );
      }
      Collections.sort( this );
      if( locked )
      {
        setLocked( true );
      }
      blockSorting = false;
    }
    sorted = true;
  }
}
