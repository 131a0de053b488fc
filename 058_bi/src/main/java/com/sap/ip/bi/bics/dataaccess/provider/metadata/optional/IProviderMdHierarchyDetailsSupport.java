package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;

/**
 * An instance of MetaDataObject implements this interface, if the provider sends information about more details of the
 * hierarchies.
 * 
 *  
 */
public interface IProviderMdHierarchyDetailsSupport {

  /**
   * Default placement of nodes relative to leaves in hierarchies described here.
   */
  public Alignment getDefaultNodeAlignment();

  public boolean supportsPostedNodes();

  /**
   * Default for members of posted nodes; supportsMemberOfPostedNodeVisibilityChange reports
   * whether it may change.
   */
  public Visibility getDefaultForMemberOfPostedNodeVisibility();

  public boolean supportsMemberOfPostedNodeVisibilityChange();

}
