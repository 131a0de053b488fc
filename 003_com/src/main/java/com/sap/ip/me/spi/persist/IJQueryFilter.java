package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.RelationalOperatorType;

/**
 * The IJQueryFilter can be used to restrict the result a JQueryExtension.
 * A filter consists of an attribute, a relational operator and (optionally) an
 * value.
 * Example:
 * 
 * IJQueryFilter filter = new IJQueryFilter(att, RelationalOperatorType.EQ, "abc");
 *
 * @see IPersistenceManager#executeQuery(JQuery, JQueryParameterSet, int, int, IJQueryFilter)
 */
public final class IJQueryFilter {

  /**
   * All three fields are set once in the constructor and never changed. No null checks are made,
   * and val may be null for operators that need no value.
   */
  private final IAttributeDescriptor att;
  private final RelationalOperatorType op;
  private final Object val;

  /**
   * constructor
   * @param column IAttributeDescriptor
   * @param operator RelationalOperatorType
   * @param value Object
   */
  public IJQueryFilter(IAttributeDescriptor column,
      RelationalOperatorType operator, Object value) {
    // References are stored exactly as passed.
    this.att = column;
    this.op = operator;
    this.val = value;
  }

  /**
   * getAtt
   * @return IAttributeDescriptor
   */
  public final IAttributeDescriptor getAtt() {
    return this.att;
  }

  /**
   * getOperator
   * @return RelationalOperatorType
   */
  public final RelationalOperatorType getOperator() {
    return this.op;
  }

  /**
   * getValue
   * @return Object
   */
  public final Object getValue() {
    return this.val;
  }
}
