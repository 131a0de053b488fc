/*
 * Represents one selection range (sign, operator, low and high) on an info object and keeps it in
 * an RFC structure, `state`, while caching the resolved members in fields. `getLow` and `getHigh`
 * lazily turn the stored strings back into members, trying in order: exit variables, hierarchy
 * nodes, read-ahead members, a characteristic lookup, and finally a new literal member. `setLow`
 * and `setHigh` do the reverse, writing the member as a string plus a presentation code and flags,
 * and raise STATE_CHANGED when something actually changed. Literal members used as low or high get
 * this object registered as a listener, so `onEvent` can copy their names back into the state. The
 * single-member view through `get` and `set` only works while the operator is EQUAL.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberExitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNodeType;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.List;

public class ProviderRange extends ProviderComponent implements IProviderRange, IProviderSingleMember, IEventListener {

	/**
	 * Cached operator. `getOperator` returns it when set and reads the stored "OPERATOR" code only
	 * while it is null, which is the case after the two state-based constructors.
	 */
	private RangeOperator operator;

	/**
	 * When true, `getLow` returns null whatever the state holds. The state-based constructors
	 * leave both flags false, so the stored LOW and HIGH are resolved on first access.
	 */
	private boolean lowIsInitial;
	private boolean highIsInitial;
	/**
	 * Resolved members, cached by the getters and setters and compared against on each `set` call.
	 * Clearing the low or the EQUAL branch of `setLowForced` resets them.
	 */
	private IProviderInfoObjectMember memberLow = null;
	private IProviderInfoObjectMember memberHigh = null;
	/**
	 * Optional preloaded members that are searched by presentation value before asking the
	 * characteristic. `setHigh` and `set` drop the list.
	 */
	private List readAheadMembers;
	/**
	 * Written to HIGH_EXIT_SHIFT when a hierarchy node is stored as low, and by
	 * `setDescendantLevel`.
	 */
	private int descendantsLevel;

	/**
	 * A fresh range is an including EQUAL with both ends unset.
	 */
	public ProviderRange(ProviderInfoObject selector, IRfcProxy rfc) {
		super(selector, rfc);
		state.set("SIGN", "I");
		state.set("OPERATOR", String.valueOf("EQ"));
		operator = RangeOperator.EQUAL;
		lowIsInitial = true;
		highIsInitial = true;
	}

	/**
	 * Repeats the defaults of the delegated constructor and additionally keeps the read-ahead list
	 * for `getLow` and `getHigh` lookups.
	 */
	public ProviderRange(ProviderInfoObject selector, IRfcProxy rfc, List members) {
		this(selector, rfc);
		state.set("SIGN", "I");
		state.set("OPERATOR", String.valueOf("EQ"));
		operator = RangeOperator.EQUAL;
		readAheadMembers = members;
		lowIsInitial = true;
		highIsInitial = true;
	}

	/**
	 * Restores from an existing structure, so sign, operator and values come from `state` rather
	 * than from defaults.
	 */
	public ProviderRange(ProviderInfoObject selector, IRfcStructure state, boolean fix) {
		super(selector, state, fix);
	}

    public ProviderRange(ProviderInfoObject infoObject, IRfcStructure stateStorage, boolean readonly, List readAheadMembers) {
        super(infoObject, stateStorage, readonly);
        this.readAheadMembers = readAheadMembers;
    }

	/**
	 * Any stored value other than "E", including null or empty, counts as including.
	 */
	public Selection.RangeSign getSign() {
		if ("E".equals(state.getString("SIGN"))) {
			return Selection.RangeSign.EXCLUDING;
		} else {
			return Selection.RangeSign.INCLUDING;
		}
	}

	public void setSign(Selection.RangeSign sign) {

		// Unchanged sign returns early, so no event fires.
		if (this.getSign() == sign) {
			return;
		}

		// update fire STATE_CHANGED
		if (sign == Selection.RangeSign.INCLUDING) {
			state.set("SIGN", "I");
		} else {
			state.set("SIGN", "E");
		}
		// The stored low depends on the sign: hierarchy-node encoding applies only to including
		// EQUAL, and excluding EQUAL forces KEY presentation. Forcing rewrites LOW even though the
		// member is equal to the current one.
		setLowForced(getLow(), true); // must be a forced update
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	public Selection.RangeOperator getOperator() {

		if (operator != null) {
			return operator;
		}

		// Fallback for restored ranges: convert the stored two-letter code.
		String operator = state.getString("OPERATOR");
		RangeOperator r = Rsbol.SelectionOperator.convertToBics(operator);
		return r;
	}

	public void setOperator(Selection.RangeOperator operator) {

		// The comparison goes through `getOperator`, so a restored range compares against its
		// stored code.
		if (this.getOperator() == operator) {
			return;
		}
		// update fire STATE_CHANGED
		if (operator == RangeOperator.EQUAL) {
			state.set("OPERATOR", "EQ");
		} else if (operator == RangeOperator.BETWEEN) {
			state.set("OPERATOR", "BT");
		} else if (operator == RangeOperator.LESS_EQUAL) {
			state.set("OPERATOR", "LE");
		} else if (operator == RangeOperator.LESS_THAN) {
			state.set("OPERATOR", "LT");
		} else if (operator == RangeOperator.GREATER_EQUAL) {
			state.set("OPERATOR", "GE");
		} else if (operator == RangeOperator.GREATER_THAN) {
			state.set("OPERATOR", "GT");
		} else if (operator == RangeOperator.CONTAINS_PATTERN) {
			state.set("OPERATOR", "CP");
		} else if (operator == Selection.RangeOperator.NOT_EQUAL || operator == Selection.RangeOperator.NOT_BETWEEN || operator == Selection.RangeOperator.NOT_CONTAINS_PATTERN) {
			// negated operators are not stored and raise no event
			return;
		} else {
			// Any operator not handled above is rejected.
			throw new BicsResourceBwRuntimeException("InvalidSelectionOperator", new Object[] { operator });
		}
		// The field is updated only after the code was stored, so it never holds an operator that
		// failed. Cached members are kept; `getHigh` simply returns null while the operator is
		// EQUAL.
		this.operator = operator;
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	/**
	 * Resolution order: unset, cache, exit variable, hierarchy node, read-ahead list or
	 * characteristic lookup, then a literal fallback.
	 */
	public IProviderInfoObjectMember getLow() {
		if (lowIsInitial) {
			return null;
		}
		if (memberLow != null) { // cache
			return memberLow;
		}
		String lowString = state.getString("LOW");
		// An exit variable's LOW holds the exit name, as written by `setLowForced`.
		if (state.getBoolean("LOW_IS_EXIT_VARIABLE")) {
			return ((IProviderMemberExitSupport)infoObject).getMembersExit(lowString);
		}
		// try to find the hierarchynode
		String highString = state.getString("HIGH");
		// An EQUAL range with a non-empty HIGH is a hierarchy node: `setLowForced` stores the node
		// type name in HIGH in that case.
		if ((getOperator() == RangeOperator.EQUAL) && (highString != null) && (highString.length() > 0)) {

			IProviderNodeType hinode = null;
			// check if we have a hierarchynode range
			if (infoObject instanceof IProviderHierarchySupport) {

				IProviderHierarchySupport hselector = (IProviderHierarchySupport) infoObject;
				// Outside a fixed selection the currently assigned hierarchy is used, and the
				// first metadata hierarchy is assigned if none is.
				if (!fix) {
					// when having no hierarchy assigned use the first hierarchy as default
					if (!hselector.isHierarchyAssigned()) {
						List mdhierarchies = hselector.getMdHierarchies();
						if (mdhierarchies.size() > 0) {
							hselector.setHierarchy((IProviderMdHierarchy)mdhierarchies.get(0));
						}
					}
					// only use the hierarchy which has been set
					if (hselector.isHierarchyAssigned()) {
						hinode = hselector.getHierarchy().getNodeType(state.getString("HIGH"));
					}
				} else {
					// use this hierarchy of the hinode
					IProviderMdHierarchy mdh = hselector.getMdHierarchy(state.getString("HIERARCHY_NAME"), state.getString("HIERARCHY_VERSION"),
							state.getCalendarDay("HIERARCHY_DUEDATE"));

					// use hinode for the assigned hierarchy or for the hierarchy which is stored in the fixfilterstate
					if ((hselector.isHierarchyAssigned()) && (mdh != null) && (mdh.getName().equals(hselector.getHierarchy().getName()))) {
						hinode = hselector.getHierarchy().getNodeType(state.getString("HIGH"));
					}
					if (hinode == null) {
						IProviderHierarchy h = infoObject.getFixSelectionHierarchy(mdh);
						hinode = h.getNodeType(state.getString("HIGH"));
					}
				}
			}
			// A `ProviderNodeType` resolves with the stored presentation, while other node types
			// use their plain lookup. If no node member is found, resolution falls through to
			// ordinary members.
			if ((hinode != null) && hinode instanceof IProviderMemberAccessSupport) {
				if (hinode instanceof ProviderNodeType) {
					Presentation presentation = RsbolConverter.PresentationRsbolToBics(state.getInt("PRESENTATION"));
					memberLow = ((ProviderNodeType) hinode).getMember(lowString, presentation);
				} else {
					memberLow = ((IProviderMemberAccessSupport) hinode).getMember(lowString);
				}
				if (memberLow != null) {
					return memberLow;
				}
			}
		}
		// A missing presentation code defaults to KEY_NOT_COMPOUND for compound info objects and
		// to KEY otherwise.
		Presentation presentation = RsbolConverter.PresentationRsbolToBics(state.getInt("PRESENTATION"));
		if (presentation == null) {
			if (infoObject.isCompound()) {
				presentation = Presentation.KEY_NOT_COMPOUND;
			} else {
				presentation = Presentation.KEY;
			}
		}
		// Linear search that stops at the first member whose value in that presentation equals
		// LOW.
		if (readAheadMembers != null) {
			int size = readAheadMembers.size();
			for (int i = 0; (i < size) && (memberLow == null); i++) {
				IProviderPresentationMemberSupport value = (IProviderPresentationMemberSupport) readAheadMembers.get(i);
				if (lowString.equals(value.getValue(presentation))) {
					memberLow = (IProviderInfoObjectMember) value;
				}
			}
		} else {
			// Without a read-ahead list, the info object is cast to `ProviderCharacteristic` for
			// the lookup.
			memberLow = ((ProviderCharacteristic) infoObject).getMember(lowString, presentation);
		}
		// When nothing matches, a literal carrying the raw string is created and cached like any
		// resolved member.
		if (memberLow == null) {
			memberLow = infoObject.createPresentationLiteralMember();
			((IProviderLiteralMember) memberLow).setValue(presentation, lowString);
		}
		return memberLow;
	}

	public IProviderInfoObjectMember getHigh() {
		if (highIsInitial) {
			return null;
		}
		// A single value has no upper bound, so HIGH is hidden under EQUAL even if it is set. This
		// check comes before the cache.
		if (getOperator() == RangeOperator.EQUAL) {
			return null;
		}

		if (memberHigh != null) { // cache
			return memberHigh;
		}

		Presentation presentation = RsbolConverter.PresentationRsbolToBics(state.getInt("PRESENTATION"));
		if (presentation == null) {
			if (infoObject.isCompound()) {
				presentation = Presentation.KEY_NOT_COMPOUND;
			} else {
				presentation = Presentation.KEY;
			}
		}
		String highString = state.getString("HIGH");
		// A null HIGH is treated as empty, so the literal fallback gets "" rather than null.
		if (highString == null) {
			highString = "";
		}
		if (state.getBoolean("HIGH_IS_EXIT_VARIABLE")) {
			return ((IProviderMemberExitSupport)infoObject).getMembersExit(highString);
		}

		// No hierarchy step here, because `setHigh` rejects hierarchy nodes.
		if (readAheadMembers != null) {
			int size = readAheadMembers.size();
			for (int i = 0; (i < size) && (memberHigh == null); i++) {
				IProviderPresentationMemberSupport value = (IProviderPresentationMemberSupport) readAheadMembers.get(i);
				if (highString.equals(value.getValue(presentation))) {
					memberHigh = (IProviderInfoObjectMember) value;
				}
			}
		} else {
			memberHigh = ((ProviderCharacteristic) infoObject).getMember(highString, presentation);
		}
		if (memberHigh == null) {
			memberHigh = infoObject.createPresentationLiteralMember();
			((IProviderLiteralMember) memberHigh).setValue(presentation, highString);
		}
		return memberHigh;
	}

	public void setLow(IProviderInfoObjectMember value) {

        setLowForced(value, false);
	}

 	/**
 	 * Shared by `setLow` and `setSign`. Without `force`, nothing is written when `value` equals
 	 * the currently resolved low.
 	 */
 	private void setLowForced(IProviderInfoObjectMember value, boolean force) {

        if (value != null) {
            // Members of a different info object are rejected before any state change.
            if (!infoObject.equals(value.getInfoObject())) {
                throw new BicsResourceBwRuntimeException("InvalidSelectionMember", new Object[] { "AttributeMember" });
            }
        }

		// Clearing resets LOW, the hierarchy identity and the exit flag. It fires only if a low
		// was set.
		if (value == null) {
			if (!lowIsInitial) {
				// update fire STATE_CHANGED
				state.set("LOW", "");
				state.set("HIERARCHY_NAME", "");
				state.set("HIERARCHY_VERSION", "");
				state.set("HIERARCHY_DUEDATE", "");
				state.set("LOW_IS_EXIT_VARIABLE", false);
				memberLow = null;
				lowIsInitial = true;
				raiseEvent(EventTypes.STATE_CHANGED);
			}
			return;
		}
		
		// `getLow` may resolve from state here and create a literal just for this comparison.
		if (!value.equals(getLow()) || force ) {

			// The old literal must stop notifying this range before the cache is replaced, or its
			// edits would overwrite the new LOW.
			if (memberLow != null && memberLow instanceof ProviderLiteralMember) {
				((ProviderLiteralMember) memberLow).unregisterEventListener(EventTypes.STATE_CHANGED, this);

				// cache
				memberLow = null;
			}
			// cache
			memberLow = value;

			// update fire STATE_CHANGED
			if ((getOperator() == RangeOperator.EQUAL) && (getSign() == Selection.RangeSign.INCLUDING)
					&& (value.getType().isNode() && !(value instanceof IProviderStructureMember))) {

				state.set("PRESENTATION", String.valueOf(0));

				// Assumes node-type members here are `ProviderNode` instances.
				IProviderNode node = (ProviderNode) value;
				state.set("LOW", ((IProviderPresentationMemberSupport)node).getValue(infoObject.getMemberPresentationForSelection(getType())));
				state.set("HIGH", node.getNodeType().getName());
				state.set("HIGH_EXIT_SHIFT", descendantsLevel);
				IProviderHierarchy hierarchy = node.getNodeType().getHierarchy();
				state.set("HIERARCHY_NAME", hierarchy.getHierarchyName());
				state.set("HIERARCHY_VERSION", hierarchy.getVersion());
				state.set("HIERARCHY_DUEDATE", hierarchy.getDueDate());
				state.set("HIGH_IS_EXIT_VARIABLE", false);
				state.set("LOW_IS_EXIT_VARIABLE", false);

			} else {
				// A single member exit stores its name as LOW with the exit flag set.
				if (value.getType() == MemberType.SINGLE_MEMBER_EXIT) {
					state.set("LOW_IS_EXIT_VARIABLE", true);
					state.set("LOW", value.getName());
				} else if (value.getType() == MemberType.MEMBER_EXITS) {
					// A members exit is accepted only for an including EQUAL range.
					if ((getOperator() == RangeOperator.EQUAL) && (getSign() == Selection.RangeSign.INCLUDING)) {
						state.set("LOW_IS_EXIT_VARIABLE", true);
						state.set("LOW", value.getName());
					} else {
						throw new BicsProgrammErrorException();
					}
				} else if (value.getType() == MemberType.LITERAL_MEMBER) {
					((ProviderLiteralMember) memberLow).registerEventListener(EventTypes.STATE_CHANGED, this);
					Presentation presentation = ((ProviderLiteralMember) value).getPresentation();
					state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
					setAttributeName(value);
					state.set("LOW_IS_EXIT_VARIABLE", "L");
					state.set("LOW", value.getName());
					if (memberHigh != null) {
						if (memberHigh.getType() == MemberType.MEMBER) {
							if (memberHigh instanceof IProviderPresentationMemberSupport) {
								state.set("HIGH", ((IProviderPresentationMemberSupport) memberHigh).getValue(presentation));
							}
						}
					}
				} else {
					// Presentation precedence: the info object's choice for this component type,
					// then KEY for excluding EQUAL, then a literal high's own presentation. For
					// example, an excluding single value with no literal high is stored as its
					// key.
					Presentation presentation = infoObject.getMemberPresentationForSelection(getType());
					
					// excluding single values are stored with the key presentation
					if (getSign()==Selection.RangeSign.EXCLUDING && getOperator()==Selection.RangeOperator.EQUAL ) { 
						presentation = Presentation.KEY;
					}

					// check if the high has a presentation which we need to use
					if (memberHigh != null) {
						if (memberHigh.getType() == MemberType.LITERAL_MEMBER) {
							presentation = ((IProviderLiteralMember) memberHigh).getPresentation();
						}
					}
					state.set("LOW", ((IProviderPresentationMemberSupport) value).getValue(presentation));
					setAttributeName(value);
					state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
					state.set("LOW_IS_EXIT_VARIABLE", false);
					// HIGH is rewritten so it uses the same presentation as LOW.
					if (memberHigh != null) {
						if (memberHigh.getType() == MemberType.MEMBER) {
							if (memberHigh instanceof IProviderPresentationMemberSupport) {
								state.set("HIGH", ((IProviderPresentationMemberSupport) memberHigh).getValue(presentation));
							}
						} else if (memberHigh.getType() == MemberType.LITERAL_MEMBER) {
							state.set("HIGH", memberHigh.getName());
						}
					}
				}
				// Under EQUAL the upper end is discarded and a literal high stops listening. The
				// node branch skips this because there HIGH carries the node type name.
				if (getOperator() == RangeOperator.EQUAL) {
					state.set("HIGH", "");
					state.set("HIGH_IS_EXIT_VARIABLE", false);
					if (memberHigh != null && memberHigh instanceof ProviderLiteralMember) {
						((ProviderLiteralMember) memberHigh).unregisterEventListener(EventTypes.STATE_CHANGED, this);
						memberHigh = null; // cache
					}
				}
			}

			// Reached only when something was written.
			lowIsInitial = false;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * ATTRIBUTE_NAME is set only for attribute members and is never cleared here.
	 */
	private void setAttributeName(IProviderInfoObjectMember value) {
		if (value.getInfoObject() instanceof IProviderAttribute) {
			state.set("ATTRIBUTE_NAME", value.getInfoObject().getName());
		}
	}

	public void setHigh(IProviderInfoObjectMember value) {

		// clear readAheadMembers
		readAheadMembers = null;

		// A high requires a non-EQUAL operator, so `setOperator` must be called first.
		if (this.getOperator() == RangeOperator.EQUAL) {
			throw new BicsResourceBwRuntimeException("InvalidRangeOperator", new Object[] { RangeOperator.EQUAL });
		}

		if (value != null) {
			if (!infoObject.equals(value.getInfoObject())) {
				throw new BicsResourceBwRuntimeException("InvalidSelectionMember", new Object[] { "AttributeMember" });
			}
		}

		// Clearing fires only if a high was set.
		if (value == null) {
			if (!highIsInitial) {
				// update fire STATE_CHANGED
				state.set("HIGH", "");
				state.set("HIGH_IS_EXIT_VARIABLE", false);
				highIsInitial = true;
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		} else {
			if (!value.equals(getHigh())) {
				if (memberHigh != null && memberHigh instanceof ProviderLiteralMember) {
					((ProviderLiteralMember) memberHigh).unregisterEventListener(EventTypes.STATE_CHANGED, this);
				}
				// Hierarchy nodes can only be stored through the low's node encoding.
				if (value.getType() == MemberType.HIERARCHY_NODE) {
					// we can set the high to hn value but lowm must be of type hn as well
					throw new BicsResourceBwRuntimeException("InvalidSelectionMember", new Object[] { "HierarchyNode" });
				}
				// cache
				memberHigh = value;

				// update fire STATE_CHANGED
				if (value instanceof ProviderSingleMemberExit) {
					state.set("HIGH_IS_EXIT_VARIABLE", true);
					state.set("HIGH", value.getName());
				} else if (value instanceof ProviderMembersExit) {
					// members exits are only allowed as low
					throw new BicsProgrammErrorException();
				} else if (value.getType() == MemberType.LITERAL_MEMBER) {
					((ProviderLiteralMember) memberHigh).registerEventListener(EventTypes.STATE_CHANGED, this);
					Presentation presentation = ((IProviderLiteralMember) value).getPresentation();
					state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
					state.set("HIGH_IS_EXIT_VARIABLE", "L");
					state.set("HIGH", value.getName());
					if (memberLow != null) {
						if (memberLow.getType() == MemberType.MEMBER) {
							if (memberLow instanceof IProviderPresentationMemberSupport) {
								state.set("LOW", ((IProviderPresentationMemberSupport) memberLow).getValue(presentation));
							}
						}
					}
				} else {

					// A literal low's presentation wins. The low is then rewritten: a plain member
					// by its value, a literal by its name.
					Presentation presentation = infoObject.getMemberPresentationForSelection(getType());
					// check if the low has a presentation which we need to use
					if (memberLow != null) {
						if (memberLow.getType() == MemberType.LITERAL_MEMBER) {
							presentation = ((IProviderLiteralMember) memberLow).getPresentation();
						}
					}
					state.set("HIGH", ((IProviderPresentationMemberSupport) value).getValue(presentation));
					state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
					state.set("HIGH_IS_EXIT_VARIABLE", false);
					if (memberLow != null) {
						if (memberLow instanceof IProviderPresentationMemberSupport) {
							if (memberLow.getType() == MemberType.MEMBER) {
								state.set("LOW", ((IProviderPresentationMemberSupport) memberLow).getValue(presentation));
							} else if (memberLow.getType() == MemberType.LITERAL_MEMBER) {
								state.set("LOW", memberLow.getName());
							}
						}
					}
				}
				highIsInitial = false;
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}
	}

	/**
	 * Only including EQUAL and including BETWEEN get their own types. Every excluding range, and
	 * every other operator, is RANGE; e.g. excluding BETWEEN gives RANGE.
	 */
	public ComponentType getType() {
		if ((getOperator() == RangeOperator.EQUAL) && (getSign() == Selection.RangeSign.INCLUDING)) {
			return Selection.ComponentType.SINGLE_MEMBER;
		}

		if ((getOperator() == RangeOperator.BETWEEN) && (getSign() == Selection.RangeSign.INCLUDING)) {
			return Selection.ComponentType.INTERVAL;
		}

		return Selection.ComponentType.RANGE;
	}

	/******* IProviderSingleMember implementation *************/

	public IProviderInfoObjectMember get() {
		// The single-member view exists only for EQUAL.
		if (this.getOperator() != RangeOperator.EQUAL) {
			throw new BicsResourceBwRuntimeException("InvalidRangeOperator", new Object[] { this.getOperator() });
		}
		return getLow();
	}

	public void set(IProviderInfoObjectMember value) {
		if (this.getOperator() != RangeOperator.EQUAL) {
			throw new BicsResourceBwRuntimeException("InvalidRangeOperator", new Object[] { this.getOperator() });
		}
		// The read-ahead list is dropped after `setLow`, so its equality check can still use the
		// list.
		setLow(value);

		// clear readAheadMembers
		readAheadMembers = null;
	}

	/******* IEventListener implementation *************/

	public void onEvent(IEvent event) {
		// update internal rsbol storage from the literal members
		if (memberLow != null) {
			// Called by registered literal members. Both ends are refreshed from their cached
			// names regardless of which literal fired, and then the event type is forwarded.
			state.set("LOW", memberLow.getName());
		}
		if (memberHigh != null) {
			state.set("HIGH", memberHigh.getName());
		}
		// forward event
		raiseEvent(event.getType());
	}

	@Override
	public String toString() {
		// SINGLE_MEMBER shows only the value and INTERVAL shows both ends; RANGE also shows the
		// operator and the sign.
		if (getType() == Selection.ComponentType.SINGLE_MEMBER) {
			return getType() + ": " + get();
		} else if (getType() == Selection.ComponentType.INTERVAL) {
			return getType() + ": " + getLow() + ", " + getHigh();
		} else {
			return getType() + ": " + getOperator() + " " + getSign() + " " + getLow() + ", " + getHigh();
		}
	}

	public int getLowShift() {
		return state.getInt("LOW_EXIT_SHIFT");
	}

	public void setLowShift(int shift) {

		// An unchanged shift raises no event; the same applies to `setHighShift`.
		if (shift == this.getLowShift()) {
			return;
		}
		// update fire STATE_CHANGED
		state.set("LOW_EXIT_SHIFT", shift);
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	public int getHighShift() {
		return state.getInt("HIGH_EXIT_SHIFT");
	}

	public void setHighShift(int shift) {

		if (shift == this.getHighShift()) {
			return;
		}

		// update fire STATE_CHANGED
		state.set("HIGH_EXIT_SHIFT", shift);
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	public int getShift() {
		// Reads only the low shift; `setShift` likewise changes only LOW_EXIT_SHIFT.
		return getLowShift(); // low high should have the same
	}

	public void setShift(int value) {
		setLowShift(value);
	}

	@Override
	public boolean isValid() {
		// Valid once a low resolves. Calling it can trigger the full `getLow` lookup, including
		// literal creation.
		if (getLow() != null) {
			return true;
		} else {
			return false;
		}
	}

    public int getDescendantsLevel() {
        // Returns the field, not HIGH_EXIT_SHIFT, so after `setHighShift` the two can differ.
        return this.descendantsLevel;
    }

    public void setDescendantLevel(int descendantsLevel) {

        if (descendantsLevel==this.descendantsLevel) {
            return;
        }

        this.descendantsLevel = descendantsLevel;
        // Shares the HIGH_EXIT_SHIFT key with `setHighShift`, so whichever runs last wins.
        state.set("HIGH_EXIT_SHIFT", descendantsLevel);
        // update fire STATE_CHANGED
        raiseEvent(EventTypes.STATE_CHANGED);
    }

}
