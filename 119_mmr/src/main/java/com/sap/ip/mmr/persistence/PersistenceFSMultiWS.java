/*
 * Routes every persistence call to a set of per-workspace persistences held in pcs, keyed by
 * workspace name. registerWorkspace creates one for each directory workspace and stores it only
 * after it initializes: PersistenceFS04 if the directory holds MMR_M2 or MMR_M1 or MMR_RELEASE is
 * NW04, PersistenceFS otherwise. Each operation picks its targets through iteratorForConnection:
 * writes go to the connection's writable workspaces, reads to all of its workspaces, and
 * transaction calls to its workspaces or to every persistence when there is no connection spec.
 * Results are merged by concatenating collections, ANDing booleans or taking the first non-null
 * hit, and workspaces not registered are skipped.
 */
package com.sap.ip.mmr.persistence;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IPersistence;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.ListInstanceInfo;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Location;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

/**
 * Persistence that delegates to one file system persistence per
 * registered directory workspace.
 */
public class PersistenceFSMultiWS
	extends PersistenceDefault {

	private static final Location location =
		Utilities.getUtilities().getLocation(
		PersistenceFSMultiWS.class);

	/**
	 * Workspace name to IPersistence. Entries are added only by registerWorkspace, after a
	 * successful initialize, and removed by deregisterWorkspace.
	 */
	private Map pcs = new HashMap();

	/**
	 * Constructor for PersistenceFSMultiWS.
	 * @param repositoryServer - repositoryServer
	 */
	public PersistenceFSMultiWS(IRepositoryServer repositoryServer) {
		super(repositoryServer);
		final String method = "PersistenceFSMultiWS(IRepositoryServer repositoryServer)";
		location.entering(method);
		location.exiting(method);
	}

	/**
	 * Null-tolerant target selection. With a connection spec, it yields the registered persistence
	 * of each distinct workspace, read-only ones included, and an empty iterator if the spec has
	 * no workspaces. Without a connection or spec, it yields every non-null registered persistence
	 * once. The result is a copied list, so changes to pcs during the caller's loop do not affect
	 * it.
	 */
	private Iterator iteratorForConnection(final IConnection con) {
		List l = new ArrayList();
		Set set = new HashSet();
		if (con != null && con.getConnectionSpec() != null) {
			if (con.getConnectionSpec().getWorkspaces() != null) {
				set.addAll(con.getConnectionSpec().getWorkspaces());
			}
			Iterator i = set.iterator();
			while (i.hasNext()) {
				IWorkspace w = (IWorkspace)i.next();
				if (pcs.containsKey(w.getName())) {
					l.add(pcs.get(w.getName()));
				}
			}
		}
		else {
			Iterator i = pcs.values().iterator();
			while (i.hasNext()) {
				IPersistence pfs = (IPersistence)i.next();
				if (pfs != null) {
					set.add(pfs);
				}
			}
			l.addAll(set);
		}
		return l.iterator();
	}

	/**
	 * Unlike the one-argument variant, this dereferences the connection, its spec and the
	 * workspace collection without checks, so all three must be non-null. With forRead false,
	 * read-only workspaces are dropped. The order follows the spec's workspace collection, and
	 * that order decides which workspace wins in the first-hit lookups resolveQualifiedName,
	 * select and selectAssoc.
	 */
	private Iterator iteratorForConnection(final IConnection con, final boolean forRead) {
		List l = new ArrayList();
		Iterator i = con.getConnectionSpec().getWorkspaces().iterator();
		while (i.hasNext()) {
			IWorkspace w = (IWorkspace)i.next();
			if (!forRead) {
				if (!w.isReadOnly()) {
					if (pcs.containsKey(w.getName())) {
						l.add(pcs.get(w.getName()));
					}
				}
			}
			else {
				if (pcs.containsKey(w.getName())) {
					l.add(pcs.get(w.getName()));
				}
			}
		}
		return l.iterator();
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#connectionClosed(IConnection)
	 */
	public void connectionClosed(IConnection connection)
		throws BaseException, BaseRuntimeException {
		// Uses the null-tolerant selection, so a connection without a spec notifies every
		// registered persistence.
		Iterator i = iteratorForConnection(connection);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			pfs.connectionClosed(connection);
		}
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#delete(IConnection, Collection)
	 */
	public Collection delete(IConnection connection, Collection objects)
		throws BaseException, BaseRuntimeException {
		// Stays null unless some persistence reports a failure, so callers get null rather than an
		// empty collection. Example: two writable workspaces, the first returns [a] and the second
		// returns nothing, so the result is [a].
		Collection colFailed = null;
		Iterator i = iteratorForConnection(connection, false);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			Collection c = pfs.delete(connection, objects);
			if (c != null && c.size() > 0) {
				if (colFailed == null) {
					colFailed = new ArrayList();
				}
				colFailed.addAll(c);
			}
		}
		return colFailed;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#deleteAll(IConnection)
	 */
	public void deleteAll(IConnection connection)
		throws BaseException, BaseRuntimeException {
		Iterator i = iteratorForConnection(connection, false);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			pfs.deleteAll(connection);
		}
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#deleteAssoc(IConnection, Collection)
	 */
	public boolean deleteAssoc(IConnection connection, Collection mofIds)
		throws BaseException, BaseRuntimeException {
		// Every writable persistence is still called after one returns false; the result is the
		// AND of all answers.
		boolean res = true;
		Iterator i = iteratorForConnection(connection, false);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			if (! pfs.deleteAssoc(connection, mofIds)) {
				res = false;
			}
		}
		return res;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#deregisterWorkspace(IWorkspace)
	 */
	public boolean deregisterWorkspace(IWorkspace workspace) {
		// Only drops the map entry; the removed persistence is not finalized here.
		if (pcs.containsKey(workspace.getName())) {
			pcs.remove(workspace.getName());
			return true;
		}
		return false;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#deleteWorkspace(IWorkspace)
	 */
	public void deleteWorkspace(IWorkspace workspace) {
		// Forwarded to every registered persistence, not only the one registered under this
		// workspace's name, and pcs is left unchanged.
		Iterator i = pcs.values().iterator();
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			pfs.deleteWorkspace(workspace);
		}
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#finalizer()
	 */
	public void finalizer()
		throws BaseException, BaseRuntimeException {
		Iterator i = pcs.values().iterator();
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			pfs.finalizer();
		}
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#getWorkspaces()
	 */
	public Set getWorkspaces() {
		// Union of the sets reported by all persistences; the HashSet removes duplicates.
		Set set = new HashSet();
		Iterator iter = pcs.values().iterator();
		while (iter.hasNext()) {
			IPersistence p = (IPersistence)iter.next();
			Set s = p.getWorkspaces();
			if (s != null) {
				set.addAll(s);
			}
		}
		return set;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#getWorkspacesAvailable(IConnection)
	 */
	public List getWorkspacesAvailable(final IConnection connection) {
		List list = new ArrayList();
		// Null selects every registered persistence instead of only the connection's workspaces,
		// while the real connection is still passed to each of them.
		Iterator i = iteratorForConnection((IConnection)null);
		while (i.hasNext()) {
			IPersistence p = (IPersistence)i.next();
			List l = p.getWorkspacesAvailable(connection);
			if (l != null) {
				list.addAll(l);
			}
		}
		return list;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#initialize()
	 */
	public boolean initialize()
		throws BaseException, BaseRuntimeException, NamingException {
		// Each stored persistence was already initialized once in registerWorkspace. All of them
		// are called even after a failure, and the result is false if any one fails.
		boolean flag = true;
		Iterator i = pcs.values().iterator();
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			if (!pfs.initialize()) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#insert(IConnection, Collection)
	 */
	public Collection insert(IConnection connection, Collection objects)
		throws BaseException, BaseRuntimeException {
		Collection colFailed = null;
		// Only writable workspaces of the connection receive the objects, and each of them
		// receives the whole collection. Failures are merged as in delete.
		Iterator i = iteratorForConnection(connection, false);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			Collection c = pfs.insert(connection, objects);
			if (c != null && c.size() > 0) {
				if (colFailed == null) {
					colFailed = new ArrayList();
				}
				colFailed.addAll(c);
			}
		}
		return colFailed;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#insertAssoc(IConnection, Map)
	 */
	public boolean insertAssoc(IConnection connection, Map aoos)
		throws BaseException, BaseRuntimeException {
		boolean res = true;
		Iterator i = iteratorForConnection(connection, false);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			if (! pfs.insertAssoc(connection, aoos)) {
				res = false;
			}
		}
		return res;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#query(IConnection, String[], IQueryFilters, boolean, boolean)
	 */
	public List query(
		IConnection connection,
		String[] qualifiedNameOfType,
		IQueryFilters filters,
		boolean includeSubTypes,
		boolean onlyList)
		throws BaseException, BaseRuntimeException {
		// Returns null when no workspace has a match. An exception from one persistence counts as
		// no match, so the remaining workspaces are still queried.
		List list = null;
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			List l = null;
			try {
				l = pfs.query(
					connection,
					qualifiedNameOfType,
					filters,
					includeSubTypes,
					onlyList);
			} catch (Exception e) {
				l = null;
			}
			if (l != null && l.size() > 0) {
				if (list == null) {
					list = new ArrayList();
				}
				list.addAll(l);
			}
		}
		return list;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#registerWorkspace(IWorkspace)
	 */
	public boolean registerWorkspace(IWorkspace workspace) {
		final String method = "registerWorkspace(IWorkspace workspace)";
		// Returns false for a null workspace or for an unusable directory or a failed initialize.
		// It returns true without registering anything when the type is not a directory, the path
		// is null or the name is already registered.
		if (workspace == null) {
			return false;
		}
		boolean res = true;
		// getType must be non-null because it is dereferenced directly.
		if ((workspace.getType()).equals(IWorkspace.WORKSPACE_TYPE_DIRECTORY)) {
			if (workspace.getPath() != null) {
				if (!pcs.containsKey(workspace.getName())) {
					File f = new File(workspace.getPath());
					// A missing path or a regular file cannot serve as a directory workspace.
					// Names ending in .jar are rejected without logging; any other name logs
					// message 2301 with the path and workspace name.
					if (!f.exists() || f.isFile()) {
						if (!f.getName().endsWith(".jar")) {
							com.sap.ip.mmr.foundation.RuntimeException runtimeException =
								new com.sap.ip.mmr.foundation.RuntimeException(
									"2301",
									new Object[] {
									  workspace.getPath(),
									  workspace.getName()
								});
							Repository.getCategory().errorT(
								location,
								method,
								runtimeException.getLocalizedMessage()); 
						}
						return false;
					}
					// Set by an entry named exactly MMR_M2 or MMR_M1, compared case-sensitively,
					// and the loop stops at the first match.
					boolean containsM2 = false;
					File[] files = f.listFiles();
					for (int i = 0; i < files.length && !containsM2; i++) {
						if (files[i]
							.getName()
							.compareTo("MMR_M2")
							== 0 || files[i]
								   .getName()
								   .compareTo("MMR_M1")
								== 0) {
							containsM2 = true;
						}
					}
					String release = workspace.getProperties().getProperty("MMR_RELEASE");
					IPersistence pfs = null;
					// Example: a directory containing MMR_M1 gets PersistenceFS04 even when
					// MMR_RELEASE is unset. A directory with neither entry also gets it when
					// MMR_RELEASE is NW04, and otherwise it gets PersistenceFS.
					if (containsM2 || (release != null && release.compareTo("NW04") == 0)) {
						pfs = new PersistenceFS04(repositoryServer, workspace);
					} else {
						pfs = new PersistenceFS(repositoryServer, workspace);
					}

					// The boolean result of initialize is ignored. Only an exception, logged
					// below, stops registration and makes the method return false.
					try {
						pfs.initialize();
					}
					catch (BaseRuntimeException e) {
						Repository.getCategory().errorT(
							location,
							method,
							e.toString());
						pfs = null;
						res = false;
					}
					catch (BaseException e) {
						Repository.getCategory().errorT(
							location,
							method,
							e.toString());
						pfs = null;
						res = false;
					}
					catch (NamingException e) {
						Repository.getCategory().errorT(
							location,
							method,
							e.toString());
						pfs = null;
						res = false;
					}
					if (pfs != null) {
						pcs.put(workspace.getName(), pfs);
					}
				}
			}
		}
		return res;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#resolveQualifiedName(IConnection, String[])
	 */
	public IMMRInstance resolveQualifiedName(
		IConnection connection,
		String[] qualifiedName)
		throws BaseException, BaseRuntimeException {
		IMMRInstance mmri = null;
		// A null name returns null without consulting any workspace.
		if (qualifiedName == null) {
			return mmri;
		}
		Iterator i = iteratorForConnection(connection, true);
		// Stops at the first workspace that resolves the name. Exceptions from one persistence are
		// discarded and the next workspace is tried.
		while (i.hasNext() && mmri == null) {
			IPersistence pfs = (IPersistence)i.next();
			try {
				mmri = pfs.resolveQualifiedName(connection, qualifiedName);
			} catch (BaseException e) {
				mmri = null;
			} catch (BaseRuntimeException e) {
				mmri = null;
			}
		}
		return mmri;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#select(IConnection, Collection)
	 */
	public Collection select(
		IConnection connection,
		Collection mofIdsOrObjects)
		throws BaseException, BaseRuntimeException {
		// Working set of ids still unresolved. Each later persistence is asked only for the ids
		// not yet found, and the loop ends once the set is empty. Example: for {a,b,c}, the first
		// workspace returns a and the second is asked for {b,c}. An empty input returns null
		// without any call.
		Set mofIds = UtilitiesInternal.getUtilitiesInternal().getMofIds(mofIdsOrObjects);
		Collection result = null;
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext() && mofIds.size() > 0) {
			IPersistence pfs = (IPersistence)i.next();
			Collection c = pfs.select(connection, mofIds);
			if (c != null && c.size() > 0) {
				if (result == null) {
					result = new ArrayList();
				}
				result.addAll(c);
				// remove selected mofIDs from the set still to be searched
				UtilitiesInternal.getUtilitiesInternal().removeMofIds(mofIds, c);
			}
		}
		return result;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#selectAllOfType(IConnection, String[], boolean)
	 */
	public Collection selectAllOfType(
		IConnection connection,
		String[] qualifiedName,
		boolean includeSubTypes)
		throws BaseException, BaseRuntimeException {
		Collection col = null;
		// Results are concatenated in workspace order; duplicates across workspaces are not
		// removed.
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			Collection c =
				pfs.selectAllOfType(
					connection,
					qualifiedName,
					includeSubTypes);
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new ArrayList();
				}
				col.addAll(c);
			}
		}
		return col;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#selectInstanceInfos(IConnection, String[], String, boolean)
	 */
	public IListInstanceInfo selectInstanceInfos(IConnection connection, String[] qualifiedName, String pattern, boolean includeSubTypes)
		throws BaseException, BaseRuntimeException {
      // Unlike the other select methods, this always returns a non-null, possibly empty,
      // ListInstanceInfo.
      IListInstanceInfo col = new ListInstanceInfo();
      Iterator i = iteratorForConnection(connection, true);
      while (i.hasNext()) {
        IPersistence pfs = (IPersistence)i.next();
        Collection c = pfs.selectInstanceInfos(connection, qualifiedName, pattern, includeSubTypes);
        if (c != null && c.size() > 0) {
				col.addAll(c);
        }
      }
      return col;
	}
	
	/**
	 * Collects all objects of the readable workspaces of the connection.
	 */
	public Collection selectAll(IConnection connection)
		throws BaseException, BaseRuntimeException {
		// Dispatches on the concrete persistence type. PersistenceFS04 contributes through
		// selectM2All, and persistences of any other type contribute nothing.
		Collection col = null;
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext()) {
			IPersistence p = (IPersistence)i.next();
			Collection c = null;
			if (p instanceof PersistenceFS) {
				PersistenceFS pfs = (PersistenceFS)p;
				c = pfs.selectAll(connection);
			} else if (p instanceof PersistenceFS04) {
				PersistenceFS04 pfs = (PersistenceFS04)p;
				c = pfs.selectM2All(connection);
			}
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new ArrayList();
				}
				col.addAll(c);
			}
		}
		return col;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#selectAllTypes(IConnection)
	 */
	public Collection selectAllTypes(IConnection connection)
		throws BaseException, BaseRuntimeException {
		Collection col = null;
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			Collection c = pfs.selectAllTypes(connection);
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new ArrayList();
				}
				col.addAll(c);
			}
		}
		return col;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#selectAssoc(IConnection, String, String)
	 */
	public IAssociationsOfObject selectAssoc(
		IConnection connection,
		String associationId,
		String mofId)
		throws BaseException, BaseRuntimeException {
		IAssociationsOfObject aoo = null;
		// Returns the first non-null association set in workspace order; later workspaces are not
		// asked.
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext() && aoo == null) {
			IPersistence pfs = (IPersistence)i.next();
			IAssociationsOfObject a = pfs.selectAssoc(connection, associationId, mofId);
			if (a != null) {
				aoo = a;
			}
		}
		return aoo;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#selectTopLevelPackages(IConnection)
	 */
	public Collection selectTopLevelPackages(IConnection connection)
		throws BaseException, BaseRuntimeException {
		Collection col = null;
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			Collection c = pfs.selectTopLevelPackages(connection);
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new ArrayList();
				}
				col.addAll(c);
			}
		}
		return col;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#transactionBegin(IConnection)
	 */
	public boolean transactionBegin(IConnection connection)
		throws BaseException, BaseRuntimeException {
		boolean flag = true;
		// Includes read-only workspaces. Every persistence is called, and the result is false if
		// any returns false.
		Iterator i = iteratorForConnection(connection);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			if (!pfs.transactionBegin(connection)) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#transactionBeforeCommit(IConnection, Collection, Map, Collection)
	 */
	public boolean transactionBeforeCommit(
		IConnection connection,
		Collection objectInsert,
		Map objectAssocInsert,
		Collection objectsDelete)
		throws BaseException, BaseRuntimeException {
		boolean flag = true;
		Iterator i = iteratorForConnection(connection);
		// Stops at the first persistence returning false, so later workspaces are not asked. This
		// differs from commit and rollback, which call every one.
		while (i.hasNext() && flag) {
			IPersistence pfs = (IPersistence)i.next();
			flag =
				pfs.transactionBeforeCommit(
					connection,
					objectInsert,
					objectAssocInsert,
					objectsDelete);
		}
		return flag;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#transactionCommit(IConnection)
	 */
	public boolean transactionCommit(IConnection connection)
		throws BaseException, BaseRuntimeException {
		boolean flag = true;
		// Every persistence commits even after another reports false.
		Iterator i = iteratorForConnection(connection);
		while (i.hasNext()) { 
			IPersistence pfs = (IPersistence)i.next();
			if (!pfs.transactionCommit(connection)) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#transactionRollback(IConnection)
	 */
	public boolean transactionRollback(IConnection connection)
		throws BaseException, BaseRuntimeException {
		boolean flag = true;
		// Every persistence rolls back even after another reports false.
		Iterator i = iteratorForConnection(connection);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			if (!pfs.transactionRollback(connection)) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#getWorkspaceAttributeDescriptions()
	 */
	public Collection getWorkspaceAttributeDescriptions() {
		Collection col = new ArrayList();
		// Collects from every registered persistence, not only those of a connection.
		Iterator i = pcs.values().iterator();
		while (i.hasNext()) {
			IPersistence pc = (IPersistence)i.next();
			Collection c = pc.getWorkspaceAttributeDescriptions();
			if (c != null && c.size() > 0) {
				col.addAll(c);
			}
		}
		return col;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence#selectTexts(IConnection, String, String)
	 */
	public Map selectTexts(IConnection connection, String mofId, String language)
		throws BaseException, BaseRuntimeException {
		Map map = null;
		// Keys are merged with putAll, so a later workspace overwrites an earlier one's text for
		// the same key. Example: if both return key x, the second value is kept. The result is
		// null when no texts are found.
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			Map m = pfs.selectTexts(connection, mofId, language);
			if (m != null && m.size() > 0) {
				if (map == null) {
					map = new HashMap();
				}
				map.putAll(m);
			}
		}
		return map;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.IPersistence#workspaceContentHasChanged(com.sap.ip.mmr.IConnection, com.sap.ip.mmr.persistence.IWorkspace)
	 */
	public void workspaceContentHasChanged(IConnection connection, IWorkspace workspace) {
		// Every registered persistence is notified, whichever workspace changed.
		Iterator i = pcs.values().iterator();
		while (i.hasNext()) {
			IPersistence pc = (IPersistence)i.next();
			pc.workspaceContentHasChanged(connection, workspace);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.IPersistence#checkPersistence(com.sap.ip.mmr.IConnection)
	 */
	public Collection checkPersistence(IConnection connection) {
		Collection col = null;
		// The forRead selection dereferences the connection, so it must be non-null here.
		Iterator i = iteratorForConnection(connection, true);
		while (i.hasNext()) {
			IPersistence pfs = (IPersistence)i.next();
			Collection c = pfs.checkPersistence(connection);
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new ArrayList();
				}
				col.addAll(c);
			}
		}
		return col;
	}
}
