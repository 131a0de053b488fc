/*
 * Gives callers one-pass, forward-only access to a list of messages through the NewsIterator API
 * by wrapping an Enumeration over the list; a call to next after the end throws, as Vector
 * enumerations do.
 */
package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.services.systemnews.Message;
import com.sap.ip.me.api.services.systemnews.NewsIterator;

import java.util.Enumeration;
import java.util.Vector;

class NewsIteratorImpl extends NewsIterator {
  
  Enumeration iter;
  
  public NewsIteratorImpl(Vector messages) {
    iter = messages.elements();
  }
  
  public Message next() {
    return (Message)iter.nextElement();
  }
  
  public boolean hasNext() {
    return iter.hasMoreElements();
    
  }
  
}
