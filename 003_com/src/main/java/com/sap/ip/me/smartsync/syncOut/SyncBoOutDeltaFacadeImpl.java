/*
 * Builds, on demand, the list of outbound deltas for the application. getAllDelta reads inside one
 * persistence transaction: for each sync BO descriptor marked as uploading, it wraps each new,
 * modified or deleted top row in a SyncBoOutDeltaImpl. The transaction is committed, or rolled
 * back if an exception escapes. setSendType passes a per-sync-BO send type on to the
 * SyncOutRuntimeImpl shared with each delta created here.
 */
package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaFacade;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaSendType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.util.Vector;

final class SyncBoOutDeltaFacadeImpl implements SyncBoOutDeltaFacade {

  private final DataRuntimeImpl dataRuntime;
  private final DescriptorRepository metaRepository;
  private final PersistenceAdapterImpl persistenceAdapter;
  private final SyncOutRuntimeImpl syncOutRuntime;

  private static final Trace TRACE = Trace.getInstance("MI/Smartsync");


  SyncBoOutDeltaFacadeImpl(SyncOutRuntimeImpl syncOutRuntime, DataRuntimeImpl dataRuntime, DescriptorRepository metaRepository, PersistenceAdapterImpl persistenceAdapter) {
    this.syncOutRuntime = syncOutRuntime;
    this.dataRuntime = dataRuntime;
    this.metaRepository = metaRepository;
    this.persistenceAdapter = persistenceAdapter;
  }

  /**
   * Collects all deltas before returning, so the iterator is built over a finished list and does
   * not read from persistence. If any step throws, the transaction is rolled back and the
   * exception propagates.
   */
  public MeIterator getAllDelta() throws SmartSyncException, PersistenceException {
    Vector allDeltas = new Vector(30);
    
    Transaction tx = null;
    try {
      tx = persistenceAdapter.beginTransaction();
      SyncBoDescriptorIterator syncBoDescriptorIterator = metaRepository.getAllSyncBoDescriptors();
      while(syncBoDescriptorIterator.hasNext()) {
        
        TopRowDescriptor topRowDescriptor = (TopRowDescriptor)syncBoDescriptorIterator.next();
        
        // Sync BOs that are not uploading produce no deltas, even if they have changed rows.
        if (topRowDescriptor.isUploading()) {
          // Get all new, modified and deleted top-rows
          MeIterator allChangedRows = dataRuntime.getTopRowManager().getNewModDelRows(topRowDescriptor);
          createSyncBoDeltasDeltas(allDeltas, allChangedRows, topRowDescriptor);
        }
      }
      persistenceAdapter.commit(tx);
      // Clearing tx marks the commit as done, so the finally block rolls back only when an
      // exception came before the commit.
      tx = null;
    }
    finally {
      if (tx != null) {
        persistenceAdapter.rollback(tx);
      }
    }    

    return new MeIteratorVectorImpl(allDeltas);
  }
  
  /**
   * Adds one delta per top-row container, in iterator order. Each delta receives the same runtime
   * references held by this facade.
   */
  private void createSyncBoDeltasDeltas(Vector vector, MeIterator persistenceContainerIt, TopRowDescriptor topRowDescriptor) {
    while(persistenceContainerIt.hasNext()) {
      IPersistenceContainer persistenceContainer = (IPersistenceContainer)persistenceContainerIt.next();
      SyncBoOutDeltaImpl outDelta = new SyncBoOutDeltaImpl(persistenceContainer, topRowDescriptor, dataRuntime, syncOutRuntime);
      vector.addElement(outDelta);
    }
  }

  /**
   * A null descriptor is rejected before the runtime is touched. The change is traced at severity
   * 90 only when that level is logging, which avoids building the message otherwise.
   */
  public void setSendType(SyncBoDescriptor syncBoDescriptor, SyncBoOutDeltaSendType sendType) {
    if (syncBoDescriptor == null) {
      throw new IllegalArgumentException("SyncBoDescriptor must not be null. ");
    }
    syncOutRuntime.setSendType(syncBoDescriptor, sendType);
    if (TRACE.isLogging(90)) {
      TRACE.log(90, new StringBuffer("Application changed SyncBoOutDeltaSendType of SyncBo ").append(syncBoDescriptor).append(" to ").append(sendType).toString());
    }
  }
  
}
