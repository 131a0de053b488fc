/*
 * Writes a whole drawing as one XML document: a SAPJNetData wrapper, then the inlined content of
 * each registered type repository resource, then each graph child. Type repositories are name and
 * URL pairs. If none is registered when createGraph or toString first asks for them, a built-in
 * mmr repository is added and kept. createGraph joins the repository names into the graph's
 * typerep attribute, so a repository must be registered before the graph is created to appear
 * there. Resources are read through the class loader given at construction.
 */
package com.sap.ip.mmr.graphics;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Graphic implements IGraphic {
    /**
     * Logging location used to report failures when closing repository streams.
     */
    protected static final com.sap.tc.logging.Location loc = Utilities.getUtilities().getLocation(Graphic.class);

    private class TypeRepository {
    	public String name;
    	public String url;
    	public TypeRepository(String name, String url) {
    		this.name = name;
    		this.url = url;
    	}
    }

    private List children = new LinkedList();
    private List typeRepositories = new LinkedList();
    private ClassLoader classLoader = null;

    public Graphic(ClassLoader classLoader) {
    	this.classLoader = classLoader;
    }

    public String toString() {
        return toString(false);
    }

    /**
     * With formatted true, a line separator follows the declaration and the opening and closing
     * tags, and graphs are indented from level 1, which is two spaces.
     */
    public String toString(boolean formatted) {
        StringBuffer b = new StringBuffer(1024);
        b.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        if (formatted) {
            b.append(Utilities.SystemLineSeparator);
        }
        b.append("<SAPJNetData version=\"1.0\">");
        if (formatted) {
            b.append(Utilities.SystemLineSeparator);
        }
        // insert all TypeRepositories
        Iterator i = getTypeRepositories().iterator();
        while (i.hasNext()) {
        	TypeRepository tr = (TypeRepository) i.next();
        	// A resource that cannot be found yields null and is skipped without output.
        	InputStream is = classLoader.getResourceAsStream(tr.url);
        	if (is!=null) {
	        	String data = new String(Utilities.getUtilities().getBytesOfInputStream(is));
	        	// Only the text from the first TypeRepository tag up to the closing SAPJNetData
	        	// tag is copied, which drops the resource's own declaration and wrapper. If either
	        	// marker is missing, the whole text is copied.
	        	int index1 = data.indexOf("<TypeRepository");
	        	int index2 = data.indexOf("</SAPJNetData>");
	        	// remove <xml> and <SAPJNetData>
	        	if (index1>=0 && index2>=0) {
	        		b.append(data.substring(index1, index2));
	        	} else {
	        		b.append(data);
	        	}
	            // A close failure is only logged; the resource data has already been appended.
	            try {
	            	is.close();
	            } catch (IOException ex) {
	                Repository.getCategory().errorT(loc, ex.toString());
	            }
        	}
        }
        i = children.iterator();
        while (i.hasNext()) {
            IGraphicElement child = (IGraphicElement) i.next();
            child.toString(b, formatted, 1);
        }
        b.append("</SAPJNetData>");
        if (formatted) {
            b.append(Utilities.SystemLineSeparator);
        }
        return b.toString();
    }

    public void addGraph(IGraph graph) {
        children.add(graph);
    }

    public IGraph createGraph(String version) {
    	// With only the built-in repository, the typerep becomes jnet,mmr.
    	String s = "jnet";
    	// insert all TypeRepositories
        Iterator i = getTypeRepositories().iterator();
        while (i.hasNext()) {
        	TypeRepository tr = (TypeRepository) i.next();
        	s += "," + tr.name;
        }
        IGraph g = new Graph(version, s);
        addGraph(g);
        return g;
    }

    public void addTypeRepositoy(String name, String url) {
    	TypeRepository tr = new TypeRepository(name, url);
    	typeRepositories.add(tr);
    }

    /**
     * Only case 1 builds anything; any other number leaves the drawing unchanged.
     */
    public void initTestImage(int n) {
        switch (n) {
            case 1:
                // create Graph
                IGraph graph = createGraph("1.0");

                // create node 1
                INode node1 = graph.createNode("node1", "type");
                node1.createLocation(0, 0);

                // create node 2
                INode node2 = graph.createNode("node2", "mmr_node_1");
                node2.createLocation(100, 100);

                // create edge
                IEdge edge = graph.createEdge("type");
                edge.createFrom(node1.getId());
                edge.createTo(node2.getId());
                break;
        }
    }

    public static void main(String[] args) {
        Graphic g = new Graphic(Graphic.class.getClassLoader());
        g.initTestImage(1);
        System.out.println(g.toString(true));
    }

	private List getTypeRepositories() {
		if (typeRepositories.size()<1) {
			// fall back to the built-in type repository
			typeRepositories.add(new TypeRepository("mmr", "com/sap/ip/mmr/graphics/MMR_JNet_TR.xml"));
		}
		return typeRepositories;
	}
}
