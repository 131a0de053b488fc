/*
 * Base implementation of IPersistence in which most operations do nothing. Transaction,
 * association and workspace-removal calls report success, most queries return null and lifecycle
 * callbacks are empty. The part with behaviour is a two-way cache between MOF ids and encoded
 * qualified names held in mapMofIdName. getMappedMofId and getMappedQualifiedName read this cache
 * first, fall back to the repository server on a miss, and record what they find through
 * putMappingMofIdName.
 */
package com.sap.ip.mmr.persistence;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IPersistence;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.HashMapBidirectional;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.fs.IRepositoryFS;
import com.sap.ip.mmr.search.IQueryFilters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.jmi.reflect.RefBaseObject;
import javax.naming.NamingException;

/**
 * Simple default implementation for the Persistence with no changes to _all_ Methods in IPersistence.
 */
public class PersistenceDefault implements IPersistence {

	/**
	 * Cache read forward by MOF id and backward by encoded qualified name; entries are added
	 * through putMappingMofIdName.
	 */
	protected HashMapBidirectional mapMofIdName;
	/**
	 * Server consulted when the name cache misses; it can be replaced later through
	 * setRepositoryServer.
	 */
	protected IRepositoryServer repositoryServer;
	protected IRepositoryFS repositoryFS;
	/**
	 * Left null until getProperties first creates it.
	 */
	protected Properties properties;

	/**
	 * The file system is taken from the static RepositoryServer accessor, not from the server
	 * passed in, and the name cache starts empty.
	 */
	public PersistenceDefault(IRepositoryServer repositoryServer) {
		this.repositoryServer = repositoryServer;
		this.repositoryFS = RepositoryServer.getRepositoryFS();
		mapMofIdName = new HashMapBidirectional();
	}

	/**
	 * A new list is built on every call, so a caller that changes it does not affect later calls.
	 */
	public java.util.List getMofPackageNamesResponsible() {
		java.util.List list = new ArrayList();
		list.add("*");
		return list;
	}

	/**
	 * Transaction hooks return true without doing any work, so a begin, commit and rollback
	 * sequence run against this class always reports success.
	 */
	public boolean transactionBegin(IConnection connection) throws BaseException, BaseRuntimeException {
		return true;
	}

	public boolean transactionCommit(IConnection connection) throws BaseException, BaseRuntimeException {
		return true;
	}

	public boolean transactionRollback(IConnection connection) throws BaseException, BaseRuntimeException {
		return true;
	}

	public void finalizer() throws BaseException, BaseRuntimeException {
	}

	/**
	 * insert, delete and the select methods return null rather than an empty collection, so
	 * results must be null-checked.
	 */
	public Collection insert(IConnection connection, Collection modelElements) throws BaseException,
			BaseRuntimeException {
		return null;
	}

	public Collection delete(IConnection connection, Collection modelElements) throws BaseException,
			BaseRuntimeException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.mmr.IPersistence#select(com.sap.ip.mmr.IConnection, java.util.Collection)
	 */
	public Collection select(IConnection connection, Collection mofIdsOrModelElements) throws BaseException,
			BaseRuntimeException {
		return null;
	}

	public Collection selectTopLevelPackages(IConnection connection) throws BaseException, BaseRuntimeException {
		return null;
	}

	public Collection selectAllOfType(IConnection connection, String[] qualifiedName, boolean includeSubTypes)
			throws BaseException, BaseRuntimeException {
		return null;
	}

	public Collection selectAllTypes(IConnection connection) throws BaseException, BaseRuntimeException {
		return null;
	}

	public boolean insertAssoc(IConnection connection, Map aoos) throws BaseException, BaseRuntimeException {
		return true;
	}

	public boolean deleteAssoc(IConnection connection, Collection mofIds) throws BaseException, BaseRuntimeException {
		return true;
	}

	public IAssociationsOfObject selectAssoc(IConnection connection, String associationId, String mofId)
			throws BaseException, BaseRuntimeException {
		return null;
	}

	public IMMRInstance resolveQualifiedName(IConnection connection, String[] qualifiedName) throws BaseException,
			BaseRuntimeException {
		return null;
	}

	/**
	 * Stores the qualified name as a single encoded string. getMappedMofId looks names up with the
	 * same encoding, so both must use encodeMmrQualifiedName.
	 */
	protected String putMappingMofIdName(String mofId, String[] qualifiedName) throws BaseException,
			BaseRuntimeException {
		String name = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
		return (String) this.mapMofIdName.put(mofId, name);
	}

	/**
	 * The name passed here must already be in the encoded form that putMappingMofIdName stored.
	 */
	protected void removeMappingMofIdName(String mofId, String name) throws BaseException, BaseRuntimeException {
		this.mapMofIdName.remove(mofId, name);
	}

	public boolean initialize() throws BaseException, BaseRuntimeException, NamingException {
		return true;
	}

	public void deleteAll(IConnection connection) throws BaseException, BaseRuntimeException {
	}

