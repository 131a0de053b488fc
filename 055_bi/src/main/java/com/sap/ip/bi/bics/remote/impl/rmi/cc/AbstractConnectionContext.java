/*
 * Keeps the state of one remote connection and builds its costly parts lazily: getApplication
 * creates the application through a subclass hook, while getMessageProducer and getQueryView both
 * go through getApplication, and getQueryView then checks variables. Only the connection info,
 * user name, sample-value flag and internal query view survive serialization. A deserialized copy
 * therefore needs setConnectionContextCache and setBridges before use, and it rebuilds the rest on
 * demand. beginApplicationOperation starts an application step that cleanup ends, after cleanup
 * has passed pending messages to the response and the cache. writeException turns errors into
 * tickets.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.message.IMessageProducerService;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.base.application.message.exception.TimeOutException;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;
import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.elements.WsException;
import com.sap.ip.bi.bics.remote.elements.WsResponse;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.elements.connection.WsLocale;
import com.sap.ip.bi.bics.remote.impl.InternalQueryView;
import com.sap.ip.bi.bics.remote.impl.QvInfoProcessor;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.IConnectionContextCache;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.SessionTimeOutException;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.BicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.BicsRemoteMessageProducer;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.IBicsRemoteMessageProducer;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.QueryChangedMessage;
import com.sap.ip.bi.bics.remote.interim.AbstractInterimStateStore;
import com.sap.ip.bi.bics.remote.trc.MethodRecording;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.naming.NamingException;

/**
 * Base class of the connection contexts; holds the application, query view and message producer of a connection.
 */
abstract class AbstractConnectionContext implements IConnectionContext, Serializable {
  /**
   * Serialized, unlike the transient fields below; removeMeFromJNDI uses it as the key when
   * removing this context from the cache.
   */
  protected WsConnectionInfo conInfo;

  protected String userName;

  /**
   * When false, a mandatory variable left empty fails with EmptyMandatoryVariableException, and
   * checkVariables applies no sample values.
   */
  protected boolean areSampleValuesAllowed;

  /**
   * Kept through serialization, unlike qv, so getInternalQueryView builds it only once per context
   * state.
   */
  private InternalQueryView internalQueryView;

  // transient members
  private transient IConnectionContextCache cache;

  /**
   * Set by initializeQueryView; cleared again when the variable check fails or when cleanup
   * destroys the application.
   */
  private transient IQueryView qv;

  /**
   * Null until the first getApplication call and again after cleanup destroys it; writeException
   * and cleanup test it so that they never create an application themselves.
   */
  private transient IApplication application;

  /**
   * Null until getMessageProducer is first called; removeMeFromJNDI reads null as meaning no
   * application has been created yet.
   */
  private transient IBicsRemoteMessageProducer msgProducer;

  /**
   * readObject sets this back to true, because field initializers are not rerun during
   * deserialization.
   */
  private transient boolean performVariableCheck = true;

  /**
   * Transient, so it is null after deserialization until setBridges runs again.
   */
  private transient IBicsRemoteBridges bridges;

  /**
   * Passed into every error ticket that writeException builds.
   */
  private transient boolean isReplay = false;
  
  /**
   * Last recorded invocation; recordMethodInvocation replaces it on every call, and writeException
   * attaches it to error tickets.
   */
  private transient MethodRecording methodRecording; 
  
  /**
   * Stores only the three serialized values; the application, producer and query view are created
   * later by their getters.
   */
  protected AbstractConnectionContext(WsConnectionInfo conInfo, String userName, boolean areSampleValuesAllowed) throws RemoteException,
      NamingException {
    this.conInfo = conInfo;
    this.userName = userName;
    this.areSampleValuesAllowed = areSampleValuesAllowed;
  }
  
  /**
   * Called only by getApplication, and only while no application is held; a null result is turned
   * into an ApplicationCreationException there.
   */
  protected abstract IApplication createApplication() throws Throwable;

  /**
   * Called by initializeQueryView with the application that getApplication returned, once for each
   * build of the query view.
   */
  protected abstract IQueryView createQueryView(IApplication app) throws ApplicationCreationException, RemoteException,
      MissingQueryException, QueryInstantiationException;

  /**
   * When true, updateMeInJNDI puts this context into the cache again, and cleanup with a non-null
   * cause removes it.
   */
  protected abstract boolean isInJNDI();

  /**
   * Checked in cleanup after the step ends; true makes cleanup destroy the application and drop
   * the producer, the query view and the application.
   */
  protected abstract boolean isApplicationDestroyed();

  protected abstract ILocalization getLocalization();

  /**
   * Returns the interim variable state store.
   * 
   * @return AbstractInterimStateStore
   */
  public AbstractInterimStateStore getInterimVariableStateStore() {
    // Returns null here; toString prints this store unless isInterimVariableStateStoreReference is
    // true.
    return null;
  }

