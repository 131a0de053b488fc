/*
 * Keeps the query view's conditions in a list and turns the active ones into the provider's
 * condition objects. The constructor captures the provider's condition list, or an empty list when
 * the provider query view does not implement IProviderQvConditionSupport. synchronizeProvider
 * checks each active condition against the current row and column axes, marks the ones that fail
 * as LIST_GEOMETRY or COMPETITION, and rebuilds the provider list through fillProviderConditions,
 * which creates, fills and binds one provider condition per drill context. Removing a condition
 * that is not changeable deactivates it instead of dropping it. The IStateDomListExtension methods
 * create, update or remove conditions while a state DOM is read.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvConditionLevelRestrictionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QvConditionList extends ModifiableList<IQvConditionInternal> implements IStateDomListExtension
{
    private final IQueryViewInternal queryView;
    private final IProviderQueryView providerQueryView;
    /**
     * Holds the list from the provider's getConditions. synchronizeProvider clears it and
     * fillProviderConditions appends to it, so the provider conditions are rebuilt in this same
     * list object on every synchronization.
     */
    private List<IProviderQvCondition> providerConditions;

    public QvConditionList(IQueryViewInternal queryView, IProviderQueryView providerQueryView)
    {
        setup(queryView.getSessionAnchor(), 0);
        this.queryView = queryView;
        this.providerQueryView = providerQueryView;
        if (providerQueryView instanceof IProviderQvConditionSupport)
        {
            IProviderQvConditionSupport providerSupport = (IProviderQvConditionSupport) providerQueryView;
            providerConditions = providerSupport.getConditions();
        } else
        {
            providerConditions = Collections.emptyList();
        }

    }

    @Override
	public void add(int index, IQvConditionInternal element)
    {
        super.add(index, element);

    }

    @Override
	public boolean add(IQvConditionInternal o)
    {
        return super.add(o);
    }

    /**
     * Works from the last index down so the indices not yet visited stay valid after each removal.
     * Because remove(int) goes through remove(Object), conditions that are not changeable stay in
     * the list and are only deactivated.
     */
    @Override
	public void clear()
    {
        for (int i = size() - 1; i >= 0; i--)
        {
            remove(i);
        }

    }

    /**
     * An in-range index goes through remove(Object), so an unchangeable condition is still
     * returned as if removed even though it only became inactive. An out-of-range index is left to
     * the base list's own handling.
     */
    @Override
	public IQvConditionInternal remove(int index)
    {
        if ((index >= 0) && (index < size()))
        {
            IQvConditionInternal o = get(index);
            remove(o);
            return o;
        }

        return super.remove(index);
    }

    /**
     * Null throws NullPointerException, and any object that is not an IQvConditionInternal throws
     * RuntimeException. A condition that is not changeable is set inactive and stays in the list,
     * and the call returns false.
     */
    @Override
	public boolean remove(Object o)
    {
        if (o == null)
        {
            throw new NullPointerException();
        }
        if (o instanceof IQvConditionInternal)
        {
            IQvConditionInternal condition = (IQvConditionInternal) o;
            if (!condition.isChangeable())
            {
                condition.setActive(false);
                return false;
            } else
            {
                return super.remove(o);
            }
        }
        throw new RuntimeException("Unknown object in list: " + o.getClass().getCanonicalName());
    }

    /**
     * Reports whether the provider list held anything before it was emptied. synchronizeProvider
     * returns this value as its result when no condition qualifies.
     */
    private boolean clearProviderConditions()
    {
        if (providerConditions.size() > 0)
        {
            providerConditions.clear();
            return true;
        }
        return false;
    }

    /**
     * Returns true only if every characteristic in the collection appears in the list as one
     * unbroken run, with structures skipped as gaps. The run ends at the first non-member that
     * follows a member. With list [A, S, B, C], where S is a structure, {A, B} gives true, but {A,
     * C} gives false because B breaks the run after A. A list shorter than the collection fails at
     * once.
     */
    private boolean checkCharacteristicSequence(IUnmodifiableList<IQvCharacteristic> list, Collection<IQvCharacteristic> collection)
    {
        int notFoundCharacteristics = collection.size();
        if (list.size() < notFoundCharacteristics)
        {
            return false;
        }
        boolean firstCharacteristicFound = false;
        Iterator<IQvCharacteristic> charIt = list.unmodifiableIterator();
        while (charIt.hasNext() && (notFoundCharacteristics > 0))
        {
            IQvCharacteristic characteristic = charIt.next();
            if (characteristic instanceof IQvStructure)
            {
                continue;
            }
            if (collection.contains(characteristic))
            {
                firstCharacteristicFound = true;
                --notFoundCharacteristics;
            } else if (firstCharacteristicFound)
            {
                break;
            }
        }
        return (notFoundCharacteristics == 0);
    }

    /**
     * Only conditions that are active, in state ACTIVE and drilled as details on rows or columns
     * get their default result set sorting applied. All others are left as they are.
     */
    public void checkResultSetSorting()
    {
        final int size = size();
        for (int i = 0; i < size; i++)
        {
            IQvCondition condition = get(i);
            if (condition.isActive() && condition.getState() == Condition.ConditionState.ACTIVE &&
                    (condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_COLUMNS || condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_ROWS))
            {
                condition.setDefaultResultSetSorting();
            }
        }
    }

    /**
     * Rebuilds the provider conditions from scratch. Returns true whenever at least one condition
     * qualifies. If none qualifies, it returns only whether the provider list had entries to
     * clear.
     */
    public boolean synchronizeProvider()
    {
        if (size() == 0)
        {
            return clearProviderConditions();
        }

        IQvAxis rows = queryView.getRowsAxis();
        IQvAxis columns = queryView.getColumnsAxis();

        List<SortContainer> conditions = new ArrayList<>(size());
        Iterator<IQvConditionInternal> it = iterator();
        while (it.hasNext())
        {
            IQvConditionInternal condition = it.next();
            // Old provider bindings are dropped for every condition, active or not, because
            // qualifying conditions are bound again to fresh provider conditions further down.
            condition.resetProviderConditionBindings();
            if (condition.isActive() && condition.getState() != Condition.ConditionState.INCOMPLETE)
            {
                // A details-on-columns or details-on-rows context needs at least one non-structure
                // characteristic on that axis. An independent context needs one on either axis.
                // Otherwise the condition is marked LIST_GEOMETRY and is not sent to the provider.
                if (condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_COLUMNS && columns.countNonStructures() == 0)
                {
                    condition.setState(Condition.ConditionState.LIST_GEOMETRY);
                } else if (condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_ROWS && rows.countNonStructures() == 0)
                {
                    condition.setState(Condition.ConditionState.LIST_GEOMETRY);
                } else if (condition.getDrillContext() == Condition.DrillContext.EACH_INDEPENDENT && columns.countNonStructures() == 0 && rows.countNonStructures() == 0)
                {
                    condition.setState(Condition.ConditionState.LIST_GEOMETRY);
                } else
                {
                    boolean ok = true;
                    if (condition.getDrillContext() == Condition.DrillContext.CHARACTERISTICS)
                    {
                        IModifiableList<IQvCharacteristic> characteristics = condition.getDrillContextCharacteristics();

                        // check characteristic visibiliy
                        if (characteristics.size() == 1)
                        {
                            // A single drill-context characteristic only has to be present on the
                            // rows or the columns. Its position on the axis does not matter.
                            IQvCharacteristic obj = characteristics.get(0);
                            if (!(rows.getCharacteristics().contains(obj) || columns.getCharacteristics().contains(obj)))
                            {
                                ok = false;
                            }
                        } else
                        {
                            // the characteristics must form a contiguous sequence on one axis
                            ok = checkCharacteristicSequence(rows.getCharacteristics(), characteristics.unmodifiableList());
                            if (!ok)
                            {
                                // Columns are checked only when the rows do not hold the whole
                                // run.
                                ok = checkCharacteristicSequence(columns.getCharacteristics(), characteristics.unmodifiableList());
                            }
                        }
                        if (!ok)
                        {
                            condition.setState(Condition.ConditionState.LIST_GEOMETRY);
                        }
                    }
                    // Only a failed characteristic check sets ok to false. Every other drill
                    // context that reaches this branch is wrapped for sorting.
                    if (ok)
                    {
                        conditions.add(new SortContainer(condition));
                    }
                }
            }
        }
        if (conditions.isEmpty())
        {
            return clearProviderConditions();
        }

        // From here on the provider list is rebuilt from empty. The result of this clear is
        // ignored because the method returns true past this point.
        clearProviderConditions();

        // calculate free characteristics for independent conditions
        List<IQvCharacteristic> freeCharacteristicsForIndependant = new ArrayList<>(rows.countCharacteristics() + columns.countCharacteristics());
        List<IQvCharacteristic> characteristics = rows.getCharacteristics().unmodifiableList();
        freeCharacteristicsForIndependant.addAll(characteristics);
        List<IQvCharacteristic> characteristics1 = columns.getCharacteristics().unmodifiableList();
        freeCharacteristicsForIndependant.addAll(characteristics1);
        // Structures are taken out so independent conditions are spread only over real
        // characteristics. For example, rows [S, A] and columns [B] leave [A, B].
        for (int i = 0; i < queryView.countStructures(); i++)
        {
            IStructure structure = queryView.getStructure(i);
            freeCharacteristicsForIndependant.remove(structure);
        }

        // After sorting, an earlier condition wins any conflict: a later one that is incompatible
        // with an earlier, still valid one is marked COMPETITION. invalidConditions records which
        // positions have already lost.
        Collections.sort(conditions);
        int size = conditions.size();
        boolean[] invalidConditions = new boolean[size];
        for (int i = 0; i < size; i++)
        {
            SortContainer currentCondition = conditions.get(i);
            List<IQvCharacteristic> currentCharacteristicList = currentCondition.getCharacteristics();
            // A condition with its own characteristic list is compared only with earlier
            // conditions still valid. The first incompatible one decides the conflict, and the
            // scan stops there.
            if (currentCharacteristicList != null)
            {
                for (int j = 0; j < i; j++)
                {
                    SortContainer compareCondition = conditions.get(j);
                    if (!invalidConditions[j] && !currentCondition.compatible(compareCondition))
                    {
                        currentCondition.m_condition.setState(Condition.ConditionState.COMPETITION);
                        invalidConditions[i] = true;
                        break;
                    }
                }
            } else if (freeCharacteristicsForIndependant.size() == 0)
            {
                // A null list means an independent condition. With no free characteristic left
                // there is nothing to apply it to, so it is marked COMPETITION and skipped.
                currentCondition.m_condition.setState(Condition.ConditionState.COMPETITION);
                invalidConditions[i] = true;
                continue;
            }
            // The state is read back from the condition, so a condition that lost a compatibility
            // check above gets no provider condition.
            if (currentCondition.m_condition.getState() != Condition.ConditionState.COMPETITION)
            {
                // Characteristics of a multi-characteristic condition are taken out of the free
                // set, so independent conditions later in the sort order are not applied to them.
                // A single-characteristic condition leaves the set unchanged.
                if (!(currentCharacteristicList == null || currentCharacteristicList.size() <= 1))
                {
                    freeCharacteristicsForIndependant.removeAll(currentCharacteristicList);
                }
                if (currentCharacteristicList == null)
                {
                    // An independent condition is spread out into one provider condition per
                    // remaining free characteristic, reusing a one-element list whose slot is
                    // overwritten on each pass. For example, free [A, B] produces two provider
                    // conditions, one on A and one on B.
                    List<IQvCharacteristic> characteristics2 = new ArrayList<>(1);
                    characteristics2.add(null);
                    Iterator<IQvCharacteristic> it1 = freeCharacteristicsForIndependant.iterator();
                    while (it1.hasNext())
                    {
                        characteristics2.set(0, it1.next());
                        fillProviderConditions(currentCondition.m_condition, characteristics2);
                    }
                } else
                {
                    fillProviderConditions(currentCondition.m_condition, currentCharacteristicList);
                }
            }
        }
        return true;
    }

    /**
     * Creates one provider condition for the given drill-context characteristics and passes on
     * per-characteristic hierarchy restrictions when supported. It translates each data cell
     * condition, then binds the result to the condition and appends it to providerConditions. The
     * casts require the provider query view to implement IProviderQvConditionSupport and every
     * characteristic to implement IObjectProviderAccess.
     */
    private void fillProviderConditions(IQvConditionInternal condition, List<IQvCharacteristic> characteristics)
    {
        IProviderQvConditionSupport conditionSupport = (IProviderQvConditionSupport) providerQueryView;
        IProviderQvCondition providerCondition = conditionSupport.createCondition();
        List<IProviderQvCharacteristic> providerCharacteristics = providerCondition.getDrillContextCharacteristics();
        Iterator<IQvCharacteristic> it = characteristics.iterator();
        while (it.hasNext())
        {
            IQvCharacteristic characteristic = it.next();
            IObjectProviderAccess objectProviderAccess = (IObjectProviderAccess) characteristic;
            IProviderQvCharacteristic currentProviderCharacteristic = (IProviderQvCharacteristic) objectProviderAccess.getProviderObject();
            providerCharacteristics.add(currentProviderCharacteristic);
        }

        // Level and leaf restrictions are passed on only when the provider condition implements
        // the restriction interface. Otherwise they are not transferred.
        if (providerCondition instanceof IProviderQvConditionLevelRestrictionSupport)
        {
            IProviderQvConditionLevelRestrictionSupport providerLevelRestrictionSupport = (IProviderQvConditionLevelRestrictionSupport) providerCondition;

            Iterator<IQvCharacteristic> it1 = characteristics.iterator();
            while (it1.hasNext())
            {
                IQvCharacteristic characteristic = it1.next();
                // A null level means no level restriction for this characteristic. The leaf flag
                // is checked separately, so both restrictions can be set for the same
                // characteristic.
                Level level = (Level) condition.getHierarchyLevelRestriction(characteristic);
                if (level != null)
                {
                    IObjectProviderAccess pa = (IObjectProviderAccess) characteristic;
                    IProviderQvCharacteristic providerCharacteristic = (IProviderQvCharacteristic) pa.getProviderObject();
                    IProviderLevel providerLevel = (IProviderLevel) level.getProviderObject();
                    providerLevelRestrictionSupport.setHierarchyLevelRestriction(providerCharacteristic, providerLevel);
                }

                if (condition.isHierarchyRestrictedToLeafs(characteristic))
                {
                    IObjectProviderAccess pa = (IObjectProviderAccess) characteristic;
                    IProviderQvCharacteristic providerCharacteristic = (IProviderQvCharacteristic) pa.getProviderObject();
                    providerLevelRestrictionSupport.setHierarchyLeafRestriction(providerCharacteristic, true);
                }
            }
        }

        List<IProviderQvDataCellCondition> providerDataCellConditions = providerCondition.getDataCellConditions();
        Iterator<IQvDataCellCondition> it1 = condition.getDataCellConditions().unmodifiableIterator();
        while (it1.hasNext())
        {
            IQvDataCellCondition dataCellCondition = it1.next();
            IProviderQvDataCellCondition providerDataCellCondition = providerCondition.createDataCellCondition();
            QvDataCell dataCell = (QvDataCell) dataCellCondition.getDataCell();
            // A data cell condition without a data cell is skipped and never added to the provider
            // condition.
            if (dataCell != null)
            {
                IProviderQvDataCell providerDataCell = (IProviderQvDataCell) dataCell.getProviderObject();
                providerDataCellCondition.setDataCell(providerDataCell);
            } else
            {
                continue;
            }
            // The base operator and base values are sent, which QvDataCellCondition already stores
            // in scaled, sign-adjusted form, so no conversion happens here.
            NumberOperator operator = dataCellCondition.getBaseOperator();
            providerDataCellCondition.setOperator(operator);

            // BETWEEN and NOT_BETWEEN send the low and high pair. Every other operator sends the
            // single value, which is the stored low bound.
            if (operator != NumberOperator.BETWEEN && operator != NumberOperator.NOT_BETWEEN)
            {
                providerDataCellCondition.setValue(dataCellCondition.getBaseValue());
            } else
            {
                double low = dataCellCondition.getBaseLowValue();
                double high = dataCellCondition.getBaseHighValue();
                providerDataCellCondition.setIntervall(low, high);
            }

            providerDataCellConditions.add(providerDataCellCondition);
        }

        // The binding is made once per call, so an independent condition spread over several
        // characteristics is bound several times. resetProviderConditionBindings at the start of
        // the next synchronization clears these bindings.
        condition.bindProviderCondition(providerCondition);
        providerConditions.add(providerCondition);
    }

    /**
     * Lets each condition re-evaluate its own state after a result set has been read. The list
     * adds no logic of its own.
     */
    public void checkStateAfterResultSetAccess()
    {
        Iterator<IQvConditionInternal> it = iterator();
        while (it.hasNext())
        {
            IQvConditionInternal condition = it.next();
            condition.checkConditionStateAfterResultSetAccess();
        }
    }

    /* IStateDomListExtension */
    @Override
	public void createInstance(String name, IStateDomParser parser, IDomReader domReader, boolean defaultState)
    {
        // Called for a condition named in the DOM but missing from the list. It is created under
        // that name, filled from the DOM, and then appended.
        IQvConditionInternal condition = QvCondition.create(queryView, name);
        parser.parseQvCondition(condition, domReader, defaultState);
        add(condition);
    }

    @Override
	public void objectNotListedInDom(Object object, boolean defaultState)
    {
        IQvCondition condition = (IQvCondition) object;
        // Both branches for an unchangeable condition end with it deactivated, because
        // remove(Object) deactivates such conditions rather than removing them. Only changeable
        // conditions actually leave the list.
        if (!condition.isChangeable())
        {
            if (defaultState)
            {
                remove(object);
            } else
            {
                condition.setActive(false);
            }
        } else
        {
            remove(object);
        }

    }

    @Override
	public boolean setStateFromDom(int index, IStateDomParser parser, IDomReader domReader, boolean defaultState)
    {
        // Updates the existing condition at the index from the DOM and returns the parser's
        // result. The overload below does the same, looking the condition up by name.
        return parser.parseQvCondition(get(index), domReader, defaultState);
    }

    @Override
	public boolean setStateFromDom(String name, IStateDomParser parser, IDomReader domReader, boolean defaultState)
    {
        return parser.parseQvCondition(get(name), domReader, defaultState);
    }
}
