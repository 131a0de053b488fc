/*
 * Describes a variable whose value is an object: a current object with getter and setter, a lookup
 * by string id and an unmodifiable list of objects.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Interface for variables assigned to objects.
 */
public interface IRelationalObjectVariable extends IRelationalVariable {

  IObject getObject();

  void setObject(IObject object);

  IObject getObject(String id);

  IUnmodifiableList<? extends IObject> getObjects();
}