  /**
   * Returns the interim filter state store.
   * 
   * @return AbstractInterimStateStore
   */
  public AbstractInterimStateStore getInterimFilterStateStore() {
    return null;
  }
  
  /**
   * False here, so toString prints the interim variable store instead of the reference.
   */
  public boolean isInterimVariableStateStoreReference() {
    return false;
  }
  
  public WsConnectionInfo getInterimVariableStateStoreReference() {
    return null;
  }

  /**
   * Must run before updateMeInJNDI or removeMeFromJNDI, which call the cache without a null check;
   * writeException and recordMethodInvocation skip the cache while it is null.
   */
  void setConnectionContextCache(IConnectionContextCache cache) {
    this.cache = cache;
  }

  void setBridges(IBicsRemoteBridges bridges) {
    this.bridges = bridges;
  }

  void setIsReplay(boolean isReplay) {
    this.isReplay = isReplay;
  }

  void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * A request without a locale gets English texts; otherwise the locale carried by wsLocale is
   * used.
   */
  protected ILocalization getLocalization(WsLocale wsLocale) {
    Locale locale;
    if (wsLocale != null) {
      locale = wsLocale.getLocale();
    } else {
      locale = Locale.ENGLISH;
    }
    return LocalizationService.getInstance(locale);

  }

  /**
   * Puts this context into the cache again after its serialized state has changed, such as a newly
   * built internal query view; contexts not in JNDI are left alone.
   */
  protected void updateMeInJNDI() throws RemoteException, ApplicationCreationException {
    if (isInJNDI()) {
      cache.putConnectionContext(this);
      getMessageProducer().writeDebugMessage(this, "ConnectionContext in JNDI has been updated.");
    }
  }

  protected void removeMeFromJNDI() throws RemoteException, ApplicationCreationException {
    // The removal comes before the producer test, so it also happens when no application was ever
    // created.
    cache.removeConnectionContext(conInfo);
    if (msgProducer != null) { // msgProducer null means that the application has not been created at this point
      getMessageProducer().writeDebugMessage(this, "ConnectionContext for ConnectionInfo '" + conInfo + "' has been removed from JNDI.");
    }
  }

  /**
   * Hook that writeException calls before the ticket reaches the cache; it does nothing here.
   */
  protected void enhanceBicsRemoteErrorTicket(BicsRemoteErrorTicket ticket) throws RemoteException {

  }

  public boolean isReplay() {
    return isReplay;
  }

  public final IBicsRemoteBridges getBridges() {
    return bridges;
  }

  public boolean areSampleValuesAllowed() {
    return areSampleValuesAllowed;
  }

  /**
   * Worked case: if createApplication returns null, the RuntimeException thrown inside the try
   * reaches the Throwable branch and is wrapped into an ApplicationCreationException with the
   * creation-failed key. A TimeOutException becomes a SessionTimeOutException, and VM errors and
   * ThreadDeath pass through unwrapped.
   */
  public IApplication getApplication() throws ApplicationCreationException {
    try {
      if (application == null) {
        application = createApplication();
        if (application == null) {
          throw new RuntimeException("Application==null");
        }
      }
      return application;
    } catch (TimeOutException timeOut) {
      throw new SessionTimeOutException(this);
    } catch (VirtualMachineError vme) {
      throw vme;
    } catch (ThreadDeath td) {
      throw td;
    } catch (Throwable cause) {
      // An ApplicationCreationException from the hook is rethrown as it is, so its own message key
      // is kept rather than wrapped a second time.
      if (cause instanceof ApplicationCreationException) {
        throw (ApplicationCreationException) cause;
      } else {
        throw new ApplicationCreationException(this, Localization._APP_CREATION_FAILED, null, cause, true);
      }
    }
  }

  public abstract boolean throwsException();

  public IConnectionContextCache getCache() {
    return cache;
  }

  /**
   * Building the producer needs the application, so the first call may create the application and
   * can throw ApplicationCreationException.
   */
  public IBicsRemoteMessageProducer getMessageProducer() throws ApplicationCreationException, RemoteException {
    if (msgProducer == null) {
      msgProducer = createBicsRemoteMessageProducer();
    }
    return msgProducer;
  }

  /**
   * The first call builds the query view and, unless the check is disabled, checks its variables.
   * If the check throws, qv is cleared, so the next call builds and checks it again.
   */
  public IQueryView getQueryView() throws ApplicationCreationException, RemoteException, MissingQueryException,
      SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException {
    if (qv == null) {
      initializeQueryView();
    }
    return qv;
  }

  /**
   * Starts an application step, which cleanup ends with endApplicationStep; this call also creates
   * the application if none exists yet.
   */
  public void beginApplicationOperation() throws ApplicationCreationException {
    getApplication().startApplicationStep();
  }

