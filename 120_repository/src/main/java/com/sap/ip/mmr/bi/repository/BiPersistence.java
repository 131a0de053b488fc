/*
 * Persistence component serving a single workspace: it sends ObjectResponse requests through an
 * IRemoteProcessor and turns the returned responses into repository instances. Reads go from
 * query, select or resolveQualifiedName to a processor call, then through toInstances, where
 * ObjectFactory creates each object and Converter fills its values, and finally toMmrInstance
 * stamps state, workspace and text metadata. Shared state lives in the inherited MOF id to name
 * mapping, the association map handed to the converter, a per-connection set of names already
 * resolved, and the ids of associations fetched on demand. connectionClosed and finalizer clear
 * that state, so resolution starts afresh afterwards.
 */
package com.sap.ip.mmr.bi.repository;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.RemoteInterface;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.bi.repository.mw.IRemoteProcessor;
import com.sap.ip.mmr.bi.repository.mw.JcoRemoteProcessor;
import com.sap.ip.mmr.bi.repository.tools.ConvertHierarchyData;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.IAssociationList;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.InstanceInfo;
import com.sap.ip.mmr.foundation.ListInstanceInfo;
import com.sap.ip.mmr.foundation.PerformanceData;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PersistenceDefault;
import com.sap.ip.mmr.search.IQueryFilter;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.jmi.model.GeneralizableElement;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;

import org.omg.cwm.objectmodel.core.ModelElement;

/** 
 * @see IPersistence
 */
public class BiPersistence extends PersistenceDefault {
	
	private final Location location;
	private final IRemoteProcessor processor;
	private final ObjectFactory factory;
	/**
	 * Map from MOF id to IAssociationsOfObject, shared with the Converter created in the
	 * constructor; selectAssoc reads it, and connectionClosed and finalizer empty it.
	 */
	private final Map assocMap;
	private final PerformanceData perf;
	private final IWorkspace workspace;
	private final Converter conv;
	/**
	 * Passed to Converter.toRequest on every insert; it stays null until setFilter is called.
	 */
	private IFilter filter;
	/**
	 * Version kind placed in the third part of request names built by query and selectAllOfType;
	 * it starts as ACTIVE.
	 */
	private ObjectVersionKind objectVersionDefault;
	/**
	 * Connection id mapped to the encoded qualified names already resolved on that connection; a
	 * name in this set is not read again until clearResolved drops the entry.
	 */
	private final Map<String, HashSet> resolvQualNames;
	private Utilities util; 
	/**
	 * Ids of associations that selectAssoc fetched on demand; isLateAssociation answers from this
	 * set.
	 */
	private Collection<String> colLateAssocIds;
	
	public BiPersistence(IRepositoryServer server, IWorkspace workspace) {
		// Uses the default remote processor, built from the workspace's own properties.
		this(server, workspace, new JcoRemoteProcessor(workspace.getProperties()));
	}
	
	/**
	 * Fills the defaults before checking its arguments; a null workspace or processor throws
	 * NullPointerException before any other field is assigned.
	 */
	public BiPersistence(IRepositoryServer server, IWorkspace workspace, IRemoteProcessor processor) {
		super(server);
		this.objectVersionDefault = ObjectVersionKindEnum.ACTIVE;
		this.util = Utilities.getUtilities();
		this.colLateAssocIds = new HashSet<String>();
		if (workspace == null)
			throw new NullPointerException("BiPersistence: Workspace is null");
		if (processor == null)
			throw new NullPointerException("BiPersistence: Remote Processor is null");
		this.assocMap = new HashMap();
		this.processor = processor;
		this.location = Location.getLocation(this.getClass());
		this.factory = ObjectFactory.getInstance();
		this.perf = new PerformanceData("BI Persistence Component");
		this.workspace = workspace;
		this.conv = new Converter(this, this.assocMap);
		this.resolvQualNames = new HashMap<String, HashSet>();
	}
        

