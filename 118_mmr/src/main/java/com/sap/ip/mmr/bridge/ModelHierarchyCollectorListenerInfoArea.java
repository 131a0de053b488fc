package com.sap.ip.mmr.bridge;

import com.sap.ip.bi.core.TlogoObject;
import com.sap.ip.bi.whm.InfoArea;
import com.sap.ip.mmr.Repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.jmi.reflect.RefObject;

public class ModelHierarchyCollectorListenerInfoArea implements IModelHierarchyCollectorListener {

	public String[] getQualifiedNameOfType() {
		return InfoArea.QUALIFIED_NAME_MOF;
	}

	/**
	 * Left empty, because ModelHierarchy builds the nodes itself.
	 */
	public void processedObject(Object object, Object predecessor, boolean alreadyFound, int level) {

	}

	/**
	 * Get the next objects to process (collect).
	 */
	public Collection getNextObjects(Object object) {
		// Returns null for objects that are not InfoAreas and for InfoAreas with no users.
		// Otherwise it returns a new list of the users.
		String method = "getNextObjects(Object object)";
		Collection col = null;

		if (object instanceof InfoArea) {
			InfoArea to = (InfoArea) object;
			// here we cross link InfoAreas and regular TlogoObjects
			Collection c = to.getUsedBy();
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new ArrayList();
				}
				// A failed copy is logged, and the list is returned as far as it was filled.
				try {
					col.addAll(c);
				} catch (Exception t) {
					Repository.writeThrowableToCategoryStatic(method, t);
				}
			}
		}

		return col;
	}

	/**
	 * Get the parent of the element we pass in.
	 */
	public RefObject getParent(RefObject refObject) {
		// Returns null when no InfoArea parent is found, which makes the node a root. The first
		// InfoArea found wins.
		String method = "getParent(RefObject refObject)";
		RefObject refObjectParent = null;

		// we need to tie InfoAreas with regular TLogoObjects

		if (refObject instanceof InfoArea) {
			InfoArea infoArea = (InfoArea) refObject;

			// here we cross link InfoAreas and regular TlogoObjects
			Collection c = infoArea.getUsedBy();
			Iterator i = c.iterator();
			// The loop stops at the first InfoArea among the users that is not this object.
			while (i.hasNext() && refObjectParent == null) {
				RefObject roTemp = null;
				try {
					// An element that fails the cast is logged and skipped.
					roTemp = (RefObject) i.next();
				} catch (Exception t) {
					Repository.writeThrowableToCategoryStatic(method, t);
				}
				if (roTemp != null) {
					if (roTemp instanceof InfoArea && !refObject.equals(roTemp)) {
						// there can be several levels up to the hierarchy so ignore self.
						refObjectParent = roTemp;
					}
				}
			}
		} else if (refObject instanceof TlogoObject) {
			TlogoObject to = (TlogoObject) refObject;

			// Sources are tried in order: displayedIn, then usedBy, then dependsOn. Later ones are
			// read only when earlier ones gave no InfoArea.
			Collection c = to.getDisplayedIn();
			Iterator i = c.iterator();
			while (i.hasNext() && refObjectParent == null) {
				RefObject roTemp = null;
				try {
					roTemp = (RefObject) i.next();
				} catch (Exception t) {
					Repository.writeThrowableToCategoryStatic(method, t);
				}
				if (roTemp != null) {
					if (roTemp instanceof InfoArea) {
						refObjectParent = roTemp;
					}
				}
			}

			// NOW SOME OBJECTS ARE "UNLABELLED" SO CHECK FOR THESE
			if (refObjectParent == null) {
				c = to.getUsedBy();
				Iterator i1 = c.iterator();
				while (i1.hasNext() && refObjectParent == null) {
					RefObject roTemp = null;
					try {
						roTemp = (RefObject) i1.next();
					} catch (Exception t) {
						Repository.writeThrowableToCategoryStatic(method, t);
					}
					if (roTemp != null) {
						if (roTemp instanceof InfoArea) {
							refObjectParent = roTemp;
						}
					}
				}
			}

			// NOW SOME OBJECTS ARE "UNLABELLED" SO CHECK FOR THESE
			if (refObjectParent == null) {
				c = to.getDependsOn();
				Iterator i1 = c.iterator();
				while (i1.hasNext() && refObjectParent == null) {
					RefObject roTemp = null;
					try {
						roTemp = (RefObject) i1.next();
					} catch (Exception t) {
						Repository.writeThrowableToCategoryStatic(method, t);
					}
					if (roTemp != null) {
						if (roTemp instanceof InfoArea) {
							refObjectParent = roTemp;
						}
					}
				}
			}

		}
		return refObjectParent;
	}
}
