/*
 * Assignment of a document to one or several values of a single characteristic, stored as a set of
 * characteristic members. The constructors filter members by type, keep the last accepted one as
 * exampleMember, and reject input that is empty or spans more than one characteristic.
 * isContained(IComponent) lazily resolves each stored member to an info object member, first from
 * the documents selection service's member lists and otherwise through a selector, and remembers
 * the characteristic in cha. It then copies each resolved member into a single member of the
 * component's info object and tests it against the component. contains compares by key value only.
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMember;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bundle.bics.km.Registrator;
import com.sap.ip.bi.km.bics.KmUtilities;
import com.sap.ip.bi.km.common.KmResourceAccessor;
import com.sap.ip.bi.km.common.ParameterInconsistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Assignment of a document to a specific characteristic value of an information
 * object.
 * 
 */
public class AssignmentMember extends CharacteristicAssignment implements
		IAssignmentMember {
	/**
	 * Holds the assigned members as given; the list constructor keeps out members with duplicate
	 * keys through the contains check.
	 */
	private final Set<ICharacteristicMember> members = new HashSet<ICharacteristicMember>();
	/**
	 * Holds the resolved counterparts of members, filled by populateMembers while cha is still
	 * null; it may hold null when a member could not be resolved.
	 */
	private final Set<IInfoObjectMember> chaMembers = new HashSet<IInfoObjectMember>();
	/**
	 * The last member a constructor accepted; getMember, getSingleMember and getCharacteristic
	 * report it.
	 */
	private ICharacteristicMember exampleMember = null;
	/**
	 * Set as a side effect of getChaMember. A non-null value means the members have been resolved,
	 * so populateMembers is skipped.
	 */
	private ICharacteristic cha = null;
	private ISourceConfiguration sourceConfiguration = null;

	/**
	 * Constructor.
	 * 
	 * @param sourceConfiguration
	 * @param singleMember
	 *            Characteristic member that is assigned to the document.
	 * @throws ParameterInconsistent
	 */
	public AssignmentMember(ISourceConfiguration sourceConfiguration,
			ICharacteristicMember singleMember) throws ParameterInconsistent {
		this.sourceConfiguration = sourceConfiguration;
		// A member of any type other than MEMBER, SERVER_BASED_FORMULA or LITERAL_MEMBER is
		// rejected here.
		exampleMember = checkCharacteristicMember(singleMember);
		if (exampleMember == null)
			throw new ParameterInconsistent(singleMember);
		members.add(exampleMember);
	}

	public AssignmentMember(ISourceConfiguration sourceConfiguration,
			List<IInfoObjectMember> memberList) throws ParameterInconsistent {
		this.sourceConfiguration = sourceConfiguration;
		// Elements that are not characteristic members, or whose type is rejected, are skipped
		// silently; only the accepted ones must share one characteristic.
		Iterator<IInfoObjectMember> iterator = memberList.iterator();
		ICharacteristic characteristic = null;
		while (iterator.hasNext()) {
			Object element = iterator.next();
			if (element instanceof ICharacteristicMember) {
				ICharacteristicMember charMember = checkCharacteristicMember((ICharacteristicMember) element);
				if (charMember == null)
					continue;
				exampleMember = charMember;
				if (characteristic == null)
					characteristic = exampleMember.getCharacteristic();
				else if (!characteristic.equals(exampleMember
						.getCharacteristic()))
					throw new ParameterInconsistent(memberList,
							KmResourceAccessor.localize("0030"));
				// Duplicates are filtered by key through contains. Because contains answers false
				// for literal members, those are always added, and only the HashSet's own equality
				// removes repeats.
				if (!contains(charMember))
					members.add(charMember);
			}
		}
		// Example: a list holding only hierarchy nodes adds nothing and fails here.
		if (members.size() == 0)
			throw new ParameterInconsistent(memberList);
	}

	/**
	 * Returns if there is a single member assigned or more members. In the
	 * second case <code>getSingleMember()</code> returns null.
	 */
	public boolean isSingleValued() {
		return members.size() == 1;
	}

	/**
	 * Returns the ICharacteristicMember that is assigned to the document if
	 * <code>isSingleValued()</code> returns true, null else.
	 */
	public ICharacteristicMember getMember() {
		if (isSingleValued())
			return exampleMember;
		return null;
	}

	public List<ICharacteristicMember> getMembers() {
		return new ArrayList<ICharacteristicMember>(members);
	}

	/**
	 * Returns the type of the assignment. Is MEMBER for a single member,
	 * MEMBER_LIST otherwise.
	 */
	public ICharacteristicAssignment.Type getType() {
		return isSingleValued() ? ICharacteristicAssignment.Type.MEMBER
				: ICharacteristicAssignment.Type.MEMBER_LIST;
	}

	/**
	 * Returns the characteristic that is assigned to the document.
	 */
	public ICharacteristic getCharacteristic() {
		return exampleMember.getCharacteristic();
	}

	/**
	 * Checks whether the assigned InfoObjectMember is contained in the input
	 * component.
	 */
	@Override
	public boolean isContained(IComponent component) {
		// The target single member is built on the component's info object, so that resolved
		// members are compared in that object's terms.
		ISingleMember targetSingleMember = (ISingleMember) component
				.getInfoObject().createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
		// Resolution is lazy. If it finds nothing, cha stays null, the loop is skipped and the
		// result is false.
		if (cha == null)
			populateMembers();
		if (cha != null) {
			ISingleMember localSingleMember = (ISingleMember) cha
					.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
			Iterator<IInfoObjectMember> iterator = chaMembers.iterator();
			while (iterator.hasNext()) {
				IInfoObjectMember iMember = iterator.next();
				if (iMember != null) {
					localSingleMember.set(iMember);
					// Copying through localSingleMember carries the member over to the target info
					// object; the member read back is the one tested against the component.
					targetSingleMember.copyContent(localSingleMember);
					iMember = targetSingleMember.get();
					// An excluding range rejects the assignment as soon as a resolved member is a
					// query view member, without looking at the range bounds.
					if (iMember instanceof IQvCharacteristicMember
							&& component instanceof IRange) {
						IRange rangeComponent = (IRange) component;
						if (rangeComponent.getSign().equals(
								Selection.RangeSign.EXCLUDING))
							return false;
					}
					// The application property defaults to false when unset. When it is false and
					// the component selects a single hierarchy node, only an exact DISPLAY_KEY
					// match counts and containsMember is not consulted, so a leaf below that node
					// gives no match.
					boolean includeChildrenOfHierarchyNodes = component
							.getInfoObject()
							.getSelector()
							.getApplication()
							.getProperties()
							.getBooleanValue(
									Registrator.RSWR_ODOC_HIER_INCLUDE_LEAFS,
									false);
					boolean processed = false;
					if (!includeChildrenOfHierarchyNodes
							&& component.getType() == Selection.ComponentType.SINGLE_MEMBER
							&& component.getSingleMember().getType() == MemberType.HIERARCHY_NODE) {
						String displayString = component
								.getSingleMember().getValue(Presentation.DISPLAY_KEY);
						String currentString = iMember
								.getValue(Presentation.DISPLAY_KEY);
						if (currentString.equals(displayString))
							return true;
						processed = true;
					}
					if (!processed && component.containsMember(iMember))
						return true;
				}
			}
		}
		boolean returnValue = false;
		return returnValue;
	}

	@Override
	public boolean contains(ICharacteristicMember member) {
		// Only MEMBER and SERVER_BASED_FORMULA inputs can match, and the input is compared by KEY
		// value against every stored member.
		if (member.getType() != MemberType.MEMBER
				&& member.getType() != MemberType.SERVER_BASED_FORMULA)
			return false;
		Iterator<ICharacteristicMember> iterator = members.iterator();
		while (iterator.hasNext()) {
			ICharacteristicMember setMember = iterator
					.next();
			if (member.getValue(Presentation.KEY).equals(setMember.getValue(Presentation.KEY)))
				return true;
		}
		return false;
	}

	public ICharacteristicMember getSingleMember() {
		if (members.size() == 1)
			return exampleMember;
		return null;
	}

	private ICharacteristicMember checkCharacteristicMember(
			ICharacteristicMember member) {
		// Literal members are accepted like ordinary ones; any other type, such as a hierarchy
		// node, yields null.
		if (member.getType() == MemberType.MEMBER
				|| member.getType() == MemberType.SERVER_BASED_FORMULA)
			return member;
		else if (member.getType() == MemberType.LITERAL_MEMBER)
			return member;
		return null;
	}

	private void populateMembers() {
		Iterator<ICharacteristicMember> iterator = members.iterator();
		while (iterator.hasNext()) {
			ICharacteristicMember cMember = iterator.next();
			// Every stored member is resolved against the characteristic of exampleMember, and an
			// unresolved member adds null.
			chaMembers.add(getChaMember(getCharacteristic(), cMember));
		}
	}

	private IInfoObjectMember getChaMember(ICharacteristic characteristic,
			ICharacteristicMember charMember) {
		IInfoObjectMember iMember = null;
		IDocumentsSelectionService documentsSelectionService = sourceConfiguration
				.getDocumentsSelectionService();
		HashMap<String, List<?>> allMembers = documentsSelectionService
				.getAllMembers();
		// The first source is the selection service's map keyed by characteristic name. Its list
		// holds the characteristic at index 0 and candidate members after it, which are matched
		// here by name.
		if (allMembers.containsKey(characteristic.getName())) {
			// first entry is the characteristic, the members follow
			List<?> memberList = (List<?>) allMembers.get(characteristic
					.getName());
			// cha is taken from the cached list even when no member name matches.
			cha = (ICharacteristic) memberList.get(0);
			for (int i = 1; i < memberList.size(); i++) {
				IInfoObjectMember tempMember = (IInfoObjectMember) memberList
						.get(i);
				if (tempMember.getName().equals(charMember.getName())) {
					iMember = tempMember;
					break;
				}
			}
		}
		// As a fallback, a selector for just this characteristic is obtained through KmUtilities
		// and the member is looked up by KEY value; this may overwrite cha, possibly with null.
		if (iMember == null) {
			IApplication application = documentsSelectionService
					.getApplication();
			String systemAlias = documentsSelectionService
					.getSystemDescription().getSystemAlias();
			List<String> selectorCharacteristics = new ArrayList<String>();
			selectorCharacteristics.add(characteristic.getName());
			ISelector selector = KmUtilities.getSelectorWithCaching(
					application, systemAlias, documentsSelectionService,
					selectorCharacteristics);
			if (selector != null) {
				cha = selector.getCharacteristic(characteristic.getName());
				if (cha != null)
					iMember = cha.getMember(charMember.getValue(Presentation.KEY));
			}
		}
		return iMember;
	}

	@Override
	public String toString() {
		// Single-valued output appends exampleMember directly; otherwise the members are listed as
		// "(a,b," before the last character is cut.
		String s = super.toString();
		if (isSingleValued())
			return s + exampleMember.toString();
		s += "(";
		Iterator<ICharacteristicMember> iter = members.iterator();
		while (iter.hasNext()) {
			Object o = (Object) iter.next();
			s += o.toString() + ",";
		}
		try {
			// The last character is the trailing comma written by the loop, which is replaced by
			// the closing parenthesis.
			s = s.substring(0, s.length() - 1);
			s += ")";
		} catch (RuntimeException e) {
		}
		return s;
	}
}
