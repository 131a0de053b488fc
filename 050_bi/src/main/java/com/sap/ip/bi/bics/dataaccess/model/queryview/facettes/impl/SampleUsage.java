/*
 * Walks through the intended facette call order: configure the manager taken from a query view,
 * validate, read each facette's query view, then change one facette's sorting and validate again
 * before rereading the list.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.FacetteSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;

public class SampleUsage {

	public static void main(String[] args) {

				String membername = null;

				IQueryView qv = null;
				String charName = null;

				IFacettesManager fm = qv.getFacettes();

				fm.setKeyfigureName(membername);
				fm.setLimitInFacette(30);
				fm.setMaximumNumberOfFacettes(10);
				fm.setSearchPattern("*meier*");
				// validateResult hands the manager to its updater, so it comes after all settings
				// and before the facette list is read.
				fm.validateResult();

				IUnmodifiableList<? extends IFacette> facettelist = fm.getFacettesList();
				for (IFacette f : facettelist)
					f.getFacetteQueryView();

				IFacette f = fm.getFacette(charName);
				f.setFacetteSorting(FacetteSorting.MEMBER_DESCENDING);
				fm.validateResult();

				for (IFacette f2 : facettelist)
					f.getFacetteQueryView();
	
	}

}
