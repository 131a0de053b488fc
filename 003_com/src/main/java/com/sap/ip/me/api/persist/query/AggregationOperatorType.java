/*
 * Holds the single COUNT aggregation passed to JQueryFactory.createAggregate; instances come only
 * from the private constructor.
 */
package com.sap.ip.me.api.persist.query;

/**
 * An aggregation of a query attribute.
 */
public final class AggregationOperatorType {

    private final String name;

    private AggregationOperatorType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final AggregationOperatorType COUNT = new AggregationOperatorType("COUNT");

    /**
     * Returns the SQL name of the aggregation.
     */
    public String getName() {
        // Returns the same string as toString, for example "COUNT" for COUNT.
        return name;
    }
}
