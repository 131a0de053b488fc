/*
 * Supplies the one capability that hierarchy metadata supports, top node alignment, as a new
 * fixed-size list on each call.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;

import java.util.Arrays;
import java.util.List;

public class BAEMdHierarchyCapabilities {
  public static List<ProviderMdHierarchyCapability> asList() {
    return Arrays.asList(new ProviderMdHierarchyCapability[] { ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP });
  }
}
