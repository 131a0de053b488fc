/*
 * Provides RFC access to one backend system and hooks into every function call made through its
 * proxy. The proxy is built lazily from the system description's connection container, with this
 * service registered as function listener; isApplicable, initialization and getRfcProxy each
 * trigger that creation. Before a call, doPreProcessing fills application handle and
 * init-optimization fields, starts statistic events, pushes pending statistic events into the call
 * and writes debug messages by level. Afterwards, doPostProcessing ends those events, stores the
 * returned application handle and routes returned messages to the system or service message
 * manager. The two statistic event fields carry state from pre- to post-processing of a single
 * call.
 */
package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.exceptions.AbortMessageRuntimeException;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.service.impl.RfcMessage;
import com.sap.ip.bi.base.application.service.impl.SystemMessage;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcProxyFactory;
import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.util.ExceptionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RfcService<S extends ISystemService> extends BaseSystemService<S> implements IRfcService,
    IRfcFunctionListener {

  /**
   * Sent as I_OPTIMIZE_INIT_VERSION to each function that has that importing field.
   */
  protected final static int INIT_STATE_OPTIMIZATION_VERSION = 4;

  /**
   * Null until a proxy could be built from the connection container.
   */
  private IRfcProxy rfcProxy;
  /**
   * Event covering one RFC call; started in doPreProcessing, then ended and cleared in
   * doPostProcessing.
   */
  private IStatisticEvent statisticEventDuringRfc;
  /**
   * Profiling event started with the call event; when it ends, its object name is set to the
   * function name plus execution statistics.
   */
  private IStatisticEvent statisticEventRfcStatistic;
  private IStatisticManagerBase statisticManager;
  /**
   * Read in initialization; 0 turns debug messages off, 1 to 3 add more detail, and any other
   * value logs nothing.
   */
  private int debugLevel;
  /**
   * Fetched from the application when the first debug message is written.
   */
  private IDateTimeFormatter dateTimeFormatter;
  /**
   * Static and shared by all instances: maps each function name to a number, starting at 1, used
   * for its RFC statistic handle.
   */
  private static Map<String, Integer> functionHandleNumbers;

  public RfcService() {
  }

  @Deprecated
  public RfcService(IServiceResourceDescription systemDescription, ISystemServiceDescription serviceDescription,
      IApplicationBase application) {
    // Sets the service up at once, using the application's service manager.
    setupService(serviceDescription, application.getServiceManager(), application, systemDescription);
  }

  @Override
  public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement,
      IApplicationBase application, IServiceResourceDescription systemDescription) {
    super.setupService(serviceDescription, serviceManagement, application, systemDescription);
    // doPreProcessing and doPostProcessing use statisticManager, so setup must run before any
    // function call.
    statisticManager = getApplication().getStatisticManagerBase();
  }

  @Override
  public boolean isApplicable() {
    // True exactly when a proxy exists or can be created now; this call also creates it.
    return getRfcProxyInternal() != null;
  }

  protected IRfcProxy getRfcProxyInternal() {
    // While creation keeps failing, rfcProxy stays null and every call retries it.
    if (rfcProxy == null) {
      if (getSystemDescription() == null) {
        return null;
      }
      IServiceResourceDescription sd = getSystemDescription();
      IConnectionContainer cc = sd.getConnectionContainer();
      // The flag passed to the factory is true when the session is in debug mode or application
      // profiling is active.
      boolean isDebugProfilingActive = getSessionAnchor().isDebugMode() || 
          getApplication().isProfilingActive(); 
      rfcProxy = RfcProxyFactory.createProxy(cc, isDebugProfilingActive, false);

      if (rfcProxy == null) {
        return null;
      }

      /*
       * add rfc function listener, so that proxy can notify the service
       * implementation about rfc events
       */
      rfcProxy.setSessionAnchor(getSessionAnchor());
      rfcProxy.addFunctionListener(this);
    }

    return rfcProxy;
  }

  @Override
  public void initialization() {
    // Creates the proxy so the listener is registered early, then reads the session's debug level.
    isApplicable();
    debugLevel = getApplication().getSessionAnchor().getDebugLevel();
  }

  @Override
  public IRfcProxy getRfcProxy() {
    // May still return null when there is no system description or no proxy could be created.
    if (rfcProxy == null) {
      isApplicable();
    }

    return rfcProxy;
  }

  protected boolean isMasterSystemService() {
    return getSystemDescription().isMasterSystem();
  }

  // callback methods called before and after the execution of a rfc
  // function
  @Override
  public void doPreProcessing(IRfcFunction function) {
    // Parameter filling applies to any function reaching this listener, not only to functions of
    // this service's own proxy.
    IRfcStructure importing = function.getImportingParameters();
    if (importing != null) {
      if (importing.hasField("I_APPLICATION_HANDLE")) {
        // Holds the name stored for this system alias by doPostProcessing from
        // E_APPLICATION_HANDLE; nothing is set while none is known.
        String applicationHandle =
            getApplication().getRemoteSystemApplicationName(getSystemDescription().getSystemAlias());
        if (applicationHandle != null) {
          importing.set("I_APPLICATION_HANDLE", applicationHandle);
        }
      }
      if (importing.hasField("I_OPTIMIZE_INIT_VERSION")) {
        importing.set("I_OPTIMIZE_INIT_VERSION", INIT_STATE_OPTIMIZATION_VERSION);
      }
    }

    // Statistics are kept only for calls on this service's own proxy; for other proxies the event
    // fields are left as they are.
    if (function.getRfcProxy() == rfcProxy) {
      // For the excluded statistic and trace functions, both events are cleared, so
      // doPostProcessing ends nothing.
      if (forceStatisticHandling(function)) {
        IStatisticApplicationStep step = statisticManager.getApplicationStep();
        // A new application step is started when none exists or the current one has finished.
        if (step == null || step.isFinished()) {
          getApplication().startApplicationStep();
        }

        // Pending events travel inside this call when it has an I_T_STATISTIC_INFO table;
        // otherwise they are written separately with writeEvents(false). Nothing happens when the
        // call has no tables or there is no statistic service.
        if (statisticManager.hasEventsForFlush()) {
          IRfcStructure tables = function.getTablesParameters();
          if (tables != null) {
            IStatisticService statisticService = statisticManager.getService();
            if (statisticService != null) {
              if (tables.hasField("I_T_STATISTIC_INFO")) {
                IStatisticEvent[] events = statisticManager.flushEvents();
                statisticService.writeEvents(events, tables.getTable("I_T_STATISTIC_INFO"));
              }
              else {
                statisticManager.getService().writeEvents(false);
              }
            }
          }

        }

        statisticEventDuringRfc = startStatisticEvent(IRfcProxy.STATISTIC_EVENT_RFC_CALL);
        // The number is stable per function name: the first distinct name seen gets 1, the second
        // 2, and repeats of the first get 1 again.
        IStatisticHandle handle = getStatisticHandle(StatisticHandleType.RFC, getFunctionHandleNumber(function.getName()));
        handle.setObjectName(function.getName());
        statisticEventDuringRfc.setStatisticHandle(handle);
        statisticEventRfcStatistic = startProfilingEvent("Rfc statistic");
      }
      else {
        statisticEventDuringRfc = null;
        statisticEventRfcStatistic = null;
      }
    }

    // Level 1 logs system alias, function name and time; level 2 adds the function's string form;
    // level 3 also adds a stack trace captured here.
    if (debugLevel > 0) {
      if (dateTimeFormatter == null) {
        dateTimeFormatter = getApplication().getDateTimeFormatter();
      }
      switch (debugLevel) {
        case 1:
          addDebugMessage(Level.INFO, "Execute function module " + getSystemDescription().getSystemAlias() +
              ": " + function.getName() + " (" + dateTimeFormatter.format(new Date()) + ")");
          break;
        case 2:
          addDebugMessage(Level.INFO, "Execute function module " + getSystemDescription().getSystemAlias() +
              ": " + function.getName() + " (" + dateTimeFormatter.format(new Date()) + ") ",
              function.toString());
          break;
        case 3:
          Exception stackTrace = new Exception();
          addDebugMessage(Level.INFO, "Execute function module " + getSystemDescription().getSystemAlias() +
              ": " + function.getName() + " (" + dateTimeFormatter.format(new Date()) + ") ",
              function.toString() + "\n\n" +
              ExceptionUtils.convertToString(stackTrace));
          break;
      }
    }
  }

  /**
   * Synchronized because the map is static and shared. A new name gets size()+1, e.g. with two
   * names stored a third new name gets 3, and known names return their stored number. Numbers stay
   * distinct because entries are never removed here.
   */
  private static synchronized int getFunctionHandleNumber(String functionName) {
    int result = 0;
    if (functionHandleNumbers == null) {
      functionHandleNumbers = new HashMap<String, Integer>(128);
    }
    else {
      Integer value = functionHandleNumbers.get(functionName);
      if (value != null) {
        result = value.intValue();
      }
    }

    if (result == 0) {
      result = functionHandleNumbers.size() + 1;
      functionHandleNumbers.put(functionName, new Integer(result));
    }
    return result;
  }

  @Override
  public void doPostProcessing(IRfcFunction function) {

    // Same levels as in doPreProcessing, logged after the call has executed.
    if (debugLevel > 0) {
      if (dateTimeFormatter == null) {
        dateTimeFormatter = getApplication().getDateTimeFormatter();
      }
      switch (debugLevel) {
        case 1:
          addDebugMessage(Level.INFO, "Function module " + getSystemDescription().getSystemAlias() + ": "
              + function.getName() + " executed (" + dateTimeFormatter.format(new Date()) + ")");
          break;
        case 2:
          addDebugMessage(Level.INFO, "Function module " + getSystemDescription().getSystemAlias() + ": "
              + function.getName() + " executed (" + dateTimeFormatter.format(new Date()) + ")",
              function.toString());
          break;
        case 3:
          Throwable stackTrace = new Throwable();
          addDebugMessage(Level.INFO, "Function module " + getSystemDescription().getSystemAlias() + ": "
              + function.getName() + " executed (" + dateTimeFormatter.format(new Date()) + ")",
              function.toString() + "\n\n" +
              ExceptionUtils.convertToString(stackTrace));
          break;
      }
    }

    // Ends only the events started for this proxy's call. If the function is named F, the
    // profiling event is renamed "F: " plus its execution statistics before it ends.
    if (function.getRfcProxy() == rfcProxy && statisticEventDuringRfc != null) {
      if (statisticEventRfcStatistic != null) {
        statisticEventRfcStatistic
            .getStatisticHandle()
            .setObjectName(
                function.getName() + ": " + function.getExecutionStatisticString());
        endStatisticEvent(statisticEventRfcStatistic);
      }
      endStatisticEvent(statisticEventDuringRfc);

      statisticEventDuringRfc = null;
    }

    IRfcStructure exporting = function.getExportingParameters();
    // Stored per system alias; doPreProcessing sends it back as I_APPLICATION_HANDLE on later
    // calls.
    if (exporting.hasField("E_APPLICATION_HANDLE")) {
      String applicationHandle = exporting.getString("E_APPLICATION_HANDLE");
      getApplication().setRemoteSystemApplicationName(getSystemDescription().getSystemAlias(),
          applicationHandle);
    }

    IRfcStructure tables = function.getTablesParameters();

    // table fields for messages
    // received from RFC functions
    if (tables != null && tables.hasField("E_T_MESSAGE")) {
      IRfcTable messages = tables.getTable("E_T_MESSAGE");
      fillMessages(messages);
      messages.clear();
    }
    else if (exporting.hasField("E_MAX_MESSAGE_TYPE")) {
      String maxType = exporting.getString("E_MAX_MESSAGE_TYPE");
      if (maxType != null && !maxType.equals("")) {
        IRfcFunction getMessagesFunction =
            getRfcProxy().createFunctionWithoutGracefulFailure("RSBOLAP_BICS_STATISTIC_INFO");
        getMessagesFunction.execute();
      }
      // on a failed function call write the pending statistic events
      else if (function.getException() != null) {
        IStatisticService statisticService = statisticManager.getService();
        if (statisticService != null) {
          statisticService.writeEvents(false);
        }
      }
    }
  }

  /**
   * Rows with MSGTY "M" are gathered into SystemMessage objects for the system message manager.
   * Each other row becomes an RfcMessage for this service's message manager. When addMessagePart
   * returns a new message, the current one is published and the new one keeps collecting. For
   * example, if only the third of three M rows returns one, rows one and two form the first
   * message. Only the first AbortMessageRuntimeException is kept, so all rows are still processed
   * before it is rethrown.
   */
  private void fillMessages(IRfcTable messages) {
    // read the messages
    messages.beforeFirstRow();
    SystemMessage systemMessage = null;
    AbortMessageRuntimeException abortMessage = null;
    while (messages.nextRow()) {
      // system messages are collected and passed to the system message manager
      if ("M".equals(messages.getString("MSGTY"))) {
        if (systemMessage == null) {
          systemMessage =
              new SystemMessage(getApplication(), getSystemDescription().getSystemAlias(), messages);
        }
        else {
          SystemMessage newMessage = systemMessage.addMessagePart(messages);
          if (newMessage != null) {
            ((IMessageProducer) getApplication().getSystemMessageManager()).addMessage(systemMessage);
            systemMessage = newMessage;
          }
        }
      }
      // other messages go to the message manager of this service
      else {
        IMessage message = new RfcMessage(getApplication(), messages);
        try {
          // add message to this application handler
          getMessageManagerBase().addMessage(message);
        }
        catch (AbortMessageRuntimeException e) {
          if (abortMessage == null) {
            // abort message occurred; remember it
            abortMessage = e;
          }
        }
      }
    }
    // Publishes the last system message still being collected.
    if (systemMessage != null) {
      ((IMessageProducer) getApplication().getSystemMessageManager()).addMessage(systemMessage);
    }
    if (abortMessage != null) {
      // throw remembered abort messages (if any)
      throw abortMessage;
    }
  }

  @Override
  public void destroy() {
    if (rfcProxy != null) {
      // Detaches this service so the proxy no longer calls back into it after destruction.
      rfcProxy.removeFunctionListener(this);
    }
    super.destroy();
  }

  @Override
  public boolean isShareable() {
    // Each instance holds its own proxy and per-call statistic state.
    return false;
  }

  /**
   * Package-private; false for exactly four names compared case-sensitively, and true for every
   * other name, including null.
   */
  boolean forceStatisticHandling(IRfcFunction function) {
    String functionName = function.getName();
    // no statistic handling for the statistic and trace functions
    return !("RSBOLAP_BICS_GET_OLAP_STATISTI".equals(functionName)
        || "RSTT_TRACE_BI_PORTAL_RECORD".equals(functionName)
        || "RSTT_TRACE_BI_PORTAL_INIT".equals(functionName) || "RSTT_TRACE_BI_PORTAL_FINISH" . equals(functionName));
  }
}
