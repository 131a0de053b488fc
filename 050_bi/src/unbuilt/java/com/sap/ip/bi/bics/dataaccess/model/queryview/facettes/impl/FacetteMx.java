package com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.FacetteSorting;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvCharacteristicMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvStructureMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacetteMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.impl.QueryViewMx;

import java.util.HashSet;
import java.util.Set;

/**
 * Class holding information for building facettes.
 * Facette contains reference to query view with special structure of drill down.
 * Facette organizes sorting sequences and holds name of origin characteristic for which this facette is built 
 */
public class FacetteMx implements IFacetteMx {

	/** Name of characteristic building the facette */
	private final String m_characteristicName;
	/** Query view for building facette */
	private IQueryViewMx m_queryView;
	/** Parent facette manager holding this class */
	private final IFacettesManagerMx m_facetteManager;
	/**
	 * Null until setFacetteSorting is called.
	 */
	private FacetteSorting sorting;
	/**
	 * Member names selected singly; adding the same member twice keeps one entry.
	 */
	private final Set<String> singleSelections;
	private final String text;
	private IQvCharacteristic qvCharacteristic;
	
	/**
	 * Creates new instance of FacetteMx
	 * 
	 * @param  [in] facetteManager, facette manager where possessing this facette
	 * @param  [in] characteristicName, name of characteristic for which this facette is applied
	 */
	FacetteMx(IApplicationBase applicationBase, IFacettesManagerMx facetteManager, String characteristicName, String text) {
		
		m_facetteManager = facetteManager;
		m_characteristicName = characteristicName;
		this.text = text;
		// Each facette gets its own query view linked back to this facette; the parent view is
		// only queried below.
		m_queryView = new QueryViewMx(null, null, applicationBase, this);
		singleSelections = new HashSet<String>();
		
		// The manager must already return its parent view here; FacettesManagerMx assigns it
		// before creating any facette.
		IQueryView parentQv = facetteManager.getParentQueryView();
		// duplicate origin characteristic into the facette query view
		IQvCharacteristic characteristic = parentQv.getCharacteristic(characteristicName);
		qvCharacteristic = characteristic;
		// The origin characteristic is added first and the structure second.
		IQvCharacteristicMx facetteCharacteristic = m_queryView.createFacetteCharacteristic(characteristic);
		m_queryView.addCharacteristic(facetteCharacteristic);
		
		int iStructuresNum = parentQv.countStructures();
		// The parent view must have exactly one structure; with zero or several, construction ends
		// with IllegalStateException, which also aborts the creating manager's constructor.
		if(iStructuresNum != 1) throw new IllegalStateException();
		IQvStructure structure = parentQv.getStructure(0);
		IQvStructureMx facetteStructure = m_queryView.createFacetteStructure(structure);
		m_queryView.addCharacteristic(facetteStructure);					
	}
	
	/**
	 * Returns the characteristic name 
	 * @return the name of characteristic for which this facette was built 
	 */
	public String getCharacteristicName() {
		return m_characteristicName;
	}

	public IQueryViewMx getFacetteQueryView() {
		return m_queryView;
	}
	
	public void setFacetteQueryView(IQueryViewMx queryView) {
		// Replaces the view built in the constructor; the characteristic name, text and
		// qvCharacteristic stay unchanged.
		m_queryView = queryView;
	}
	
	public IFacettesManagerMx getFacettesManager() {
		return m_facetteManager;
	}

	@Override
	public String toString() {
		return this.getCharacteristicName();
	}

	/**
	 * Get sorting
	 * @return the sorting
	 */
	public FacetteSorting getFacetteSorting() {
		return sorting;
	}

	/**
	 * Set sorting
	 * @param sorting the sorting to set
	 */
	public void setFacetteSorting(FacetteSorting sorting) {
		this.sorting = sorting;
	}

	@Override
	public String getCharacteristicText() {
		return text;
	}

	@Override
	public IQvCharacteristic getQvCharacteristic() {
		return qvCharacteristic;
	}

	public void addSingleSelection(String member) {
		singleSelections.add(member);
	}

	@Override
	public Set<String> getSingleSelections() {
		// Returns the live set, so a caller's changes alter this facette's selections.
		return singleSelections;
	}

	@Override
	public void removeSingleSelection(String member) {
		singleSelections.remove(member);
	}

	@Override
	public boolean hasSingleSelections() {
		return !singleSelections.isEmpty();
	}

	@Override
	public void removeSingleSelections() {
		singleSelections.clear();
	}
}
