/*
 * Node type for text nodes of a hierarchy; it keeps the behaviour of the base query-view node type
 * and only supplies a fixed technical name and a fixed display text.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy.BAEQvNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

public class BAETextNodeType extends BAEQvNodeType {

    public BAETextNodeType(final BAEHierarchy hierarchy, final BAEInfoObject infoObject) {
        super(hierarchy, infoObject);
    }

    // -- Provider interface

    @Override
    public String getName() {
        return "0HIER_NODE";
    }

    @Override
    public String getText() {
        return "Hierarchy Node";
    }

}
