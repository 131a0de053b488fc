/*
 * Registers the two metadata provider classes under the keys BASE and GROUPS and the metadata
 * definition service class, when the activator calls initialize.
 */
package com.sap.ip.bi.bundle.metadata;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.md.base.BaseMetadataProvider;
import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.web.metadata.service.impl.MetadataDefinitionService;

public class Registrator extends RegistratorBase {

	public Registrator(final IActivatorBase activatorBase) {
		super(activatorBase);
	}

	@Override
	public void initialize() {
		// The NON-NLS markers keep these key literals out of translation.
		addMetadata("BASE", BaseMetadataProvider.class); //$NON-NLS-1$
		addMetadata("GROUPS", GroupsMetadataProvider.class); //$NON-NLS-1$
		addService("METADATA_DEFINITION", MetadataDefinitionService.class); //$NON-NLS-1$
	}

}
