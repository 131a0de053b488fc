/*
 * Mutable lookup key that counts as equal to any IBIProviderObject with the same id and hashes to
 * that id. One instance can be reset with setSid and reused to probe hash-based collections.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

// Lookup key that matches BI provider objects by their id.
class ProviderInfoObjectMemberMapRetriever 
{
  public boolean equals(Object obj) {
    if (obj instanceof IBIProviderObject) {
      IBIProviderObject o = (IBIProviderObject)obj;
      return o.getId() == sid;
    } else return false;
  }

  public int hashCode() {
    return sid;
  }

  void setSid(int sid) {
    this.sid = sid;
  }

  private int sid;
}
