package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import java.util.List;

/**
 * manager which uses the repository
 * 
 */
public interface ITransientHierarchyManager {

  /**
   * supported TransientHierarchy - types
   * @return List of supported types
   */
  public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions();

  /**
   * Indicates whether the system suports transient hierarchies
   * @return true or false
   */
  public boolean supportsTransientHierarchies();

  /**
   * Creates a new transient wrapping of a hierarchy with the given name and version
   * @param hierarchyName
   * @param hierarchyVersion
   * @return ITransientHierarchy
   */
  public ITransientHierarchy createTransientHierarchy(String hierarchyName, String hierarchyVersion);
  
  /**
   * Makes the hierarchy assigned to this transient wrapper available to the public
   */
  public boolean addTransientHierarchy(ITransientHierarchy hierarchy);

  /**
   * removes the given hierarchy from public access
   */
  public boolean deleteTransientHierarchy(ITransientHierarchy hierarchy);

  /**
   * overwrites the existing definition of the transient hierarchy with its name
   */
  public boolean updateTransientHierarchy(ITransientHierarchy hierarchy);

}
