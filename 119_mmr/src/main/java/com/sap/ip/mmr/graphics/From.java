/*
 * Source endpoint of an edge: the node and an optional plug are kept as attributes of a from
 * element.
 */
package com.sap.ip.mmr.graphics;

public class From
    extends GraphicElement
    implements IFrom {
    public static final String ATTRIBUTE_NODE = "node";
    public static final String ATTRIBUTE_PLUG = "plug";

    public From(String node) {
        setNode(node);
    }

    /**
     * A null plug makes Properties.setProperty throw a NullPointerException, so use the
     * one-argument constructor when there is no plug.
     */
    public From(String node, String plug) {
        setNode(node);
        setPlug(plug);
    }

    protected String getName() {
        return "from";
    }

    public String getNode() {
        return attributes.getProperty(ATTRIBUTE_NODE);
    }

    public void setNode(String node) {
        attributes.setProperty(ATTRIBUTE_NODE, node);
        return;
    }

    public String getPlug() {
        return attributes.getProperty(ATTRIBUTE_PLUG);
    }

    public void setPlug(String plug) {
        attributes.setProperty(ATTRIBUTE_PLUG, plug);
        return;
    }
}