  /**
   * Built once through a QvInfoProcessor that is handed this context; updateMeInJNDI then stores
   * the changed context again when isInJNDI is true.
   */
  public InternalQueryView getInternalQueryView() throws ApplicationCreationException, RemoteException, MissingQueryException,
      SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException {
    if (internalQueryView == null) {
      getMessageProducer().writeDebugMessage(this, "Begin creation of an internal query view for Pivot Table preview.");
      internalQueryView = new QvInfoProcessor(this).getQueryView();
      getMessageProducer().writeDebugMessage(this, "End creation of an internal query view for Pivot Table preview.");
      updateMeInJNDI();
    }
    return internalQueryView;
  }

  public String getUserName() {
    return userName;
  }

  /**
   * Reads the master system alias only when an application already exists, so writing a ticket
   * never creates an application.
   */
  public IBicsRemoteErrorTicket writeException(BicsRemoteException cause) {
    try {
      BicsRemoteErrorTicket ticket = new BicsRemoteErrorTicket(cause, userName, application != null ? application.getMasterSystemAlias() : null, getLocalization(), getBridges(),
          isReplay, methodRecording );
      enhanceBicsRemoteErrorTicket(ticket);
      if (cache != null) {
        cache.addDebugMessages(new IDebugMessage[] { ticket });
        // Timeout tickets still go to the debug messages, but their trace is not imported.
        if (!(cause instanceof SessionTimeOutException)) {
          cache.importTrace(ticket.getTraceExchange(), false);
        }
      }
      return ticket;
    } catch (RemoteException remoteEx) {
      return null;
      // Since the cache can't be reached, there is no point recording this exception
    }
  }

  /**
   * For an ApplicationCreationException the message handling and step end are skipped, since
   * getApplication would try to create the application again; so they are for a context that holds
   * no application (as the serialized copy the cache keeps). Any non-null cause removes a
   * JNDI-kept context. Other failures are rethrown as RuntimeException carrying only the
   * original's text.
   */
  public void cleanup(Throwable cause, WsResponse response) {
    try {
      // Requiring a held application keeps getApplication from creating one only to clean it up.
      if (!ApplicationCreationException.class.isInstance(cause) && application != null) {
        IMessageManager messageManager = getApplication().getMessageManager();

        // report messages to caller
        if (messageManager.size() > 0) {
          List debugMessages = new ArrayList();
          MessageEnumeration me = messageManager.getMessages();
          while (me.hasMoreElements()) {
            IMessage msg = me.nextElement();

            // Only debug messages are collected, so only they reach the cache and are marked as
            // processed below; other messages stay in the manager.
            if (msg instanceof IDebugMessage) {
              // Get debug messages to add to cache
              debugMessages.add(msg);
            }

            // Every matching message calls setException on the same response, both for
            // query-definition changes and for error-level messages of this context's producer.
            if (response != null) {
              if (msg instanceof QueryChangedMessage) {
                WsException wsEx = new WsException();
                wsEx.setErrorType("QUERY_DEFINITION_MISMATCH");
                wsEx.setText(((QueryChangedMessage) msg).getText());
                response.setException(wsEx);
              }

              // Report messages of level error of message producer to caller
              if (getMessageProducer().contains(msg) && msg.getLevel() == Level.ERROR) {
                WsException wsEx = new WsException();
                wsEx.setErrorType("BAD_REQUEST");
                // The short text is rendered in the locale of this context's localization.
                wsEx.setText(msg.getShortText().getText(getLocalization().getLocale()));
                response.setException(wsEx);
              }
            }
          }

          if (cache != null) {
            cache.addDebugMessages((IDebugMessage[]) debugMessages.toArray(new IDebugMessage[debugMessages.size()]));
          }
          messageManager.processedMessages(debugMessages);
        }

        // Ends the step that beginApplicationOperation started; it runs even when the manager held
        // no messages.
        getApplication().endApplicationStep();

        // After destroy the producer, query view and application are cleared, so later getters
        // create them again.
        if (isApplicationDestroyed()) {
          ((IApplicationBase) getApplication()).destroy();
          msgProducer = null;
          qv = null;
          application = null;
        }
      }

      // Sits outside the application branch, so it runs for ApplicationCreationException causes
      // and for contexts without an application as well.
      if (cause != null && isInJNDI()) {
        removeMeFromJNDI();
      }
    } catch (VirtualMachineError vme) {
      throw vme;
    } catch (ThreadDeath td) {
      throw td;
    } catch (Throwable ex) {
      throw new RuntimeException(ex.toString());
    }

  }

  public WsConnectionInfo getConnectionInfo() {
    return conInfo;
  }

