package com.sap.ip.me.api.services.systemnews;

import java.util.Calendar;

/**
 * represents a system news message
 * 
 */
public abstract class Message {
  
  /**
   * returns the ID of the message
   * 
   * @return the ID of the message
   */
  public abstract int getID();
  
  /**
   * returns the text of the message
   * 
   * @return the text of the message
   */
  public abstract String getText();
  
  /**
   * returns the language of the message
   * 
   * @return the language of the message
   */
  public abstract String getLanguage();
  
  /**
   * returns the expiry date of the message
   * 
   * @return the expiry date of the message
   */
  public abstract Calendar getExpiryDate();
  
  /**
   * returns a textual representation of the expiry date of the message
   * 
   * @return a textual representation of the expiry date of the message
   */
  public abstract String getExpiryDateAsString();
  
  /**
   * returns the author of the message
   * 
   * @return the author of the message
   */
  public abstract String getAuthor();
  
  /**
   * returns whether the message is new
   * 
   * @return whether the message is new
   */
  public abstract boolean isNew();

}
