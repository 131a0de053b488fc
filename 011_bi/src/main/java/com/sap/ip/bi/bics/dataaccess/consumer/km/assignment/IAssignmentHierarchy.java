/*
 * Declares a characteristic assignment that is tied to one metadata hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;

/**
 * An assignment to a hierarchy.
 */

public interface IAssignmentHierarchy extends ICharacteristicAssignment
{

    IMdHierarchy getHierarchy();


}
