/*
 * Builds the JDBC query model, returning this package's implementation classes. The query,
 * aggregate and link-condition methods cast their arguments to those classes, so objects made
 * elsewhere cause ClassCastException. Convenience overloads fill in defaults and funnel into a few
 * constructors: a missing distinct flag means false, a single sort order is wrapped in a
 * one-element array, a plain value becomes a parameter, and an array of values becomes an IN
 * condition. Condition arrays are folded left into nested composite conditions.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.query.AggregationOperatorType;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQueryCondition;
import com.sap.ip.me.api.persist.query.JQueryFactory;
import com.sap.ip.me.api.persist.query.JQueryGroupBy;
import com.sap.ip.me.api.persist.query.JQueryLinkAttribute;
import com.sap.ip.me.api.persist.query.JQueryParameter;
import com.sap.ip.me.api.persist.query.JQuerySortOrder;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;

public class DBJQueryFactoryImpl extends JQueryFactory {

  /**
   * A missing sort order is passed on as a null array, not an empty one.
   */
  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond) throws IllegalArgumentException {
    return createQuery( attributes, cond, false, (JQuerySortOrder[])null );
  }

  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, JQuerySortOrder[] sortOrders) throws IllegalArgumentException {
    return createQuery( attributes, cond, false, sortOrders );
  }

  /**
   * A null sortOrder becomes a one-element array holding null, not a null array.
   */
  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, JQuerySortOrder sortOrder)
      throws IllegalArgumentException {
    return createQuery( attributes, cond, false, new JQuerySortOrder[] { sortOrder } );
  }
  
  /**
   * Queries built through this group-by overload are never distinct.
   */
  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, JQuerySortOrder[] sortOrders, JQueryGroupBy groupBy) 
    throws IllegalArgumentException {
    return new DBJQueryImpl( attributes, (DBJQueryConditionImpl)cond, false, sortOrders, groupBy );
  }
  

  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct) throws IllegalArgumentException {
    return createQuery( attributes, cond, distinct, (JQuerySortOrder[])null );
  }

  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct, JQuerySortOrder[] sortOrders) throws IllegalArgumentException {
    return new DBJQueryImpl( attributes, (DBJQueryConditionImpl)cond, distinct, sortOrders, null );
  }

  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct, JQuerySortOrder sortOrder) throws IllegalArgumentException {
    return createQuery( attributes, cond, distinct, new JQuerySortOrder[] { sortOrder } );
  }
  
  public JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct, JQuerySortOrder[] sortOrders, JQueryGroupBy groupBy) 
        throws IllegalArgumentException {
    return new DBJQueryImpl( attributes, (DBJQueryConditionImpl)cond, distinct, sortOrders, groupBy );
  }



  /**
   * Untagged attributes get a null tag, so hasTag then matches only null.
   */
  public JQueryAttribute createAttribute(ClassDescriptor candidateClass, AttributeDescriptor fieldName) throws IllegalArgumentException {
    return createAttribute( candidateClass, fieldName, null );
  }

  
  public JQueryAttribute createAttribute(ClassDescriptor candidateClass, AttributeDescriptor fieldName, Object tag) throws IllegalArgumentException {
    return new DBJQueryAttributeImpl( candidateClass, fieldName, tag );
  }


  /**
   * Returns a new aggregate attribute; the argument itself keeps rendering as a plain column.
   */
  public JQueryAttribute createAggregate( JQueryAttribute attr, AggregationOperatorType aggreg) {
      return( (DBJQueryAttributeImpl)attr).makeAggregate(aggreg);
  }

  
  public JQueryLinkAttribute createAttribute(ClassDescriptor candidateClass, LinkDescriptor fieldName) throws IllegalArgumentException {
    return new DBJQueryLinkAttributeImpl( candidateClass, fieldName );
  }


  /**
   * The parameter gets a null tag.
   */
  public JQueryParameter createParameter( Object defaultValue ) {
    return createParameter( defaultValue, null );
  }
  
  public JQueryParameter createParameter(Object defaultValue, Object tag) {
    return new DBJQueryParameterImpl( defaultValue, tag );
  }




  /**
   * Sort orders default to ascending.
   */
  public JQuerySortOrder createSortOrder( JQueryAttribute attribute) {    
    return createSortOrder( attribute, true );
  }

  public JQuerySortOrder createSortOrder( JQueryAttribute attribute, boolean ascending) {    
    return new DBJQuerySortOrderImpl( attribute, ascending );
  }

  /**
   * Combines several sort orders into one.
   */
  public JQuerySortOrder createSortOrder( JQuerySortOrder[] sortOrders) {    
    return new DBJQuerySortOrderImpl( sortOrders );
  }
  
  public JQueryGroupBy createGroupBy(JQueryAttribute[] groupBy) {
    return new DBJQueryGroupByImpl( groupBy );
  }

  public JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, JQueryParameter right) throws IllegalArgumentException {
    return new DBJQueryParameterConditionImpl( left, operator, right );
  }

  public JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, JQueryAttribute right) throws IllegalArgumentException {
    return new DBJQueryAttributeConditionImpl( left, operator, right );
  }


  /**
   * A plain value is wrapped in an untagged parameter, e.g. a value of 5 becomes a parameter with
   * default value 5 that attr is compared with through the given operator.
   */
  public JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, Object right) throws IllegalArgumentException {
    return createCondition( left, operator, createParameter( right ) );
  }

  public JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, Object right, Object tag) throws IllegalArgumentException {
    return createCondition( left, operator, createParameter( right, tag ) );
  }
  
  /**
   * An array of values becomes an IN condition whose single parameter holds the whole array as its
   * default value.
   */
  public JQueryCondition createCondition(JQueryAttribute left, Object[] right) throws IllegalArgumentException {
    return createCondition( left, RelationalOperatorType.IN, createParameter( right ) );
  }

  public JQueryCondition createCondition(JQueryAttribute left, Object[] right, Object tag) throws IllegalArgumentException {
    return createCondition( left, RelationalOperatorType.IN, createParameter( right, tag ) );
  }
  
  public JQueryCondition createLinkCondition(JQueryLinkAttribute link) {
    return new DBJQueryLinkConditionImpl( (DBJQueryLinkAttributeImpl)link );
  }

  public JQueryCondition createCondition(JQueryCondition left, LogicalOperatorType operator, JQueryCondition right) throws IllegalArgumentException {    
    return new DBJQueryCompositeConditionImpl( left, operator, right );
  }

  /**
   * Folds left: for [a, b, c] with AND the result is ((a AND b) AND c) as nested composites. A
   * one-element array returns that element unchanged, an empty array is rejected, and a null array
   * throws NullPointerException on length.
   */
  public JQueryCondition createCondition( JQueryCondition[] conditions, LogicalOperatorType operator) throws IllegalArgumentException {
    if( conditions.length == 0 ) throw new IllegalArgumentException("No conditions");
    JQueryCondition cond = conditions[0];
    for( int i = 1; i < conditions.length; i++ ) {
      cond = createCondition( cond, operator, conditions[i] );
    }
    return cond;
  }

  /**
   * Passing null as the left branch is what lets the composite constructor accept NOT and reject
   * binary operators.
   */
  public JQueryCondition createCondition(LogicalOperatorType operator, JQueryCondition right) throws IllegalArgumentException {    
    return createCondition( null, operator, right );
  }
  
  

  
   
}
