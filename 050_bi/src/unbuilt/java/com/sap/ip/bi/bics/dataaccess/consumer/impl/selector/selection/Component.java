/*
 * Base behaviour for the selection components of an InfoObject: membership tests, reading members
 * from a state DOM, single-line string input, and state XML round trips. Subclasses supply the
 * type-specific parts through the abstract hooks, such as the input line, equality and the range
 * or node kind. Membership checks cache the InfoObject's member list in resolvedMembers. That
 * cache is cleared whenever this component raises an event or the selector's selection state sends
 * one, so the next check rebuilds it. State reading and writing go to the selector's persistence
 * service when new serialization is enabled, and otherwise to a lazily created
 * StateSerializerHelper. When a read-ahead list is passed to the DOM readers, keys become literal
 * members collected in that list, and readAheadMembers later resolves them in one batch.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.base.util.ranges.Operator;
import com.sap.ip.bi.base.util.ranges.ParseException;
import com.sap.ip.bi.base.util.ranges.SelOptLine;
import com.sap.ip.bi.base.util.ranges.SelOptTable;
import com.sap.ip.bi.base.util.ranges.SelOptTableIterator;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for the selection components of an InfoObject.
 */
public abstract class Component extends EventSource implements
		IComponent, IEventListener, IStateDomWriter,
		IComponentStateDomReader, IObjectProviderAccess {

    /**
     * Members of the InfoObject that this component selects, fetched lazily by
     * containsMemberComponentTypeSpecific; null means not built yet or invalidated by an event.
     */
    private List resolvedMembers;
    /**
     * Created on first use by the non-persistence-service serialization path and reused by every
     * later state call on this component.
     */
    private StateSerializerHelper serializerHelper;
    protected IProviderComponent providerComponent;
    /**
     * InfoObject this component selects on; it supplies members, hierarchies and presentations,
     * and through its selector the message manager, the persistence service and the serialization
     * switch.
     */
    protected InfoObject infoObject;

    /**
     * Accepts Valid Base-Members-Selection of InfoObjects
     *
     * @param component Component
     * @return True if component was accepted
     */
    public boolean copyContent(IComponent component)
	{
        // Delegates with nonexistent values disallowed; this base overload does not read that
        // flag.
        return copyContent(component, false);
	}

    /**
     * Accepts Valid Base-Members-Selection of InfoObjects
     *
     * @param component Component
     * @return True if component was accepted
     */
    public boolean copyContent(IComponent component,
			boolean allowNotExistingValues)
	{
        // Copying between components of different types is treated as a programming error; for
        // equal types this base version copies nothing itself and only reports whether the two
        // InfoObjects are compatible.
        if (this.getType() != component.getType()) {
            throw new BicsProgrammErrorException();
        }
        else {
            // compatible InfoObject
            return (this.getInfoObject().isCompatible(component.getInfoObject()));
        }
	}

    public void onEvent(IEvent event) {
        // Only events whose source is the selector's selection state drop the cached member list;
        // events from any other source leave it untouched.
        if (event.getSourceObject() == this.infoObject.getSelector()
				.getSelectionState()) {
            resolvedMembers = null;

        }

	}

    public final boolean containsMember(IInfoObjectMember member) {
	    // Nodes are resolved by default, so a member lying below a selected hierarchy node counts
	    // as contained.
	    return containsMember(member, true);
	}

    /**
     * Method documented in IComponent.
     *
     *
     * @see IComponent#containsMember
     */
    public boolean containsMember(IInfoObjectMember member, boolean resolveNodes) {

        // Fast path: when both the tested member and this selection are single members, they are
        // compared directly with memberContainsMember at descendant level 0; everything else goes
        // to the member-list lookup.
        if (member.getType().isSingleMember() && isSingleMemberSelection()) {
            return memberContainsMember(getSingleMember(), member,
					resolveNodes, 0);
        }

        return containsMemberComponentTypeSpecific(member, resolveNodes);
    }

    protected boolean containsMemberComponentTypeSpecific(
			IInfoObjectMember member, boolean resolveNodes) {
        // The list is rebuilt from the InfoObject only when null and then reused until an event
        // clears it; resolveNodes is not consulted in this base lookup.
        if (resolvedMembers == null) {
            resolvedMembers = infoObject.getMembers(this);
        }

        return resolvedMembers.contains(member);
    }

    /**
     * Package-private, so only classes in this package can create components.
     */
    Component(InfoObject infoObject) {
        this.infoObject = infoObject;
    }

    /**
     * Method documented in IComponent.
     *
     *
     * @see IComponent#getApplication
     */
    public final ISessionAnchor getApplication() {
        return infoObject.getSelector().getApplication();
	}

    public void raiseEvent(EventType type) {
        // inform that list of members might have to be built new
        this.resolvedMembers = null;
        super.raiseEvent(type);
    }

    public void raiseEvent(EventType type, Object data) {
        // inform that list of members might have to be built new
        this.resolvedMembers = null;
        super.raiseEvent(type, data);
    }

    /**
     * Method documented in IComponent.
     *
     *
     * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#getInfoObject
     */
    public IInfoObject getInfoObject() {
        return infoObject;
	}

    IProviderComponent getProviderComponent() {
        return providerComponent;
	}

    public Object getProviderObject() {
        return providerComponent;
	}

    public String toString() {
		// Renders the component through the state DOM converter with mode 5, so the text comes
		// from writeStateIntoDom and its overrides.
		return StateDomConverterServices.getString(this,
				5L);
	}

    public void writeStateIntoDom(IDomWriter writer, long mode) {
        // The base state carries only the component type as a node attribute; any selection
        // content has to be written by overrides.
        writer.addNodeAttribute("type", this
				.getType().toString());
	}

    public final String getDisplayString() {
        // These overloads default to the SELECTION presentation and the long form.
        return (getDisplayString(PresentationType.SELECTION, false));
    }

    public final String getDisplayString(boolean shortDisplay) {
        return (getDisplayString(PresentationType.SELECTION, shortDisplay));
    }

    public final String getDisplayString(PresentationType presentationType) {
        return (getDisplayString(presentationType, false));
    }

    IInfoObjectMember getMember(IDomReader reader,
			IComponentList readAheadSelection) {
        return getMember(reader, readAheadSelection, false);
	}

    /**
     * Reads one member element from the DOM, chosen by its "type" attribute; an unknown or missing
     * type yields null. With readAheadSelection null, members are looked up at once. With a list,
     * keys are wrapped as literal members and appended to it for later batch resolution in
     * readAheadMembers.
     */
    IInfoObjectMember getMember(IDomReader reader,
			IComponentList readAheadSelection, boolean allowNotExistingKey) {
		MemberType type = MemberType.get(reader
				.getAttributeString("type"));
        if (type == null) {
            return null;
        }

		if (MemberType.MEMBER == type
				|| MemberType.SERVER_BASED_FORMULA == type
				|| MemberType.FORMULA == type) {
			String attribute = reader
					.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_ATTRIBUTE);
            // An empty attribute name means the member is a value of the InfoObject itself; a
            // non-empty one names an attribute whose member is wanted.
            if (attribute.length() == 0) // key of infoobject needed
            {
				if (readAheadSelection == null) {
					IInfoObjectMember member = infoObject
							.getMember(reader
									.getAttributeString("name"));

					// If the immediate lookup finds nothing and nonexistent keys are allowed, the
					// name is kept as a KEY literal instead of being lost as null.
					if (member == null && allowNotExistingKey) {
						ILiteralMember selMember = getInfoObject()
								.createPresentationLiteralMember();
						selMember.setValue(Presentation.KEY, reader
								.getAttributeString("name"));
						return (selMember);
					} else {
						return member;
					}
				} else {
					// Deferred path: no lookup now, the key literal is collected in the read-ahead
					// list and returned.
					ILiteralMember selMember = getInfoObject()
							.createPresentationLiteralMember();
					selMember.setValue(Presentation.KEY,
							reader.getAttributeString("name"));
					readAheadSelection.addMember(selMember);
					return selMember;
				}
			} else {
				// Attribute members resolve only if the InfoObject is an attribute container that
				// knows this attribute; otherwise the result is null.
				if (this.infoObject instanceof IAttributeContainer) {
					IAttribute attrib = ((IAttributeContainer) this.infoObject)
							.getAttribute(attribute);
                    if (attrib != null) {

						return attrib.getMember(reader
								.getAttributeString("name"));
					}
				}

                return null;
            }
		} else if (MemberType.MEMBER_EXITS == type) {
			return (infoObject.getMembersExit(reader
					.getAttributeString("name")));
		} else if (MemberType.SINGLE_MEMBER_EXIT == type) {
			return (infoObject.getSingleMemberExit(reader
					.getAttributeString("name")));
		} else if (MemberType.LITERAL_MEMBER == type) {
			// A literal member is stored as child elements: PRESENTATION names the presentation
			// and VALUE holds the text. The presentation is looked up first among the InfoObject's
			// own presentations, then by the generic Presentation.get.
			if (reader.hasChildren()) {
				reader.firstChild();
				String name = null;
				Presentation pres = null;
				do {

					String nameChild = reader.getName();
					if (SeDomConstants.DOM_PRESENTATION.equals(nameChild)) {
						pres = ((Presentation) getInfoObject()
								.getPresentations().get(reader.getString()));
						if (pres == null) {
							pres = Presentation.get(reader.getString());
						}
					}

					else if ("VALUE".equals(nameChild)) {
						name = reader.getString();
					}

				} while (reader.next());
				// Ends the child walk opened by firstChild before any return from this branch.
				reader.childrenCompleted();
                // Both a value and a presentation are required; a literal element missing either
                // falls through to the null return below.
                if ((name != null) && (pres != null)) {
					// Replaces the requested presentation by the closest one this InfoObject
					// offers, so the KEY and DISPLAY_KEY tests below see the normalized
					// presentation.
					pres = Presentation.searchForBestMatch(this.infoObject
							.getPresentations().unmodifiableList(), pres);
					IInfoObjectMember selMember = null;
                    // KEY values are looked up by plain name and DISPLAY_KEY values by name with
                    // that presentation; with a read-ahead list both become collected literals
                    // instead.
                    if (pres == Presentation.KEY) {
                        if (readAheadSelection == null) {
							// ambiguous result
							selMember = this.infoObject.getMember(name);
						} else {
							ILiteralMember litselMember = getInfoObject()
									.createPresentationLiteralMember();
							litselMember.setValue(pres, name);
							readAheadSelection.addMember(litselMember);
							selMember = litselMember;
                        }
					} else if (pres == Presentation.DISPLAY_KEY) {
                        if (readAheadSelection == null) {

							selMember = this.infoObject.getMember(name, pres);
						} else {
							ILiteralMember litselMember = getInfoObject()
									.createPresentationLiteralMember();
							litselMember.setValue(pres, name);
							readAheadSelection.addMember(litselMember);
							selMember = litselMember;
                        }
					}
                    // Any other presentation, or a failed lookup, yields a literal holding the
                    // presentation and value. It is added to the read-ahead list only here, so the
                    // literals already added above are never added twice.
                    if (selMember == null) {
						selMember = this.infoObject
								.createPresentationLiteralMember();
						((ILiteralMember) selMember).setValue(pres, name);
                        if (readAheadSelection != null) {
							readAheadSelection.addMember(selMember);
                        }
					}
					return (selMember);
				}
			}
				return null;
		} else if (type.isNode()) {
			// Node elements resolve only for characteristics and only when they have children. The
			// "name" attribute holds the member name, and the first NODE_TYPE child ends the scan
			// with the node type name.
			if (this.infoObject instanceof ICharacteristic) {
				ICharacteristic ch = (ICharacteristic) this.infoObject;
				if (reader.hasChildren()) {
					String MemberName = reader
							.getAttributeString("name");
					String hierarchyName = null;
					reader.firstChild();
					do {
						String nameChild = reader.getName();
						if (SeDomConstants.DOM_NODE_TYPE.equals(nameChild)) {
							hierarchyName = reader.getString();

						}

					} while (reader.next() && (hierarchyName == null));
					reader.childrenCompleted();
                    // Without a node type the element is read like a plain key member, at once or
                    // as a collected literal.
                    if (hierarchyName == null) {
                        if (readAheadSelection == null) {
							return this.infoObject.getMember(MemberName);
						} else {
							ILiteralMember litselMember = getInfoObject()
									.createPresentationLiteralMember();
							litselMember.setValue(Presentation.KEY, MemberName);
							readAheadSelection.addMember(litselMember);
							return litselMember;
						}
					}
					IInfoObjectMember selMember = null;
					// With a hierarchy assigned, only that hierarchy's node type is searched.
					if (ch.isHierarchyAssigned()) {
						INodeType nt = ch.getHierarchy().getNodeType(
								hierarchyName);
                        if (nt != null) {
							selMember = nt.getMember(MemberName);
                            if (selMember != null) {
								return selMember;
                            }
                        }
						return null;
					} else {
						// element exists in more than
						// one hierarchy

						IUnmodifiableList mdHierarchies = ch.getMdHierarchies();
						IMdHierarchy mdh = null;
						// With no hierarchy assigned, each metadata hierarchy is assigned in turn.
						// The first one whose node type yields the member stays assigned to the
						// characteristic; if none does, the assignment is reset to null.
						for (int i = 0; i < mdHierarchies.size(); i++) {

							mdh = (IMdHierarchy) mdHierarchies.get(i);

							ch.setHierarchy(mdh);
							INodeType nt = ch.getHierarchy().getNodeType(
									hierarchyName);
                            if (nt != null) {

								selMember = nt.getMember(MemberName);
                                if (selMember != null) {
									return selMember;
                                }
                            }
                        }
						ch.setHierarchy(null);
						return null;
					}
				}
			}

			return null;
		} else {

            return null;
        }
	}

    /**
     * String input is refused at this level; overrides can enable it.
     */
    public boolean supportsStringInput() {
        return (false);
    }

    public boolean hasInputString() {
        // There is an input string exactly when the subclass reports a single selection-option
        // line.
        SelOptLine inputSelOptLine = getInputSelOptLine();
        return (inputSelOptLine != null);
	}

    public String getInputString() {
        if (hasInputString() == false) {
			throw new UnsupportedOperationException();
        }

        SelOptLine inputSelOptLine = getInputSelOptLine();
		// Wraps the single line in a one-line table so its text uses the same format that
		// setInputString parses back.
		SelOptTable sot = new SelOptTable();
		sot.add(inputSelOptLine);
        return (sot.toString());
	}

    public boolean setInputString(String value, boolean isProjection) {
        throw new UnsupportedOperationException();
    }

    public boolean setInputString(String value) {
        if (value == null) {
            return (false);
        }

        // Null or unchanged text returns false without calling setInput.
        if ((hasInputString() == true) && (value.equals(getInputString()))) {
            return (false);
        }

        try {
			SelOptTable sot = SelOptTable.BuildSelOptTable(value);

            SelOptLine sol = null;
            // Only a one-line table is accepted: a second line returns false before anything is
            // applied, and an empty table leaves sol null and ends at the final false.
            for (SelOptTableIterator e = sot.iterator(); e.hasNext();) {
                if (sol != null) {
                    return (false);
                }
                sol = e.next();
            }

            if (sol != null) {
                return (this.setInput(sol));
            }
        } catch (ParseException e) {
			((IServiceBase) this.infoObject.selector).getMessageManagerBase()
					.addMessage(
							Level.ERROR,
							IObjectProviderAccess.class,
									"InvalidFormat", new Object[] {
									this.getInfoObject().getText(), value });
        }
        // Reached after a parse failure, which first queues an InvalidFormat error naming the
        // InfoObject text and the value, or when the table had no lines.
        return (false);
	}

    /**
     * Same one-line parsing as setInputString, but it hands the line to validateInput, has no
     * unchanged-text check and reports parse errors only by returning false.
     */
    public boolean validateInputString(String value) {
        if (value == null) {
            return (false);
        }

        try {
			SelOptTable sot = SelOptTable.BuildSelOptTable(value);

            SelOptLine sol = null;
            for (SelOptTableIterator e = sot.iterator(); e.hasNext();) {
                if (sol != null) {
                    return (false);
                }
                sol = e.next();
            }

            if (sol != null) {
                return (this.validateInput(sol));
            }
        } catch (ParseException e) {
        }
        return (false);
	}

    /**
     * Returns null when the component has no single line to offer, which makes hasInputString
     * false and getInputString throw.
     */
    abstract SelOptLine getInputSelOptLine();

    /**
     * Its result is returned unchanged by setInputString.
     */
    abstract boolean setInput(SelOptLine value);

    abstract boolean validateInput(SelOptLine value);

    abstract void prepareSetInput(SelOptLine value,
			IComponentList readAheadSelection);

    protected IMessageManagerBase getMessageManagerBase() {
		return (IMessageManagerBase) this.infoObject.selector
				.getMessageManager();
	}

    public boolean isSingleMemberSelection() {
        return (isSingleMemberSelection(false));
	}

    /**
     * The member must belong to this very InfoObject (identity). Single-member types always
     * qualify and nodes only when nodeAllowed is true. Literals qualify only with a key
     * presentation that is not solely for compounding.
     */
    protected boolean isSingleMember(IInfoObjectMember member, boolean nodeAllowed) {
        if ((member != null) && (member.getInfoObject() == this.getInfoObject())) {
            if (member.getType().isSingleMember() == true) {
                return (true);
			} else if (nodeAllowed && member.getType().isNode()) {
                return (true);
			} else if (member.getType() == MemberType.LITERAL_MEMBER) {
                if (((ILiteralMember) member).getPresentation() != null) {
                    Presentation keyPresentation = ((ILiteralMember) member)
							.getPresentation();
					if ((keyPresentation.isKeyPresentation())
							&& (!keyPresentation.forCompoundmentOnly())) {
                        return (true);
                    }
                }
            }
        }

        return (false);
	}

    /**
     * Components are equal only for the same InfoObject instance. If only the other side is a
     * CHARACTERISTIC_SELECTION, its equals decides, so a mixed pair gets the same answer in both
     * directions; otherwise the subclass's equals(IComponent) decides.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return (true);
        }

        if ((o == null) || (!(o instanceof IComponent))) {
            return (false);
		} else if (((IComponent) o).getInfoObject() != this.getInfoObject()) {
            return (false);
        }

        IComponent otherComponent = (IComponent) o;
		if (getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CHARACTERISTIC_SELECTION
				&& otherComponent.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CHARACTERISTIC_SELECTION) {
            return (((Object) otherComponent).equals(this));
        } else {
            return (equals(otherComponent));
        }
	}

    protected abstract boolean equals(IComponent other);

    public int hashCode() {
        // equality is decided by the subclasses
        return 1;
    }

    /**
     * Tests whether containedMember is covered by member. descendantsLevel is the minimum depth
     * below a node member at which the contained member must lie; 0 also accepts the node itself.
     */
    protected boolean memberContainsMember(IInfoObjectMember member,
			IInfoObjectMember containedMember, boolean resolveNodes, int descendantsLevel) {
        if ((member == null) || (containedMember == null)) {
            return (false);
        }

		// Identical or equal members match, except a node when descendantsLevel is above 0, since
		// the node itself is at depth 0.
		if (((member == containedMember) || (member.equals(containedMember)))
				&& (descendantsLevel != 0 && member.getType().isNode()) == false) {
            return (true);
		}
		// A real member against a literal compares the literal's value with the member's value in
		// the literal's presentation, and that result is final; the mirrored case follows.
		if (((member.getType() == MemberType.MEMBER) || (member
				.getType() == MemberType.SERVER_BASED_FORMULA))
				&& (containedMember.getType() == MemberType.LITERAL_MEMBER)) {
			ILiteralMember litMember = (ILiteralMember) containedMember;
			Presentation pres = litMember.getPresentation();
			if (pres != null) {
				if (litMember.getValue(pres) != null) {
                    return (litMember.getValue(pres).equals(member.getValue(pres)));
                }
            }
		}
		if (((containedMember.getType() == MemberType.MEMBER) || (containedMember
				.getType() == MemberType.SERVER_BASED_FORMULA))
				&& (member.getType() == MemberType.LITERAL_MEMBER)) {
            ILiteralMember litMember = (ILiteralMember) member;
            Presentation pres = litMember.getPresentation();
            if (pres != null) {
                if (litMember.getValue(pres) != null) {
                    return (litMember.getValue(pres).equals(containedMember.getValue(pres)));
                }
            }
        }

		// Hierarchy resolution applies only to non-artificial members, and only when member is a
		// node and resolveNodes is set.
		if ((containedMember.getType().isArtificial() == false)
				&& (member.getType().isArtificial() == false)) {
			if ((member.getType().isNode()) && resolveNodes) {
				INode node = (INode) member;
				node.getHierarchy()
						.getAncestorsPathNodes(
								(ICharacteristicMember) containedMember);
				// if containedMember a node

                if (containedMember.getType().isNode()) {
					// Walks up from the contained node, counting steps. Example: with
					// descendantsLevel 1 a direct child node matches at step 1 (its parent is
					// node, 1 >= 1), but node itself fails at step 0.
					INode listNode = (INode) containedMember;

					// hierachie check
					int descendantLevelLocal = 0;
					// listnode can be a parent of the filterNode
					while (listNode != null) {

						if ((listNode == node)
								&& (descendantLevelLocal >= descendantsLevel)) {
							return (true);
                        }
						descendantLevelLocal++;
						listNode = listNode.getParent();

                    }

					// if in hierarchy Filternode not found then the other node
					// has to be in an other hierarchy
					return (false);

                }
                else {
					// if containedMember not a node
					INode parentNode = null;
					// For a leaf, depth starts at its hierarchy parent as 0. Example: with
					// descendantsLevel 1 a leaf directly under node fails, while a leaf under a
					// child of node matches when that child's parent is node at depth 1.
					if (containedMember instanceof ICharacteristicMember) {
						parentNode = node
								.getHierarchy()
								.getParent(
										(ICharacteristicMember) containedMember);

						if (parentNode != null) {
							int descendantLevelLocal = 0;
							while (parentNode != null) {
								if ((parentNode == node)
										&& (descendantLevelLocal >= descendantsLevel)) {
									return true;
								}
								descendantLevelLocal++;
								parentNode = parentNode.getParent();
							}
						}
					}
                    // In hierarchies that allow non-unique leaves, a leaf can sit under several
                    // parents, so each child is searched recursively with the level lowered by one
                    // (not below 0), stopping at the first hit.
                    if (node.getHierarchy().supportsNoneUniqueLeaves() && resolveNodes) {
                        IUnmodifiableList<ICharacteristicMember> children = node
								.getChildren();

						boolean in = false;

						for (int i = 0, size = children.size(); i < size
								&& !in; i++) {
							IInfoObjectMember child = children.get(i);

							in |= memberContainsMember(child, containedMember,
									true,  descendantsLevel > 0 ? descendantsLevel - 1 : 0);

						}

						return in;
                    }
                }
            }
        }
        return (false);
	}

    protected abstract boolean isRangeSelection();

    protected abstract boolean isNodeSelection();

    /**
     * Returns the first MEMBER or server-based formula whose value in the literal's presentation
     * equals the literal's name; with no match the literal itself is returned, so a literal is
     * never replaced by null.
     */
    protected IInfoObjectMember getMemberFromLiteral(
			ILiteralMember selMember, List resolvedMembers) {

		for (int i = 0, size = resolvedMembers.size(); i < size; i++) {
			IInfoObjectMember mem = (IInfoObjectMember) resolvedMembers.get(i);

			if ((mem.getType() == MemberType.MEMBER)
					|| (mem.getType() == MemberType.SERVER_BASED_FORMULA)) {
                if (selMember.getName() != null) {
					if ((selMember.getName()
							.equals(mem.getValue(selMember.getPresentation())))) {
                        return (mem);
                    }
                }
            }
        }

        return (selMember);
    }

    /**
     * Only IComponent instances can be copied; other selection components return false.
     */
    public boolean copyContent(ISelectionComponent component) {
        if (component instanceof IComponent) {
            return copyContent((IComponent) component);
        }
        return false;
    }

    public String getStateXml(long componentParamsMode) {

        // Each state method below takes the same switch: with new serialization on, the selector's
        // persistence service handles the view state; otherwise the shared helper is created if
        // needed and used.
        if (this.infoObject.selector.isNewSerializationEnabled()) {

            return (this.infoObject.selector.getPersistenceService()
					.getQueryViewStateXml(this, componentParamsMode));
		}

        if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					SeDomConstants.DOM_OBJECT_VIEW);
        }

		return (serializerHelper.getStateXml(componentParamsMode));
	}

    public void getStateXml(OutputStream stream, long componentParamsMode) {
        if (this.infoObject.selector.isNewSerializationEnabled()) {

            this.infoObject.selector.getPersistenceService()
					.getQueryViewStateXml(this, stream, componentParamsMode);
            return;
        }

        if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					SeDomConstants.DOM_OBJECT_VIEW);
        }

        serializerHelper.getStateXml(stream, componentParamsMode);

	}

    public IDomReader getStateDomReader(long componentParamsMode) {
        if (this.infoObject.selector.isNewSerializationEnabled()) {

            return (this.infoObject.selector.getPersistenceService()
					.getQueryViewStateReader(this, componentParamsMode,
							SeDomConstants.DOM_OBJECT_VIEW));
		}

        if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					SeDomConstants.DOM_OBJECT_VIEW);
        }

		return (serializerHelper.getStateDomReader(componentParamsMode));
	}

    public boolean supportsSetState() {
        return true;
    }

    public void setStateByXml(String xml) {
        if (this.infoObject.selector.isNewSerializationEnabled()) {

            this.infoObject.selector.getPersistenceService()
					.setStateByQueryViewXml(this, xml, false);

        } else {
            if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this,
						SeDomConstants.DOM_OBJECT_VIEW);
            }

            serializerHelper.setStateByXml(xml);
        }
	}

    public void setStateByXml(InputStream stream) {
        if (this.infoObject.selector.isNewSerializationEnabled()) {

            this.infoObject.selector.getPersistenceService()
					.setStateByQueryViewXml(this, stream, false);

        } else {
            if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this,
						SeDomConstants.DOM_OBJECT_VIEW);
            }
            serializerHelper.setStateByXml(stream);
        }
	}

    public void setStateByXml(IDomReader reader) {
        if (this.infoObject.selector.isNewSerializationEnabled()) {

            this.infoObject.selector.getPersistenceService()
					.setStateByQueryViewXml(this, reader);

        } else {
            if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this,
						SeDomConstants.DOM_OBJECT_VIEW);
            }
            serializerHelper.setStateByXml(reader);
        }
	}

    /**
     * Resolves all literals collected during DOM reading in one getMembers call. The second
     * argument is 1 when one component was collected and 50 per component otherwise, for example
     * 150 for three. Each new component then resolves its literals against the fetched list.
     */
    public static void readAheadMembers(List newComponents,
			IComponentList readAheadSelections, IInfoObject infoObject) {
		if (readAheadSelections != null) {
			List readAheadSelComponents = readAheadSelections.getComponents();
			int size = readAheadSelComponents.size();
			if (size > 0) {
				List readAheadMembers;
				if (size == 1) {
					// one read ahead member
					readAheadMembers = infoObject.getMembers(readAheadSelections,
							1);
				} else {
					readAheadMembers = infoObject.getMembers(readAheadSelections,
							50 * size);
				}
                if (newComponents != null) {
                    boolean ok = true;
					for (int i = 0, size2 = newComponents.size(); i < size2; i++) {
						ok &= ((IComponentStateDomReader) newComponents.get(i))
								.resolveLiterals(readAheadMembers);
                    }
                }
            }
        }
    }

		/**
		 * Resolves one selection-option line to a hierarchy node or member by display key;
		 * non-characteristics always get null.
		 */
		public IInfoObjectMember getHierarchyNodeForInput(SelOptLine sol) {

				IInfoObjectMember result = null;
				if (this.infoObject instanceof ICharacteristic) {
						ICharacteristic hierarchicalChar = (ICharacteristic) this.infoObject;
						if (!hierarchicalChar.isHierarchyAssigned()) {
								IUnmodifiableList hierarchies = hierarchicalChar
										.getMdHierarchies();
								// With no hierarchy assigned, each hierarchy is assigned in turn
								// and the method recurses into the assigned branch. The first hit
								// keeps its hierarchy; if nothing is found the assignment is reset
								// to null, and an empty list changes nothing.
								if (hierarchies.size() > 0) {
											// try each hierarchy until the node is found
											for (Iterator iter = hierarchies.unmodifiableIterator(); iter
													.hasNext(); ) {
													hierarchicalChar
															.setHierarchy((IMdHierarchy) iter.next());
													result = getHierarchyNodeForInput(sol);
												  if (result != null) {
														break;
													}
											}
											if (result == null) {
												hierarchicalChar
														.setHierarchy(null);
											}
										}
										return result;
							} else { // hierarchy is assigned

										IInfoObjectMember member = null;

							// For the ND operator, High names the node type and Low holds the
							// node's display key.
							if (sol.getOperator() == Operator.ND) {
											INodeType nt = hierarchicalChar
													.getHierarchy().getNodeType(
															sol.High());
											if (nt != null) {
											member = nt.getMember(sol.Low(), Presentation.DISPLAY_KEY);
											}
								} else {
							// Otherwise the search runs in order: the node type named after the
							// base InfoObject, then a plain member by display key, then for
							// compounded InfoObjects the display key without compounding, then the
							// remaining node types.
							INodeType nt = hierarchicalChar.getHierarchy()
										.getNodeType(this.infoObject.getBaseInfoObjectName());
												if (nt != null) {
								member = nt.getMember(sol.Low(), Presentation.DISPLAY_KEY);
												}

									if (member == null) {
								member = this.infoObject.getMember(sol.Low(), Presentation.DISPLAY_KEY);
											if (member == null && this
													.infoObject
													.isCompound()) {
								member = this.infoObject.getMember(sol.Low(), Presentation.DISPLAY_KEY_NOT_COMPOUND );
											}
										}

										if (member == null) {
									IUnmodifiableList<? extends INodeType> nodeTypes = hierarchicalChar
											.getHierarchy().getNodeTypesExt();

									// Skips the node type already tried and stops at the first
									// match.
									for (int i = 0, size = nodeTypes.size(); i < size && member == null; i++) {
										INodeType nodeType = nodeTypes.get(i);
													if (nodeType != nt) {
														member = nodeType
																.getMember(sol.Low(),
											Presentation.DISPLAY_KEY);
													}
											}

										}

										}
										result = member;
										return result;
								}
						}
				return result;
				}


}
