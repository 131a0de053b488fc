/*
 * Builds, for one axis, an ordered list of provider characteristic contexts that tell the provider
 * which detail data to fetch. The first constructor describes the axis start list, and the drill
 * constructors describe the data needed to expand or drill down one tuple element. Each context
 * carries focus members, a condition flag, a hierarchy drill level and a flag for omitting result
 * and focus nodes. fillStartList copies settings from an earlier details object into contexts that
 * have no focus yet. Every constructor casts the provider result set to
 * IProviderRsDrillOperationSupport, so the provider must implement that interface.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDrillOperationSupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

public class RsAxisCharacteristicsDetails
{
  IResultSetBaseInt resultSet;
  public IQvAxisInternal axis;
  /**
   * Stays null for start-list details, which is exactly what isStartListDetail tests; it is set
   * only by the drill constructors.
   */
  public IQvDrillOperationInternal operation;
  RsAxisTupleElement element;
  /**
   * Holds one context per processed characteristic, in axis order, so index i matches the
   * characteristic that was added i-th.
   */
  public List<IProviderRsDetailAccessCharacteristicContext> details;
  
  public RsAxisCharacteristicsDetails(IResultSetBaseInt resultSet, IQvAxisInternal axis)
  {
    this.resultSet = resultSet;
    this.axis = axis;
    
    IProviderRsDrillOperationSupport providerDrillSupport = (IProviderRsDrillOperationSupport)this.resultSet.getProviderResultSet();
    
    this.details = new ArrayList(this.axis.countCharacteristics());
    
    IModifiableList<IQvCharacteristic> characteristics = this.axis.getCharacteristics();
    


    // With an active axis hierarchy only the first getHierarchyDrillLevel characteristics are
    // covered, capped at the list size: a drill level of 3 on an axis with 2 characteristics gives
    // endPos 2.
    int endPos = 0;
    if (axis.isHierarchyActive()) {
      endPos = axis.getHierarchyDrillLevel();
      if (endPos > characteristics.size()) {
        endPos = characteristics.size();
      }
    } else {
      endPos = characteristics.size();
    }
    
    for (int i = 0; 
        i < endPos; i++) {
      IQvCharacteristicInternal qvCoreCharacteristic = (IQvCharacteristicInternal)characteristics.get(i);
      
      IProviderRsDetailAccessCharacteristicContext characteristcContext = providerDrillSupport.createCharacteristicContext(qvCoreCharacteristic.getProviderCharacteristic());
      
      // The start list is requested without conditions.
      characteristcContext.setApplyConditions(false);
      
      if (qvCoreCharacteristic.isHierarchyAssigned()) {
        IHierarchy hierarchy = qvCoreCharacteristic.getHierarchy();
        if (hierarchy.isActive()) {
          // An active hierarchy starts one level below its initial drill level, so an initial
          // level of 0 gives 1; an inactive or missing hierarchy gives 0.
          characteristcContext.setHierarchyDrillLevel(hierarchy.getInitialDrillLevel() + 1);
        } else {
          characteristcContext.setHierarchyDrillLevel(0);
        }
      } else {
        characteristcContext.setHierarchyDrillLevel(0);
      }
      characteristcContext.setOmitResultAndFocusNodes(false);
      
      this.details.add(characteristcContext);
    }
  }
  
  /**
   * Drills without another axis to borrow focus from, so in symmetric drill mode the leading
   * characteristics get no focus members.
   */
  public RsAxisCharacteristicsDetails(IQvDrillOperationInternal operation, RsAxisTupleElement element, Hierarchy.DrillState newDrillState)
  {
    this(operation, element, newDrillState, null);
  }
  
  public RsAxisCharacteristicsDetails(IQvDrillOperationInternal operation, RsAxisTupleElement element, Hierarchy.DrillState newDrillState, RsAxisCharacteristicsDetails swapAxisDetails)
  {
    // Only EXPANDED and DRILL_DOWN can be described; any other state throws before any field is
    // set.
    if (newDrillState != Hierarchy.DrillState.EXPANDED && newDrillState != Hierarchy.DrillState.DRILL_DOWN) {
      throw new BicsProgrammErrorException();
    }
    
    this.resultSet = ((IResultSetBaseInt)element.getResultSet());
    this.operation = operation;
    this.element = element;
    

    RsAxisTupleBase tuple = element.getFirstTuple();
    IRsAxisCommon axis = tuple.getAxis();
    this.axis = axis.getAxis();
    

    IProviderRsDrillOperationSupport providerDrillSupport = (IProviderRsDrillOperationSupport)this.resultSet.getProviderResultSet();
    
    this.details = new ArrayList(this.axis.countCharacteristics());
    
    RsAxisTupleElement contactTupleElement;
    // Covers the characteristics that come before the drilled element in its tuple, using the
    // tuple's own elements rather than the axis list.
    for (int i = 0; i < element.m_position; i++) {
      contactTupleElement = (RsAxisTupleElement)tuple.getElement(i);
      
      IQvCharacteristicInternal qvCoreCharacteristic = contactTupleElement.getCharacteristic();
      
      IProviderRsDetailAccessCharacteristicContext characteristcContext = providerDrillSupport.createCharacteristicContext(qvCoreCharacteristic.getProviderCharacteristic());
      



      characteristcContext.setApplyConditions(false);
      characteristcContext.setHierarchyDrillLevel(0);
      characteristcContext.setOmitResultAndFocusNodes(false);
      // In non-symmetric mode each leading characteristic is pinned to this tuple's member, so
      // only the branch of the drilled tuple is fetched.
      if (!this.axis.hasSymmetricDrillMode()) {
        IObjectProviderAccess member = (IObjectProviderAccess)contactTupleElement.getCharacteristicMember();
        characteristcContext.getFocusMembers().add(member.getProviderObject());
      } else {
        // In symmetric mode no member is pinned here; focus members and drill level come from the
        // matching characteristic of the other axis, if any.
        characteristcContext.setOmitResultAndFocusNodes(true);
        

        if ((swapAxisDetails != null) && (!swapAxisDetails.details.isEmpty())) {
          for (int i2 = 0; i2 < swapAxisDetails.details.size(); i2++) {
            IProviderRsDetailAccessCharacteristicContext swapCharDetails = swapAxisDetails.details.get(i2);
            if (qvCoreCharacteristic.getProviderCharacteristic().equals(swapCharDetails.getCharacteristic()))
            {
              characteristcContext.getFocusMembers().addAll(swapCharDetails.getFocusMembers());
              
              // Uses the other operation's drill level when it is positive; 0 or less falls back
              // to level 1.
              if (swapAxisDetails.operation.getDrillLevel() > 0) {
                characteristcContext.setHierarchyDrillLevel(swapAxisDetails.operation.getDrillLevel());
              } else {
                characteristcContext.setHierarchyDrillLevel(1);
              }
            }
          }
        }
      }
      this.details.add(characteristcContext);
    }
    IQvCharacteristicInternal qvCoreCharacteristic = element.getCharacteristic();
    
    IProviderRsDetailAccessCharacteristicContext characteristcContext = providerDrillSupport.createCharacteristicContext(qvCoreCharacteristic.getProviderCharacteristic());
    


    // The drilled characteristic itself is always focused on the element's member and is evaluated
    // with conditions.
    characteristcContext.getFocusMembers().add(((IObjectProviderAccess)element.getCharacteristicMember()).getProviderObject());
    characteristcContext.setApplyConditions(true);
    if (newDrillState == Hierarchy.DrillState.EXPANDED) {
      int drillLevel = operation.calculateDrillLevelForLevelVisibility(this.resultSet, element);
      
      // A result of -1 means no level is derived from level visibility; the operation's own level
      // is used if positive, else 1. Otherwise the derived level is also written back into the
      // operation.
      if (drillLevel == -1) {
        if (operation.getDrillLevel() > 0) {
          characteristcContext.setHierarchyDrillLevel(operation.getDrillLevel());
        } else {
          characteristcContext.setHierarchyDrillLevel(1);
        }
      } else {
        operation.setDrillLevel(drillLevel);
        
        characteristcContext.setHierarchyDrillLevel(drillLevel);
      }
      characteristcContext.setOmitResultAndFocusNodes(true);
    } else {
      // A plain drill-down keeps this characteristic at level 0 and keeps its result and focus
      // nodes.
      characteristcContext.setHierarchyDrillLevel(0);
      characteristcContext.setOmitResultAndFocusNodes(false);
    }
    this.details.add(characteristcContext);
    
    IRestrictedModifiableListBase<IQvCharacteristic> characteristics = this.axis.getCharacteristics();
    if (this.axis.isHierarchyActive()) {
      // With an active axis hierarchy only DRILL_DOWN adds one more context, for the
      // characteristic right after the element, opened at level 1. EXPANDED adds nothing after the
      // element.
      if (newDrillState == Hierarchy.DrillState.DRILL_DOWN)
      {
        qvCoreCharacteristic = (IQvCharacteristicInternal)characteristics.get(element.m_position + 1);
        characteristcContext = providerDrillSupport.createCharacteristicContext(qvCoreCharacteristic.getProviderCharacteristic());
        

        characteristcContext.setApplyConditions(true);
        characteristcContext.setHierarchyDrillLevel(1);
        characteristcContext.setOmitResultAndFocusNodes(true);
        this.details.add(characteristcContext);
      }
    } else {
      // Without an axis hierarchy every later characteristic is added with conditions on and the
      // same drill-level rule as the start list.
      for (int i2 = element.m_position + 1; i2 < characteristics.size(); i2++) {
        qvCoreCharacteristic = (IQvCharacteristicInternal)characteristics.get(i2);
        characteristcContext = providerDrillSupport.createCharacteristicContext(qvCoreCharacteristic.getProviderCharacteristic());
        
        characteristcContext.setApplyConditions(true);
        if (qvCoreCharacteristic.isHierarchyAssigned()) {
          IQvHierarchy hierarchy = qvCoreCharacteristic.getHierarchy();
          if (hierarchy.isActive()) {
            characteristcContext.setHierarchyDrillLevel(hierarchy.getInitialDrillLevel() + 1);
          } else {
            characteristcContext.setHierarchyDrillLevel(0);
          }
        } else {
          characteristcContext.setHierarchyDrillLevel(0);
        }
        characteristcContext.setOmitResultAndFocusNodes(false);
        this.details.add(characteristcContext);
      }
    }
  }
  
  /**
   * Does nothing when there are no earlier details. Otherwise each unfocused context takes over
   * the focus members and all three flags of an earlier context for the same characteristic that
   * has focus. Once members are copied the context is no longer empty, so only the first match in
   * lastDetails applies.
   */
  public void fillStartList(RsAxisCharacteristicsDetails lastDetails)
  {
    if ((lastDetails == null) || (lastDetails.details.isEmpty())) {
      return;
    }
    
    for (int i = 0; i < this.details.size(); i++) {
      IProviderRsDetailAccessCharacteristicContext cliendCharacteristicDetail = this.details.get(i);
      
      for (int j = 0; j < lastDetails.details.size(); j++) {
        IProviderRsDetailAccessCharacteristicContext lastCharacteristicDetail = lastDetails.details.get(j);
        
        if ((cliendCharacteristicDetail.getFocusMembers().isEmpty()) && 
          (!lastCharacteristicDetail.getFocusMembers().isEmpty()) && (
          cliendCharacteristicDetail.getCharacteristic().equals(lastCharacteristicDetail.getCharacteristic())))
        {
          cliendCharacteristicDetail.getFocusMembers().addAll(lastCharacteristicDetail.getFocusMembers());
          cliendCharacteristicDetail.setApplyConditions(lastCharacteristicDetail.applyConditions());
          cliendCharacteristicDetail.setHierarchyDrillLevel(lastCharacteristicDetail.getHierarchyDrillLevel());
          cliendCharacteristicDetail.setOmitResultAndFocusNodes(lastCharacteristicDetail.omitResultAndFocusNodes());
        }
      }
    }
  }
  
  /**
   * Start-list details are always valid. Drill details stay valid only while the element's first
   * tuple is valid and the query view still holds the drill operation.
   */
  public boolean valid()
  {
    if (isStartListDetail()) {
      return true;
    }
    
    return (this.element.getFirstTuple().isValid()) && (this.element.getQueryView().getDrillOperations().contains(this.operation));
  }
  




  public boolean isStartListDetail()
  {
    return this.operation == null;
  }
}
