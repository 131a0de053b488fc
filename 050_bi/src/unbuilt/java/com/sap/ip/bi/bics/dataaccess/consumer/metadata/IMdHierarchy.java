/*
 * Read-only metadata of one hierarchy: name and version, time dependency and validity dates, leaf
 * uniqueness, default drill level and node alignment, posted node handling, and member access
 * through a selector-side IHierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;

import java.util.Date;

public abstract interface IMdHierarchy extends IObject {
   String getHierarchyName();

   String getVersion();

   boolean isTimeDependent();

   /**
    * The validity bounds below are java.util.Date values that go with this flag.
    */
   boolean hasValidityTimeSpan();

   Date getValidFrom();

   Date getValidTo();

   boolean supportsNoneUniqueLeaves();

   IMdCharacteristic getMdCharacteristic();

   int getDefaultDrillLevel();

   Alignment getDefaultNodeAlignment();

   boolean supportsPostedNodes();

   Visibility getDefaultForMemberOfPostedNodeVisibility();

   boolean supportsMemberOfPostedNodeVisibilityChange();

   /**
    * Pairs with getMemberAccessHierarchy, which returns the selector-side IHierarchy rather than a
    * metadata object.
    */
   boolean supportsMemberAccess();

   IHierarchy getMemberAccessHierarchy();
}
