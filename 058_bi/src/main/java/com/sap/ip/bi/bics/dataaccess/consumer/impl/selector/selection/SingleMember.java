/*
 * Exposes a provider-side single-member selection to the consumer layer. get() maps the member
 * held by the provider component back to a consumer member through the info object, and set() does
 * the reverse after checking that the member belongs to the same selector. The shift and the
 * descendants level are stored on the provider component, and each change fires STATE_CHANGED.
 * Typed input flows through sel-opt lines: prepareSetInput queues a literal for read-ahead,
 * validateInput checks the line, setInput resolves it to a member, and getInputSelOptLine turns
 * the current member back into a line. State is written to and read from the DOM by serializer and
 * parser objects created from session factories.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.VariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.IVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Consumer implementation of a single member
 *
 */
public class SingleMember extends Component implements ISingleMemberBase {

	/**
	 * @param infoObject The InfoObject
	 * @param providerSingleMember The single member
	 * @return A single member
	 */
	public static ISingleMemberBase createSingleMember(IInfoObjectBase infoObject,
			IProviderSingleMember providerSingleMember) {
		// Creates the instance through the object factory of the info object's session anchor,
		// then calls setupSingleMember; without that call providerComponent stays unset and every
		// accessor below fails on its cast.
		ISessionAnchor sessionAnchor = infoObject.getSessionAnchor();
		ISingleMemberBase result = (ISingleMemberBase) ObjectFactoryService.getInstance().instantiateObject(
				sessionAnchor, SingleMember.class);
		result.setupSingleMember(infoObject, providerSingleMember);
		return result;
	}

	/**
	 * The base setup runs first, then the provider is stored; accessors later cast
	 * providerComponent to IProviderSingleMember.
	 */
	public void setupSingleMember(IInfoObjectBase infoObject, IProviderSingleMember providerSingleMember) {
		super.setupComponent(infoObject);
		this.providerComponent = providerSingleMember;

	}

	@Override
	protected boolean containsMemberComponentTypeSpecific(IInfoObjectMember compareMember, boolean checkForMasterData, String memberPath) {
		// An empty selection contains nothing; otherwise containment is decided by the shared
		// helper, which is also given the current descendants level.
		IInfoObjectMember selectionMember = get();
		if (selectionMember != null) {
			return memberContainsMember(selectionMember, compareMember, checkForMasterData, getDescendantsLevel(), memberPath);
		}
		return false;
	}

	@Override
	public boolean copyContent(final IComponent srcComponent) {
		// Passes false, so a source member that is unknown here makes the copy fail instead of
		// producing a literal.
		return copyContent(srcComponent, false);
	}

	@Override
	public boolean copyContent(final IComponent srcComponent, boolean createNonExistingMember) {
		// The base copy always receives false; the flag only governs the literal fallback further
		// down. The cast below requires the source to be a single member, and a source with no
		// member fails the copy.
		if (super.copyContent(srcComponent, false)) {
			IInfoObjectMember singleMember = ((ISingleMember) srcComponent).get();
			if (singleMember == null) {
				return false;
			}
			// handle hierarchy assignment for characteristics with hierachies
			if (singleMember.getType().isNode()) {
				// A node can only be copied onto a characteristic, because a hierarchy is needed
				// to hold it.
				if (!(infoObject instanceof ICharacteristic)) {
					return false;
				}
				ICharacteristic characteristic = (ICharacteristic) infoObject;
				// An already assigned hierarchy is kept as it is, even if it differs from the
				// hierarchy of the source node.
				if (characteristic.isHierarchyAssigned()) {
					// ignore
				} else {
					INode node = (INode) singleMember;
					// The due date is copied only when the source has one, so a null never clears
					// the target's date.
					Date dueDate = node.getCharacteristic().getHierarchyDueDate();
					if (dueDate != null) {
						characteristic.setHierarchyDueDate(dueDate);
					}
					IMdHierarchy mdHierarchy = node.getHierarchy().getMdHierarchy();
					// The hierarchy is looked up by name and version on the target; if it is not
					// found the copy fails, but a due date set just above stays set.
					IMdHierarchy newMdHierarchy = characteristic.getMdHierarchy(mdHierarchy.getHierarchyName(),
							mdHierarchy.getVersion());
					if (newMdHierarchy != null) {
						characteristic.setHierarchy(newMdHierarchy);
					} else {
						return false;
					}
				}
			}

			// Resolves the source member within this info object's own members; null means it is
			// not known here.
			IInfoObjectMember newMember = infoObject.getMember(singleMember);
			// Unknown members become literals only when the caller asks for it or when the target
			// is a VariableCharacteristic.
			if (newMember == null && (createNonExistingMember || infoObject instanceof VariableCharacteristic)) {
				ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
				// For a compound source copied into a variable, the literal key is the
				// non-compound part; if that part is null or an empty string, the member's full
				// name is used instead.
				boolean reduceKeyForCompounds = infoObject instanceof VariableCharacteristic
						&& singleMember.getInfoObject() != null && singleMember.getInfoObject().isCompound();
				if (reduceKeyForCompounds) {
					String nonCompoundKeyMultipart = singleMember.getValue(Presentation.KEY_NOT_COMPOUND);

					if (nonCompoundKeyMultipart == null || nonCompoundKeyMultipart.equals("")) {
						literalMember.setValue(Presentation.KEY, singleMember.getName());

					} else {
						literalMember.setValue(Presentation.KEY, nonCompoundKeyMultipart);

					}

				} else {
					literalMember.setValue(Presentation.KEY, singleMember.getName());
				}
				newMember = literalMember;
			}

			// set() forwards the member to the provider and fires STATE_CHANGED.
			if (newMember != null) {
				set(newMember);
				return true;
			}

			return false;
		}
		return false;
	}

