/*
 * Finds the data cell that belongs to one column tuple and one row tuple of a query view by
 * choosing a member for each of its first two structures. initialize must run first: it caches
 * each structure's axis and tuple position and, for a structure off the rows and columns, the one
 * member its selection fixes. getQvDataCell reads those fields, takes each member from the fixed
 * member, from the matching tuple, or from the structure itself, and hands the pair to the query
 * view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;

import java.util.List;

public class QvDataCellAccess {
	/**
	 * Axis, tuple position and fixed member of structure 0; they stay FREE, -1 and null when
	 * initialize finds no such structure.
	 */
	private Axis m_structure1Axis;
	private IQvStructureMember m_fixStructure1Member;
	private int m_structure1Position;
	
	/**
	 * Same three values for structure 1, which initialize reads only when structure 0 exists.
	 */
	private Axis m_structure2Axis;
	private IQvStructureMember m_fixStructure2Member;
	private int m_structure2Position;
	
	private final IQueryView m_queryView;
	
	public QvDataCellAccess(IQueryView queryView){
		m_queryView = queryView;
	}
	
	/**
	 * Resets both structures' state before reading, so a later call never keeps a fixed member or
	 * position that the view no longer has.
	 */
	public void initialize(){
		m_fixStructure1Member = null;
		m_structure1Axis = Axis.FREE;
		m_structure1Position = -1;
		
		m_fixStructure2Member = null;
		m_structure2Axis = Axis.FREE;
		m_structure2Position = -1;
		
		IQvStructure structure = m_queryView.getStructure(0);
		if(structure != null){
			m_structure1Axis = structure.getAxis().getAxisName();
			m_structure1Position = structure.getIndex();
			
			// A structure on neither rows nor columns, such as one with axis FREE, has no tuple
			// element, so its member can only come from its selection.
			boolean isSingleFixedMember = (m_structure1Axis.equals(Axis.ROWS) || m_structure1Axis.equals(Axis.COLUMNS)) ? false : true;
			if(isSingleFixedMember){
				IComponentList selectionState = structure.getSelectionState();
				
				IModifiableList<IComponent> components = selectionState.getComponents();
				// A member counts as fixed only when the selection holds exactly one component;
				// with two or more components, or a component that selects several members, the
				// fixed member stays null.
				if(components.size() ==1){
					IComponent component = components.get(0);
					if(component.getType() == Selection.ComponentType.SINGLE_MEMBER){
						ISingleMember singleMember = (ISingleMember) component; 
						m_fixStructure1Member = ((IQvStructureMember)singleMember.get());
					}
					else if(component.isSingleMemberSelection()){
						m_fixStructure1Member = (IQvStructureMember) component.getSingleMember();
					}
				}
			}
				
			// Nested in the check on structure 0, so structure 1 is never read on its own.
			structure = m_queryView.getStructure(1);
			if(structure != null){
				m_structure2Axis = structure.getAxis().getAxisName();
				m_structure2Position = structure.getIndex();
			
				isSingleFixedMember = (m_structure2Axis.equals(Axis.ROWS) || m_structure2Axis.equals(Axis.COLUMNS)) ? false : true;
				if(isSingleFixedMember){
					IComponentList selectionState = structure.getSelectionState();
					
					IModifiableList components = selectionState.getComponents();
					if(components.size() ==1){
						IComponent component = (IComponent) components.get(0);
						if(component.getType() == Selection.ComponentType.SINGLE_MEMBER){
							ISingleMember singleMember = (ISingleMember) component; 
							m_fixStructure2Member = (IQvStructureMember) singleMember.get();
						}
						else if(component.isSingleMemberSelection()){
							m_fixStructure2Member = (IQvStructureMember) component.getSingleMember();
						}
					}
				}
			}
		}	
	}
	
	/**
	 * Returns null when a chosen member is not a structure member; either member may be null, and
	 * that null is passed on to getDataCell.
	 */
	public IQvDataCell getQvDataCell(IRsAxisTuple columnTuple, IRsAxisTuple rowTuple){
		IQvCharacteristicMember structure1Member = null;
		// Counts structures now, while axis, position and fixed member come from the last
		// initialize call.
		int numberOfStructures = m_queryView.countStructures();
		if(numberOfStructures > 0){
			if(m_fixStructure1Member != null){
				structure1Member = m_fixStructure1Member;
			}
			else if ((m_structure1Axis == Axis.ROWS) || (m_structure1Axis == Axis.COLUMNS)){
				// Example: structure 0 on ROWS at index 2 takes the characteristic member of
				// rowTuple's element 2; a null tuple or element leaves the member null.
				IRsAxisTuple tuple = (m_structure1Axis == Axis.ROWS) ? rowTuple : columnTuple;
				if(tuple != null ){
					IRsAxisTupleElement element = tuple.getElement(m_structure1Position);
					if(element != null){
						structure1Member = element.getCharacteristicMember();
					}
				}
			}
			else {
				// Fallback for a structure neither fixed nor on an axis: it uses its one member,
				// or else the one root of its assigned hierarchy.
				IStructure structure = m_queryView.getStructure(0);				
				List<IInfoObjectMember> members = structure.getMembers();
				if(members.size() == 1){
					structure1Member = (IQvCharacteristicMember) members.get(0);
				}
				else {
					if(structure.isHierarchyAssigned()){
						IUnmodifiableList roots = structure.getHierarchy().getRootNodes();
						if(roots.size() == 1){
							structure1Member = (IQvCharacteristicMember) roots.get(0);
						}
					}
				}
			}
		}
	
		IQvCharacteristicMember structure2Member = null;
		// Structure 1 is chosen the same way but only when the view has at least two structures.
		if(numberOfStructures > 1){
			if(m_fixStructure2Member != null){
				structure2Member = m_fixStructure2Member;
			}
			else if ((m_structure2Axis == Axis.ROWS) || (m_structure2Axis == Axis.COLUMNS)){
				IRsAxisTuple tuple = (m_structure2Axis == Axis.ROWS) ? rowTuple : columnTuple;
				if(tuple != null ){
					IRsAxisTupleElement element = tuple.getElement(m_structure2Position);
					if(element != null){
						structure2Member = element.getCharacteristicMember();
					}
				}
			}
			else {
				IQvStructure structure = m_queryView.getStructure(1);				
				List<IInfoObjectMember> members = structure.getMembers();
				if(members.size() == 1){
					structure2Member = (IQvCharacteristicMember) members.get(0);
				}
				else {
					if(structure.isHierarchyAssigned()){
						IUnmodifiableList<ICharacteristicMember> roots = structure.getHierarchy().getRootNodes();
						if(roots.size() == 1){
							structure2Member = (IQvCharacteristicMember) roots.get(0);
						}
					}
				}
			}
		}		
		
		// Casting to IQvStructureMember is only done once both values are null or of that type;
		// otherwise null is returned and getDataCell is not called.
		if( ((structure1Member == null) || (structure1Member instanceof IQvStructureMember)) && 
			((structure2Member == null) || (structure2Member instanceof IQvStructureMember)) ){
			return m_queryView.getDataCell((IQvStructureMember) structure1Member, (IQvStructureMember) structure2Member);
		}
		else{
			return null;
		}	
	}
}
