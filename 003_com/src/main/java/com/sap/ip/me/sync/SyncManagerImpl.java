package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.apps.jsp.Home;
import com.sap.ip.me.awtapps.home.HomeFrame;
import com.sap.ip.me.core.ABAPSyncServiceLogonCheck;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ContainerSequenceHandler;
import com.sap.ip.me.core.ContextSwitch;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.InstallationException;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.ServerExceptionMessage;
import com.sap.ip.me.core.SyncPasswordHandlingOption;
import com.sap.ip.me.core.SyncSettings;
import com.sap.ip.me.core.UserImpl;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.security.certificate.CertificateManagerSpi;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;
import com.sap.ip.me.spi.sync.SyncManagerSPI;
import com.sap.ip.me.sync.out.ContainerFactory;
import com.sap.ip.me.sync.out.OutboundFileManager;
import com.sap.ip.me.sync.out.SyncOutboundContainer;
import com.sap.ip.me.sync.utils.SyncFileManager;
import com.sap.ip.me.sync.viafile.DiscSyncController;
import com.sap.ip.me.sync.viafile.DiscSynchronizer;
import com.ixnolor.web.liTS.util.PerformanceMonitor;
import com.ixnolor.web.liTS.util.reg.WafRegistry;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclass of SyncManager. Contains common features of the synchronization. Subclasses handle the
 * specific pieces of synchronization.
 */
public abstract class SyncManagerImpl extends SyncManager implements SyncManagerSPI {
	// application configuration parameter: indicates if the sync is running
	private static final String APP_SYNC_ISRUNNING = "App.Sync.IsRunning";
	// if set, containers for unregistered methods are acknowledged automatically
	private static final String CONFIG_KEY_MI_SYNC_AUTOACKNOWLEDGEUNREGISTEREDCONTAINERS =
			"MI.Sync.AutoAcknowledgeUnregisteredContainers";

	/**
	 * Static and reassigned on each entry point, so every caller reads the bundle current at that
	 * time.
	 */
	private static MEResourceBundle resourceBundle;

	protected final Trace trace;
	protected final SyncManagerConfiguration config;

	// Lock object for synchronization
	private static final String lock = "LOCK";

	private OutboundFileManager outboundFileManager;

	private ContainerSequenceHandlerManager containerSequenceHandlerManager = null;

	/**
	 * Incremented once per sync that reached processing. It is read outside the lock and rechecked
	 * inside it to drop duplicate calls.
	 */
	private int multipleSyncCounter = 0;
	private boolean isRunning = false;
	private SyncMonitor monitor = new SyncMonitor();

	// configuration key of the customer specific synchronizer class
	private String SYNCSETTINGS_SYNCHRONIZER = "MobileEngine.Sync.SynchronizerImplementor";

	/**
	 * Constructor
	 */
	public SyncManagerImpl() {
		// update sync init files
		new DataConverter().updateData();

		this.trace = Trace.getInstance("MI/Sync");
		this.config = new SyncManagerConfiguration(this.trace);
		this.outboundFileManager = new OutboundFileManager();
		this.containerSequenceHandlerManager = new ContainerSequenceHandlerManager();

		// Registered under the shared framework conversation id once per instance.
		SyncEventRegistry synceventreg = SyncEventRegistry.getInstance();
		((SyncEventRegistryImpl) synceventreg).addSyncEventListener(new LogSender(),
				ConversationIdHandler.getSharedFrameworkConversationId(), false);

		// Clean up the transactional outbound queue during startup
		cleanTransactionalContext();
	}

	/**
	 * Indicates if the sync is running
	 *
	 * @return true - synchronization is running false - synchronization is not running
	 */
	@Override
	public boolean isSyncRunning() {
		// True while a foreground sync runs in this instance, or while the configuration flag is
		// set.
		return this.isRunning
				|| Configuration.getInstance().getBoolean(SyncManagerImpl.APP_SYNC_ISRUNNING, false);
	}

