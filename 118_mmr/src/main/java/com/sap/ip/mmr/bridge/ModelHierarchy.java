package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.ICollector;
import com.sap.ip.mmr.search.ICollectorListener;
import com.sap.tc.logging.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefObject;

/**
 * Create a model container. That is, we link all model objects together,
 * creating roots, parents and children. In effect, a model forest.
 * Collect first because a model element can be used several times yet
 * process only once. Plus we can avoid circular references.
 * 
 * A simple test is listed in main.
 */
public class ModelHierarchy implements ICollectorListener {

	private IConnection connection;
	private IModelHierarchyCollectorListener listener;
	private List nodesToBeInserted = new ArrayList();
	private Map nodes = new LinkedHashMap(); // key is MofID
	/**
	 * Created lazily by getRoots. processedObject and insert both add to it, so it must be
	 * non-null before read runs.
	 */
	List roots = null;

	public ModelHierarchy(IConnection connection, IModelHierarchyCollectorListener listener) {
		this.connection = connection;
		this.listener = listener;
	}

	public List getRoots() {
		if (roots == null) {
			// This must come before read, because some roots are added during collection and not
			// only in insert.
			roots = new ArrayList();
			read();
		}
		return roots;
	}

	protected void read() {
		ICollector collector = connection.getRepository().createCollector();
		Collection collection = connection.getRepository().query(listener.getQualifiedNameOfType(), null, false, false);
		collector.collect(connection, collection, this);
		// Linking waits until collection has ended, since a parent can be met after its child.
		insert();
	}

	private void insert() {

		// We add nodes as we encounter them regardless of linkages.
		// Now link them all together.

		Iterator i = nodesToBeInserted.iterator();

		while (i.hasNext()) {
			ModelHierarchyNode mhn = (ModelHierarchyNode) i.next();
			if (mhn.getRefObjectParent() != null) {
				String mofIdParent = mhn.getRefObjectParent().refMofId();
				// A parent that was never collected is not in the map, so the child becomes a
				// root.
				ModelHierarchyNode mhnParent = (ModelHierarchyNode) nodes.get(mofIdParent);
				if (mhnParent != null) {
					mhnParent.getChildren().add(mhn);
				} else {
					// pretty sure this isn't possible
					// since our initial query found the root.
					// That is, all non-root elements should be represented.
					roots.add(mhn);
				}
			} else {
				// this is a root
				roots.add(mhn);
			}
		}
	}

	/*
	 * The first time we encounter an object, see if we can create a parent and
	 * then add it to our model hierarchy.
	 */
	public void processedObject(Object object, Object predecessor, boolean alreadyFouond, int level) {
		if (object instanceof RefObject) {
			RefObject ro = (RefObject) object;
			// An object reached again by another path is kept once, and the first encounter
			// decides its parent.
			if (nodes.containsKey(ro.refMofId())) {
				return;
			}
			RefObject parent = listener.getParent(ro);
			ModelHierarchyNode mhn = null;
			if (parent == null) {
				mhn = new ModelHierarchyNode(ro, null);
				// A parentless object of the queried type goes straight to roots. Other parentless
				// objects are deferred and become roots in insert, after these.
				if (Utilities.getUtilities().equalsQualifiedName(listener.getQualifiedNameOfType(), ((IMMRInstance) ro).get___QualifiedNameOfType())) {
					// then no parent needed
					roots.add(mhn);
				} else {
					nodesToBeInserted.add(mhn);
				}
			} else {
				mhn = new ModelHierarchyNode(ro, parent);
				nodesToBeInserted.add(mhn);
			}

			if (mhn != null) {
				nodes.put(ro.refMofId(), mhn);
			}
		}
	}

	public Collection getNextObjects(Object object) {

		// This may be null when the listener finds nothing to follow.
		return listener.getNextObjects(object);
	}

	public void show() {
		List roots = getRoots();
		Iterator i = roots.iterator();
		while (i.hasNext()) {
			ModelHierarchyNode mhn = (ModelHierarchyNode) i.next();
			mhn.show(0);
		}
	}

	/**
	 * Step #1 : args[0] is a model for an infoarea or a model that contains infoareas
	 */
	public static void main(String[] args) {
		String method = "main(String[] args)";
		ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
		try {
			ConnectionSpec csx = ConnectionFactory.getConnectionFactory().createConnectionSpec();

			// args[0] is passed twice to the workspace factory. A missing argument ends in the
			// catch below.
			String dir = args[0];
			IWorkspace w = WorkspaceFactory.createWorkspaceDirectoryOrJar(dir, dir);
			csx.getWorkspaces().add(w);
			csx.getWorkspaceUsedInSearch().add(w);
			IConnection cx = cxf.getConnection(csx);
			new org.omg.cwm.PackageFactory(cx);
			new com.sap.ip.PackageFactory(cx);
			cx.getConnectionSpec().getWorkspaces().addAll(cx.getWorkspacesAvailable());

			Log log = csx.createConsoleLog();
			log.setEffectiveSeverity(400);
			Repository.getCategory().addLog(log);
			Repository.getCategory().setEffectiveSeverity(400);

			IModelHierarchyCollectorListener mhcl = new ModelHierarchyCollectorListenerInfoArea();

			ModelHierarchy mh = new ModelHierarchy(cx, mhcl);
			mh.show();
			cx.close();
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
	}

}
