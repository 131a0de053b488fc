/*
 * Links a facettes manager to BAE guided navigation. updateFacetteSequence fetches every facette
 * through BAEGuidedNavigationSupport, caches the array and hands their characteristic names to the
 * manager as the facette order. getResultSetMx then finds one cached facette by name and wraps it
 * as a result set. The cache is filled only by updateFacetteSequence, so that method must run
 * before any result set is requested.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.facettes;

import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacetteMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IGuidedNavigationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.model.facettes.BAEFacettesResultSetMx;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;

public class BAEFacettesUpdater implements IFacettesUpdater {

	private final IBAESqlExecutor sqlExecutor;
	protected IGuidedNavigationSupport gnSupport;
	/**
	 * Null until updateFacetteSequence runs, and replaced as a whole on each later call.
	 */
	private IProviderFacette[] facettes;
	private final IFacettesManagerMx manager;

	public BAEFacettesUpdater(IFacettesManagerMx manager, IBAESqlExecutor sqlExecutor, BAEQueryView baeQueryView) {
		this.manager = manager;
		this.sqlExecutor = sqlExecutor;
		this.gnSupport = new BAEGuidedNavigationSupport(this.manager, sqlExecutor, baeQueryView);
	}

	@Override
	public void updateFacetteSequence(IFacettesManagerMx manager) {
		// Each call runs all the guided navigation queries again.
		facettes = gnSupport.getProviderFacettes();
		String[] facetteNames = new String[facettes.length];
		for (int i = 0; i < facettes.length; i++) {
			facetteNames[i] = facettes[i].getCharacteristicName();
		}
		manager.setFacetteSequence(facetteNames);

	}

	@Override
	public IProviderResultSetMx getResultSetMx(IFacetteMx facetteMx) {
		IProviderFacette facette = null;
		// Asking for a result set before the sequence exists fails with NO_FACETTES, naming the
		// info provider of the constructor's manager.
		if (facettes == null) {
			throw new BAERuntimeException(BAERuntimeException.NO_FACETTES, new String[] { manager.getInfoProviderName() });
		}
		for (IProviderFacette fac : facettes) {
			String name = fac.getCharacteristicName();
			// The first facette whose name matches wins, and facettes with no name are skipped. A
			// null requested name matches nothing and ends in IllegalArgumentException.
			if (name != null && name.equals(facetteMx.getCharacteristicName())) {
				facette = fac;
				break;
			}
		}
		if (facette == null) {
			throw new IllegalArgumentException("Facette " + facetteMx.getCharacteristicName() + " not found!");
		}
		return new BAEFacettesResultSetMx(facette);
	}

}
