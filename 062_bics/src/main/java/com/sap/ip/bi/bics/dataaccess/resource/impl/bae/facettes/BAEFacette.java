/*
 * Facette built by the BAE guided navigation, passing its characteristic name and key figure name
 * to ProviderFacette.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.facettes;

import com.sap.ip.bi.bics.dataaccess.provider.facettes.impl.ProviderFacette;

public class BAEFacette extends ProviderFacette {

	public BAEFacette(String name, String keyfigureName) {
		super(name, keyfigureName);
	}

}
