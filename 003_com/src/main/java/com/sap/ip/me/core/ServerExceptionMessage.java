/*
 * Turns numeric error codes from the server into user messages. MESSAGES holds pairs, so id n uses
 * entry 2n as the resource key and entry 2n+1 as the default text. The constructor stores ids from
 * -2 through 9 and maps any other value to UNDEFINED. getMessage returns the default text, and
 * getLocalizedMessage looks up the key in the ME resource bundle. For PROPS_FILE_NOT_FOUND, both
 * insert the configured gateway system name into the file name.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.util.MissingResourceException;

/**
 * Error messages used in case of synchronization errors on MI server side as a response to
 * invalid data on client side, or server logon failures, etc.
 */
public class ServerExceptionMessage {

   public static final int MI_INTERNAL_ERROR = -2;
   public static final int UNDEFINED = -1;
   public static final int LOGON_WRONG_PASSWORD = 0;
   public static final int LOGON_PASSWORD_EXPIRED = 1;
   public static final int LOGON_USER_LOCKED = 2;
   public static final int LOGON_USER_NOT_ACTIVE = 3;
   public static final int LOGON_WAIT = 4;
   public static final int LOGON_NO_CHECK_FOR_THIS_USER = 5;
   public static final int LOGON_INTERNAL_ERROR = 6;
   public static final int SERVICE_USER_CONNECTION_ERROR = 7;
   public static final int MI_INTERNAL_ABAP_ERROR = 8; 
   public static final int PROPS_FILE_NOT_FOUND = 9;
   
   private static MEResourceBundle resourceBundle;
   
   public ServerExceptionMessage(int messageId) {
   	  // MESSAGES has 20 entries, so the upper bound is 10: an id of 12 or -5 becomes UNDEFINED,
   	  // while 9 is kept.
   	  if ((messageId >= MI_INTERNAL_ERROR) && (messageId < (MESSAGES.length / 2))) {
         this.messageId = messageId;
   	  }
   	  else {
   		 this.messageId = UNDEFINED;	  
   	  }   	    
      // The trace shows the raw argument with the message of the stored id, so 12 is logged with
      // the undefined-error text.
      Trace.getInstance("MI/Sync").log(50,"Execption info code {0} --> {1}", String.valueOf(messageId), getMessage());
   }
   
   public int getMessageId() {
   	  return messageId;	
   }
   
   public String getMessage() {
      if (messageId == PROPS_FILE_NOT_FOUND) {
         // The text is cut at "{0}" and resumed at ".props", with the system name in between;
         // system "ABC" gives "...Properties file ABC.props not found...". Both markers must be
         // present in the text.
         String msg = MESSAGES[(messageId * 2) + 1];
         int placeholderStart = msg.indexOf("{0}");
         int suffixStart = msg.indexOf(".props");
         msg = new StringBuffer().append(msg.substring(0, placeholderStart)).append(Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.System")).append(msg.substring(suffixStart)).toString();
         return msg;
      }
      else if (messageId >= 0) {
   	  	// Ids 0 through 8 use their default text directly at index 2n+1.
   	  	return MESSAGES[(messageId * 2) + 1];
      }
   	  else if (messageId == UNDEFINED) {
         return UNDEFINED_ERROR;	
      }
   	  else { 
         return INTERNAL_ERROR;	
      }
   }
   
   public String getLocalizedMessage() {
     try {
       // The static bundle field is replaced on every call, so all instances share the most
       // recently fetched bundle.
       resourceBundle = MEResourceBundleHelper.getResourceBundle(); 
       if (messageId == PROPS_FILE_NOT_FOUND) {
          // The localized text goes through the same cut at "{0}" and ".props", so a translation
          // has to keep both markers.
          String msg = resourceBundle.getString(MESSAGES[2 * messageId]);
          int placeholderStart = msg.indexOf("{0}");
          int suffixStart = msg.indexOf(".props");
          msg = new StringBuffer().append(msg.substring(0, placeholderStart)).append(Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.System")).append(msg.substring(suffixStart)).toString();
          return msg;
       }
       else if (messageId >= 0) {
        return resourceBundle.getString(MESSAGES[2 * messageId]);
      }
      else if (messageId == UNDEFINED) {
          return resourceBundle.getString("xmsg_S_UNDEFINED");	
      }
      else { 
          return resourceBundle.getString("xmsg_S_MI_INTERNAL_E");	
      }
     }
     catch(MissingResourceException e) {
    	 // Only a missing resource key falls back, and it falls back to the default English text
    	 // from getMessage.
    	 Trace.getInstance("MI/Core").log(60,"Cannot create a localized error message.");
    	 Trace.getInstance("MI/Core").logException(60,e);
    	 return getMessage();
     }
   }

   // Pairs of resource bundle key and default message text, indexed by message id.
   private static final String[] MESSAGES = {
      "xmsg_S_WRONG_PASSWORD", "Server logon failed: User name or password is incorrect.",
      "xmsg_S_PASSWORD_EXPIRED", "Server logon failed: Password is expired.",
      "xmsg_S_USER_LOCKED", "Server logon failed: User is locked.",
      "xmsg_S_USER_NOT_ACTIVE", "Server logon failed: User is not avtice.",
      "xmsg_S_WAIT", "Server logon failed: User name or password is incorrect.",
      "xmsg_S_NO_LOGON_CHECK", "Server logon failed: Logon check is not permitted.",
      "xmsg_S_INTERNAL_E", "Server logon failed: Internal error. Contact your administrator.",
      "xmsg_S_SERVICE_USER_E","Server logon failed.",
      "xmsg_S_MI_ABAP_ERROR","Internal server error. Contact your administrator.",
      "xmsg_S_PROPS_FILE_NOT_FOUND", "Sync not possible: Properties file {0}.props not found in Configuration of Sync Servlet on J2EE Engine."   };
                    
   /**
    * Returned for id -1; any other negative id, which after construction can only be -2, gets
    * INTERNAL_ERROR.
    */
   private static final String UNDEFINED_ERROR = "Received undefinied error code.";
   private static final String INTERNAL_ERROR = "MI internal framework error.";
   
   private int messageId;
}
