/*
 * Checked exception for a dictionary name the backend does not know; it keeps that name for the
 * caller apart from the message.
 */
package com.sap.mdi.ddtypes;

/**
 * The backend system has no dictionary object of the name.
 */
public class DDTypeNotFoundException extends Exception
{
  private final String typeName;

  public DDTypeNotFoundException(String message, String typeName)
  {
    super(message);
    this.typeName=typeName;
  }

  public String getTypeName()
  { return(typeName); }
}