	public void setRepositoryServer(IRepositoryServer repositoryServer) {
		this.repositoryServer = repositoryServer;
	}

	protected IRepositoryServer getRepositoryServer() {
		return this.repositoryServer;
	}

	public java.util.List getWorkspacesAvailable(IConnection connection) {
		return null;
	}

	public List query(IConnection connection, String[] qualifiedNameOfType, IQueryFilters filters,
			boolean includeSubTypes, boolean onlyList) throws BaseException, BaseRuntimeException {
		return null;
	}

	public void connectionClosed(IConnection connection) throws BaseException, BaseRuntimeException {
	}

	/**
	 * Created on first access, so every later call returns the same mutable instance.
	 */
	public Properties getProperties() {
		if (properties == null) {
			properties = new Properties();
		}
		return properties;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.mmr.IPersistence#loadJavaClass(java.lang.String)
	 */
	public byte[] loadJavaClass(String className) {
		return null;
	}

	public byte[] loadJavaClass(String className, Set workspaces) {
		return null;
	}

	public Set getWorkspaces() {
		return null;
	}

	public boolean deregisterWorkspace(IWorkspace workspace) {
		return true;
	}

	public boolean registerWorkspace(IWorkspace workspace) {
		return false;
	}

	public Collection getWorkspaceAttributeDescriptions() {
		return null;
	}

	public void deleteWorkspace(IWorkspace workspace) {
	}

	public IListInstanceInfo selectInstanceInfos(IConnection connection, String[] qualifiedName, String pattern,
			boolean includeSubTypes) throws BaseException, BaseRuntimeException {
		return null;
	}

	public String[] getQualifiedName(IConnection connection, RefBaseObject rbo) throws BaseException,
			BaseRuntimeException {
		return null;
	}

	public Collection checkPersistence(IConnection connection) {
		return null;
	}

	/**
	 * Resolves a qualified name in three steps: a backward lookup in the cache, then the
	 * repository server, then a newly generated GUID. Whichever step supplies the id also writes
	 * it into the cache.
	 */
	public String getMappedMofId(IConnection connection, String[] qualifiedName) throws BaseException,
			BaseRuntimeException {
		String name = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
		String mofId = (String) this.mapMofIdName.getBackward(name);
		if (mofId == null) {
			IMMRInstance mmri = null;
			try {
				mmri = this.repositoryServer.resolveQualifiedName(this, connection, qualifiedName);
			} catch (Exception e) {
				mmri = null;
			}
			if (mmri != null) {
				mofId = mmri.getMmrId();
				putMappingMofIdName(mofId, qualifiedName);
			}
		}
		// Reached when neither the cache nor the server knows the name. The generated id is
		// cached, so the next lookup of this name takes the cache path.
		if (mofId == null) {
			mofId = Utilities.getUtilities().getGUID();
			putMappingMofIdName(mofId, qualifiedName);
		}
		return mofId;
	}

	/**
	 * Reverse of getMappedMofId: a forward cache lookup, then a select of this single id through
	 * the server. Unlike getMappedMofId it never invents a value. It returns null when the server
	 * finds nothing, and exceptions from select are not caught.
	 */
	public String[] getMappedQualifiedName(IConnection connection, String mofId) throws BaseException,
			BaseRuntimeException {
		String[] qualifiedName = null;
		String name = (String) this.mapMofIdName.getForward(mofId);
		if (name == null) {
			List mofIds = new LinkedList();
			mofIds.add(mofId);
			Collection col = this.repositoryServer.select(connection, mofIds);
			if (col != null && col.size() > 0) {
				// Only the first returned instance is used, since exactly one id was requested.
				IMMRInstance mmri = (IMMRInstance) col.iterator().next();
				// Encoding and then decoding makes the returned array the same as a later cache
				// hit for this id would give, because a cache hit also decodes the stored string.
				name = Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName());
				if (name != null) {
					qualifiedName = Utilities.getUtilities().decodeMmrQualifiedName(name);
					putMappingMofIdName(mofId, qualifiedName);
				}
			}
		} else {
			qualifiedName = Utilities.getUtilities().decodeMmrQualifiedName(name);
		}
		return qualifiedName;
	}

	public Map selectTexts(IConnection connection, String mofId, String language) throws BaseException,
			BaseRuntimeException {
		return null;
	}

	public void setAllTexts(IConnection connection, IMMRInstance mmri) throws BaseException, BaseRuntimeException {
	}

	/**
	 * Callback just before the commit of a transaction
	 *
	 * @param connection
	 * @param insertedModelElements
	 * @param insertedAoos
	 * @param deletedMofIds
	 * @return boolean
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public boolean transactionBeforeCommit(IConnection connection, Collection insertedModelElements, Map insertedAoos,
			Collection deletedMofIds) throws BaseException, BaseRuntimeException {
		return true;
	}

	public void workspaceContentHasChanged(IConnection connection, IWorkspace workspace) {
	}

}
