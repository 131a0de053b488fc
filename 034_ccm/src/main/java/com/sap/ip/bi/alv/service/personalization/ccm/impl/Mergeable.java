/*
 * Wraps a single object as an IMergeable. Instances come only from the static create factory, and
 * getMergeObject returns the wrapped object.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeable;

public class Mergeable<T>
  implements IMergeable<T>
{
  
  private T mergeObject;

  public static final <T> IMergeable<T> create(T mergeObject) {
    return new Mergeable<T>(mergeObject);
  }
  
  private Mergeable(T mergeObject) {
    this.mergeObject = mergeObject;
  }

  public T getMergeObject() {
    return mergeObject;
  }

}