	/**
	 * Runs a remote QUERY restricted to one type and returns the MMR ids of the matching
	 * instances, or null when the workspace is excluded or the remote side returns nothing.
	 */
	public synchronized List query(
		IConnection conn,
		String[] qualifiedNameOfType,
		IQueryFilters filters,
		boolean includeSubTypes,
                boolean onlyList)
		throws BaseRuntimeException {
			String method = "query()";
			this.location.entering(method);
			String timerName = "timer for " + method;
			this.startTimer(method, timerName);

			// The query works for only one workspace at the moment.
			if (!conn.getConnectionSpec().getWorkspaceUsedInSearch().isEmpty())
				{
				// An empty search-workspace list places no limit; a non-empty list that lacks this
				// workspace yields null before any remote call.
				if (!conn.getConnectionSpec().getWorkspaceUsedInSearch().contains(this.workspace))
					return null;
				}

			// The request name is built from the info-object kind, the literal "%" and the default
			// version; the requested type travels separately as the MOF qualified name.
			String[] qualName =
				{
					TlogoKindEnum.INFO_OBJECT.toString(),
					"%",
					this.getObjectVersionDefault().toString()};
			BiQualifiedName biQualName = new BiQualifiedName(qualName);
			ObjectResponse objReq = new ObjectResponse(biQualName);
			String qualNameOfType = this.util.encodeMmrQualifiedName(qualifiedNameOfType);
                        objReq.setMofQualName(qualNameOfType);
                        
                        // Each filter adds three properties to the one request (attribute,
                        // comparator as a decimal string, value), so several filters put several
                        // triples into the same request.
                        if(filters != null) {
                          Iterator it = filters.iterator();
                          while (it.hasNext()) {
                            IQueryFilter filter = (IQueryFilter)(it.next());
                            objReq.addObjectProperty("%ATT%", filter.getAttribute());
                            objReq.addObjectProperty("%COM%", Integer.toString(filter.getComparator()));
                            objReq.addObjectProperty("%VAL%", filter.getValue());
                          }
                        }
                        
			Collection<ObjectResponse> colReq = new ArrayList<ObjectResponse>(1);
			colReq.add(objReq);

			Collection colObjResp = this.processor.call(RemoteActionEnum.QUERY.toString(), colReq, conn);
			if (colObjResp == null || colObjResp.isEmpty())
				{
					this.location.infoT("Query returned an empty result");
					conn.getMessages().add("Query returned an empty result");
					return null;
				}

			List<String> liResult = new ArrayList<String>();
			// The allowed types are computed once, before the loop, and not once per response.
			Collection<String[]> validTypes = getAllValidQualifiedNames(qualifiedNameOfType, conn, includeSubTypes);
			Iterator it = colObjResp.iterator();
			while (it.hasNext())
				{
					ObjectResponse objResp = (ObjectResponse) it.next();
					BiQualifiedName objBiQualName = objResp.getBiQualifiedName();
					// Each hit is resolved through the connection, which can call back into this
					// persistence; names that cannot be resolved are skipped, not reported.
					IMMRInstance inst = conn.resolveQualifiedName(objBiQualName.toArray());
					if (inst == null)
						continue;
					// Only instances whose type matches one of the allowed names exactly are kept;
					// with includeSubTypes false that is just the requested type.
					if (hasValidType(validTypes, inst))
						liResult.add(inst.getMmrId());
				}

			this.stopTimer(method, timerName);
			this.location.exiting(method);
			return liResult;
		}


	/**
	 * Compares the instance's type name with each allowed name using Arrays.equals, so part count,
	 * order and case must all match.
	 */
	private boolean hasValidType(Collection<String[]> validTypes, IMMRInstance inst) {
		String[] qualNameType = inst.get___QualifiedNameOfType();
		Iterator<String[]> itInner = validTypes.iterator();
		while (itInner.hasNext())
			{
				String[] validQualName = itInner.next();
				if (Arrays.equals(validQualName, qualNameType))
					return true;
			}
		return false;
	}


	/**
	 * The requested type is always added last, so the result is never empty; with includeSubTypes
	 * true it is preceded by the qualified names of every subtype the utility reports.
	 */
	private Collection<String[]> getAllValidQualifiedNames(String[] qualifiedNameOfType, IConnection conn, boolean includeSubTypes) {
		Collection<String[]> col = new ArrayList<String[]>();
		if (includeSubTypes)
			{
				Collection colAllTypes = this.getAllSubtypes(qualifiedNameOfType, conn);
				Iterator it = colAllTypes.iterator();
				while (it.hasNext())
					{
						IMMRInstance inst = (IMMRInstance) it.next();
						String[] qualNameType = inst.getMmrQualifiedName();
						col.add(qualNameType);
					}
			}
		col.add(qualifiedNameOfType);
		return col;
	}


	private Collection getAllSubtypes(String[] qualName, IConnection conn) {
		// The type name must resolve to a GeneralizableElement, otherwise the cast throws
		// ClassCastException.
		GeneralizableElement ge = (GeneralizableElement) conn.resolveQualifiedName(qualName);
		return this.util.getAllSubtypes(ge);
	}


	/**
	 * Builds lightweight InstanceInfo records straight from the remote GET_ALL_OF_TYPE responses,
	 * without creating full instances; returns null when nothing matches.
	 */
	public IListInstanceInfo selectInstanceInfos(
		IConnection connection,
		String[] qualifiedNameOfType,
		String pattern,
		boolean includeSubTypes)
		throws BaseException, BaseRuntimeException {
			String method = "selectInstanceInfos()";
			this.location.entering(method);
			IListInstanceInfo instList = new ListInstanceInfo();

			String timerName = "timer for " + method;
			this.startTimer(method, timerName);

			Collection colResponse = this.selectAllOfType(connection, qualifiedNameOfType);
			Iterator it = colResponse.iterator();
			while (it.hasNext())
				{
					ObjectResponse objResp = (ObjectResponse) it.next();
					BiQualifiedName biQualName = objResp.getBiQualifiedName();
					if (pattern != null)
						{
							// With a non-null pattern, objects whose short name does not contain
							// it are skipped; a null pattern keeps all of them.
							if (!this.util.containsPattern(biQualName.getName(), pattern))
								continue;
						}
					String[] qualName = biQualName.toInternalArray();
					Map objProps = objResp.getObjectProperties();
					String encQualName = this.util.encodeMmrQualifiedName(qualName);
					// A MOF id already mapped to this name is reused; otherwise one is derived
					// from the name and recorded, so later lookups through getQualifiedName find
					// it.
					String mofId = (String) this.mapMofIdName.getBackward(encQualName);
					if (mofId == null)
						{
							mofId = biQualName.toMofId();
                                                        this.putMappingMofIdName(mofId, qualName);
						}
					IInstanceInfo info = new InstanceInfo(mofId, null, biQualName.toArray(), null, null, null);
					info.setType(this.util.encodeMmrQualifiedName(qualifiedNameOfType));
					Iterator itProps = objProps.keySet().iterator();
					while (itProps.hasNext())
						{
							Object key = itProps.next();
							Object value = objProps.get(key);
							if ((key != null) && (value != null))
								{
									// Only two response properties are carried over: "textLong"
									// becomes the description and "lastChangeAt" the last-changed
									// time; null keys and values are ignored.
									if (key.equals("textLong"))
										info.setDescription(value.toString());
									if (key.equals("lastChangeAt"))
										info.setLastChangedAt(value.toString());
								}
						}
					instList.add(info);
				};

			this.stopTimer(method, timerName);
			this.location.exiting(method);
			if (instList.isEmpty())
				return null;
			else
				return instList;
		}


