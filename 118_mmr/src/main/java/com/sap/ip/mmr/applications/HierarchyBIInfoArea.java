/*
 * Builds the hierarchy for InfoArea objects. readData gathers all InfoAreas and the objects that
 * use them, and addToHierarchy places each object under the nodes of its parents. Only nodes
 * holding an InfoArea may stay at the top level; others are moved into the unconnected group.
 */
package com.sap.ip.mmr.applications;

import com.sap.ip.bi.core.TlogoObject;
import com.sap.ip.bi.whm.InfoArea;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.ResourceException;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class HierarchyBIInfoArea extends HierarchyBI implements Serializable
{
  private static final long serialVersionUID = -6272014435805129426L;

  public HierarchyBIInfoArea()
  { 
  } 
  
  public HierarchyBIInfoArea(IRepository repository)
  { 
    super(repository); 
  }
  
  protected void addToHierarchy(TlogoObject instance)
  { 
    final String M = "addToHierarchy(...)"; 

    if (instance == null)
      return;
    
    // Duplicate parents collapse in this set, so each parent yields at most one node.
    Set set = new HashSet(); 
    
    // An InfoArea gets its parents from getDependsOn, any other object from getDisplayedIn. If the
    // call fails, the error is logged and the empty set means no node is added.
    if (instance instanceof InfoArea)
    { 
      try
      { 
        set.addAll(instance.getDependsOn());
      } 
      catch (ResourceException re)
      { 
        repository.writeThrowableToCategory(M, re); 
      } 
    } 
    else
    { 
      try
      { 
        set.addAll(instance.getDisplayedIn());
      } 
      catch (ResourceException re)
      { 
        repository.writeThrowableToCategory(M, re); 
      } 
    } 
    
    // The object is dropped from its own parent set so it never sits under itself.
    set.remove(instance); 
    
    java.util.Iterator i = set.iterator(); 
    
    while (i.hasNext())
    { 
      TlogoObject toParent = (TlogoObject)i.next();
      
      // Parents are looked up by MOF id. A missing parent means the root, and with several parents
      // the object is added once under each.
      HierarchyNode parent = getRoot().findByMofId(toParent.refMofId());
      
      if (parent == null)
        parent = getRoot();
           
      createHierarchieNode(instance, parent);
    } 
  } 
    
  protected void readData(java.util.Set set)
  { 
    final String M = "readData(Set set)";
    
    Collection c = repository.query(InfoArea.QUALIFIED_NAME_MOF, null, false, false);
    
    // All InfoAreas are added first, then their users, so in the ordered set every InfoArea comes
    // before the objects placed under it.
    set.addAll(c);
    
    java.util.Iterator i = c.iterator();
    
    while (i.hasNext())
    { 
      InfoArea ia = (InfoArea)i.next(); 
    
      try
      { 
        set.addAll(ia.getUsedBy());
      } 
      catch (ResourceException re)
      { 
        repository.writeThrowableToCategory(M, re); 
      } 
    } 
  } 
  
  protected boolean isHierarchyType(HierarchyNode node)
  { 
    return node.getInstance() instanceof InfoArea;  
  }
}
