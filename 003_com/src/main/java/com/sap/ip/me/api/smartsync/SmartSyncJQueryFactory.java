package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.query.AggregationOperatorType;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQueryCondition;
import com.sap.ip.me.api.persist.query.JQueryGroupBy;
import com.sap.ip.me.api.persist.query.JQueryParameter;
import com.sap.ip.me.api.persist.query.JQuerySortOrder;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;

/**
 * Factory that produces JQuery instances and their building blocks (attributes, parameters,
 * sort orders, group-by descriptors and conditions). The instance is obtained by {@link #getInstance()}.
 * 
 */
public abstract class SmartSyncJQueryFactory
{
	/**
	 * Creates a JQuery instance.
	 * @param aListOfQueryProjectionAttributes - The attributes to be selected.
	 * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
	 * @return The JQuery instance.
	 */
	public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes, JQueryCondition aQueryFilterCondition)
		throws IllegalArgumentException;

	/**
	 * Creates a JQuery instance.
	 * @param aListOfQueryProjectionAttributes - The attributes to be selected.
	 * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
	 * @param aSetOfQuerySortCriterion - The set of sort criteria used to sort the result.
	 * @return The JQuery instance.
	 */
	public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes, JQueryCondition aQueryFilterCondition, JQuerySortOrder[] aSetOfQuerySortCriterion)
		throws IllegalArgumentException;
	
	/**
	 * Creates a JQuery instance.
	 * @param aListOfQueryProjectionAttributes - The attributes to be selected.
	 * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
	 * @param aQuerySortCriterion - The sort criterion used to sort the result.
	 * @return The JQuery instance.
	 */
	public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes, JQueryCondition aQueryFilterCondition, JQuerySortOrder aQuerySortCriterion)
		throws IllegalArgumentException;
    
    /**
     * Creates a JQuery instance.
     * @param aListOfQueryProjectionAttributes - The attributes to be selected.
     * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
     * @param aDistinctResultIndicator - flag indicating if duplicate resulting rows are to be eliminated.
     * @return The JQuery instance.
     */
    public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes, JQueryCondition aQueryFilterCondition, boolean aDistinctResultIndicator)
        throws IllegalArgumentException;

    /**
     * Creates a JQuery instance.
     * @param aListOfQueryProjectionAttributes - The attributes to be selected.
     * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
     * @param aDistinctResultIndicator - flag indicating if duplicate resulting rows are to be eliminated.
     * @param aSetOfQuerySortCriterion - The set of sort criteria used to sort the result.
     * @return The JQuery instance.
     */
    public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes, JQueryCondition aQueryFilterCondition, boolean aDistinctResultIndicator, JQuerySortOrder[] aSetOfQuerySortCriterion)
        throws IllegalArgumentException;
    
    /**
     * Creates a JQuery instance.
     * @param aListOfQueryProjectionAttributes - The attributes to be selected.
     * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
     * @param aDistinctResultIndicator - flag indicating if duplicate resulting rows are to be eliminated.
     * @param aQuerySortCriterion - The sort criterion used to sort the result.
     * @return The JQuery instance.
     */
    public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes, JQueryCondition aQueryFilterCondition, boolean aDistinctResultIndicator, JQuerySortOrder aQuerySortCriterion)
        throws IllegalArgumentException;
    
    /**
     * Creates a JQuery instance.
     * @param aListOfQueryProjectionAttributes - The attributes to be selected.
     * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
     * @param aSetOfQuerySortCriterion - The set of sort criteria used to sort the result.
     * @param aQueryGroupByDescriptor - The descriptor containing the set of grouped attributes.
     * @return The JQuery instance.
     */
    public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes,
        JQueryCondition aQueryFilterCondition, JQuerySortOrder[] aSetOfQuerySortCriterion, JQueryGroupBy aQueryGroupByDescriptor)
        throws IllegalArgumentException;

        
    /**
     * Creates a JQuery instance.
     * @param aListOfQueryProjectionAttributes - The attributes to be selected.
     * @param aQueryFilterCondition - The condition the resulting rows must satisfy.
     * @param aDistinctResultIndicator - flag indicating if duplicate resulting rows are to be eliminated.
     * @param aSetOfQuerySortCriterion - The set of sort criteria used to sort the result.
     * @param aQueryGroupByDescriptor - The descriptor containing the set of grouped attributes.
     * @return The JQuery instance.
     */
    public abstract JQuery createQuery(JQueryAttribute[] aListOfQueryProjectionAttributes,
        JQueryCondition aQueryFilterCondition, boolean aDistinctResultIndicator, JQuerySortOrder[] aSetOfQuerySortCriterion, JQueryGroupBy aQueryGroupByDescriptor)
        throws IllegalArgumentException;
        
    /**
     * Creates a query attribute describing the field designated by the given FieldDescriptor.
     * @param aScalarTypeFieldDescriptor
     * @return The query attribute for the field.
     */
    public abstract JQueryAttribute createAttribute(FieldDescriptor aScalarTypeFieldDescriptor);
    
    /**
     * Creates a query attribute describing the field designated by the given FieldDescriptor.
     * @param aScalarTypeFieldDescriptor
     * @param aScalarValue 
     * @return The query attribute for the field.
     */
    public abstract JQueryAttribute createAttribute(FieldDescriptor aScalarTypeFieldDescriptor, Object aScalarValue);

    /**
     * Creates a query attribute describing an aggregate of another query attribute.
     * @param anAdaptedAttribute - The query attribute being aggregated.
     * @param anAggregationFunction - The aggregation function applied to the base query attribute.
	 * @return The query attribute describing the aggregate.
	 */
    public abstract JQueryAttribute createAggregate(JQueryAttribute anAdaptedAttribute, AggregationOperatorType anAggregationFunction);
    
    /**
     * Creates a group-by descriptor from a set of query attributes.
     * @param aQueryGroupByAttributes - The grouped query attributes.
     * @return A descriptor containing a set of grouped fields.
     */
    public abstract JQueryGroupBy createGroupBy(JQueryAttribute[] aQueryGroupByAttributes);
    
    
    /**
     * Creates a query parameter.
     * @param aValueType
     * @param aValueAlias
     * @return The query parameter.
     */
    public abstract JQueryParameter createParameter(Object aValueType, Object aValueAlias);
    
    /**
     * Creates a query parameter.
     * @param aValueType
     * @return The query parameter.
     */
    public abstract JQueryParameter createParameter(Object aValueType);

    /**
     * Creates a new sort criterion from the JQueryAttribute.
     * @param attribute - The query attribute used to sort a query result.
     * @return The sort criterion associated with the given JQueryAttribute.
     */
    public abstract JQuerySortOrder createSortOrder(JQueryAttribute attribute);
    
    /**
     * Like createSortOrder(JQueryAttribute), but with the direction given explicitly: true sorts
     * ascending, false descending.
     */
    public abstract JQuerySortOrder createSortOrder(JQueryAttribute attribute, boolean anAscendingSortIndicator);

    /**
     * Creates a new sort criterion composed from the given sort criteria.
     * @param aSetOfQueryAttributes - The sort criteria to compose.
     * @return The composed sort criterion.
     */
    public abstract JQuerySortOrder createSortOrder(JQuerySortOrder[] aSetOfQueryAttributes);
    
    /**
     * Creates comparison condition (the condition to be used in the comparison operation).
     * @param aLeftOperand - The left operand to the relational operation (a query attribute).
     * @param anOperation - The operation to apply upon the operands (the comparison relational operator symbol).
     * @param aRightExpressionOperand - The query attribute used as the right operand in the relational comparison operation.
     * @return The condition to be used in the comparison operation.
     * @throws IllegalArgumentException Definition of the query expression
     * is corrupt and doesn't correspond to the relationship expression syntax. A more precise cause
     * of an exception is passed in the message.
     */
    public abstract JQueryCondition createCondition(JQueryAttribute aLeftOperand, RelationalOperatorType anOperation, JQueryAttribute aRightExpressionOperand)
        throws IllegalArgumentException;
            
    /**
     * Comparison condition whose right operand is a parameter from createParameter, instead of a
     * fixed value or another attribute. Throws IllegalArgumentException when the expression does
     * not fit the relationship expression syntax.
     */
    public abstract JQueryCondition createCondition(JQueryAttribute aLeftOperand, RelationalOperatorType anOperation, JQueryParameter aRightOperand)
        throws IllegalArgumentException;

    /**
     * Overloads are chosen by static type. A JQueryAttribute or JQueryParameter held in a variable
     * of type Object therefore lands in this scalar variant, not in the attribute or parameter
     * one.
     */
    public abstract JQueryCondition createCondition(JQueryAttribute aLeftOperand, RelationalOperatorType anOperation, Object aRightScalarOperand)
        throws IllegalArgumentException;

	/**
	 * Condition used in the membership comparison predicate.
	 * @param aLeftOperand - The left operand to the membership operation (the query attribute containing a scalar value to search within the list).
	 * @param aScalarValueList - The right operand to the membership operation (the list of scalar values to match the left operand with).
	 * @return The condition describing a membership comparison predicate.
	 * @throws IllegalArgumentException Definition of the query expression is corrupt and doesn't correspond to the relationship expression syntax. A more precise cause of an exception is passed in the message.
	 */
	public abstract JQueryCondition createCondition(JQueryAttribute aLeftOperand, Object[] aScalarValueList)
        throws IllegalArgumentException;
        
    /**
     * Range form of the comparison: the operator is applied with a lower and an upper scalar bound
     * instead of a single right operand.
     */
    public abstract JQueryCondition createCondition(JQueryAttribute aLeftOperand, RelationalOperatorType anOperation, Object aLowerRangeScalarValue, Object aUpperRangeScalarValue)
        throws IllegalArgumentException;

	/**
	 * Condition used in the LIKE comparison predicate
	 * @param aLeftOperand - The left operand to the LIKE operation.
	 * @param aLikePattern - The right operand to the LIKE operation.
	 * @param anEscapeCharacterValue - The escape character.
	 * @return The condition describing the comparison LIKE predicate.
	 * @throws IllegalArgumentException Definition of the query expression is corrupt and doesn't correspond to the relationship expression syntax. A more precise cause of an exception is passed in the message.
	 */
    public abstract JQueryCondition createCondition(JQueryAttribute aLeftOperand, Object[] aLikePattern, Object anEscapeCharacterValue)
        throws IllegalArgumentException;
                
    /**
     * Creates a condition linking two row descriptors.
     * @param aParentLogicalRowDescriptor - The head of the relationship.
     * @param aChildLogicalRowDescriptor - The tail of the relationship.
     * @return The object describing the relationship expression.
     */
    public abstract JQueryCondition createLinkCondition(RowDescriptor aParentLogicalRowDescriptor, RowDescriptor aChildLogicalRowDescriptor);

    /**
     * Creates compound condition (compound of the left and right conditions joined by the logical operator).
     * @param aLeftExpressionOperand - The left operand to the logical expression operation.
     * @param aLogicalOperationType - The operation type applied against the operands
     * @param aRightExpressionOperand - The right operand to the logical expression operation.
	 * @return The compound condition description.
     * @throws IllegalArgumentException Definition of the query expression is corrupt and doesn't correspond to the relationship expression syntax. A more precise cause of an exception is passed in the message.
	 */
    public abstract JQueryCondition createCondition(JQueryCondition aLeftExpressionOperand, LogicalOperatorType aLogicalOperationType, JQueryCondition aRightExpressionOperand)
        throws IllegalArgumentException;
    
    /**
     * Joins every condition in the array with the one logical operator, instead of using the
     * pairwise left/right form above.
     */
    public abstract JQueryCondition createCondition(JQueryCondition[] aLeftExpressionOperand, LogicalOperatorType aLogicalOperationType)
        throws IllegalArgumentException;
    
    /**
     * Unary form: the operator takes only a right operand, with no left condition.
     */
    public abstract JQueryCondition createCondition(LogicalOperatorType aLogicalOperationType, JQueryCondition aRightExpressionOperand)
        throws IllegalArgumentException;

    /**
     * Returns the SmartSyncJQueryFactory provided by the SmartSyncRuntime.
     * @return the query factory.
     */
    public static SmartSyncJQueryFactory getInstance()
    {
        // Not cached: every call asks SmartSyncRuntime.getInstance() again, so the result is
        // whatever factory the current runtime holds.
        return SmartSyncRuntime.getInstance().getJQueryFactory();
    }
}
