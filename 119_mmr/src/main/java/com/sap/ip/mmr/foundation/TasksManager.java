/*
 * Collects ITask objects in a set and hands them out in dependency order. Each call to iterator
 * takes a snapshot of the registered tasks as TaskProxy objects. Each call to next returns one
 * task whose dependencies are all marked finished, marks it finished and drops it from the pending
 * list. Registering or deregistering after an iterator is created does not change that iterator.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.ITask;
import com.sap.ip.mmr.Repository;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The Class TasksManager controls the ordering of persistence tasks. 
 */
public class TasksManager {
	/**
	 * A HashSet, so registering an equal task twice keeps one entry. Register and deregister
	 * return true in every case.
	 */
	private Set tasks = new HashSet();
	
	protected static final Location location = Utilities.getUtilities().getLocation(TasksManager.class);
	
	/**
	 * Registers a new task.
	 * @param persistenceTask
	 */
	public boolean register(ITask persistenceTask) {
		this.tasks.add(persistenceTask);
		return true;
	}
	
	/**
	 * Removes a registered task.
	 * @param persistenceTask
	 */
	public boolean deregister(ITask persistenceTask) {
		this.tasks.remove(persistenceTask);
		return true;
	}
	
	public Iterator iterator() {
		return new TaskToRunIterator(this);
	}

	protected Set getTasks() {
		return tasks;
	}
	
	/**
	 * Returns the tasks in an order in which each task comes after the
	 * tasks it depends on.
	 */
	protected class TaskToRunIterator implements Iterator {
		List taskProxies = new ArrayList();
		List tasksToRun = new ArrayList();
		
		public TaskToRunIterator(TasksManager tm) {
			Iterator iter = tm.getTasks().iterator();
			while (iter.hasNext()) {
				ITask task = (ITask) iter.next();
				TaskProxy tp = new TaskProxy(task);	
				tp.setFinished(false);
				this.taskProxies.add(tp);
			}
			
			tasksToRun.addAll(taskProxies);
			// sorted for the binary search in findTaskProxy
			Collections.sort(this.taskProxies);
		}
		
		public boolean hasNext() {
			if (tasksToRun.size() > 0) return true;
			return false;
		}

		public Object next() {
			if (tasksToRun.size() <= 0)
				return null;
			
			TaskProxy tpFound = null;
			
			Iterator iter = tasksToRun.iterator();
			// Scans the pending tasks in set order and takes the first ready one. If none is
			// ready, next returns null and removes nothing.
			while (iter.hasNext() && tpFound == null) {
				TaskProxy tp = (TaskProxy) iter.next();
				if (isReady(tp)) {
					tpFound = tp;
					iter.remove();
				}
			}
			
			if (tpFound != null) {
				tpFound.setFinished(true);
				return tpFound.getTask();
			}
			
			return null;
		}
		
		public boolean isReady(TaskProxy taskProxy) {
            String method = "isReady(TaskProxy taskProxy)"; 
			boolean ready = true;
			
			Collection col = taskProxy.getTask().getTasksDependsOn();
			if (col != null) {
				Iterator iter = col.iterator();
				while (iter.hasNext() && ready) {
					ITask pt = (ITask) iter.next();
					TaskProxy tp = findTaskProxy(pt);
					// A dependency that was never registered is logged with message 1030 and
					// otherwise ignored, so it does not hold the task back.
					if (tp == null) {
                        Repository.getCategory().errorT(location, method, 
                        		                        MMRResourceAccessor.getInstance().getMessageText("1030"),
														new Object[]{pt});
					} else if (tp.isFinished() == false) {
						ready = false;	
					}		
				}
			}
			return ready;
		}
		
		public TaskProxy findTaskProxy(ITask task) {
			// binarySearch calls TaskProxy.compareTo with the ITask as key. This relies on
			// taskProxies having been sorted in the constructor.
			int index = Collections.binarySearch(taskProxies, task);
			if (index >= 0) return (TaskProxy) taskProxies.get(index);
			return null;
		}

		public void remove() {
            String method = "remove()"; 
            // Removal is unsupported: it only logs message 0000 and leaves the pending list
            // untouched.
            Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("0000"));
		}
	}
}