	/**
	 * Returns true only when this connection's set holds the encoded name; a connection that has
	 * resolved nothing yet returns false.
	 */
	private boolean isResolved(IConnection conn, String[] qualName) {
		assert (conn != null) && (!conn.isClosed());
		assert (qualName != null);

		String connId = conn.getConnectionId();
		if (connId == null)
			throw new IllegalArgumentException("BiPersistence: MMR connection has no id");

		Collection colQualName = this.resolvQualNames.get(connId);
		if ((colQualName == null) || (colQualName.isEmpty()))
			return false;
		else
			{
				String qualNameFlat = this.util.encodeMmrQualifiedName(qualName);
				return colQualName.contains(qualNameFlat);
			}
	}


	/**
	 * Empties and then removes this connection's set, so every name can be resolved again on a
	 * later connection with the same id.
	 */
	private void clearResolved(IConnection conn) {
		assert (conn != null);

		String connId = conn.getConnectionId();
		if (connId == null)
			throw new IllegalArgumentException("BiPersistence: MMR connection has no id");
		if (!this.resolvQualNames.containsKey(connId))
			return;

		HashSet setQualName = this.resolvQualNames.get(connId);
		if (setQualName != null)
			setQualName.clear();
		this.resolvQualNames.remove(connId);
	}


	/**
	 * Creates the connection's set lazily on first use; adding a name twice has no further effect
	 * because the set is a HashSet.
	 */
	private void registerResolved(IConnection conn, String[] qualName) {
		assert (conn != null) && (!conn.isClosed());
		assert (qualName != null);

		String connId = conn.getConnectionId();
		if (connId == null)
			throw new IllegalArgumentException("BiPersistence: MMR connection has no id");

		HashSet<String> setQualName = this.resolvQualNames.get(connId);
		if (setQualName == null)
			{
				setQualName = new HashSet<String>();
				this.resolvQualNames.put(connId, setQualName);
			}

		String qualNameFlat = this.util.encodeMmrQualifiedName(qualName);
		setQualName.add(qualNameFlat);
	}


	/**
	 * @see IPersistence#resolveQualifiedName
	 */
	public IMMRInstance resolveQualifiedName(IConnection conn, String[] qualName)
		throws BaseException, BaseRuntimeException {
			
			return this.resolveQualifiedName(conn, qualName, null);
			
		}


	/**
	 * The allInstances collection, when given, receives every instance built from the response,
	 * not only the one requested; select relies on this to gather its results.
	 */
	protected synchronized IMMRInstance resolveQualifiedName(IConnection conn, String[] qualName, Collection allInstances)
		throws BaseException, BaseRuntimeException {
			
			if (conn == null)
				throw new NullPointerException("BiPersistence: MMR connection is null");
			if (conn.isClosed())
				throw new IllegalArgumentException("BiPersistence: MMR connection is closed");

			// A name already resolved on this connection yields null, so repeated lookups do not
			// reach the remote side again.
			if (isResolved(conn, qualName))
				return null;

			String method = "resolveQualifiedName()";
			this.location.entering(method, qualName);
			BiQualifiedName biQualName = new BiQualifiedName(qualName);
			RemoteInterface remIntf = this.getRemoteInterface(biQualName);
			// getRemoteInterface returns null whenever its checks pass, so the code below always
			// performs the remote read.
			if (remIntf != null)
				if (remIntf.isReadSupported())
					return null;

			String compName = method + " for " + biQualName.toString();
			String timerName = "timer for " + biQualName.toString();
			this.startTimer(compName, timerName);
                        ObjectResponse objReq = new ObjectResponse(biQualName);
                        String language = conn.getConnectionSpec().getLocale().getLanguage();
                        // The connection locale's language code goes with the request under the
                        // property "$langu$".
                        objReq.getObjectProperties().put("$langu$", language);
			Collection colReq = new ArrayList(1);
			colReq.add(objReq);
			Collection col = this.processor.call(RemoteActionEnum.GET_PROPERTIES.toString(), colReq, conn);
			// An empty reply still marks the name as resolved, so a missing object is not
			// requested again on this connection.
			if (col == null || col.isEmpty())
				{
					this.registerResolved(conn, biQualName.toArray());
					return null;
				}

			Collection colInst = toInstances(col, conn);
                	// The hierarchy conversion runs on all converted instances before the
                	// requested one is picked out.
                	ConvertHierarchyData.getConvertHierarchyData().transformData(colInst);
			if (allInstances != null)
				allInstances.addAll(colInst);
			RefObject obj = null;
			Iterator itInst = colInst.iterator();
			// Picks the first instance whose qualified name equals the requested one part for
			// part; the other instances only reach allInstances.
			while (itInst.hasNext() && obj == null)
				{
					IMMRInstance inst = (IMMRInstance) itInst.next();
					if (Arrays.equals(inst.getMmrQualifiedName(), qualName))
						obj = (RefObject) inst;
				}

			// The name is marked resolved whether or not a matching instance was found; on no
			// match a message is logged and added to the connection.
			this.registerResolved(conn, biQualName.toArray());

			this.location.exiting(method);
			this.stopTimer(compName, timerName);
			if (obj == null)
				{
				this.location.infoT("Can't read object ", biQualName.toString());
				conn.getMessages().add("Can't read object "+biQualName.toString());
				}
			return (IMMRInstance) obj;
		}


