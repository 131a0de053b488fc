/*
 * A single value of an info object. It is an IObject that reports its MemberType, offers typed
 * accessors for int, double, date and time span values, and returns the info object it belongs to.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;

import java.util.Date;

public abstract interface IProviderInfoObjectMember
  extends IObject
{
  public abstract MemberType getType();
  
  public abstract int getInt();
  
  public abstract double getDouble();
  
  public abstract Date getDate();
  
  public abstract long getTimeSpan();
  
  public abstract IProviderInfoObject getInfoObject();
}
