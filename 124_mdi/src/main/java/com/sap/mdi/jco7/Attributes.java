/*
 * Wraps a JCo connection attribute object behind the JcoAttributes interface and forwards the
 * partner release and language queries to it. The factory returns null instead of a wrapper when
 * it is given null, so a wrapper always holds an object.
 */
package com.sap.mdi.jco7;

import com.sap.conn.jco.JCoAttributes;
import com.sap.mdi.jco.JcoAttributes;

public class Attributes
  implements JcoAttributes
{
  JCoAttributes attributes=null;

  /**
   * Factory method
   */

  public static Attributes make(JCoAttributes attributes)
  {
    if(attributes==null) return(null);
    return(new Attributes(attributes));
  }

  /**
   * Private implementation constructor
   */

  private Attributes(JCoAttributes attributes)
  {
    this.attributes=attributes;
  }

  /**
   * Get partner release string
   */

  public String getPartnerRelease()
  { return(attributes.getPartnerRelease()); }

  /**
   * Get language name
   */

  public String getLanguage()
  { return(attributes.getLanguage()); }
}
