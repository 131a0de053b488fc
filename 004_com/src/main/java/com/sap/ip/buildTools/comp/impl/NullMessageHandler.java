/*
 * Discards every message, for callers wanting flavor checks without output.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.MessageHandler;

public class NullMessageHandler implements MessageHandler {
  public void Out(String msg) {
    
  }
}
