/*
 * Checked exception with a reason text and an optional underlying throwable, which is kept in its
 * own field and exposed through getNestedException.
 */
package com.sap.ip.me.api.services;

public class HttpConnectionException extends Exception 
{
  private Throwable nestedException;
  
  public HttpConnectionException(final String reason) 
  {
    this(reason, null);
  }
    
  public HttpConnectionException(final String reason, final Throwable nestedException) 
  {
    super(reason);
    this.nestedException = nestedException;
  }
    
  public String getReason() 
  {
    return super.getMessage();
  }
    
  public Throwable getNestedException() 
  {
    return nestedException;
  }
}
