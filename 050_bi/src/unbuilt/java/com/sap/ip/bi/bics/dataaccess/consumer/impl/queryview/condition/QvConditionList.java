/*
 * Keeps the consumer-side list of query view conditions and pushes the active ones that fit the
 * current axes down to the provider query view. synchronizeProvider checks each condition's drill
 * context against the rows and columns axes and sorts the survivors through SortContainer.
 * Conditions that collide are marked COMPETITION, and the rest become provider conditions through
 * fillProviderConditions, which appends them to the provider list held since construction. Removal
 * only deactivates conditions from the query design, and clear and in-range remove(int) pass
 * through remove(Object) so that rule applies. State DOM reading builds conditions via
 * createInstance and handles unlisted ones via objectNotListedInDom.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition.ConditionState;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition.DrillContext;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.impl.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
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

/**
 * This class is the consumer representation of the list of conditions.
 */
public class QvConditionList extends ModifiableList<QvCondition> implements IStateDomListExtension {
	private final QueryView m_queryView;
	private final IProviderQueryView m_providerQueryView;
	/**
	 * List taken once from the provider and then cleared and refilled in place by
	 * synchronizeProvider; when the provider has no condition support it is an immutable empty
	 * list.
	 */
	private List<IProviderQvCondition> m_providerConditions;

	/**
	 * Creates a <p>QvConditionList</p> instance with the given parameters.
	 *
	 * @param queryView The QueryView that owns this condition list.
	 * @param providerQueryView The PQV, if it supports conditions.
	 *
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport
	 */
	public QvConditionList(QueryView queryView, IProviderQueryView providerQueryView) {
		// The application for the base list is taken from the owning query view through its
		// IQueryViewBase view.
		super(((IQueryViewBase)queryView).getApplication());
		m_queryView = queryView;
		m_providerQueryView = providerQueryView;
		// The list returned by getConditions is kept and changed directly, so later clear and add
		// calls act on that provider list.
		if (m_providerQueryView instanceof IProviderQvConditionSupport) {
			IProviderQvConditionSupport providerSupport = (IProviderQvConditionSupport)providerQueryView;
			m_providerConditions = providerSupport.getConditions();
		} else
			m_providerConditions = Collections.EMPTY_LIST; // cannot be modified anyway
	}

	/**
	 * @see ModifiableList#add(int, Object)
	 */
	@Override
	public void add(int index, QvCondition element) {
		super.add(index, element);
	}


	/**
	 * @see ModifiableList#add(Object)
	 */
	@Override
	public boolean add(QvCondition o) {
		return super.add(o);
	}

	@Override
	public void clear() {
		// Walks from the end so removing an entry never shifts the indices still to be visited;
		// design conditions are only deactivated, so the list need not be empty afterwards.
		for (int i= size() - 1; i >= 0 ; i--)
			remove(i);
	}


	/**
	 * @see ModifiableList#remove(int)
	 */
	@Override
	public QvCondition remove(int index) {
		// An in-range index is resolved to its element and passed to remove(Object), so a design
		// condition is deactivated and still returned although it stays in the list.
		if ((index >= 0) && (index < size())) {
			QvCondition removed = get(index);
			remove(removed);
			return removed;
		}
		else
			return (QvCondition) super.remove(index);
	}

	/**
	 * @see ModifiableList#remove(Object)
	 */
	@Override
	public boolean remove(Object o) {
		// Null throws NullPointerException and any non-QvCondition throws RuntimeException; only
		// QvCondition instances are handled.
		if (o == null)
			throw new NullPointerException();
		else if (o instanceof QvCondition) {
			QvCondition condition = (QvCondition) o;
			// Design conditions stay in the list, so the method falls through and reports false.
			if (condition.m_fromQueryDesign) {
				// conditions from the query design are only deactivated
				condition.setActive(false);
			}
			else
				return super.remove(o);
		}
		else
			throw new RuntimeException("Unknown object in list: " + o.getClass().getCanonicalName());
		// Reached only for deactivated design conditions, signalling that nothing left the list.
		return false;
	}

	private boolean clearProviderConditions() {
		// The size check skips clear on the immutable empty list and yields whether anything was
		// dropped, which synchronizeProvider passes on as its result.
		if (m_providerConditions.size() > 0) {
			m_providerConditions.clear();
			return true;
		} else
			return false;
	}

