/*
 * Read-only metadata of a characteristic: its hierarchies by name, as lists and through root
 * display folders, whether it is shared or a structure, and its geographic type and attribute.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IDisplayFolderObject;

public abstract interface IMdCharacteristic extends IObject, IMdInfoObject, IMdAttributeContainer
{
  public abstract IMdHierarchy getMdHierarchy(String hierarchyName);
  
  public abstract IUnmodifiableList<IMdHierarchy> getMdHierarchies();
  
  public abstract IUnmodifiableList<IMdHierarchy> getAllMdHierarchies();
  
  /**
   * Root folders wrap hierarchies in IDisplayFolderObject, offering a folder-based entry point
   * next to the two flat lists above.
   */
  public abstract IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getMdHierarchyRootDisplayFolders();
  
  public abstract boolean isSharedCharacteristic();
  
  public abstract boolean isStructure();
  
  public abstract Characteristic.GisType getGisType();
  
  public abstract IMdAttribute getGisAttribute();
}
