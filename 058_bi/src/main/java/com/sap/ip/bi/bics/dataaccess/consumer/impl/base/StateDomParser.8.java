package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.ArrayList;
import java.util.List;

public class StateDomParser implements IStateDomParser {

	/**
	 * Resolves a member of an attribute. For a nested attribute, ATTRIBUTE children give the path
	 * down from the outermost container. Returns null when any step is missing.
	 */
	private IInfoObjectMember getAttributeMember(IAttributeContainer attributeContainer, IDomReader domReader) {
		String memberName = domReader.getAttributeString("name");
		String attributeId = domReader.getAttributeString("attribute");

		if (attributeContainer instanceof IAttribute) {
			if (domReader.hasChildren()) {
				IAttributeContainer attributeContainerForParsing = attributeContainer;
				// Climb from a nested attribute up to the outermost container that is not itself
				// an attribute. The ATTRIBUTE children then give the path back down from there.
				do {
					attributeContainerForParsing = ((IAttribute) attributeContainerForParsing).getAttributeContainer();
				} while (attributeContainerForParsing instanceof IAttribute);

				domReader.firstChild();
				do {
					if ("ATTRIBUTE".equals(domReader.getName())) {
						// Each ATTRIBUTE child descends one level, so the order of the children is
						// the path. A missing step yields null and ends the walk.
						attributeContainerForParsing = attributeContainerForParsing.getAttribute(domReader.getString());
					}
				} while (domReader.next() && attributeContainerForParsing != null);
				domReader.childrenCompleted();

				if (attributeContainerForParsing != null) {
					IAttribute attribute = attributeContainerForParsing.getAttribute(attributeId);
					if (attribute != null) {
						return attribute.getMember(memberName);
					}
				}
			}
		}
		else {
			IAttribute attribute = attributeContainer.getAttribute(attributeId);
			if (attribute != null) {
				return attribute.getMember(memberName);
			}
		}

		return null;
	}

