/*
 * Fetches members of type T in several ways: up to a count, by one name, by a list of names, or by
 * a filter component with or without a count. It also gives the selection capabilities that apply
 * to member access.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;

import java.util.List;

public interface IProviderDtInfoObjectMemberAccessor<T extends IProviderDtInfoObjectMember> extends IObject{

	IProviderDtSelectionCapabilities getMemberAccessSelectionCapabilities();
	List<? extends T> getMembers(int maxNumberOfMembers);
	T getMember(String name);
	List<? extends T> getMembers(List<String> names);
	List<? extends T> getMembers(IProviderDtComponent filter);
	List<? extends T> getMembers(IProviderDtComponent filter, int maxNumberOfMembers);
}