	/**
	 * Requires a non-null name with a non-null external tlogo, throwing NullPointerException
	 * otherwise, and then returns null.
	 */
	private RemoteInterface getRemoteInterface(BiQualifiedName biQualName) {
		if (biQualName == null)
			throw new NullPointerException("BiPersistence: BI Qualified name is null");
                
                TlogoKind tlogo = biQualName.getExternalTlogo();
                if (tlogo == null)
                  throw new NullPointerException("BiPersistence: TlogoKind is null");

		return null;
	}


	/**
	 * Returns the MOF id for a qualified name in three steps: the cached mapping, then resolution
	 * through the repository server, then an id derived from the name; the last two record the
	 * mapping.
	 */
	public String getMappedMofId(
		IConnection conn,
		String[] qualName)
		throws BaseException, BaseRuntimeException {
			if (conn == null) {
                          throw new NullPointerException("BiPersistence: MMR connection is null");
			}
			if (conn.isClosed()) {
                          throw new IllegalArgumentException("BiPersistence: MMR connection is closed");
			}
			// Every part must be non-null; the index of the first null part goes into the
			// exception text.
			for (int i = 0; i < qualName.length; i++) {
				String qualNamePart = qualName[i];
				if (qualNamePart == null) {
                    throw new IllegalArgumentException("BiPersistence: Part of Qualified Name is null at index " + i);
				}
			}

			String name = this.util.encodeMmrQualifiedName(qualName);
			String mofId = (String) this.mapMofIdName.getBackward(name);		
			if (mofId == null)
				{	
					IMMRInstance mmri = null;
					try {
						// Any exception during resolution is swallowed and treated as not found,
						// so the method falls through to the derived id.
						mmri = this.repositoryServer.resolveQualifiedName(this, conn, qualName);
					} catch (Exception e) {
						mmri = null;
					}
					if (mmri != null) {
						mofId = mmri.getMmrId();
						this.putMappingMofIdName(mofId, qualName);
					}	
				}
			if (mofId == null)
				{
				// The second constructor argument is true here, as in getQualifiedName, unlike the
				// plain constructor used elsewhere.
				BiQualifiedName biQualName = new BiQualifiedName(qualName, true);
				mofId = biQualName.toMofId();
				this.putMappingMofIdName(mofId, qualName);
				}
                
			return mofId;
		}


	/**
	 * Works in two passes: first it creates an object for every response, then it lets the
	 * converter set values, passing the map of all objects keyed by MOF id that the first pass
	 * built.
	 */
	public Collection toInstances(
		Collection<ObjectResponse> colObjResp,
		IConnection conn)
		throws BaseException {
			if (colObjResp == null)
				throw new NullPointerException("BiPersistence: Collection of Object Responses is null");
			// An empty input returns an empty list before the connection is checked, so a null or
			// closed connection passes unnoticed in that case.
			if (colObjResp.isEmpty())
				return Collections.EMPTY_LIST;
			if (conn == null)
				throw new NullPointerException("BiPersistence: MMR Connection is null");
			if (conn.isClosed())
				throw new NullPointerException("BiPersistence: MMR Connection is closed");

			Map<ObjectResponse, RefObject> mapObjRespObj = new HashMap<ObjectResponse, RefObject>();			
			Map<String, RefObject> mapMofIdObj = new HashMap<String, RefObject>();
			Iterator<ObjectResponse> it = colObjResp.iterator();
			while (it.hasNext()) {
				ObjectResponse objResp = it.next();
				if (objResp == null) {
					continue;
				}
				// toInstance returns null for names already resolved or invalid responses, and
				// those responses are dropped from both maps.
				RefObject obj = this.toInstance(objResp, conn);
				if (obj == null) {
					continue;
				}
				mapObjRespObj.put(objResp, obj);
				String mofId = obj.refMofId();
                              if(mofId != null)
				  	mapMofIdObj.put(mofId, obj);
			}
			// Set the values
			it = mapObjRespObj.keySet().iterator();
			while (it.hasNext()) {
				ObjectResponse objResp = it.next();
				assert (objResp != null);
				RefObject obj = mapObjRespObj.get(objResp);
				assert (obj != null);
				this.conv.toObject(obj, objResp, conn, mapMofIdObj);
				this.toMmrInstance(obj);
			}
			// The result is the value view of a HashMap, so its order does not follow the order of
			// the responses.
			return mapObjRespObj.values();
		}


	/**
	 * Stamps an object as unchanged and attaches the workspace name; for BI core objects it also
	 * copies the long text, last change time and the changer's name into the instance's metadata.
	 */
	private void toMmrInstance(RefObject obj) {
		if (obj == null) return;
		if (!(obj instanceof IMMRInstance)) return;
		IMMRInstance inst = (IMMRInstance) obj;
		inst.set___State(StateEnum.STATE_UNCHANGED);
		String wsName = this.workspace.getName();
		if (wsName != null) inst.set___WorkspaceName(wsName);
		if (!(inst instanceof com.sap.ip.bi.core.Object)) return;

		com.sap.ip.bi.core.Object biObj = (com.sap.ip.bi.core.Object) inst;

		String txtLong = biObj.getTextLong();
		if (txtLong != null) inst.set___Description(txtLong);
		  
		String lastChgAt = biObj.getLastChangeAt();
		if (lastChgAt != null) inst.set___LastChangedAt(lastChgAt);

		ModelElement lastChgBy = biObj.getLastChangedBy();
		if (lastChgBy != null) {
			String lastChgByStr = lastChgBy.getName();
			if (lastChgByStr != null) inst.set___LastChangedBy(lastChgByStr);
		}
                // A missing technical name is filled with the object's name.
                if(biObj.getTechname() == null)
                     biObj.setTechname(biObj.getName());
	}


