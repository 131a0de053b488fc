package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.impl.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Iterator;

/**
 * Drill operations of one query view, kept as an auto-sorted list whose entries can also be
 * restored from and removed by a state DOM.
 */
public class QvDrillOperations extends ModifiableList<IQvDrillOperation> implements IQvDrillOperations,
        IStateDomListExtension
{

    /************************ constructors ********************************/

    public QvDrillOperations(QueryView queryView)
    {
        super(((IQueryViewBase) queryView).getApplication());
        this.queryView = queryView;
        this.m_statisticManager = ((IQueryViewBase) queryView).getApplication().getStatisticManagerBase();
        setAutoSorting(true);
    }


    /********************* public member functions ************************/

    /**
     * Verifies the drill operations against the result set and removes all operations that are not
     * supported by the result set. This is the final step while executing the drill operations (see
     * {@link QvDrillOperations#execute(IResultSetBase)}). The method returns true, if at least one
     * inconsistent drill operation has been found.
     * 
     * @param resultSet
     *            The result set against which the drill operations are verified
     * @return true, if the list of drill operations have changed
     */
    public boolean verifyAgainstResultSet(IResultSet resultSet)
    {
        if (size() == 0)
        {
            return false;
        }
        boolean changed = false;
        // Events are switched off so the removals below raise none, then switched back to the
        // previous setting.
        boolean raiseEvents = getRaiseEvents();
        setRaiseEvents(false);
        // Walks backwards so that removing entry i leaves the indices of the entries still to be
        // checked unchanged.
        for (int i = size() - 1; i >= 0; --i)
        {
            QvDrillOperation drillOperation = (QvDrillOperation)get(i);
            boolean valid = drillOperation.verifyAgainstResultSet(resultSet);
            if (!valid)
            {
                changed = true;
                remove(i);
            }
        }
        setRaiseEvents(raiseEvents);
        return changed;
    }

    /**
     * Removes every operation that no longer fits the characteristic settings. Returns false for
     * an empty list and true only if at least one was removed.
     */
    public boolean verifyAgainstCharacteristicsSettings()
    {
        if (size() == 0)
        {
            return false;
        }
        boolean changed = false;
        boolean raiseEvents = getRaiseEvents();
        setRaiseEvents(false);
        for (int i = size() - 1; i >= 0; --i)
        {
            QvDrillOperation drillOperation = (QvDrillOperation)get(i);
            boolean valid = drillOperation.verifyAgainstCharacteristicsSettings();
            if (!valid)
            {
                changed = true;
                remove(i);
            }
        }
        setRaiseEvents(raiseEvents);
        return changed;
    }

    /**
     * Unlinks an existing drill operation from the hierarchy
     * 
     * @param index
     *            Index of the drill operation to be removed.
     */
    @Override
    public IQvDrillOperation remove(int index)
    {
        return (IQvDrillOperation)super.remove(index);
    }

    /**
     * Links a new drill operation with the hierarchy. If the result set is in sync and supports delta load, the new
     * drill operation is executed immediately.
     * 
     * @param operation
     *            The new drill operation
     * @return Returns true in case the drill operation has been added because it could be successfully executed or if
     *         it was not executed immediately.
     */
    @Override
    public boolean add(IQvDrillOperation operation)
    {
        // Executes at once only for an in-sync result set whose visual selection state has an
        // empty display string. Otherwise the operation is just stored and runs in a later execute
        // call.
        if (queryView.hasInSyncResultSet()
                && queryView.getVisualSelectionStateForResultSet().getDisplayString().length() == 0)
        {
            IResultSetBase resultSet = queryView.getResultSetManager().getResultSet();
            if (resultSet.supportsDeltaLoad())
            {
                // Read before executing, so that the result set is brought back to sync below only
                // if it was in sync beforehand.
                boolean inSync = resultSet.isInSync();
                QvDrillOperation drillOperation = (QvDrillOperation)operation;

                boolean applicable = drillOperation.execute(resultSet);
                boolean result = false;
                if (applicable)
                {
                    // An operation that cannot be applied is not added, and false is returned.
                    result = super.add(operation);
                }

                // Can also remove operations already in the list that the changed result set no
                // longer supports. Its return value is not used.
                this.verifyAgainstResultSet((IResultSet)resultSet);

                if (inSync)
                {
                    // Zero suppression comes first, then post-processing, and only then is the
                    // result set marked in sync again.
                    resultSet.applyZeroSuppression();
                    resultSet.applyPostProcessing(true);
                    resultSet.setInSync();
                }

                return result;
            }
        }

        return super.add(operation);
    }

    /**
     * Applies a new drill state to a given tuple on the associated axis and adds a drill operation to the list if the
     * drill state changes.
     * 
     * @param tuple
     *            Tuple to which the drill state is applied
     * @param newDrillState
     *            The new drill state
     */
    public void add(IRsAxisTuple tuple, Hierarchy.DrillState newDrillState)
    {
        // Drill states can only be applied on an axis with an active hierarchy.
        if (!tuple.getAxis().getAxis().isHierarchyActive())
        {
            throw new BicsProgrammErrorException();
        }
        IRsAxisHierarchyTupleInfo tupleInfo = tuple.getAxisHierarchyInfo();

        // Does nothing if the tuple already has this drill state. Level 0 leaves the drill level
        // unset.
        if (tupleInfo.getDrillState() != newDrillState)
        {
            add(tupleInfo.getFocusElement(), newDrillState, 0);
        }
    }

    /**
     * Applies a new drill state to a given tuple element on the associated axis and adds a drill operation to the list
     * 
     * @param element
     *            Tuple element to which the drill state is applied
     * @param newDrillState
     *            The new drill state
     * @param level
     *            The drill level; only set if greater than 0
     */
    public void add(IRsAxisTupleElement element, Hierarchy.DrillState newDrillState, int level)
    {
        IQvDrillOperation drillOperation = queryView.createDrillOperation();
        drillOperation.setDrillState(newDrillState);
        if (level > 0)
        {
            drillOperation.setDrillLevel(level);
        }

        // In symmetric drill mode the path holds only the element's own member. Otherwise it holds
        // all of the element's outer members.
        if (element.getAxis().getAxis().hasSymmetricDrillMode())
        {
            IQvCharacteristicMember member = element.getCharacteristicMember();
            // The path stores perma objects in place of the members themselves.
            if (!member.isPermaObject())
            {
                member = member.getPermaObject();
            }
            drillOperation.addDrillPathMember(member);
        }
        else
        {
            Iterator<IQvCharacteristicMember> it = element.getOuterCharacteristicMembers();
            while (it.hasNext())
            {
                IQvCharacteristicMember member = it.next();
                if (!member.isPermaObject())
                {
                    member = member.getPermaObject();
                }
                drillOperation.addDrillPathMember(member);
            }
        }

        // Goes through add(IQvDrillOperation), so the operation may be executed and rejected at
        // once.
        add(drillOperation);
    }

    /**
     * Executes the drill operations on the given result set and removes those that could not be applied
     * 
     * @param resultSet
     *            The current result set
     */
    public void execute(IResultSetBase resultSet)
    {
        if (size() > 0)
        {
            // The profiling event is only started and ended when there is at least one operation.
            IStatisticEvent statEvent = m_statisticManager.startProfilingEvent("Perform drill operations");
            boolean raiseEvents = getRaiseEvents();
            setRaiseEvents(false);

            resultSet.setOutOfSync();
            int i = 0;
            // i only advances after a success; after a removal the next entry moves into slot i.
            while (i < size())
            {
                QvDrillOperation operation = (QvDrillOperation)get(i);
                boolean applied = operation.execute(resultSet);
                if (applied)
                {
                    ++i;
                }
                else
                {
                    remove(i);
                }
            }

            // Note: We use the verify-method as final step for removing all inconsistent drill
            // operations - independently of the returned failure of the executed drill operation
            setRaiseEvents(raiseEvents);
            // Runs with the restored setting, but it switches events off itself for its own
            // removals.
            verifyAgainstResultSet((IResultSet)resultSet);
            m_statisticManager.endEvent(statEvent);
        }
    }

    /**
     * Builds an operation from the DOM and adds it through add, which may execute it at once or
     * drop it.
     */
    public IStateDomReader createInstance(String name, IDomReader domReader, boolean defaultState)
    {
        IStateDomReader operation = (IStateDomReader)queryView.createDrillOperation();
        operation.readStateFromDom(domReader, defaultState);
        add((IQvDrillOperation)operation);
        return operation;
    }

    /**
     * An operation missing from the DOM being read is removed from the list.
     */
    public void objectNotListedInDom(IStateDomWriter object, boolean defaultState)
    {
        remove(object);
    }

    /************************ member variables ****************************/

    private final QueryView queryView;
    private final IStatisticManagerBase m_statisticManager;
}
