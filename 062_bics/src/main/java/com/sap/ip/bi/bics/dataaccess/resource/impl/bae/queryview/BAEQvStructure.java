/*
 * Key figure structure of a query view that also manages user formulas and result-set state.
 * Formulas live in a lazily built, session-bound list; this structure listens to that list and its
 * entries, and onEvent mirrors the list into the member cache and the calculation model, or marks
 * the model out of sync when a stored formula changes. Visibility, a lazily built DEFAULT sorting
 * and a TEXT-only presentation list cover result-set display. Formula support is limited to four
 * operators on DOUBLE values with no variables.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula.BAEQvFormula;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEKeyfigureStructure;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAECalcModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BAEQvStructure extends BAEKeyfigureStructure implements
		IProviderQvStructure, IProviderQvFormulaSupport, IProviderQvPresentationSupport {

	private Visibility resultSetVisibility;
	private IModifiableListBase<IProviderQvFormula> activeFormulas;
	/**
	 * Shared by every instance; Arrays.asList gives a fixed-size list, so operators cannot be
	 * added or removed through it.
	 */
	private static List formulaOperators = Arrays.asList(
			QvFormula.FormulaOperator.SUMMATION,
			QvFormula.FormulaOperator.DIVISION,
			QvFormula.FormulaOperator.MULTIPLICATION,
			QvFormula.FormulaOperator.SUBTRACTION);
	private static List<Object> formulaValueTypes = Arrays
			.asList(new Object[] {
					ValueType.DOUBLE });

	/**
	 * Holds the formulas that onEvent keeps in step with activeFormulas.
	 */
	protected final IBAECalcModel calcModel;

	private List<Presentation> resultSetPresentations;
	private BAEQvSorting resultSetSorting;
	
	public BAEQvStructure(BAEQueryView providerQueryView,IBAECalcModel calcModel, String name, String description) {
		super(providerQueryView, name, description);
		this.calcModel = calcModel;
		resultSetVisibility = Visibility.VISIBLE;
	}

	@Override
	protected IProviderInfoObjectMember createMember(IBAESqlResultSet baesqlResultSet) {
		return new BAEQvStructureMember(baesqlResultSet, this);
	}

	@Override
	public IProviderQvSorting getResultSetSorting() {
		// Created on first call; the listener registration lets this structure hear the sorting's
		// STATE_CHANGED events.
		if(resultSetSorting == null){
			resultSetSorting = new BAEQvSorting(this,Sorting.Type.DEFAULT);
			resultSetSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return resultSetSorting;
	}

	@Override
	public List getSupportedCapabilities() {
		return capabilities;
	}

	@Override
	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	@Override
	public Visibility getResultVisibility() {
		return resultSetVisibility;
	}

	@Override
	public boolean setResultVisibility(Visibility resultVisibility) {
		// Updates the field and reports whether it changed; no event is raised here.
		if (resultSetVisibility != resultVisibility) {
			resultSetVisibility = resultVisibility;
			return true;
		}
		return false;
	}

	@Override
	public IProviderQvFormula createFormula() {
		return new BAEQvFormula(this);
	}

	@Override
	public List getFormulaMembers() {
		// The list is created on first request; onEvent rebuilds formulas only for events coming
		// from this list, so before this call no list event is handled.
		if (activeFormulas == null) {
			activeFormulas = ModifiableList.createModifiableList(getSessionAnchor());
			// LIST_CHANGED covers formulas being added or removed, and the state-changed listener
			// is registered so changes of listed formulas can reach onEvent.
			activeFormulas.registerEventListener(EventTypes.LIST_CHANGED, this);
			activeFormulas.registerListObjectStateChangedListener(this);
		}
		return activeFormulas;
	}

	@Override
	public List getFormulaOperators() {
		return formulaOperators;
	}

	@Override
	public List getFormulaValueTypes() {
		return formulaValueTypes;
	}

	@Override
	public List getFormulaVariables() {
		// An immutable shared empty list, so formulas here take no variables.
		return Collections.EMPTY_LIST;
	}

	@Override
	public Presentation getMemberPresentationForInputString() {
		return Presentation.TEXT;
	}

	@Override
	public boolean supportsNewFormulas() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onEvent(IEvent event) {
		Object sourceObject = event.getSourceObject();
		// The null check keeps an event with a null source from matching while no formula list
		// exists yet.
		if ((sourceObject == activeFormulas) && (activeFormulas != null)) {
			// remove all formulas from cache and calcModel
			List allMembers = getMembers();
			// Walks backwards so that removing a formula member, if it shrinks the list being
			// walked, skips no entry. Every FORMULA-typed member is dropped, then each listed
			// formula is added again, so the formula members in the cache and calcModel follow
			// activeFormulas.
			for (int i = allMembers.size() - 1; i >= 0; i--) {
				IProviderInfoObjectMember member = (IProviderInfoObjectMember) allMembers.get(i);
				if (member.getType() == MemberType.FORMULA) {
					calcModel.removeFormula((IProviderQvFormula)member);
					removeMember(member);
				}
			}

			// add all formulas to cache and calcModel
			for (IProviderQvFormula formula : activeFormulas) {
				addMemberToCache(formula);
				calcModel.addFormula(formula);
			}
		} else if (sourceObject instanceof BAEQvFormula) {
			BAEQvFormula formula = (BAEQvFormula) sourceObject;
			// A change to a formula the model holds only marks the model out of sync with the
			// column view; formulas not yet in the model are ignored.
			if (calcModel.containsFormula(formula)) {
				calcModel.setInSyncWithColumnView(false);
			}
		}
		// Every event, handled above or not, is passed on to the superclass.
		super.onEvent(event);
	}

	/**
	 * Returns the BAECalcModel which is used to store formulas for this keyfigure structure.
	 * 
	 * @return calculation model
	 */
	public IBAECalcModel getCalcModel() {
		return calcModel;
	}

	@Override
	public List getResultSetPresentations() {
		// Fixed to TEXT on first call; the same list instance is returned afterwards, so edits by
		// callers persist.
		if (resultSetPresentations == null) {
			resultSetPresentations = new ArrayList<Presentation>();
			resultSetPresentations.add(Presentation.TEXT);
		}
		return resultSetPresentations;
	}
}
