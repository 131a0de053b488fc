package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.GlobalResetProcessing;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaObserver;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaSendType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.RowManager;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.ixnolor.web.liTS.util.reg.WafRegistry;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Processor that is processing a row deltas and creates
 * a delta upload message.
 *
 */
final class RowOutDeltaProcessor {

	private final DataRuntimeImpl			dataRuntime;
	private final DeltaWriterImpl			WRITER;
	private final DescriptorRepository		descriptorRepository;
	private final SyncOutRuntimeImpl		syncOutRuntime;

	private final static Trace TRACE = Trace.getInstance( "MI/Smartsync" );


	/**
	 * Creates a row processor that calculates row deltas.
	 *
	 * @param dataRuntime             runtime singleton
	 * @param syncOutRuntime          get state id on the client
	 * @param descriptorRepository    get parent to child relation
	 */
	RowOutDeltaProcessor( DataRuntimeImpl		dataRuntime,
			SyncOutRuntimeImpl		syncOutRuntime,
			DescriptorRepository	descriptorRepository )
	{
		this.syncOutRuntime			= syncOutRuntime;
		this.descriptorRepository   = descriptorRepository;
		this.dataRuntime			= dataRuntime;         

		// The writer is bound to this processor's sync-out runtime for its whole lifetime.
		WRITER = new DeltaWriterImpl( syncOutRuntime );
	}


	public static boolean isOnlyAppSyncEnabled(){
		// The setting defaults to false and is trimmed before comparing.
		String isOnlyGenSyncAppSync = Configuration.getInstance().getProperty("MobileEngine.Sync.SyncOnlyGenericSyncApplication",Boolean.FALSE.toString()).trim();    
		// Both "true" and "X" enable the mode, ignoring case. Any other value disables it.
		return (Boolean.TRUE.toString().equalsIgnoreCase(isOnlyGenSyncAppSync) || "X".equalsIgnoreCase(isOnlyGenSyncAppSync))?true:false;
	}


	/**
	 * Removes all row states that are defined for deltas in the database. This method is called
	 * at the beginn of a global reset since there is no need to delete all delta for non uploading
	 * SyncBos.
	 */
	public void removeDeltaStates( )
	{
		SyncBoDescriptorIterator  syncBoDescriptorIterator = descriptorRepository.getAllSyncBoDescriptors();
		while (syncBoDescriptorIterator.hasNext())
		{
			TopRowDescriptor sbd = (TopRowDescriptor)syncBoDescriptorIterator.next();
			// Only uploading SyncBos can hold out deltas, so the others are left untouched.
			if ( sbd.isUploading() )
			{
				deleteAllDelta(sbd);
			}
		}

		if (TRACE.isLogging(70)) {
			TRACE.log(70, "Removed all delta states for uploading SyncBos. " );
		}
	}


	/*****************
	 * add upload data 
	 ******************/  	   

	/**
	 * Add a row delta serialization message for each row state.
	 * The serialization method automatically adds the SyncBo state machine state
	 * as as well as the object type and the sync key of each entry.
	 *
	 * @param  convId            send queue for which the messages are designated
	 * @param  excluding         descriptors for which no upload should happen
	 * @param  outDeltaObservers observer that is listening for out sync
	 * 							 state entries
	 * @param  globalResetProcessing used to determine if caller should just 
	 *         					     remove state or do collection
	 * @param  outMessage        message to which the messages should be added
	 */
	void addOutDeltaMessages( String convId, SyncBoDescriptor[]   excluding,
			SyncBoOutDeltaObserver      	outDeltaObservers,
			GlobalResetProcessing   		globalResetProcessing,
			SmartSyncOutboundMessage 		outMessage)
	{
		// During a global reset, pending out deltas are discarded instead of collected, and no
		// message content is added.
		if( globalResetProcessing == GlobalResetProcessing.DELETE_OUT_DELTA_AND_RESET )
		{
			removeDeltaStates();
		}
		else
		{    	        	
			// generate new post state id
			String postStateId = String.valueOf(PostStateIdGenerator.getNextId(convId));

			SyncBoDescriptorIterator  sbdIt = descriptorRepository.getAllSyncBoDescriptors();
			while (sbdIt.hasNext())
			{
				TopRowDescriptor sbd = (TopRowDescriptor)sbdIt.next();

				// Descriptors that are not uploading, are excluded, or are read-only are skipped.
				if( !searchForDelta (sbd, excluding) )
				{
					continue;
				}

				// The observer is passed on only for SyncBo types it lists. Other types go through
				// without callbacks.
				SyncBoOutDeltaObserver observerForSyncBoDescriptor = null;
				if(outDeltaObservers != null)
				{
					if(isInList(outDeltaObservers.observeSyncBoTypes(), sbd))
					{
						observerForSyncBoDescriptor = outDeltaObservers;
					}
				}

				addDeltaMessages( convId, sbd, observerForSyncBoDescriptor, outMessage, postStateId);
			} 
		}
	}