	/**
	 * This method is called to process every single container on the client. It checks which
	 * Inbound-Processor is registered for that this container and invokes it. Afterwards the sequence number
	 * for the next container is updated.<br>
	 * After that, the container is acknowledged automatically.
	 * 
	 * @param container
	 *          the container
	 * @param defaultConversationId
	 *          the conversation id used if the container does not contain one
	 * @throws SyncException
	 *           if the container's method is not registered
	 */
	protected final void processSingleContainer(com.sap.ip.me.sync.in.SyncInboundContainer container,
											ConversationId defaultConversationId) throws SyncException {

		// get Resourcebundle
		resourceBundle = MEResourceBundleHelper.getResourceBundle();

		// ConversationId from Header
		ConversationId convId = container.getConversationId();

		// The container's own conversation id wins. If both ids are null, the later calls to
		// convId.getId() and convId.getUser() fail, so a default must be supplied for containers
		// without one.
		if (convId == null) {
			convId = defaultConversationId;
		}

		InboundProcessorRegistryImpl inboundProcessorRegistry =
				InboundProcessorRegistryImpl.getInboundProcessorRegistryImplInstance();

		// get an instance of separate class
		OldSyncLog syncLog = OldSyncLog.getInstance();

		ConversationId tempConvId = null;
		if (inboundProcessorRegistry.isRegistered(container.getMethod())) {

			syncLog.addInboundProc(container.getMethod());

			ContextSwitch context = null;
			try {

				tempConvId = container.getConversationId();
				if (tempConvId == null) {
					//if no convId in the container use the default
					this.trace.log(60, "Container {0} does not contain a conversation id, use defaull: {1}",
							container.toString(), defaultConversationId);
					context = ContextSwitch.switchContextTo(defaultConversationId); // switch context to defaul convId
				} else {
					context = ContextSwitch.switchContextTo(tempConvId); // switch context to container's convId
				}

				// processes current container
				boolean isLogging = this.trace.isLogging(90);
				if (isLogging) {
					this.trace.log(80, "Process container: {0}", container);
				}

				// process the container
				inboundProcessorRegistry.getInboundProcessor(container.getMethod()).process(container);

				if (isLogging) {
					this.trace.log(80, "Container processed without exceptions");
				}
				// logs the error occurred while processing inbound container
			} catch (Exception e) {

				// Performing Hard reset of Client due to some error condition on the backend.
				if ("RESET".equals(e.getMessage())) {
					// The runtime property decides who resets: "tomcat" (any case) sets the JSP
					// flag, anything else the AWT frame flag.
					syncLog.addMessage(resourceBundle.getString("xmsg_RESET_CLIENT_DATA"));
					// by default, the message will be shown to the client
					if (Configuration.getInstance().getProperty("Runtime", "").equalsIgnoreCase("tomcat")) {
						Home.RESET_CLIENT_DATA = true;
					} else {
						// in case of awt application ,the resetting the client is handled by FE.
						HomeFrame.getInstance().setResetClientData(true);
					}
				} else {
					syncLog.processingMethodFailed(container.getMethod(), e);
				}

				AppLog.getInstance("MI/Sync").logException(
						50,
						new StringBuffer().append("Exception while processing inbound container ").append(
								container.getContainerId()).toString(), e, true);

			} finally {
				// reset the last sync container id once its ancestor has been processed

				ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
				// The last sync container id of a conversation holds the id of its pending
				// outbound container with the highest msg index (see
				// addContainerIdsWithMaxMsgIndexToConversationids). When an in-order reply names
				// that container as its ancestor, the id is set back to null, the same value
				// resetSyncStatusToComplete writes. This runs in the finally block, so it also
				// happens when the inbound processor threw.
				ContainerSequenceHandler handler = manager.getContainerSequenceHandler(convId.getId());

				// Fire change only if sequence handling is active
				if (container.hasToBeProcessedInOrder()
						&& handler.getLastSyncContainerId(convId.getId()) != null
						&& handler.getLastSyncContainerId(convId.getId()).equals(
								container.getAncestorContainerId())) {
					handler.setLastSyncContainerId(null, convId.getId());
				}

				ContextSwitch.restoreLastContext(context); // reset context from convId to default
			}

			// Reached even when the inbound processor failed, because that exception is caught and
			// logged above. The sequence number therefore advances for every in-order container of
			// a registered method, whether or not it was processed.
			try {
				// increment msg index if container
				// mus be processed in order
				if (container.hasToBeProcessedInOrder()) {

					ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
					ContainerSequenceHandler handler = manager.getContainerSequenceHandler(convId.getId());
					handler.setSequenceNoIn(container.getSyncHeader().getMsgIndex(), convId.getId());
				}

				this.trace.log(80, "SyncInboundProcessing finished successfully for method {0}", container
						.getMethod());
			} catch (InstallationException e) {
				AppLog.getInstance("MI/Sync").logException(50, "Sequence number could not be increased", e,
						true);

				// The InstallationException is logged and not chained into this RuntimeException.
				// The acknowledge in the finally block below is still attempted before it
				// propagates.
				throw new RuntimeException("Sequence number can not be increased");
			} finally {
				// automatically create an ACKNOWLEDGE Container for the server
				try {
					// Runs in a finally block, so the acknowledge is created even when the
					// processor failed or the sequence number could not be stored. A failure here
					// is only logged.
					ContainerFactory.createAcknowledgeContainer(container.getSyncHeader(), convId.getUser());
				} catch (SyncException e) {
					AppLog.getInstance("MI/Sync").logException(60,
							"Acknowledge container could not be created for already processed container", e,
							true);
				}
			}

		} else {
			syncLog.unregisteredMethod(container.getMethod());

			// if no inbound container processor is registered for that method log an error and skip the
			// container
			AppLog
					.getInstance("MI/Sync")
					.log(
							50,
							"Cannot process container {0} for unregistered method {1}; ignore container",
							container.getContainerId(), container.getMethod());

			// if configured acknowledge unregistered containers automatically
			if (Configuration.getInstance().getBoolean(
					SyncManagerImpl.CONFIG_KEY_MI_SYNC_AUTOACKNOWLEDGEUNREGISTEREDCONTAINERS, false)) {
				// With this flag the server is told the container was received even though nothing
				// processed it. The SyncException below is thrown either way.
				ContainerFactory.createAcknowledgeContainer(container.getSyncHeader(), convId.getUser());
			}
			throw new SyncException("Container for unregistered method received");
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#beginTransaction()
	 */
	@Override
	public synchronized void beginTransaction() {
		// switch to transactional outbound context
		this.trace.log(80, "Begin transaction for outbound containers");
		// Switches outbound containers to the transactional folder until commitTransaction or
		// rollbackTransaction clears the flag. The flag is cleared last in both, so containers
		// created during the cleanup still go to the transactional folder.
		this.config.setInTransactionalContext(true);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#rollbackTransaction()
	 */
	@Override
	public synchronized void rollbackTransaction() {

		// removed temporary containers from transactional outbound context
		this.trace.log(80, "rollback transaction for outbound containers");
		// Discards the transactional outbound containers. Sequence handlers are then reloaded so
		// in-memory sequence changes made during the transaction are dropped too.
		cleanTransactionalContext();

		// reload conversation ids
		this.trace.log(80, "Reload conversation ids");
		getContainerSequenceHandlerManager().loadAll();

		// switch to non transactional context
		this.config.setInTransactionalContext(false);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#commitTransaction()
	 */
	@Override
	public synchronized void commitTransaction() {

		// move containers to non transactional outbound folder
		this.trace.log(80, "Commit transaction for outbound containers");
		// Containers are moved before the sequence state is saved. Both happen before the flag is
		// cleared.
		moveContainers();

		this.trace.log(80, "Save conversation ids");
		getContainerSequenceHandlerManager().saveAll();

		// enable non transactional outbound context
		this.config.setInTransactionalContext(false);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#isInTransactionalContext()
	 */
	@Override
	public boolean isInTransactionalContext() {
		return this.config.isInTransactionalContext();
	}

	/**
	 * Sets the sync password of the current user.
	 * 
	 * @param password
	 *          the new Password
	 * @throws SyncPasswordException
	 */
	@Override
	public void setSyncPasswordOfCurrentUser(String password) throws SyncPasswordException {
		UserManagerImpl manager = UserManagerImpl.getUserManagerImplInstance();
		manager.setSyncPasswordOfCurrentUser(password);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.api.sync.SyncManager#isSyncCredentialAvailable()
	 */
	@Override
	public boolean isSyncCredentialAvailable() {
		return UserManagerImpl.getUserManagerImplInstance().isSyncCredentialAvailable();
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.api.sync.SyncManager#isSAPLogonTicketSupportEnabled()
	 */
	@Override
	public boolean isSAPLogonTicketSupportEnabled() {
		return Configuration.getInstance().getBoolean("MobileEngine.UM.SAPLogonTicketSupport",
				false);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.api.sync.SyncManager#synchronizeWithBackend(com.sap.ip.me.api.conf.VisibilityType)
	 */
	@Override
	public void synchronizeWithBackend(VisibilityType visibility) {
		synchronizeWithBackend(visibility, null, false); //Don't do background sync.
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.api.sync.SyncManager#synchronizeWithBackend(com.sap.ip.me.api.conf.VisibilityType)
	 */
	@Override
	public void synchronizeWithBackendInBackground(VisibilityType visibility) {
		synchronizeWithBackend(visibility, null, true); //Do background sync.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.me.spi.sync.SyncManagerSPI#synchronizeWithBackend(com.sap.ip.me.api.conf.VisibilityType, com
	 * .sap.ip.me.sync.viafile.DiscSyncController)
	 */
	@Override
	public void synchronizeWithBackend(VisibilityType visibility, DiscSyncController discSyncController,
			boolean isBackgroundSync) {

		resourceBundle = MEResourceBundleHelper.getResourceBundle();

		this.trace.log(70,
				new StringBuffer().append("Synchronize with backend called, Thread=").append(
						Thread.currentThread().getName()).toString());

		try {
			HTTPSynchronizer.setCurrentSessionId(null);

			// counter check between threads
			int currentCounter = this.multipleSyncCounter;
			// The counter is read before taking the lock and compared after it. A call that waited
			// while another sync finished sees a changed counter and returns without syncing, so
			// queued duplicate calls collapse into the one that ran. The counter only grows when a
			// sync got past the readiness, credential, filter and connection checks, so a call
			// that waited behind an early-aborted sync still runs.
			synchronized (SyncManagerImpl.lock) {

				this.trace.log(70,
						new StringBuffer().append("Thread=").append(Thread.currentThread().getName()).append(
								" took lock for synchronization.").toString());

				if (currentCounter != this.multipleSyncCounter) {
					try {
						throw new RuntimeException("Multiple synchronization call");
					} catch (Exception t) {
						Trace.getInstance("MI/Sync").logException(70, t);
						return;
					}
				}

				// remember that a sync has started
				try {
					SyncLogImpl.getSyncLogImplInstance().started();
					// Only a foreground sync marks itself as running. A background sync leaves
					// isRunning false, so isSyncRunning reports it only through the
					// App.Sync.IsRunning property.
					this.isRunning = !isBackgroundSync;

					if (isBackgroundSync) {
						this.config.setSyncCycleSuppressDownload(Configuration.getInstance().getBoolean(
								"MobileEngine.Sync.Background.SuppressDownload", false));
					} else {
						this.config.setSyncCycleSuppressDownload(SyncManager.getInstance()
								.isSuppressDownload());
					}

					this.config.setDiscSyncController(discSyncController);

					if (SyncSettings.isReadyForSynchronization()) {
						// A disc sync needs no sync credential. Any network sync without password
						// or SSO ticket stops here.
						if ((!this.isSyncCredentialAvailable()) && (discSyncController == null)) {
							this.trace
									.log(70,
											"Synchronization not started because no sync credential is available (neither synchronisation password nor sso ticket available)");
							SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
									resourceBundle.getString("xmsg_NO_SYNC_PASSWORD"));
							resetSyncPassword();
						} else {

							if (isBackgroundSync) {
								this.trace.log(90, "Timed Sync started");
								if (isFilterOnTimedSync()) {
									this.trace.log(90, "Filter on Timed Sync active");
									// A background sync with the filter on is aborted unless the
									// current user has SmartSync outbound delta. hasNewSyncData
									// also returns false when the check itself fails, so an error
									// here aborts the sync.
									if (!hasNewSyncData(visibility)) {
										this.trace.log(90, "No new application data, Timed Sync aborted");
										resetSyncPassword();
										return;
									}
								} else {
									this.trace.log(90, "Filter on Timed Sync not active");
								}
							}

							// The gateway URL check and connection test apply only to network
							// sync. A disc sync controller skips both, as it also skips the
							// credential check above.
							if (discSyncController == null) {
								try {
									// check sync URL
									URL gatewayurl = new URL(SyncSettings.createUrlString());
									// set the short URL in the configuration at runtime
									Configuration.getInstance().setDefaultProperty(
											"MobileEngine.Sync.Gateway",
											SyncSettings.getSyncGateway());

									this.trace.log(80,
											"Use following gateway for synchronization: {0}://{1}:{2}",
											gatewayurl.getProtocol(), gatewayurl.getHost(),
											String.valueOf(gatewayurl.getPort()));

									doConnectionTest(gatewayurl);
								} catch (Exception ex) {
									this.trace.logException(60, "Cannot connect to gateway", ex, true);

									if (null != ex.getLocalizedMessage()) {
										String errorMessage = ex.getLocalizedMessage();
										// A message containing neither "exception" nor
										// "unauthorized" (case-insensitive) is shown to the user
										// verbatim. Any other message, or a null one, is replaced
										// by the contact-administrator text.
										if ((errorMessage.toLowerCase().indexOf("exception") == -1)
												&& (errorMessage.toLowerCase().indexOf("unauthorized") == -1)) {
											SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
													new StringBuffer()
															.append(
																	resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
															.append(" ").append(errorMessage).toString());
										} else {
											SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
													new StringBuffer()
															.append(
																	resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
															.append(" ").append(
																	resourceBundle
																			.getString("xmsg_CONTACT_ADMINISTRATOR"))
															.toString());
										}
									} else {
										SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
												new StringBuffer().append(
														resourceBundle.getString("xmsg_SYNC_PROBLEMS")).append(" ")
														.append(resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"))
														.toString());
									}

									resetSyncPassword();
									return;
								}
							}

							PerformanceMonitor.setTimeStamp("Start do Sync");
							if (isSyncMonitorActive()) {
								getSyncMonitor().startSync();
							}
							raiseSyncEvent(0, visibility);
							// Captured before processing so that a device id replaced during the
							// first sync with an installation image can be detected afterwards.
							String oldDeviceId = ConversationIdHandler.getDeviceId();

							// Deletes every user's sync folder before the first sync with an
							// installation image. This must happen before processSynchronization
							// builds new packages.
							if (isFirstITKSync()) {
								prepareITKConvIdExchange();
							}

							try {
								processSynchronization(visibility);
								if (this.config.isRepetitiveSyncActive()) {
									doRepetitiveSynchronization(visibility);
								}

								SyncLogImpl.getSyncLogImplInstance().ready();

								// isFirstITKSync is still true here because only doITKCleanup
								// clears the property. Cleanup runs only if the device id actually
								// changed.
								if (isFirstITKSync() && !oldDeviceId.equals(ConversationIdHandler.getDeviceId())) {
									doITKCleanup();
									SyncLogImpl.getSyncLogImplInstance().addInfoMessage(
											resourceBundle.getString("AFTERINSTALLATION"));
								}

								raiseSyncEvent(2, visibility);

								this.config.resetIgnoreSequenceNumber();

								// Written only on the success path. Any exception caught below
								// leaves the previous timestamp.
								Configuration.getInstance().setDefaultProperty(
										"MobileEngine.Sync.LastSuccessfulSync",
										Long.toString(System.currentTimeMillis()));
							} catch (IOException e) {
								SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
										resourceBundle.getString("xmsg_SAVE_PARTIAL_CONTAINERS"));
								AppLog
										.getInstance("MI/Sync")
										.logException(
												50,
												"Synchronization problems while saving inbound containers",
												e, true);
							} catch (SyncException e) {
								String message = e.getMessage();
								// string used in server side exceptions
								String exceptionInfoCodePrefix = "EXCEPTION_INFO_CODE=";
								// Server errors arrive as "EXCEPTION_INFO_CODE=<n>". For example,
								// "EXCEPTION_INFO_CODE=12" yields code 12. A suffix that is not a
								// number yields -2.
								if ((null != message) && (message.startsWith(exceptionInfoCodePrefix))) {
									int exceptionInfoCode;
									try {
										exceptionInfoCode =
												Integer.parseInt(message.substring(
														exceptionInfoCodePrefix.length(), message.length()));
									} catch (NumberFormatException nfe) {
										exceptionInfoCode = -2;
									}

									ServerExceptionMessage serverMessage = new ServerExceptionMessage(exceptionInfoCode);

									SyncLogImpl syncLog = SyncLogImpl.getSyncLogImplInstance();
									syncLog.addFailureMessage(serverMessage.getLocalizedMessage());
									syncLog.setServerExceptionMessage(serverMessage);
								} else if ("Not Authorized for synchronization".equals(message)) {
									SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
											resourceBundle.getString("xmsg_NOT_AUTHORIZED"));
									// special handling for function module error
								} else if ("Function module failure".equals(message)) {
									SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
											resourceBundle.getString("xmsg_NO_FUNCTION_MODULE_INFO"));
								} else if ("Inbound file can not be interpreted".equals(message)) {
									SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
											resourceBundle.getString("xmsg_NO_INBOUND_CONTAINERS"));
								} else if ("Transport-layer sync exception raised".equals(message)) {
									SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
											resourceBundle.getString("xmsg_FILE_TRANSPORT"));
								} else if ("Transport-layer (http) sync exception raised".equals(message)) {
									AppLog.getInstance("MI/Sync").logException(50,
											"Synchronization problems on http layer", e, true);

									// if the message does not contain exception its probably some message from the
									// sever ->
									// show it
									if (message.toLowerCase().indexOf("exception") != -1) {
										SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
												new StringBuffer()
														.append(
																resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
														.append(" ").append(
																resourceBundle
																		.getString("xmsg_CONTACT_ADMINISTRATOR"))
														.toString());
									} else {
										SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
												new StringBuffer()
														.append(
																resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
														.append(" ").append(e.getLocalizedMessage()).toString());
									}
								} else {
									this.trace.logException(60, "Synchronisation problems", e, true);

									// if the message does not contain exception, its probably some message from the
									// sever -> show it
									if (message == null || message.toLowerCase().indexOf("exception") != -1) {
										SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
												new StringBuffer()
														.append(
																resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
														.append(" ").append(
																resourceBundle
																		.getString("xmsg_CONTACT_ADMINISTRATOR"))
														.toString());
									} else {
										SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
												new StringBuffer()
														.append(
																resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
														.append(" ").append(e.getLocalizedMessage()).toString());
									}
								}
							} catch (Exception t) {
								this.trace.logException(60, "Synchronisation problems", t, true);

								if (null != t.getLocalizedMessage()) {
									// if the message does not contain exception its probably some message from the
									// sever ->
									// show it
									if (t.getMessage().toLowerCase().indexOf("exception") != -1) {
										SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
												new StringBuffer()
														.append(
																resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
														.append(" ").append(
																resourceBundle
																		.getString("xmsg_CONTACT_ADMINISTRATOR"))
														.toString());
									} else {
										SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
												new StringBuffer()
														.append(
																resourceBundle.getString("xmsg_SYNC_PROBLEMS"))
														.append(" ").append(t.getLocalizedMessage()).toString());
									}
								} else {
									SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
											new StringBuffer().append(
													resourceBundle.getString("xmsg_SYNC_PROBLEMS")).append(" ")
													.append(
															resourceBundle
																	.getString("xmsg_CONTACT_ADMINISTRATOR"))
													.toString());
								}
							} finally {
								// This finally block runs for every sync that reached processing:
								// end event 1, monitor finish, counter increment and password
								// reset happen on success and on every caught failure. Event 0 was
								// fired before processSynchronization, and event 2 only on
								// success.
								PerformanceMonitor.setTimeStamp("Finished doSync");
								raiseSyncEvent(1, visibility);

								if (isSyncMonitorActive()) {
									getSyncMonitor().finishedSync();
								}

								// increment counter
								this.multipleSyncCounter++;

								this.config.setDiscSyncController(null);
								resetSyncPassword();
							}
							// Suppress-download is reset after every sync that reached processing.
							// The user-level flag is reset only for a foreground sync, which is
							// where it was read from.
							this.config.setSyncCycleSuppressDownload(false);
							if (!isBackgroundSync) {
								setSuppressDownload(false);
							}
						}

					} else {
						this.trace.log(70,
								"Synchronization not started because not all required settings are set up");
						SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
								new StringBuffer().append(resourceBundle.getString("xmsg_NO_SYNC_SETTINGS"))
										.append(" ").append(
												resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"))
										.toString());
						resetSyncPassword();
					}
				} finally {
					// Runs on every exit from the lock, including the early returns, so isRunning
					// never stays true after a failed or aborted sync.
					this.isRunning = false;
					resetSyncPassword();
				}
			}
		} finally {
			this.trace.log(70,
					new StringBuffer().append("Synchronization finished, Thread=").append(
							Thread.currentThread().getName()).toString());
			resetSyncPassword();
		}
	}

	/**
	 * Removes the sync password only when the AT_SYNC option is selected. It is called on every
	 * exit path, so calling it more than once must be harmless.
	 */
	private void resetSyncPassword() {
		// clear sync password from core
		if (SyncPasswordHandlingOption.AT_SYNC == com.sap.ip.me.core.SecurityManager.getInstance()
				.getSelectedSyncPasswordHandlingOption()) {
			UserManagerImpl.getUserManagerImplInstance().removeSyncPasswordOfCurrentUser();
		}
	}

	private void doConnectionTest(URL gatewayurl) throws HttpConnectionException, SyncException {

		UserImpl currentUser = UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl();
		String userName = currentUser.getUniqueName();
		String syncPassword = currentUser.getSyncPassword();
		String ticket = null;

		// Credential priority: a non-empty sync password, then the SSO ticket if ticket support is
		// enabled, then a client certificate if certificate support is enabled. With none of these
		// the test fails.
		boolean isPasswordUsed = (syncPassword != null) && (syncPassword.length() > 0);

		if (!isPasswordUsed) {
			if (Configuration.getInstance().getBoolean(
					"MobileEngine.UM.SAPLogonTicketSupport", false)) {
				ticket = currentUser.getSSOTicket();
				if ((ticket == null) || (ticket.length() == 0)) {
					throw new HttpConnectionException("SAP Logon ticket is missing.");
				}
				isPasswordUsed = false;

			} else if (Configuration.getInstance().getBoolean(
					"MobileEngine.UM.SAPLogonClientCertificateSupport", false)) {
				CertificateManagerSpi certificateManager = CertificateManagerSpi.getInstance();

				if (!certificateManager.checkCertificateName(currentUser.getName())) {
					throw new HttpConnectionException("SAP client certificate is missing.");
				}
				isPasswordUsed = false;
			} else {
				throw new HttpConnectionException("NO sync credentials available.");
			}
		}

		// At most one credential is passed on. With a password the ticket is dropped. With a
		// ticket the password is null. With a certificate both are null.
		if (isPasswordUsed) {
			ticket = null;
		} else {
			syncPassword = null;
		}

		try {
			// A gateway service ending in "mi_host" also gets the ABAP logon check before the
			// generic connectivity test.
			if (Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Service")
					.endsWith("mi_host")) {
				ABAPSyncServiceLogonCheck.connectToMIService(gatewayurl, userName, syncPassword, ticket);
			}
			IOUtils.isConnectable(gatewayurl, userName, syncPassword, ticket);

		} catch (HttpConnectionException ex) {
			throw ex;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.me.spi.sync.SyncManagerSPI#setDoSecondSharedUserSync(boolean)
	 */
	@Override
	public void setDoSecondSharedUserSync(boolean doSecondSharedUserSync) {
		this.config.setDoSecondSharedUserSync(doSecondSharedUserSync);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#getNextSyncCountOut()
	 */
	@Override
	public int getNextSyncCountOut() {
		return this.config.getNextSyncCountOut();
	}

	/**
	 * Performs user-specific processing of local inbound data, e.g. handling the acknowledge containers at the
	 * beginning. It also runs the inbound processors on the container.
	 * 
	 * @param selectedUser
	 *          the user
	 * @param inboundFile
	 *          the name of the file containing the data received from the server
	 * @param packageManager
	 *          The package manager
	 * @throws SyncException
	 *           sync exception
	 */
	protected abstract void processInboundContainers(User selectedUser, File inboundFile,
			PackageManager packageManager) throws SyncException;

	/**
	 * Return true if there are more packages waiting to be processed
	 * 
	 * @return true if there are more packages waiting
	 */
	protected abstract boolean isMorePackagesWaiting();

	/**
	 * @return the outbound file manager
	 */
	protected OutboundFileManager getOutboundFileManager() {
		return this.outboundFileManager;
	}

	/**
	 * Collects all headers of acknowledge files to be able to filter already acknowledged files.
	 * 
	 * @param user
	 *          the user
	 * @return the headers
	 */
	protected SyncHeader[] collectAcknowledgeHeaders(User user) {
		// The result has one slot per acknowledge file. Unreadable files leave null, which
		// isAlreadyAcknowledged skips.
		SyncFileManager fileman = SyncFileManager.getInstance();
		String[] acknowledges = fileman.getAllOutboundAcknowledgeFileNames(user.getUniqueName());
		SyncHeader[] result = new SyncHeader[acknowledges.length];

		SyncOutboundContainer container = null;
		for (int i = 0; i < acknowledges.length; i++) {
			try {
				container = new SyncOutboundContainer(new File(acknowledges[i]));
				container.finalizeRead();
				result[i] = container.getHeader();
			} catch (Exception ex) {
				result[i] = null;
				this.trace.logException(60, "Cannot read acknowledge container", ex, true);
			}
		}
		return result;
	}

	/**
	 * Indicated whether the given header is already acknowledged.
	 * 
	 * @param contHeader
	 *          to be checked
	 * @param acknowledges
	 *          collection of all currently available acknowledges.
	 * @return true if already acknowledged, otherwise false.
	 */
	protected boolean isAlreadyAcknowledged(SyncHeader contHeader, SyncHeader[] acknowledges) {
		boolean result = false;
		for (int i = 0; i < acknowledges.length; i++) {
			if (null != acknowledges[i]) {
				SyncHeader ackHeader = acknowledges[i];

				// The ancestor id links an acknowledge to the container it answers. Sub container
				// id and item range must also match.
				if (contHeader.getContainerId().equals(ackHeader.getAncestorContainerId())) {

					// Comparing sub container ids,
					// because more than one ack file for each incoming container can exist.
					if ((contHeader.getSubContainerId() == ackHeader.getSubContainerId())
							&& (contHeader.getItemFrom() == ackHeader.getItemFrom())
							&& (contHeader.getItemTo() == ackHeader.getItemTo())) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

   /**
    * Checks whether an ordered container comes in the sequence of its conversation; a container
    * that does not, or whose conversation is gone, is not processed.
    */
   protected boolean isContainerProcessing(SyncHeader header) {
      // Fetched on every call and kept in the static field that the failure messages use.
      resourceBundle = com.sap.ip.me.services.MEResourceBundleHelper.getResourceBundle();
      if (!header.isOrderedContainer())
         // not an ordered container
         return true;
      // Indices of zero or less skip the sequence check and are always processed.
      int msgindex = header.getMsgIndex();
      boolean processcontainer = true;
      if (msgindex > 0) {          
         com.sap.ip.me.core.ConversationId convid =
               com.sap.ip.me.core.ConversationIdHandler.getInstance()
               .getConversationId(header.getConversationId());
         // For an unknown conversation the container is skipped, but an acknowledge container is
         // still created for it. A failure there is only logged.
         if (convid == null) {
            // Processing this container does not make any sense from the
            // functional point of view
            processcontainer = false;
            trace.log(70, "Do not process container {0} for method {1} because conversation id {2} does not exist any more.",
                     header.getContainerId(), header.getMethod(), header.getConversationId());
            try { 
               com.sap.ip.me.sync.out.ContainerFactory.createAcknowledgeContainer(header,
                     com.sap.ip.me.api.user.UserManager.getInstance().getCurrentUser());
            } catch (com.sap.ip.me.api.sync.SyncException ex) {
               trace.logException(70, "Cannot create acknowledge container", ex, true);
            }
         } else {
            ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
            com.sap.ip.me.core.ContainerSequenceHandler handler = manager.getContainerSequenceHandler(convid.getId());
            // Expects the index after the last one received; for example, sequenceNoIn 4 expects
            // 5. An expectedNo of 1 means nothing has been received on this conversation yet, so
            // any index is accepted.
            int expectedNo = handler.getSequenceNoIn() + 1;
            if ( expectedNo==1 || expectedNo == msgindex ) {
               //normal processing
            } else { 
               //msgindex != expectedNo
               com.sap.ip.me.api.logging.AppLog log = AppLog.getInstance("MI/Sync");
               log.log(60, "Do not process container {0} because containers sequence number {1} is not equal to expected number {2}",
                     header.getContainerId(), String.valueOf(msgindex), String.valueOf(expectedNo));
               processcontainer = false;
               // The configuration flag overrides the skip, but the mismatch is still logged.
               if ( config.isIgnoreSequenceNumber() ) {
                  log.log(60, "Process container anyway (see configuration \"MI.Sync.In.IgnoreSequenceNumber\")");
                  processcontainer = true;
               }
               
               // Only a container that is actually skipped adds a failure message to the sync log.
               if (! processcontainer ) {
                  String message = "Skip container with ID " + header.getContainerId()
                                   + " because container has wrong sequence number "
                                   + String.valueOf(msgindex) + " (expected "
                                   + String.valueOf(expectedNo) + ")";
                                    
                  AppLog.getInstance("MI/Sync").log(50, message);
                  SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
                        resourceBundle.getString("xmsg_SYNC_PROBLEMS") + " " +
                        resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"));
               }
            }
         }  
      }
      return processcontainer;
   }
   
	boolean isSyncCycleSuppressDownload() {
		return this.config.isSyncCycleSuppressDownload();
	}

	/**
	 * No monitor for disc sync or for protocol versions below 251500.
	 */
	boolean isSyncMonitorActive() {
		// no SyncMonitor for disc sync or older sync protocol versions
		if ((this.config.getDiscSyncController() != null)
				|| (SyncManager.getSyncProtocolVersion() < 251500)) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private void processSyncCycle(User selectedUser) throws SyncException, IOException {

		resourceBundle = MEResourceBundleHelper.getResourceBundle();
		// Evaluated once per user cycle. The start call before the loop covers the first package,
		// and the one inside the loop covers each further package.
		boolean syncMonitorActive = isSyncMonitorActive();
		boolean notFirstCall = false;
		if (syncMonitorActive) {
			getSyncMonitor().startSyncCycle();
		}
		try {
			// prepare files and package manager
			boolean morePackagesWaiting = true;
			PackageManager packageManager =
					new PackageManager(selectedUser, isSyncMonitorActive() ? getSyncMonitor() : null);

			// Shared across all packages of this cycle so the package manager can leave out
			// containers already sent.
			Hashtable alreadySentContainers = new Hashtable();

			while (morePackagesWaiting) {
				if (notFirstCall) {
					if (syncMonitorActive) {
						getSyncMonitor().startSyncCycle();
					}
				}
				notFirstCall = true;

				// get the next package to send
				File currentOutboundFile = packageManager.getPackage(alreadySentContainers);

				if (currentOutboundFile != null) {
					this.trace.log(90, "Package file {0} {1} and {2}", currentOutboundFile.getAbsolutePath(),
							(currentOutboundFile.exists()) ? "exists" : "does not exist",
							(currentOutboundFile.canRead()) ? "can be read" : "cannot be read");
				}

				// Check whether the package manager has a file to send to the backend. If not skip performing
				// sync
				if ((null != currentOutboundFile) && (currentOutboundFile.exists())
						&& (currentOutboundFile.length() >= 20)) {

					// Reached only with an existing package of at least 20 bytes. A missing or
					// shorter package ends the loop through the else branch below.
					File currentInboundFile =
							SyncFileManager.getInstance().getInboundFile(selectedUser.getUniqueName());
					OldSyncLog syncLog = OldSyncLog.getInstance();

					// log & debug
					syncLog.started();
					if (this.trace.isLogging(90)) {
						// Protocol versions from 251300 on exchange binary files and are dumped as
						// binary. Older ones are logged as text.
						if (SyncManager.getSyncProtocolVersion() >= 251300) {
							DataInputStream in = new DataInputStream(new FileInputStream(currentOutboundFile));
							BinaryLogger.log(in, this.trace, 90, new StringBuffer().append("Dumping file ")
									.append(currentOutboundFile.getAbsolutePath()).toString());
						} else {
							this.trace.logFileContent(90, currentOutboundFile);
						}
					}

					// get data compression property from configuration
					boolean compressed =
							Configuration.getInstance().getBoolean(
									"MobileEngine.Datacompression.Gzip", false);

					// synchronize data
					getCurrentSynchronizer().exchangeData(selectedUser.getUniqueID(),
							currentOutboundFile.getAbsolutePath(), currentInboundFile.getAbsolutePath(),
							compressed);

					// log & debug
					OldSyncLog.getInstance().setStageConnectedOk();
					this.trace.log(80, "Synchronisation successfully connected ");
					SyncLogImpl.getSyncLogImplInstance().connected();
					if (this.trace.isLogging(90)) {
						if (SyncManager.getSyncProtocolVersion() >= 251300) {
							DataInputStream in = new DataInputStream(new FileInputStream(currentInboundFile));
							BinaryLogger.log(in, this.trace, 90, new StringBuffer().append("Dumping file ")
									.append(currentInboundFile.getAbsolutePath()).toString());
						} else {
							this.trace.logFileContent(90, new File(currentInboundFile.getAbsolutePath()));
						}
					}

					try {
						if (syncMonitorActive) {
							getSyncMonitor().startInboundProcessing();
						}
						// The outbound package is deleted only after its reply was processed. On
						// an old-data or empty-inbound exception it is kept.
						processInboundContainers(selectedUser, currentInboundFile, packageManager);
						deleteOutbound(currentOutboundFile);
					} catch (SyncException syncEx) {
						// Old data is only reported and the loop continues. The message goes to
						// the sync log only for network sync.
						if (syncEx.isOldDataReceived()) {
							String msg =
									new StringBuffer().append(
											resourceBundle.getString("xmsg_IGNORE_OLD_DATA")).append(" ").append(
											selectedUser.getUniqueName()).toString();
							this.trace.log(70, msg);
							if (this.config.getDiscSyncController() == null) {
								syncLog.addMessage(msg);
							}
						} else if (syncEx.isEmptyInboundReceived()) {
							String msg =
									new StringBuffer().append(
											resourceBundle.getString("xmsg_EMPTY_INBOUND_CONTAINER")).append(
											" ").append(selectedUser.getUniqueID()).toString();
							this.trace.log(70, msg);
							syncLog.addMessage(msg);
							// Avoid sending more outbound data in this cycle
							break;
						} else {
							throw syncEx;
						}
					}

					SyncLogImpl.getSyncLogImplInstance().responseProcessed();
					syncLog.inboundProcessingDone();

					// The loop goes on while the subclass, the package manager or, for disc sync,
					// the disc controller still has packages.
					morePackagesWaiting = (isMorePackagesWaiting() || packageManager.hasMorePackages());

					if (this.config.getDiscSyncController() != null) {
						morePackagesWaiting =
								morePackagesWaiting
										|| this.config.getDiscSyncController().hasMoreSyncPackagesFromInbound(
												selectedUser.getUniqueID());
					}
					if (morePackagesWaiting) {
						this.trace.log(90, "There are more packages waiting");
					} else {
						this.trace.log(90, "There are no more packages waiting");

					}

				} else {
					this.trace.log(80, "Skip sync for user {0} because outboundfile is empty", selectedUser);
					break;
				}
				// Not reached on the break paths, so a cycle ended by an empty package or empty
				// inbound gets no finished call.
				if (syncMonitorActive) {
					getSyncMonitor().finishedSyncCycle();
				}
			}
			// Reached after a normal exit or break, but not when an exception leaves the loop.
			InboundProcessorRegistryImpl.getInboundProcessorRegistryImplInstance()
					.resetCreatedOutboundContainers(selectedUser.getUniqueName());
		} finally {
			// switch back to original convId
			ContextSwitch.restoreOriginalContext();
		}
	}

	private void processSynchronization(VisibilityType visibility) throws SyncException, IOException {

		// Runs before any user sync, so every conversation carries the id of its newest pending
		// container when the replies arrive.
		updateCompletenessStatus(visibility);

		// Try to sync for users who are in the 
		// background, e.g. who might have older messages in the backend queue that need to be sent out.
		// For a repetitive sync the last sync cycle is not flagged here because it is not known yet if the
		// last sync cycle is reached.

		this.config.setLastSyncCycle(false);
		boolean allowAnotherSharedUserSync =
				Configuration.getInstance().getBoolean(
						"MobileEngine.Sync.AllowUserSyncFinishedEvent", true);

		// The last cycle is flagged only without repetitive sync, without disc sync and with
		// AllowUserSyncFinishedEvent set to false. That property defaults to true, so by default
		// no cycle is flagged here.
		boolean allowFireLastSyncCycleEvent =
				(!this.config.isRepetitiveSyncActive() && !allowAnotherSharedUserSync && this.config
						.getDiscSyncController() == null);

		// The shared user goes first, except on the first sync with an installation image.
		if (!isFirstITKSync()) {
			syncForUser(UserManagerImpl.getSharedUser());
		}

		User currentUser = UserManagerImpl.getUserManagerImplInstance().getCurrentUser();

		//If the visibility is SEPARATED, only sync for the current user
		if (!VisibilityType.SEPARATED.equals(visibility)) {
			Enumeration userEnum = UserManagerImpl.getUserManagerImplInstance().getAllUsers();
			ConversationId id = null;
			ConversationIdHandler handler = ConversationIdHandler.getInstance();
			MobileSolutionDescriptor frameworkmsd =
					ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor();
			while (userEnum.hasMoreElements()) {
				User selectedUser = (User) userEnum.nextElement();
				// Set before the last enumerated user, even if that user is then skipped.
				if (!userEnum.hasMoreElements() && allowFireLastSyncCycleEvent) {
					this.config.setLastSyncCycle(true);
				}
				if (!selectedUser.equals(currentUser)) {
					id = handler.getConversationId(frameworkmsd, selectedUser);
					// Other users are synced only with a server-generated conversation id. The
					// current user is always synced.
					if ((id != null) && (id.isGeneratedOnServer())) {
						//Perform sync only if we have a real ConversationId
						syncForUser(selectedUser);
					} else {
						//User has no conversationId with a server generated Id. Just skip.
						this.trace.log(70, "Skip user " + selectedUser.getUniqueID()
								+ " because user has no server generated conversation id");
					}
				} else {
					this.trace.log(90, "Sync for current user " + selectedUser.getUniqueID());
					syncForUser(selectedUser);
				}
			}
		} else {
			if (allowFireLastSyncCycleEvent) {
				this.config.setLastSyncCycle(true);
			}
			syncForUser(currentUser);
		}

		// For first ITK sync no second sync for sharedUser should be done
		if (isFirstITKSync()) {
			// Suppresses event 10 and the second shared-user sync for the first image sync.
			allowAnotherSharedUserSync = false;
		}

		if ((this.config.getDiscSyncController() == null) && allowAnotherSharedUserSync) {
			raiseSyncEvent(10, visibility);
			// The second shared-user sync is one-shot: the flag is cleared after use and must be
			// set again for the next sync.
			if (this.config.isDoSecondSharedUserSync()) {
				syncForUser(UserManagerImpl.getSharedUser());

				// reset second shared sync
				this.config.setDoSecondSharedUserSync(false);
			}
		}
	}

	/**
	 * Returns the current Synchronizer.
	 * 
	 * @return Synchronizer the disc synchronizer if a disc sync controller is set, the http synchronizer if
	 *         property <code>MobileEngine.Sync.ConnectionType</code> is 'http' and the customer specific
	 *         synchronizer if the property is set to any other value than 'http' or 'disc'
	 * 
	 * @throws SyncException
	 *           if the connection type is 'disc' or the customer specific synchronizer cannot be created
	 */
	private Synchronizer getCurrentSynchronizer() throws SyncException {

		// Check sync type and determine active synchronizer.
		// If a disc sync controller is set, the disc synchronizer is used; for 'http' the default http
		// synchronizer is used; 'disc' is rejected; for any other value the class configured as
		// synchronizer implementor is instantiated
		String connectionType =
				Configuration.getInstance().getProperty("MobileEngine.Sync.ConnectionType");

		// A disc sync controller wins over any configured connection type.
		if (this.config.getDiscSyncController() != null) {
			return new DiscSynchronizer(this.config.getDiscSyncController());
		} else if ("http".equalsIgnoreCase(connectionType)) { //$NON-NLS-1$
			return new ClientHttpSynchronizer();
		} else if ("disc".equalsIgnoreCase(connectionType)) {
			// Rejected even when configured. Disc sync works only through a disc sync controller.
			throw new SyncException("Connection type 'disc' is not supported any more");
		} else {
			try {

				this.trace.log(70, "Because the value for {0} is {1} "
						+ "customer specified Synchronizer will be created",
						"MobileEngine.Sync.ConnectionType", connectionType);
				// Any connection type other than http or disc, including a missing one, loads the
				// configured class. It needs a public no-argument constructor. A missing name or
				// class ends in SyncException.
				String synchronizerName =
						Configuration.getInstance().getProperty(this.SYNCSETTINGS_SYNCHRONIZER);
				Class clazz = Class.forName(synchronizerName);
				this.trace.log(90, "Synchronizer type is {0}", synchronizerName);
				return (Synchronizer) clazz.newInstance();
			} catch (Exception e) {
				AppLog.getInstance("MI/Sync").logException(50,
						"customer specific Synchronizer can not be created", e, true);
				throw new SyncException("customer specific Synchronizer can not be created");
			}
		}
	}

	/*
	 * Cleanup of the transactional context. If an existing or previous sync cycle was canceled
	 * (for example application is closed) or an error occurred, there may still be
	 * outbound containers in the transactional outbound folder, which must be deleted
	 * before the next sync cycle can start.
	 */
	private void cleanTransactionalContext() {

		this.trace.log(80, "Clean up data container folders (transactional outbound folders)");

		UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
		Enumeration userenum = userManager.getAllUsers();
		SyncFileManager filemanager = SyncFileManager.getInstance();

		String username = null;
		while (userenum.hasMoreElements()) {
			User u = (User) userenum.nextElement();
			username = u.getUniqueName();
			filemanager.cleanTransactionOutboundFolder(username);

			String tempfiles[] = filemanager.getAllTemporaryOutboundContainerFileNames(username);
			if (tempfiles != null && tempfiles.length > 0) {
				for (int i = 0; i < tempfiles.length; i++) {
					new File(tempfiles[i]).delete();
				}
				tempfiles = null;
			}
		}

		// The shared user's folders are cleaned as well, in the same way as the enumerated users'.
		// Results of the deletes are ignored.
		username = UserManagerImpl.getSharedUser().getUniqueName();
		filemanager.cleanTransactionOutboundFolder(username);

		String tempfiles[] = filemanager.getAllTemporaryOutboundContainerFileNames(username);
		if (tempfiles != null && tempfiles.length > 0) {
			for (int i = 0; i < tempfiles.length; i++) {
				new File(tempfiles[i]).delete();
			}
			tempfiles = null;
		}
	}

	/**
	 * Moves data container constructed during transaction to non transaction folder
	 */
	private void moveContainers() {
		this.trace.log(80, "Move containers from transactional outbound folder"
				+ " to outbound folder");

		UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
		Enumeration userenum = userManager.getAllUsers();
		SyncFileManager filemanager = SyncFileManager.getInstance();

		while (userenum.hasMoreElements()) {
			User u = (User) userenum.nextElement();
			filemanager.moveTransactionOutboundFolderToOutboundFolder(u.getUniqueName());
		}

		filemanager.moveTransactionOutboundFolderToOutboundFolder(UserManagerImpl.getSharedUser()
				.getUniqueName());
	}

	/**
	 * Checks if there is new outbound data for a TimedSync.
	 * 
	 * @param visibility
	 *          the visibility mode
	 * @return true if there is new outbound data to send, otherwise false.
	 */
	private boolean hasNewSyncData(VisibilityType visibility) {
		resourceBundle = MEResourceBundleHelper.getResourceBundle();
		SmartSyncAdapter smartSyncAdapter =
				(SmartSyncAdapter) Configuration.getInstance().getSingletonInstanceForType(
						"MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");

		// Only SmartSync conversations of the current user are inspected. The SmartSync context is
		// switched to each in turn before asking for delta.
		try {
			User currentUser = UserManager.getInstance().getCurrentUser();

			// check if there is any new application data in currentUser
			ConversationId convId = null;
			ConversationId[] allConvIds = ConversationIdHandler.getInstance().getAllConversationIds();
			for (int i = 0; i < allConvIds.length; i++) {
				convId = allConvIds[i];
				if ((convId != null)
						&& (convId.getUser().equals(currentUser))
						&& (convId.getMsd().isItASmartSyncApplication())) {
					// switch to this conversation
					ApplicationManager.getInstance().switchSmartSyncContext(currentUser, convId.getMsd(),
							convId.isSharedConversationId());
					// check if there is sync bo delta data
					if (smartSyncAdapter.hasSyncBoOutDelta()) {
						if (this.trace.isLogging(90)) {
							this.trace.log(90, new StringBuffer().append(
									"SmartSync data from application found in convId ").append(convId.getId())
									.toString());
						}
						// The first conversation with delta is enough. If none has delta, or an
						// exception occurs, the result is false.
						return true;
					}
				}
			}
		} catch (Exception e) {
			this.trace.logException(60, "Synchronisation problems, can't get SyncBo delta information ",
					e, true);
			if (null != e.getLocalizedMessage()) {
				// if the message does not contain exception its probably some message from the sever -> show it
				if (e.getMessage().toLowerCase().indexOf("exception") != -1) {
					SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
							new StringBuffer()
									.append(resourceBundle.getString("xmsg_NO_SYNCBO_DELTA"))
									.append(" ").append(
											resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"))
									.toString());
				} else {
					SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
							new StringBuffer().append(resourceBundle.getString("xmsg_NO_SYNCBO_DELTA"))
									.append(e.getLocalizedMessage()).toString());
				}
			} else {
				SyncLogImpl.getSyncLogImplInstance().addFailureMessage(
						new StringBuffer().append(resourceBundle.getString("xmsg_NO_SYNCBO_DELTA")).append(
								" ").append(resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"))
								.toString());
			}
		}

		return false;
	}

	/**
	 * Repeats the synchronization for all users whose sync is not finished yet, until no such user is left or
	 * the maximum number of repetitive syncs is reached.
	 * 
	 * @param vis
	 *          the visibility mode
	 * @throws IOException
	 *           in case of file operation problems
	 * @throws SyncException
	 *           in case problems in sync occur
	 */
	private void doRepetitiveSynchronization(VisibilityType vis) throws SyncException, IOException {
		this.trace.log(80, "Starting repetitive sync");

		// Counts individual user syncs, not rounds. The limit is tested only before each round, so
		// a round with several users can take the count past it.
		int numberOfSyncs = 0;
		while (!this.config.isMaximumNumberOfRepetitiveSyncsReached(numberOfSyncs)) {
			Vector usersToSyncFor = getUsersForWhichAnotherSyncIsNecessary(vis);

			int numberOfUsersToSyncFor = usersToSyncFor.size();
			if (numberOfUsersToSyncFor == 0) {
				this.trace.log(80,
						"There are no more users to sync for, therefore stopping repetitive sync");
				break;
			}
			// The pause applies only between rounds, never before the first one.
			if (numberOfSyncs > 0) {
				// Sleep for n seconds to give the applications time to react on certain events like refresh.
				setThreadToSleep();
			}
			for (int i = 0; i < numberOfUsersToSyncFor; ++i) {
				User nextUser = (User) usersToSyncFor.elementAt(i);
				this.trace.log(80, new StringBuffer().append("Starting a new synchronization for user ")
						.append(nextUser.getName()).toString());
				syncForUser(nextUser);
				++numberOfSyncs;
			}
		}
		writeDataCompletenessStatusToSyncLog(vis);
	}

	/**
	 * Writes the information for each application and each user if it data is complete or not.
	 * 
	 * @param visibility
	 *          of the Sync
	 */
	private void writeDataCompletenessStatusToSyncLog(VisibilityType visibility) {
		Enumeration e = getUserEnumerationDependingOnVisibilityType(visibility);

		while (e.hasMoreElements()) {
			User u = (User) e.nextElement();
			// The shared user is left out of the completeness messages. Only SmartSync
			// applications are reported.
			if (u.equals(UserManagerImpl.getSharedUser())) {
				continue;
			}
			ConversationId[] cis =
					ConversationIdHandler.getInstance().getAllConversationIdsForUser(u);
			for (int i = 0; i < cis.length; i++) {

				ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
				ContainerSequenceHandler handler = manager.getContainerSequenceHandler(cis[i].getId());

				if (cis[i].getMsd().isItASmartSyncApplication()) {
					if (handler.isSyncComplete(cis[i].getId())) {
						this.trace.log(80, new StringBuffer().append("The data is complete for user ")
								.append(u.getName()).append(" and application ").append(
										cis[i].getMsd().getDescription()).toString());
						SyncLogImpl.getSyncLogImplInstance().addInfoMessage(
								getDataCompletenessMessage(u.getName(),
										cis[i].getMsd().getDescription(), true));
					} else {
						this.trace.log(80, new StringBuffer().append("The data is not complete for user ")
								.append(u.getName()).append(" and application ").append(
										cis[i].getMsd().getDescription()).toString());

						SyncLogImpl.getSyncLogImplInstance().addInfoMessage(
								getDataCompletenessMessage(u.getName(),
										cis[i].getMsd().getDescription(), false));
					}
				}
			}
		}
	}

	private String getDataCompletenessMessage(String userName, String appName, boolean complete) {
		resourceBundle = MEResourceBundleHelper.getResourceBundle();
		Object[] args = { userName, appName };
		if (complete) {
			return MessageFormat.format(resourceBundle.getString("xmsg_DATA_COMPLETE"), args);
		} else {
			return MessageFormat.format(resourceBundle.getString("xmsg_DATA_NOT_COMPLETE"), args);
		}
	}

	/**
	 * Puts the thread to sleep for a certain time span. This method is normally called from the
	 * doRepetitiveSynchronization method.
	 */
	private void setThreadToSleep() {
		long timeBetweenSync = this.config.getTimeBetweenRepetitiveSyncs();
		this.trace.log(80, new StringBuffer().append("Repetitive sync is sleeping for ").append(
				timeBetweenSync).toString());
		try {
			// An interrupt only cuts the pause short; the repetitive sync continues.
			Thread.sleep(timeBetweenSync);
		} catch (InterruptedException e) {
			this.trace.logException(e);
		}
	}

	private Vector getUsersForWhichAnotherSyncIsNecessary(VisibilityType visibility) {

		Enumeration userEnum = getUserEnumerationDependingOnVisibilityType(visibility);
		boolean finished;
		Vector usersForWhichAnotherSyncIsNecessary = new Vector();
		while (userEnum.hasMoreElements()) {
			User u = (User) userEnum.nextElement();
			finished = isSyncFinishedForUser(u);
			if (!finished) {
				usersForWhichAnotherSyncIsNecessary.addElement(u);
			}
		}
		return usersForWhichAnotherSyncIsNecessary;
	}

	/**
	 * Checks if the sync for a certain user is finished.
	 * 
	 * @param u
	 *          user
	 * @return true if finished, otherwise false
	 */
	private boolean isSyncFinishedForUser(User u) {

		ConversationId[] cis =
				ConversationIdHandler.getInstance().getAllConversationIdsForUser(u);
		// A user without SmartSync conversations counts as finished.
		boolean userResult = true;
		boolean appResult = false;
		for (int i = 0; i < cis.length; i++) {

			if (cis[i].getMsd().isItASmartSyncApplication()) {

				ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
				ContainerSequenceHandler handler = manager.getContainerSequenceHandler(cis[i].getId());

				this.trace.log(80, new StringBuffer().append("isSyncFinishedForUser: ").append(u.getName())
						.append(" : ").append(cis[i].getMsd().getName()).append(" : ").append(
								handler.isSyncComplete(cis[i].getId())).toString());

				appResult = handler.isSyncComplete(cis[i].getId());
				userResult = userResult && appResult;
			}
		}
		if (userResult) {
			this.trace.log(80,
					new StringBuffer().append("Sync is finished for user ").append(u.getName()).toString());
		} else {
			this.trace.log(80,
					new StringBuffer().append("Sync is not finished for user ").append(u.getName())
							.toString());
		}
		return userResult;
	}

	private Enumeration getUserEnumerationDependingOnVisibilityType(VisibilityType visibility) {
		// SEPARATED means the current user plus the shared user. Otherwise all users known to the
		// user manager.
		if (VisibilityType.SEPARATED.equals(visibility)) {
			Vector v = new Vector(2);
			v.addElement(UserManager.getInstance().getCurrentUser());
			v.addElement(UserManagerImpl.getSharedUser());
			return v.elements();
		} else {
			return UserManagerImpl.getUserManagerImplInstance().getAllUsers();
		}
	}

	/*
	 * processes the data import and export of a single cycle for one user
	 */
	private void syncForUser(User selectedUser) throws SyncException, IOException {
		this.trace.log(80, "Synchronization started for user {0}", selectedUser.getUniqueName());

		// The inbound file is removed even when the cycle failed.
		try {
			processSyncCycle(selectedUser);
		} finally {
			// remove the inbound file of this user
			deleteInbound(selectedUser);
		}

		this.trace.log(80, "Synchronization finished for user {0}", selectedUser.getUniqueName());
	}

	/**
	 * Fires the given SyncEvent
	 * 
	 * @param eventtype
	 * @param visibility
	 */
	protected void raiseSyncEvent(int eventtype, VisibilityType visibility) {

		this.trace.log(90, "Synchronisation: Fire SyncEvent {0}", Integer.toString(eventtype));
		((SyncEventRegistryImpl) SyncEventRegistry.getInstance())
				.fireSyncEventNotifierMethod(new SyncEvent(this, eventtype), visibility);
	}

	// cleanup
	private void deleteInbound(User user) {

		File helperFile = SyncFileManager.getInstance().getInboundFile(user.getUniqueName());

		if (helperFile.exists()) {
			// In save mode the file is renamed to "<path>.<millis>". If the rename fails, the file
			// is deleted anyway.
			if (this.config.isSaveingInbound()) {
				// renaming inbound permanent is only usefull for debuging, otherwise too much space is used
				File targetFile =
						new File(new StringBuffer().append(helperFile.getAbsolutePath()).append(".").append(
								System.currentTimeMillis()).toString());
				boolean success = helperFile.renameTo(targetFile);

				if (success) {
					this.trace.log(80, new StringBuffer().append("Saved inbound file below ").append(
							targetFile.getAbsolutePath()).toString());
				} else {
					this.trace.log(60, new StringBuffer().append("Cannot save inbound file ").append(
							targetFile.getAbsolutePath()).toString());
					// saving was not possible -> delete file
					helperFile.delete();
				}
			} else {
				helperFile.delete();
			}
		}

	}

	private void deleteOutbound(File f) {

		if (f.exists()) {
			// Same rule as deleteInbound: rename to "<path>.<millis>" in save mode, otherwise
			// delete.
			if (this.config.isSaveingOutbound()) {
				// renaming is only usefull for debuging, otherwise too much space is used
				File targetFile =
						new File(new StringBuffer().append(f.getAbsolutePath()).append(".").append(
								System.currentTimeMillis()).toString());
				boolean success = f.renameTo(targetFile);
				if (success) {
					this.trace.log(80, new StringBuffer().append("Saved outbound file below ").append(
							targetFile.getAbsolutePath()).toString());
				} else {
					this.trace.log(60, new StringBuffer().append("Cannot save outbound file ").append(
							targetFile.getAbsolutePath()).toString());
					// save was not possible -> delete file
					f.delete();
				}
			} else {
				f.delete();
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#resetSyncStatusToComplete()
	 */
	@Override
	public void resetSyncStatusToComplete(String convIdAsString) {

		ConversationIdHandler convIdHandler = ConversationIdHandler.getInstance();
		// A null argument means the current conversation. An unknown id leaves everything
		// unchanged.
		ConversationId convId =
				convIdAsString == null ? convIdHandler.getCurrentConversationId() : convIdHandler
						.getConversationId(convIdAsString);
		if (convId != null) {

			ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
			ContainerSequenceHandler handler = manager.getContainerSequenceHandler(convId.getId());

			handler.setLastSyncContainerId(null, convId.getId());
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#isSyncStatusComplete()
	 */
	@Override
	public boolean isSyncStatusComplete(String convIdAsString) {

		ConversationIdHandler convIdHandler = ConversationIdHandler.getInstance();
		ConversationId convId =
				convIdAsString == null ? convIdHandler.getCurrentConversationId() : convIdHandler
						.getConversationId(convIdAsString);
		// A null argument means the current conversation. An unknown id counts as not complete.
		if (convId == null) {
			return false;
		}

		ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
		ContainerSequenceHandler handler = manager.getContainerSequenceHandler(convId.getId());

		return handler.isSyncComplete(convId.getId());
	}

	/*
	 * deletes all sync related folders of all users and the shared user in prepration for the
	 * first sync with the installation toolkit image.
	 */
	private void prepareITKConvIdExchange() {
		this.trace.log(80, "First sync with ITK image detected");

		this.trace
				.log(90,
						"First sync with ITK image: delete all outboundcontainers from outbound queue.");
		String userid = null;
		UserManagerImpl um = UserManagerImpl.getUserManagerImplInstance();
		Enumeration users = um.getAllUsers();
		String instFolder = Configuration.getInstallationDirectory();
		// Folders are <installation dir>/sync/<unique name>. The extra 20 characters only size the
		// buffer.
		StringBuffer pathBuffer = new StringBuffer(instFolder.length() + 20);
		pathBuffer.append(instFolder).append(File.separatorChar).append("sync"); //$NON-NLS-1$
		pathBuffer.append(File.separatorChar);

		String pathprefix = pathBuffer.toString();
		String folder = null;
		boolean success = true;
		while (users.hasMoreElements()) {
			userid = ((User) users.nextElement()).getUniqueName();
			folder = new StringBuffer().append(pathprefix).append(userid).toString();
			this.trace.log(90, new StringBuffer().append(
					"First sync with ITK image: delete sync folder ").append(folder).toString());
			// A failed deletion is only logged. The remaining users and the backend notification
			// still run.
			success = IOUtils.deleteDirectoryRecursively(new File(folder), true);
			if (success) {
				this.trace.log(90, "First sync with ITK image: deletion successful");
			} else {
				this.trace.log(60, "First sync with ITK image: deletion failed!!!");
			}
		}

		// delete same folder for sharedUser
		userid = UserManagerImpl.getSharedUser().getUniqueName();
		folder = new StringBuffer().append(pathprefix).append(userid).toString();
		this.trace.log(90,
				new StringBuffer().append("First sync with ITK image: delete sync folder ").append(folder)
						.toString());
		success = IOUtils.deleteDirectoryRecursively(new File(folder), true);
		if (success) {
			this.trace.log(90, "First sync with ITK image: deletion successful");
		} else {
			this.trace.log(60, "First sync with ITK image: deletion failed!!!");
		}

		// delete pending inbond containers delivered since ITK
		resetPendingInboundContainers();
		// Created outbound containers are forgotten as well, so nothing from before the image sync
		// is resent.
		InboundProcessorRegistryImpl inboundProcessorRegistry =
				(InboundProcessorRegistryImpl) InboundProcessorRegistry.getInstance();
		inboundProcessorRegistry.clearCreatedContainersList();

		// notify the backend about the image resynchronization
		WafRegistry reg = new WafRegistry();
		reg.notifyR3();
	}

	/**
	 * Deletes the pending inbound containers delivered since ITK image
	 */
	protected abstract void resetPendingInboundContainers();

	/**
	 * Resets the number of inbound containers delivered after first sync
	 */
	protected abstract void resetInboundCounter();

	/**
	 * Resets the needed values because to allow backend to detect first syncs with current image.
	 */
	private void doITKCleanup() {
		// Clearing the property makes isFirstITKSync false from here on, so this cleanup runs once
		// per image.
		this.trace.log(80, "do ITK first sync cleanup");

		// 1. remove property from configuration
		Configuration.getInstance().setDefaultProperty("MobileEngine.Installation.InstallationToolkit",
				"false");
		// 2. reset number of outbound containers created after first sync (used as countout)
		this.config.resetSyncCountOut();
		// 3. reset number of inbound containers delivered after first sync (used as countin)
		resetInboundCounter();
	}

	private boolean isFirstITKSync() {
		return Configuration.getInstance().getBoolean("MobileEngine.Installation.InstallationToolkit", false);
	}

	protected void updateCompletenessStatus(VisibilityType visibility) {

		// Reset on every run so maxima from an earlier sync do not carry over. Within one run the
		// table accumulates across all users processed.
		this.containerIds = new Hashtable();

		UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();

		this.trace.log(80, "Start updating data completeness flag for user all sync relevant users");

		User currentUser = null;
		if (!VisibilityType.SEPARATED.equals(visibility)) {
			Enumeration users = umi.getAllUsers();

			while (users.hasMoreElements()) {
				currentUser = (User) users.nextElement();
				updateCompletenessForUser(currentUser);
			}
		} else {
			currentUser = umi.getCurrentLogonUser();
			updateCompletenessForUser(currentUser);
		}
		// The shared user is always updated, in both visibility modes.
		updateCompletenessForUser(UserManagerImpl.getSharedUser());

		this.trace.log(80, "Finished updating data completeness flag for user all sync relevant users");
	}

	private Hashtable containerIds = new Hashtable();

	private void updateCompletenessForUser(User user) {

		SyncFileManager filemanager = SyncFileManager.getInstance();
		String[] containerfiles = filemanager.getAllOutboundContainerFileNames(user.getUniqueName());
		File outboundfile = null;
		SyncOutboundContainer outboundcontainer = null;
		this.trace.log(80, "Update data completeness flag for user {0}", user.getUniqueName());
		for (int i = 0; i < containerfiles.length; i++) {
			outboundfile = new File(containerfiles[i]);
			try {
				outboundcontainer = new SyncOutboundContainer(outboundfile);
				SyncHeader header = outboundcontainer.getHeader();
				outboundcontainer.finalizeRead();
				String id = header.getContainerId();
				int index = header.getMsgIndex();

				// Only containers with a msg index above zero take part in the maximum. Index 0 is
				// skipped here even though updateGeneratedContainerId accepts it.
				if (index > 0) {
					ConversationId convId =
							ConversationIdHandler.getInstance().getConversationId(
									outboundcontainer.getHeader().getConversationId());
					updateGeneratedContainerId(convId, id, index);
				}

			} catch (Exception ex) {
				this.trace.logException(60, new StringBuffer().append("cannot open container file ").append(
						outboundfile.getAbsolutePath()).toString(), ex, true);

			}
		}
		addContainerIdsWithMaxMsgIndexToConversationids(user);
	}

	private Hashtable getLastGeneratedContainerIds() {
		Hashtable result = new Hashtable();
		Enumeration enumeration = this.containerIds.elements();
		ContainerIdsElement element = null;
		while (enumeration.hasMoreElements()) {
			element = (ContainerIdsElement) enumeration.nextElement();
			// Re-keyed from the ConversationId object to its id string, because the lookup in
			// addContainerIdsWithMaxMsgIndexToConversationids uses convids[i].getId().
			result.put(element.getConversationId(), element.getContainerId());
		}
		return result;
	}

	/**
	 * Updates the list of last msg ids per conversation id if a new msg with the given msg index and msg id has
	 * been found.
	 * 
	 * @param conversationId
	 *          the conversation id of the msg
	 * @param containerId
	 *          the msg id (container id) of the msg
	 * @param msgIndex
	 *          the msg index of the msg
	 */
	private void updateGeneratedContainerId(ConversationId conversationId, String containerId, int msgIndex) {
		// Null conversations and empty container ids are ignored, so they never enter the maximum.
		if (conversationId != null) {
			if (containerId != null && containerId.length() > 0) {
				if (msgIndex >= 0) {
					ContainerIdsElement element =
							(ContainerIdsElement) this.containerIds.get(conversationId);
					if (element == null) {
						this.containerIds.put(conversationId, new ContainerIdsElement(conversationId
								.getId(), containerId, msgIndex));
					} else {
						element.updateMaximum(containerId, msgIndex);
					}
				}
			}
		}
	}

	/**
	 * Puts the containerids of the messages with highest msgindexes into the conversationids of the given
	 * user.
	 * 
	 * @param selectedUser
	 *          the user whose conversation ids must be updated
	 */
	private void addContainerIdsWithMaxMsgIndexToConversationids(User selectedUser) {

		ConversationId[] convids =
				ConversationIdHandler.getInstance().getAllConversationIdsForUser(selectedUser);
		Hashtable maxContainerIds = getLastGeneratedContainerIds();

		for (int i = 0; i < convids.length; i++) {

			// Conversations without a pending outbound container keep their current last sync
			// container id.
			String containerid = (String) maxContainerIds.get(convids[i].getId());
			if (containerid != null) {
				ContainerSequenceHandlerManager manager = getContainerSequenceHandlerManager();
				ContainerSequenceHandler handler =
						manager.getContainerSequenceHandler(convids[i].getId());
				handler.setLastSyncContainerId(containerid, convids[i].getId());
			}
		}
	}

	@Override
	public ContainerSequenceHandlerManager getContainerSequenceHandlerManager() {
		return this.containerSequenceHandlerManager;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.spi.sync.SyncManagerSPI#getSyncMonitor()
	 */
	@Override
	public SyncMonitor getSyncMonitor() {
		return this.monitor;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.api.sync.SyncManager#terminateConnection()
	 */
	@Override
	public boolean terminateConnection() {

		resourceBundle = MEResourceBundleHelper.getResourceBundle();
		boolean connTerminated = false;
		OldSyncLog syncLog = new OldSyncLog();

		// A close is attempted only when termination is enabled and an input stream is open.
		// Otherwise the not-terminated message is logged.
		if (SyncManager.getInstance().isConnectionTerminatable()) {
			Trace.getInstance("MI/API/Sync").log(70, //$NON-NLS-1$
					"Terminate connection is enabled and InputStream is not null");
			connTerminated = IOUtils.closeInputStream();
		}

		if (!connTerminated) {
			syncLog.addMessage(resourceBundle.getString("xmsg_CONNECTION_NOT_TERMINATED"));
		}

		return connTerminated;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.me.api.sync.SyncManager#isConnectionTerminatable()
	 */
	@Override
	public boolean isConnectionTerminatable() {
		boolean terminatable = false;

		// Off unless the configuration enables it. Then it depends on an open input stream.
		if (Configuration.getInstance().getBoolean("MobileEngine.Sync.TerminateConnectionEnabled", false)) {
			terminatable = IOUtils.checkInputStream();
		}

		return terminatable;
	}

	/**
	 * Tracks, per conversation, the container id with the highest msg index found among outbound
	 * files.
	 */
	private static class ContainerIdsElement {
		String conversationid;
		String containerid;
		int msgIndex;

		ContainerIdsElement(String convsationid, String containerid, int msgIndex) {
			this.conversationid = convsationid;
			this.containerid = containerid;
			this.msgIndex = msgIndex;
		}

		String getConversationId() {
			return this.conversationid;
		}

		String getContainerId() {
			return this.containerid;
		}

		int getMsgIndex() {
			return this.msgIndex;
		}

		void updateMaximum(String containerId, int msgIndex) {
			// Strictly greater: on equal msg indexes the first container id seen is kept. For
			// example, indexes 3, 7, 7 keep the id of the first 7.
			if (msgIndex > this.msgIndex) {
				this.msgIndex = msgIndex;
				this.containerid = containerId;
			}
		}
	}

}
