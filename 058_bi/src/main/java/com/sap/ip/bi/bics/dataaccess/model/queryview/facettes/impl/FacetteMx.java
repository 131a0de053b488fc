/*
 * Represents one facette: a single characteristic of a parent query view, plus a query view built
 * for this facette, a sorting choice and a set of selected member values. The constructor reads
 * the parent view from the manager and builds the facette's view with this facette as its owner.
 * It fills that view first with a facette version of the characteristic, then with a facette
 * version of the parent's only structure. The add and remove methods change the selection set in
 * place, and getSingleSelections hands out that same set.
 */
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
 * <p>
 * Implementation of the IFacette interface.
 */
public class FacetteMx implements IFacetteMx {

  /**
   * Name used to find the characteristic in the parent view; toString also returns it.
   */
  private final String m_characteristicName;
  private IQueryViewMx m_queryView;
  private final IFacettesManagerMx m_facetteManager;
  private FacetteSorting sorting;
  private final Set<String> singleSelections;
  private final String text;
  private IQvCharacteristic qvCharacteristic;

  /**
   * Package-private, so facettes are created from this package, as FacettesManagerMx does. The
   * manager's parent query view must already be available, because it is read below.
   */
  FacetteMx(final IApplicationBase applicationBase, final IFacettesManagerMx facetteManager, final String name,
      final String text) {

    m_facetteManager = facetteManager;
    m_characteristicName = name;
    this.text = text;
    QueryViewMx queryViewX = new QueryViewMx();
    // Passing this links the new view to its owning facette.
    queryViewX.setupQueryViewMx(applicationBase, this);
    m_queryView = queryViewX;

    // A HashSet ignores duplicate member values and keeps no order.
    singleSelections = new HashSet<String>();

    IQueryView parentQv = facetteManager.getParentQueryView();
    IQvCharacteristic characteristic = parentQv.getCharacteristic(name);
    this.qvCharacteristic = characteristic;
    IQvCharacteristicMx facetteCharacteristic = m_queryView.createFacetteCharacteristic(characteristic);
    m_queryView.addCharacteristic(facetteCharacteristic);

    // Exactly one structure is required, so getStructure(0) is the only one. With zero or several
    // structures, construction stops with IllegalStateException after the characteristic has
    // already been added.
    int nrFoundStructures = parentQv.countStructures();
    if (nrFoundStructures != 1) {
      throw new IllegalStateException();
    }
    IQvStructure structure = parentQv.getStructure(0);
    IQvStructureMx facetteStructure = m_queryView.createFacetteStructure(structure);
    m_queryView.addCharacteristic(facetteStructure);
  }

  @Override
  public String getCharacteristicName() {
    return m_characteristicName;
  }

  @Override
  public IQueryViewMx getFacetteQueryView() {
    return m_queryView;
  }

  @Override
  public void setFacetteQueryView(IQueryViewMx queryView) {
    // Replaces the view built in the constructor; from then on getFacetteQueryView returns the
    // replacement.
    m_queryView = queryView;
  }

  @Override
  public IFacettesManagerMx getFacettesManager() {
    return m_facetteManager;
  }

  @Override
  public String toString() {
    return getCharacteristicName();
  }

  @Override
  public FacetteSorting getFacetteSorting() {
    // Null until setFacetteSorting is called.
    return sorting;
  }

  @Override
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

  @Override
  public void addSingleSelection(String memberValue) {
    singleSelections.add(memberValue);
  }

  @Override
  public Set<String> getSingleSelections() {
    // Returns the live set, not a copy, so changes the caller makes affect this facette.
    return singleSelections;
  }

  @Override
  public void removeSingleSelection(String memberValue) {
    singleSelections.remove(memberValue);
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
