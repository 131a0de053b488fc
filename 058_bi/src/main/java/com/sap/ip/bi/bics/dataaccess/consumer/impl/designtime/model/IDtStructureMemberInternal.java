/*
 * Adds the internal id that DtStructure assigns to its members sequentially, starting at one.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtStructureMember;

public interface IDtStructureMemberInternal extends IDtStructureMember {

    int getInternalId();
}
