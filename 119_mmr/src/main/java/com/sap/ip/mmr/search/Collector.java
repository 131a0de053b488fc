/*
 * Walks a graph of objects breadth-first, starting from the given objects and asking the listener
 * for each object's successors through getNextObjects. Every visited object is reported to the
 * listener with its parent, its depth level and whether it was already seen, and only unseen
 * objects are queued for the next level. The seen set lives in the instance, so objects found by
 * an earlier collect call on the same Collector are reported as already found in later calls.
 */
package com.sap.ip.mmr.search;

import com.sap.ip.mmr.IConnection;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Implementation of the collect mechanism.
 */
public class Collector implements ICollector {
	
	/**
	 * The set of all objects found yet
	 */
	private Set foundObjects = new HashSet();
	
	/**
	 * Search all objects matching a given criteria
	 * 
	 * @param connection 
	 * @param objectsStart 
	 * @param listener 
	 * @return the collection of all found objects, or null if objectsStart or listener is null
	 */
	public Set collect(IConnection connection, Collection objectsStart, ICollectorListener listener) {
		final String method = "collect(IConnection connection, Collection objectsStart, ICollectorListener listener)";
		if ((objectsStart == null) || (listener == null)) {
			return null;
		}
		
		// Start objects form level 0 and have a null parent; if one appears twice in objectsStart,
		// its second report has found set to true.
		int level = 0;
		Iterator iter = objectsStart.iterator();
		while (iter.hasNext()) {
			Object oSearch = iter.next();
			boolean found = foundObjects.contains(oSearch);
			listener.processedObject(oSearch,null,found,level);
			foundObjects.add(oSearch);
		}
		
		level++;
		
		Collection col = new LinkedList();
		Collection colNext = new LinkedList();

		// col holds the current level and colNext gathers the next one; the loop stops when a
		// level yields nothing new. Example: with A pointing to B and B pointing to A, A is level
		// 0, B is level 1, and A is reported again at level 2 as found, so nothing is queued and
		// the loop ends.
		col.addAll(objectsStart);
		while (!col.isEmpty()) {
			iter = col.iterator();
			while (iter.hasNext()) {
				Object oSearch = null;
				try {
					oSearch = iter.next(); 
				} catch (Exception t) {
					connection.getRepository().writeThrowableToCategory(method,t);
				}
				if (oSearch != null) {
					Collection c = listener.getNextObjects(oSearch);
					if (c != null) { 
						Iterator iter1 = c.iterator();
						while (iter1.hasNext()) {
							Object oNext = null;
							try {
								oNext = iter1.next(); 
							} catch (Exception t) {
								connection.getRepository().writeThrowableToCategory(method, t);
							}
							boolean found = foundObjects.contains(oNext);
							listener.processedObject(oNext,oSearch,found,level);
							if (!found) {
								foundObjects.add(oNext);
								colNext.add(oNext);
							}
						}	
					}
				}
			}
			col.clear();
			col.addAll(colNext);
			colNext.clear();
			level++;
		}

		// Returns a new set, so the caller cannot change the seen set that this instance keeps
		// between calls.
		return new HashSet(foundObjects);
	}
}