	/**
	 * Creates one object from a response, or returns null when the name is already resolved on
	 * this connection, the MOF type name is empty, or the internal name cannot be built or
	 * encoded.
	 */
	private RefObject toInstance(
		ObjectResponse objResp,
		IConnection conn)
		throws BaseException {
			
			assert (objResp != null);
			assert (conn != null) && (!conn.isClosed());

			BiQualifiedName objQualName = objResp.getBiQualifiedName();
			String[] objQualNameArr = objQualName.toArray();
			if (this.isResolved(conn, objQualNameArr))
				return null;

			String mofQualName = objResp.getMofQualifiedName();
			if (!this.isValid(mofQualName))
				return null;
			String[] objQualNameArrInternal = objQualName.toInternalArray();
			if (objQualNameArrInternal == null)
				return null;
			String objQualNameFlat = this.util.encodeMmrQualifiedName(objQualNameArrInternal);
			if (objQualNameFlat == null)
				return null;
			// May be null for a name seen for the first time; the factory receives it either way,
			// and the id the object ends up with is recorded afterwards.
			String mofId = (String) this.mapMofIdName.getBackward(objQualNameFlat);

			RefObject obj = this.factory.createObject(objQualName, conn, mofId, mofQualName);
			if (obj == null)
				return null;

			this.putMappingMofIdName(obj.refMofId(), objQualNameArrInternal);
			// Marking the name resolved here keeps a later resolveQualifiedName on the same
			// connection from fetching it again.
			this.registerResolved(conn, objQualNameArr);

			return obj;
		}


	/**
	 * Logs the message at error level and also appends it to the connection's messages when that
	 * collection exists.
	 */
	private void addMessage(IConnection conn, StringBuilder msg) {
		assert (msg != null) && (conn != null) && (!conn.isClosed());

		String msgStr = msg.toString();
		this.location.errorT(msgStr);

		Collection<String> colMessages = conn.getMessages();
		if (colMessages != null)
			colMessages.add(msgStr);
	}
	
	
	private void startTimer(String compName, String timerName) {
		this.perf.startTimer(compName, timerName);
	}
	
	
	/**
	 * Logs the elapsed time as "Executing '<name>' took <time>"; the name and timer must match
	 * those passed to startTimer.
	 */
	private void stopTimer(String compName, String timerName) {
		this.perf.stopTimer(compName, timerName);
		String time = this.perf.getElapsedTime(compName, timerName);
		StringBuffer buffer = new StringBuffer();
		buffer.append("Executing '");
		buffer.append(compName);
		buffer.append("' took ");
		buffer.append(time);
		this.location.infoT(buffer.toString());
	}
	
	
	private boolean isValid(String value) {		
		return ((value != null) && (value.length() > 0));
	} 


	private boolean isValid(String[] qualName) {		
		// A name is valid only when it has at least three parts and the first is a known tlogo
		// kind; for example a two-part name fails without the first part being checked.
		return ( (qualName != null) && (qualName.length >= 3) && (isTlogo(qualName[0])) );
	} 


	/**
	 * TlogoKindEnum.forName throws for an unknown name, and any exception is read as false.
	 */
	private boolean isTlogo(String tlogo) {
  		try
  			{
  			TlogoKindEnum.forName(tlogo);
  			return true;
  			}
  		catch (Exception e)
  			{
  			return false;
  			}
	}


	/**
	 * @see IPersistence#insert
	 */
	public synchronized Collection insert(IConnection conn, Collection col)	throws BaseRuntimeException {
		
		assert (workspace != null);
		// A read-only workspace returns null at once, with no conversion and no remote call.
		if (workspace.isReadOnly()) return null;

		String method = "insert()";
		this.location.entering(method);
		String compName = method + " for " + col.size() + " objects";
		String timerName = "timer for " + col.size() + " objects";
		this.startTimer(compName, timerName);

		Collection<ObjectResponse> colObjReq = new ArrayList<ObjectResponse>(col.size());
		// The converter fills colObjReq from the objects, applying the current filter; the CREATE
		// reply is not read and the method always returns null.
		this.conv.toRequest(col, colObjReq, filter);
		this.processor.call(RemoteActionEnum.CREATE.toString(), colObjReq, conn);

		this.location.exiting(method);
		this.stopTimer(compName, timerName);
		return null;
	}

	
	/**
	 * @see IPersistence#select
	 */
	public Collection select(IConnection connection, Collection mofIdsOrModelElements) 
		throws BaseException, BaseRuntimeException {
			// An empty input returns an empty list before any logging or lookup.
			if (mofIdsOrModelElements.isEmpty()) return Collections.EMPTY_LIST;

			String method = "select()";
			this.location.entering(method);
			Collection<String> col = this.toMofIds(mofIdsOrModelElements);
		 
			Collection colSelect = new ArrayList(col.size());
			Iterator<String> it = col.iterator();
			while (it.hasNext()) {
				String mofId = it.next();
				if (mofId != null) {
					// Ids with no known qualified name are skipped silently; the rest are
					// resolved, and every instance built on the way is collected into colSelect.
					BiQualifiedName biQualName = this.getQualifiedName(mofId);
					if (biQualName != null)
						this.resolveQualifiedName(connection, biQualName.toArray(), colSelect);
				}
			}

			this.location.exiting(method);
			return colSelect;
		}


