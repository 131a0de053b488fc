/*
 * Member type for attributes; it adds nothing to the info object member contract.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

public interface IProviderDtAttributeMember extends IProviderDtInfoObjectMember {

}
