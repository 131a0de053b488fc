/*
 * Element whose nodeid attribute holds the id of the given node, copied at construction.
 */
package com.sap.ip.mmr.graphics;

public class ParentContainer
    extends GraphicElement
    implements IParentContainer {
    public static final String ATTRIBUTE_NODEID = "nodeid";

    public ParentContainer(INode node) {
        attributes.setProperty(ATTRIBUTE_NODEID, node.getId());
    }

}
