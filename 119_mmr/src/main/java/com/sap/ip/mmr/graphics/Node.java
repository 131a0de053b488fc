/*
 * Graph node with id and type attributes whose children are labels, locations, shapes, plugs,
 * sockets, a parent container and a z-order layer. Labels, locations, shapes, plugs and sockets
 * are appended freely, so several of each can coexist. The parent container and the z-order layer
 * are kept single: setting one first removes any existing element of that kind. The create methods
 * build the child, attach it and return it for further configuration.
 */
package com.sap.ip.mmr.graphics;

import java.util.Iterator;

public class Node
    extends GraphicElement
    implements INode {
    public static final String ATTRIBUTE_ID = "id";

    public Node(String id, String type) {
        setId(id);
        setType(type);
    }

    public String getId() {
        return attributes.getProperty(ATTRIBUTE_ID);
    }

    public void setId(String id) {
        attributes.setProperty(ATTRIBUTE_ID, id);
        return;
    }

    public void addLabel(ILabel label) {
        children.add(label);
    }

    public void addLocation(ILocation location) {
        children.add(location);
    }

    public ILabel createLabel(String type, String name) {
        ILabel label = new Label(type, name);
        children.add(label);
        return label;
    }

    public ILocation createLocation(int x, int y) {
        ILocation location = new Location(x, y);
        children.add(location);
        return location;
    }

    public void addShape(IShape shape) {
        children.add(shape);
    }

    public IShape createShape() {
        IShape shape = new Shape();
        children.add(shape);
        return shape;
    }

    /**
     * The new container copies the given node's id now, so a later change to that node's id is not
     * reflected.
     */
    public IParentContainer createParentContainer(INode node) {
        IParentContainer pc = new ParentContainer(node);
        setParentContainer(pc);
        return pc;
    }

    public IZorderLayer createZorderLayer(int zOrder) {
        IZorderLayer zl = new ZorderLayer(zOrder);
        setZorderLayer(zl);
        return zl;
    }

    /**
     * The replacement goes to the end of the children, so it moves behind any siblings added after
     * the old one.
     */
    public void setParentContainer(IParentContainer parentContainer) {
    	// make sure that there is only 1 parent (remove all parents)
        Iterator i = children.iterator();
        while (i.hasNext()) {
            IGraphicElement ge = (IGraphicElement) i.next();
            if (ge instanceof IParentContainer) {
                i.remove();
            }
        }
        children.add(parentContainer);
    }

    public void setZorderLayer(IZorderLayer zorderLayer) {
    	// make sure that there is only 1 zorderlayer (remove all zorderlayers)
        Iterator i = children.iterator();
        while (i.hasNext()) {
            IGraphicElement ge = (IGraphicElement) i.next();
            if (ge instanceof IZorderLayer) {
                i.remove();
            }
        }
        children.add(zorderLayer);
    }

	public IPlugs createPlugs() {
		IPlugs plugs = new Plugs();
		children.add(plugs);
		return plugs;
	}

    public ISockets createSockets() {
        ISockets sockets = new Sockets();
        children.add(sockets);
        return sockets;
    }

}
