/*
 * Holds the characteristics placed on one axis of a query view as a list and keeps a backend id
 * table in step with it, so row i of the table always holds the ID of element i. The constructor
 * reads each table row's ID and resolves it through the query view. The overridden add, set,
 * remove and clear change the table row before the list entry. Axis settings such as hierarchy
 * display, initial drill level, result alignment and zero suppression are read and written
 * directly in the axis state structure. Each setter raises STATE_CHANGED only when the stored
 * value really changes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisAggregationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisZeroSuppressionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;

import java.util.List;

/**
 * Implementation class for axis.
 * 
 * 
 */
public class ProviderQvAxis extends ObjectList implements IProviderQvAxis, IProviderQvAxisAggregationSupport, IProviderQvAxisHierarchySupport, IProviderQvAxisZeroSuppressionSupport
{

    /** The axis state */
    private final IRfcStructure state;

    /** the axis name */
    private final Axis axis;

    /**
     * Backend table with one row per characteristic on the axis, whose ID column mirrors the list
     * order.
     */
    private IRfcTable characteristicIdList;

    /** the surrounding query view */
    public ProviderQueryView queryView;

    ProviderQvAxis(IRfcStructure state, IRfcTable characteristicIdList, ProviderQueryView queryView, Axis axis)
    {
        // The row count of the id table is passed as the initial list capacity.
        this.setup(queryView.getSessionAnchor(), characteristicIdList.size());
        this.characteristicIdList = characteristicIdList;
        this.state = state;
        this.axis = axis;
        this.queryView = queryView;

        // add characteristics of axis
        this.characteristicIdList.firstRow();
        // The row cursor moves forward one row per iteration, starting from the first row, so
        // element i is resolved from row i.
        int size = this.characteristicIdList.size();
        for (int i = 0; i < size; i++)
        {
            int id = this.characteristicIdList.getInt("ID");
            IProviderCharacteristic characteristic = this.queryView.getCharacteristic(id);

            // This uses super.add rather than this.add, because the overridden add would append a
            // second row for an ID that is already in the table.
            super.add(characteristic);
            this.characteristicIdList.nextRow();
        }
    }

    public boolean isHierarchyActive()
    {
        return state.getBoolean("HIERARCHICAL");
    }

