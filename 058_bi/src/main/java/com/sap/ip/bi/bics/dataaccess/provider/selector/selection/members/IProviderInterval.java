/*
 * Selects the members between a low and a high boundary, both readable and settable; each boundary
 * also carries an integer shift, which defaults to 0.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IProviderInterval extends IProviderComponent
{
  public IProviderInfoObjectMember getLow();

  public IProviderInfoObjectMember getHigh();

  public void setLow(IProviderInfoObjectMember low);

  public void setHigh(IProviderInfoObjectMember high);

  /** default is 0 */
  public int getLowShift();

  public void setLowShift(int shift);

  /** default is 0 */
  public int getHighShift();

  public void setHighShift(int shift);
}
