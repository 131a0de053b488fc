/*
 * One facette row read from a BAE temporary table: member key, key figure value and an optional
 * text-filter hit, with the superclass's second argument left null.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.facettes;

import com.sap.ip.bi.bics.dataaccess.provider.facettes.impl.ProviderFacetteRow;

public class BAEFacetteRow extends ProviderFacetteRow {
	public BAEFacetteRow(String memberName, double value, String hitMember) {
		super(memberName, null, hitMember, value);
	}
}
