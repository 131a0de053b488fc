/*
 * Finds the data cell behind a pair of result set axis tuples by working out which member of each
 * of up to two structures the cell belongs to. initialize must run before getQvDataCell. Until
 * then the axis fields are null, the positions are zero and no fixed member is known. For each
 * structure it records the axis and index, and for structures off rows and columns a member fixed
 * by the selection. getQvDataCell takes each member from its fixed member, from the tuple element
 * at the structure's index, or from the structure's single member or root, then asks the query
 * view for the matching cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvStructureNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;

import java.util.List;

public class QvDataCellAccess {
   /**
    * Per structure: the axis it sits on, a member fixed by the selection when the structure is off
    * rows and columns, and its index, used as the element position in the row or column tuple.
    */
   private Axis m_structure1Axis;
   private IQvStructureMember m_fixStructure1Member;
   private int m_structure1Position;
   private Axis m_structure2Axis;
   private IQvStructureMember m_fixStructure2Member;
   private int m_structure2Position;
   private final IQueryViewInternal m_queryView;

   public QvDataCellAccess(IQueryViewInternal queryView) {
      m_queryView = queryView;
   }

   /**
    * Resets everything first, so a structure that no longer exists reads as FREE with position -1
    * and no fixed member.
    */
   public void initialize() {
      m_fixStructure1Member = null;
      m_structure1Axis = Axis.FREE;
      m_structure1Position = -1;
      m_fixStructure2Member = null;
      m_structure2Axis = Axis.FREE;
      m_structure2Position = -1;

      // The second structure is only examined when the first exists.
      IQvStructure structure = m_queryView.getStructure(0);
      if (structure != null) {
         m_structure1Axis = ((IQvStructurePerspective) structure).getAxis().getAxisName();
         m_structure1Position = ((IQvStructureBase) structure).getIndex();
         boolean isFreeOrSlicer = !m_structure1Axis.equals(Axis.ROWS) && !m_structure1Axis.equals(Axis.COLUMNS);
         if (isFreeOrSlicer) {
            IComponentList selectionState = structure.getSelectionState();
            IModifiableList<IComponent> components = selectionState.getComponents();
            // For the first structure, only a selection with exactly one component can fix a
            // member: either a single member or a component that reports itself as a single member
            // selection. Anything else leaves it unfixed.
            if (components.size() == 1) {
               IComponent component = (IComponent) components.get(0);
               if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
                  ISingleMember singleMember = (ISingleMember) component;
                  m_fixStructure1Member = (IQvStructureMember) singleMember.get();
               } else if (component.isSingleMemberSelection()) {
                  m_fixStructure1Member = (IQvStructureMember) component.getSingleMember();
               }
            }
         }
         structure = m_queryView.getStructure(1);
         if (structure != null) {
            m_structure2Axis = ((IQvStructurePerspective) structure).getAxis().getAxisName();
            m_structure2Position = ((IQvStructureBase) structure).getIndex();
            boolean isFreeOrSlicer2 = !m_structure2Axis.equals(Axis.ROWS) && !m_structure2Axis.equals(Axis.COLUMNS);
            if (isFreeOrSlicer2) {
               IComponentList selectionState2 = structure.getSelectionState();
               IModifiableList<IComponent> components2 = selectionState2.getComponents();
               if (components2.size() == 1) {
                  IComponent component = (IComponent) components2.get(0);
                  if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
                     ISingleMember singleMember = (ISingleMember) component;
                     m_fixStructure2Member = (IQvStructureMember) singleMember.get();
                  } else if (component.isSingleMemberSelection()) {
                     m_fixStructure2Member = (IQvStructureMember) component.getSingleMember();
                  }
               } else {
                  // a single node plus exclusions of all its direct children counts as a fixed node
                  IQvStructureNode singleNode = findSingleNodeSelection(components2);
                  // For example, node N with children A and B, selected as {single N, exclude
                  // EQUAL A, exclude EQUAL B}, has three components. checkChildren finds 2
                  // children, which equals 3 minus 1, and each child matches a range low, so N
                  // becomes the fixed member. This fallback exists only for the second structure.
                  if (singleNode != null) {
                     boolean allMembersAreDirectChildren = checkChildren(singleNode, components2);
                     if (allMembersAreDirectChildren) {
                        m_fixStructure2Member = singleNode;
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * The count test requires one component for the node plus one per child. Then every child must
    * equal the low value of some RANGE component. findSingleNodeSelection has already restricted
    * those ranges to excluding EQUAL. For example, 2 children and 4 components returns false at
    * once.
    */
   private boolean checkChildren(IQvStructureNode singleNode, IModifiableList<IComponent> components) {
      IUnmodifiableList<ICharacteristicMember> children = singleNode.getChildren();
      if (components.size() - 1 != children.size()) {
         return false;
      }

      for (ICharacteristicMember child : children) {
         // Set when a range excluding this child is found.
         boolean parentExists = false;
         for (IComponent comp : components) {
            Selection.ComponentType type = comp.getType();
            if (type == Selection.ComponentType.RANGE) {
               IRange range = (IRange) comp;
               IInfoObjectMember member = range.getLow();
               if (child.equals(member)) {
                  parentExists = true;
                  break;
               }
            }
         }
         if (!parentExists) {
            return false;
         }
      }
      return true;
   }

   /**
    * Returns the node only when there is exactly one SINGLE_MEMBER component, it is a hierarchy
    * node, and every other component is an excluding EQUAL range. A second single member, a
    * non-node member or any other component type gives null. So does a list with no single member,
    * such as an empty list.
    */
   private IQvStructureNode findSingleNodeSelection(IModifiableList<IComponent> components) {
      IQvStructureNode singleNode = null;
      for (IComponent comp : components) {
         Selection.ComponentType type = comp.getType();
         if (type == Selection.ComponentType.SINGLE_MEMBER) {
            if (singleNode != null) {
               return null;
            }
            IInfoObjectMember member = comp.getSingleMember();
            if (member.getType() == MemberType.HIERARCHY_NODE) {
               singleNode = (IQvStructureNode) member;
            } else {
               return null;
            }
         } else if (type == Selection.ComponentType.RANGE) {
            IRange range = (IRange) comp;
            if ((range.getSign() != Selection.RangeSign.EXCLUDING) ||
                    (range.getOperator() != Selection.RangeOperator.EQUAL)) {
               return null;
            }
         } else {
            return null;
         }
      }
      return singleNode;
   }

   /**
    * countStructures is read at call time, while axes, positions and fixed members come from the
    * last initialize call.
    */
   public IQvDataCell getQvDataCell(IRsAxisTuple columnTuple, IRsAxisTuple rowTuple) {
      int numberOfStructures = m_queryView.countStructures();
      IQvCharacteristicMember structure1Member = null;
      if (numberOfStructures > 0) {
         if (m_fixStructure1Member != null) {
            structure1Member = m_fixStructure1Member;
         } else if ((m_structure1Axis == Axis.ROWS) || (m_structure1Axis == Axis.COLUMNS)) {
            IRsAxisTuple tuple = m_structure1Axis == Axis.ROWS ? rowTuple : columnTuple;
            if (tuple != null) {
               IRsAxisTupleElement element = tuple.getElement(m_structure1Position);
               if (element != null) {
                  structure1Member = element.getCharacteristicMember();
               }
            }
         } else {
            // Off the axes with nothing fixed, the member is the only member of the structure.
            // Failing that, it is the single root node of an assigned hierarchy. Otherwise it
            // stays null.
            IQvStructureInternal structure = m_queryView.getStructure(0);
            List<IInfoObjectMember> members = structure.getMembers();
            if (members.size() == 1) {
               structure1Member = (IQvCharacteristicMember) members.get(0);
            } else if (structure.isHierarchyAssigned()) {
               IUnmodifiableList<ICharacteristicMember> roots = structure.getHierarchy().getRootNodes();
               if (roots.size() == 1) {
                  structure1Member = (IQvCharacteristicMember) roots.get(0);
               }
            }
         }
      }
      // Same resolution for the second structure, using the index and axis recorded for it.
      IQvCharacteristicMember structure2Member = null;
      if (numberOfStructures > 1) {
         if (m_fixStructure2Member != null) {
            structure2Member = m_fixStructure2Member;
         } else if ((m_structure2Axis == Axis.ROWS) || (m_structure2Axis == Axis.COLUMNS)) {
            IRsAxisTuple tuple = m_structure2Axis == Axis.ROWS ? rowTuple : columnTuple;
            if (tuple != null) {
               IRsAxisTupleElement element = tuple.getElement(m_structure2Position);
               if (element != null) {
                  structure2Member = element.getCharacteristicMember();
               }
            }
         } else {
            IQvStructureInternal structure = m_queryView.getStructure(1);
            List<IInfoObjectMember> members = structure.getMembers();
            if (members.size() == 1) {
               structure2Member = (IQvCharacteristicMember) members.get(0);
            } else if (structure.isHierarchyAssigned()) {
               IUnmodifiableList<ICharacteristicMember> roots = structure.getHierarchy().getRootNodes();
               if (roots.size() == 1) {
                  structure2Member = (IQvCharacteristicMember) roots.get(0);
               }
            }
         }
      }
      // A null member is allowed and passed on. Any resolved member that is not a structure
      // member, such as one taken from a tuple element, makes the result null instead of a cell.
      if (((structure1Member != null) && (!(structure1Member instanceof IQvStructureMember))) || ((structure2Member != null) && (!(structure2Member instanceof IQvStructureMember)))) {
         return null;
      }
      return m_queryView.getDataCell((IQvStructureMember) structure1Member, (IQvStructureMember) structure2Member);
   }
}
