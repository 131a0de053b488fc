/*
 * Builds a tree of list entries from the segments of each entry's decoded qualified name.
 * createTree starts from an unnamed root and hands each entry's segment array to TreeNode.add.
 * That method reuses the child whose name matches the first segment, or creates one, and then
 * recurses on the remaining segments. Only a node created for a last segment carries the entry, so
 * getID returns null for intermediate nodes.
 */
package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds a tree of list entries from their decoded qualified names.
 */
public class TreeModelElements {

	protected final static Location location = Utilities.getUtilities().getLocation(TreeModelElements.class);

	public class TreeNode {

		private String name;
		private ListEntryRefBaseObject lerbo;
		private TreeNode parent;
		private List children = new ArrayList();

		public TreeNode(TreeNode parent, String name, ListEntryRefBaseObject lerbo) {
			super();
			this.parent = parent;
			this.name = name;
			this.lerbo = lerbo;
		}

		public Iterator iterator() {
			return children.iterator();
		}

		public String getName() {
			return name;
		}

		public String getID() {
			String id = null;
			if (lerbo != null) {
				id = lerbo.getMofId();
			}
			return id;
		}

		public List getQualifiedName() {
			List l = new LinkedList();
			getQualifiedName(l);
			return l;
		}

		/**
		 * Climbs through the parents and inserts each name at the front, so the list ends up
		 * root-first; the root's null name is skipped.
		 */
		public void getQualifiedName(List l) {

			if (getName() != null) {
				l.add(0, getName());
			}
			if (parent != null) {
				parent.getQualifiedName(l);
			}
		}

		public void add(String[] qn, ListEntryRefBaseObject meToAdd) {
			// add my elements
			if ((qn == null) || (qn.length == 0)) {
				return;
			}
			TreeNode nodeFound = null;
			Iterator i = children.iterator();
			while (i.hasNext() && nodeFound == null) {
				TreeNode n = (TreeNode) i.next();
				if (n.getName().compareTo(qn[0]) == 0) {
					nodeFound = n;
				}
			}
			// A new node gets the entry only when it is the last segment: "a.b.c" creates a and b
			// without an entry and c with it. A node that already exists keeps whatever entry it
			// was created with, so a duplicate name never replaces the first entry.
			if (nodeFound == null) {
				TreeNode node = null;
				if (qn.length == 1) {
					node = new TreeNode(this, qn[0], meToAdd);
				} else {
					node = new TreeNode(this, qn[0], null);
				}
				children.add(node);
				String[] qn_ = new String[qn.length - 1];
				System.arraycopy(qn, 1, qn_, 0, qn.length - 1);
				node.add(qn_, meToAdd);
			} else {
				// OK, we already have this subtree, so copy it all but the
				// first element
				String[] qn_ = new String[qn.length - 1];
				System.arraycopy(qn, 1, qn_, 0, qn.length - 1);
				nodeFound.add(qn_, meToAdd);
			}
		}
	}

	public TreeNode createTree(Collection list) {
		TreeNode root = new TreeNode(null, null, null);
		if (list != null) {
			Iterator i = list.iterator();
			while (i.hasNext()) {
				ListEntryRefBaseObject me = (ListEntryRefBaseObject) i.next();
				if (me != null) {
					root.add(Utilities.getUtilities().decodeMmrQualifiedName(me.getQualifiedName()), me);
				}
			}
		}
		return root;
	}
}
