/*
 * Exposes the integer priority by which PriorityComparator orders conditions.
 */
package com.sap.ip.me.persist.core;

/**
 * A query condition with a priority: conditions of higher priority (e.g.
 * on indexed attributes) are evaluated first.
 */
public interface Prioritizable {

    public int getPriority();
}
