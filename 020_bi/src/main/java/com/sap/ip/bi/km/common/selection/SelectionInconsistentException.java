package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.km.base.BIKmBaseException;

/**
 * Thrown if a selection is inconsistent.  
 */
public class SelectionInconsistentException extends BIKmBaseException
{
  /**
   * Fixed so that serialized instances stay compatible while the class shape is unchanged.
   */
  private static final long serialVersionUID = 2527851559138863548L;

  /**
   * Constructor
   * @param text 
   */
  public SelectionInconsistentException( String text ){
    super( text );
  }
  
  /**
   * Constructor
   * @param text 
   * @param rootCause 
   */
  public SelectionInconsistentException( String text, Throwable rootCause ){
    super( text, rootCause );
  }
  
}
