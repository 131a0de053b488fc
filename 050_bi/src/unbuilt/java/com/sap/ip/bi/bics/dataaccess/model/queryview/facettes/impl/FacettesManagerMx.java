/*
 * Builds one facette per non-structure drill-down characteristic of a parent query view and holds
 * the settings that shape facette results: key figure name, search pattern, per-facette limit,
 * maximum facette count and whether to show the rest. The constructor fills the facette list once;
 * setFacetteSequence reorders that same list in place, so a list already returned by
 * getFacettesList shows the new order. validateResult hands the manager to an IFacettesUpdater,
 * which must be set beforehand, then marks the result valid.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacetteMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Class holding facettes for building facette view.
 * Facette manager creates a facette for every drill down characteristic of the query view
 * that is not a structure.
 * 
 * Facette manager contains list of all facettes in query.
 * There is possibility to set specific sequence of facettes building.  
 */
public class FacettesManagerMx implements IFacettesManagerMx {

	
	/** Query view for the origin drill down in property sheet */  
	private final IQueryView m_queryView;
	/** Name of keyfigure for display in facette result */
	private String m_keyfigureName;
	/** Search pattern for keyfigure selection in facette result  */
	private String m_searchPattern;
	/** List of facettes */
	private final ModifiableList<IFacetteMx> m_facetteList;
	/** Shows if result is valid */ 
	private boolean m_isResultValid;
	/**
	 * Stays null until setFacettesUpdater is called; validateResult relies on it.
	 */
	private IFacettesUpdater facettesUpdater;
	/**
	 * Starts at -1 until setLimitInFacette is called, while maxFacetteNumber starts at 0 and
	 * showRest at false.
	 */
	private int facetteLimit = -1;
	private int maxFacetteNumber;
	private boolean showRest;
	
	/**
	 * @param queryView query view as base for building result
	 */
	public FacettesManagerMx(IApplicationBase applicationBase, IQueryView queryView) {

		this.m_queryView = queryView;
		m_facetteList = new ModifiableList<IFacetteMx>(applicationBase);
		IUnmodifiableList<? extends IQvCharacteristic> drilldownChars = m_queryView.getCharacteristicsForDrillDown();
		// Structures are skipped, and list order follows drill-down order. Each FacetteMx
		// constructor reads this manager's parent query view, so m_queryView must be assigned
		// first; it throws IllegalStateException unless that view has exactly one structure, and
		// the exception leaves this constructor.
		for(int iDrilldownCharIt=0; iDrilldownCharIt<drilldownChars.size(); iDrilldownCharIt++) {
			IQvCharacteristic characteristic = drilldownChars.get(iDrilldownCharIt);
			if(characteristic instanceof IQvStructure) continue;
			String characteristicName = characteristic.getName();
			String text = characteristic.getText();
			FacetteMx facette = new FacetteMx(applicationBase, this, characteristicName, text);
			m_facetteList.add(facette);
 		}
	}
		
		/**
		 * @see com.sap.ip.bi.base.exposure.IExposingEntityIfc#destroy()
		 */
	public void destroy() {
	}
	
	public IQueryView getParentQueryView() {
		return m_queryView;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#getFacette(java.lang.String)
	 */
	public IFacetteMx getFacette(String characteristicName) {
		return m_facetteList.get(characteristicName);
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#getFacettesList()
	 */
	public IUnmodifiableList<? extends IFacetteMx> getFacettesList() {
		return m_facetteList;
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#setFacetteSequence(String[])
	 */
	public void setFacetteSequence(String[] facetteNames) {
		
		// Collections.sort is stable, so facettes the comparator ranks equal, such as two names
		// missing from the sequence, keep their current relative order.
		FacetteComparator facetteComparator = new FacetteComparator(facetteNames);
		Collections.sort(m_facetteList, facetteComparator);
	}
	
	/**
	 * Orders facettes by the given name sequence; facettes not in the sequence go last.
	 */
	private class FacetteComparator implements Comparator<IFacette> {
		
		/**
		 * indexOf on this copy gives each name's rank; a name listed twice ranks by its first
		 * occurrence.
		 */
		private final List<String> facetteSequence = new ArrayList<String>();
				
		public FacetteComparator(String[] facetteSequence) {
			for (String name : facetteSequence) {
				this.facetteSequence.add(name);
			}
		}

		public int compare(IFacette f1, IFacette f2) {
			String c1 = f1.getCharacteristicName();
			String c2 = f2.getCharacteristicName();

			if (c1.equals(c2)) {
				return 0;
			}
			// With sequence {"B","A"}, B has index 0 and A index 1, so compare(A,B) returns 1 and
			// B sorts first; a facette C not in the sequence gets -1, compares as 1 against both
			// and goes last.
			int i1 = facetteSequence.indexOf(c1);
			int i2 = facetteSequence.indexOf(c2);
			if (i1==-1 && i2==-1) return 0;
			if (i1==-1)	return 1;
			if (i2==-1)	return -1;
			return i1 - i2;
		}
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#getKeyfigureName()
	 */
	public String getKeyfigureName() {
		return m_keyfigureName;
	}
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#setKeyfigureName(java.lang.String)
	 */
	public void setKeyfigureName(String keyfigureName) {
		m_keyfigureName = keyfigureName;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#getSearchPattern()
	 */
	public String getSearchPattern() {
		return m_searchPattern;
	}
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#setSearchPattern(java.lang.String)
	 */
	public void setSearchPattern(String searchPattern) {
		this.m_searchPattern = searchPattern;
	}

	/**
	 * Always reports enabled; setEnabled ignores its argument, so this cannot be switched off.
	 */
	public boolean isEnabled() {
		return true;
	}

	public void setEnabled(boolean enabled) {
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx#isResultValid()
	 */
	public boolean isResultValid() {
		return m_isResultValid;
	}
	
	public void validateResult() {
		// Needs setFacettesUpdater to have been called first; with no updater this throws
		// NullPointerException and the valid flag is not set.
		facettesUpdater.updateFacetteSequence(this);
		m_isResultValid = true;
	}

	public void setFacettesUpdater(IFacettesUpdater facettesUpdater) {
		this.facettesUpdater = facettesUpdater;
	}

	public IFacettesUpdater getFacettesUpdater() {
		return facettesUpdater;
	}
	
	public String getInfoProviderName() {
		return m_queryView.getInfoProvider().getName();
	}

	public int getLimitInFacette() {
		return facetteLimit;
	}

	public int getMaximumNumberOfFacettes() {
		return maxFacetteNumber;
	}

	public void setLimitInFacette(int number) {
		facetteLimit = number;
	}

	public void setMaximumNumberOfFacettes(int number) {
		maxFacetteNumber = number;
	}
	
	public void setShowRest(boolean showRest) {
		this.showRest = showRest;
	}
	
	public boolean showRest() {
		return showRest;
	}

	@Override
	public DataCell.AggregationMode getAggregationMode() {
		// Only the first structure is searched and the first member named m_keyfigureName wins;
		// its data cell supplies the mode. With no key figure set or no matching member, null is
		// returned.
		List<IInfoObjectMember> members = m_queryView.getStructure(0).getMembers();
		for(IInfoObjectMember member : members) {
			if(member.getName().equals(m_keyfigureName)) {
				IQvDataCell dataCell = m_queryView.getDataCell((IQvStructureMember) member);
				return dataCell.getAggregationMode();
			}
		}
		return null;
	}

	@Override
	public String getAlternativInfoProviderName() {
		return m_queryView.getAlternativeName();
	}
	
}
