/*
 * Wraps an ITask with a finished flag and a list of other proxies. A proxy compares equal to its
 * task or to another proxy holding an equal task. Proxies are ordered by the decimal text of their
 * tasks' hash codes, which lets a sorted proxy list be searched with a bare ITask as key.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.ITask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class TaskProxy implements Comparable {
	private Collection taskProxies = null;
	private ITask task;
	private boolean finished = false;
	
	public TaskProxy(ITask task) {
		this.taskProxies = new ArrayList();
		this.task = task;	
	}
	
	public void addTaskProxy(TaskProxy taskProxy) {
		this.taskProxies.add(taskProxy);
	}
	
	public void removeTaskProxy(TaskProxy taskProxy) {
		this.taskProxies.remove(taskProxy);
	}
	
	public Iterator iteratorTasks() {
		return this.taskProxies.iterator();
	}
	
	public ITask getTask() {
		return this.task;
	}
	
	public void setTask(ITask task) {
		this.task = task;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public boolean equals(Object obj) {
		if (obj instanceof ITask) 
			return ((ITask) obj).equals(task);
		else if (obj instanceof TaskProxy) 
			return task.equals(((TaskProxy) obj).getTask());
		else
		    return super.equals(obj);
	}

	public int hashCode() {
		return this.task.hashCode();
	}

	public int compareTo(Object o) {
        int res = 0;
        
        if (task != null) {
            // Compares the hash codes as strings, so the order is lexicographic: hash 12 sorts
            // before hash 9 because "1" < "9". A null task always yields 0.
            String str1 = String.valueOf(task.hashCode());
            String str2 = null; 
            
            if (o instanceof ITask) {
                str2 = String.valueOf(o.hashCode());
            } else if (o instanceof TaskProxy) {
                str2 = String.valueOf(((TaskProxy) o).getTask().hashCode());
            } else {
                str2 = String.valueOf(o.hashCode());
            }
            
            res = str1.compareTo(str2);
        } 
        
		return res;
	}
}
