/*
 * Two-way associations between left and right objects: add, test, remove pairs, and list the
 * partners on either side.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.util;

public interface IBIAssociationsContainer {
    boolean add(Object left, Object right);

    boolean exists(Object left, Object right);

    BIHashMapBasedList getRight(Object left);

    BIHashMapBasedList getLeft(Object right);

    boolean remove(Object left, Object right);
}
