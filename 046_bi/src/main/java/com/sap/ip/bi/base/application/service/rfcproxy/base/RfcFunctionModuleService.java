/*
 * Base for services that answer server-side function calls. doPreProcessing opens an RFC statistic
 * event tagged with a per-function handle number and moves incoming I_T_MESSAGE rows into the
 * message manager. doPostProcessing writes the pending messages into E_T_MESSAGE, ends the event,
 * and flushes the collected statistics into E_T_STATISTIC_INFO. doPreProcessing must run before
 * doPostProcessing on the same instance, because the open event is kept in a field between the two
 * calls. Subclasses must override handleRequest.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.message.IAbapMessage;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.service.impl.RfcMessage;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for function module service.
 */
@SuppressWarnings({"unchecked","serial"})
public abstract class RfcFunctionModuleService 
	extends BaseService<IRfcServerFunctionListener>
	implements IRfcServerFunctionListener {
  
	// Set by doPreProcessing; doPostProcessing ends it and then resets it to null.
	private IStatisticEvent 	rfcStatisticEvent = null;
  

  /**
   * Constructor for dynamic loading.
   */
	public RfcFunctionModuleService() {
	}

  /**
   * Constructor creating this service with the given parameters.
   * 
   * @param serviceDescription Describing this service. 
   * @param application The application this service belongs to.
   */
  public RfcFunctionModuleService(IServiceDescription<IRfcServerFunctionListener> serviceDescription, IApplicationBase application) {
  	// Passes the description, the application and its service manager to the base class setup; the
  	// last argument is null.
  	setupService(serviceDescription, application.getServiceManager(), application, null);
  }
	
  /**
   * Handle the request.
   * Throws an exception unless overridden by a concrete function module service.
   */
  public void handleRequest(IRfcFunction function) {
    // The base version always fails with the RfcFunctionModuleService_0001 key, so any subclass
    // that serves a function overrides it.
    throw new BIBaseRuntimeException(RfcFunctionModuleService.class, "RfcFunctionModuleService_0001");
  }

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.service.base.BaseService#isApplicable()
	 */
	public final boolean isApplicable() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.service.base.BaseService#initialization()
	 */
	public void initialization() {
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.service.base.BaseService#isShareable()
	 */
	public final boolean isShareable() {
		// Returns false; each instance keeps an open statistic event in rfcStatisticEvent between
		// pre- and post-processing.
		return false;
	}
	
  // Maps function names to statistic handle numbers that start at 1. It is created lazily and
  // shared by all instances, and access goes through the static synchronized getter.
  private static  Map<String, Integer> functionHandleNumbers = null;
  
  /**
   * Creates handle numbers for statistic.
   * Generating a number for an function handle name.  
   * 
   * @param functionName
   * @return handle number
   */
  private static synchronized int getFunctionHandleNumber(String functionName) {
    int functionHandleNumber = 0;
    // On the very first call the map is created empty, so the lookup is skipped and the name goes
    // straight to numbering.
    if (functionHandleNumbers == null) {
      functionHandleNumbers = new HashMap<String, Integer>(128);
    }
    else {
    	final Integer numberObj = functionHandleNumbers.get(functionName);
    	if (numberObj != null) {
    		functionHandleNumber = numberObj.intValue();
    	}
    } 
    
    // Zero means the name has no number yet, and it never collides because stored numbers start at
    // 1. New names get size+1: after A→1 and B→2, a new name C gets 3, while A asked again returns
    // 1.
    if (functionHandleNumber == 0) {
      functionHandleNumber = functionHandleNumbers.size() + 1;
      functionHandleNumbers.put(functionName, new Integer(functionHandleNumber));
    }
    return functionHandleNumber;
  }
	
  /**
   * This method is only for internal framework usage.
   *
   * @param rFunction Provides the BAPI request function.
   */
  public void doPreProcessing(IRfcFunction rFunction) {
  	 
  	// Kept in the field so that doPostProcessing can end this same event.
  	rfcStatisticEvent 
  		= startStatisticEvent(IRfcProxy.STATISTIC_EVENT_RFC_CALL);
    // Keyed on the description's subtype name, so every call whose description has the same
    // subtype name gets the same handle number.
    IStatisticHandle statisticHandle = getStatisticHandle(
      StatisticHandleType.RFC, getFunctionHandleNumber(
        getServiceDescription().getSubTypeName()));

    rfcStatisticEvent.setStatisticHandle(statisticHandle);

    IRfcStructure functionTables 
    	= rFunction.getTablesParameters();
    // Incoming messages are read only when the function's tables include I_T_MESSAGE; each row
    // becomes an RfcMessage in the message manager.
    if (functionTables.hasField("I_T_MESSAGE")) {
      IRfcTable messages = functionTables.getTable("I_T_MESSAGE");
      // The check is needed because the do-while reads the first row before nextRow is ever
      // tested.
      if (!messages.isEmpty()) {
      	IMessageManagerBase messageManager = getMessageManagerBase();
        messages.firstRow();
        do {
          IMessage message = new RfcMessage(getApplication(), messages.getTableRow());
          messageManager.addMessage(message);
        } while (messages.nextRow());
      }
    }

    return;
  }

  /**
   * This method is only for internal framework usage.
   * Event at the end of a function call. Writes the pending messages and
   * statistic events into the function's tables.
   *
   * @param rFunction The BAPI function to be handled.
   */
  public void doPostProcessing(IRfcFunction rFunction) {
  	IMessageManagerBase messageManager 
  		= getApplication().getMessageManagerBase();
  	final int messageSize = messageManager.size();
  	// With no pending messages, E_T_MESSAGE is left untouched and allMessagesProcessed is not
  	// called.
  	if (messageSize > 0) {
	    IRfcStructure ftables = rFunction.getTablesParameters();
	    if (ftables.hasField("E_T_MESSAGE")) {
	      IRfcTable messages = ftables.getTable("E_T_MESSAGE"); // BAPI MESSTAB
	      // Clearing and then appending messageSize rows gives exactly one row per message, filled
	      // in order as nextRow advances.
	      messages.clear();
	      messages.appendRows(messageSize);
	      messages.firstRow();
	      
        final MessageEnumeration messageEnum = messageManager.getMessages();
	      while (messageEnum.hasMoreElements()) {
	        final IMessage message = messageEnum.nextElement();
	        // ABAP messages carry over their own message class, number and four variables.
	        if (message instanceof IAbapMessage) {
            final IAbapMessage abapMessage = (IAbapMessage)message;
            messages.set("MSGID", abapMessage.getMessageClass());
            messages.set("MSGNO", abapMessage.getMessageKey());
            messages.set("MSGV1", abapMessage.getMessageVariable(1));
            messages.set("MSGV2", abapMessage.getMessageVariable(2));
            messages.set("MSGV3", abapMessage.getMessageVariable(3)); 
            messages.set("MSGV4", abapMessage.getMessageVariable(4));
            messages.set("TEXT", abapMessage.getShortText().getText(getApplication().getLocale()));
          } else {
            // Other messages go under class RSBOLAP, with the text cut into 50-character
            // variables: number 014 up to 73 characters, 013 above that.
            final String shortText = message.getShortText().getText(getApplication().getLocale());
            messages.set("MSGID", "RSBOLAP");
            messages.set("TEXT", shortText);

            if (shortText.length() <= 50) {
              messages.set("MSGNO", "014");
              messages.set("MSGV1", shortText);
            }
            else if (shortText.length() > 50
                  && shortText.length() <= 73) {
              // A 60-character text gives MSGV1 the first 50 characters and MSGV2 the last 10.
              messages.set("MSGNO", "014");
              messages.set("MSGV1", shortText.substring(0, 50));
              messages.set("MSGV2", shortText.substring(50));
            }
            else if (shortText.length() > 73
                  && shortText.length() <= 100) {
              messages.set("MSGNO", "013");
              messages.set("MSGV1", shortText.substring(0, 50));
              messages.set("MSGV2", shortText.substring(50));
            }
            else if (shortText.length() > 100
                  && shortText.length() <= 150) {
              // A 120-character text gives MSGV1 characters 0–49, MSGV2 50–99 and MSGV3 100–119.
              messages.set("MSGNO", "013");
              messages.set("MSGV1", shortText.substring(0, 50));
              messages.set("MSGV2", shortText.substring(50, 100));
              messages.set("MSGV3", shortText.substring(100));
            }
            else {
              // Above 150 characters, MSGV4 receives all the remaining text, whatever its length.
              messages.set("MSGNO", "013");
              messages.set("MSGV1", shortText.substring(0, 50));
              messages.set("MSGV2", shortText.substring(50, 100));
              messages.set("MSGV3", shortText.substring(100, 150));
              messages.set("MSGV4", shortText.substring(150));
            }
          }
	          
          // Set message level:
	        Level level = message.getLevel();	
	        // A level other than these five leaves MSGTY unset on the row.
	        if (level == Level.ABEND) {
	          messages.set("MSGTY", "A");
	        }
	        else if (level == Level.ERROR) {
	          messages.set("MSGTY", "E");
	        }
	        else if (level == Level.INFO) {
	          messages.set("MSGTY", "I");
	        }
	        else if (level == Level.SUCCESS) {
	          messages.set("MSGTY", "S");
	        }
	        else if (level == Level.WARNING) {
	          messages.set("MSGTY", "W");
	        }
	        
	        // Set the CONTEXT_ID:
	        if (message.hasContextObjects()) {
	          Collection contextObjects = message.getContextObjects();
	          // CONTEXT_ID is written only when there is exactly one context object and it is an
	          // Integer.
	          if (contextObjects.size() == 1) {
	            Object contextObj = contextObjects.iterator().next();
	            if (contextObj instanceof Integer) {
	              messages.set("CONTEXT_ID", ((Integer) contextObj).intValue());
	            }
	          }
	        }
	        // Moves to the next of the rows appended above before the next message is written.
	        messages.nextRow();
	      }
        // Reached only when E_T_MESSAGE exists; without that table the messages stay pending.
        messageManager.allMessagesProcessed();
	    }
	  }
    // Ended before the statistics flush below, then cleared so that the next doPreProcessing
    // starts with a new event.
    endStatisticEvent(rfcStatisticEvent);
    rfcStatisticEvent = null;
    
    IStatisticEvent[] statistic = null;
    IRfcStructure ftables = rFunction.getTablesParameters();
    // Statistics are flushed only when the function has E_T_STATISTIC_INFO; otherwise they stay
    // with the statistic manager.
    if (ftables.hasField("E_T_STATISTIC_INFO")) {
      IStatisticManagerBase statisticManager 
      	= getApplication().getStatisticManagerBase();
      statistic 
      	= statisticManager.flushEvents();
      IStatisticService statisticService 
      	= statisticManager.getService();
      // Flushed events are written only when a statistic service exists and at least one event was
      // returned.
      if (statisticService != null && statistic.length > 0) {
        statisticService.writeEvents(statistic, ftables.getTable("E_T_STATISTIC_INFO"));
      }
    }
  }

}