	/*
	 * Check if descriptor should be handled for upload.
	 */
	private boolean searchForDelta(TopRowDescriptor trd, SyncBoDescriptor[] excluding)
	{
		if ( !trd.isUploading() )
		{
			if (TRACE.isLogging(90)) {
				TRACE.log(90,
						"Do not search for deltas for " + trd + " because " +
						"SyncBoDescriptor is not defined for uploading. " );
			}
			return false;
		}

		if (isInList( excluding, (SyncBoDescriptor) trd))
		{
			if (TRACE.isLogging(90)) {
				TRACE.log(90,
						"Do not search for deltas for " + trd + " because " +
						"it is exluded for upload. ");
			}
			return false;
		}

		// A descriptor that allows none of create, modify or delete cannot hold client changes
		// worth searching.
		if (!trd.isAllowedCreate() && !trd.isAllowedModify() && !trd.isAllowedDelete())
		{
			if (TRACE.isLogging(90)) {
				TRACE.log(90, "Do not search for deltas for " + trd + " because " +
						"it is read only on client. ");
			}
			return false;
		}

		return true;
	} 


	/*
	 * Check if given table descriptor is in list.
	 */
	private boolean isInList(SyncBoDescriptor[] excluding, SyncBoDescriptor that)
	{
		// A null list matches nothing.
		if( excluding == null )
		{
			return false;
		}

		for(int x=0; x < excluding.length; x++)
		{
			// Identity comparison: only the same descriptor instance counts as listed.
			if( that == excluding[x] )
			{
				return true;
			}
		}

		return false;
	}