	/**
	 * Returns true only if every characteristic of the collection appears in the list as one
	 * unbroken run, with structures skipped. Example: list [A, S, B, C] with structure S and
	 * collection {A, B}: A found (2 left 1), S skipped, B found (0), true; collection {A, C}: A
	 * found, then B breaks the run, false.
	 */
	private boolean checkCharacteristicSequence (IUnmodifiableList<IQvCharacteristic> list, Collection<IQvCharacteristic> collection) {
		int notFoundCharacteristics = collection.size();
		// Structures count toward the list size, so this only rules out lists that are certainly
		// too short.
		if (list.size() < notFoundCharacteristics)
			// not completely available characteristic list does not need to be walked along
			return false;
		boolean firstCharacteristicFound = false;
		Iterator<IQvCharacteristic> charIt = list.unmodifiableIterator();
		while (charIt.hasNext() && notFoundCharacteristics > 0) {
			IQvCharacteristic characteristic = charIt.next();
			if (characteristic instanceof IQvStructure)
				// ignore structures
				continue;
			else if (collection.contains(characteristic)) {
				firstCharacteristicFound = true;
				notFoundCharacteristics--;
			}
			else if (firstCharacteristicFound) {
				// not continuous => end loop, return false
				// (because notFoundCharacteristics is bigger than zero anyway)
				break;
			}
		}
		return notFoundCharacteristics == 0;
	}

	/**
	 * Sets the default result set sorting for all active conditions
	 * with details on rows or on columns.
	 */
	public void checkResultSetSorting() {
		// Only active conditions in state ACTIVE whose context is details on rows or columns get
		// the default sorting.
		int size = size();
		for (int i = 0; i < size; i++) {
			IQvCondition condition = get(i);
			if (condition.isActive()
					&& (condition.getState() == ConditionState.ACTIVE)
					&& ((condition.getDrillContext() == DrillContext.DETAILS_ON_COLUMNS)
							|| (condition.getDrillContext() == DrillContext.DETAILS_ON_ROWS)) ) {
				condition.setDefaultResultSetSorting();
			}
		}
	}

