/*
 * Provider info object member that also exposes the key object its provider uses for it.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IRelInfoObjectMemberBase extends IProviderInfoObjectMember {

	Object getProviderObjectKey();
}