  void setConnectionInfo(WsConnectionInfo conInfo) {
    this.conInfo = conInfo;
  }

  /**
   * Method <tt>disableAutomaticVariableCheck</tt> to disable automatic Variable Check.
   */
  public void disableAutomaticVariableCheck() {
    performVariableCheck = false;
  }

  public void checkVariables() throws ApplicationCreationException, RemoteException, SampleValuesException,
      EmptyMandatoryVariableException {
    // Expects qv to be set, since initializeQueryView calls this right after createQueryView; a
    // query view without a variable processor passes unchecked.
    if (qv.getVariableProcessor() != null) {
      getMessageProducer().writeDebugMessage(this, "Check variables.");
      if (!qv.getVariableProcessor().checkValues(true)) {
        // Example: with sample values disallowed, a query with an empty mandatory variable fails
        // here and gets the query name as message argument; with them allowed, sample values are
        // tried instead.
        if (!areSampleValuesAllowed) {
          throw new EmptyMandatoryVariableException(Localization._EMPTY_VAR, new Object[] { qv.getName() });
        }
        getMessageProducer().writeDebugMessage(this, "Sample values for mandatory variables need to be applied.");
        boolean sampleValuesApplied = qv.getVariableProcessor().applySampleValues(false);
        if (!sampleValuesApplied) {
          // Collects the short text of every non-debug message, each followed by a newline, as the
          // second message argument.
          String msgText = "";
          MessageEnumeration me = getApplication().getMessageManager().getMessages();
          while (me.hasMoreElements()) {
            IMessage msg = me.nextElement();
            if (!(msg instanceof IDebugMessage)) {
              msgText += msg.getShortText() + "\n";
            }
          }
          throw new SampleValuesException(Localization._NO_SAMPLE_VALUES, new String[] { qv.getName(), msgText });
        }
      } else {
        getMessageProducer().writeDebugMessage(this, "All variables are correctly filled.");
      }
    }
  }

  public void recordMethodInvocation(String methodName, Object[] args) throws RemoteException {
   // Replaced on every call, even when no trace is being recorded, so a later error ticket carries
   // the last invocation; the flag tells whether this is a ConnectionContextRt.
   methodRecording = new MethodRecording(this, methodName, args, (this instanceof ConnectionContextRt) );
   if (cache !=null && cache.getIsTraceRecordedCurrently(userName)) {
     cache.addMethodRecording(methodRecording);
   }
  }
  
  private void initializeQueryView() throws ApplicationCreationException, RemoteException, MissingQueryException,
      SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException {
    IApplication app = getApplication();

    String sysAlias = app.getMasterSystemAlias();
    getMessageProducer().writeDebugMessage(this, "Mastersystem {0}", sysAlias);
    getMessageProducer().writeDebugMessage(this, "Begin createQueryView");
    qv = createQueryView(app);
    // False after disableAutomaticVariableCheck, until deserialization turns the check back on.
    if (performVariableCheck) {
      boolean checked = false;
      // The finally also runs for unchecked exceptions from checkVariables, so getQueryView never
      // hands out a query view that failed its check.
      try {
        checkVariables();
        checked = true;
      } finally {
        if (!checked) {
          qv = null;
        }
      }
    }
    getMessageProducer().writeDebugMessage(this, "End createQueryView");
  }

  /**
   * Called only while msgProducer is null; the getApplication call here may create the application
   * first.
   */
  private IBicsRemoteMessageProducer createBicsRemoteMessageProducer() throws ApplicationCreationException, RemoteException {
    IApplication application = getApplication();
    IMessageProducerService msgService = IMessageProducerService.SERVICE_TYPE.createService(application, application);
    return new BicsRemoteMessageProducer(msgService, userName, cache, getLocalization());
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // The other transient fields stay null or false here, so the cache and the bridges need their
    // setters again.
    performVariableCheck = true;
  }

  /**
   * Debugging method <tt>toString</tt>.
   * 
   * @return description of this connection context.
   * 
   */
  public String toString() {
    // Shows the reference when isInterimVariableStateStoreReference is true, and otherwise the
    // store itself, which is null in this class.
    String sInterimVariableStateStore;
    if (isInterimVariableStateStoreReference()) {
      sInterimVariableStateStore = "\nInterimVariableStateStoreReference: " + this.getInterimVariableStateStoreReference();  
    } else { 
    sInterimVariableStateStore = "\nInterimVariableStateStore"      
      
      + ": " + this.getInterimVariableStateStore();
    }
    
    return this.getClass().getName() + "\n" 
      + conInfo + "\nUserName: " + userName + "\nAreSampleValuesAllowed: " 
      + areSampleValuesAllowed + sInterimVariableStateStore 
      
      + "\nInterimFilterStateStore"
      + ": " 
      + this.getInterimFilterStateStore();
  }
}
