/*
 * Wraps a provider leaf as a characteristic member and resolves its hierarchy parent on demand
 * through the node types of the characteristic's hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalLeaf;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNode;

/**
 * Implementation of leaf node
 */
class RelLeaf extends RelCharacteristicMember {

    private final IRelationalLeaf providerLeaf;

    private RelNode parentNode;

    RelLeaf(RelCharacteristic characteristic, IRelationalLeaf providerLeaf) {
        super(characteristic, providerLeaf);
        this.providerLeaf = providerLeaf;
    }

    boolean hasParent() {
        return providerLeaf.getParent() != null;
    }

    RelNode getParent() {
        // The parent is resolved once and then kept, and because node types cache their nodes it
        // is the same RelNode the hierarchy hands out for that provider node. A leaf without a
        // parent returns null and asks the provider again on each call.
        if (parentNode == null && hasParent()) {
            IRelationalNode providerParent = providerLeaf.getParent();
            RelNodeType nodeType = getCharacteristic().getHierarchy().getNodeType(providerParent.getNodeType());
            parentNode = (RelNode) nodeType.createMember(providerParent);
        }
        return parentNode;
    }

}
