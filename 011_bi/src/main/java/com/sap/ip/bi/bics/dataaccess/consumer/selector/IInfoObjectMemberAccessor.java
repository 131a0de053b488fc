package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;

import java.util.List;

/**
 * Common interface for implementing member access
 */
public interface IInfoObjectMemberAccessor {

	/**
	 * Callers should check this before reading or setting the member access mode.
	 */
	public boolean supportsMemberAccessModes();

	public IUnmodifiableList<IMemberAccessMode> getMemberAccessModes();

	public IMemberAccessMode getDefaultMemberAccessMode();

	/**
	 * The current mode. getDefaultMemberAccessMode gives the one that applies when no mode has
	 * been set.
	 */
	public IMemberAccessMode getMemberAccessMode();

	public void setMemberAccessMode(IMemberAccessMode memberAccessMode);

	public ISelectionCapabilities getMemberAccessSelectionCapabilities();

	public boolean supportsMemberSorting();

	public ISorting getMemberAccessSorting();

	/**
	 * isLastGetMemberAccessExact reports whether the most recent call to this method found an
	 * exact match.
	 */
	public IInfoObjectMember getMember(String input);

	/**
	 * This looks up by the member identifier, not by presentation input.
	 */
	public IInfoObjectMember getMemberByIdentifier(String input);

	/**
	 * This looks up by the global member identifier.
	 */
	public IInfoObjectMember getMemberByGlobalIdentifier(String input);

	public IInfoObjectMember getMember(String input, Presentation presentation);

	/**
	 * Indicates whether or not the most recent call of {@link #getMember(String)} has produced
	 * an exact match.
	 * 
	 * @return true, if there was an exact match. False if there was only a similar match
	 */
	public boolean isLastGetMemberAccessExact();

	/**
	 * Each key in the list is resolved to a member.
	 */
	public List<IInfoObjectMember> getMembers(List<String> keys);

	public List<IInfoObjectMember> getMembers();

	/**
	 * The overloads that take maxNumEntries accept a cap on how many members are returned.
	 */
	public List<IInfoObjectMember> getMembers(int maxNumEntries);

	/**
	 * The restriction component narrows which members are returned.
	 */
	public List<IInfoObjectMember> getMembers(IComponent restrictionComponent);

	public List<IInfoObjectMember> getMembers(IComponent restrictionComponent, int maxNumEntries);

	/**
	 * componentBefore is used to skip members, as described for getMembersSubList.
	 */
	public List<IInfoObjectMember> getMembers(ISelection dialogSelection, IComponent componentBefore);

	public List<IInfoObjectMember> getMembers(ISelection dialogSelection, IComponent componentBefore, int maxNumEntries);

	/**
	 * Get a sub list of the members access list.
	 *
	 * @param dialogSelection
	 *            : used to restrict the selection.
	 * @param componentBefore
	 *            : used to skip members.
	 * @param fromIndex
	 *            : the first index.
	 * @param toIndex
	 *            : the last index.
	 *
	 * @return a sub list of the members access list
	 */
	public List<IInfoObjectMember> getMembersSubList(ISelection dialogSelection, IComponent componentBefore, int fromIndex, int toIndex);

	/**
	 * Get the corresponding instance from the member access
	 *
	 * @param member
	 *            base on which we search, it can be different from the one which is contained in the member access but it have to have
	 *            the same metadataMember.
	 *
	 * @return Returns the member from memberAccess list or the argument if not found.
	 */
	public IInfoObjectMember getMember(IInfoObjectMember member);

	/**
	 * Count the members according to the passed selectComponent
	 *
	 * @param dialogSelection
	 *            : used to restrict the selection.
	 * @param selectionComponent
	 *            : used to select the members.
	 *
	 * @return the count.
	 */
	public int countMembers(ISelection dialogSelection, IComponent selectionComponent);

}
