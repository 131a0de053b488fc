/*
 * Query-view structure built on the selector structure. It adds a cached result member, creates
 * query-view members and hierarchies, and keeps a list of user-defined formulas in step with the
 * member list. getFormulaMembers creates that list on first call and registers this object as its
 * listener. List changes then reach onEvent, which replaces the formula members in the member list
 * and resets the hierarchy nodes. synchronizeServerState compares the active formulas with those
 * recorded in serverFormulaElements, so formulas that were dropped and formulas that are still
 * active are both synced.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedPresentationListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedPresentationList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.formula.ProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy.ProviderQvStructureHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderStructureHierarchy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProviderQvStructure extends ProviderStructure implements IProviderQvStructure,
		IProviderQvCharacteristicBase, IProviderQvNodeType, IProviderQvPresentationSupport,
		IProviderQvFormulaSupport {
	/**
	 * Null until getResultSetPresentations first builds it from supportedPresentations and the
	 * state structure.
	 */
	protected IRequestedPresentationListBase requestedResultSetPresentations;

	/**
	 * Created on the first request for key 0, key 2000000599 or the name RESULT_NAME, and shared
	 * by all later requests.
	 */
	private IProviderInfoObjectMember m_resultMember;
	/**
	 * Name under which getMember(String) returns the result member;
	 * ProviderQvStructureMemberResult.getName returns it too.
	 */
	static String RESULT_NAME = "SUMME";

	/**
	 * Stays null until getFormulaMembers is called; while null, synchronizeServerState does
	 * nothing and onEvent skips formula handling.
	 */
	private IModifiableList<ProviderQvFormula> activeFormulas;
	/**
	 * Formulas whose synchronizeServerState(false) returned true; synchronizeServerState calls
	 * synchronizeServerState(true) on any entry that has left activeFormulas and then drops it.
	 */
	private Set<ProviderQvFormula> serverFormulaElements;

	public ProviderQvStructure(ISystemService service, IRfcStructure meta, IRfcStructure state, int abapVersion) {
		super(service, meta, state, abapVersion);
		// Adds drill-down to the capabilities set by the superclass.
		capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);
	}

	public boolean isStructure() {
		return true;
	}

	@Override
	public IProviderInfoObjectMember getMember(int memberKey) {
		// Both keys give the same cached object; 2000000599 is also the id that
		// ProviderQvStructureMemberResult.getId reports.
		if (memberKey == 0 || memberKey == 2000000599 /* result member key */) {
			if (m_resultMember == null)
				m_resultMember = new ProviderQvStructureMemberResult(this);
			return m_resultMember;
		} else
			return super.getMember(memberKey);
	}

	@Override
	protected ProviderStructureMember createMember(IRfcStructure entry) {
		return new ProviderQvStructureMember(entry, this);
	}

	public Visibility getResultVisibility() {
		return Visibility.HIDDEN;
	}

	@Override
	protected IProviderHierarchy createHierarchy(int maxLevel) {
		ProviderStructureHierarchy h = new ProviderQvStructureHierarchy(this, metaData, state, maxLevel);
		// State changes of the hierarchy come back to this object through onEvent.
		h.registerEventListener(EventTypes.STATE_CHANGED, this);
		return h;
	}

	public ProviderQvStructureLiteralMember createPresentationLiteralMember() {
		return new ProviderQvStructureLiteralMember(this);
	}

	public boolean setResultVisibility(Visibility visibility) {
		return false;
	}

	public IProviderQvSorting getResultSetSorting() {
		return null;
	}

	@Override
	public IProviderInfoObjectMember getMember(String key) {
		if (RESULT_NAME.equals(key))
			return getMember(0);
		else
			return super.getMember(key);
	}

	public List getResultSetPresentations() {
		if (requestedResultSetPresentations == null) {
			// getPresentations is called first while supportedPresentations is null, because the
			// requested list is built from supportedPresentations.
			if (supportedPresentations == null)
				getPresentations();
			requestedResultSetPresentations = RequestedPresentationList.createRequestedPresentationList(
					getSessionAnchor(), this, supportedPresentations, state, "MEMBER_ACCESS_PRESENTATION",
					false);
			// This list is not activeFormulas, so its change events go straight through onEvent to
			// super.onEvent.
			requestedResultSetPresentations.registerEventListener(EventTypes.LIST_CHANGED, this);
		}
		return requestedResultSetPresentations;
	}

	@SuppressWarnings("unchecked")
	public boolean synchronizeServerState() {
		if (activeFormulas != null) {
			if (serverFormulaElements == null) {
				serverFormulaElements = new HashSet<ProviderQvFormula>();
			}
			if (!serverFormulaElements.isEmpty()) {
				Iterator<ProviderQvFormula> it = serverFormulaElements.iterator();
				while (it.hasNext()) {
					ProviderQvFormula el = it.next();
					if (!activeFormulas.contains(el)) {
						el.synchronizeServerState(true);
						// Removing through the iterator lets the set shrink while it is being
						// walked.
						it.remove();
					}
				}
			}
			for (int i = 0, count = activeFormulas.size(); i < count; i++) {
				ProviderQvFormula el = activeFormulas.get(i);
				if (el.synchronizeServerState(false)) {
					serverFormulaElements.add(el);
				}
			}
		}
		return true;
	}

	public IProviderQvFormula createFormula() {
		return new ProviderQvFormula(getRfcProxy(), this);
	}

	public List getFormulaMembers() {
		if (activeFormulas == null) {
			// Two listeners are registered, so both list changes and state changes of single
			// formulas reach this object.
			activeFormulas = ModifiableList.createModifiableList(getApplication());
			activeFormulas.registerEventListener(EventTypes.LIST_CHANGED, this);
			activeFormulas.registerListObjectStateChangedListener(this);
		}
		return activeFormulas;
	}

	public List getFormulaOperators() {
		return formulaOperators;
	}
	/**
	 * Shared by all instances; Arrays.asList returns a fixed-size list, so callers cannot add or
	 * remove operators.
	 */
	private static List<QvFormula.FormulaOperator> formulaOperators = Arrays.asList(new QvFormula.FormulaOperator[] {
			QvFormula.FormulaOperator.SUMMATION, QvFormula.FormulaOperator.DIVISION,
			QvFormula.FormulaOperator.MULTIPLICATION, QvFormula.FormulaOperator.SUBTRACTION,
			QvFormula.FormulaOperator.EXP, QvFormula.FormulaOperator.LOG, QvFormula.FormulaOperator.MOD,
			QvFormula.FormulaOperator.NODIM, QvFormula.FormulaOperator.SQRT,
			QvFormula.FormulaOperator.SIN, QvFormula.FormulaOperator.COS, QvFormula.FormulaOperator.TAN,
			QvFormula.FormulaOperator.ASIN, QvFormula.FormulaOperator.ACOS, QvFormula.FormulaOperator.ATAN,
			QvFormula.FormulaOperator.SINH, QvFormula.FormulaOperator.COSH, QvFormula.FormulaOperator.TANH,
			QvFormula.FormulaOperator.LOG10, QvFormula.FormulaOperator.ABS, QvFormula.FormulaOperator.CEIL,
			QvFormula.FormulaOperator.DIV, QvFormula.FormulaOperator.FLOOR, QvFormula.FormulaOperator.FRAC,
			QvFormula.FormulaOperator.MAX, QvFormula.FormulaOperator.MAX1, QvFormula.FormulaOperator.MIN,
			QvFormula.FormulaOperator.MIN1, QvFormula.FormulaOperator.TRUNC, QvFormula.FormulaOperator.POWER,
			QvFormula.FormulaOperator.DATE, QvFormula.FormulaOperator.TIME, QvFormula.FormulaOperator.NOERR,
			QvFormula.FormulaOperator.NDIV0, QvFormula.FormulaOperator.PERCENT,
			QvFormula.FormulaOperator.PERCENT_A,
			QvFormula.FormulaOperator.AND, QvFormula.FormulaOperator.OR, QvFormula.FormulaOperator.XOR,
			QvFormula.FormulaOperator.NOT // boolean ops
	});

	public List getFormulaValueTypes() {
		return formulaValueTypes;
	}
	/**
	 * Double is the only value type offered for formulas.
	 */
	private static List<Object> formulaValueTypes = Arrays.asList(new Object[] { ValueType.DOUBLE });

	public List getFormulaVariables() {
		// No formula variables are offered; the returned list is immutable.
		return Collections.EMPTY_LIST;
	}

	public boolean supportsNewFormulas() {
		return true;
	}

	public Presentation getMemberPresentationForInputString() {
		return Presentation.TEXT;
	}

	public ProviderQueryView getQueryViewForFormulas() {
		// The cast needs the service to be a ProviderQueryView and throws ClassCastException
		// otherwise.
		return (ProviderQueryView) service;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(IEvent event) {
		// Only events raised by the formula list itself take this path.
		if (event.getSourceObject() == activeFormulas && activeFormulas != null) {
			// Formulas list changed
			List allMembers = getMembers();
			// Remove formula members already contained
			for (int i = (allMembers.size() - 1); i >= 0; --i) {
				// Walking from the end means allMembers.remove(i) shifts only entries that have
				// already been visited.
				IProviderInfoObjectMember co = (IProviderInfoObjectMember) allMembers.get(i);
				if (co.getType() == MemberType.FORMULA) {
					removeMember(co);
					allMembers.remove(i);
				}
			}
			// Add all formulas as new members
			allMembers.addAll(activeFormulas);
			// Each formula is synced, then removed and added again, so it is registered afresh
			// after the list change.
			for (int i = 0, count = activeFormulas.size(); i < count; i++) {
				ProviderQvFormula formula = activeFormulas.get(i);
				formula.synchronizeServerState(false);
				removeMember(formula);
				addMember(formula);
			}
			// The hierarchy is reset only when one exists, after the member list has changed.
			if (getHierarchy() != null) {
				// Reset the hierarchy nodes
				((ProviderStructureHierarchy) getHierarchy()).resetNodes();
			}
		}
		// Runs for every event, including formula-list events.
		super.onEvent(event);
	}
}