	/** 
	 * Retrieves all state table entries that refer to the given sync descriptor.
	 * Then calls the application callback method on the row observer. If it is set to
	 * SyncBoOutDeltaSendType.NO_SEND then the row deltas are not processed further and the
	 * row state is not changed. Passes the table rows with the out message to the serializer.  
	 * 
	 * @param  convId          send queue for which the messages are designated
	 * @param  trd             synchronization descriptor for which the row deltas will be added
	 * @param  outDeltaObserver observers that will be called for each row delta
	 * @param  outMessage      message to which outbound information is added
	 * @param  stateId         post state id set for the sent rows
	 */
	private void addDeltaMessages( String convId, TopRowDescriptor 	trd, 
			SyncBoOutDeltaObserver	outDeltaObserver,
			SmartSyncOutboundMessage outMessage,
			String 					stateId       )
	{
		//if "MobileEngine.Sync.SyncOnlyGenericSyncApplication" is true, then all types other than MIAUTH should have SyncBoOutDeltaSendType as NO_SEND          
		if(isOnlyAppSyncEnabled()){
			// With generic-sync-only mode on and the registry flag not set, every SyncBo except
			// MIAUTH is forced to a global NO_SEND before its send type is read.
			if(!WafRegistry.r3Notified) {
				if(!trd.getSyncBoDescriptor().getSyncBoName().equals("MIAUTH")) {         
					syncOutRuntime.setSendType( trd, SyncBoOutDeltaSendType.NO_SEND);
				}   		
			}   		
		}    	

        // Global, that means instance independent handling determined by the application
        SyncBoOutDeltaSendType changedSendTypeForDescriptor = syncOutRuntime.getSendType( trd );

        // A global NO_SEND skips the descriptor entirely: nothing is written and no row state
        // changes.
        if( changedSendTypeForDescriptor == SyncBoOutDeltaSendType.NO_SEND)
        {
			if (TRACE.isLogging(90)) {
				TRACE.log(90, "Application has set "+
						"a GLOBAL SyncBoOutDeltaSendType for " + trd + " to NO_SEND, " +
						"skipping delta calculation for this type. " );
			}
			return;
        }

        // get new, modified and deleted rows of top row
		MeIterator topRowsWithDelta = dataRuntime.getTopRowManager().getNewModDelRows( trd );         
		
		
		// A null iterator means there are no new, modified or deleted top rows for this
		// descriptor.
		if (topRowsWithDelta == null) { 
			return;
		}
		
		// list of Out Sync entries that must be set to InSync by DCO.
		Hashtable sentOutDeltaMap = null;
		boolean skippedOutDeltasExits = false;        

		// remember what is in the message for later state transitions
		boolean hasAddedTopRow     = false;
		boolean hasModifiedTopRow  = false;
		boolean hasDeletedTopRow   = false;
		boolean hasAddedChildRow   = false;
		boolean hasModifiedChildRow= false;
		boolean hasDeletedChildRow = false;

		while (topRowsWithDelta.hasNext() ) 
		{

			IPersistenceContainer   persCont = (IPersistenceContainer)topRowsWithDelta.next();
			BigInteger topKey = (BigInteger)persCont.getKey();
			
			// Default if no observer is available or its a new/del out delta for an instance
			SyncBoOutDeltaSendType changedSendTypeForInstance = changedSendTypeForDescriptor;

			if( outDeltaObserver != null )
			{
				// 1 of 4 -> observer for this SyncBo registered
				if( sentOutDeltaMap == null )
				{
					// The map is created only when an observer exists. Being non-null later marks
					// the observer path, and child rows are recorded in it too.
					sentOutDeltaMap = new Hashtable (50);
				}

				SyncBoOutDeltaImpl outDelta = new SyncBoOutDeltaImpl( persCont, trd,
						dataRuntime,
						syncOutRuntime );

				try 
				{
					// 2 of 4  ->  observer is called 

					outDeltaObserver.sendingSyncBoOutDelta( outDelta );
				}
				catch ( Exception e)
				{
					// Observer failures do not stop the upload. The instance is still sent unless
					// a NO_SEND entry was recorded for it.
					TRACE.log(60, "An exception is caught when calling the " +
							"sendingSyncBoOutDelta method of " 
							+ outDeltaObserver.getClass().getName() + " observer. " +
					"Exception is IGNORED!" );

					TRACE.logException(90, e);
				}

				// lookup if instance is contained in observer's send type table
				Object syncKey = outDelta.getSyncKey();
				// removeSendType consumes the entry, so a per-instance send type applies to one
				// pass only.
				if ( syncOutRuntime.isInstanceInSendTypeTable( syncKey ) )
				{
					// if found, retrieve SyncBoOutDeltaSendType instance and remove(forward-only) instance from table
					changedSendTypeForInstance = syncOutRuntime.removeSendType( syncKey );
				}

				if( changedSendTypeForInstance == SyncBoOutDeltaSendType.NO_SEND)
				{
					// 3 of 4  -> instance not added to table
					skippedOutDeltasExits = true;
					if (TRACE.isLogging(90)) 
					{
						TRACE.log(90, 
								"Application has set SyncBoOutDeltaSendType for SyncBoDelta " +
								outDelta + " to NO_SEND, skipping delta calaculation for this instance. " );
					}
					continue;
				}
				else
				{
					// 4 of 4, instance is sent, remember for later state change
					outDelta.loadRowChanges();
					sentOutDeltaMap.put( persCont, trd );
				}
			}

			// Each top row with its children forms one begin/end bracket in the outbound message.
			outMessage.begin( convId );

			byte topState;
			try
			{         
				topState = ( (Byte)trd.getStateCln( persCont )).byteValue();

				SyncBoChangeActionType  topRowAction = State.forByte(topState).syncBoAction;

				/*
				 * Potentially send new or deleted tree in direct sync, depending on
				 * descriptor definition and observer action. (Modified means
				 * that a row has changed any data. Table state doesn't change).
				 */ 
				boolean  bDirectSync = (SyncBoOutDeltaSendType.SEND_DIRECT == changedSendTypeForInstance) ? true : trd.isRequiredDirectSync();

				WRITER.addStartSyncBoDeltaMessage(convId, outMessage,  topRowAction, trd,
						persCont, stateId, bDirectSync );

				if (topRowAction == SyncBoChangeActionType.INSERT)
				{
					hasAddedTopRow = true;
				}
				else if (topRowAction == SyncBoChangeActionType.MODIFY)
				{
					hasModifiedTopRow = true;  
				}
				else if (topRowAction == SyncBoChangeActionType.DELETE)
				{
					hasDeletedTopRow = true;
				}

				// Do nothing for child rows if the top row has been deleted, it's cascaded anyway.
				RowDescriptorIterator  childRowDescriptorIterator = trd.getAllRowDescriptors();
				// For a deleted top row the child descriptors are not walked at all, so no child
				// deltas go out with it.
				while ( childRowDescriptorIterator.hasNext() && topRowAction != SyncBoChangeActionType.DELETE)
				{
					ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor)childRowDescriptorIterator.next();

					MeIterator childRowsIt = dataRuntime.getChildRowManager().getNewModDelRows( topKey, childRowDescriptor);
					while ( childRowsIt.hasNext() ) 
					{

						IPersistenceContainer   childPersistenceContainer = (IPersistenceContainer)childRowsIt.next();
						byte state = ((Byte) childRowDescriptor.getStateCln( childPersistenceContainer ) ).byteValue();
						RowChangeActionType childRowAction = State.forByte( state ).rowAction;

						WRITER.writeChildRow( outMessage, childRowAction, childRowDescriptor, childPersistenceContainer );

						if (childRowAction == RowChangeActionType.INSERT)
						{
							hasAddedChildRow = true;
						}
						else if (childRowAction == RowChangeActionType.MODIFY)
						{
							hasModifiedChildRow = true;
						}
						else if (childRowAction == RowChangeActionType.DELETE)
						{
							hasDeletedChildRow = true;
						}


						if( sentOutDeltaMap != null)
						{
							// observer exists -> remember child for state update from not send to insync
							sentOutDeltaMap.put( childPersistenceContainer, childRowDescriptor );
						}

					}
				} 

				WRITER.addEndSyncBoDeltaMessage( outMessage );
				outMessage.end();
			}
			catch (Exception e) {
				String message = "Error while Smart Sync outbound processing. ";
				// The cause is logged with its stack first, since only its message goes into the
				// RuntimeException that aborts the upload.
				TRACE.logException( 50, message, e, true );
				throw new RuntimeException( e.getMessage() );
			}
		}

