/*
 * Extends the provider info-object member with access to its provider object key and to a
 * relational member.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IRelInfoObjectMemberBase extends IProviderInfoObjectMember {
	public Object getProviderObjectKey();

	public IRelationalMember getProviderMember();
}
