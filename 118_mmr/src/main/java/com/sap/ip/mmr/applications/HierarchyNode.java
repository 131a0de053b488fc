/*
 * Tree node holding a name, type, description, icon and MOF id, with a parent link and an ordered
 * child list. Creating a node with a parent appends it to that parent's children, while addChild
 * sets the parent and appends. Neither removes the node from an earlier parent. Nodes compare,
 * test equality and hash by mofId. The repository and instance are transient, and getInstance
 * reloads the instance by mofId when needed. Search, sort, print and setRepository all walk the
 * subtree recursively.
 */
package com.sap.ip.mmr.applications;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HierarchyNode implements Comparable, Serializable
{
  private static final long serialVersionUID = 5976747630003515016L;
  
  /**
   * Transient, as is instance: after deserialization both are null until setRepository is called.
   */
  protected transient IRepository repository;
  protected String name; 
  protected String type; 
  protected String description; 
  protected String icon; 
  protected String mofId; 
  protected transient IMMRInstance instance;
  protected HierarchyNode parent; 
  /**
   * List order is the display order; it changes only when one of the sort methods runs.
   */
  protected List children = new ArrayList(); 
  
  public HierarchyNode()
  { 
  } 
  
  public HierarchyNode(IRepository repository)
  { 
    this.repository = repository; 
  } 
  
  public HierarchyNode(IRepository repository, HierarchyNode parent, String name, String description, String type, String icon, String mofId, IMMRInstance instance)
  { 
    this.repository = repository; 
    this.parent = parent; 
    this.name = name; 
    this.description = description; 
    this.type = type; 
    this.icon = icon; 
    this.mofId = mofId; 
    this.instance = instance; 
    
    if (parent != null)
    { 
      // The node registers itself with its parent here. Calling addChild as well would list it
      // twice.
      parent.getChildren().add(this); 
    } 
  }
  
  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getIcon()
  {
    return icon;
  }

  public void setIcon(String icon)
  {
    this.icon = icon;
  }

  public String getMofId()
  {
    return mofId;
  }

  public void setMofId(String mofId)
  {
    this.mofId = mofId;
  }

  public HierarchyNode getParent()
  {
    return parent;
  }

  public void setParent(HierarchyNode parent)
  {
    this.parent = parent;
  }

  public IMMRInstance getInstance()
  {
    // Without a mofId or a repository the result is null. The instance is selected again when
    // nothing is cached or when the cached instance's MMR id differs from mofId; after
    // setMofId("B") on a node caching "A", the next call selects "B".
    if (mofId == null || repository == null)
      instance = null; 
    else if (instance == null || !instance.getMmrId().equals(mofId))
      instance = (com.sap.ip.mmr.IMMRInstance)repository.select(mofId); 
    
    return instance;
  }

  public java.util.List getChildren()
  {
    return children;
  }
  
  public HierarchyNode getRoot()
  {
    // The root is found by following parent links upward.
    if (parent == null)
      return this; 
    
    return parent.getRoot(); 
  } 
  
  public HierarchyNode findByMofId(String mofIdToFind)
  { 
    HierarchyNode hnFound = null; 
    
    // Depth-first search: this node is checked before its children, and the search stops at the
    // first match. Nodes without a mofId are skipped but their children are still searched; a null
    // mofIdToFind never matches.
    if (mofId != null && mofId.equals(mofIdToFind))
      hnFound = this; 
    else
    { 
      Iterator i = children.iterator(); 
      
      while (i.hasNext() && hnFound == null)
      { 
        HierarchyNode tnChild = (HierarchyNode)i.next(); 
        hnFound = tnChild.findByMofId(mofIdToFind); 
      } 
    } 
    
    return hnFound; 
  } 
  
  
  /**
   * Sorts by name, with the group node placed after every other name. If either object is not a
   * node or either name is null, the result is 0, and the stable sort keeps their order.
   */
  protected static class ComparatorByName implements Comparator
  { 
    public int compare(Object o1, Object o2)
    { 
      int res = 0; 
      
      if (o1 instanceof HierarchyNode && o2 instanceof HierarchyNode)
      { 
        HierarchyNode h1 = (HierarchyNode)o1; 
        HierarchyNode h2 = (HierarchyNode)o2; 
        
        if (h1.name != null && h2.name != null)
        { 
          if (h1.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED) && !h2.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED))
            res = 1; 
          else if (!h1.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED) && h2.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED))
            res = -1; 
          else
            res = h1.name.compareTo(h2.name);
        } 
      } 
      
      return res; 
    } 
  } 
  
  /**
   * Type decides first, and the name rule applies only between nodes of equal type. The group
   * node's type is the same special string, so against other types its place comes from the type
   * comparison alone.
   */
  protected static class ComparatorByTypeAndName implements Comparator
  { 
    public int compare(Object o1, Object o2)
    { 
      int res = 0; 
      
      if (o1 instanceof HierarchyNode && o2 instanceof HierarchyNode)
      { 
        HierarchyNode h1 = (HierarchyNode)o1; 
        HierarchyNode h2 = (HierarchyNode)o2; 
        
        if (h1.type != null && h2.type != null)
        { 
          res = h1.type.compareTo(h2.type);
          
          if (res == 0 && h1.name != null && h2.name != null)
          { 
            if (h1.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED) && !h2.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED))
              res = 1; 
            else if (!h1.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED) && h2.name.equals(HierarchyBI.NAME_NODES_NOT_CONNECTED))
              res = -1; 
            else
              res = h1.name.compareTo(h2.name);
          } 
        } 
      } 
      
      return res; 
    } 
  } 
  
  public void sortByName()
  { 
    // Children are sorted first, then each child's subtree. Collections.sort is stable, so ties
    // keep their insertion order.
    java.util.Collections.sort(this.children, new ComparatorByName());
    
    java.util.Iterator i = children.iterator(); 
    
    while (i.hasNext())
    { 
      HierarchyNode child = (HierarchyNode)i.next(); 
      
      child.sortByName();
    } 
  } 
  
  public void sortByTypeAndName()
  { 
    java.util.Collections.sort(this.children, new ComparatorByTypeAndName());
    
    java.util.Iterator i = children.iterator(); 
    
    while (i.hasNext())
    { 
      HierarchyNode child = (HierarchyNode)i.next(); 
      
      child.sortByTypeAndName();
    } 
  } 
  
  /**
   * A node without a mofId compares as equal to any node.
   */
  public int compareTo(Object obj)
  { 
    int res = 0; 
    if (mofId != null && obj instanceof HierarchyNode)
    { 
      HierarchyNode hn = (HierarchyNode)obj; 
      
      res = mofId.compareTo(hn.mofId); 
    } 
    
    return res; 
  } 
  
  /**
   * Two distinct nodes for the same object, such as one object placed under two parents, are equal
   * here. Without a mofId, equality falls back to identity, and hashCode follows the same rule.
   */
  public boolean equals(Object obj)
  { 
    if (mofId != null && obj instanceof HierarchyNode)
    { 
      HierarchyNode hn = (HierarchyNode)obj; 
      
      return mofId.equals(hn.mofId);
    } 
    
    return super.equals(obj);
  } 

  public int hashCode()
  { 
    if (mofId != null)
      return mofId.hashCode(); 
    
    return super.hashCode(); 
  } 
  
  /**
   * The node is not removed from its previous parent's list, so the caller must do that, as
   * moveToNodesNotConnected does through its iterator.
   */
  public void addChild(HierarchyNode hn)
  { 
    hn.setParent(this);
    children.add(hn); 
  } 
  
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }
  
  public IRepository getRepository()
  { 
    return repository; 
  }
  
  /**
   * The repository is set on the whole subtree, which deserialization needs because the field is
   * transient.
   */
  public void setRepository(IRepository repository)
  { 
    this.repository = repository; 
    
    java.util.Iterator i = children.iterator(); 
    
    while (i.hasNext())
    { 
      HierarchyNode child = (HierarchyNode)i.next(); 
      
      child.setRepository(repository);
    } 
  }
  
  public void setChildren(List children)
  {
    this.children = children;
  }

  public void setInstance(IMMRInstance instance)
  {
    this.instance = instance;
  }

  public void print(PrintStream ps, int level)
  { 
    // Each line has the form type::name 'description', preceded by the indent from
    // getSpaces(level). Children are printed with level + 3.
    String text = com.sap.ip.mmr.foundation.UtilitiesInternal.getUtilitiesInternal().getSpaces(level) + getType() + "::" + getName() + " '" + getDescription() + '\''; 
    
    ps.println(text); 
    
    Iterator i = children.iterator(); 
    
    while (i.hasNext())
    { 
      HierarchyNode child = (HierarchyNode)i.next(); 
      
      child.print(ps, level + 3);
    } 
  } 
  
  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }
}