		// When an observer kept back at least one instance, only the rows recorded in
		// sentOutDeltaMap are moved to the next state one by one. The descriptor-wide transitions
		// below would also move the skipped rows. The early return bypasses setAllToInSync.
		if( sentOutDeltaMap != null && skippedOutDeltasExits)  
		{
			// 	observer set state to InSync (without calling delta send and update of state id)
			//	for a least 1 instance of parent sync-descriptor

			PersistenceAdapterImpl dbAdp = dataRuntime.getDataPersistenceAdapter();

			Enumeration outDeltaElem = sentOutDeltaMap.keys();
			while(outDeltaElem.hasMoreElements())
			{
				IPersistenceContainer  key = (IPersistenceContainer)outDeltaElem.nextElement();
				AbstractRowDescriptor  desc = (AbstractRowDescriptor) sentOutDeltaMap.get( key );

				// Each sent row advances through State.sync(). Only top rows carry the post state
				// id, and each container is persisted on its own.
				State currentState = State.forByte( ((Byte) desc.getStateCln( key ) ).byteValue() );
				State nextState = currentState.sync();
				desc.setStateCln( key, nextState );

				if( desc.isTop() ){
					TopRowDescriptor topRowDescriptor = (TopRowDescriptor)desc;
					topRowDescriptor.setStateId( key, stateId );
				}
				// update state
				dbAdp.update(key);
			}
			return;
		}
		else
			// are there any changes for the top row or all its children
			if( hasAddedTopRow || hasModifiedTopRow || hasDeletedTopRow  
					|| hasAddedChildRow || hasModifiedChildRow || hasDeletedChildRow )
			{
				// there are deltas -> state id must be set for all top rows
				dataRuntime.getTopRowManager().setStateIdForAllChangedTopRows(trd, stateId );
			}
			else
			{
				if (TRACE.isLogging(90)) 
				{
					TRACE.log(90, "No deltas for top row: " + trd );
				}        	
			}

