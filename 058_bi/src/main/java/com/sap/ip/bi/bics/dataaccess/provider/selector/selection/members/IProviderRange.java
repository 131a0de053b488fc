/*
 * Extends an interval with a sign and a comparison operator, each read and set independently of
 * the boundaries.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

public interface IProviderRange extends IProviderInterval
{
  public Selection.RangeSign getSign();

  public void setSign(Selection.RangeSign sign);

  public Selection.RangeOperator getOperator();

  public void setOperator(Selection.RangeOperator operator);
}
