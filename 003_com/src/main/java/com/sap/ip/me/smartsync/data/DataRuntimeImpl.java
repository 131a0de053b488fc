/*
 * Coordinates the data side of the sync runtime. It owns the persistence adapter, the top-row and
 * child-row managers, the error inbox and a sync key counter, and it builds the data facade and
 * query factories on first use. On each context change it resets the key counter. For relevant
 * contexts it then, inside one transaction, gives class descriptors to row descriptors that lack
 * them and reads the initial-values and reset flags. As a commit observer it passes commit and
 * rollback on to the key counter. deleteAllApplicationData empties the client and server stores of
 * every SyncBO and its child rows.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SmartSyncJQueryFactory;
import com.sap.ip.me.api.smartsync.SmartSyncQueryFactory;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.smartsync.core.Context;
import com.sap.ip.me.smartsync.core.SmartSyncRuntimeImpl;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.CommitObserver;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IClassDescriptor;

public final class DataRuntimeImpl implements CommitObserver
{
  /**
   * Null until getSyncBoDataFacade first runs; the queryFactory and joinQueryFactory fields below
   * are filled the same way by their getters.
   */
  private SyncBoDataFacadeImpl facade;
  private SmartSyncQueryFactory queryFactory;
  private SmartSyncJQueryFactoryImpl joinQueryFactory;
  
  // T R A C E ///////////////////////////////////////////////
  final Trace TRACE = Trace.getInstance("MI/Smartsync");
  // E N D     T R A C E /////////////////////////////////////
  
  private final IncrementingNumber syncKeyManager;
    
  private final PersistenceAdapterImpl dataPersistenceAdapter;
  private final TopRowManager topRowManager;
  private final ChildRowManager childRowManager;
  private final SmartSyncRuntimeImpl smartSyncRuntime;
  private final DescriptorRepository descriptorRepository;
  private final ErrorInboxImpl errorInbox;
  
  /**
   * Null until onContextChange runs, so processSyncDoneActicities and isInconsistentState must not
   * be called before it.
   */
  private Context currentContext = null;
  private boolean useInitialValues = false;
  /**
   * Mirrors the context property KEY_RESET_ACTIVATED; it is refreshed on a relevant context change
   * and again by processSyncDoneActicities.
   */
  private boolean resetMode = false;
  
  public DataRuntimeImpl(SmartSyncRuntimeImpl runtimeImpl, PersistenceAdapterImpl dataPersistenceAdapter, DescriptorRepository descriptorRepository)
  {
    this.smartSyncRuntime = runtimeImpl;
    this.dataPersistenceAdapter = dataPersistenceAdapter;
    this.descriptorRepository = descriptorRepository;
    this.syncKeyManager = new IncrementingNumber("syncKeyManager", dataPersistenceAdapter);
    // Registering here makes the adapter's commits and rollbacks reach onCommit and onRollback,
    // which keep the key counter in step with persisted data.
    this.dataPersistenceAdapter.registerCommitObserver(this);
		this.topRowManager = new TopRowManager(runtimeImpl, this);
		this.childRowManager = new ChildRowManager(runtimeImpl, this);
		
		this.errorInbox = new ErrorInboxImpl(descriptorRepository, this);
  }
  
  PersistenceAdapterImpl getPersistenceAdapter()
  {
  	return dataPersistenceAdapter;
  }
  
  public TopRowManager getTopRowManager()
  {
    return topRowManager;
  }
  
  boolean inResetMode()
  {
  	return resetMode;
  }
  
  public void deleteAllApplicationData()
  {
		// Counts only child row types, not top rows: two SyncBOs with three child rows each log 6.
		int deletedRowTypes = 0;
		// Get all top row descriptors
		SyncBoDescriptorIterator syncBoDescIt = this.descriptorRepository.getAllSyncBoDescriptors();
		while (syncBoDescIt.hasNext()) {
		  TopRowDescriptor trd = (TopRowDescriptor) syncBoDescIt.next();
		  IClassDescriptor topDescriptorClient = trd.classDescriptorCln();
		  IClassDescriptor topDescriptorServer = trd.classDescriptorSrv();
		  this.dataPersistenceAdapter.deleteMultiple(topDescriptorClient, null);
			// When a descriptor has no server class, only its client store is emptied.
			if (topDescriptorServer != null) {
				this.dataPersistenceAdapter.deleteMultiple(topDescriptorServer, null);
			}

			// Get all child row descriptors underneath the current top row descriptors
			RowDescriptorIterator rowDescIt = trd.getAllRowDescriptors();
			while (rowDescIt.hasNext()){
				ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor) rowDescIt.next();
				IClassDescriptor childDescriptorClient = childRowDescriptor.classDescriptorCln();
				IClassDescriptor childDescriptorServer = childRowDescriptor.classDescriptorSrv();
				this.dataPersistenceAdapter.deleteMultiple(childDescriptorClient, null);
				if (childDescriptorServer != null){
					this.dataPersistenceAdapter.deleteMultiple(childDescriptorServer, null);
				}
				deletedRowTypes++;
			}
		}
		// The message is built only when level 70 is logged, so the string concatenation is
		// skipped otherwise.
		if(TRACE.isLogging(70)) {
			TRACE.log(70, "All application data successfully deleted: ("+deletedRowTypes+") Row types");
		}
  }

	/**
	 * @return Returns the ChildRowManager.
	 */
	public ChildRowManager getChildRowManager() 
	{
		return childRowManager;
	}
  
	public RowManager getRowManager(AbstractRowDescriptor rowDescriptor)
	{
		// Top rows and child rows are handled by separate managers, and the descriptor's isTop
		// flag alone picks one.
		if ( rowDescriptor.isTop() )
		{
			return topRowManager;
		}
		else
		{
			return childRowManager;
		}
	}

  SmartSyncRuntimeImpl getSmartSyncRuntime()
  {
    return smartSyncRuntime;
  }
  
  public ErrorInboxImpl getErrorInbox()
  {
    return errorInbox;
  }
  
  public SyncBoDataFacadeImpl getSyncBoDataFacade()
  {
    if (facade == null)
    {
      facade = new SyncBoDataFacadeImpl(this);
    }
    return facade;
  }
  
  public void processSyncDoneActicities()
  {
  	// Re-reads the reset flag after a sync, because the context property can change during the
  	// sync while the context object stays the same.
  	this.resetMode = currentContext.getBooleanProperty("KEY_RESET_ACTIVATED", false);
  }
  
	public void onContextChange(Context ctx)
  {
    // reset key manager
    syncKeyManager.initialize();
    
    // The context is stored even when it is not relevant, so later flag queries read the new
    // context.
    currentContext = ctx; 
    
    // An early return here leaves useInitialValues and resetMode at the values from the previous
    // relevant context.
    if ( ! ctx.isSmartSyncRelevant() )
    {
      return;
    }
    
    
    // set dataContext to current context - client BO classes and row classes will be assigned
    // TODO: In case of errors, we should set currentContext to null again
		Transaction tx = null;
		try
		{
			tx = this.dataPersistenceAdapter.beginTransaction();
			
			// context handling (i.e. retrieve all SyncBO and subrow classes) only when not yet done for this context
	    if ( ctx.getDataContext() == null )
	    {
	    	// retrieve all SyncBO descriptors
	  	  SyncBoDescriptorIterator syncBoDescriptorIt = this.descriptorRepository.getAllSyncBoDescriptors();
	  	  // iterate ...
	  		while (syncBoDescriptorIt.hasNext()) 
	  		{
	  		  TopRowDescriptor topRowDescriptor = (TopRowDescriptor) syncBoDescriptorIt.next();
	  		  // A SyncBO whose client and server descriptors are both set is skipped whole,
	  		  // including its child rows.
	  		  if (topRowDescriptor.classDescriptorCln() != null && topRowDescriptor.classDescriptorSrv() != null ) 
	  		  {
	  		  	// Top BO class descriptors already set
	  		  	continue;
	  		  }
	  		  
	  		  // notify top row manager of row class descriptor
	  		  this.topRowManager.setRowClassDescriptor(topRowDescriptor);
	  		  
	  		  // retrieve all subrow descriptors
				  RowDescriptorIterator rowDescriptorIt = topRowDescriptor.getAllRowDescriptors();
				  
				  // iterate ...
				  while (rowDescriptorIt.hasNext()) 
				  {
				    AbstractRowDescriptor rowDescriptor = (AbstractRowDescriptor) rowDescriptorIt.next();
		  		  // Only child rows still missing a client or server descriptor are passed to the
		  		  // child row manager.
		  		  if (rowDescriptor.classDescriptorCln() != null && rowDescriptor.classDescriptorSrv() != null ) 
		  		  {
		  		  	// child class descriptors already set
		  		  	continue;
		  		  }
				    
				    // Notify childRowManager of new subrow class descriptors
				    this.childRowManager.setRowClassDescriptor(rowDescriptor);
				  }
	  		}
	  		// Marks the context as prepared, so a later switch back to the same context skips the
	  		// descriptor scan.
	  		ctx.setDataContext(Boolean.TRUE);
	    }
	    useInitialValues = ctx.isUsingInitialValues();
	    resetMode = ctx.getBooleanProperty("KEY_RESET_ACTIVATED", false);
	    
			// Clearing tx after the commit makes the finally block roll back only when an
			// exception came before the commit finished.
			this.dataPersistenceAdapter.commit(tx);
			tx = null;
		}
		finally 
		{
			if ( tx != null )
			{
				this.dataPersistenceAdapter.rollback(tx);
			}
		}
    
  }
  
  public SmartSyncQueryFactory getQueryFactory()
  {
    if ( queryFactory == null )
    {
      queryFactory = new QueryFactoryImpl(this);
    }
    return queryFactory;
  }
  
  /**
   * Called by the adapter after a commit, so that the counter can accept the keys handed out in
   * that transaction.
   */
  public void onCommit()
  {
  	syncKeyManager.onCommit();
  }

  /**
   * Called on rollback so that the counter can undo keys handed out in the failed transaction.
   */
  public void onRollback()
  {
  	syncKeyManager.onRollback();
  }
  
  IncrementingNumber getSyncKeyManager()
  {
  	return syncKeyManager;
  }
  
  public SmartSyncJQueryFactory getJoinQueryFactory()
  {
    if ( joinQueryFactory == null )
    {
      joinQueryFactory = new SmartSyncJQueryFactoryImpl();
    }
    return joinQueryFactory;
  }
  
  public PersistenceAdapterImpl getDataPersistenceAdapter()
  {
    return dataPersistenceAdapter;
  }
  
  boolean isUsingInitialValues() {
    return useInitialValues;
  }
  
  
  /**
   * Returns whether the current context is flagged as holding inconsistent data
   */
  boolean isInconsistentState()
  {
    // Returns false when the context does not have the property.
    return currentContext.getBooleanProperty("KEY_INCONSISTENT_DATA", false);
  }
  
}
