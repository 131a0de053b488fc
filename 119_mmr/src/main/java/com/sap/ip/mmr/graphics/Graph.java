/*
 * Graph element that keeps version, typerep and direction as attributes and gets nodes, edges,
 * views and layouts as children through paired add and create methods. Each create method builds
 * the child, appends it through the matching add method and returns it. Children keep insertion
 * order, but the inherited serializer writes every edge after all the other children.
 */
package com.sap.ip.mmr.graphics;

public class Graph
    extends GraphicElement
    implements IGraph {
    public static final String ATTRIBUTE_TYPEREP = "typerep";
    public static final String ATTRIBUTE_VERSION = "version";
	public static final String ATTRIBUTE_DIRECTION = "direction";

    /**
     * When built by Graphic.createGraph, typerep is a comma-separated list of type repository
     * names, for example jnet,mmr.
     */
    public Graph(String version, String typerep) {
        setVersion(version);
        setTyperep(typerep);
    }

    public void addNode(INode node) {
        children.add(node);
    }

    public INode createNode(String id, String type) {
        INode node = new Node(id, type);
        addNode(node);
        return node;
    }

    public void addEdge(IEdge edge) {
        children.add(edge);
    }

    public IEdge createEdge(String type) {
        IEdge edge = new Edge(type);
        addEdge(edge);
        return edge;
    }

    public String getTyperep() {
        return attributes.getProperty(ATTRIBUTE_TYPEREP);
    }

    public String getVersion() {
        return attributes.getProperty(ATTRIBUTE_VERSION);
    }

    public void setTyperep(String typerep) {
        attributes.setProperty(ATTRIBUTE_TYPEREP, typerep);
    }

    public void setVersion(String version) {
        attributes.setProperty(ATTRIBUTE_VERSION, version);
    }

    /**
     * Capitalized tag name; the name derived from the class would be graph.
     */
    protected String getName() {
        return "Graph";
    }

	public IView createView(String coordinates) {
		IView v = new View(coordinates);
		addView(v);
		return v;
	}

	public void addView(IView view) {
		children.add(view);
	}

	public String getDirection() {
		return attributes.getProperty(ATTRIBUTE_DIRECTION);
	}

	public void setDirection(String direction) {
		attributes.setProperty(ATTRIBUTE_DIRECTION, direction);
	}

	public void addLayouts(ILayouts layouts) {
		children.add(layouts);
	}

	public ILayouts createLayouts() {
        ILayouts l = new Layouts();
        addLayouts(l);
        return l;
	}
}
