package com.sap.ip.bi.alv.common;

/**
 * The filter operator.
 * 
 * <p>
 * Valid operators are:
 * 
 * <p>
 * <code>BT</code>: {@link #BETWEEN}<br>
 * <code>EQ</code>: {@link #EQUAL}<br>
 * <code>GE</code>: {@link #GREATER_OR_EQUAL}<br>
 * <code>GT</code>: {@link #GREATER_THAN}<br>
 * <code>LE</code>: {@link #LESS_OR_EQUAL}<br>
 * <code>LT</code>: {@link #LESS_THAN}<br>
 * <code>NB</code>: {@link #NOT_BETWEEN}<br>
 * <code>NE</code>: {@link #NOT_EQUAL}<br>
 * <code>RE</code>: {@link #REGULAR_EXPRESSION}<br>
 * 
 * Arithmetical operators are actually
 * {@link FilterOperator#isArithmetical()}.
 * 
 * <p>
 * The interval operators are actually
 * {@link FilterOperator#isInterval()}
 * 
 */
public enum FilterOperator {
  /**
   * Between
   */
  BETWEEN("BT"),

  /**
   * Equal.
   */
  EQUAL("EQ"),

  /**
   * Greater or equal.
   */
  GREATER_OR_EQUAL("GE"),

  /**
   * Greater than.
   */
  GREATER_THAN("GT"),

  /**
   * Less or equal
   */
  LESS_OR_EQUAL("LE"),

  /**
   * Less than.
   */
  LESS_THAN("LT"),

  /**
   * Not between.
   */
  NOT_BETWEEN("NB"),

  /**
   * Not equal.
   */
  NOT_EQUAL("NE"),

  /**
   * Regular expression.
   */
  REGULAR_EXPRESSION("RE");

  /**
   * Gets an {@link FilterOperator} for an operator id.
   * 
   * @param id - the operator id
   * 
   * @return the {@link FilterOperator}.
   * 
   * @throws NullPointerException iff <code>id</code> was <code>null</code>
   * @throws IllegalArgumentException iff no {@link FilterOperator} was found
   *           for <code>id</code>
   */
  public static final FilterOperator getFilterOperator(final String id) {
    // Null is rejected with NullPointerException here, while the static is... helpers throw
    // IllegalArgumentException.
    if (id == null) {
      throw new NullPointerException("Id may not be null.");
    }
    
    for (final FilterOperator operator : FilterOperator.values()) {
      // Ids match exactly and case-sensitively, so "eq" does not find EQUAL.
      if (operator.id.equals(id)) {
        return operator;
      }
    }
    
    // Any id not in the enum fails here, rather than returning null.
    throw new IllegalArgumentException("No FilterOperator is associated to id '"+id+"'.");
  }
  
  public static final boolean isArithmetical(final String operatorId) {
    // Only null is rejected. An unknown id such as "XX" returns false instead of throwing.
    assertValid(operatorId);
    return EQUAL.getId().equals(operatorId) || 
           NOT_EQUAL.getId().equals(operatorId) ||
           GREATER_THAN.getId().equals(operatorId) || 
           GREATER_OR_EQUAL.getId().equals(operatorId) ||
           LESS_THAN.getId().equals(operatorId) || 
           LESS_OR_EQUAL.getId().equals(operatorId);
  }
  
  public static final boolean isInterval(final String operatorId) {
    // null throws IllegalArgumentException, and an unknown id returns false.
    assertValid(operatorId);
    return BETWEEN.getId().equals(operatorId) ||
           NOT_BETWEEN.getId().equals(operatorId);
  }
  
  public static final boolean isRegularExpression(final String operatorId) {
    assertValid(operatorId);
    // Only "RE" matches, and an unknown id returns false.
    return REGULAR_EXPRESSION.getId().equals(operatorId);
  }
  
  /**
   * Validates that <code>operatorId</code> is not <code>null</code>.
   * 
   * @param operatorId - the operator id
   * @throws IllegalArgumentException iff <code>operatorId</code> <code>null</code>.
   */
  private static final void assertValid(final String operatorId) {
    if (operatorId == null) {
      throw new IllegalArgumentException("operatorId may not be null.");
    }
  }
  
  /**
   * The id of the operator.
   */
  private final String id;

  /**
   * Creates a new {@link FilterOperator} for <code>id</code>.
   *
   * @param id - the id
   */
  FilterOperator(final String id) {
    this.id = id;
  }
  
  /**
   * Gets the id.
   * 
   * @return the id
   */
  public final String getId() {
    return id;
  }
  
  /**
   * Tests whether the operator is an arithmetical operator
   * <code>EQ, GE, GT, LT, LE, NE</code>.
   * 
   * @return <code>true</code> iff the operator is an arithmetical operator.
   */
  public boolean isArithmetical() {
    // The six comparison operators count as arithmetical, while interval and regular expression
    // operators do not.
    return this == EQUAL ||
           this == NOT_EQUAL ||
           this == GREATER_THAN ||
           this == GREATER_OR_EQUAL ||
           this == LESS_THAN ||
           this == LESS_OR_EQUAL;
  }
  
  /**
   * Tests whether the operator is an interval operator
   * <code>BT, NB</code>.
   * 
   * @return <code>true</code> iff the operator is an interval operator.
   */
  public boolean isInterval() {
    return this == BETWEEN || this == NOT_BETWEEN;
  }
  
  /**
   * Tests whether the operator is a regular expression.
   * 
   * @return <code>true</code> iff the operator is a regular expression.
   */
  public boolean isRegularExpression() {
    return this == REGULAR_EXPRESSION;
  }

  /**
   * @return the operator id <code>BT, EQ, GE, GT, LT, LE, NE, NB</code> or
   *         <code>RE</code>.
   */
  @Override
  public String toString() {
    // the id is the string
    return id;
  }
}
