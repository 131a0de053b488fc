/*
 * Adds to a modifiable list one accessor that returns the supported objects as an unmodifiable
 * list.
 */
package com.sap.ip.bi.bics.dataaccess.base;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

public abstract interface IRestrictedModifiableList<E> extends IModifiableList<E>
{
  public abstract IUnmodifiableList<E> getSupportedObjects();
}
