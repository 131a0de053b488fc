/*
 * Constant subclass holding key prefixes for ODA and BW settings; each prefix ends with a dot, and
 * each CONNECTION or QUERY prefix begins with its system's base prefix.
 */
package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.constants.Constant;

public class EnvProperties extends Constant
{
  public static final String NS_ODA                 = "ODA."            ;
  public static final String NS_ODA_CONNECTION      = "ODA.CONNECTION." ;
  public static final String NS_ODA_QUERY           = "ODA.QUERY."      ;
  public static final String NS_BW                  = "BW."             ;
  public static final String NS_BW_CONNECTION       = "BW.CONNECTION."  ;
  public static final String NS_BW_QUERY            = "BW.QUERY."       ;
  
  /**
   * Protected, so only subclasses can create instances.
   */
  protected EnvProperties( String constant )
  {
    super( constant );
  }
}
