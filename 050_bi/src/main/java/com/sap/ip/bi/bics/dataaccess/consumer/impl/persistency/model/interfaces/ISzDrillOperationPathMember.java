/*
 * Declares a member that also exposes the uid of its parent.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzDrillOperationPathMember extends ISzMember {

    public String getParentUid();

}
