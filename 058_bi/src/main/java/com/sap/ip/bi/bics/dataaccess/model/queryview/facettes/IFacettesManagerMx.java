/*
 * Model-side facette manager. It orders facettes by name, looks them up by name, keeps the updater
 * that refreshes them, and reports the parent view's aggregation mode and info provider names.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.facettes;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManagerBase;

public interface IFacettesManagerMx extends IFacettesManagerBase {
  void setFacetteSequence(String[] facettes);

  IFacetteMx getFacette(String facetteName);

  void setFacettesUpdater(IFacettesUpdater facettesUpdater);

  IFacettesUpdater getFacettesUpdater();

  DataCell.AggregationMode getAggregationMode();

  String getInfoProviderName();

  String getAlternativInfoProviderName();
}
