package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.base.application.base.IObject;

import java.util.List;

/**
 * Represent a display structure folder
 * @param <E>  
 * 
 */
public interface IProviderDisplayFolderObject <E> extends IObject
  {

  

  /**
   * Returns a list with the children of this folder, if any. The list might be empty but never <code>null</code>.
   * 
   * @return a list of IBIBITY_MD_IProviderDisplayFolderObject objects or an empty list.
   */
   List<IProviderDisplayFolderObject<E>> getChildren();

  /**
   * @return A reference to the parent folder or null
   */
    IProviderDisplayFolderObject<E> getParentFolder();

  

  /**
   * Returns <code>true</code>if this folder object is a folder.
   * 
   * @returns <code>true</code>if this folder object is a folder.
   */
   boolean isNode();

  /**
   * 
   * @return the folder object or null
   */
    E getObject();

  /**
   * Checks if this folder has a baseObject (IBIBITY_MD_IProviderHierarchy, IBIBITY_MD_IProviderHierarchyNodeElement).
   * 
   * @return <code>true</code> if this folder maps to an object.
   */
   boolean hasObject();

}
