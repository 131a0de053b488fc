/*
 * Wraps one persisted "syncBoResponse" record, which reports an error, merge error or conflict for
 * a sync BO, and lets callers settle it by accepting the client or server version, merging, or
 * deleting the record. The constructor reads the descriptor name, state byte, type byte and
 * message fields out of the container, so getClassDescriptor must have run first to set the static
 * attribute descriptors. Each action first asks the nested state decorator for the next state,
 * which throws when the action is not allowed. It then does the work through the error inbox and
 * top row manager, writes the new state byte into the container and updates it. Public actions run
 * in their own transaction on the data persistence adapter and roll back in finally unless commit
 * was reached; the WithoutTx variants expect the caller to hold one.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorFacade;
import com.sap.ip.me.api.smartsync.SyncBoResolver;
import com.sap.ip.me.api.smartsync.SyncBoResponse;
import com.sap.ip.me.api.smartsync.SyncBoResponseLog;
import com.sap.ip.me.api.smartsync.SyncBoResponseState;
import com.sap.ip.me.api.smartsync.SyncBoResponseType;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceContainerFactory;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.IQueryRuntime;

import java.math.BigInteger;

public class SyncBoResponseImpl implements SyncBoResponse, SyncBoResolver, SyncBoResponseLog {
	
	 private final TopRowDescriptor trd;
	  private final IPersistenceContainer cont;
	  private final DataRuntimeImpl dataRuntime;
	  
	  /**
	   * Server top row cache, filled on the first getTopRowServer call and reused afterwards.
	   */
	  private TopRow topRow;
	  
	  /**
	   * Not final because every action replaces it via setState, which also writes the byte into
	   * cont.
	   */
	  private  SyncBoResponseStateDecorator state;
	  private final SyncBoResponseType responseType;
	  
	  final private String messageClass;
	  final private int messageNumber;
	  final private String messageText;
	  
	  private static final Trace TRACE = Trace.getInstance("MI/Smartsync");
	  
	  SyncBoResponseImpl(
	      IPersistenceContainer contArg,
	      DataRuntimeImpl dataRuntimeArg,
	      SyncBoDescriptorFacade drt) {
	    this.cont=contArg;
	    // The container stores only the BO name; the descriptor facade turns it back into a
	    // descriptor, which must be a TopRowDescriptor for this cast to hold.
	    this.trd = (TopRowDescriptor) drt.getSyncBoDescriptor((String) contArg.get(syncBoDescriptorAtt));
	    this.dataRuntime=dataRuntimeArg;
	    // forByte knows bytes 0 to 4 only; any other stored byte leaves state null.
	    this.state=SyncBoResponseStateDecorator.forByte((Byte) cont.get(stateAtt));
	    // An unknown or null type byte yields a null response type.
	    this.responseType=byteToResponseType((Byte) cont.get(responseTypeAtt));
		this.messageClass = (String ) this.cont.get(msgClsAtt);
		// The stored message number is unboxed here, so the record must hold a non-null Integer.
		this.messageNumber =  ( (Integer ) this.cont.get(msgNumAtt)).intValue();
		this.messageText = (String) this.cont.get(msgTxtAtt);
	  }
	  
	  /**
	   * Built lazily together with the seven attribute descriptors below; all of them stay null
	   * until getClassDescriptor is first called.
	   */
	  private static IClassDescriptor cdes=null;
	  
	  private static IAttributeDescriptor keyAtt;
	  private static IAttributeDescriptor syncBoDescriptorAtt; 
	  private static IAttributeDescriptor msgClsAtt;
	  private static IAttributeDescriptor msgNumAtt;
	  private static IAttributeDescriptor msgTxtAtt;
	  private static IAttributeDescriptor stateAtt;
	  private static IAttributeDescriptor responseTypeAtt;

	  /**
	   * The first call creates the attribute descriptors and the class descriptor with keyAtt
	   * first in the attribute array; later calls return the cached descriptor unchanged.
	   */
	  static  IClassDescriptor getClassDescriptor() {
	    if (cdes==null) {
	      IDescriptorRuntime drt = IDescriptorRuntime.getInstance(); 
	      keyAtt= drt.createIAttributeDescriptor("syncBoKey", AttributeType.BIGINTEGER,  10);
	      syncBoDescriptorAtt= drt.createIAttributeDescriptor("syncBoDescriptorName", AttributeType.STRING , 10);
	      msgClsAtt = drt.createIAttributeDescriptor("messageClass", AttributeType.STRING, 20);
	      msgNumAtt = drt.createIAttributeDescriptor("messageNumber", AttributeType.INTEGER, 3);
	      msgTxtAtt = drt.createIAttributeDescriptor("messageText", AttributeType.STRING, 220);
	      stateAtt = drt.createIAttributeDescriptor("respState", AttributeType.BYTE ,1);
	      responseTypeAtt =drt.createIAttributeDescriptor("respType", AttributeType.BYTE , 1);

	      cdes = drt.createIClassDescriptor(
	          "syncBoResponse", new IAttributeDescriptor[] {keyAtt, syncBoDescriptorAtt, responseTypeAtt,  stateAtt, msgClsAtt, msgNumAtt, msgTxtAtt}, 0);
	    }
	    return cdes;
	  }

	  /**
	   * A null descriptor means no filter and yields a null condition. This relies on
	   * syncBoDescriptorAtt already being set by an earlier getClassDescriptor call.
	   */
	  static ICondition createConditionForSyncBoDescriptor(IQueryRuntime queryRuntime, SyncBoDescriptor topRowDescriptor) {
	    if (topRowDescriptor==null) {
	      return null;
	    }
	    if (queryRuntime==null) {
	      throw new IllegalArgumentException("queryRuntime must not be null. ");
	    }
	    return queryRuntime.createICondition(syncBoDescriptorAtt, RelationalOperatorType.EQUALS, topRowDescriptor.getSyncBoName());
	  }
	  
	  /**
	   * A null type means no filter. getClassDescriptor is called so that responseTypeAtt exists,
	   * and the condition compares against the stored byte, e.g. CONFLICT is matched as byte 2.
	   */
	  static ICondition createConditionForResponseType(IQueryRuntime queryRuntime, SyncBoResponseType responseType) {
		    if (responseType==null) {
		      return null;
		    }
		    if (queryRuntime==null) {
		    	throw new IllegalArgumentException("queryRuntime must not be null. ");
		    }
		    getClassDescriptor();
		    return queryRuntime.createICondition(responseTypeAtt, RelationalOperatorType.EQUALS, responseTypeToByte(responseType));
		  }

	  
	  /**
	   * Reads the server top row in a short transaction on the general persistence adapter. It
	   * reports NOOPER when no server row exists, otherwise the action held by that row's state.
	   */
	  public SyncBoChangeActionType getActionType() {
		  PersistenceAdapterImpl persAdp = dataRuntime.getPersistenceAdapter();
		  Transaction  tx = persAdp.beginTransaction();
		  try {
		    SyncBoChangeActionType actionType;
		      TopRow tr = getTopRowServer();
		      // tx is nulled after commit so the finally block rolls back only when the lookup
		      // threw.
		      persAdp.commit(tx);
		      tx = null;
		      actionType=tr==null?SyncBoChangeActionType.NOOPER : tr.getState().syncBoAction;
		      return actionType;
		    } finally {
		      if (tx != null) persAdp.rollback(tx);
		    }
	  }
	  
	  /**
	   * The caller must already hold a transaction. Like getActionType(), this reports NOOPER
	   * when the server top row is missing.
	   */
	  SyncBoChangeActionType getActionTypeWithoutTx () {
		  PersistenceAdapterImpl persAdp = dataRuntime.getPersistenceAdapter();
		  TopRow tr = getTopRowServer();
		  SyncBoChangeActionType actionType = tr==null?SyncBoChangeActionType.NOOPER : tr.getState().syncBoAction;
		  return actionType;
	  }

	  public SyncBoResponseLog getCurrentLog() {
	    return this;
	  }

	  public SyncBoResponseType getResponseType() {
	    return responseType;
	  }

	  public SyncBoDescriptor getSyncBoDescriptor() {
	    return trd;
	  }

	  public SyncBoResolver getSyncBoResolver() {
	    return this;
	  }
	  
	  /**
	   * Left-pads the numeric key to ten characters by taking the LEADING_ZEROS entry at index 10
	   * minus the digit count. Key 123 gives index 7. A key with more than ten digits gives a
	   * negative index and throws.
	   */
	  public String getSyncKey() {
		  String base = this.getSyncBoKey().toString();
		  String leadingZeros = Constants.LEADING_ZEROS[10 - (base.length())];
		  return new StringBuffer(10).append(leadingZeros).append(base).toString();
	  }
	  
	  /**
	   * The contrary version of a client change is the server one, so this delegates to
	   * getServerSyncBo.
	   */
	  public SyncBo getContrarySyncBo() throws SmartSyncException, PersistenceException {
		  return getServerSyncBo();
	  }
	  
	  /**
	   * Codes written to and read from the respType column; the two methods below convert between
	   * them and the three response types.
	   */
	  private static final Byte ERROR_BYTE = new Byte((byte) 0);
	  private static final Byte MERGE_ERROR_BYTE = new Byte((byte) 1);
	  private static final Byte CONFLICT_BYTE = new Byte((byte) 2);

	  /**
	   * Any other type, including null, maps to null, which is then stored as a null type byte.
	   */
	  private static final Byte responseTypeToByte(SyncBoResponseType type) {
		  if (type==SyncBoResponseType.ERROR) {
		      return ERROR_BYTE;
		    } else if (type==SyncBoResponseType.MERGE_ERROR) {
		    	return MERGE_ERROR_BYTE;
		    } else if (type==SyncBoResponseType.CONFLICT) {
		    	return CONFLICT_BYTE;
		    }
		    return null;
	  }
	  
	  /**
	   * equals on the constant side tolerates a null argument, which falls through to null like
	   * any unknown byte.
	   */
	  private static final  SyncBoResponseType byteToResponseType(Byte byteValue) {
		  if (ERROR_BYTE.equals(byteValue)) {
		      return SyncBoResponseType.ERROR;
		    } else if (MERGE_ERROR_BYTE.equals(byteValue)) {
		    	return   SyncBoResponseType.MERGE_ERROR;
		    } else if (CONFLICT_BYTE.equals(byteValue)) {
		    	return   SyncBoResponseType.CONFLICT;
		    }
		    return null;
	  }
	  
	  /**
	   * Uses false as the third argument, the same call the accept methods use for the server top
	   * row.
	   */
	  private TopRow getTopRowServer() {
		  if (topRow==null) {
			  topRow = dataRuntime.getTopRowManager().get(trd,  cont.getKey(), false, true);
		  }
		  return topRow;
	  }
	  
	  /**
	   * Accepting the client and deleting the record share one transaction. If delete finds no
	   * record and throws, the client acceptance is rolled back too. The state moves to RESOLVED
	   * and then to DELETED.
	   */
	  public void keepClientData() throws SmartSyncException, PersistenceException {
		  Transaction tx=null;
		  PersistenceAdapterImpl peristenceAdapter = dataRuntime.getDataPersistenceAdapter();
		  try {
			  tx = peristenceAdapter.beginTransaction();
			  acceptClientSyncBoWithoutTx();
			  deleteWithoutTx();
			  peristenceAdapter.commit(tx);
			  tx = null;
		  } finally {
			  if(tx!=null) { peristenceAdapter.rollback(tx); }
		  }
	  }
	  
	  /**
	   * Same two-step pattern as keepClientData, but it takes the server version before deleting
	   * the record.
	   */
	  public void revertToServerData() throws SmartSyncException, PersistenceException {
		  Transaction tx=null;
		  PersistenceAdapterImpl peristenceAdapter = dataRuntime.getDataPersistenceAdapter();
		  try {
			  tx = peristenceAdapter.beginTransaction();
			  acceptServerSyncBoWithoutTx();
			  deleteWithoutTx();
			  peristenceAdapter.commit(tx);
			  tx = null;
		  } finally {
			  if(tx!=null) { peristenceAdapter.rollback(tx); }
		  }
	  }

	public String getMessageClass() {
		return messageClass;
	}

	public int getMessageNumber() {
		return messageNumber;
	}
	
	public String getText() {
		return messageText;
	}
	
	/**
	 * Not read from the record; each call returns the current time in milliseconds.
	 */
	public String getTimeStamp() {
		return Long.toString(System.currentTimeMillis());
	}


	public String toString() {
		return new StringBuffer().append("SyncBoResponseImpl [descriptor=")
				.append(this.trd).append(", key=").append(this.cont.getKey())
				.append(" type=").append(this.responseType).append("]")
				.toString();
	}
	
	
	
	  /**
	   * Any existing response with the same key is deleted first, so this replaces rather than
	   * duplicates. The new record starts in the INITIAL state, byte 0. getClassDescriptor runs
	   * first so the static attributes used below are set.
	   */
	  static void insertNewInstance(
			  String messageClass, String messageText, Integer messageNumber, 
			  BigInteger key,  TopRowDescriptor topRowDescriptor, SyncBoResponseType type, PersistenceAdapterImpl pers) {
	    IClassDescriptor classDesc = getClassDescriptor();
	    pers.delete(classDesc, key);
	    IPersistenceContainerFactory fact = IPersistenceRuntime.getInstance().getPersistenceContainerFactory();
	    IPersistenceContainer cont = fact.create(classDesc, key);
	    cont.set(syncBoDescriptorAtt, topRowDescriptor.getSyncBoName());
	    cont.set(msgClsAtt, messageClass);
	    cont.set(msgTxtAtt, messageText);
	    cont.set(msgNumAtt, messageNumber);
	    cont.set(responseTypeAtt, responseTypeToByte(type));
	    cont.set(stateAtt, SyncBoResponseStateDecorator.getInitialState().byteRepresentation);
	    pers.insert(cont);	    
	  }
	  
	  public BigInteger getSyncBoKey() {
	    return (BigInteger) cont.getKey();
	  }

	public void acceptServerSyncBo() throws SmartSyncException,
			PersistenceException {
		// The next state is computed before the transaction opens, so an invalid state throws
		// without touching storage; the WithoutTx call computes it again.
		SyncBoResponseStateDecorator nextState = state.resolve();
		Transaction tx = null;
		PersistenceAdapterImpl persistenceAdapter = dataRuntime.getDataPersistenceAdapter();
		try {
			tx = persistenceAdapter.beginTransaction();
			acceptServerSyncBoWithoutTx();
			persistenceAdapter.commit(tx);
			tx = null;
		} finally {
			if (tx != null)
				persistenceAdapter.rollback(tx);
		}
	  }
	  
	  /**
	   * Moves the state to RESOLVED. The error inbox replaces the client data with the server top
	   * row, marking it SYNCED, and the container is then updated with the new state byte. The
	   * server row is fetched fresh here rather than taken from the topRow cache.
	   */
	  public void acceptServerSyncBoWithoutTx() throws SmartSyncException,PersistenceException {
		  SyncBoResponseStateDecorator nextState = state.resolve();
		  PersistenceAdapterImpl persistenceAdapter = dataRuntime.getDataPersistenceAdapter();
		    BigInteger responseKey = (BigInteger) cont.getKey(); //is of type big Integer
		    TopRow serverTopRow = dataRuntime.getTopRowManager().get(trd, responseKey, false, true);
		    dataRuntime.getErrorInbox().replaceClientByServer(trd, responseKey,  serverTopRow, this, true, State.SYNCED);
		    setState(nextState);
		    persistenceAdapter.update(cont);		  
	  }
	  
	public void acceptClientSyncBo() throws SmartSyncException, PersistenceException {
		SyncBoResponseStateDecorator nextState = state.resolve();
		Transaction tx = null;
		PersistenceAdapterImpl persistenceAdapter = dataRuntime.getDataPersistenceAdapter();
		try {
			tx = persistenceAdapter.beginTransaction();
			acceptClientSyncBoWithoutTx();
			persistenceAdapter.commit(tx);
			tx = null;
		} finally {
			if (tx != null)
				persistenceAdapter.rollback(tx);
		}
	  }
	  
	/**
	 * Loads both the client top row (true) and the server top row (false) so the error inbox can
	 * keep the client version against the server one. The state then moves to RESOLVED and the
	 * container is saved.
	 */
	public void acceptClientSyncBoWithoutTx() throws SmartSyncException,PersistenceException {
		SyncBoResponseStateDecorator nextState = state.resolve();
		PersistenceAdapterImpl persistenceAdapter = dataRuntime.getDataPersistenceAdapter();
		TopRow clientTopRow = dataRuntime.getTopRowManager().get(trd, cont.getKey(), true, true);
		TopRow serverTopRow = dataRuntime.getTopRowManager().get(trd, cont.getKey(), false, true);
		dataRuntime.getErrorInbox().acceptClient(trd, serverTopRow, clientTopRow, this);
		setState(nextState);
		persistenceAdapter.update(cont);
	  }

	// The resulting state is MERGE_SUCCEEDED or MERGE_FAILED, depending on the merge result.
	public void merge() throws SmartSyncException, PersistenceException {
		// preMerge succeeds only in INITIAL and returns that same state, so setState here does not
		// change the stored byte. Any other state throws before a transaction opens.
		SyncBoResponseStateDecorator preMergeState = state.preMerge();
		setState(preMergeState);
		PersistenceAdapterImpl persistenceAdapter = dataRuntime.getDataPersistenceAdapter();
		Transaction tx = null;
		try {
			tx = persistenceAdapter.beginTransaction();
			BigInteger responseKey = (BigInteger) cont.getKey();
			TopRow clientTopRow = dataRuntime.getTopRowManager().get(trd, responseKey, true, true);
			TopRow serverTopRow = dataRuntime.getTopRowManager().get(trd, responseKey, false, true);
			// postMerge from INITIAL maps true to MERGE_SUCCEEDED and false to MERGE_FAILED. Both
			// states allow only resolve afterwards, so merge cannot be repeated.
			boolean mergeSuccessfull = dataRuntime.getErrorInbox().merge(trd,responseKey, serverTopRow, clientTopRow, this);
			setState(preMergeState.postMerge(mergeSuccessfull));
			persistenceAdapter.update(cont);
			persistenceAdapter.commit(tx);
			tx = null;
		} finally {
			if (tx != null) {
				persistenceAdapter.rollback(tx);
			}
		}
	  
	  }

	/**
	 * Keeps the in-memory state and the container byte in step. Persisting the change is left to
	 * the caller's update or delete.
	 */
	private void setState(SyncBoResponseStateDecorator state) {
		this.state = state;
		cont.set(stateAtt, state.byteRepresentation);
	  }

	/**
	 * Allowed only from RESOLVED. A false result from the adapter means no record with this key
	 * existed and raises an exception, which rolls back the transaction. The DELETED state is set
	 * only in memory because the record is gone.
	 */
	public void delete() throws SmartSyncException, PersistenceException {
		SyncBoResponseStateDecorator nextState = state.delete();
		Transaction tx = null;
		PersistenceAdapterImpl persistenceAdapter = dataRuntime
				.getDataPersistenceAdapter();
		try {
			tx = persistenceAdapter.beginTransaction();
			boolean deleted = persistenceAdapter.delete(getClassDescriptor(),
					cont.getKey());
			if (!deleted) {
				throw new SmartSyncException(
						"There is no syncBo reponse with key " + cont.getKey()
								+ " to delete");
			}
			setState(nextState);
			persistenceAdapter.commit(tx);
			tx = null;
		} finally {
			if (tx != null) {
				persistenceAdapter.rollback(tx);
			}
		}
	  }
	  
	  /**
	   * Same checks and state change as delete, but it runs inside the caller's transaction.
	   */
	  public final void deleteWithoutTx() throws SmartSyncException, PersistenceException {
		  SyncBoResponseStateDecorator nextState = state.delete();
		  PersistenceAdapterImpl persistenceAdapter = dataRuntime.getDataPersistenceAdapter();
		  boolean deleted = persistenceAdapter.delete(getClassDescriptor(),cont.getKey());
		  if (!deleted) {
			  throw new SmartSyncException("There is no syncBo reponse with key "+ cont.getKey() + " to delete");
		  }
		  setState(nextState);
	  }

  public SyncBoResponseState getSyncBoResponseState() {
    return state.getSyncBoResponseState();
  }  
 

	/**
	 * Pairs each public response state with the byte stored in respState. The base methods reject
	 * every action, and each constant overrides only the transitions it allows. INITIAL allows
	 * merge and resolve, MERGE_SUCCEEDED and MERGE_FAILED allow resolve, RESOLVED allows delete,
	 * and DELETED allows nothing.
	 */
	private static abstract class SyncBoResponseStateDecorator {

		private final SyncBoResponseState innerState;

		private final Byte byteRepresentation;

		private final String stringRepresentation;

		private SyncBoResponseStateDecorator(SyncBoResponseState innerState,
				Byte byteValue) {
			if (innerState == null) {
				throw new IllegalArgumentException(
						"SyncBoResponseState must not be null ");
			}
			if (byteValue == null) {
				throw new IllegalArgumentException(
						"byteValue must not be null ");
			}
			this.innerState = innerState;
			this.byteRepresentation = byteValue;
			// Built once for exception messages: the inner state's text, a dash and the byte, e.g.
			// byte 3 ends in "-3".
			this.stringRepresentation = new StringBuffer().append(
					this.innerState.toString()).append('-').append(
					this.byteRepresentation.byteValue()).toString();
		}

		Byte toByte() {
			return this.byteRepresentation;
		}

		SyncBoResponseState getSyncBoResponseState() {
			return this.innerState;
		}

		private static final SyncBoResponseStateDecorator INITIAL = new SyncBoResponseStateDecorator(
				SyncBoResponseState.INITIAL, new Byte((byte) 0)) {

			SyncBoResponseStateDecorator postMerge(boolean success)
					throws SmartSyncException {
				return success ? MERGE_SUCCEEDED : MERGE_FAILED;
			}

			SyncBoResponseStateDecorator preMerge() throws SmartSyncException {
				return this;
			}

			SyncBoResponseStateDecorator resolve()
					throws SmartSyncException {
				return RESOLVED;
			}
		};

		private static final SyncBoResponseStateDecorator MERGE_SUCCEEDED = new SyncBoResponseStateDecorator(
				SyncBoResponseState.MERGE_SUCCEEDED, new Byte((byte) 1)) {
			SyncBoResponseStateDecorator resolve()
					throws SmartSyncException {
				return RESOLVED;
			}
		};

		private static final SyncBoResponseStateDecorator MERGE_FAILED = new SyncBoResponseStateDecorator(
				SyncBoResponseState.MERGE_FAILED, new Byte((byte) 2)) {
			SyncBoResponseStateDecorator resolve()
					throws SmartSyncException {
				return RESOLVED;
			}
		};

		private static final SyncBoResponseStateDecorator RESOLVED = new SyncBoResponseStateDecorator(
				SyncBoResponseState.RESOLVED, new Byte((byte) 3)) {
			SyncBoResponseStateDecorator delete()
					throws SmartSyncException {
				return DELETED;
			}
		};

		private static final SyncBoResponseStateDecorator DELETED = new SyncBoResponseStateDecorator(
				SyncBoResponseState.DELETED, new Byte((byte) 4)) {
		};

		/**
		 * A null argument throws on unboxing. A byte outside 0 to 4 returns null.
		 */
		static SyncBoResponseStateDecorator forByte(Byte byteValue) {
			byte primitive = byteValue.byteValue();

			if (primitive == 0) {
				return INITIAL;
			}

			if (primitive == 1) {
				return MERGE_SUCCEEDED;
			}

			if (primitive == 2) {
				return MERGE_FAILED;
			}

			if (primitive == 3) {
				return RESOLVED;

			}

			if (primitive == 4) {
				return DELETED;

			}

			return null;
		}

		public String toString() {
			return this.stringRepresentation;
		}

		static SyncBoResponseStateDecorator getInitialState() {
			return INITIAL;
		}

		SyncBoResponseStateDecorator postMerge(boolean successfull)
				throws SmartSyncException {
			throw new SmartSyncException(new StringBuffer().append(
					"Action postMerge not valid on ").append(this).toString());
		}

		SyncBoResponseStateDecorator preMerge() throws SmartSyncException {
			throw new SmartSyncException(new StringBuffer().append(
					"Action merge not valid on ").append(this).toString());
		}

		SyncBoResponseStateDecorator resolve() throws SmartSyncException {
			throw new SmartSyncException(new StringBuffer().append(
					"Action resolve not valid on ").append(this).toString());
		}

		SyncBoResponseStateDecorator delete() throws SmartSyncException {
			throw new SmartSyncException(new StringBuffer().append(
					"Action delete not valid on ").append(this).toString());
		}

	}
	
	/**
	 * Returns null when the server action is DELETE or when no server top row exists. In the
	 * DELETE case it returns before commit, so finally rolls the transaction back.
	 */
	public SyncBo getServerSyncBo() throws SmartSyncException, PersistenceException {
		PersistenceAdapterImpl persAdp = dataRuntime.getDataPersistenceAdapter();
		Transaction tx = persAdp.beginTransaction();
		try {
			if (getActionTypeWithoutTx() == SyncBoChangeActionType.DELETE) {
				return null;
			} else {
				TopRow tr = getTopRowServer();
				persAdp.commit(tx);
				tx = null;
				return tr == null ? null : tr.getSyncBoImpl();
			}
		} finally {
			if (tx != null)
				persAdp.rollback(tx);
		}
	}
}
