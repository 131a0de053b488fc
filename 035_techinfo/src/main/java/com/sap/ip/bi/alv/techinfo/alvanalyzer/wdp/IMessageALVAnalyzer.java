package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

////////////////////////////////////////////////////////////////////////////////
//
// Do not use this interface in your programs.
// It is provided for internal use only for message text encapsulation.
//
////////////////////////////////////////////////////////////////////////////////
public interface IMessageALVAnalyzer {

  /**
   * The text is resolved by the key "Analyzer" relative to ALVAnalyzer.class. The key must match
   * the component's message entry.
   */
  public static final IWDText ANALYZER = 
           new GCIText(ALVAnalyzer.class,
                       "Analyzer");


}
