/*
 * Abstract factory for the pieces of a JDBC query, fetched once from the configured
 * PersistenceImplementation and then kept. A caller first builds JQueryAttributes from class and
 * attribute descriptors. It then forms conditions from those attributes with relational operators
 * and parameters, other attributes or literal values, and nests them with logical operators. Sort
 * orders and a grouping are optional, and everything is passed to a createQuery overload.
 * Parameters and conditions can carry a tag, which is how JQueryParameterSet later addresses their
 * values.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.core.PersistenceImplementation;

/**
 * Creates the parts of a JDBC query: attributes, conditions, parameters,
 * sort orders and the query itself. The instance belongs to the configured
 * persistence implementation.
 */
public abstract class JQueryFactory {

    /**
     * Set by the first successful lookup; no code in this class clears it.
     */
    private static JQueryFactory instance;

    /**
     * Returns the query factory of the configured persistence.
     *
     * @throws RuntimeException if the persistence does not support JDBC
     *         queries
     */
    public static JQueryFactory getInstance() {
        // The lookup runs while instance is null, so a null result from the implementation makes
        // the next call try again.
        if (instance == null) {
            try {
                instance = PersistenceImplementation.getImplementation().getJQueryFactoryInstance();
            } catch (RuntimeException e) {
                // Unchecked exceptions pass through unchanged.
                throw e;
            } catch (Exception e) {
                // Checked exceptions become a RuntimeException that carries only the message, so
                // getInstance declares no throws clause; the original exception is not attached as
                // the cause.
                throw new RuntimeException(e.getMessage());
            }
        }
        return instance;
    }

    /**
     * The createQuery overloads differ only in optional parts: one sort order or several, a
     * grouping, and the distinct flag. All of them declare IllegalArgumentException.
     */
    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond) throws IllegalArgumentException;

    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, JQuerySortOrder[] sortOrders) throws IllegalArgumentException;

    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, JQuerySortOrder sortOrder) throws IllegalArgumentException;

    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, JQuerySortOrder[] sortOrders, JQueryGroupBy groupBy) throws IllegalArgumentException;

    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct) throws IllegalArgumentException;

    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct, JQuerySortOrder[] sortOrders) throws IllegalArgumentException;

    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct, JQuerySortOrder sortOrder) throws IllegalArgumentException;

    public abstract JQuery createQuery(JQueryAttribute[] attributes, JQueryCondition cond, boolean distinct, JQuerySortOrder[] sortOrders, JQueryGroupBy groupBy) throws IllegalArgumentException;

    public abstract JQueryAttribute createAttribute(ClassDescriptor candidateClass, AttributeDescriptor fieldName) throws IllegalArgumentException;

    /**
     * The tag overloads attach a caller-chosen object to the attribute, parameter or condition
     * they create.
     */
    public abstract JQueryAttribute createAttribute(ClassDescriptor candidateClass, AttributeDescriptor fieldName, Object tag) throws IllegalArgumentException;

    /**
     * A link descriptor yields a JQueryLinkAttribute rather than a JQueryAttribute.
     */
    public abstract JQueryLinkAttribute createAttribute(ClassDescriptor candidateClass, LinkDescriptor fieldName) throws IllegalArgumentException;

    public abstract JQueryAttribute createAggregate(JQueryAttribute attr, AggregationOperatorType aggreg);

    public abstract JQueryParameter createParameter(Object defaultValue);

    public abstract JQueryParameter createParameter(Object defaultValue, Object tag);

    public abstract JQuerySortOrder createSortOrder(JQueryAttribute attribute);

    public abstract JQuerySortOrder createSortOrder(JQueryAttribute attribute, boolean ascending);

    /**
     * Combines several sort orders into one.
     */
    public abstract JQuerySortOrder createSortOrder(JQuerySortOrder[] sortOrders);

    public abstract JQueryGroupBy createGroupBy(JQueryAttribute[] groupBy);

    /**
     * The right-hand side can be a parameter, another attribute or a literal Object; the Object[]
     * overloads below compare the attribute against several values.
     */
    public abstract JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, JQueryParameter right) throws IllegalArgumentException;

    public abstract JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, JQueryAttribute right) throws IllegalArgumentException;

    public abstract JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, Object right) throws IllegalArgumentException;

    public abstract JQueryCondition createCondition(JQueryAttribute left, RelationalOperatorType operator, Object right, Object tag) throws IllegalArgumentException;

    public abstract JQueryCondition createCondition(JQueryAttribute left, Object[] right) throws IllegalArgumentException;

    public abstract JQueryCondition createCondition(JQueryAttribute left, Object[] right, Object tag) throws IllegalArgumentException;

    /**
     * Logical combinations: binary, over an array, and with a single operand, the form that suits
     * a unary operator such as NOT.
     */
    public abstract JQueryCondition createCondition(JQueryCondition left, LogicalOperatorType operator, JQueryCondition right) throws IllegalArgumentException;

    public abstract JQueryCondition createCondition(JQueryCondition[] conditions, LogicalOperatorType operator) throws IllegalArgumentException;

    public abstract JQueryCondition createCondition(LogicalOperatorType operator, JQueryCondition right) throws IllegalArgumentException;
}
