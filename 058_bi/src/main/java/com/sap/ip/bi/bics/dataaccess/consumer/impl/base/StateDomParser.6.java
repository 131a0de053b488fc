package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Each descent with firstChild is closed by childrenCompleted, so the reader returns to the parent
 * level before next() continues among siblings.
 */
public class StateDomParser implements IStateDomParser {

	private void parseTransientHierarchyCondition(
			ITransientHierarchyCondition condition, IDomReader domReader) {
		
		NumberOperator numberOperator = null;
		Double bt1Value = null;
		Double bt2Value = null;
		if(domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String name = domReader.getName();
				
				// apply the interval once both bounds have been read
				if (bt1Value != null && bt2Value != null){
					condition.setInterval(bt1Value, bt2Value);
				}
				
				if("TRANSIENT_HIERARCHY_CONDITION_KEYFIGURE".equals(name))
					condition.setKeyfigureName(domReader.getString());
				else if("TRANSIENT_HIERARCHY_CONDITION_OPERATOR".equals(name))
					condition.setOperator(numberOperator = NumberOperator.get(domReader.getString()));
				else if("TRANSIENT_HIERARCHY_CONDITION_VALUE".equals(name))
					condition.setValue(domReader.getDouble());
				else if("TRANSIENT_HIERARCHY_CONDITION_HIGH_VALUE".equals(name))
					bt2Value = domReader.getDouble();
				else if("TRANSIENT_HIERARCHY_CONDITION_LOW_VALUE".equals(name))
					bt1Value = domReader.getDouble();
				else if("TRANSIENT_HIERARCHY_CONDITION_LEVEL".equals(name))
					condition.setHierarchyLevelRestriction((int)domReader.getInt());
				else if("TRANSIENT_HIERARCHY_CONDITION_ONLY_LEAVES".equals(name))
					condition.setRestrictionOnLeaves(domReader.getBoolean());
			}
			while(domReader.next());
		}
		
		
		domReader.childrenCompleted();
	}

	
	/**
	 * The reader is moved to the first child without a check, so the node is expected to have
	 * children. The result is true if any child was handled.
	 */
	private boolean parseHierarchy(IHierarchy hierarchy, IDomReader domReader, boolean complete) {

		boolean parsed = false;
		
		domReader.firstChild();
		
		if (hierarchy instanceof IQvHierarchy) {
			do {
				parsed |= parseQvHierarchyNode((IQvHierarchy)hierarchy, domReader, complete);
			} while (domReader.next());
		}
		else {
			do {
				parsed |= parseHierarchyNode(hierarchy, domReader, complete);
			} while (domReader.next());
		}
		
		domReader.childrenCompleted();

		return parsed;
	}

	private boolean parseQvHierarchyNode(IQvHierarchy hierarchy, IDomReader domReader, boolean complete) {
		// The shared hierarchy handlers go first. RESULT_SET is checked only when they report the
		// node as unhandled, such as MEMBERS.
		boolean parsed = parseHierarchyNode(hierarchy, domReader, complete);
				
		if (!parsed) {
			 String key = domReader.getName();
			if ("RESULT_SET".equals(key)) {
				if (domReader.hasAttribute("breakHierarchy"))
					hierarchy.setBreakHierarchyForResultSetAccess(domReader.getAttributeBoolean("breakHierarchy"));
				
				if (domReader.hasChildren()) {
					domReader.firstChild();
					
					do {
						key = domReader.getName();
						if("SORTING".equals(key) && hierarchy.getResultSetSorting() instanceof IQvSortingInternal)
							parsed |= parseQvSorting((IQvSortingInternal)(hierarchy.getResultSetSorting()), domReader, complete);
						else if("RESULT_SET_SELECTION_MODE".equals(key)) {
							Hierarchy.ResultSetSelectionMode resultSetSelectionMode = Hierarchy.ResultSetSelectionMode.get(domReader.getString());
							// The mode is set only when it is known and differs from the current
							// one.
							if (resultSetSelectionMode != null && resultSetSelectionMode != hierarchy.getResultSetSelectionMode()) {	
								hierarchy.setResultSetSelectionMode(resultSetSelectionMode);
								parsed = true;
							}
						}
					} while (domReader.next());
					
					domReader.childrenCompleted();
				}
				
				// RESULT_SET always counts as handled, whether or not any child changed state.
				return true;
			}
		}
		
		return false;		
	}
	
	private boolean parseHierarchyNode(IHierarchy hierarchy, IDomReader domReader, boolean complete) {
		String key = domReader.getName();

		if (key.equals("MEMBER_ACCESS")) {
			if (hierarchy.supportsMemberAccessModes()) {
				IMemberAccessMode memberAccessMode = (IMemberAccessMode)hierarchy.getMemberAccessModes().get(domReader.getAttributeString("mode"));
				if (memberAccessMode != null)
					hierarchy.setMemberAccessMode(memberAccessMode);
			}
			
			return true;
		}
					
		else if (key.equals("ACTIVE")) {
			boolean newActive = domReader.getBoolean();
			// Activation is always applied. Deactivation is applied only if the characteristic
			// supports flat mode; otherwise the request is ignored.
			if (hierarchy.isActive() != newActive) {
				if (newActive || hierarchy.getCharacteristic().supportsFlatMode())
					hierarchy.setActive(newActive);
			}
			
			return true;
		}
		
		else if (key.equals("NODE_TYPES") && domReader.hasChildren()) {
			domReader.firstChild();
			
			do {
				String nodeTypeName = domReader.getAttributeString("name");
				if (nodeTypeName != null) {
					INodeType nodeType = (INodeType)hierarchy.getNodeTypesExt().get(nodeTypeName);
					if (nodeType != null) {
						parseNodeType(nodeType, domReader, complete);
					}
				}
			} while(domReader.next());
				
			domReader.childrenCompleted();
			
			return true;
		}			

		else if (key.equals("LEVELS")) {
			if (domReader.hasChildren()) {
				domReader.firstChild();				

				do {
					if("LEVEL".equals(domReader.getName())) {
						// The index is narrowed to int. Levels the hierarchy does not return are
						// skipped.
						final int levelIndex = (int)domReader.getAttributeInt("index");
						
						ILevel level = hierarchy.getLevel(levelIndex);
						if(level != null)
							parseLevel(level, domReader, complete);
					}
				} while(domReader.next());

				domReader.childrenCompleted();
			}
			
			return true;
		}			

		
		else if (key.equals("MEMBERS")) {
			if (domReader.hasAttribute("visible")) {
				hierarchy.setLeavesVisible(domReader.getAttributeBoolean("visible"));
			}
			// MEMBERS returns false after setting leaf visibility, so the caller may still treat
			// the node as unhandled.
			return false;
		}			
		else if (key.equals("DRILL_LEVEL")) {
			int drillLevel = (int)domReader.getInt();
			if(drillLevel != hierarchy.getInitialDrillLevel()) {
				hierarchy.setInitialDrillLevel(drillLevel);
			}
			return true;
		}			
		else if (key.equals("NODE_ALIGNMENT")) {
			Alignment alignment = Alignment.get(domReader.getString());
			if(alignment != hierarchy.getNodeAlignment()) {
				hierarchy.setNodeAlignment(alignment);
			}
			return true;
		}			
		else if (key.equals("NODE_CONDENSATION")) {
			boolean nodeCondensation = domReader.getBoolean();
			if(nodeCondensation != hierarchy.getNodeCondensation()) {
				// Turning condensation on for a query view hierarchy first turns off breaking the
				// hierarchy for result set access.
				if(hierarchy instanceof IQvHierarchy && nodeCondensation) {
					((IQvHierarchy)hierarchy).setBreakHierarchyForResultSetAccess(false);
				}
				hierarchy.setNodeCondensation(nodeCondensation);	
			}
			
			return true;
		}			
		else if (key.equals("POSTED_NODES_MEMBER_VISIBILITY")) {
			// If posted nodes are unsupported, the node is reported as unhandled.
			if(hierarchy.supportsPostedNodes() && hierarchy.supportsMemberOfPostedNodeVisibilityChange()) {		
				Visibility visibility = Visibility.get(domReader.getString());
				if(visibility != null)
					hierarchy.setMemberOfPostedNodeVisibility(visibility);
			
				return true;
			}
		}		
		else if (key.equals("CUSTOM_PARAMETERS")) {
		if(hierarchy instanceof ICustomParameterContainerBase) {
			ICustomParameterContainerBase customParameterConainerBase = (ICustomParameterContainerBase)hierarchy;
			// An empty CUSTOM_PARAMETERS is parsed only when the hierarchy already has a
			// container, so that it can be cleared.
			if(customParameterConainerBase.getCustomParameterContainer() != null || domReader.hasChildren())
				parseCustomParameterContainer((ICustomParameterContainerBase)hierarchy, domReader, complete);
		}
			return true;
		}		

		return false;
	}
	private boolean parseCustomParameterContainer(
			ICustomParameterContainerBase container, IDomReader domReader,
			boolean complete) {
		String key = domReader.getName();
			
		if("CUSTOM_PARAMETERS".equals(key)) {
			// Existing parameters are cleared first, so the document fully replaces them and an
			// empty node removes all.
			if (container.getCustomParameters() != null)
				container.getCustomParameters().clear();		
			
			if(domReader.hasChildren()) {
				domReader.firstChild();
				do {
					// Children without their own children carry no parameter list and are skipped.
					if(domReader.hasChildren()) {
						key = domReader.getName();
						
						if("NAMESPACE".equals(key)) {
							String nameSapce = domReader.getAttributeString("value");
							
							// The parameter list is read from the namespace's first child.
							// childrenCompleted then returns the reader to the namespace level.
							domReader.firstChild();
							IParameterList parameterList = domReader.getParameterList();
							if(parameterList != null) {
								container.setCustomParameters(nameSapce, parameterList);
							}
							domReader.childrenCompleted();
						}
					}
				} while(domReader.next());
				domReader.childrenCompleted();
			}
			return true;		
		}
		return false;
	}

	private boolean parseQvSorting(IQvSortingInternal sortingInternal, IDomReader domReader, boolean complete)
	{	
		// get sorting type
		Sorting.Type type = Sorting.Type.get(domReader.getAttributeString("type"));
		
		if(type != null) {
			// Only data cell value sorting is handled here; every other type uses the plain
			// sorting parser.
			if(type != Sorting.Type.DATA_CELL_VALUE) {
				return parseSorting(sortingInternal, domReader, complete);			
			}
			else {
				if(domReader.hasChildren()) {
					Sorting.Direction direction = null;
					IQvDataCell dataCell = null;
	
					domReader.firstChild();
					do {
						final String key = domReader.getName();
						
						if("DIRECTION".equals(key)) {
							direction = Sorting.Direction.get(domReader.getString()); 
						}
						else if("DATA_CELL".equals(key)) {
							dataCell = getDataCell(sortingInternal.getQueryView(), domReader);
						}
						else if("MEMBER_CONTEXT".equals(key)) {
							// The context is rebuilt, so an empty MEMBER_CONTEXT leaves it empty.
							sortingInternal.getSortByDataCellMemberContext().clear();
							if(domReader.hasChildren()) {
								domReader.firstChild();
								IQvCharacteristicMember characteristicMember = null;
								
								do {
									
									if("MEMBER".equals(domReader.getName())) {
										String characteristicName = domReader.getAttributeString("characteristic");
										IInfoObject characteristic = sortingInternal.getQueryView().getCharacteristic(characteristicName);
										if(characteristic != null) {
											characteristicMember = (IQvCharacteristicMember)getInfoObjectMember(characteristic, domReader);
											if (characteristicMember != null)
												sortingInternal.getSortByDataCellMemberContext().add(characteristicMember);
										}
									}
								} while (domReader.next());
								
								domReader.childrenCompleted();
							}						
						}
						else
							parseSortingNode(sortingInternal, domReader, complete);
					} while(domReader.next());
					
					domReader.childrenCompleted();
					
					// Both the direction and the data cell are needed. Otherwise false is
					// returned, although the member context and other nodes may already have been
					// applied. With sign reversal the stored direction is flipped, so an ascending
					// entry sorts descending.
					if(direction != null && dataCell != null) {
						sortingInternal.setSortByDataCell(dataCell);
						if(dataCell.hasSignReversal())
							sortingInternal.setDirection(direction.getReverseDirection());
						else
							sortingInternal.setDirection(direction);
						return true;
					}
				}
			}
		}
		return false;		
	}

	private boolean parseSorting(ISortingInternal sorting, IDomReader domReader, boolean complete) 
	{
		sorting.setInDeserialization(true);
		boolean sortingDone = true;
		boolean handleChildren = true;
		
		Sorting.Type type = Sorting.Type.get(domReader.getAttributeString("type"));
		
		if(type != null) {
			if(type == Sorting.Type.MEMBERS) {
				final String attributeName = domReader.getAttributeString("attribute");
				IAttributeContainer container = sorting.getBaseObject();
				String presentationName = null;
				Presentation presentation = null;
				// The MEMBERS branch consumes its own children, so the generic child loop below
				// must not read them again.
				handleChildren = false;
	
				if(domReader.hasChildren()) {
					domReader.firstChild();
					do {
						final String key = domReader.getName();				
						if("PRESENTATION".equals(key)) {
							presentationName = domReader.getString();
						}
				
						else if("PATH".equals(key)) {
							// The path starts at the base container when the sort is on an
							// attribute. Each ATTRIBUTE step descends one level, and the walk
							// stops once a lookup yields null, leaving container null.
							if(domReader.hasChildren()) {
								if(container instanceof IAttribute) {
									container = ((IAttribute)container).getBaseContainer();
								}
								domReader.firstChild();
								do {
									if("ATTRIBUTE".equals(domReader.getName())) {
										container = container.getAttribute(domReader.getString());
									}
								} while(domReader.next() && container != null);			
								domReader.childrenCompleted();
							}
						}
						else 
							parseSortingNode(sorting, domReader, complete);
					} while(domReader.next());
					
					domReader.childrenCompleted();
					
					if(presentationName != null) {
						// An empty attribute name means the presentation belongs to the base info
						// object itself.
						if(attributeName.length() == 0) {
							presentation = (Presentation)sorting.getBaseInfoObject().getPresentations().get(presentationName);
							if(presentation != null)
								sorting.setSortByMembersPresentation(sorting.getBaseInfoObject(), presentation);
						}
						else {
							IAttribute attribute = container != null ? container.getAttribute(attributeName) : null;
							if(attribute != null) {
								presentation = (Presentation)attribute.getPresentations().get(presentationName);
								if(presentation != null)
									sorting.setSortByMembersPresentation(attribute, presentation);
							}
						}
					}
				}
			}
			else if(type == Sorting.Type.SELECTION) {
				sorting.setSortBySelection();
			}
			else if(type == Sorting.Type.DEFAULT) {
				sorting.setSortByDefault();
			}
			else if(type == Sorting.Type.HIERARCHY) {
				if(sorting instanceof IQvHierarchySorting)
					((IQvHierarchySorting)sorting).setSortByHierarchy();
				else 
					sortingDone = false;
			}
			else
				sortingDone = false;
		}
		else
			sortingDone = false;
		
		if(handleChildren && domReader.hasChildren()) {
			domReader.firstChild();
			do {
				parseSortingNode(sorting, domReader, complete);
			} while(domReader.next());
			domReader.childrenCompleted();			
		}

		sorting.setInDeserialization(false);
		
		return sortingDone;
	}
	
	private boolean parseSortingNode(ISortingInternal sorting, IDomReader domReader, boolean complete)
	{
		String key;
			
		key = domReader.getName();
		
		if("PREDEFINED_MEMBERS_ORDER".equals(key)) {
			if(domReader.hasChildren()) {
				final List<String> predefinedMemberList0 = new ArrayList<String>();
				final List<String> predefinedMemberList1 = new ArrayList<String>();
				
				domReader.firstChild();
				
				ArrayList<IInfoObjectMember> predefinedMembers = new ArrayList<IInfoObjectMember>();

				// One entry is kept per MEMBER child, in document order. Hierarchy nodes are
				// resolved now; unresolvable ones are dropped. Other members get a null
				// placeholder, and their names go to the first list. Formula names stay out of the
				// second list, which is the one looked up on the info object.
				do {
					if("MEMBER".equals(domReader.getName())) {
						if (MemberType.HIERARCHY_NODE.getName().equals(domReader.getAttributeString("type"))) {
							IInfoObjectMember infoObjectMember = getInfoObjectMember(sorting.getBaseInfoObject(), domReader);
							if (infoObjectMember != null)
								predefinedMembers.add(infoObjectMember);
						}
						else {
							predefinedMemberList0.add(domReader.getAttributeString("name"));
							if (!(MemberType.FORMULA.getName().equals(domReader.getAttributeString("type"))))
								predefinedMemberList1.add(domReader.getAttributeString("name"));
							predefinedMembers.add(null);
						}
					}
				} while(domReader.next());
				
				domReader.childrenCompleted();
				
				// insert literal members or members of the info object
				if (predefinedMemberList0.size() > 0) {
					List<IInfoObjectMember> infoObjectMembers = new ArrayList<IInfoObjectMember>();
					if (predefinedMemberList1.size() > 0)
						infoObjectMembers = sorting.getBaseInfoObject().getMembers(predefinedMemberList1);
					
					int index0 = predefinedMembers.size();
					int index1 = infoObjectMembers.size();
					boolean foundInfoObjectMember = false;
					// Placeholders are filled from the back. Each non-node name is matched to the
					// previous null slot. For example, children formula X, node N and member Y
					// give [null, N, null], with all names [X, Y] and lookup names [Y]. Y fills
					// slot 2 from the info object, and X, not found there, becomes a literal in
					// slot 0: [X, N, Y].
					for (int i = predefinedMemberList0.size() - 1; i >= 0; i--) {
						// look for the previous placeholder position
						do {
							index0--;
						} while (predefinedMembers.get(index0) != null);
						
						String name = predefinedMemberList0.get(i);
						
						foundInfoObjectMember = false;
						IInfoObjectMember infoObjectMember = null;
						for (int k = 0; k < index1; k++) {
							infoObjectMember = infoObjectMembers.get(k);
							if (infoObjectMember != null && infoObjectMember.getName().equals(name)) {
								k = index1;
								foundInfoObjectMember = true;
							}
						}
						
						if (infoObjectMember != null && foundInfoObjectMember)
							predefinedMembers.set(index0, infoObjectMember);
						else {
							if (!foundInfoObjectMember) {
								// there was no member with the given name on the info object
								// thus this must be a literal member
								ILiteralMember literalMember = sorting.getBaseInfoObject().createPresentationLiteralMember();
								literalMember.setValue(Presentation.DISPLAY_KEY, name);
								predefinedMembers.set(index0, literalMember);
							}
							else
								predefinedMembers.remove(index0);
						}
					}
				}
				
				// An empty result, or a PREDEFINED_MEMBERS_ORDER with no children, clears an
				// existing order. Clearing happens only when one exists.
				if (predefinedMembers.size() == 0) {
					if (sorting.hasPredefinedMembersOrder())
						sorting.getPredefinedMembersOrder().clear();
				}
				else {
					IModifiableList<IInfoObjectMember> predefinedMembersOrder = sorting.getPredefinedMembersOrder();
					predefinedMembersOrder.clear();
					predefinedMembersOrder.addAll(predefinedMembers);				
				}
			}
			else 
				if (sorting.hasPredefinedMembersOrder())
					sorting.getPredefinedMembersOrder().clear();

			return true;
		}		
		else if("DIRECTION".equals(key)) {
			final Sorting.Direction direction = Sorting.Direction.get(domReader.getString());
			if(direction != null)
				sorting.setDirection(direction);
			return true;
		}
		else
			return false;	
	}

	private IQvDataCell getDataCell(IQueryView queryView, IDomReader domReader) {
		queryView.getDataCells();
	
		// step into the data cell node and look for its members node
		boolean hasValidMembers = false;
		// The reader may stand on either DATA_CELL or MEMBERS. From DATA_CELL it steps down to the
		// MEMBERS child. Without one, the level is closed and no cell is returned.
		if("DATA_CELL".equals(domReader.getName()) && domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if("MEMBERS".equals(domReader.getName())) {
					hasValidMembers = true;
					break;
				}
			} while(domReader.next());
			
			if(!hasValidMembers) {
				domReader.childrenCompleted();
				return null;
			}
		}
		
		IQvStructureMember row = null;
		IQvStructureMember column = null;
		if("MEMBERS".equals(domReader.getName()) && domReader.hasChildren()) {
			String characteristicName;
			IQvCharacteristic characteristic;
    		domReader.firstChild();
    		do {
    			if("MEMBER".equals(domReader.getName())) {
    				characteristicName = domReader.getAttributeString("characteristic");
	
    				if(characteristicName != null) {
    					characteristic = queryView.getCharacteristic(characteristicName);
    					if(characteristic != null && characteristic instanceof IQvStructure) {
    						// The first structure member that resolves becomes the row; later ones
    						// overwrite the column. A failed lookup leaves the row null, so the
    						// next member is tried as the row again.
    						if(row == null)
    							row = ((IQvStructure)characteristic).getMember(domReader.getAttributeString("name"));
    						else
    							column = ((IQvStructure)characteristic).getMember(domReader.getAttributeString("name"));
    					}
    				}
    			}
    		} while(domReader.next());	    		
    		domReader.childrenCompleted();
			// After closing MEMBERS, this moves past it. If the reader was entered at DATA_CELL,
			// the extra childrenCompleted returns to the DATA_CELL level, so the caller's next()
			// continues among the sorting children.
			domReader.next();
			if(hasValidMembers)
				domReader.childrenCompleted();

			return queryView.getDataCell(row, column);
		}
		
		// Without structures, the only cell is used when exactly one exists.
		if(queryView.countStructures() == 0 && queryView.getDataCells().size() == 1)
			return (IQvDataCell)queryView.getDataCells().get(0);
	
		return null;
	}	
}
