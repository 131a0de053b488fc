/*
 * Wraps a condition so that it can be ranked for sorting and checked for overlapping
 * characteristics against another condition. The constructor has a side effect: it records the
 * condition's current state and then sets the condition to INACTIVE, so the earlier state remains
 * only in m_oldState. compareTo orders containers by m_sortNumber in ascending order. compatible
 * compares the characteristic lists that the constructor gathered for the condition's drill
 * context.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper container to sort conditions.
 */
class SortContainer implements Comparable<SortContainer> {
  /**
   * Rank used by compareTo. For axis detail contexts it is the number of detail characteristics,
   * and for an explicit characteristic context it is 1000 plus the count; 1000000 is added when
   * the old state was ACTIVE or COMPETITION. For example, an active condition on two explicit
   * characteristics gets 1001002. Any other drill context keeps 0 and leaves m_characteristics
   * null.
   */
  int m_sortNumber = 0;
  IQvConditionInternal m_condition;
  Condition.ConditionState m_oldState;
  private List<IQvCharacteristic> m_characteristics;

  SortContainer(IQvConditionInternal condition) {
    m_condition = condition;
    m_oldState = m_condition.getState();
    m_condition.setState(Condition.ConditionState.INACTIVE);
    if (m_condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_COLUMNS) {
      m_characteristics =
        getAxisDetailCharacteristics(m_condition.getQueryView().getColumnsAxis());
      m_sortNumber = m_characteristics.size();
      if (m_oldState == Condition.ConditionState.ACTIVE || m_oldState == Condition.ConditionState.COMPETITION) {
        m_sortNumber += 1000000;
      }
    }
    else if (m_condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_ROWS) {
      m_characteristics = getAxisDetailCharacteristics(m_condition.getQueryView().getRowsAxis());
      m_sortNumber = m_characteristics.size();
      if (m_oldState == Condition.ConditionState.ACTIVE || m_oldState == Condition.ConditionState.COMPETITION) {
        m_sortNumber += 1000000;
      }
    }
    else if (m_condition.getDrillContext() == Condition.DrillContext.CHARACTERISTICS) {
      m_characteristics = m_condition.getDrillContextCharacteristics().unmodifiableList();
      m_sortNumber = 1000 + m_characteristics.size();
      if (m_oldState == Condition.ConditionState.ACTIVE || m_oldState == Condition.ConditionState.COMPETITION) {
        m_sortNumber += 1000000;
      }
    }
  }

  @Override
  public int compareTo(SortContainer other) {
    SortContainer o = other;
    return m_sortNumber - o.m_sortNumber;
  }

  /**
   * Returns true when either list is null. Otherwise there are two ways to pass: this list's first
   * characteristic is missing from the other list and so is every later one; or the first is
   * present, both lists have the same size and every characteristic is present. Examples: [A,B]
   * against [B,A] gives true, [A] against [A,B] gives false because the sizes differ, and [C,A]
   * against [A,B] gives false because A is shared but the first element is not.
   */
  public boolean compatible(SortContainer other) {
    if (m_characteristics == null || other.m_characteristics == null) {
      return true;
    }
    else {
      boolean startCommonLogic = false;
      boolean noIntersectionYet = true;
      for (IQvCharacteristic ch : m_characteristics) {
        if (other.m_characteristics.contains(ch)) {
          if (noIntersectionYet) {
            if (m_characteristics.size() == other.m_characteristics.size() == false) {
              return false;
            }
            else {
              startCommonLogic = true;
              noIntersectionYet = false;
            }
          }
          else {
            if (startCommonLogic == false) {
              return false;
            }
          }
        }
        else {
          if (startCommonLogic) {
            return false;
          }
        }
        noIntersectionYet = false;
      }
      if (startCommonLogic == false) {
        return true;
      }
      else {
        return true;
      }
    }
  }

  public List<IQvCharacteristic> getCharacteristics() {
    return m_characteristics;
  }

  /**
   * Walks the axis backward from its last characteristic and skips structures. It adds each
   * remaining characteristic and stops right after adding the first one whose result visibility is
   * not HIDDEN. For example, [A, structure, B hidden, C hidden] gives [C, B, A] when A is visible.
   */
  private static List<IQvCharacteristic> getAxisDetailCharacteristics(IQvAxis axis) {
    IUnmodifiableList<IQvCharacteristic> chs = axis.getCharacteristics();
    List<IQvCharacteristic> ret = new ArrayList<IQvCharacteristic>(chs.size());
    for (int i = chs.size() - 1; i >= 0; i--) {
      IQvCharacteristic ch = chs.get(i);
      if (IQvStructure.class.isInstance(ch) == false) {
        ret.add(ch);
        if (ch.getResultVisibility() != Visibility.HIDDEN) {
          break;
        }
      }
    }
    return ret;
  }
}
