package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.spi.persist.ISingleCondition;
import com.sap.ip.me.utils.NestableRuntimeException;

/**
 * Implementation of a single condition as part of a queryspecification
 *
 *
 */
public class SingleConditionImpl implements PrioritizableSingleCondition, ISingleCondition  {

  /**
   * Returned by getPriority: a condition on an indexed attribute ranks 100, any other ranks 0.
   */
  private final static int NONINDEX_PRIORITY = 0;
  private final static int INDEX_PRIORITY = 100;

  final RelationalOperatorType relationalOperator;

  // not final: can be replaced via setValue()
  Object value;
  final AttributeDescriptor attribute;

  final MeComparator comparator;
  ClassDescriptor cdes;

  /**
   * Constructor which initializes this.
   *
   * @param attribute AttributeDescriptor which defines persistent field for this condition.
   * @param relationalOperator RelationalOperatorType defines relation between descriptor and required attribute value.
   * @param value Object value which will be used for comparison.
   */
  public SingleConditionImpl(AttributeDescriptor attribute, RelationalOperatorType relationalOperator, Object value) {

    // The attribute is dereferenced for the comparator here and again in toString, matches and
    // getPriority, so null is rejected up front.
    if (attribute == null) {
      Trace.getInstance("MI/Persistence").log(50, "AttributeDescriptor descriptor parameter is NULL in  SingleConditionImpl.init()");
      throw new NestableRuntimeException("Error during query creation: AttributeDescriptor descriptor is NULL");
    }

    this.attribute = attribute;
    this.relationalOperator = relationalOperator;
    this.value = value;
    // Taken once from the attribute type. Only EQUALS, NOT_EQUALS, LOWER_THAN and GREATER_THAN use
    // it.
    this.comparator = attribute.getType();

  }

// ********************* Begin ME SPI Query

  /**
   * Return the relational operator type of this condition
   */
  public RelationalOperatorType getRelationalOperator() { return relationalOperator; }

  /**
   * Get comparison value of this condition
   */
  public Object getValue() { return value; }

  /**
   * Returns always false (single condition)
   */
  public boolean isComposite() { return false; }

  /**
   * Get the attribute descriptor for this condition
   */
  public AttributeDescriptor getAttributeDescriptor() { return attribute; }

// ********************* End ME SPI Query


  public void prepareExecution(ClassDescriptor classDescriptor) {
    // matches(PersistedObject) dereferences cdes, so this must be called before it.
    this.cdes = classDescriptor;
  }


  /**
  * returns the SQL-String of this object
  * @return String SQL-value of this object
  */
  public String toString() {
    StringBuffer sb = new StringBuffer(50);
    sb.append(attribute.getName());
    sb.append(" ");
    // Example: attribute NAME with value ab renders as "NAME  LIKE 'ab%' " for STARTS_WITH and
    // "NAME  LIKE '%ab%' " for CONTAINS. Other operators use the operator's own toString.
    if (relationalOperator == RelationalOperatorType.STARTS_WITH || relationalOperator == RelationalOperatorType.CONTAINS) {
      sb.append(" LIKE '");
      if (relationalOperator == RelationalOperatorType.CONTAINS) {
        sb.append("%");
      }
      sb.append(value);
      sb.append("%' ");
    } else {
      sb.append(relationalOperator);
      sb.append(" '");
      sb.append(value);
      sb.append("' ");
    }
    return sb.toString();
  }

  /**
   * This method returns if an object matches this condition.
   *
   * @param obj PersistedObject which should be checked.
   * @return boolean true if passed object matches condition.
   * @throws PersistenceException if there is a problem getting the attribute value.
   */
  public boolean matches(PersistedObject obj) throws PersistenceException {
    // The attribute position is looked up by name on every call.
    Object objValue = obj.getAttribute(cdes.getAttributePosition(attribute.getName()));

    return matches(objValue);
  }

  /**
   * This method returns if an object matches this condition.
   *
   * @param objValue Object value of a persisted object which should be checked.
   * @return boolean true if passed object matches condition.
   */
  public boolean matches(Object objValue) {
    // The object value is always the first argument, so LOWER_THAN holds when the stored value
    // sorts below the condition value.
    if (relationalOperator == RelationalOperatorType.EQUALS) {
      return (comparator.compare(objValue, value) == 0);
    } else if (relationalOperator == RelationalOperatorType.NOT_EQUALS) {
      return (comparator.compare(objValue, value) != 0);
    } else if (relationalOperator == RelationalOperatorType.LOWER_THAN) {
      return (comparator.compare(objValue, value) < 0);
    } else if (relationalOperator == RelationalOperatorType.GREATER_THAN) {
      return (comparator.compare(objValue, value) > 0);
    } else if (relationalOperator == RelationalOperatorType.STARTS_WITH) {
      // STARTS_WITH and CONTAINS compare only when both sides are Strings. A null or non-String on
      // either side gives false instead of throwing. The comparison is case-sensitive.
      if (objValue instanceof String && value instanceof String) {
        return ((String) objValue).startsWith((String) value);
      } else {
        return false;
      }
    } else if (relationalOperator == RelationalOperatorType.CONTAINS) {
      if (objValue instanceof String && value instanceof String) {
        return ((String) objValue).indexOf((String) value) != -1;
      } else {
        return false;
      }
    } else {
      // Any operator not listed above fails here with an unchecked exception.
      throw new RuntimeException("unsupported relational operator type " + relationalOperator);
    }
  }

  public int getPriority() {
    if (attribute.isIndex()) {
      return INDEX_PRIORITY;
    } else {
      return NONINDEX_PRIORITY;
    }
  }

  public void setValue(Object val) {
    value = val;
  }

}
