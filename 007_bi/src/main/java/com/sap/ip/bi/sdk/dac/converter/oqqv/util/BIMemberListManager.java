package com.sap.ip.bi.sdk.dac.converter.oqqv.util;

import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This final class offers static methods to handle member lists of
 * characteristics seamlessly.
 */
public final class BIMemberListManager {

	/**
	 * Empty constructor of BIMemberListManager
	 */
	private BIMemberListManager() {

	}

	/**
	 * Gives for the list of provider members a List comprising of all members
	 * corresponding to the collection of members names, which might be not all
	 * of the members.
	 * 
	 * @param members
	 *            provider members to search in
	 * @param names
	 *            member names for which the provider members should be
	 *            retrieved
	 * @return List comprising of the members corresponding to the member names
	 */
	public static List<ILifeCycleObject> getMembers(
			List<IProviderCharacteristicMember> members,
			List<Object> names) {
		List<ILifeCycleObject> foundMembers = new ArrayList<ILifeCycleObject>();

		// The result follows the order of names, not of members. Each name adds at most its first
		// matching member. Names with no match are skipped. A non-String name throws
		// ClassCastException, and a null name throws NullPointerException.
		for (Object object : names) {
			String name = (String) object;
			for (IProviderCharacteristicMember providerCharacteristicMember : members) {
				// Each member must also be an ILifeCycleObject, or the cast throws.
				ILifeCycleObject element = (ILifeCycleObject) providerCharacteristicMember;
				if (name.equals(element.getName())) {
					foundMembers.add(element);
					break;
				}
			}
		}

		return foundMembers;
	}

	/**
	 * Method which returns an List of members which brings back all members
	 * when the maxMembers is 0 or not lower than the number of members. Else it
	 * returns a List of maxMember number of members.
	 * 
	 * @param members
	 *            all members of the characteristic
	 * @param maxMembers
	 *            which should be returned in the sublist
	 * @return List of members
	 * @throws IndexOutOfBoundsException
	 *             when maxMembers is lower than 0
	 */
	public static List<IProviderCharacteristicMember> getMembers(
			List<IProviderCharacteristicMember> members, int maxMembers) {
		// A maxMembers of 0 means no limit. With 10 members, 3 gives the first 3, and 0 or 10
		// returns the list itself.
		if (maxMembers < 0)
			throw new IndexOutOfBoundsException();
		else if (maxMembers == 0 || maxMembers >= members.size()) {
			return members;
		} else {
			// subList returns a view backed by members, not a copy.
			List<IProviderCharacteristicMember> truncatedList = members.subList(
					0, maxMembers);
			return truncatedList;
		}
	}

	/**
	 * Method which returns an single member of a list of member. If nothing is
	 * found in the list of members, it returns null. In Case of multiple hits
	 * for a member name, the first member is returned.
	 * 
	 * @param members
	 *            all members of the characteristic
	 * @param name
	 *            name of the member to be found
	 * @return the found member or null
	 */

	public static IProviderInfoObjectMember getMember(
			List<IProviderCharacteristicMember> members, String name) {
		IProviderInfoObjectMember result;
		// The single name is wrapped in a list so the lookup can reuse the list-based search.
		List<Object> names = Arrays.asList(new Object[] { name });
		List<ILifeCycleObject> foundMembers = getMembers(members, names);
		if (foundMembers.size() > 0)
			result = (IProviderInfoObjectMember) foundMembers.get(0);
		else
			result = null;

		return result;
	}

}
