package com.sap.ip.mmr.tasks;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.ITask;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefObject;

/** 
 * Default implementation for tasks.
 * 
 */
public class TaskDefault implements ITask {

    /**
     * Name of the attribute property 
     */
    protected static final String PARAM_ATTRIBUTE = "attribute";
    /**
     * Name of the compound property 
     */
    protected static final String PARAM_COMPOUND = "compound";

	/**
	 * The tasks on which this task depends
	 */
	protected List tasks = new ArrayList();

	/**
	 * The trace location
	 */
	private static final Location location = Utilities.getUtilities().getLocation(TaskDefault.class);

	/**
	 * Returns identification for task.
	 *
	 * @return identification for task, here always null
     **/
     public String getTaskID(){
     	// Returns null, so a caller cannot tell tasks of this class apart by ID.
     	return null;
     }

	/**
	 * Dummy call of the runTask function; logs an error and returns false.
	 * 
	 */
  	public boolean runTask(IRepositoryServer repositoryServer,IConnection connection,Collection instances,Collection instancesDeleted,Map properties) {
  		final String method = "runTask(IRepositoryServer repositoryServer,IConnection connection,Collection instances,Collection instancesDeleted,HashMap properties)";
		// The base task does no work: it logs message 0000 and reports failure by returning false.
		Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("0000"));
  		
  		return false;
  	}
  	
  	/**
  	 * Removes all objects of the wrong type from the list. 
  	 * 
  	 * @param objects
  	 * @return filtered collection
  	 */
  	public Collection filterObjects(IConnection connection,Collection objects) {
  		// objects must be non-null. Each element is cast to IMMRInstance, so any other element
  		// type throws ClassCastException. Null elements pass the cast but fail instanceof and are
  		// dropped.
  		ArrayList mes = new ArrayList(objects.size()); 
  		
  		if (objects.size() > 0) {
	 		Iterator iter = objects.iterator();
	 		while (iter.hasNext()) {
				IMMRInstance o = (IMMRInstance) iter.next();
				if (o instanceof RefObject) {
					RefObject ro = (RefObject) o;
	   				mes.add(ro);
				}
			}
		}
		return mes;
  	}
  	
	/**
	 * Returns the tasks on which this task depends
	 * @return the tasks on which this task depends
	 */
	public Collection getTasksDependsOn() {
		// A read-only view that still reflects later add and remove calls.
		return Collections.unmodifiableCollection(tasks);
	}
	    
	/** 
	 * Returns the results of the task run
	 * @return the results of the task run
	 */
	public Collection getResults() {
		return null;
	}
	
	/**
	 * Adds a task on which this task depends
	 * @param task a task on which this task depends
	 */
	public void addTaskDependend(ITask task) {
		// Duplicates are kept; the same task added twice is listed twice.
		this.tasks.add(task);
	}

	/**
	 * Removes a task on which this task depends
	 * @param task a task on which this task depends
	 */
	public void removeTaskDependend(ITask task) {
		// Removes only the first matching entry.
		this.tasks.remove(task);
	}
  	
  	/**
  	 * Returns the IRepositoryServer object of the default Repository
  	 * 
  	 * @return the IRepositoryServer object of the default Repository 
  	 */
	public static IRepositoryServer getRepositoryServer() throws Exception {
	    return RepositoryServer.getRepositoryServer();
	}
}
