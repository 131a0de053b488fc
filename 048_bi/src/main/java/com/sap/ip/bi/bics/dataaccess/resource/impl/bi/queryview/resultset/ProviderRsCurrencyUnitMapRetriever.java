/*
 * A reusable lookup key: set its SID, then use it in hash lookups. It equals any IBIProviderObject
 * with that id and hashes like ProviderRsCurrencyUnitInfo.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

class ProviderRsCurrencyUnitMapRetriever {

  private int sid;

  public boolean equals(Object obj) {
    if (obj instanceof IBIProviderObject) {
      return ((IBIProviderObject) obj).getId() == this.sid;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return this.sid;
  }

  void setSid(int sid) {
    this.sid = sid;
  }
}
