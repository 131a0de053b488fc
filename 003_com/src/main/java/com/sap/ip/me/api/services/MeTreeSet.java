/*
 * A sorted set contract: objects go in through add, and their order comes from the MeComparator
 * that comparator() returns.
 */
package com.sap.ip.me.api.services;

/**
 * A set of objects kept sorted by a {@link MeComparator}.
 */
public interface MeTreeSet {

    public void add(Object object);

    public MeComparator comparator();

    public MeIterator iterator();

    public int size();
}
