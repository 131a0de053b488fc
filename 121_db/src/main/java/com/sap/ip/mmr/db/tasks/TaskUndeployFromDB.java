package com.sap.ip.mmr.db.tasks;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.db.RepositoryDB;
import com.sap.ip.mmr.tasks.TaskDefault;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Undeploy the instance from the persistence.
 * 
 */
public class TaskUndeployFromDB extends TaskDefault {

	private IRepositoryServer repositoryServer;

	private IConnection connection;

	private Map properties;

	/**
	 * Undeploys the deploy unit named by the property deployUnitName from the persistence.
	 * 
	 * @param repositoryServerIn
	 * @param connectionIn
	 * @param propertiesIn the property list with the key deployUnitName
	 */
	public boolean runTask(IRepositoryServer repositoryServerIn, IConnection connectionIn, Collection objects, Collection objectsDeleted, Map propertiesIn) {
		String method= "runTask(...)";
		repositoryServer= repositoryServerIn;
		connection= connectionIn;
		properties= propertiesIn;
		boolean result= true;

		RepositoryDB pc= null;
		// Only the first RepositoryDB component is used. With none, nothing is undeployed and true
		// is returned.
		Set set= repositoryServer.getPersistenceComponent("com.sap.ip.mmr.db.RepositoryDB");
		if (set != null && set.size() > 0) {
			pc= (RepositoryDB) set.iterator().next();
		}
		if (pc != null) {
			try {
				pc.transactionBegin(connection);
				// undeploy the deploy unit
				String deployUnitName= (String) properties.get("deployUnitName");
				// A false result rolls back; any Throwable, errors included, is logged, followed
				// by a rollback attempt and a false result.
				result= pc.undeploy(connection, deployUnitName, null);

				if (result) {
					pc.transactionCommit(connection);
				} else {
					pc.transactionRollback(connection);
				}
			} catch (Throwable t) {
				try {
					pc.transactionRollback(connection);
				} catch (Exception e1) {
					connectionIn.getRepository().writeThrowableToCategory(method, e1);
				}
				connectionIn.getRepository().writeThrowableToCategory(method, t);
				result= false;
			}
		}
		return result;
	}
}
