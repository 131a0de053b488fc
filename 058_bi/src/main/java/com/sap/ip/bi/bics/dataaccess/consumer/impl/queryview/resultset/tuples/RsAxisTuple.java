/*
 * Builds one line of a result set axis from a provider tuple and answers questions about it, such
 * as its group level, its drill state in an axis hierarchy, its data cells, its neighbouring
 * tuples and similar tuples. setupElements wraps each provider element in an element object,
 * reusing the elements of a reference tuple while the leading members match. In the same pass it
 * derives the group levels, the focus element and drill level, the overall-result and base-member
 * flags, and an internal hash. The hierarchy methods all work from the focus element and cache
 * their results in byte fields. resetDrillState and destroy clear those caches. Most methods read
 * the element list, so setupElements must run before them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.ValidationGridFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RsAxisTuple extends RsAxisTupleBase implements IRsAxisHierarchyTupleInfo, IObjectProviderAccess {
  /**
   * Count of elements whose member type is not a result, not counting structure members.
   */
  private byte                             m_groupLevel;
  /**
   * Like m_groupLevel, but structure members are counted too.
   */
  private byte                             m_groupLevelWithStructure;

  /**
   * During setup, -1 means no non-result element has been seen yet. If every element is a result,
   * it falls back to 0.
   */
  private byte                             m_drillLevel                 = 0;   // element index of the leaf node in the
                                                                               // axis hierarchy element path
  private int                              m_indexOnAxis;

  /**
   * Running value folded from member internal ids in element order by addHashCodeComponent.
   * getSimilarTuple uses it, together with the group level, to filter candidates before comparing
   * members.
   */
  private int                              m_hashCode                   = 0;

  /**
   * Cache for getDisplayLevel, where -1 means not computed yet.
   */
  private byte                             m_axisHierarchyDisplayLevel  = -1;
  /**
   * Cached DrillState code, where -1 means not computed yet. resetDrillState and destroy clear it,
   * and removeAxisHierarchyDescendantsFromAxis sets it to COLLAPSED.
   */
  private byte                             m_axisHierarchyDrillState    = -1;
  /**
   * The last non-result element of the tuple, or the first element when all members are results.
   * It stays null for a tuple without elements.
   */
  private RsAxisTupleElement               m_axisHierarchyFocusElement;

  /**
   * Set during setup: true only if every element is a result or a structure member.
   */
  private boolean                          m_overallResult;
  /**
   * Cleared during setup by the first non-structure element whose type is neither MEMBER nor
   * SERVER_BASED_FORMULA.
   */
  private boolean                          m_hasOnlyBaseMembers;

  /**
   * Elements in provider order, so each list index equals that element's position.
   */
  protected IModifiableListBase<RsAxisTupleElement> m_elements;


  /**
   * Starts with the same flag values that destroy restores.
   */
  public RsAxisTuple() {
    super();
    setIsOverallResult(false);
    setHasOnlyBaseMembers(true);
  }
  
  /**
   * Reuses the axis, provider tuple and axis index already stored on this tuple, so the tuple must
   * have been set up before.
   */
  @Deprecated
  public void setupElements(int elementSize, RsAxisTuple referenceTuple) {
    setupElements(getAxis(), getProviderObject(), getAxisIndex(), elementSize, referenceTuple);
  }

  /**
   * Elements are shared with referenceTuple for as long as each position matches, so tuples that
   * follow each other on an axis can point to the same element objects. For example, with a
   * reference (DE, Bikes) and a provider tuple (DE, Cars), the DE element is reused and gains this
   * tuple, while Cars gets a new element. elementSize must equal the number of provider elements,
   * or an exception is thrown after the loop.
   */
  public void setupElements(IRsAxisCommon axis, IProviderRsAxisTuple providerAxisTuple, int indexOnAxis, int elementSize, RsAxisTuple referenceTuple) {
    // Must come first, because getProviderObject, getAxis and getResultSet used below depend on
    // it.
    super.setup(axis, providerAxisTuple);

    m_indexOnAxis = indexOnAxis;
    // Every call replaces the element list with a new list sized for elementSize.
    m_elements = ModifiableList.<RsAxisTupleElement> createModifiableList(getSessionAnchor(), elementSize);

    if (elementSize > 0) {
      m_drillLevel = -1;
      m_groupLevel = 0;
      m_groupLevelWithStructure = 0;

      // Events stay off while the list is filled and are switched back on after the loop.
      m_elements.setRaiseEvents(false);
      List<IProviderRsAxisTupleElement> provElements = getProviderObject().getElements();
      byte position = 0;

      // Assumed true, then cleared by the first element that is neither a result nor a structure
      // member.
      setIsOverallResult(true);

      // Once one position differs, sharing stops for all later positions, because a later element
      // is only shared when the whole prefix before it is shared.
      boolean elementsEqualToLast = referenceTuple != null;

      int size = provElements.size();
      for (int i = 0; i < size; i++) {
        IProviderRsAxisTupleElement providerElement = provElements.get(i);
        RsAxisTupleElement element = null;

        // reuse the elements of the reference tuple as long as they match
        if (elementsEqualToLast) {
          // Assumes referenceTuple has at least as many elements as this tuple.
          RsAxisTupleElement lastElement = referenceTuple.getElement(position);
          IProviderRsAxisTupleElement providerLastElement = lastElement.getProviderObject();

          if (providerLastElement.getCharacteristicMember().equals(providerElement.getCharacteristicMember())) {
            // Display levels are compared only for non-node members whose provider element has
            // hierarchy support. The reference provider element is then cast the same way.
            if (!providerElement.getCharacteristicMember().getType().isNode() && providerElement instanceof IProviderRsAxisTupleElementHierarchySupport) {
              IProviderRsAxisTupleElementHierarchySupport hierarchySupport = (IProviderRsAxisTupleElementHierarchySupport) providerElement;
              IProviderRsAxisTupleElementHierarchySupport hierarchySupportLast = (IProviderRsAxisTupleElementHierarchySupport) providerLastElement;
              if (hierarchySupportLast.getDisplayLevel() != hierarchySupport.getDisplayLevel()) {
                // For example, a reference display level of 2 and a new level of 0 on a single
                // member still count as a match, so the element is shared.
                if (!providerElement.getCharacteristicMember().getType().isSingleMember() || hierarchySupport.getDisplayLevel() != 0) {
                  elementsEqualToLast = false; // a display level of 0 is ignored for single members
                }
              }
            }

            if (elementsEqualToLast) {
              element = lastElement;
              // Keeps each element's tuple range in axis order. If its last tuple already sits at
              // this index or later, nothing is added.
              if (element.getLastTuple() == null || element.getLastTuple().getAxisIndex() < getAxisIndex()) {
                // register this tuple unless the element already covers it
                element.addTuple(this);
              }
            }
          } else {
            elementsEqualToLast = false;
          }
        }

        if (element == null) {
          // A fresh element is positioned, given a new fingerprint from the axis, and registered
          // with the axis' parent-child detector for its position.
          element = getResultSet().allocateRsAxisTupleElement();
          element.setup(this, providerElement, position, getAxis().createFingerprint());

          getAxis().addToParentChildDetectors(position, element);
        }
        IQvCharacteristicMember characteristicMember = element.getCharacteristicMember();

        // An element without a member is handled with type LITERAL_MEMBER.
        MemberType type = MemberType.LITERAL_MEMBER;
        if (characteristicMember!=null){
          type= characteristicMember.getType();
        }
        // Each non-result element moves the drill level and focus to its own position, so after
        // the loop they point to the last such element. For example, (DE, Result) gives drill
        // level 0 and group level 1.
        if (!type.isResult()) {
          m_drillLevel = position;
          m_axisHierarchyFocusElement = element;
          m_groupLevelWithStructure++;
          if (!(characteristicMember instanceof IQvStructureMember)) {
            m_groupLevel++;
          }
        }

        // A result member or a structure member keeps the overall-result flag set.
        if (isOverallResult() && type != MemberType.RESULT && !(characteristicMember instanceof IQvStructureMember)) {
          setIsOverallResult(false);
        }
        m_elements.add(element);

        // Structure elements never clear this flag.
        if (type != MemberType.MEMBER && type != MemberType.SERVER_BASED_FORMULA && !element.getCharacteristic().isStructure()) {
          setHasOnlyBaseMembers(false);
        }
        if (characteristicMember != null) {
          // Elements without a member add nothing to the hash.
          m_hashCode = addHashCodeComponent(characteristicMember.getInternalId(), m_hashCode);
        }
      
        position++;
      }
      m_elements.setRaiseEvents(true);

      // Every member was a result, so the focus goes to the first element.
      if (m_drillLevel == -1) {
        m_drillLevel = 0;
        m_axisHierarchyFocusElement = getElement(0);
      }
      // position counts the provider elements processed, so a provider list that differs in length
      // from elementSize ends here.
      if (position != elementSize) {
        throw new BicsBaseRuntimeException("0002", new Object[] { getAxis().toString()});
      }
    } else {
      // An empty tuple has no focus element and is never an overall result.
      m_drillLevel = 0;
      m_groupLevel = 0;
      m_groupLevelWithStructure  = 0;
      setIsOverallResult(false);
    }
  }

  /**
   * Returns every field to its constructor value and destroys the element list, which leaves
   * m_elements null.
   */
  public void destroy() {
    m_groupLevel = 0;
    m_groupLevelWithStructure = 0;
    m_drillLevel = 0;
    m_indexOnAxis = 0;
    m_hashCode = 0;

    m_axisHierarchyDisplayLevel = -1;
    m_axisHierarchyDrillState = -1;
    m_axisHierarchyFocusElement = null;

    setIsOverallResult(false);
    setHasOnlyBaseMembers(true);

    if (m_elements != null) {
      m_elements.destroy();
      m_elements = null;
    }

    super.destroy();
  }

  /**
   * Returns the live element list held by this tuple.
   */
  public IUnmodifiableList getElements() {
    return m_elements;
  }

  public Iterator<? extends IRsAxisTupleElement> getElementsIterator() {
    return m_elements.iterator();
  }

  /**
   * The index is the element's position within the tuple.
   */
  public RsAxisTupleElement getElement(int index) {
    RsAxisTupleElement element = m_elements.get(index);
    return element;
  }

  /*
   * Index of the tuple on the axis
   */
  public void setIndexOnAxis(int index) {
    m_indexOnAxis = index;
  }

  public int getAxisIndex() {
    return m_indexOnAxis;
  }

  public int getGroupLevel() {
    return m_groupLevel;
  }

  public boolean isOverallResult() {
    return m_overallResult;
  }

  private void setIsOverallResult(boolean isOverallResult) {
    m_overallResult = isOverallResult;
  }

  public int getDrillLevel() {
    return m_drillLevel;
  }

  /**
   * Walks the data cells along this tuple's line and then the data-entry tuples of the other axis,
   * and stops as soon as addInfo reports true. For a column tuple at index 3 with 5 rows, it
   * visits cells (3,0) to (3,4).
   */
  public IRsAxisTupleDataCellDetails getDataCellDetails() {
    RsAxisTupleDataCellDetails details = new RsAxisTupleDataCellDetails(getResultSet());

    IResultSetBaseInt resultSet = getResultSet();
    if (resultSet.containsDataCells()) {
      IRsAxisCommon rsAxis = getAxis();

      int ortSize, ortFactorRows, ortFactorColumns, factorRows, factorColumns;
      // The factors choose which coordinate stays fixed at m_indexOnAxis and which runs over the
      // other axis.
      if (rsAxis.getAxis().getAxisName() == Axis.COLUMNS) {
        ortSize = rsAxis.getResultSet().getRowsAxis().size();
        ortFactorRows = 1;
        ortFactorColumns = 0;
        factorRows = 0;
        factorColumns = 1;
      } else {
        ortSize = rsAxis.getResultSet().getColumnsAxis().size();
        ortFactorRows = 0;
        ortFactorColumns = 1;
        factorRows = 1;
        factorColumns = 0;
      }

      // The i == 0 term makes the loop run once even when the other axis has no tuples.
      for (int i = 0; i == 0 || i < ortSize; i++) {
        int column = m_indexOnAxis * factorColumns + i * ortFactorColumns;
        int row = m_indexOnAxis * factorRows + i * ortFactorRows;

        IRsDataCellInternal rsDataCell = resultSet.getDataCell(column, row);
        if (details.addInfo(rsDataCell)) {
          break;
        }
      }
    }

    // The argument order of getDataCell depends on the axis: a column tuple goes first, a row
    // tuple goes second.
    if (getAxis().getOtherRsAxis().isDataEntryEnabled()) {
      Iterator<? extends IRsAxisTuple> it = getAxis().getOtherRsAxis().getDataEntryTuplesIterator();
      while (it.hasNext()) {
        IRsAxisTuple tuple = it.next();
        if (getAxis().getAxis().getAxisName() == Axis.COLUMNS) {
          IRsDataCell rsDataCell = resultSet.getDataCell(this, tuple);
          if (details.addInfo(rsDataCell)) {
            break;
          }
        } else {
          IRsDataCell rsDataCell = resultSet.getDataCell(tuple, this);
          if (details.addInfo(rsDataCell)) {
            break;
          }
        }
      }
    }

    return details;
  }

  /**
   * Finds the tuple on this axis whose members equal this tuple's members with the given
   * replacements applied. Replacements for characteristics on other axes are ignored. Returns this
   * when nothing changes and null when no such tuple exists.
   */
  public RsAxisTupleBase getSimilarTuple(IQvCharacteristicMember[] differences) {

    ICharacteristicMember[] masterMembers = null;
    int size = size();

    int masterGroupLevel = m_groupLevel;
    boolean change = false;
    for (IQvCharacteristicMember difference : differences) {
      IQvCharacteristic characteristic = difference.getCharacteristic();
      if (characteristic.getAxis() == getAxis().getAxis()) {
        if (masterMembers == null) {
          masterMembers = new ICharacteristicMember[size];
        }
        // The characteristic's index is used as the element position within the tuple.
        masterMembers[characteristic.getIndex()] = (ICharacteristicMember) difference;
        change = true;
      }
    }

    if (!change) { // no changes
      return this; // return current tuple
    }

    int masterHashCode = 0;

    change = false;
    for (int i = 0; i < size; i++) {
      IQvCharacteristicMember characteristicMember = getElement(i).getCharacteristicMember();

      if (masterMembers[i] == null) {
        masterMembers[i] = characteristicMember;
      } else if (!characteristicMember.equals(masterMembers[i])) {
        // check if we have to increase or decrease groupLevel
        if (characteristicMember.getType() != MemberType.RESULT) {
          masterGroupLevel--;
        }

        if (masterMembers[i].getType() != MemberType.RESULT) {
          masterGroupLevel++;
        }

        change = true;
      }

      // The hash is rebuilt with the same fold as setup, so it can be compared with the stored
      // values of other tuples.
      masterHashCode = addHashCodeComponent(masterMembers[i].getInternalId(), masterHashCode);
    }

    if (!change) {
      return this;
    }

    // The search alternates one step up and one step down, so the nearest matching tuple is found
    // first, and the upper one wins a tie.
    int topDirectionIndex = m_indexOnAxis - 1;
    int bottomDirectionIndex = m_indexOnAxis + 1;

    IRsAxisCommon rsAxis = getAxis();

    int tuplesSize = rsAxis.getTuplesCount();
    while (topDirectionIndex >= 0 || bottomDirectionIndex < tuplesSize) {
      if (topDirectionIndex >= 0) {
        RsAxisTupleBase tuple = rsAxis.getTuple(topDirectionIndex);
        if (tuple.getInternalHashCode() == masterHashCode && tuple.getGroupLevel() == masterGroupLevel) {
          boolean equal = true;
          for (int i = 0; i < size; i++) {
            // After the hash and group level filter, members are compared by identity, not with
            // equals.
            if (masterMembers[i] != tuple.getElement(i).getCharacteristicMember()) {
              equal = false;
              break;
            }
          }
          if (equal) {
            return tuple;
          }
        }
        topDirectionIndex--;
      }

      if (bottomDirectionIndex < tuplesSize) {
        RsAxisTupleBase tuple = rsAxis.getTuple(bottomDirectionIndex);
        // Same check as the upward search, applied to the tuple below.
        if (tuple.getInternalHashCode() == masterHashCode && tuple.getGroupLevel() == masterGroupLevel) {
          boolean equal = true;
          for (int i = 0; i < size; i++) {
            if (masterMembers[i] != tuple.getElement(i).getCharacteristicMember()) {
              equal = false;
              break;
            }
          }
          if (equal) {
            return tuple;
          }
        }
        bottomDirectionIndex++;
      }
    }
    return null;
  }

  /**
   * Shifts the old value left by 8 bits, multiplies it by the id modulo 2048, and takes the
   * product modulo 0x8000 using Java's signed remainder.
   */
  private int addHashCodeComponent(int newId, int oldHashCode) {
    return (oldHashCode << 8) * (newId % 2048) % 0x8000;
  }

  @Override
  public int getInternalHashCode() {
    return m_hashCode;
  }

  /**
   * Negative axis indexes mark the tuple as not valid.
   */
  public boolean isValid() {
    return m_indexOnAxis >= 0;
  }

  /**
   * Orders tuples by axis index. Tuples on another axis throw UnsupportedOperationException, and
   * other tuple types throw ClassCastException.
   */
  public int compareTo(IRsAxisTuple o) {
    if (o instanceof RsAxisTuple) {
      RsAxisTuple other = (RsAxisTuple) o;
      if (getAxis() == other.getAxis()) {
        return m_indexOnAxis - other.m_indexOnAxis;
      } else {
        throw new UnsupportedOperationException();
      }
    } else {
      throw new ClassCastException();
    }
  }

  public IRsAxisHierarchyTupleInfo getAxisHierarchyInfo() {
    // Hierarchy information is offered only while the axis hierarchy is active.
    if (getAxis().getAxis().isHierarchyActive()) {
      return this;
    } else {
      return null;
    }
  }

  /**
   * Returns null for an empty tuple.
   */
  public IRsAxisTupleElement getFocusElement() {
    if (size() == 0) {
      return null;
    }
    return m_axisHierarchyFocusElement;
  }

  /**
   * The first element contributes its own display level, and each later element up to the focus
   * adds its level plus one. For example, levels 1, 0 and 2 with the focus at position 2 give 1 +
   * 1 + 3 = 5. The result is cached as a byte.
   */
  public int getDisplayLevel() {
    if (size() == 0) {
      return 0;
    }
    if (m_axisHierarchyDisplayLevel < 0) {
      m_axisHierarchyDisplayLevel = 0;
      // the focus element may be missing, e.g. when no characteristic is on the axis
      if (m_axisHierarchyFocusElement != null) {
        for (int i = 0; i <= m_axisHierarchyFocusElement.m_position; i++) {
          IRsAxisTupleElement element = getElement(i);
          if (i == 0) {
            m_axisHierarchyDisplayLevel = (byte) element.getDisplayLevel();
          } else {
            m_axisHierarchyDisplayLevel += element.getDisplayLevel() + 1;
          }
        }
      }
    }
    return m_axisHierarchyDisplayLevel;
  }

  /**
   * The LEAF answer for an overall result is not cached. Otherwise the focus element's state is
   * refined and its code is cached until resetDrillState.
   */
  public DrillState getDrillState() {
    if (m_axisHierarchyDrillState == -1) {
      if (m_axisHierarchyFocusElement == null || isOverallResult() && m_axisHierarchyFocusElement.getCharacteristicMember().getType().isResult()) {
        // no hierarchy display for overall result
        return DrillState.LEAF;
      } else {
        DrillState axisHierarchyDrillState = m_axisHierarchyFocusElement.getDrillState();
        if (axisHierarchyDrillState != DrillState.EXPANDED) {
          // A focus element shared by several tuples reports DRILL_DOWN even if the element itself
          // says otherwise.
          if (m_axisHierarchyFocusElement.getFirstTuple() != m_axisHierarchyFocusElement.getLastTuple()) {
            // the focus element spans several tuples
            axisHierarchyDrillState = DrillState.DRILL_DOWN;
          } else if (m_axisHierarchyFocusElement.m_position < size() - 1) {
            // A focus element that has further elements after it in the tuple is shown as
            // COLLAPSED.
            axisHierarchyDrillState = DrillState.COLLAPSED;
          } else if (axisHierarchyDrillState == null) {
            // Any other non-null element state that is not EXPANDED is kept as it is.
            axisHierarchyDrillState = DrillState.LEAF;
          }
        }
        m_axisHierarchyDrillState = axisHierarchyDrillState.getCode();
        return axisHierarchyDrillState;
      }
    } else {
      return DrillState.get(m_axisHierarchyDrillState);
    }
  }

  @SuppressWarnings("deprecation")
  public Collection<DrillState> getSupportedDrillStates() {
    // Same overall-result rule as getDrillState.
    if (m_axisHierarchyFocusElement == null || isOverallResult() && m_axisHierarchyFocusElement.getCharacteristicMember().getType().isResult()) {
      return RsAxisTupleElement.DRILL_STATE_LEAF;
    } else if (m_axisHierarchyFocusElement.m_position == size() - 1) {
      // last characteristic simply uses the element
      return m_axisHierarchyFocusElement.getSupportedDrillStates();
    } else {
      IQvCharacteristicMember member = m_axisHierarchyFocusElement.getCharacteristicMember();
      // A node that reports LEAF can still be drilled down through the following elements.
      if (member instanceof QvNode && m_axisHierarchyFocusElement.getDrillState() == DrillState.LEAF) {
        return RsAxisTupleElement.DRILL_STATE_DRILL_DOWN_COLLAPSE;
      }

      if (m_axisHierarchyFocusElement.getSupportedDrillStates() == RsAxisTupleElement.DRILL_STATE_EXPAND_COLLAPSE) {
        if (member instanceof IQvStructureMember) {
          // The child check applies only when the structure's selection has components.
          if (!member.getCharacteristic().getSelectionState().getComponents().isEmpty()) {
            // a structure member cannot be expanded if none of its children is in the selection
            boolean hasChildInSelection = false;
            IUnmodifiableList<ICharacteristicMember> children = member.getNode().getChildren();
            for (int i = 0; i < children.size(); i++) {
              ICharacteristicMember child = children.get(i);
              hasChildInSelection = ((IComponent) member.getCharacteristic().getSelectionState().getComponents()).containsMember(child);
              if (hasChildInSelection) {
                break;
              }
            }
            if (!hasChildInSelection) {
              return RsAxisTupleElement.DRILL_STATE_DRILL_DOWN_COLLAPSE;
            }
          }
        }
        // Expand and collapse come from the element, and drill down is added because elements
        // follow the focus.
        return RsAxisTupleElement.DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN;
      } else {
        return RsAxisTupleElement.DRILL_STATE_DRILL_DOWN_COLLAPSE;
      }
    }
  }

  public void setDrillState(DrillState drillState) {

    IQueryViewInternal queryView = getQueryView();
    // A drill operation is queued only for a non-null state that differs from the current one.
    // Validation data is written in either case.
    if (drillState != null && getDrillState() != drillState) {
      queryView.getDrillOperations().add(this, drillState);
    }

    if (queryView.isDataValidationActive()) {
      IValidationDataWriter writer = queryView.getValidationDataWriter();
      // When validation is active, a grid of the current result set is filled and submitted under
      // the query view's name.
      writer.startWriter(queryView.getName());
      IRsValidationDataGrid validationDataGrid = ValidationGridFactory.createDataGrid(getResultSet(), true);
      validationDataGrid.fillGrid(writer);
      writer.submitData();
    }
  }

  /**
   * Clears only the drill state cache. The display level cache stays as it is.
   */
  public void resetDrillState() {
    // reset the drill state evaluated from elements
    m_axisHierarchyDrillState = -1;
  }

  public IRsAxisTuple getFirstChild() {
    // Called first so that the cached drill state is filled before it is tested.
    getDrillState();
    if (m_axisHierarchyDrillState == DrillState.EXPANDED.getCode()) {
      IRsAxisTupleElement child = m_axisHierarchyFocusElement.getFirstChild();
      return child.getFirstTuple();
    } else if (m_axisHierarchyDrillState == DrillState.DRILL_DOWN.getCode()) {
      // With DRILL_DOWN, the children come from the element after the focus.
      return getElement(m_axisHierarchyFocusElement.m_position + 1).getFirstChild().getFirstTuple();
    } else {
      return null;
    }
  }

  public IRsAxisTuple getLastChild() {
    // Fills the cache the same way as getFirstChild.
    getDrillState();
    if (m_axisHierarchyDrillState == DrillState.EXPANDED.getCode()) {
      IRsAxisTupleElement child = m_axisHierarchyFocusElement.getLastChild();
      return child.getLastTuple();
    } else if (m_axisHierarchyDrillState == DrillState.DRILL_DOWN.getCode()) {
      return getElement(m_axisHierarchyFocusElement.m_position + 1).getLastChild().getLastTuple();
    } else {
      return null;
    }
  }

  public IRsAxisTuple getParent() {
    // Uses the focus element's parent first, and otherwise the parent of the element just before
    // the focus. The first tuple of that parent is returned.
    IRsAxisTupleElement parent = m_axisHierarchyFocusElement.getParent();
    if (parent != null) {
      return parent.getFirstTuple();
    } else {
      if (m_axisHierarchyFocusElement.m_position == 0) {
        // the focus is the first element of the tuple
        return null;
      } else {
        // use the parent of the preceding element
        IRsAxisTupleElement element = getElement(m_axisHierarchyFocusElement.m_position - 1);

        parent = element.getParent();
        if (parent == null) {
          return null;
        }
        return parent.getFirstTuple();
      }
    }
  }

  public void removeAxisHierarchyDescendantsFromAxis() {
    // Runs for any cached code other than LEAF or COLLAPSED, including the uncomputed -1. It
    // removes descendants of the focus and of all later elements, then records COLLAPSED.
    if (m_axisHierarchyDrillState != DrillState.LEAF.getCode() && m_axisHierarchyDrillState != DrillState.COLLAPSED.getCode()) {
      m_axisHierarchyFocusElement.removeDescendantsFromAxis();
      for (int i = m_axisHierarchyFocusElement.m_position + 1; i < size(); i++) {
        getElement(i).removeDescendantsFromAxis();
      }
      m_axisHierarchyDrillState = DrillState.COLLAPSED.getCode();
    }
  }

  /**
   * An empty tuple counts as a detail. With an active hierarchy, only the first element decides.
   * Otherwise the group level must equal the axis maximum.
   */
  public boolean isDetail() {
    if (size() == 0) {
      return true;
    } else {
      IRsAxisCommon rsAxis = getAxis();
      if (rsAxis.getAxis().isHierarchyActive()) {
        return !getElement(0).getCharacteristicMember().getType().isResult();
      }
      return m_groupLevel == rsAxis.getMaxGroupLevel();
    }
  }

  public IRsAxisTuple previousTuple() {
    // Invalid tuples and the first tuple have no previous tuple.
    if (!isValid() || m_indexOnAxis == 0) {
      return null;
    } else {
      return getAxis().getTuple(m_indexOnAxis - 1);
    }
  }

  public IRsAxisTuple nextTuple() {
    IRsAxisCommon rsAxis = getAxis();
    // Returns null past the end of the axis or for an invalid tuple.
    if (!isValid() || m_indexOnAxis + 1 >= rsAxis.size()) {
      return null;
    } else {
      return rsAxis.getTuple(m_indexOnAxis + 1);
    }
  }

  public boolean hasNewValue() {
    // Axis tuples do not support the data-entry value queries in this class.
    throw new UnsupportedOperationException();
  }

  public boolean hasInvalidValue() {
    throw new UnsupportedOperationException();
  }

  public List<IMessage> getInvalidValueMessages() {
    throw new UnsupportedOperationException();
  }

  public boolean isDataEntryEnabled() {
    // Axis tuples report data entry as disabled.
    return false;
  }

  @SuppressWarnings("unchecked")
  public boolean supportsSortByValue() {
    // Sort by value is offered exactly when a sorting data cell can be resolved.
    return getSortingDataCellInternal() != null;
  }

  @SuppressWarnings("rawtypes")
  public IQvDataCell getSortingDataCell() {
    IQvDataCell result = getSortingDataCellInternal();
    // Callers should check supportsSortByValue first, because a missing cell throws here.
    if (result == null) {
      throw new UnsupportedOperationException();
    }
    return result;
  }
  
  
  /**
   * Resolves one structure member for each structure index. On this tuple's axis, the member is
   * taken from the element at the structure's index. Elsewhere, the structure needs a
   * single-member selection, or null is returned. The two collected members then address the data
   * cell.
   */
  private IQvDataCell getSortingDataCellInternal(){
    IQvStructureMember[] members = new IQvStructureMember[2];

    IQueryViewInternal queryView = getQueryView();
    int size = queryView.countStructures();
    for (int i = 0; i < size; i++) {
      IQvStructure structure = queryView.getStructure(i);
      if (structure.getAxis().getAxisName() == getAxis().getAxis().getAxisName()) {
        members[i] = (IQvStructureMember) getElement(structure.getIndex()).getCharacteristicMember();
      } else if (structure.getSelectionState().isSingleMemberSelection()) {
        members[i] = (IQvStructureMember) structure.getSelectionState().getSingleMember();
      } else {
        return null; // does not support sort by value
      }
    }

    return queryView.getDataCell(members[0], members[1]);
  }

  public boolean hasOnlyBaseMembers() {
    return m_hasOnlyBaseMembers;
  }

  private void setHasOnlyBaseMembers(boolean hasOnlyBaseMembers) {
    m_hasOnlyBaseMembers = hasOnlyBaseMembers;
  }

  @Override
  public String toString() {
    // Gives the axis name, the word line, the axis index and the base class text.
    return getAxis().getAxis().getAxisName().toString() + " line " + m_indexOnAxis + ": " + super.toString();
  }

  public boolean isPermaObject() {
    // The tuple serves as its own perma object.
    return true;
  }

  public IRsAxisTupleBase getPermaObject() {
    return this;
  }

  public int getGroupLevelWithStructure() {
    // Group level that also counts structure members, as computed in setupElements.
    return m_groupLevelWithStructure;
  }
}
