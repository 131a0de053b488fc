/*
 * Specializes IndexTree for the key attribute and adds an exact-match lookup. The lookup walks the
 * tree's parallel node arrays, key, idx, lNode and rNode, down from the root.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

/**
 * The index of the key attribute of a class: maps each key to the row that
 * holds its object. Keys are unique.
 */
final class PrimaryIndex extends IndexTree {

    PrimaryIndex(String fileNameBase, AttributeDescriptor keyAtt, AttributePosition keyAttPos)
        throws PersistenceException {
        super(fileNameBase, keyAtt, keyAttPos);
    }

    boolean isPrimary() {
        return true;
    }

    /**
     * Returns the row of the key, or -1 if no stored object has it.
     */
    int getIdx(Object searchKey) {
        // A null key or an empty tree, where maxNode is below 0, returns INVALID_ROW_IDX without
        // touching the arrays.
        if (searchKey == null || maxNode < 0) {
            return INVALID_ROW_IDX;
        }
        int node = ROOT_NODE;
        while (node >= 0) {
            int cmp = keyType.compare(searchKey, key[node]);
            if (cmp == 0) {
                return idx[node];
            }
            // Smaller keys go left and larger keys go right, using keyType's ordering. A negative
            // child index ends the walk without a match.
            node = (cmp < 0) ? lNode[node] : rNode[node];
        }
        return INVALID_ROW_IDX;
    }
}
