/*
 * Extends Hashtable so the sort values of a row go straight into it, while the fixed index ties
 * them back to that row.
 */
package com.sap.ip.me.persist.fileio;

import java.util.Hashtable;

/**
 * The values of the sort attributes of one row, with the row's index.
 */
final class MultipleValue extends Hashtable {

    final int index;

    MultipleValue(int index) {
        super(4);
        this.index = index;
    }
}
