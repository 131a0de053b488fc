/*
 * Defines integer codes for operating systems and turns a code into either a short tag or a
 * display label. The two switches cover the same seven codes.
 */
package com.sap.ip.me.services.device;

public final class OperatingSystems {

  public static final int    UNKNOWN                     = 0;
  public static final int    WINDOWS_XP                  = 1;
  public static final int    WINDOWS_2000                = 2;
  public static final int    WINDOWS_CE_dotNET_4_2       = 3;
  public static final int    WINDOWS_CE_PPC_MOBILE_2003  = 4;
  public static final int    WINDOWS_CE_PPC_2002         = 5;
  public static final int    EMBEDIX                     = 6;
  public static final int    WINDOWS_MOBILE_5            = 7;

  /**
   * Private, so the class is used only through its constants and static methods.
   */
  private OperatingSystems() {
  }
  
  /**
   * Returns a compact tag, e.g. 1 (WINDOWS_XP) gives "wxp". UNKNOWN (0) and any unlisted code,
   * e.g. 42, fall to the default and yield "UNKNOWN", so the result is never null.
   */
  public static String getName(final int type) {
    String retVal = null;
    
    switch (type) {
      case WINDOWS_XP : 
        retVal = "wxp"; 
        break;
      case WINDOWS_2000 : 
        retVal = "w2k"; 
        break;
      case WINDOWS_CE_dotNET_4_2 : 
        retVal = "ce42"; 
        break;
      case WINDOWS_CE_PPC_MOBILE_2003 : 
        retVal = "wm03"; 
        break;
      case WINDOWS_CE_PPC_2002 : 
        retVal = "pp02"; 
        break;
      case EMBEDIX : 
        retVal = "el24"; 
        break;              
      case WINDOWS_MOBILE_5 : 
        retVal = "wm50"; 
        break;          
      default:
        retVal = "UNKNOWN";
    }
    
    return retVal;
  }
  
  /**
   * Same mapping as getName but to readable labels, e.g. 7 gives "Windows Mobile 5". A new
   * constant needs a case in both switches, or it shows as "UNKNOWN" in each.
   */
  public static String getDisplayName(final int type) {
    String retVal = null;
    
    switch (type) {
      case WINDOWS_XP : 
        retVal = "Windows XP"; 
        break;
      case WINDOWS_2000 : 
        retVal = "Windows 2000"; 
        break;
      case WINDOWS_CE_dotNET_4_2 : 
        retVal = "Window CE .NET 4.2"; 
        break;
      case WINDOWS_CE_PPC_MOBILE_2003 : 
        retVal = "Windows Mobile 2003"; 
        break;
      case WINDOWS_CE_PPC_2002 : 
        retVal = "Pocket PC 2002"; 
        break;
      case EMBEDIX : 
        retVal = "Embedix"; 
        break;            
      case WINDOWS_MOBILE_5:
        retVal = "Windows Mobile 5"; 
        break;            
      default:
        retVal = "UNKNOWN";
    }
    
    return retVal;
  }  
}
