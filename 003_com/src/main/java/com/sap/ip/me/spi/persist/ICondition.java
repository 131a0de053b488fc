package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.Condition;

/**
 * Advanced condition used for configuring JQuery/JQueryExtension.
 * @see JQuery
 * @see JQueryExtension
 */
public interface ICondition extends Condition {
  
  /**
   * Returns true when this condition is a composite condition.
   * @return true when this condition is a composite condition.
   */
  public boolean isComposite();
}
