/*
 * Stateless singleton that casts both arguments to Prioritizable and ranks the higher priority
 * first; any other argument type throws ClassCastException.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.services.MeComparator;

/**
 * Orders {@link Prioritizable}s by descending priority.
 */
public final class PriorityComparator implements MeComparator {

    private static final PriorityComparator INSTANCE = new PriorityComparator();

    private PriorityComparator() {
    }

    public static PriorityComparator getInstance() {
        return INSTANCE;
    }

    public int compare(Object o1, Object o2) {
        int p1 = ((Prioritizable) o1).getPriority();
        int p2 = ((Prioritizable) o2).getPriority();
        // Explicit comparisons avoid the overflow p2 - p1 could hit; priorities 5 and 2 give -1,
        // so 5 sorts first.
        return (p1 > p2) ? -1 : ((p1 == p2) ? 0 : 1);
    }
}
