/*
 * Query view side of a characteristic: drill and aggregation support, clones, its axis and index,
 * result visibility, result-set sorting and access modes, formula capabilities, hierarchy and
 * member lookup. Clones are made with createClone and handed back with releaseClone. isClone and
 * getCloneParentCharacteristic connect a clone to its source, and isCloneInUse reports whether a
 * clone is in use.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

public abstract interface IQvCharacteristic extends IQvInfoObject, IQvAttributeContainer, ICharacteristic
{
  public abstract boolean supportsDrillDown();
  
  public abstract boolean supportsAggregation();
  
  public abstract boolean supportsCloning();
  
  public abstract IQvCharacteristic createClone();
  
  public abstract void releaseClone(IQvCharacteristic clone);
  
  public abstract boolean isClone();
  
  public abstract boolean isCloneInUse();
  
  public abstract boolean isUsed();
  
  public abstract IQvCharacteristic getCloneParentCharacteristic();
  
  public abstract IQvAxis getAxis();
  
  public abstract int getIndex();
  
  public abstract Visibility getResultVisibility();
  
  public abstract boolean setResultVisibility(Visibility visibility);
  
  public abstract boolean supportsResultSetSorting();
  
  public abstract IQvSorting getResultSetSorting();
  
  /**
   * This check gates the access-mode calls below: the available modes, the default mode, the
   * current mode and its setter.
   */
  public abstract boolean supportsResultSetAccessModes();
  
  public abstract IUnmodifiableList<IQvResultSetAccessMode> getResultSetAccessModes();
  
  public abstract IQvResultSetAccessMode getDefaultResultSetAccessMode();
  
  public abstract IQvResultSetAccessMode getResultSetAccessMode();
  
  public abstract void setResultSetAccessMode(IQvResultSetAccessMode accessMode);
  
  public abstract IQvCharacteristicMember getDefaultMemberForResultSetAccess();
  
  public abstract IQvFormulaCapabilities getFormulaCapabilities();
  
  public abstract IComponentList getVisualSelectionStateForResultSet();
  
  public abstract IQvHierarchy getHierarchy();
  
  /**
   * Member lookup takes both a key string and a Presentation.
   */
  public abstract IQvCharacteristicMember getMember(String memberKey, Presentation presentation);
}
