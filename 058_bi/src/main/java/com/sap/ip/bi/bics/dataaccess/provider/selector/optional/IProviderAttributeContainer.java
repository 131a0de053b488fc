/*
 * Holder of attributes: it returns all attributes, looks one up by field name, and lists those
 * used for member access, on top of attribute container metadata.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttributeContainer;

import java.util.List;

public abstract interface IProviderAttributeContainer
  extends IProviderMdAttributeContainer
{
  public abstract List getAttributes();
  
  public abstract IProviderAttribute getAttribute(String fieldName);
  
  public abstract List getMemberAccessAttributes();
}
