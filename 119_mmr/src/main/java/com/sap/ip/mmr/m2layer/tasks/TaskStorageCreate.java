/*
 * Task that, when run, only logs message 2205 with the number of model elements and reports
 * success. writeToScriptFile prefixes each stored FileContent's filename with a path. It then
 * writes the whole collection through the repository file system.
 */
package com.sap.ip.mmr.m2layer.tasks;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.FileContent;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.tasks.TaskDefault;
import com.sap.tc.logging.Location;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class TaskStorageCreate extends TaskDefault {
	
	protected boolean immediate = true;
	protected Collection fileContents;
	protected static final Location location = Utilities.getUtilities().getLocation(TaskStorageCreate.class);

	public TaskStorageCreate() {
		super();
	}

	public boolean runTask(
		IRepositoryServer repositoryServer, 
		IConnection connection, 
		Collection modelElements, 
		Collection modelElementsDeleted, 
		Map properties) {
    			
		String method = "runTask(...)";
		
		// modelElements must not be null, since its size is read unconditionally.
		Repository.getCategory().infoT(location, "runTask(...)", MMRResourceAccessor.getInstance().getMessageText(connection, "2205"), new Object[]{new Integer(modelElements.size())});

		return true;
	}
	
	public void writeToScriptFile(String pathForScriptFile) {

		if (fileContents != null && pathForScriptFile != null) {
			for (Iterator iter = fileContents.iterator(); iter.hasNext();) {
				FileContent fc = (FileContent) iter.next();
				if (pathForScriptFile != null) {
					// Plain string concatenation, so the path needs its own trailing separator:
					// "out/" and "a.sql" give "out/a.sql". Filenames are changed in place, so each
					// further call prefixes again.
					fc.setFilename(pathForScriptFile+fc.getFilename());
				}
			}
			
			RepositoryServer.getRepositoryFS().writeFileContents(fileContents, true);
		}		
	}
}
