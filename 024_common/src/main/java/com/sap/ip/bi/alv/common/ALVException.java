/*
 * Web Dynpro exception type for ALV errors, built only from a message passed to WDException.
 */
package com.sap.ip.bi.alv.common;

import com.sap.tc.webdynpro.services.exceptions.WDException;

public class ALVException extends WDException{
  
  private static final long serialVersionUID = 379178356291986510L;

  public ALVException(String iMessage){
	  super(iMessage);
	  
  }

}
