/*
 * An edge of a graph, which keeps its type as an attribute and collects label, from, to and path
 * children. Each create method builds the child, appends it and returns it so the caller can keep
 * configuring it.
 */
package com.sap.ip.mmr.graphics;

public class Edge
    extends GraphicElement
    implements IEdge {
    public Edge(String type) {
        setType(type);
    }

    public ILabel createLabel(String type, String name) {
    	ILabel label = new Label(type, name);
        children.add(label);
        return label;
    }

    public void addLabel(ILabel label) {
        children.add(label);
    }

    /**
     * Adding never replaces an earlier endpoint, so calling this twice leaves two from children on
     * the edge.
     */
    public void addFrom(IFrom from) {
        children.add(from);
    }

    public void addTo(ITo to) {
    	children.add(to);
    }

    public IFrom createFrom(String node) {
    	IFrom from = new From(node);
        children.add(from);
        return from;
    }

    public IFrom createFrom(String node, String plug) {
    	IFrom from = new From(node, plug);
        children.add(from);
        return from;
    }

    public ITo createTo(String node) {
    	ITo to = new To(node);
        children.add(to);
        return to;
    }

    public ITo createTo(String node, String socket) {
    	ITo to = new To(node, socket);
        children.add(to);
        return to;
    }

	public IPath createPath(String pathString) {
		IPath path = new Path(pathString);
		children.add(path);
		return path;
	}
}