	@Override
	public IInfoObjectMember get() {
		// Maps the provider member back to its consumer counterpart; an empty provider selection
		// gives null.
		IProviderSingleMember providerSingleMember = (IProviderSingleMember) providerComponent;
		if (providerSingleMember.get() == null) {
			return null;
		}
		return infoObject.getMember(providerSingleMember.get());
	}

	@Override
	public void set(IInfoObjectMember member) {
		// A null member clears the provider selection. The selectors are compared by reference,
		// and the provider object is taken from the member through IObjectProviderAccess.
		if (member != null) {
			// get the provider member from the consumer member
			if (member.getInfoObject().getSelector() != getInfoObject().getSelector()) {
				throw new UnsupportedOperationException("Member needs to be of the same selector instance!");
			}
			((IProviderSingleMember) providerComponent).set((IProviderInfoObjectMember) ((IObjectProviderAccess) member)
					.getProviderObject());
		} else {
			((IProviderSingleMember) providerComponent).set(null);
		}

		// Fired on every call, even when the member did not change or was cleared.
		raiseEvent(EventTypes.STATE_CHANGED);

	}

	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType getType() {
		return com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.SINGLE_MEMBER;
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// A new serializer is created from the session factory on every call.
		IStateDomSerializer stateDomSerializer = IStateDomSerializer.FACTORY
				.instantiateObject(getSessionAnchor());
		stateDomSerializer.serializeSingleMember(this, domWriter,mode);
	}

	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean common) {
		// Defaults to no read-ahead selection.
		return readStateFromDom(domReader, common, null);
	}
	
	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean common, IComponentList readAheadSelection) {
		// Defaults to not creating members that do not exist.
		return readStateFromDom(domReader, common, readAheadSelection, false);
	}

	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean common, IComponentList readAheadSelection, boolean createNonExistingMember) {

		IStateDomParser stateDomParser = IStateDomParser.FACTORY
				.instantiateObject(getSessionAnchor());
		// The parser receives this component and restores its state through its public setters.
		return stateDomParser.parseSingleMember(this, domReader,common,readAheadSelection,createNonExistingMember);
	}

	@Override
	public int getShift() {
		IProviderSingleMember providerSingleMember = (IProviderSingleMember) providerComponent;
		// The shift is held only on the provider component.
		return providerSingleMember.getShift();
	}

	@Override
	public void setShift(int shiftNumber) {
		// Unchanged values return early, so no event is fired for them.
		if (getShift() != shiftNumber) {
			IProviderSingleMember providerSingleMember = (IProviderSingleMember) providerComponent;
			providerSingleMember.setShift(shiftNumber);

			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public String getDisplayString(PresentationType type, boolean omitAttributes) {
		IInfoObjectMember selectedMember = get();
		if (selectedMember == null) {
			return "";
		}
		// The shift is appended with its sign spelled out: a shift of 3 gives "text + 3", -2 gives
		// "text - 2", and 0 adds nothing.
		String text = selectedMember.getDisplayString(type,omitAttributes);
		int shift = getShift();
		if (shift > 0) {
			text += " + " + shift;
		}
		if (shift < 0) {
			text += " - " + (-shift);
		}
		return text;
	}

	@Override
	public boolean isSingleMemberSelection(boolean withInput) {
		IInfoObjectMember member = get();
		// The base class decides, with withInput also letting through member types that input can
		// produce.
		return isSingleMember(member,withInput);
	}


	@Override
	public IInfoObjectMember getSingleMember() {
		// Throws unless the selection is a single member of this same info object; exit members
		// are unwrapped to the member they hold.
		if (isSingleMemberSelection(true)) {
			IInfoObjectMember member = get();
			if (member != null) {
				if (member.getInfoObject() == getInfoObject()) {
					if (member.getType() == MemberType.SINGLE_MEMBER_EXIT) {
						return ((ISingleMemberExit) member).getMember();
					}
					return member;
				}
			}
		}
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember#supportsStringInput()
	 */
	public boolean supportsStringInput() {
		return true;
	}

	public ISelOptLine getInputSelOptLine() {
		((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();

		// Message collecting is switched off before the lookups and switched back on in finally,
		// so early returns also restore it.
		ISelOptLineBuilder selOptLineBuilder = ISelOptLineBuilder.FACTORY
				.instantiateObject(getSessionAnchor());
		try{
			IInfoObjectMember member = get();
			if (member == null) {
				return null;
			}
			// Members and formulas become EQ with their display key, literals become EQ with their
			// name, and nodes become ND with the node type name in the high field; any other type
			// yields null.
			Presentation presentation = Presentation.DISPLAY_KEY;
			if (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA || member.getType() == MemberType.FORMULA) {
				return selOptLineBuilder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.EQ, member.getValue(presentation),
						"");
			} else if (member.getType() == MemberType.LITERAL_MEMBER) {
				return selOptLineBuilder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.EQ, ((ILiteralMember) member)
						.getName(), "");
			} else if (member.getType().isNode()) {
				INode node = (INode) member;
				INodeType nodeType = node.getNodeType();
	
				// The alternative name of the node type is preferred over its plain name.
				if (nodeType.hasAlternativeName()) {
					return selOptLineBuilder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.ND, node.getValue(Presentation.DISPLAY_KEY),
							nodeType.getAlternativeName());
				}
				return selOptLineBuilder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.ND, node.getValue(Presentation.DISPLAY_KEY), nodeType
						.getName());
			} else {
				return null;
			}
		}finally{
			((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember#setInput(com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine)
	 */
	public boolean setInput(ISelOptLine selOptLine) {
		// Only INCLUDING lines with EQ or ND are accepted; anything else returns false and leaves
		// the selection unchanged.
		if (selOptLine.getSign() != SelOptSign.INCLUDING) {
			return false;
		}
		if (selOptLine.getOperator() == SelOptOperator.EQ || selOptLine.getOperator() == SelOptOperator.ND) {
			IInfoObjectMember newMember = null;
			if (selOptLine.getOperator() == SelOptOperator.ND) {
				// ND input is always resolved as a hierarchy node.
				newMember = getHierarchyNodeForInput(selOptLine);
			} else {
				boolean doDirectMemberAccess = true;
				// For EQ on a characteristic that has a hierarchy assigned, or on a variable
				// characteristic that supports node selection, the value is resolved as a
				// hierarchy node and the direct member lookup is skipped even if nothing is found.
				if (infoObject instanceof ICharacteristic) {
					ICharacteristic charac = (ICharacteristic) infoObject;
					if (charac.isHierarchyAssigned()) {
						((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();
						newMember = getHierarchyNodeForInput(selOptLine);
						doDirectMemberAccess = false;
						((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
					} else if (charac instanceof IVariableCharacteristic
							&& charac.getSelectionStateCapabilities().supportsNodeSelection()) {
						((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();
						newMember = getHierarchyNodeForInput(selOptLine);
						doDirectMemberAccess = false;
						((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
					}
				}
				if (doDirectMemberAccess && newMember == null) {
					((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();
					newMember = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
					// For compound objects the value is retried as a non-compound display key, and
					// the first member that matches a one-literal component list is taken.
					if (newMember == null && infoObject.isCompound()) {
						ILiteralMember literalMember = (getInfoObject()).createPresentationLiteralMember();
						literalMember.setValue(Presentation.DISPLAY_KEY_NOT_COMPOUND, selOptLine.getLow());
						IComponentList componentList = infoObject.createSelectionComponentList();
						componentList.addMember(literalMember);
						List<IInfoObjectMember> members = infoObject.getMembers(componentList);
						if (members.size() > 0) {
							newMember = members.get(0);
						}

					}
					((IMessageProducer)infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
				}
				// As a last resort a literal holding the display key is created, so EQ input
				// always yields a member.
				if (newMember == null) {
					newMember = infoObject.createPresentationLiteralMember();
					((ILiteralMember) newMember).setValue(Presentation.DISPLAY_KEY, selOptLine.getLow());
				}

			}

			// Only the ND path can still reach this point with null.
			if (newMember == null) {
				return false;
			}
			set(newMember);
			return true;
		}

		return false;
	}

	public boolean validateInput(ISelOptLine selOptLine) {
		// Accepts the same sign and operators as setInput.
		if (selOptLine.getSign() != SelOptSign.INCLUDING) {
			return false;
		}
		if (selOptLine.getOperator() == SelOptOperator.EQ || selOptLine.getOperator() == SelOptOperator.ND) {
			Presentation presentation = Presentation.DISPLAY_KEY;
			IInfoObjectMember newMember = null;
			if (selOptLine.getOperator() == SelOptOperator.ND) {
				if (infoObject instanceof ICharacteristic) {
					ICharacteristic charac = (ICharacteristic) infoObject;
					// With no hierarchy assigned, each hierarchy is set on the characteristic in
					// turn until the node type named in the high field has a member for the low
					// value. This leaves the characteristic's hierarchy changed, pointing at the
					// match or at the last hierarchy tried.
					if (!charac.isHierarchyAssigned()) {
						// no hierarchy set: check all hierarchies
						IUnmodifiableList<IMdHierarchy> mdhierachies = charac.getMdHierarchies();
						if (mdhierachies.size() > 0) {
							Iterator<IMdHierarchy> iter = mdhierachies.unmodifiableIterator();
							while (iter.hasNext()) {
								IMdHierarchy hierarchy = iter.next();
								charac.setHierarchy(hierarchy);
								INodeType nodeType = charac.getHierarchy().getNodeType(selOptLine.getHigh());
								if (nodeType != null) {
									newMember = nodeType.getMember(selOptLine.getLow(), presentation);
									if (newMember != null) {
										return true;
									}
								}
							}
						}
					} else {
						INodeType nodeType = charac.getHierarchy().getNodeType(selOptLine.getHigh());
						if (nodeType != null) {
							newMember = nodeType.getMember(selOptLine.getLow(), presentation);
							if (newMember != null) {
								return true;
							}
						}
					}

				}
			} else {
				// For EQ the result is true whatever the lookups below find; ND returns false when
				// there is no match or the object is not a characteristic.
				if (infoObject instanceof ICharacteristic) {
					ICharacteristic charac = (ICharacteristic) infoObject;
					if (charac.isHierarchyAssigned()) {
						// The node type is looked up by the base info object name.
						INodeType nodeType = charac.getHierarchy().getNodeType(infoObject.getBaseInfoObjectName());
						if (nodeType != null) {
							((IMessageProducer)infoObject.getSelector().getMessageManager()).deactivateMessageCollecting();
							newMember = nodeType.getMember(selOptLine.getLow(), presentation);
							((IMessageProducer)infoObject.getSelector().getMessageManager()).activateMessageCollecting();
						}

					}
				}
				if (newMember == null) {
					((IMessageProducer)infoObject.getSelector().getMessageManager()).deactivateMessageCollecting();
					newMember = infoObject.getMember(selOptLine.getLow(), presentation);
					if (newMember == null && infoObject.isCompound()) {
						newMember = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY_NOT_COMPOUND);

					}
					((IMessageProducer)infoObject.getSelector().getMessageManager()).activateMessageCollecting();
				}
				return true;
			}
		}
		return false;
	}

	public boolean validate(ISelectionCapabilities selectionStateCapabilities, boolean withErrorMessages, boolean raiseErrorOnNoMasterDataForLiterals) {
		// check for no single members
		IInfoObjectMember singleMember = get();
		// An empty selection is reported as incomplete.
		if (singleMember == null) {
			if (withErrorMessages) {
				getMessageManagerBase().addMessage(Level.ERROR, getClass(), "Incomplete", new Object[] { infoObject.getText() });
			}
			return false;
		}
		// Nodes are rejected when the capabilities exclude node selection.
		if (!selectionStateCapabilities.supportsNodeSelection()) {
			if (singleMember.getType().isNode()) {
				if (withErrorMessages) {
					getMessageManagerBase().addMessage(Level.ERROR, getClass(), "NoNodes", new Object[] { infoObject.getText() });
				}
				return false;
			}
		}
		// If literal member, check if there is master data
		if (singleMember.getType() == MemberType.LITERAL_MEMBER) {
			// Literals without the compound part are accepted, because master data cannot be
			// checked for them.
			if (((CharacteristicLiteralMember) singleMember).getPresentation() == Presentation.KEY_NOT_COMPOUND) {
				// in this case, masterdata is not checkable
				return true;
			}
			if (selectionStateCapabilities.supportsSingleMemberLiterals()) {
				return true;
			}
			String checkForMasterdataFlag = infoObject.getSelector().getApplication().getProperties().getStringValue(
					ApplicationProperties.PROPERTY_SUPPRESS_NO_MASTER_DATA_WARNINGS);
			boolean checkForMasterdata = false;
			// The message is suppressed only when the property is exactly "X"; the literal still
			// fails validation.
			if (checkForMasterdataFlag != null && checkForMasterdataFlag.equals("X")) {
				checkForMasterdata = true;
			}
			if (withErrorMessages && !checkForMasterdata) {
				String text = singleMember.getName();
				// A hyphen that is not at either end and has no space beside it gets an interval
				// hint: the name "A-B" gives index 1 and the suggestion "A - B". Names such as "A
				// - B", "-A" or "A-" get the plain message.
				int index = text.indexOf('-');
				if (index > 0 && index < text.length() - 1 && text.charAt(index - 1) != ' '
						&& text.charAt(index + 1) != ' ') {
					String newText = text.substring(0, index) + " - " + text.substring(index + 1);
					getMessageManagerBase().addMessage(Level.INFO, getClass(), "NoMasterDataInterval",
							new Object[] { infoObject.getText(), text, newText });
				} else {
					getMessageManagerBase().addMessage(Level.INFO, getClass(), "NoMasterdata",
							new Object[] { infoObject.getText(), text });
				}
			}
			return false;
		}
		return true;
	}

	@Override
	protected boolean equals(IComponent otherComponent) {
		// For different component types the other component decides equality.
		if (getType() != otherComponent.getType()) {
			return otherComponent.equals(this);
		}

		IInfoObjectMember thisMember = get();
		IInfoObjectMember otherMember = ((ISingleMember) otherComponent).get();

		// Two empty selections count as equal.
		if (thisMember != null) {
			return thisMember.equals(otherMember);
		}
		return otherMember == null;

	}

	public boolean isRangeSelection() {
		return false;
	}

	@Override
	public boolean isNodeSelection() {
		// Each get() call maps the provider member again.
		return get() != null && get().getType().isNode();
	}

	@Override
	public boolean isOnlySingleMembersSelection(boolean withInput) {
		return isOnlySingleMembersSelection(get(),withInput);
	}

	protected boolean isOnlySingleMembersSelection(IInfoObjectMember singleMember, boolean withInput) {
		if (singleMember == null) {
			return false;
		}
		// A node counts as a single member only when withInput is set.
		return singleMember.getType().isSingleMember() || (withInput && singleMember.getType().isNode());
	}


	@Override
	public List<IInfoObjectMember> getSingleMembers() {
		if (isOnlySingleMembersSelection(true)) {
			// Wraps getSingleMember, which can still throw, in a one-element list.
			return Arrays.asList(new IInfoObjectMember[]{getSingleMember()});
		}
		throw new UnsupportedOperationException();
	}


	public void prepareSetInput(ISelOptLine selOptLine, IComponentList readAheadSelections) {
		// put the literal into the readahead list (node input excluded)
		Presentation reqPresentation = Presentation.DISPLAY_KEY;
		// The literal is queued so its value can be looked up together with others later; node
		// input is left out because it is resolved through the hierarchy.
		if (selOptLine.getOperator() != SelOptOperator.ND) {
			ILiteralMember newMember = (getInfoObject()).createPresentationLiteralMember();
			newMember.setValue(reqPresentation, selOptLine.getLow());
			readAheadSelections.addMember(newMember);
		}
	}

	public boolean resolveLiterals(List<IInfoObjectMember> members) {
		// if actual selection is a literal.. try to get a member in the list
		IInfoObjectMember member = get();
		// Returns true when there is no literal to resolve or the literal was replaced, and false
		// when it stays a literal; getMemberFromLiteral must not return null here.
		if (member != null && member.getType() == MemberType.LITERAL_MEMBER) {
			IInfoObjectMember newMember = getMemberFromLiteral((ILiteralMember) member, members);
			if (newMember.getType() != MemberType.LITERAL_MEMBER) {
				set(newMember);
				return true;
			}
			return false;
		}
		return true;
	}

	public int getDescendantsLevel() {
		IProviderSingleMember providerSingleMember = (IProviderSingleMember) providerComponent;
		// The level is held only on the provider component.
		return providerSingleMember.getDescendantsLevel();
	}

	public void setDescendantLevel(int depth) {
		// As with the shift, the event fires only on a real change.
		if (getDescendantsLevel() != depth) {
			IProviderSingleMember providerSingleMember = (IProviderSingleMember) providerComponent;
			providerSingleMember.setDescendantLevel(depth);
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
}
