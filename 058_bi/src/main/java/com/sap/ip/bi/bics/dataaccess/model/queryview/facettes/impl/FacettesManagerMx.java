/*
 * Manages the facettes of one parent query view. The constructor creates one FacetteMx for each
 * drill-down characteristic that is not a structure, and setFacetteSequence can later reorder the
 * list by name. The key figure name, search pattern, per-facette limit, maximum facette count and
 * show-rest flag are stored here for other code to read. validateResult hands this manager to the
 * configured IFacettesUpdater and then marks the result valid. State XML goes through a
 * StateSerializerHelper created on first use, while DOM-level parsing and serializing go to parser
 * and serializer objects obtained per call for the application's session.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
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

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FacettesManagerMx implements IFacettesManagerMx {
  private final IQueryView m_queryView;
  private String m_keyfigureName;
  private String m_searchPattern;
  /**
   * Holds the facettes in their current order; setFacetteSequence sorts this list in place.
   */
  private final IModifiableListBase<IFacetteMx> m_facetteList;
  private boolean m_isResultValid; // true if result table is up to date
  private IFacettesUpdater facettesUpdater;
  /**
   * Starts at -1 from the constructor, while maxFacetteNumber starts at 0 and showRest at false.
   */
  private int facetteLimit;
  private int maxFacetteNumber;
  private boolean showRest;
  private final IApplicationBase application;
  /**
   * Created on first use by getSerializerHelper and reused afterwards.
   */
  private StateSerializerHelper serializerHelper;

  private final static String DOM_FACET_MANAGER_STATE = "FACET_MANAGER_STATE";

  public FacettesManagerMx(final IApplicationBase application, final IQueryView queryView) {
    facetteLimit = -1;
    // Assigned before any facette is built, because each FacetteMx constructor calls
    // getParentQueryView on this manager.
    m_queryView = queryView;
    this.application = application;

    // create all possible facettes
    m_facetteList = ModifiableList.createModifiableList(application.getSessionAnchor());
    IUnmodifiableList<? extends IQvCharacteristic> drilldownChars = m_queryView.getCharacteristicsForDrillDown();
    for (int i = 0; i < drilldownChars.size(); i++) {
      IQvCharacteristic characteristic = drilldownChars.get(i);
      // Structures get no facette of their own; instead every facette pairs its characteristic
      // with the parent's single structure. An IllegalStateException from FacetteMx, thrown when
      // the parent lacks exactly one structure, escapes this constructor.
      if (characteristic instanceof IQvStructure) {
        continue;
      }
      String name = characteristic.getName();
      String text = characteristic.getText();
      FacetteMx facette = new FacetteMx(application, this, name, text);
      m_facetteList.add(facette);
    }
  }

  @Override
  public void destroy() {

  }

  @Override
  public IQueryView getParentQueryView() {
    return m_queryView;
  }

  @Override
  public IFacetteMx getFacette(String name) {
    return m_facetteList.get(name);
  }

  @Override
  public IUnmodifiableList<? extends IFacetteMx> getFacettesList() {
    return m_facetteList;
  }

  @Override
  public void setFacetteSequence(String[] facetteSequence) {
    // Collections.sort is stable, so facettes the comparator ranks equal keep their current order.
    // Example: sequence {B, A} on the list [A, C, B, D] gives [B, A, C, D].
    Collections.sort(m_facetteList, new FacetteComparator(facetteSequence));
  }

  @Override
  public String getKeyfigureName() {
    return m_keyfigureName;
  }

  @Override
  public void setKeyfigureName(String mbrUniqueName) {
    m_keyfigureName = mbrUniqueName;
  }

  @Override
  public String getSearchPattern() {
    return m_searchPattern;
  }

  @Override
  public void setSearchPattern(String pattern) {
    m_searchPattern = pattern;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public void setEnabled(boolean isEnabled) {

  }

  @Override
  public boolean isResultValid() {
    return m_isResultValid;
  }

  @Override
  public void validateResult() {
    // An updater must have been set through setFacettesUpdater first; otherwise this dereferences
    // null. The flag is set only after the update returns, so an exception from the updater leaves
    // it unchanged.
    facettesUpdater.updateFacetteSequence(this);
    m_isResultValid = true;
  }

  /**
   * Ranks facettes by where their characteristic name appears in a given sequence of names.
   */
  private class FacetteComparator implements Comparator<IFacette> {
    private final List<String> facetteSequence;

    public FacetteComparator(String[] sequence) {
      facetteSequence = new ArrayList<String>();
      // A null sequence throws NullPointerException here. Duplicate names are kept, and indexOf
      // below uses the first occurrence.
      for (String name : sequence) {
    	  facetteSequence.add(name);
      }
    }

    /* (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(IFacette f1, IFacette f2) {
      String c1 = f1.getCharacteristicName();
      String c2 = f2.getCharacteristicName();
      // Equal names give 0 before any lookup, so a facette compared with itself is equal even when
      // it is not in the sequence.
      if (c1.equals(c2)) {
        return 0;
      }

      int i1 = facetteSequence.indexOf(c1);
      int i2 = facetteSequence.indexOf(c2);

      // facettes missing from the sequence are sorted to the end, keeping their order
      if (i1 == -1 && i2 == -1) {
        return 0;
      } else if (i1 == -1) {
        return 1;
      } else if (i2 == -1) {
        return -1;
      } else {
        // Both indexes are list positions of zero or more, so the difference cannot overflow. For
        // example, index 2 against 0 gives 2, which places the first facette after the second.
        return i1 - i2;
      }
    }
  };

  @Override
  public void setFacettesUpdater(IFacettesUpdater facettesUpdater) {
    this.facettesUpdater = facettesUpdater;

  }

  @Override
  public IFacettesUpdater getFacettesUpdater() {
    return facettesUpdater;
  }

  @Override
  public String getInfoProviderName() {
    return m_queryView.getInfoProvider().getName();
  }

  @Override
  public int getLimitInFacette() {
    return facetteLimit;
  }

  @Override
  public int getMaximumNumberOfFacettes() {
    return maxFacetteNumber;
  }

  @Override
  public void setLimitInFacette(int limit) {
    facetteLimit = limit;
  }

  @Override
  public void setMaximumNumberOfFacettes(int maxFacette) {
    maxFacetteNumber = maxFacette;
  }

  @Override
  public void setShowRest(boolean show) {
    this.showRest = show;

  }

  @Override
  public boolean showRest() {
    return showRest;
  }

  @Override
  public DataCell.AggregationMode getAggregationMode() {
    // Only the parent view's first structure is searched for the key figure.
    List<IInfoObjectMember> members = m_queryView.getStructure(0).getMembers();
    for (IInfoObjectMember member : members) {
      // Matches member names against the stored key figure name. If that name is null or no member
      // matches, the loop ends and null is returned. The match is cast to IQvStructureMember so
      // its data cell can be looked up in the parent view.
      if (member.getName().equals(m_keyfigureName)) {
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

  @Override
  public String getStateXml(long profile) {
    // Every state method here goes through the one cached helper, which is bound to this manager
    // and the FACET_MANAGER_STATE name.
    StateSerializerHelper sh = getSerializerHelper();
    return sh.getStateXml(profile);
  }

  @Override
  public void getStateXml(OutputStream stream, long profile) {
    StateSerializerHelper sh = getSerializerHelper();
    sh.getStateXml(stream, profile);
  }

  @Override
  public IDomReader getStateDomReader(long profile) {
    StateSerializerHelper sh = getSerializerHelper();
    return sh.getStateDomReader(profile);
  }

  @Override
  public boolean supportsSetState() {
    return true;
  }

  @Override
  public void setStateByXml(String xml) {
    StateSerializerHelper sh = getSerializerHelper();
    sh.setStateByXml(xml);
  }

  @Override
  public void setStateByXml(InputStream stream) {
    StateSerializerHelper sh = getSerializerHelper();
    sh.setStateByXml(stream);
  }

  @Override
  public void setStateByXml(IDomReader domReader) {
    StateSerializerHelper sh = getSerializerHelper();
    sh.setStateByXml(domReader);
  }

  private StateSerializerHelper getSerializerHelper() {
    if (serializerHelper == null) {
      serializerHelper = new StateSerializerHelper(this, DOM_FACET_MANAGER_STATE);
    }
    return serializerHelper;
  }

  @Override
  public boolean readStateFromDom(IDomReader domReader, boolean addState) {
    // A parser is obtained from the factory for the application's session on each call, and its
    // result is returned unchanged.
    IStateDomParser parser =  IStateDomParser.FACTORY.instantiateObject(application.getSessionAnchor());
    return parser.parseFacetsManager(this, domReader, addState);
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long profile) {
    // As in readStateFromDom, a serializer is obtained on each call for the application's session;
    // it writes this manager into the given writer under the given profile.
    IStateDomSerializer serializer =  IStateDomSerializer.FACTORY.instantiateObject(application.getSessionAnchor());
    serializer.serializeFacetsManager(this, domWriter, profile);
  }
}
