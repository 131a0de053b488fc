/*
 * Manages the stored rows of child objects that belong to a top object. It builds their client and
 * server class descriptors, creates rows, queries them and moves their sync states in bulk. Each
 * client row carries a state byte and the key of its top object (syncBoKey), and most queries here
 * are conditions on one or both. The constructor builds the state conditions once. The single
 * mutable COND_TOP_KEY is shared by several composite conditions, so each top-key method sets its
 * value right before querying. Bulk state changes all go through setStates, which updates the
 * state of every row matching a condition.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.smartsync.core.SmartSyncRuntimeImpl;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISingleCondition;
import com.sap.ip.me.spi.persist.ISortOrder;

import java.math.BigInteger;

public final class ChildRowManager extends RowManager
{
		
	/**
	 * Position of syncBoKey in the row's attributes; it matches its index in the array built in
	 * setRowClassDescriptor, where the state attribute comes first at 0, which is why the state is
	 * written with position 0.
	 */
	private final static int SYNCBOKEY_POS = 1;
		
	/**
	 * Holds the top object's key as a BigInteger; COND_TOP_KEY filters on this attribute.
	 */
	private final IAttributeDescriptor attributeDescriptorSyncBoKey;
	
	private final ICondition COND_ADD;
	private final ICondition COND_MOD;
	private final ICondition COND_DEL;
	private final ICondition COND_DEL_INSYNC;
	private final ICondition COND_NO_DEL;
	private final ICondition COND_MOD_LOCAL;
	private final ICondition COND_MOD_GLOBAL;
	private final ICondition COND_ADD_MOD_DEL;
	private final ICondition COND_ADD_MOD;
	private final ICondition COND_ADD_MOD_INSYNC;
	
	private final ICondition COND_DEL_GLOBAL;
	private final ICondition COND_DEL_LOCAL;
	
	/**
	 * COND_TOP_KEY_NO_DEL and COND_TOP_KEY_DEL contain this same object, so a value set here also
	 * takes effect through them.
	 */
	private final ISingleCondition COND_TOP_KEY;
	private final ICondition COND_TOP_KEY_NO_DEL;
	private final ICondition COND_TOP_KEY_DEL;
	

	ChildRowManager(SmartSyncRuntimeImpl runtimeImpl, DataRuntimeImpl dataRuntime ) 
	{
		super( runtimeImpl, dataRuntime);
		IDescriptorRuntime pdr = IDescriptorRuntime.getInstance();
		attributeDescriptorSyncBoKey=pdr.createIAttributeDescriptor("syncBoKey", AttributeType.BIGINTEGER, 10, 0, true);
		

		IQueryRuntime qrt = IQueryRuntime.getInstance();
		COND_ADD = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.NEW.ByteValue);
		COND_MOD_LOCAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.CHANGED_LOCAL.ByteValue);
		COND_MOD_GLOBAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.CHANGED_GLOBAL.ByteValue);
		COND_DEL_LOCAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.DELETED_LOCAL.ByteValue);
		COND_DEL_GLOBAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.DELETED_GLOBAL.ByteValue);
		
		// Local and global variants stay separate so transitions can send each to its own in-sync
		// state, while these ORs serve queries that treat both alike.
		COND_MOD = qrt.createICondition(new ICondition[] {COND_MOD_LOCAL, COND_MOD_GLOBAL}, LogicalOperatorType.OR);
		COND_DEL = qrt.createICondition(new ICondition[] {COND_DEL_LOCAL, COND_DEL_GLOBAL}, LogicalOperatorType.OR);
		// Built with a null value; every method that uses it sets the top key first.
		COND_TOP_KEY = (ISingleCondition)qrt.createICondition(attributeDescriptorSyncBoKey,RelationalOperatorType.EQUALS,null);
		
		
		
		COND_NO_DEL = State.getNoDeleteCondition(STATE_ATTDES);
		COND_TOP_KEY_NO_DEL = qrt.createICondition( new ICondition[] { COND_TOP_KEY, COND_NO_DEL}, LogicalOperatorType.AND);
		COND_TOP_KEY_DEL = qrt.createICondition( new ICondition[] { COND_TOP_KEY, State.getDeleteCondition(STATE_ATTDES)}, LogicalOperatorType.AND);
		
		COND_ADD_MOD_DEL = qrt.createICondition( new ICondition[] { COND_ADD, COND_MOD, COND_DEL} , LogicalOperatorType.OR);
		COND_ADD_MOD     = qrt.createICondition( new ICondition[] { COND_ADD, COND_MOD} , LogicalOperatorType.OR);
		
		// The in-sync conditions are only needed to build the two OR conditions below, so they are
		// kept local.
		ICondition COND_ADD_INSYNC          = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.NEW_INSYNC.ByteValue);
		ICondition COND_CHANGED_LOCAL_INSYNC  = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.CHANGED_LOCAL_INSYNC.ByteValue);
		ICondition COND_CHANGED_GLOBAL_INSYNC = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.CHANGED_GLOBAL_INSYNC.ByteValue);
		COND_ADD_MOD_INSYNC = qrt.createICondition( new ICondition[] { COND_ADD_INSYNC, COND_CHANGED_LOCAL_INSYNC, COND_CHANGED_GLOBAL_INSYNC} , LogicalOperatorType.OR);
		
		ICondition COND_DELETED_LOCAL_INSYNC  = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.DELETED_LOCAL_INSYNC.ByteValue);
		ICondition COND_DELETED_GLOBAL_INSYNC = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.DELETED_GLOBAL_INSYNC.ByteValue);
		COND_DEL_INSYNC = qrt.createICondition( new ICondition[] { COND_DELETED_LOCAL_INSYNC, COND_DELETED_GLOBAL_INSYNC} , LogicalOperatorType.OR);
		
		queryHelper = new QueryHelper();
		
	}
	
	/**
	 * Wraps an existing container as a ChildRow; a null container gives null instead of a row.
	 */
	AbstractRow create(AbstractRowDescriptor r, IPersistenceContainer o) 
	{
		if (o != null) {
			ChildRow newChildRow = new ChildRow(o,(ChildRowDescriptor)r, dataRuntime);
			return newChildRow;
		} else {
			return null;
		}
	}

	/**
	 * Builds the client class descriptor with the state and syncBoKey attributes and records their
	 * positions on the descriptor. It then derives a server class descriptor under the server
	 * name.
	 */
	void setRowClassDescriptor(AbstractRowDescriptor r) 
	{
		IAttributeDescriptor[] childRowAttributes = new IAttributeDescriptor[] {
				STATE_ATTDES, 
				attributeDescriptorSyncBoKey
		};
		
		IClassDescriptor cdesCln = super.createClassDescriptor(r, childRowAttributes);
		
		ChildRowDescriptor childRowDesc = (ChildRowDescriptor)r;
		
	
		
		childRowDesc.setStateAttributeDescriptorCln(STATE_ATTDES);
		childRowDesc.setSyncBoKeyPos(SYNCBOKEY_POS);
		childRowDesc.setSyncBoKeyAttributeDescriptor(attributeDescriptorSyncBoKey);
		
		// Passes the number of extra attributes, here 2.
		super.setDataSettings(r, cdesCln, childRowAttributes.length);

		
		
		/* add server objects */
		IClassDescriptor cdesSrv =  IDescriptorRuntime.getInstance().createIClassDescriptor(r.getClassDescriptorNameSrv(), cdesCln.getAllAtt(), cdesCln.getPosition(cdesCln.getKeyAttributeDescriptor()) );
		// The server descriptor reuses all client attributes and the client key position, so
		// server and client rows share one layout.
		r.setClassDescriptorSrv(cdesSrv);
		 
		r.setStateAttributeDescriptorSrv(STATE_ATTDES);

	}

	/**
	 * Child rows are never top rows.
	 */
	boolean isTop() 
	{
		return false;
	}

	public void transitionNewToInSync(AbstractRowDescriptor r) 
	{
		this.setStates(r.classDescriptorCln(),COND_ADD,State.NEW_INSYNC);
	} 
	
	/**
	 * Two updates are needed because local and global changes map to different in-sync states; one
	 * update with COND_MOD could not keep them apart.
	 */
	public void transitionChangedToInSync(AbstractRowDescriptor r) 
	{
		this.setStates(r.classDescriptorCln(),COND_MOD_GLOBAL,State.CHANGED_GLOBAL_INSYNC);
		this.setStates(r.classDescriptorCln(),COND_MOD_LOCAL, State.CHANGED_LOCAL_INSYNC);
	} 
	
	/**
	 * Same split as for changed rows: each delete kind keeps its own in-sync state.
	 */
	public void transitionDeletedToInSync(AbstractRowDescriptor rowDescriptor) 
	{
		this.setStates(rowDescriptor.classDescriptorCln(),COND_DEL_GLOBAL,State.DELETED_GLOBAL_INSYNC);
		this.setStates(rowDescriptor.classDescriptorCln(),COND_DEL_LOCAL, State.DELETED_LOCAL_INSYNC);
	} 

	
	public void transitionNewToSynced(AbstractRowDescriptor r) 
	{
		this.setStates(r.classDescriptorCln(),COND_ADD,State.SYNCED);
	}
	
	/**
	 * Local and global changes both go straight to SYNCED, so the combined COND_MOD is enough.
	 */
	public void transitionModifiedToSynced(AbstractRowDescriptor r) 
	{
		this.setStates(r.classDescriptorCln(),COND_MOD,State.SYNCED);
	}

	/**
	 * Finishes sync for one top object: its non-deleted child rows become SYNCED, and rows
	 * matching the delete condition are physically removed.
	 */
	public void transitionAllWithSynced(ChildRowDescriptor childRowDescriptor, BigInteger key) 
	{
		COND_TOP_KEY.setValue(key);
		IClassDescriptor classDescriptor = childRowDescriptor.classDescriptorCln();
		// The state update runs before the delete; both use the key set just above.
		this.setStates(classDescriptor,COND_TOP_KEY_NO_DEL,State.SYNCED);
		this.persistence.deleteMultiple(classDescriptor,COND_TOP_KEY_DEL);		
	}
	
	/**
	 * Physically removes every client row in a local or global deleted state, across all top
	 * objects.
	 */
	public void removeDeleted(AbstractRowDescriptor r) 
	{
		this.persistence.deleteMultiple(r.classDescriptorCln(), COND_DEL);
	} 

	/**
	 * Writes state s into each client row of cdes that matches c, in one persistence call.
	 */
	private void setStates(IClassDescriptor cdes, ICondition c, State s)
	{
		this.persistence.updateMultiple(cdes, STATE_ATTDES, s.ByteValue, c);
	}
	
	/**
	 * Restricts q0 to non-deleted rows of the top key and keeps its sort order, start index and
	 * maximum. With q0 null, the query has no sort order, starts at 0 and passes -1 as the
	 * maximum.
	 */
	MeIterator getForTopKeyAndQuery(ChildRowDescriptor rdes, Object topKey, QueryWrapper q0) 
	{
		COND_TOP_KEY.setValue(topKey);
		ICondition con = queryHelper.and(COND_TOP_KEY_NO_DEL, q0);
		QueryWrapper q1 = q0 != null 
		? queryHelper.createQueryWrapper(rdes, con, q0.query.getISortOrder(), q0.query.getStartIndex(), q0.query.getMaxResults()) 
		: queryHelper.createQueryWrapper(rdes, con);
		
		return super.get(q1);
	}
	
	/**
	 * Counts with the same combined query as getForTopKeyAndQuery, so q0's start index and maximum
	 * are carried into the count query as well.
	 */
	int sizeForTopKeyAndQuery(ChildRowDescriptor rdes, Object topKey, QueryWrapper q0) 
	{
		COND_TOP_KEY.setValue(topKey);
		ICondition con = queryHelper.and(COND_TOP_KEY_NO_DEL, q0);
		
		QueryWrapper q1 = q0 != null 
		? queryHelper.createQueryWrapper(rdes, con, q0.query.getISortOrder(), q0.query.getStartIndex(), q0.query.getMaxResults()) 
		: queryHelper.createQueryWrapper(rdes, con);	
		return persistence.getCount(q1.query);
	
	}

	
	/**
	 * With includeAlsoDeleted, COND_TOP_KEY is used alone, so rows in delete states are returned
	 * too; otherwise they are filtered out. A null c0 leaves just the top-key condition.
	 */
	MeIterator getForTopKeyAndCondition(ChildRowDescriptor rdes, Object topKey, ICondition c0, boolean clientVersion, boolean includeAlsoDeleted) 
	{
		COND_TOP_KEY.setValue(topKey);
		ICondition con = includeAlsoDeleted ? queryHelper.and(COND_TOP_KEY, c0) : queryHelper.and(COND_TOP_KEY_NO_DEL, c0);		
		return super.get(rdes,con,clientVersion);
	}
	

	/**
	 * Returns all non-deleted client rows of this type, across all top keys, wrapped as rows.
	 */
	final MeIterator get(AbstractRowDescriptor r) 
	{
		return buildRowsForObjects(r,persistence.get(r.classDescriptorCln(), COND_NO_DEL));
	}
	
	
	/**
	 * Deletes every client row of the top key, whatever its state.
	 */
	public void deleteCleanForTopKey(ChildRowDescriptor rdes, Object topKey) 
	{
		COND_TOP_KEY.setValue(topKey);
		persistence.deleteMultiple(rdes.classDescriptorCln(), COND_TOP_KEY);
	}

	/**
	 * Applies the client-delete transition row by row, because each row's next state depends on
	 * its current state, which one bulk update cannot express.
	 */
	public void transistAllWithClientDelete(ChildRowDescriptor rdes,Object topKey) 
	{
		final IQueryRuntime qrt = IQueryRuntime.getInstance();
		COND_TOP_KEY.setValue(topKey);
		// A fresh AND with the same effect as COND_TOP_KEY_NO_DEL.
		ICondition compositeCondition = qrt.createICondition(new ICondition[] { COND_TOP_KEY, COND_NO_DEL }, LogicalOperatorType.AND);
		IQuery query = qrt.createIQuery(rdes.classDescriptorCln(), compositeCondition, null, 0, -1);
		MeIterator childRowIt = persistence.get(query);
		while (childRowIt.hasNext()) 
		{
			IPersistenceContainer childRow = (IPersistenceContainer)childRowIt.next();
			State currentState = State.forByte((Byte)childRow.get(STATE_ATTDES));
			State nextState = currentState.clnDel();
			if (currentState == nextState)
			{
				continue; //state stays the same. Ignore.
			}
			if (nextState==State.END)
			{
				//the client object has reached the END state, so it is removed physically from the persistence
				persistence.delete(childRow.descriptor(),childRow.getKey());
			}
			else 
			{
				// Any other new state is written back one container at a time.
				childRow.set(STATE_ATTDES, nextState.ByteValue);
				persistence.update(childRow);		
			}
		}
		
	}
	
	/**
	 * Overwrites the state of every client row of the top key, deleted ones included, since
	 * COND_TOP_KEY is used without the no-delete filter.
	 */
	public void setRowStateCln(AbstractRowDescriptor rdes, Object topKey, State state)
	{
		COND_TOP_KEY.setValue(topKey);
		IClassDescriptor classDescriptor = rdes.classDescriptorCln();
		setStates(classDescriptor, COND_TOP_KEY, state);
	}
	
	/**
	 * Builds a container with the given key and SYNCED state without storing it; syncBoKey is left
	 * unset, unlike in the overload that takes a top key.
	 */
	public final IPersistenceContainer getCleanRowObject(ChildRowDescriptor r, final BigInteger childKey) 
	{
		IPersistenceContainer o = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(r.classDescriptorCln(), childKey);
		o.setAttribute(0, State.SYNCED.ByteValue);
		return o;
	}


	public final IPersistenceContainer getCleanRowObject(ChildRowDescriptor r, final BigInteger topKey, final BigInteger childKey) 
	{
		IPersistenceContainer o = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(r.classDescriptorCln(), childKey);
		o.setAttribute(SYNCBOKEY_POS, topKey);
		o.setAttribute(0, State.SYNCED.ByteValue);
		return o;
	}

	
		
	/**
	 * Creates a child row under topKey with a fresh key from the sync key manager and state INIT.
	 * It is only built in memory here. Initial field values are applied only when the runtime is
	 * set to use them.
	 */
	ChildRow create(ChildRowDescriptor d, BigInteger topKey) {
		BigInteger key = dataRuntime.getSyncKeyManager().getNextNumberAsBigInteger();
		IPersistenceContainer o = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(d.classDescriptorCln(),key);
		o.setAttribute( 0, State.INIT.ByteValue);
		o.setAttribute(SYNCBOKEY_POS,topKey);
		final ChildRow newChildRow = new ChildRow(o,d, dataRuntime);
		
		if( dataRuntime.isUsingInitialValues() )
		{
			newChildRow.setAllFieldsToIntialFieldValue();
		}
		return newChildRow;
	}
	
	/**
	 * Returns raw containers of the top key's new, changed and deleted rows, sorted on the key
	 * attribute.
	 */
	public MeIterator getNewModDelRows(BigInteger topKey, ChildRowDescriptor rowDescriptor) 
	{
		
		IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
		IClassDescriptor classDescriptor = rowDescriptor.classDescriptorCln();
		final ISortOrder keySortOrder = queryRuntime.createISortOrder(classDescriptor.getKeyAtt(), true);
		COND_TOP_KEY.setValue(topKey);
		ICondition cond = queryHelper.and(COND_TOP_KEY, COND_ADD_MOD_DEL);
		IQuery query = queryRuntime.createIQuery(classDescriptor, cond, keySortOrder, 0, -1);	
		return persistence.get(query);
	}
	
	public MeIterator getAllNewOrModifiedRows(AbstractRowDescriptor rowDescriptor) 
	{
		return this.persistence.get(rowDescriptor.classDescriptorCln(), COND_ADD_MOD);
	}
	
	public MeIterator getAllDeletedRows(AbstractRowDescriptor rowDescriptor) 
	{
		return this.persistence.get(rowDescriptor.classDescriptorCln(), COND_DEL);
	}
	
	/**
	 * Matches NEW, CHANGED_LOCAL and CHANGED_GLOBAL rows together with their in-sync counterparts.
	 */
	public MeIterator getAllNewOrModifiedRowsIncludingInSync(AbstractRowDescriptor rowDescriptor) 
	{
		IQueryRuntime qrt = IQueryRuntime.getInstance();
		ICondition NOT_SYNCED_CHANGED = qrt.createICondition(new ICondition[] { COND_ADD_MOD, COND_ADD_MOD_INSYNC}, LogicalOperatorType.OR);
		return this.persistence.get(rowDescriptor.classDescriptorCln(), NOT_SYNCED_CHANGED);
	}
	
	/**
	 * Matches the four delete states: local, global and their in-sync forms.
	 */
	public MeIterator getAllDeletedRowsIncludingInSync(AbstractRowDescriptor rowDescriptor) 
	{
		IQueryRuntime qrt = IQueryRuntime.getInstance();
		ICondition NOT_SYNCED_DELETED = qrt.createICondition(new ICondition[] { COND_DEL, COND_DEL_INSYNC}, LogicalOperatorType.OR);
		return this.persistence.get(rowDescriptor.classDescriptorCln(), NOT_SYNCED_DELETED);
	}

	public MeIterator getNewRows(ChildRowDescriptor rowDescriptor) 
	{
		return persistence.get(rowDescriptor.classDescriptorCln(), COND_ADD);
	}
	
	public MeIterator getModRows(ChildRowDescriptor rowDescriptor) 
	{
		return persistence.get(rowDescriptor.classDescriptorCln(), COND_MOD);		
	}

	public MeIterator getDelRows(ChildRowDescriptor rowDescriptor) 
	{
		return persistence.get(rowDescriptor.classDescriptorCln(), COND_DEL);
	}
	
	/**
	 * Unlike the overload above, limits deleted rows to one top key.
	 */
	public MeIterator getDelRows(BigInteger topKey,ChildRowDescriptor crd) 
	{
		COND_TOP_KEY.setValue(topKey);
		ICondition cond = queryHelper.and(COND_TOP_KEY, COND_DEL);
		return persistence.get(crd.classDescriptorCln(), cond);	
	}
	
	/**
	 * Combines conditions and builds queries on the client descriptor for the methods above.
	 */
	private final QueryHelper queryHelper;
	
	private final static class QueryHelper 
	{
		private final static IQueryRuntime qrt = IQueryRuntime.getInstance();
			
		/**
		 * Treats null as no restriction: and(X, null) returns X, and(null, Y) returns Y, and only
		 * two non-null conditions produce a new AND composite.
		 */
		final ICondition and(ICondition left, ICondition right) 
		{		
			if (right == null) 
			{
				return left;
			} 
			else if (left == null) 
			{
				return right;
			} 
			else 
			{			
				return IQueryRuntime.getInstance().createICondition(new ICondition[] { left, right }, LogicalOperatorType.AND);
			}		
		}
		
		/**
		 * A null query wrapper adds no restriction; otherwise its condition is ANDed with left.
		 */
		final ICondition and(ICondition left, QueryWrapper q) 
		{
			if (q == null) 
			{
				return left;
			}
			else
			{
				return and(left,q.query.getICondition());
			}
		}
		
		final IQuery createIQuery(AbstractRowDescriptor ard, ICondition c)
		{
			return qrt.createIQuery(ard.classDescriptorCln(), c, null, 0, -1);
		}
		
		/**
		 * Pairs a client-descriptor query with the row descriptor it belongs to.
		 */
		final QueryWrapper createQueryWrapper(AbstractRowDescriptor ard, ICondition con, ISortOrder ord, final int start, final int max)
		{
			 IQuery q = qrt.createIQuery(ard.classDescriptorCln(), con,  ord, start, max);
			 return new QueryWrapper(q, ard);
		}
		
		final QueryWrapper createQueryWrapper(AbstractRowDescriptor ard, ICondition con)
		{
			 IQuery q = qrt.createIQuery(ard.classDescriptorCln(), con, null, 0, -1);
			 return new QueryWrapper(q, ard);
		}
		
	}

	/**
	 * Works on the server descriptor, so the client rows of the top key stay untouched.
	 */
	public void deleteServerVersionForTopKey(ChildRowDescriptor rdes,Object topKey) 
	{
		COND_TOP_KEY.setValue(topKey);
		persistence.deleteMultiple(rdes.classDescriptorSrv(),COND_TOP_KEY);		
	}


	/**
	 * Reads the server copies of the child rows for a top key, in any state.
	 */
	public MeIterator getServerVersionObjectsForTopKey(ChildRowDescriptor rdes, Object topKey) 
	{
		COND_TOP_KEY.setValue(topKey);

		return persistence.get(rdes.classDescriptorSrv(), COND_TOP_KEY);
	}

	/**
	 * Has the same effect as deleteServerVersionForTopKey.
	 */
	public void removeServer(AbstractRowDescriptor rd,Object topKey) 
	{
		COND_TOP_KEY.setValue(topKey);

		this.persistence.deleteMultiple(rd.classDescriptorSrv(), COND_TOP_KEY);		
	}

	
	
	
}
