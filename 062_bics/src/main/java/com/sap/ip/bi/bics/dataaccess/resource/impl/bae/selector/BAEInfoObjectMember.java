/*
 * Abstract base for members of a BAEInfoObject, holding the owning info object and an optional
 * parent key; subclasses supply the member type, name, text and the date, numeric, time span and
 * hierarchy level values.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.Date;

public abstract class BAEInfoObjectMember implements IProviderInfoObjectMember {

  protected BAEInfoObject infoObject;
  /**
   * Stays null until setParentKey is called, so null means no parent key was set.
   */
  protected String parentKey = null;

  public BAEInfoObjectMember(BAEInfoObject infoObject) {
    super();
    this.infoObject = infoObject;
  }

  /**
   * Set Parent Key of current member
   *
   */
  public void  setParentKey(String pParentKey){
    parentKey = pParentKey;
  }

  /**
   * Return Parent Key of current member
   * @return Parent Key
   */
  public String getParentKey(){
    return parentKey;
  }

  public IProviderInfoObject getInfoObject() {
    // Returns the concrete BAEInfoObject passed to the constructor, typed as the provider
    // interface.
    return infoObject;
  }

  public abstract MemberType getType();

  public abstract String getName();

  public abstract String getText();

  public abstract Date getDate();

  public abstract double getDouble();

  public abstract int getInt();

  public abstract long getTimeSpan();

  public abstract int getLevelInHierarchy();
}
