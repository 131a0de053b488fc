/*
 * Base for system services that apply only to a local file connection whose system alias matches
 * the one the service targets. isApplicable performs this check and stores the connection in a
 * field. getRootFolder and getRootFolderPath read from that field, so they work only after
 * isApplicable has seen an IFileConnection; before that the field is null.
 */
package com.sap.ip.bi.base.application.service.connection.file;

import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;

import java.io.File;

public abstract class LocalSystemService<S extends ISystemService> extends BaseSystemService<S> {

	private IFileConnection localSystemConnection;
	
	/**
	 * Falls back to the application's master system alias when the service description gives none.
	 * Returns false when no alias results, when the description is not an
	 * ISystemServiceDescription, or when the aliases differ. Example: description alias null,
	 * master alias X and connection alias X give true.
	 */
	@SuppressWarnings("unchecked")
	public boolean isApplicable() {
		Object connection = getSystemDescription().getConnection();
		if (connection instanceof IFileConnection) {
			// Stored before the alias check, so the field stays set even when this method returns
			// false.
			localSystemConnection = (IFileConnection) connection;
			IServiceDescription<? extends S> serviceDescription = getServiceDescription();
			if (serviceDescription instanceof ISystemServiceDescription) {
				ISystemServiceDescription<?> serviceDescriptionCast = (ISystemServiceDescription<?>) serviceDescription;
				String systemAlias = serviceDescriptionCast.getSystemAlias();
				if(systemAlias == null) {
					systemAlias = getApplication().getMasterSystemAlias();
				}
				if(systemAlias != null) {
					IFileConnection connectionCast = (IFileConnection) connection;
					if (systemAlias.equals(connectionCast.getSystemAlias())) {
						return true;
					}
				}
			}
		}

		return false;
	}

	protected File getRootFolder() {
		return localSystemConnection.getRootFolder();
	}

	protected String getRootFolderPath() {
		return localSystemConnection.getRootFolderPath();
	}

}
