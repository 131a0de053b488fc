/*
 * Base class for building a tree of HierarchyNode objects from repository objects, and for saving
 * and loading that tree as XML. readFromRepository runs the steps in order: a subclass fills a set
 * in readData, and createHierarchy hands each object to addToHierarchy, which attaches nodes below
 * the lazily created root. Top-level nodes that fail isHierarchyType are then moved into a group
 * node, and the whole tree is sorted. The repository reference is transient, so deserializeXML
 * sets it again on the object and on every node after reading.
 */
package com.sap.ip.mmr.applications;

import com.sap.ip.bi.core.TlogoObject;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.xml.XmlReader;
import com.sap.ip.mmr.xml.XmlWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HierarchyBI implements Serializable
{
  private static final long serialVersionUID = 5070720314004071675L;

  public static final String QUALIFIED_NAME_PREFIX = "com.sap.ip.bi.dwb.hierarchy."; 
  
  public static final String OBJNM_INFOPROVIDER = "IPRO"; 
  public static final String OBJNM_INFOOBJECT = "IOBJ"; 
  public static final String OBJNM_INFOSOURCE = "IS"; 
  public static final String OBJNM_DATASOURCE = "RSDS";
  public static final String OBJNM_SOURCESYSTEM = "LSYS"; 
  public static final String OBJNM_DESTINATION = "DEST"; 
  
  /**
   * This one string is used as the name, type and mofId of the group node. The comparators in
   * HierarchyNode test for this exact name to place the group after its siblings of the same type.
   */
  public static final String NAME_NODES_NOT_CONNECTED = "\ufe52NodesNotConnected";
  
  /**
   * Transient, so it is not serialized and is null after deserialization until deserializeXML
   * restores it.
   */
  protected transient IRepository repository;
  private HierarchyNode root; 
  
  public HierarchyBI()
  { 
  } 
  
  public HierarchyBI(IRepository repository)
  { 
    this.repository = repository; 
  }
  
  /**
   * Order matters: collect, build, move stray top-level nodes, then sort. This way the group of
   * unconnected nodes is sorted along with the rest. The set keeps the order readData adds in, so
   * the hierarchy objects it adds first are in the tree before the objects placed under them.
   */
  public void readFromRepository()
  { 
    Set set = new LinkedHashSet(); 
    readData(set);
    createHierarchy(set);
    moveToNodesNotConnected(); 
    getRoot().sortByTypeAndName();
  } 
  
  protected void moveToNodesNotConnected()
  { 
    // Passing getRoot() as the parent adds the group node to the root's children right away. That
    // is why the loop below must skip it. The group node is created even when no node moves into
    // it.
    HierarchyNode nodeNA = new HierarchyNode(repository, getRoot(), NAME_NODES_NOT_CONNECTED, "Nodes which are not connected", NAME_NODES_NOT_CONNECTED, "s_b_cutn.gif", NAME_NODES_NOT_CONNECTED, null);
    
    java.util.Iterator i = getRoot().getChildren().iterator(); 
    
    while (i.hasNext())
    { 
      HierarchyNode node = (HierarchyNode)i.next(); 
      
      // Moved nodes are removed through the iterator, which keeps the loop over the root's
      // children valid while the list changes.
      if (node != nodeNA && !isHierarchyType(node))
      { 
        nodeNA.addChild(node);
        node.setParent(nodeNA);
        i.remove(); 
      } 
    } 
  } 
  
  /**
   * The base class returns false, so here every top-level node except the group ends up in the
   * group.
   */
  protected boolean isHierarchyType(HierarchyNode node)
  { 
    return false;  
  }
  
  protected void createHierarchy(Set set)
  { 
    if (set != null)
    { 
      java.util.Iterator i = set.iterator(); 
      
      while (i.hasNext())
      { 
        // Every element of the set has to be a TlogoObject, or this cast throws.
        TlogoObject mmri = (TlogoObject)i.next();
        
        addToHierarchy(mmri); 
      } 
    } 
  } 
  
  /**
   * Hook for subclasses. The base version adds nothing, so the base tree holds only the root and
   * the empty group.
   */
  protected void readData(java.util.Set set)
  { 
    // empty 
  } 
  
  /**
   * Hook for subclasses; the base version ignores every object.
   */
  protected void addToHierarchy(TlogoObject instance)
  { 
    // empty 
  } 
  
  protected HierarchyNode createHierarchieNode(TlogoObject tlogoObject, HierarchyNode parent)
  { 
    // The node type is the encoded qualified type name, and the same value is used to look up the
    // icon. The object must also implement IMMRInstance for the casts to succeed.
    String type = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(((com.sap.ip.mmr.IMMRInstance)tlogoObject).get___QualifiedNameOfType());
    
    // The HierarchyNode constructor already appends the node to parent's children, so callers may
    // ignore the return value.
    HierarchyNode hn = new HierarchyNode(repository, parent, tlogoObject.getTechname(), tlogoObject.getTextLong(), type, repository.getIconName(type), tlogoObject.refMofId(), (com.sap.ip.mmr.IMMRInstance)tlogoObject); 
    
    return hn; 
  } 
  
  public HierarchyNode getRoot()
  { 
    // The root has no parent and no instance and is created on first access, so the tree always
    // has a root.
    if (root == null)
      root = new HierarchyNode(repository, null, "root", "root", "root", "root", "ROOT", null); 
    
    return root;
  }
  
  public IRepository getRepository()
  { 
    return repository; 
  } 
  
  public String serializeXML()
  { 
    final String M = "serializeXML()";
    String data = null;
    
    // Without a repository nothing is written and null is returned.
    if (getRoot() != null && getRepository() != null)
    { 
      XmlWriter xmlWriter = new XmlWriter(); 
      ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
      
      try
      { 
        // The whole object, including the node tree, is written. toString then decodes the bytes
        // with the platform default charset.
        xmlWriter.write(getRepository(), baos, this);
        baos.close();
        
        data = baos.toString(); 
      } 
      catch (Exception e)
      { 
        getRepository().writeThrowableToCategory(M, e);
      } 
    } 
    
    return data; 
  } 
  
  public static HierarchyBI deserializeXML(IRepository repository, String data)
  { 
    final String M = "deserializeXML(IRepository repository, String data)";
    
    HierarchyBI hierarchyBI = null;
    
    if (repository != null && data != null)
    { 
      XmlReader xmlReader = new XmlReader(); 
      ByteArrayInputStream bais = new ByteArrayInputStream(data.getBytes()); 
      
      try
      { 
        // Only the first object read is used. If it is not a HierarchyBI, the cast exception is
        // logged and null is returned.
        List result = xmlReader.read(repository, bais);
        
        if (result != null && result.size() > 0)
        { 
          hierarchyBI = (HierarchyBI)result.iterator().next(); 
        } 
      } 
      catch (Exception e)
      { 
        repository.writeThrowableToCategory(M, e);
      } 
    } 
    
    if (hierarchyBI != null)
    { 
      // Both the object and every node under the root get the repository again, because it was not
      // serialized.
      hierarchyBI.repository = repository;
      hierarchyBI.getRoot().setRepository(repository);
    }
    
    return hierarchyBI;
  }
  
  public void setRoot(HierarchyNode root)
  {
    this.root = root;
  }
  
  public void print(PrintStream ps)
  { 
    // Printing starts at indent level 0, and HierarchyNode.print adds 3 per level.
    getRoot().print(ps, 0);
  } 
}
