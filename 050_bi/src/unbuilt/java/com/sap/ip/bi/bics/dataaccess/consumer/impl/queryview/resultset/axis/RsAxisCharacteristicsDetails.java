/*
 * Builds the per-characteristic provider contexts that describe how axis detail data is requested:
 * focus members, hierarchy drill level, whether conditions apply, and whether result and focus
 * nodes are omitted. One constructor creates the start-list detail for a whole axis and leaves
 * operation null. The other creates the detail for expanding or drilling down a single tuple
 * element. fillStartList copies start-list settings into contexts that have no focus members.
 * valid() reports whether a drill detail still matches the current tuples and drill operations.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxisCharacteristics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDrillOperationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDrillOperationSupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

public class RsAxisCharacteristicsDetails
{
  ResultSet resultSet;
  public QvAxis axis;
  /**
   * Stays null for start-list details, and isStartListDetail() and valid() rely on that.
   */
  public IQvDrillOperationBase operation;
  /**
   * Null for start-list details, which is safe because valid() returns before reading it.
   */
  RsAxisTupleElement element;
  /**
   * Holds one context per characteristic in axis order, and fillStartList matches entries by
   * characteristic.
   */
  public List<IProviderRsDetailAccessCharacteristicContext> details;

  public RsAxisCharacteristicsDetails(ResultSet rs, QvAxis axis)
  {
    this.resultSet = rs;
    this.axis = axis;
    // The provider result set must support drill operations, because the cast fails otherwise.
    IProviderRsDrillOperationSupport providerRsAccessSupport = (IProviderRsDrillOperationSupport)this.resultSet.getProviderResultSet();
    this.details = new ArrayList(this.axis.countCharacteristics());
    IModifiableList chars = this.axis.getCharacteristics();
    int maxCnt;
    // With an active hierarchy, only characteristics up to the hierarchy drill level get a
    // context. For example, with 4 characteristics, a drill level of 2 gives 2 contexts and a
    // drill level of 6 is capped at 4.
    if (axis.isHierarchyActive())
    {
      maxCnt = axis.getHierarchyDrillLevel();
      if (maxCnt > chars.size()) {
        maxCnt = chars.size();
      }
    }
    else {
      maxCnt = chars.size();
    }for (int index = 0; index < maxCnt; index++)
    {
      QvCharacteristic characteristic = (QvCharacteristic)chars.get(index);
      IProviderRsDetailAccessCharacteristicContext context = providerRsAccessSupport.createCharacteristicContext((IProviderQvCharacteristic)characteristic.getProviderCharacteristic());

      context.setApplyConditions(false);
      if (characteristic.isHierarchyAssigned())
      {
        IHierarchy hierarchy = characteristic.getHierarchy();
        if (hierarchy.isActive()) {
          // An active hierarchy with initial drill level 1 requests level 2 here; a level of 0
          // means no hierarchy drill.
          context.setHierarchyDrillLevel(hierarchy.getInitialDrillLevel() + 1);
        } else {
        	context.setHierarchyDrillLevel(0);
        }
      }
      else
      {
    	  context.setHierarchyDrillLevel(0);
      }
      context.setOmitResultAndFocusNodes(false);
      this.details.add(context);
    }
  }

  public RsAxisCharacteristicsDetails(IQvDrillOperationBase operation, RsAxisTupleElement element, Hierarchy.DrillState drillstate)
  {
    this(operation, element, drillstate, null);
  }

  public RsAxisCharacteristicsDetails(IQvDrillOperationBase operation, RsAxisTupleElement element, Hierarchy.DrillState drillstate, RsAxisCharacteristicsDetails parentdetail)
    {
      // Only EXPANDED and DRILL_DOWN lead to a detail request; any other state is a programming
      // error.
      if ((drillstate != Hierarchy.DrillState.EXPANDED) && (drillstate != Hierarchy.DrillState.DRILL_DOWN)) {
        throw new BicsProgrammErrorException();
      }
      this.resultSet = ((ResultSet)element.getResultSet());
      this.operation = operation;
      this.element = element;
      // Takes the axis and the characteristics before the element from the element's first tuple.
      RsAxisTupleBase firstNodeTuple = element.getFirstTuple();
      IRsAxisCommon rsaxis = firstNodeTuple.getAxis();
      this.axis = rsaxis.getAxis();
      IProviderRsDrillOperationSupport providerRsAccessSupport = (IProviderRsDrillOperationSupport)this.resultSet.getProviderResultSet();
      this.details = new ArrayList(this.axis.countCharacteristics());
      // Adds one context for each position before the element, so the preceding characteristics
      // keep their axis order.
      for (int index = 0; index < element.m_position; index++)
      {
        RsAxisTupleElement prevElement = (RsAxisTupleElement)firstNodeTuple.getElement(index);
        QvCharacteristic characteristic = prevElement.getCharacteristic();
        IProviderRsDetailAccessCharacteristicContext context = providerRsAccessSupport.createCharacteristicContext((IProviderQvCharacteristic)characteristic.getProviderCharacteristic());

        context.setApplyConditions(false);
        context.setHierarchyDrillLevel(0);
        context.setOmitResultAndFocusNodes(false);
        // Without symmetric drill mode, each preceding characteristic is focused on the member of
        // this tuple. With symmetric drill, the focus and drill level come from the parent
        // detail's context for the same characteristic, and the drill level uses the parent
        // operation's level if it is above 0 and 1 otherwise.
        if (!this.axis.hasSymmetricDrillMode())
        {
          context.getFocusMembers().add(((IObjectProviderAccess)prevElement.getCharacteristicMember()).getProviderObject());
        } else {
          context.setOmitResultAndFocusNodes(true);
          if ((parentdetail != null) && (!parentdetail.details.isEmpty())) {
            for (int j = 0; j < parentdetail.details.size(); j++)
            {
              IProviderRsDetailAccessCharacteristicContext parentContext = (IProviderRsDetailAccessCharacteristicContext)parentdetail.details.get(j);
              if (characteristic.getProviderCharacteristic().equals(parentContext.getCharacteristic()))
              {
                context.getFocusMembers().addAll(parentContext.getFocusMembers());
                if (parentdetail.operation.getDrillLevel() > 0) {
                  context.setHierarchyDrillLevel(parentdetail.operation.getDrillLevel());
                } else {
                  context.setHierarchyDrillLevel(1);
                }
              }
            }
          }
        }
        this.details.add(context);
      }

      // The drilled element's own characteristic is focused on its member, and conditions apply to
      // it.
      QvCharacteristic characteristic = element.getCharacteristic();
      IProviderRsDetailAccessCharacteristicContext context = providerRsAccessSupport.createCharacteristicContext((IProviderQvCharacteristic)characteristic.getProviderCharacteristic());
      context.getFocusMembers().add(((IObjectProviderAccess)element.getCharacteristicMember()).getProviderObject());

      context.setApplyConditions(true);
      // On EXPAND, the level from calculateDrillLevelForLevelVisibility is used unless it is -1.
      // In that case the level falls back to the operation's drill level if it is above 0 and to 1
      // otherwise. For example, -1 with an operation level of 0 gives 1, and 3 gives 3.
      if (drillstate == Hierarchy.DrillState.EXPANDED) {
        int levelForCl = operation.calculateDrillLevelForLevelVisibility(this.resultSet, element);
        if (levelForCl == -1)
        {
          if (operation.getDrillLevel() > 0) {
            context.setHierarchyDrillLevel(operation.getDrillLevel());
          } else {
            context.setHierarchyDrillLevel(1);
          }
        }
        else {
          context.setHierarchyDrillLevel(levelForCl);
        }
        context.setOmitResultAndFocusNodes(true);
      }
      else
      {
        context.setHierarchyDrillLevel(0);
        context.setOmitResultAndFocusNodes(false);
      }
      this.details.add(context);

      QvAxisCharacteristics chars = this.axis.getCharacteristics();
      int index;
      // With an active hierarchy, only DRILL_DOWN adds a context, for the characteristic right
      // after the element, and that characteristic must exist. Without a hierarchy, every
      // following characteristic gets a context. For example, 5 characteristics with the element
      // at position 1 give 5 contexts.
      if (this.axis.isHierarchyActive())
      {
        if (drillstate == Hierarchy.DrillState.DRILL_DOWN)
        {
          characteristic = (QvCharacteristic)chars.get(element.m_position + 1);
          context = providerRsAccessSupport.createCharacteristicContext((IProviderQvCharacteristic)characteristic.getProviderCharacteristic());
          context.setApplyConditions(true);
          context.setHierarchyDrillLevel(1);
          context.setOmitResultAndFocusNodes(true);
          this.details.add(context);
        }
      }
      else for (index = element.m_position + 1; index < chars.size(); index++)
        {
          characteristic = (QvCharacteristic)chars.get(index);
          context = providerRsAccessSupport.createCharacteristicContext((IProviderQvCharacteristic)characteristic.getProviderCharacteristic());
          context.setApplyConditions(true);
          if (characteristic.isHierarchyAssigned())
          {
            IQvHierarchy hierarchy = characteristic.getHierarchy();
            if (hierarchy.isActive()) {
              context.setHierarchyDrillLevel(hierarchy.getInitialDrillLevel() + 1);
            } else {
              context.setHierarchyDrillLevel(0);
            }
          }
          else
          {
            context.setHierarchyDrillLevel(0);
          }
          context.setOmitResultAndFocusNodes(false);
          this.details.add(context);
        }
    }

    /**
     * A null or empty start list changes nothing. For each context with no focus members, the
     * first start-list entry for the same characteristic that has focus members supplies its
     * focus, conditions, level and omit flag. Later matches are skipped because the context is no
     * longer empty.
     */
    public void fillStartList(RsAxisCharacteristicsDetails startListDetails)
    {
      if ((startListDetails != null) && (!startListDetails.details.isEmpty()))
        for (int i = 0; i < this.details.size(); i++) {
          IProviderRsDetailAccessCharacteristicContext context = (IProviderRsDetailAccessCharacteristicContext)this.details.get(i);
          for (int j = 0; j < startListDetails.details.size(); j++) {
            IProviderRsDetailAccessCharacteristicContext startListDetai = (IProviderRsDetailAccessCharacteristicContext)startListDetails.details.get(j);
            if ((context.getFocusMembers().isEmpty()) && (!startListDetai.getFocusMembers().isEmpty()) && (context.getCharacteristic().equals(startListDetai.getCharacteristic())))
            {
              context.getFocusMembers().addAll(startListDetai.getFocusMembers());
              context.setApplyConditions(startListDetai.applyConditions());
              context.setHierarchyDrillLevel(startListDetai.getHierarchyDrillLevel());
              context.setOmitResultAndFocusNodes(startListDetai.omitResultAndFocusNodes());
            }
          }
        }
    }

    /**
     * A drill detail stays valid only while the element's first tuple is valid and the query view
     * still contains its drill operation.
     */
    public boolean valid()
    {
      if (isStartListDetail()) return true;
      return (this.element.getFirstTuple().isValid()) && (this.element.getQueryView().getDrillOperations().contains(this.operation));
    }

    public boolean isStartListDetail()
    {
      return this.operation == null;
    }
  }
