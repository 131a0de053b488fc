/*
 * Ten fixed operators with ids 0 to 9, returned by getInstanceId, and SQL text, returned by
 * toString. The text is not unique: LIKE, LIKE_INSENSITIVE and SQL_LIKE all give "LIKE", so code
 * that must tell them apart has to use the id or identity, not the string. The private constructor
 * keeps the set closed.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.services.InstanceIdProvider;

/**
 * The relational operator of a query condition. The text of an operator is
 * its SQL form.
 */
public final class RelationalOperatorType implements InstanceIdProvider {

    private final int id;

    private final String name;

    private RelationalOperatorType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getInstanceId() {
        return id;
    }

    public String toString() {
        return name;
    }

    public static final RelationalOperatorType EQUALS = new RelationalOperatorType(0, "=");

    public static final RelationalOperatorType NOT_EQUALS = new RelationalOperatorType(1, "<>");

    public static final RelationalOperatorType GREATER_THAN = new RelationalOperatorType(2, ">");

    public static final RelationalOperatorType LOWER_THAN = new RelationalOperatorType(3, "<");

    public static final RelationalOperatorType CONTAINS = new RelationalOperatorType(4, "CONTAINS");

    public static final RelationalOperatorType STARTS_WITH = new RelationalOperatorType(5, "STARTS WITH");

    public static final RelationalOperatorType LIKE = new RelationalOperatorType(6, "LIKE");

    /**
     * Shares the text "LIKE" with LIKE and SQL_LIKE; only its id 7, or identity, sets it apart.
     */
    public static final RelationalOperatorType LIKE_INSENSITIVE = new RelationalOperatorType(7, "LIKE");

    public static final RelationalOperatorType SQL_LIKE = new RelationalOperatorType(8, "LIKE");

    public static final RelationalOperatorType IN = new RelationalOperatorType(9, "IN");
}