		// The flags are collected over every top row of this descriptor, so the transitions run
		// for the whole descriptor, not per instance.
		setAllToInSync( trd,
				hasAddedTopRow, hasModifiedTopRow, hasDeletedTopRow, 
				hasAddedChildRow, hasModifiedChildRow, hasDeletedChildRow);
	}

	/**
	 * Moves rows of the descriptor and its child descriptors to in-sync in bulk, one transition
	 * per kind of change that was written.
	 */
	private void setAllToInSync( TopRowDescriptor topRowDescriptor,
			boolean hasAddedTopRow, boolean hasModifiedTopRow, boolean hasDeletedTopRow, 
			boolean hasAddedChildRow, boolean hasModifiedChildRow, boolean hasDeletedChildRow)
	{
		RowManager  topRowManager = dataRuntime.getTopRowManager();

		if ( hasAddedTopRow )
		{
			topRowManager.transitionNewToInSync( topRowDescriptor );
		}          
		if ( hasModifiedTopRow )
		{
			topRowManager.transitionChangedToInSync( topRowDescriptor );
		}

		if ( hasDeletedTopRow )
		{
			topRowManager.transitionDeletedToInSync( topRowDescriptor );
		} 

		//   cycle through all children of current sync bo
		dataRuntime.getChildRowManager();    

		RowDescriptorIterator rowDescriptorIt = topRowDescriptor.getAllRowDescriptors();
		while (rowDescriptorIt.hasNext())
		{
			AbstractRowDescriptor   rowDescriptor = (AbstractRowDescriptor)rowDescriptorIt.next();
			RowManager  rowManager = dataRuntime.getRowManager( rowDescriptor );

			if( hasAddedChildRow )
			{
				rowManager.transitionNewToInSync( rowDescriptor );
			}
			if( hasModifiedTopRow )
			{
				rowManager.transitionChangedToInSync( rowDescriptor );
			}

			if( hasDeletedTopRow || hasDeletedChildRow )
			{
				rowManager.transitionDeletedToInSync( rowDescriptor );
			}
		}                           
	}


	/*
	 * Delete all dirty-delta.
	 */
	private final void deleteAllDelta(TopRowDescriptor   sbd)
	{
		// Which transitions run depends on the descriptor's allowed operations, not on which rows
		// actually changed.
		TopRowDescriptor trd = (TopRowDescriptor)(sbd.getTopRowDescriptor());
		boolean add  = sbd.isAllowedCreate();
		boolean mod  = sbd.isAllowedModify();
		boolean del  = sbd.isAllowedDelete();

		if( add )
			dataRuntime.getTopRowManager().transitionNewToSynced( trd );
		if( mod )
			dataRuntime.getTopRowManager().transitionModifiedToSynced( trd );
		if( del )
			dataRuntime.getTopRowManager().removeDeleted( trd );

		RowDescriptorIterator it = sbd.getAllRowDescriptors();
		while (it.hasNext())
		{
			ChildRowDescriptor crd = (ChildRowDescriptor)it.next();

			if( add || mod )
				dataRuntime.getChildRowManager().transitionNewToSynced( crd );
			if( mod )
				dataRuntime.getChildRowManager().transitionModifiedToSynced( crd );
			if( mod )
				dataRuntime.getChildRowManager().removeDeleted( crd ); 
		}
	}  	

}
