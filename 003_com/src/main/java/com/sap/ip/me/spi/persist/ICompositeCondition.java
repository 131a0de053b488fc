package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.CompositeCondition;

/**
 * Advanced composite condition used for configuring JQuery/JQueryExtension.
 * @see JQuery
 * @see JQueryExtension
 * @see Condition
 */
public interface ICompositeCondition extends ICondition, CompositeCondition {

  /**
   * Returns <code>true</code>, if this {@link CompositeCondition} is
   * empty, that means it does not contains sub conditions.
   * @return true if composite condition does not contains any sub condition.
   */
  public boolean isEmpty();
  
}
