package com.sap.ip.mmr.persistence;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Receives the resource changes found when a workspace is opened; the boolean returned by
 * toBeModified decides whether the workspace is modified with them.
 */
public interface IResourceChangeListener
{
	  /** Class for Resources	 */  
	  public class Resource
	  {
		  //MOFID	  
		  public String mofId;
		  //PathsRelative, e.g. com/sap/tc/rca/dqa/
		  public Set pathsRelative = new HashSet();  
	  }

  /**
    * Called if a workspace is to be modified when opening the workspace.
    * @param resourcesModified List of resources to be modified (data type: Resource).
    * @param resourcesAdded List of resources to be added (data type: Resource).
    * @param resourcesRemoved List of paths (data type: Resource) of resources to be removed.
    * @return if true, the workspace is modified 
    */
  boolean toBeModified(Collection resourcesModified, Collection resourcesAdded, Collection resourcesRemoved);
  
}