	/**
	 * Model objects give their refMofId and strings are taken as they are; elements of any other
	 * type are dropped.
	 */
	private Collection<String> toMofIds(Collection mofIdsOrModelElements) {
		Collection<String> col = new ArrayList<String>(mofIdsOrModelElements.size());
		Iterator it = mofIdsOrModelElements.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof RefBaseObject) {
				RefBaseObject refObj = (RefBaseObject) o;
				col.add(refObj.refMofId());
			}
			else if (o instanceof String) {
				col.add(o.toString());
			}
		}
		return col;
	}


	public synchronized Collection selectAllTypes(IConnection conn)
		throws BaseRuntimeException {
			String method = "selectAllTypes()";
			this.location.entering(method);
			String timerName = "timer for " + method;
			this.startTimer(method, timerName);

			// The GET_ALL_TYPES call is sent with an empty request list; an empty reply logs a
			// message and returns null.
			Collection col = this.processor.call(RemoteActionEnum.GET_ALL_TYPES.toString(), Collections.EMPTY_LIST, conn);
			if (col == null || col.isEmpty())
				{
				this.location.infoT("Can't read all types");
				conn.getMessages().add("Can't read all types");
				return null;
				}

			List listQn = new ArrayList();
			Iterator it = col.iterator();
			while (it.hasNext())
				{
					ObjectResponse objResp = (ObjectResponse) it.next();
					String mofQualName = objResp.getMofQualifiedName();
					// A response without a MOF type name is reported as a warning and in the
					// connection's messages, and left out of the result.
					if (this.isValid(mofQualName))
						listQn.add(this.util.decodeMmrQualifiedName(mofQualName));
					else
						{
						this.location.warningT("MOF Qualified name has not been returned for "
							+objResp.getBiQualifiedName().getName());
						conn.getMessages().add("MOF Qualified name has not been returned for "
							+objResp.getBiQualifiedName().getName());
						}
				}

			this.location.exiting(method);
			this.stopTimer(method, timerName);
			if (listQn.isEmpty())
				return null;
			else
				return listQn;
		}


	/**
	 * Resolves every object of the type through the connection and returns the instances found, or
	 * null when none resolves.
	 */
	public Collection selectAllOfType(
		IConnection conn,
		String[] qualifiedNameOfType,
		boolean includeSubTypes)
		throws BaseRuntimeException {
			String method = "selectAllOfType()";
			this.location.entering(method, qualifiedNameOfType);

			Collection col = new ArrayList();

			String timerName = "timer for " + method;
			this.startTimer(method, timerName);

			Collection colResponse = this.selectAllOfType(conn, qualifiedNameOfType);
			Iterator it = colResponse.iterator();
			while (it.hasNext())
				{
					ObjectResponse response = (ObjectResponse) it.next();
					BiQualifiedName biQualName = response.getBiQualifiedName();
					IMMRInstance inst = conn.resolveQualifiedName(biQualName.toArray());
					if (inst != null)
						col.add(inst);
				}

			this.stopTimer(method, timerName);
			this.location.exiting(method);
			if (col.isEmpty())
				return null;
			else
				return col;
		}


	/**
	 * Sends one GET_ALL_OF_TYPE request, built like the one in query, and returns the raw
	 * responses, or an empty list when the reply is null or empty.
	 */
	private synchronized Collection selectAllOfType(
		IConnection conn,
		String[] qualifiedNameOfType)
		{
			String method = "selectAllOfType() [internal]";
			this.location.entering(method, qualifiedNameOfType);

			String timerName = "timer for " + method;
			this.startTimer(method, timerName);

			String[] qualName =
				{
					TlogoKindEnum.INFO_OBJECT.toString(),
					"%",
					this.getObjectVersionDefault().toString()};
			BiQualifiedName biQualName = new BiQualifiedName(qualName);
			ObjectResponse objReq = new ObjectResponse(biQualName);
			String qualNameOfType = this.util.encodeMmrQualifiedName(qualifiedNameOfType);
			objReq.setMofQualName(qualNameOfType);
			Collection<ObjectResponse> colReq = new ArrayList<ObjectResponse>(1);
			colReq.add(objReq);

			Collection colResponse = this.processor.call(RemoteActionEnum.GET_ALL_OF_TYPE.toString(), colReq, conn);
			if (colResponse == null || colResponse.isEmpty())
				{
					return Collections.EMPTY_LIST;
				}

			this.stopTimer(method, timerName);
			this.location.exiting(method);
			
			return colResponse;
		}


	/**
	 * Looks up the cached association data for the MOF id; when it lacks the requested
	 * association, that association is fetched on demand. Returns null when nothing is cached for
	 * the id.
	 */
	public IAssociationsOfObject selectAssoc(
		IConnection connection,
		String associationId,
		String mofId)
		throws BaseException, BaseRuntimeException {
			IAssociationsOfObject assocObj = null;

			Object value = this.assocMap.get(mofId);
			if ((value != null) && (value instanceof IAssociationsOfObject))
				{
					assocObj = (IAssociationsOfObject) value;
					// The cached entry is reset to unchanged and tagged with this workspace each
					// time it is handed out.
					assocObj.setState(StateEnum.STATE_UNCHANGED);
					assocObj.setWorkspaceName(this.workspace.getName());
					if (!this.isAssociationContained(assocObj, associationId))
						assocObj = this.selectAssoc(associationId, assocObj, mofId, connection);
				}

			return assocObj;
		}


	/**
	 * Fetches one association for the object from the remote side and passes each response to the
	 * converter, then returns the same assocObj it received.
	 */
	private IAssociationsOfObject selectAssoc(
		String associationId,
		IAssociationsOfObject assocObj,
		String mofId,
		IConnection conn)
		throws BaseException {
			/* fetch the association on demand */
			BiQualifiedName biQualName = this.getQualifiedName(mofId);
			// Without a known qualified name for the MOF id no remote call is made.
			if (biQualName == null)
				return assocObj;
			ObjectResponse objResp = this.getObjectResponse(biQualName, associationId);

			Collection colReq = Collections.singleton(objResp);
			String remoteAction = "X";
			Collection col = this.processor.call(remoteAction, colReq, conn);
			if (col == null)
				return assocObj;

			// The id counts as a late association as soon as any reply arrives, even an empty one;
			// only a null reply leaves it out.
			this.colLateAssocIds.add(associationId);
			Iterator it = col.iterator();
			while (it.hasNext())
				{
					Object o = it.next();
					if (o == null || !(o instanceof ObjectResponse))
						continue;
					objResp = (ObjectResponse) o;
					this.conv.toAssociation(objResp, mofId, conn);
				}

			return assocObj;
		}


	/**
	 * The request carries two "association" properties, each made from a different prefix and the
	 * association id.
	 */
	private ObjectResponse getObjectResponse(BiQualifiedName biQualName, String associationId) {
		ObjectResponse objResp = new ObjectResponse(biQualName);

		String name = "association";
		String value = "X" + associationId;
		objResp.addObjectProperty(name, value);
		value = " " + associationId;
		objResp.addObjectProperty(name, value);

		return objResp;
	}


	/**
	 * Looks in both the backward and the forward lists; a null object or id yields false.
	 */
	private boolean isAssociationContained(IAssociationsOfObject assocObj, String associationId) {
		if (assocObj == null || associationId == null)
			return false;

		IAssociationList liAssocBackward = assocObj.getMofIdsBackward();
		IAssociationList liAssocForward = assocObj.getMofIdsForward();
		return isAssociationContained(liAssocBackward, associationId) || isAssociationContained(liAssocForward, associationId);
	}


	/**
	 * Walks the whole list even after a match; entries that are not Association objects or have no
	 * id are ignored.
	 */
	private boolean isAssociationContained(IAssociationList liAssoc, String associationId) {
		if (liAssoc == null || associationId == null)
			return false;
		Iterator itAssoc = liAssoc.iterator();
		boolean contains = false; 
		while (itAssoc.hasNext())
			{
				Object o = itAssoc.next();
				if (!(o instanceof Association))
					continue;
				Association assoc = (Association) o;
				String assocId = assoc.getAssociationId();
				if (assocId != null)
					if (assocId.equals(associationId))
						contains = true;
			}
		return contains;
	}


	/**
	 * @see IPersistence#getWorkspacesAvailable
	 */
	public List getWorkspacesAvailable(IConnection connection) {
		List ws = new ArrayList();
		ws.add(this.workspace);
		return ws;
	}


	/**
	 * @see IPersistence#finalizer
	 */
	public void finalizer() throws BaseException, BaseRuntimeException {
		super.finalizer();

		this.processor.finalizer();
		// Clears the association map, the resolved names and the late association ids after the
		// base class and the processor have been finalized.
		this.assocMap.clear();
		this.resolvQualNames.clear();
		this.colLateAssocIds.clear();
	}


	/**
	 * @see IPersistence#connectionClosed(IConnection)
	 */
	public void connectionClosed(IConnection conn) throws BaseException, BaseRuntimeException {
		super.connectionClosed(conn);

		// The association map is cleared for every connection, while only this connection's
		// resolved names are dropped.
		this.assocMap.clear();
		if (conn != null)
			this.clearResolved(conn);
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.IPersistence#selectTexts(com.sap.ip.mmr.IConnection, java.lang.String, java.lang.String)
	 */
        public synchronized Map selectTexts(IConnection connection, String mofId, String language) throws BaseRuntimeException {
          if (connection == null)
            throw new NullPointerException("BiPersistence: MMR connection is null");
          if (connection.isClosed())
            throw new IllegalArgumentException("BiPersistence: MMR connection is closed");

          String method = "resolveQualifiedName()";
          this.location.entering(method, (String[])null);
          Map map = new HashMap();

          BiQualifiedName biQualName = this.getQualifiedName(mofId);
          if (biQualName != null)
            {
            ObjectResponse objReq = new ObjectResponse(biQualName);
            Collection colReq = new ArrayList(1);
            colReq.add(objReq);
            Collection col = this.processor.call(RemoteActionEnum.GET_ALL_TEXTS.toString(), colReq, connection);
            if (col == null || col.isEmpty()) {
              return null;
            }
            
            Iterator it = col.iterator();
            while (it.hasNext())
              {
              ObjectResponse objResp = (ObjectResponse) it.next();
              Map objProps = objResp.getObjectProperties();
              
              Iterator itProps = objProps.keySet().iterator();
              while (itProps.hasNext())
                {
                Object prop = itProps.next();
                if ((prop != null) && (prop instanceof String))
                  {
                  if ((prop.toString().startsWith("textLong")) || (prop.toString().startsWith("textShort")))
                    {
                    String propName = (String) prop;
                    // Property names carry the attribute and language joined by "_": for
                    // "textShort_de" and language "DE", compareToIgnoreCase gives 0, so the value
                    // is stored under "textShort".
                    String[] nameAttrAndLangu = propName.split("_");
                    if (nameAttrAndLangu.length >= 2)
                      {
                      String nameAttr = nameAttrAndLangu[0];
                      String langu = nameAttrAndLangu[1];
                      if (language.compareToIgnoreCase(langu) == 0) {
                        String propValue = (String) objProps.get(propName);
                        map.put(nameAttr, propValue);
                        // The long text is also stored under "___description".
                        if (propName.indexOf("textLong") == 0) {
                          map.put("___description", propValue);
                        }
                      }
                      }
                    }
                  }
                }
              }
            }

          this.location.exiting(method);
          return map;
        }


	/**
	 * Turns a MOF id into a qualified name through the inherited forward mapping; a null id
	 * throws, and an unknown id returns null.
	 */
	private BiQualifiedName getQualifiedName(String mofId) {
		if (mofId == null)
			throw new NullPointerException("BiPersistence: MOF id is null");

		String name = (String) this.mapMofIdName.getForward(mofId);
		if (name == null)
			return null;

		String[] qualName = this.util.decodeMmrQualifiedName(name);
		return new BiQualifiedName(qualName, true);
	}



  /* (non-Javadoc)
   * @see com.sap.ip.mmr.IPersistence#setAllTexts(com.sap.ip.mmr.IConnection, com.sap.ip.mmr.IMMRInstance)
   */
  public synchronized void setAllTexts(IConnection connection, IMMRInstance mmri) throws BaseRuntimeException {
    if (connection == null)
      throw new NullPointerException("BiPersistence: MMR connection is null");
    if (connection.isClosed())
      throw new IllegalArgumentException("BiPersistence: MMR connection is closed");

    String method = "resolveQualifiedName()";
    this.location.entering(method, (String[])null);

    BiQualifiedName biQualName = this.getQualifiedName(mmri.getMmrId());
    if (biQualName != null)
      {
      ObjectResponse objReq = new ObjectResponse(biQualName);
      Collection<ObjectResponse> colReq = new ArrayList<ObjectResponse>(1);
      colReq.add(objReq);
      Collection col = this.processor.call(RemoteActionEnum.GET_ALL_TEXTS.toString(), colReq, connection);
      if (col == null || col.isEmpty()) {
        return;
      }
      
      Iterator it = col.iterator();
      while (it.hasNext())
        {
        ObjectResponse objResp = (ObjectResponse) it.next();
        Map objProps = objResp.getObjectProperties();
        
        Iterator itProps = objProps.keySet().iterator();
        while (itProps.hasNext())
          {
          Object prop = itProps.next();
          if ((prop != null) && (prop instanceof String))
            {
            if ((prop.toString().startsWith("textLong")) || (prop.toString().startsWith("textShort")))
              {
              String propName = (String) prop;
              String[] nameAttrAndLangu = propName.split("_");
              if (nameAttrAndLangu.length >= 2)
                {
                String nameAttr = nameAttrAndLangu[0];
                String langu = nameAttrAndLangu[1];
                Object propValue = objProps.get(propName);
                if (propValue != null) {
                  String str = null;
                  // For a collection value only its first element is used.
                  if (propValue instanceof Collection) {
                    Collection c = (Collection)propValue;
                    str = c.iterator().next().toString();
                  } else {
                    str = propValue.toString();
                  }
                  setText(mmri, nameAttr, langu, str);
                  // As in selectTexts, the long text is copied to "___description", here for each
                  // language.
                  if (propName.indexOf("textLong") == 0) {
                    setText(mmri, "___description", langu, str);
                  }
                }
                }
              }
            }
          }
        }
      }

    this.location.exiting(method);
  }




  /**
   * Stores the text under attribute, then language; the language key is lowercased with
   * Locale.ENGLISH so that the result does not depend on the default locale. Nothing happens when
   * the instance has no text map or any argument is null.
   */
  private void setText(IMMRInstance mmri, String nameAttr, String langu, String text) {
    if ((mmri != null) && (nameAttr != null) && (langu != null) && (text != null)) {
      Map map1 = mmri.get___AllTextsLanguageDependent();
      if (map1 != null) {
        Map map2 = (Map)map1.get(nameAttr);
        if (map2 == null) {
          map2 = new HashMap();
          map1.put(nameAttr, map2);
        } 
        map2.put(langu.toLowerCase(Locale.ENGLISH), text);
      }
    }
  }




  /**
	 * @see Object#equals
	 */
	public boolean equals(Object obj) {
		// Equality and hashing both come from toString, which depends only on the workspace's
		// description.
		return obj != null && this.hashCode() == obj.hashCode();
	}
	 	
	 	
	/**
	 * @see Object#hashCode
	 */
	public int hashCode() {
		return this.toString().hashCode();
	}
	 	
	 	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("BI Persistence Component for workspace ");
		buffer.append(this.workspace.toString());
		return buffer.toString();
	}


  public void setFilter(IFilter filter) {
    this.filter = filter;
  }


  public Converter getConverter() {
    return this.conv;
  }


  public IFilter getFilter() {
    return this.filter;
  }


  public IRemoteProcessor getProcessor() {
    return this.processor;
  }


  public ObjectVersionKind getObjectVersionDefault() {
    return this.objectVersionDefault;
  }


  public void setObjectVersionDefault(ObjectVersionKind kind) {
    this.objectVersionDefault = kind;
  }


  /**
   * True once selectAssoc has fetched that association on demand; a null id throws
   * NullPointerException.
   */
  public boolean isLateAssociation(String associationId) {
    if (associationId == null)
      throw new NullPointerException("BiPersistence: Association id is null");

    return this.colLateAssocIds.contains(associationId);
  }
}