	/**
	 * This method synchronizes the consumer data down to the provider and
	 * fills the adapted list of PQV conditions.
	 */
	public boolean synchronizeProvider() {
		// With no consumer conditions, the provider list is emptied and the result tells whether
		// it held any.
		if (size() == 0)
			return clearProviderConditions();

		IQvAxis rows = m_queryView.getRowsAxis();
		IQvAxis columns = m_queryView.getColumnsAxis();

		List<SortContainer> conditions = new ArrayList<SortContainer>(size());

		// remove not allowed type conditions
		Iterator<QvCondition> conditionIt = iterator();
		while (conditionIt.hasNext()) {
			QvCondition condition = conditionIt.next();
			// Bindings are reset for every condition, so only those later passed to
			// fillProviderConditions end up bound.
			condition.resetProviderConditionBindings();

			// Inactive or incomplete conditions are skipped without a state change.
			if (condition.isActive() && (condition.getState() != ConditionState.INCOMPLETE)) {
				// check for correct type on the current geometry
				if (condition.getDrillContext() == DrillContext.DETAILS_ON_COLUMNS) {
					// An axis with no non-structure characteristics gives a details context
					// nothing to act on, so the condition gets LIST_GEOMETRY and is skipped.
					if (columns.countNonStructures() == 0) {
						// condition does not make sense in this case
						condition.setState(ConditionState.LIST_GEOMETRY);
						continue;
					}
				}
				else if (condition.getDrillContext() == DrillContext.DETAILS_ON_ROWS) {
					if (rows.countNonStructures() == 0) {
						// condition does not make sense in this case
						condition.setState(ConditionState.LIST_GEOMETRY);
						continue;
					}
				}
				else if (condition.getDrillContext() == DrillContext.EACH_INDEPENDENT) {
					// An independent condition needs at least one non-structure characteristic on
					// either axis.
					if ((columns.countNonStructures() == 0) && (rows.countNonStructures() == 0)) {
						// condition does not make sense in this case
						condition.setState(ConditionState.LIST_GEOMETRY);
						continue;
					}
				}
				boolean
					ok = true;
				// A single context characteristic must be on either axis; several must form an
				// unbroken run on the rows, or failing that on the columns.
				if (condition.getDrillContext() == DrillContext.CHARACTERISTICS) {
					// additional context characteristics check (which are on rows, which on columns?)
					IModifiableList<IQvCharacteristic> characteristics = condition.getDrillContextCharacteristics();
					if (characteristics.size() == 1) {
						IQvCharacteristic characteristic = characteristics.get(0);
						if (!rows.getCharacteristics().contains(characteristic) && !columns.getCharacteristics().contains(characteristic) )
							ok = false;
					} else {
						ok = checkCharacteristicSequence(rows.getCharacteristics(), characteristics.unmodifiableList() );
						if (!ok)
							ok = checkCharacteristicSequence(columns.getCharacteristics(), characteristics.unmodifiableList() );

					}

					if (!ok) {
						// condition does not make sense in this case
						condition.setState(ConditionState.LIST_GEOMETRY);
					}
				}

				// ok stays true for every context other than CHARACTERISTICS that reaches this
				// point.
				if (ok)
					conditions.add(new SortContainer(condition));
			}
		}

		// If no condition survived, the provider list is emptied and that outcome is returned.
		if (conditions.size() == 0)
			return clearProviderConditions();

		// The old provider conditions go before refilling; the result is ignored because true is
		// returned below.
		clearProviderConditions();

		// get constrained characteristics for list of independent characteristics
		List<IQvCharacteristic> freeCharacteristicsForIndependant = new ArrayList<IQvCharacteristic>(rows.countCharacteristics() + columns.countCharacteristics());
		List<IQvCharacteristic> rowCharacteristics = rows.getCharacteristics().unmodifiableList();
		freeCharacteristicsForIndependant.addAll(rowCharacteristics);
		List<IQvCharacteristic> columnCharacteristics = columns.getCharacteristics().unmodifiableList();
		freeCharacteristicsForIndependant.addAll(columnCharacteristics);
		// structures are no free characteristics
		for (int i = 0; i < m_queryView.countStructures(); i++) {
			IStructure structure = m_queryView.getStructure(i);
			freeCharacteristicsForIndependant.remove(structure);
		}

		// sort by type and nr of characteristics
		Collections.sort(conditions);

		// find collisions
		int size = conditions.size();
		// Marks positions already set to COMPETITION so later conditions are compared only against
		// valid predecessors.
		boolean[] invalidConditions = new boolean[size];
		for (int i = 0; i < size; i++) {
			SortContainer currentCondition = conditions.get(i);
			final List<IQvCharacteristic> currentCharacteristicList = currentCondition.getCharacteristics();
			if (currentCharacteristicList != null) {
				// The first earlier valid condition found incompatible makes the current one lose.
				for (int j = 0; j < i; j++) {
					SortContainer compareCondition = conditions.get(j);
					if ( !invalidConditions[j]
					     && !currentCondition.compatible(compareCondition) ) {
						// collision => set state of second condition
						currentCondition.m_condition.setState(ConditionState.COMPETITION);
						invalidConditions[i] = true;
						break;
					}
				}
			} else {
				// check for independant characteristics
				// if nothing is left, there can be no context independant condition anymore
				if (freeCharacteristicsForIndependant.size() == 0) {
					currentCondition.m_condition.setState(ConditionState.COMPETITION);
					invalidConditions[i] = true;
					continue;
				}
			}

			// Only conditions that survived the collision checks produce provider conditions.
			if (currentCondition.m_condition.getState() != ConditionState.COMPETITION) {
				// reduce free independant characteristics
				if ( (currentCharacteristicList != null)
					     // singles must stay in the list
					     && (currentCharacteristicList.size() > 1)
					     ) {
					// A multi-characteristic condition takes its characteristics out of the free
					// list. Example: free [A, B, C] and a condition on {A, B} leaves [C]; a
					// condition on {A} alone leaves [A, B, C].
					freeCharacteristicsForIndependant.removeAll(currentCharacteristicList);
				}

				if (currentCharacteristicList == null) {
					// create a condition for each free indep context characteristic
					List<IQvCharacteristic> singleCharacteristic = new ArrayList<IQvCharacteristic>(1);
					// One reusable one-slot list; each free characteristic is put into slot 0 and
					// gets its own provider condition, so free [A, C] yields two provider
					// conditions bound to the same consumer condition.
					singleCharacteristic.add(null);
					for (IQvCharacteristic currentFreeCharacteristic: freeCharacteristicsForIndependant) {
						singleCharacteristic.set(0, currentFreeCharacteristic);
						fillProviderConditions(currentCondition.m_condition, singleCharacteristic);
					}
				} else
					fillProviderConditions(currentCondition.m_condition, currentCharacteristicList);
			}
		}
		return true;
	}