    public void setHierarchyState(boolean hierarchyActive)
    {
        // Comparing first makes a repeated call with the same value a no-op that raises no event.
        if (isHierarchyActive() != hierarchyActive)
        {
            state.set("HIERARCHICAL", hierarchyActive);
            this.raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    public void setHierarchyDrillLevel(int drillLevel)
    {
        // Only a real change to INITIAL_LOAD_LEVEL is written and announced.
        if (getHierarchyDrillLevel() != drillLevel)
        {
            state.set("INITIAL_LOAD_LEVEL", drillLevel);
            this.raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    public int getHierarchyDrillLevel()
    {
        return state.getInt("INITIAL_LOAD_LEVEL");
    }

    // IProviderQvAxis interface methods

    public List getCharacteristics()
    {
        // Returns the axis itself, so changes made through the returned list pass through the
        // overrides below and keep the id table in sync.
        return this;
    }

    /**
     * @see IProviderQvAxis#getResultAlignment()
     */
    public Alignment getResultAlignment()
    {
        String provResultPosition = state.getString("RESULT_ALIGNMENT");
        // Only the code "2" means TOP. Every other stored value, including "1", is read as BOTTOM.
        if (provResultPosition.equals("2"))
        {
            return Alignment.TOP;
        }
        else
        {
            return Alignment.BOTTOM;
        }
    }

    /**
     * @see IProviderQvAxis#setResultAlignment(Alignment)
     */
    public void setResultAlignment(Alignment position)
    {
        if (position != this.getResultAlignment())
        {
            // TOP is stored as "2" and any other alignment as "1", which matches the mapping used
            // by getResultAlignment.
            if (position == Alignment.TOP)
            {
                state.set("RESULT_ALIGNMENT", "2");
            }
            else
            {
                state.set("RESULT_ALIGNMENT", "1");
            }
            this.raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    /**
     * @see IProviderQvAxis#getAxisName()
     */
    public Axis getAxisName()
    {
        return this.axis;
    }

    // List methods - keep the ID list in sync with the list content
    public Object set(int index, Object arg2)
    {
        // A null element is ignored: the method returns null and leaves both the table and the
        // list unchanged. An element that is not a ProviderInfoObject fails the cast before
        // anything changes.
        ProviderInfoObject entity = (ProviderInfoObject) arg2;
        Object returnValue = null;
        if (entity != null)
        {
            characteristicIdList.setRow(index);
            characteristicIdList.set("ID", entity.getId());
            returnValue = super.set(index, arg2);
        }
        return returnValue;
    }

    public void add(int index, Object arg1)
    {
        ProviderInfoObject entity = (ProviderInfoObject) arg1;
        if (entity != null)
        {
            // The new row is inserted and then made current before its ID is written. For example,
            // inserting at index 1 into [A, B] gives the rows A, new, B, and the new row receives
            // the ID.
            characteristicIdList.insertRow(index);
            characteristicIdList.setRow(index);
            characteristicIdList.set("ID", entity.getId());
            super.add(index, arg1);
        }
    }

    public boolean add(Object arg0)
    {
        ProviderInfoObject entity = (ProviderInfoObject) arg0;
        if (entity != null)
        {
            // Appending a row does not move the cursor there, so lastRow positions it on the new
            // row before the ID is written.
            characteristicIdList.appendRow();
            characteristicIdList.lastRow();
            characteristicIdList.set("ID", entity.getId());
            super.add(arg0);
            return true;
        }
        else
        {
            return false;
        }
    }

    public Object remove(int index)
    {
        // An index at or beyond the current size returns null and touches neither the table nor
        // the list.
        if (this.size() <= index)
        {
            return null;
        }
        characteristicIdList.removeRow(index);
        return super.remove(index);
    }

    public boolean remove(Object arg0)
    {
        // Only the first occurrence is found, and the row at that same position is removed from
        // the table, so the alignment between rows and elements holds.
        int index = indexOf(arg0);
        if (index >= 0)
        {
            characteristicIdList.removeRow(index);
            super.remove(index);
            return true;
        }
        return false;
    }

    public void clear()
    {
        // Both the table and the list are emptied, so no row is left without an element.
        characteristicIdList.clear();
        super.clear();
    }

    /**
     * @see com.sap.ip.bi.base.application.base.IReleasable#destroy()
     */
    public void destroy()
    {
        // Only the reference to the id table is dropped. Any later add, set, remove or clear would
        // dereference it, so the list must not be changed after destroy.
        characteristicIdList = null;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisAggregationSupport#supportsAggregation()
     */
    public boolean supportsAggregation()
    {
        // Aggregation is reported as supported on every axis.
        return true;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisZeroSuppressionSupport#hasZeroSuppression()
     */
    public boolean hasZeroSuppression()
    {
        // The state structure may lack the ZERO_SUPPRESSION field. In that case the axis reports
        // that zero suppression is off.
        if (state.hasField("ZERO_SUPPRESSION"))
        {
            return state.getBoolean("ZERO_SUPPRESSION");
        }
        else
        {
            return false;
        }

    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisZeroSuppressionSupport#setZeroSuppression(boolean)
     */
    public void setZeroSuppression(boolean zeroSuppression)
    {
        // When the field is missing, nothing is written and no event is raised, so calling
        // setZeroSuppression(true) still leaves hasZeroSuppression returning false.
        if ((this.hasZeroSuppression() != zeroSuppression) && state.hasField("ZERO_SUPPRESSION"))
        {
            state.set("ZERO_SUPPRESSION", zeroSuppression);
            this.raiseEvent(EventTypes.STATE_CHANGED);
        }
    }
}