	/**
	 * Resolves a saved MEMBER element to a member of the info object. Returns null for unknown
	 * types or anything that cannot be resolved.
	 */
	private IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IDomReader domReader) {
		String elementName = domReader.getName();
		if ("MEMBER".equals(elementName)) {
			String memberType = domReader.getAttributeString("type");
			MemberType type = MemberType.get(memberType);

			if (type == null) {
				return null;
			}

			if (MemberType.MEMBER == type || MemberType.SERVER_BASED_FORMULA == type) {

				String attributeId = domReader.getAttributeString("attribute");

				// An empty attribute id, or an info object that is itself the named attribute,
				// means the member is looked up directly.
				if (attributeId.length() == 0 || ((infoObject instanceof IAttribute) && infoObject.getName().equals(attributeId))) {
					return infoObject.getMember(domReader.getAttributeString("name"));
				}

				// look for the attribute within this infoobject
				if (infoObject instanceof IAttributeContainer) {
					return getAttributeMember((IAttributeContainer) infoObject, domReader);
				}
				return null;
			}
			else if (MemberType.FORMULA == type) {
				return infoObject.getMember(domReader.getAttributeString("name"));

			}
			else if (MemberType.SINGLE_MEMBER_EXIT == type) {
				String memberName = domReader.getAttributeString("name");
				return infoObject.getSingleMemberExit(memberName);
			}
			else if (MemberType.MEMBER_EXITS == type) {
				String memberName = domReader.getAttributeString("name");
				return infoObject.getMembersExit(memberName);
			}
			else if (MemberType.LITERAL_MEMBER == type) {
				if (domReader.hasChildren()) {
					String value = null;
					Presentation presentation = null;
					domReader.firstChild();
					String tagName;
					do {
						tagName = domReader.getName();
						if ("PRESENTATION".equals(tagName)) {
							presentation = infoObject.getPresentations().get(domReader.getString());
							// The saved presentation is not offered by this info object, so the
							// one with the most overlap is used instead.
							if (presentation == null) {
								// find a presentation for the infoobject that has 'overlap' with
								// the presentation that is saved
								presentation = Presentation.searchForBestMatch(infoObject.getPresentations().unmodifiableList(),
										Presentation.get(domReader.getString()));
							}
						}
						else if ("VALUE".equals(tagName)) {
							value = domReader.getString();
						}
					} while (domReader.next());
					domReader.childrenCompleted();

					ILiteralMember member = infoObject.createPresentationLiteralMember();
					member.setValue(presentation, value);
					return member;
				}
				return null;
			}
			else if (type.isNode()) {
				if ((infoObject instanceof ICharacteristic) == false) {
					return null;
				}

				ICharacteristic characteristic = (ICharacteristic) infoObject;
				// A hierarchy is chosen automatically only when exactly one exists. With several,
				// none is assigned and the check below returns null.
				if (!characteristic.isHierarchyAssigned() && characteristic.getMdHierarchies().size() == 1) {
					characteristic.setHierarchy(characteristic.getMdHierarchies().get(0));
				}

				if (!characteristic.isHierarchyAssigned() || !domReader.hasChildren()) { // if no hierarchy is assigned or given, we cannot continue
					return null;
				}

				String memberName = domReader.getAttributeString("name");
				IInfoObjectMember member = null;

				domReader.firstChild();
				do {
					if ("NODE_TYPE".equals(domReader.getName())) {
						final INodeType nodeType =
							characteristic.getHierarchy().getNodeType(domReader.getString());

						if (nodeType != null) {
							member = nodeType.getMember(memberName);
						}
					}
				} while (domReader.next() && member == null);
				domReader.childrenCompleted();

				return member;
			}
			else if (type.isResult()) {
				// Only IQvCharacteristicInternal offers a result member. Other info objects fall
				// through to null.
				if (infoObject instanceof IQvCharacteristicInternal) {
					IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) infoObject;
					return characteristic.getResultMember();
				}
			}
		}
		return null;
	}

	/**
	 * Variant that can defer key lookups into readAheadSelection. It can also keep values that no
	 * longer exist as literals.
	 */
	private IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection, boolean allowNotExistingValues) {
		MemberType type = MemberType.get(domReader.getAttributeString("type"));
		if (type == null) {
			return null;
		}

		if (MemberType.MEMBER != type && MemberType.SERVER_BASED_FORMULA != type && MemberType.FORMULA != type) {
			if (MemberType.MEMBER_EXITS == type) {
				return infoObject.getMembersExit(domReader.getAttributeString("name"));
			}

			if (MemberType.SINGLE_MEMBER_EXIT == type) {
				return infoObject.getSingleMemberExit(domReader.getAttributeString("name"));
			}

			if (MemberType.LITERAL_MEMBER == type) {
				return getLiteralMember(infoObject, domReader, readAheadSelection);
			}

			if (type.isNode()) {
				return getNode(infoObject, domReader, readAheadSelection);
			}

			return null;
		}

		String attributeId = domReader.getAttributeString("attribute");
		// With a read-ahead selection nothing is looked up here. A key literal is collected so the
		// selection can resolve it later. Without one, a missing member becomes a literal only
		// when allowNotExistingValues is set.
		if (attributeId.length() == 0) {
			if (readAheadSelection == null) {
				IInfoObjectMember member = infoObject.getMember(domReader.getAttributeString("name"));
				if (member == null && allowNotExistingValues) {
					ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
					literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
					return literalMember;
				}
				return member;
			} else {
				ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
				literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
				readAheadSelection.addMember(literalMember);
				return literalMember;
			}
		} else {
			if (infoObject instanceof IAttributeContainer) {
				IAttribute attribute = ((IAttributeContainer) infoObject).getAttribute(attributeId);
				if (attribute != null) {
					return attribute.getMember(domReader.getAttributeString("name"));
				}
			}
			return null;
		}
	}

	/**
	 * Finds a hierarchy node by its NODE_TYPE. If no hierarchy is assigned, each available
	 * hierarchy is tried.
	 */
	private IInfoObjectMember getNode(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection) {
		if ((infoObject instanceof ICharacteristic) == false) {
			return null;
		}

		ICharacteristic characteristic = (ICharacteristic) infoObject;

		if (domReader.hasChildren()) {

			String jNodeID = domReader.getAttributeString("name");
			String nodeType = null;

			domReader.firstChild();
			do {
				if ("NODE_TYPE".equals(domReader.getName())) {
					nodeType = domReader.getString();
				}
			} while (domReader.next() && nodeType == null);
			domReader.childrenCompleted();

			// Without a NODE_TYPE child the name is handled like a plain member key.
			if (nodeType == null) {
				// no node type given -> resolve as a plain member or read it ahead
				if (readAheadSelection == null) {
					return infoObject.getMember(jNodeID);
				} else {
					ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
					literalMember.setValue(Presentation.KEY, jNodeID);
					readAheadSelection.addMember(literalMember);
					return literalMember;
				}
			}

			IInfoObjectMember member = null;

			if (characteristic.isHierarchyAssigned()) {
				INodeType type = characteristic.getHierarchy().getNodeType(nodeType);
				if (type != null) {
					member = type.getMember(jNodeID);

					if (member != null) {
						return member;
					}
				}
			}
			else {
				IUnmodifiableList<IMdHierarchy> hierarchies = characteristic.getMdHierarchies();
				IMdHierarchy hierarchy = null;
				for (int i = 0; i < hierarchies.size(); i++) {
					hierarchy = hierarchies.get(i);

					// Each hierarchy is assigned in turn so getHierarchy() can be asked for the
					// node type. The first hierarchy that yields the node stays assigned on
					// return.
					characteristic.setHierarchy(hierarchy);

					INodeType type = characteristic.getHierarchy().getNodeType(nodeType);
					if (type != null) {
						member = type.getMember(jNodeID);

						if (member != null) {
							return member;
						}
					}
				}
				// No hierarchy held the node, so the trial assignment is undone and the
				// characteristic is left with no hierarchy.
				characteristic.setHierarchy(null);

			}
		}
		return null;
	}

	private IInfoObjectMember getLiteralMember(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection) {
		if (domReader.hasChildren()) {
			domReader.firstChild();

			String value = null;
			Presentation presentation = null;
			do {
				final String tagName = domReader.getName();
				if ("PRESENTATION".equals(tagName)) {
					presentation =
						infoObject.getPresentations().get(domReader.getString());
					if (presentation == null) {
						// The saved presentation is not one of the info object's own. It is taken
						// as a general presentation and mapped to the closest one the info object
						// offers.
						presentation = Presentation.get(domReader.getString());
					}
				}
				else if ("VALUE".equals(tagName)) {
					value = domReader.getString();
				}
			} while (domReader.next());
			domReader.childrenCompleted();

			// Both VALUE and PRESENTATION must be present, otherwise null is returned.
			if (value != null && presentation != null) {
				presentation = Presentation.searchForBestMatch(infoObject.getPresentations()
					.unmodifiableList(),
					presentation);

				IInfoObjectMember member = null;
				// Only KEY and DISPLAY_KEY are looked up. Any other presentation goes straight to
				// the literal below.
				if (presentation == Presentation.KEY) {
					if (readAheadSelection == null) {
						member = infoObject.getMember(value);
					} else {
						ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
						literalMember.setValue(presentation, value);
						readAheadSelection.addMember(literalMember);
						member = literalMember;
					}
				}
				else if (presentation == Presentation.DISPLAY_KEY) {
					if (readAheadSelection == null) {
						member = infoObject.getMember(value, presentation);
					} else {
						ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
						literalMember.setValue(presentation, value);
						readAheadSelection.addMember(literalMember);
						member = literalMember;
					}
				}

				// An unresolved value still yields a literal member, so this branch never returns
				// null.
				if (member == null) {
					member = infoObject.createPresentationLiteralMember();
					((ILiteralMember) member).setValue(presentation, value);
					if (readAheadSelection != null) {
						readAheadSelection.addMember(member);
					}
				}

				return member;
			}
		}

		return null;
	}

	private boolean readListObjectReferences(IDomReader domReader, String tag, IModifiableList list, IUnmodifiableList<?> listObjects) {
		List<Object> xmlObjects = new ArrayList<Object>();
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if (tag.equals(domReader.getName())) {
					// Names missing from listObjects are dropped before the delta is applied.
					Object variable = listObjects.get(domReader.getString());
					if (variable != null) {
						xmlObjects.add(variable);
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
		performDelta(xmlObjects, list);
		return true;
	}

	/**
	 * Applies DOM state to named list entries. Returns true if anything changed.
	 */
	private boolean readListObjectDetails(IDomReader domReader, boolean ignoreExceptions, String tag, IUnmodifiableList<?> list) {
		boolean retVal = false;
		boolean enableOverwrite = false;
		List<?> listObjects = null;
		IStateDomListExtension se = null;
		if (list instanceof IStateDomListExtension) {
			enableOverwrite = true;
			se = (IStateDomListExtension) list;
			// A copy of the list, whose matched entries are removed as they are read. Whatever
			// remains at the end was not in the DOM.
			listObjects = new ArrayList<Object>(list.unmodifiableList());
		}

		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if (tag.equals(domReader.getName())) {
					String name = domReader.getAttributeString("name");
					if (name != null) {
						Object o = list.get(name);

						if (o == null) {
							// Unknown names create a new instance only for extension lists. Plain
							// lists ignore them.
							if (enableOverwrite) {
								se.createInstance(name, this, domReader, ignoreExceptions);
								retVal = true;
							}
						} else {
							if (o instanceof IStateDomWriter) {
								if (enableOverwrite) {
									// The results are ORed, so a single change marks the whole
									// read as changed.
									retVal |= se.setStateFromDom(name, this, domReader, ignoreExceptions);
									listObjects.remove(o);
								} else {
									retVal |= ((IStateDomReader) o).readStateFromDom(domReader, ignoreExceptions);
								}
							}
						}
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}

		int size;
		// Each object not named in the DOM is reported and counts as a change.
		if (enableOverwrite && (size = listObjects.size()) > 0) {
			for (int i = 0; i < size; i++) {
				se.objectNotListedInDom(listObjects.get(i), ignoreExceptions);
				retVal = true;
			}
		}
		return retVal;
	}

	private void readOrderedListObjectDetails(IDomReader domReader, boolean ignoreExceptions, String tag, IUnmodifiableList<?> list) {
		// The list must implement IStateDomListExtension, otherwise this cast throws
		// ClassCastException.
		IStateDomListExtension se = (IStateDomListExtension) list;

		// Entries are matched by position, not by name. index counts only elements with the given
		// tag.
		int index = 0;
		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				if (tag.equals(domReader.getName())) {
					// Positions that already exist are updated in place. Positions past the
					// current size are created, with an empty name because position is the key.
					if (list.size() > index) {
						se.setStateFromDom(index, this, domReader, ignoreExceptions);
					} else {
						se.createInstance("", this, domReader, ignoreExceptions);
					}

					index++;
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
		// remove not read objects
		for (int i = list.size() - 1; i >= index; i--) {
			se.objectNotListedInDom(list.get(i), ignoreExceptions);
		}
	}
}
