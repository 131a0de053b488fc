/*
 * Describes one level of a hierarchy: its number, text, nodes, owning hierarchy and a visibility
 * flag.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

/**
 * Being Comparable, levels can be sorted directly, for example with Collections.sort.
 */
public abstract interface ILevel
  extends Comparable<ILevel>
{
  public abstract int getLevelNumber();
  
  public abstract String getLevelText();
  
  public abstract IUnmodifiableList<ICharacteristicMember> getNodes();
  
  public abstract IHierarchy getHierarchy();
  
  public abstract void setVisible(boolean visible);
  
  public abstract boolean isVisible();
}
