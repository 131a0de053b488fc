/*
 * Target endpoint of an edge: the node and an optional socket are kept as node and socket
 * attributes of a to element.
 */
package com.sap.ip.mmr.graphics;

public class To
    extends GraphicElement
    implements ITo {
    public static final String ATTRIBUTE_NODE = "node";
    public static final String ATTRIBUTE_SOCKET = "socket";

    public To(String node) {
        setNode(node);
    }

    /**
     * A null socket makes Properties.setProperty throw a NullPointerException, so use the
     * one-argument constructor when there is no socket.
     */
    public To(String node, String socket) {
        setNode(node);
        setSocket(socket);
    }

    protected String getName() {
        return "to";
    }

    public String getNode() {
        return attributes.getProperty(ATTRIBUTE_NODE);
    }

    public void setNode(String node) {
        attributes.setProperty(ATTRIBUTE_NODE, node);
        return;
    }

    public String getSocket() {
        return attributes.getProperty(ATTRIBUTE_SOCKET);
    }

    public void setSocket(String socket) {
        attributes.setProperty(ATTRIBUTE_SOCKET, socket);
        return;
    }
}
