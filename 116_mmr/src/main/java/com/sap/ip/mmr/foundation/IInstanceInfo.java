/*
 * Describes one repository instance for display. Paired getters and setters carry the instance
 * itself, its deploy unit, workspace, description, mofId, type, qualified name and last-change
 * data.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IMMRInstance;

/**
 * Info about an instance of a MMRInstance, especially for display in the
 * MMReTool.
 * 
 */

public interface IInstanceInfo {

  public IMMRInstance getInstance();

  public void setInstance(IMMRInstance instance);

  public String getDeployUnit();

  public void setDeployUnit(String deployUnit);

  public String getWorkspaceName();

  public void setWorkspaceName(String workspaceName);
  
  public String getDescription();

  public void setDescription(String description);
  
  public String getMofId();

  public void setMofId(String mofId);

  public String getType();

  public void setType(String type);

  public String[] getQualifiedName();

  public void setQualifiedName(String[] qualifiedName);

  public String getLastChangedAt();

  public void setLastChangedAt(String lastChangedAt);

  public String getLastChangedBy();

  public void setLastChangedBy(String lastChangedBy);

  /**
   * Only getKey has no matching setter, so the key cannot be assigned through this interface.
   */
  public String getKey();
}