	/**
	 * Creates one provider condition from the consumer condition and characteristics, mapping each
	 * to its provider object, then binds it and appends it to the provider list. The cast assumes
	 * condition support, which holds whenever the provider list is non-empty.
	 */
	private void fillProviderConditions(QvCondition condition, List<IQvCharacteristic> characteristics) {
		IProviderQvConditionSupport conditionSupport = (IProviderQvConditionSupport)m_providerQueryView;
		IProviderQvCondition providerCondition = conditionSupport.createCondition();

		List<IProviderQvCharacteristic> providerCharacteristics = providerCondition.getDrillContextCharacteristics();
		Iterator<IQvCharacteristic> characteristicIt = characteristics.iterator();
		while (characteristicIt.hasNext()) {
			QvCharacteristic characteristic = (QvCharacteristic) characteristicIt.next();
			IProviderQvCharacteristic currentProviderCharacteristic = (IProviderQvCharacteristic) characteristic.getProviderObject();
			providerCharacteristics.add(currentProviderCharacteristic);
		}

		// fill hierarchy restriction
		if (providerCondition instanceof IProviderQvConditionLevelRestrictionSupport) {
			IProviderQvConditionLevelRestrictionSupport providerLevelRestrictionSupport = (IProviderQvConditionLevelRestrictionSupport)providerCondition;
			Iterator<IQvCharacteristic> levelCharacteristicIt = characteristics.iterator();
			while (levelCharacteristicIt.hasNext()) {
				QvCharacteristic characteristic = (QvCharacteristic) levelCharacteristicIt.next();
				// A null level means the condition sets no hierarchy restriction for this
				// characteristic.
				Level level = (Level) condition.getHierarchyLevelRestriction(characteristic);
				if (level != null) {
					IProviderQvCharacteristic providerCharacteristic = (IProviderQvCharacteristic) characteristic.getProviderObject();
					IProviderLevel providerLevel = (IProviderLevel) level.getProviderObject();
					providerLevelRestrictionSupport.setHierarchyLevelRestriction(providerCharacteristic, providerLevel);
				}
			}
		}

		List<IProviderQvDataCellCondition> providerDataCellConditions = providerCondition.getDataCellConditions();
		Iterator<IQvDataCellCondition> dataCellConditionIt = condition.getDataCellConditions().unmodifiableIterator();
		while (dataCellConditionIt.hasNext()) {
			IQvDataCellCondition dataCellCondition = dataCellConditionIt.next();
			IProviderQvDataCellCondition providerDataCellCondition = providerCondition.createDataCellCondition();

			QvDataCell dataCell = (QvDataCell) dataCellCondition.getDataCell();
			// A data cell condition without a data cell is skipped, and the provider data cell
			// condition created for it is never added.
			if (dataCell != null) {
				// copy
				IProviderQvDataCell providerDataCell = (IProviderQvDataCell) dataCell.getProviderObject();
				providerDataCellCondition.setDataCell(providerDataCell);
				NumberOperator operator = dataCellCondition.getBaseOperator();
				providerDataCellCondition.setOperator(operator);
				// BETWEEN and NOT_BETWEEN send a low/high interval; every other operator sends a
				// single value.
				if ((operator == NumberOperator.BETWEEN) || (operator == NumberOperator.NOT_BETWEEN)) {
					double low = dataCellCondition.getBaseLowValue();
					double high = dataCellCondition.getBaseHighValue();
					providerDataCellCondition.setIntervall(low, high);
				}
				else
					providerDataCellCondition.setValue(dataCellCondition.getBaseValue());
				providerDataCellConditions.add(providerDataCellCondition);
			}
		}
		// Binding happens per provider condition, so an independent condition expanded over
		// several free characteristics is bound several times.
		condition.bindProviderCondition(providerCondition);
		m_providerConditions.add(providerCondition);
	}

	/**
	 * Each condition rechecks its own state once the result set has been read.
	 */
	public void checkStateAfterResultSetAccess() {
		Iterator<QvCondition> it = iterator();
		while (it.hasNext()) {
			QvCondition condition = it.next();
			condition.checkConditionStateAfterResultSetAccess();
		}
	}

	/**
	 * Called while reading the state DOM: a condition with the given name is built, its state
	 * read, and then it is added to this list.
	 */
	public IStateDomReader createInstance(String name, IDomReader domReader, boolean defaultState) {
		QvCondition condition = new QvCondition(m_queryView, name);
		condition.readStateFromDom(domReader, defaultState);
		add(condition);
		return condition;
	}


	/**
	 * Handles a condition absent from the DOM. A non-changeable one is removed when reading the
	 * default state and otherwise deactivated; removal still only deactivates design conditions.
	 */
	public void objectNotListedInDom(IStateDomWriter object, boolean defaultState) {
		QvCondition condition = (QvCondition) object;
		if (!condition.isChangeable()) {
			if (defaultState) {
				remove(object);
			} else {
				condition.setActive(false);
			}
		} else {
			// everything not listed is obsolete
			remove(object);
		}
	}
}
