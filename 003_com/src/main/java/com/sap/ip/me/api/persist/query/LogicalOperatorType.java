/*
 * Three fixed logical operators, AND, OR and NOT, with ids 0, 1 and 2. getInstanceId returns the
 * id and toString returns the name. The private constructor keeps the set closed, so operators
 * compare by identity.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.services.InstanceIdProvider;

/**
 * The logical operator that joins query conditions.
 */
public final class LogicalOperatorType implements InstanceIdProvider {

    private final int id;

    private final String name;

    private LogicalOperatorType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getInstanceId() {
        return id;
    }

    public String toString() {
        return name;
    }

    public static final LogicalOperatorType AND = new LogicalOperatorType(0, "AND");

    public static final LogicalOperatorType OR = new LogicalOperatorType(1, "OR");

    public static final LogicalOperatorType NOT = new LogicalOperatorType(2, "NOT");
}
