/*
 * Merges or removes master-data messages in an OrderedMessageStorage, depending on a cleanup mode.
 * doCleanUp copies its arguments into fields and calls doCleanUp_MasterData. That method scans the
 * messages whose short and long texts are both localizable and picks those with certain keys.
 * updateMessage groups the matches by characteristic name, or under "ALL" outside characteristic
 * mode, joins their long texts and records them for deletion. Afterwards a group of two or more
 * messages is replaced by one combined WARNING message, or in hide mode every collected message is
 * removed. The passed storage is edited in place and returned, and the fields hold per-call state.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.base.application.message.OrderedMessageStorage;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.shared.SharedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class MessageManagerCleanUp {

	//Possible values for the CleanupMode parameter
	public static final class CleanUpModes {
		/**
		 * Only a value above zero causes doCleanUp to do any work; zero or a negative mode returns
		 * the storage untouched.
		 */
		public static final int do_nothing                   = 0;  
		public static final int combine_on_characteristic_level = 1;  
		public static final int combine_all                  = 2; 	
		public static final int hide_all                     = 3;   

		/**
		 * Matching ignores case, so "all" gives 2 and "Hide" gives 3; null or any other string
		 * gives do_nothing (0).
		 */
		public static final int getCleanUpMode(String value) {  //use this method to convert values of 'bics_message_filter'
			int errorsFiltered   = do_nothing;
			if (value != null) {
				if (value.equalsIgnoreCase("CHARACTERISTIC"))   
					errorsFiltered = combine_on_characteristic_level;  
				else if (value.equalsIgnoreCase("ALL"))
					errorsFiltered = combine_all;  
				else if (value.equalsIgnoreCase("HIDE"))
					errorsFiltered = hide_all;
			}
			
			return  errorsFiltered;
		}
	}
	
	//class members
	private HashMap newMessages = null;				//Map for combined message for every characteristic or for all depening from 'mode' 
	private HashMap deleteMessages = null;			//Map for messages to be deleted for every characteristic or for all depening from 'mode' 
	private OrderedMessageStorage messageStorage;
	private Locale locale;
	private int mode;
	private IApplication application;

	/**
	 * Placed between long texts when several messages of one group are joined into a single text.
	 */
	private static final String spacer = "\r\n________________________________________________________\r\n";
	
	
	public OrderedMessageStorage doCleanUp (IApplication application, OrderedMessageStorage messages, Locale locale, int mode) {
		// Null or empty storage, or a mode that is not positive, returns the argument as given.
		if (messages == null || messages.size() <= 0 || mode <= 0)
			return messages;
		
		messageStorage = messages;  //set processing messages
		this.locale = locale;
		this.mode = mode;
		this.application = application;
		
		// Any exception thrown during cleanup is swallowed, so removals already made stay and the
		// returned storage may be only partly processed.
		try {
			doCleanUp_MasterData();
		}
		catch (Exception ex) { }
			
		return messageStorage;
	}
	
	/**
	 * Combines or removes the master data messages of the message storage
	 * depending on the cleanup mode.
	 */
	private void doCleanUp_MasterData() {
		
		MessageEnumeration messages = messageStorage.messageEnumeration();		
		// Fresh maps on each run keep groups from an earlier call out of this one; removals only
		// start after the scan has finished.
		newMessages = new HashMap();
		deleteMessages = new HashMap();
		
		boolean found = false;
		while (messages.hasMoreElements()) {
			IMessage message = messages.nextElement();           
		
			ILongText longText = message.getLongText();
			IShortText shortText = message.getShortText();
			// Both texts must be localizable because the key and arguments are read from the short
			// text and the joined text from the long text.
			if (shortText != null && longText != null && shortText instanceof LocalizableShortText && longText instanceof LocalizableLongText) {
				LocalizableShortText localShort = (LocalizableShortText)shortText;
				LocalizableLongText localLong = (LocalizableLongText)longText;
				String key = localShort.getKey();
				Object[] arguments = localShort.getArguments();
				
				if (key != null) {
					// For the two master-data keys the characteristic is the first argument, and
					// tail=true appends the long text after the texts already collected.
					if (key.equals("NoMasterdata")) {            	
						if (arguments.length > 0) {
							updateMessage (message, localShort.getArguments()[0].toString(), localLong.getText(locale), true);
							found = true;
						}
                 	}
					else if (key.equals("NoMasterDataInterval")) {            	
						if (arguments.length > 0) {
							updateMessage (message, localShort.getArguments()[0].toString(), localLong.getText(locale), true);
	           				found = true; 
						}
                 	}
					else if (key.equals("AllRejected")) {
                	
						// For the rejection keys tail=false puts the new long text in front of the
						// earlier ones.
						if (arguments.length > 0 ) {
							updateMessage (message, localShort.getArguments()[0].toString(), localLong.getText(locale), false);
	           				found = true; 
						}
                	}
					else if (key.equals("OneRejected")) {
						if (arguments.length > 0) {
							updateMessage (message, localShort.getArguments()[0].toString(), localLong.getText(locale), false);
	           				found = true; 
						}
                	}
					//the characteristic of a rejected message is its second argument
					else if (key.equals("Rejected")) {
						// At least two arguments are needed here; a Rejected message with only one
						// argument is left as it is.
						if (arguments.length > 1) {
							updateMessage(message, localShort.getArguments()[1].toString(), localLong.getText(locale), false);
							found = true;
						}
					}
				}
			}
		}
		
		// Nothing changes unless at least one matching message was found; the application's
		// message manager is used only to build the new messages, which go straight into the
		// storage.
		if (found) {
			IMessageManagerBase messageManager = (IMessageManagerBase)application.getMessageManager();
         
			switch (mode) {
				case CleanUpModes.combine_on_characteristic_level: 
				{		
					Iterator it = newMessages.entrySet().iterator();
					while (it.hasNext() ) {
						Map.Entry message = (Map.Entry)it.next();   
						String characteristicName = (String)message.getKey();
					 
						if (deleteMessages.containsKey(characteristicName)) {
							ArrayList list = (ArrayList)deleteMessages.get(characteristicName);
							// Example: two NoMasterdata messages for characteristic X are both
							// removed and one WARNING is added, with their joined long texts as
							// its long-text argument; a characteristic with a single message keeps
							// it unchanged.
							if (list.size() > 1) {  //more than 1 message is to be cleared
								for (int i=0; i< list.size(); i++)
								messageStorage.removeElements((IMessage)list.get(i));
                    
								//add combined message
								IMessage newMessage;
								String messageText = (LocalizationService.getInstance(locale)
			               						.getLocalizedString(SharedText.class, SharedText._CLEAN_UP_MESSAGES_MD_CHARACTERISTIC, 
			               						new Object[] {characteristicName}));
								// When the localized text is null or has no characters, a message
								// with a fixed English text naming the characteristic is created
								// instead.
								if (messageText != null && messageText.length() >= 1)
									newMessage = messageManager.createMessage(Level.WARNING,	SharedText.class,
								               										SharedText._CLEAN_UP_MESSAGES_MD_CHARACTERISTIC, 
								               										new Object[] {characteristicName},
								               										MessageManager.class, 
								               										"EmptyMessage",
								               										new Object[] {message.getValue()});
								else
									newMessage = messageManager.createMessage(Level.WARNING, MessageManager.class,
			          										"EmptyMessage", new Object[] {"Characteristic " + characteristicName +
			          										" has invalid selections"});						

			                                       
								messageStorage.addElement(newMessage);
							}
						}
					}	  
					break;              	
            	}
            	  
            	case CleanUpModes.combine_all:
            	//add combined message
            	{
            		IMessage newMessage;
            		// Outside characteristic mode updateMessage files every match under "ALL", so
            		// this one group holds all of them.
            		String strMessage = (String)newMessages.get("ALL");
            		if (strMessage != null && deleteMessages.containsKey("ALL")) {
            			ArrayList list = (ArrayList)deleteMessages.get("ALL");
	                    
            			// As in characteristic mode, a single match is kept and no combined
            			// message is added.
            			if (list.size() > 1) {  //more than 1 message is to be cleared
	                    
            				for (int i=0; i< list.size(); i++)
            					messageStorage.removeElements((IMessage)list.get(i));
	                     
            				String messageText = (LocalizationService.getInstance(locale)
            						.getLocalizedString(SharedText.class, SharedText._CLEAN_UP_MESSAGES_MD_ALL, 
	               						new Object[] {}));
	               	
            				if (messageText != null && messageText.length() >= 1)
            					newMessage = messageManager.createMessage(Level.WARNING, SharedText.class, 
		          												SharedText._CLEAN_UP_MESSAGES_MD_ALL, new Object[] {},
		          												MessageManager.class, "EmptyMessage",
		          												new Object[] {strMessage});
            				else
            					newMessage = messageManager.createMessage(Level.WARNING, MessageManager.class,
		          												"EmptyMessage", new Object[] {"At least one characteristic has" +
	                        										" invalid selections"});
	                        	
	           				messageStorage.addElement(newMessage);
            			}
            		}
            		break;
            	}
            	  
            	// Removes every collected message and adds no replacement; the "ALL" list exists
            	// here because found is true and every match was filed under "ALL".
            	case CleanUpModes.hide_all:
            	//remove all collected messages
					ArrayList list = (ArrayList)deleteMessages.get("ALL");	
	     			for (int i=0; i< list.size(); i++)
	      				messageStorage.removeElements((IMessage)list.get(i));
	     		
	     			break;      
            }
		}
	}

	
	/**
	 * Add message to the list of messages to be processed and deleted
	 * @param  message	the message to be updated
	 */
	private void updateMessage (IMessage message, String characteristicName, String longText, boolean tail) {
		
		// A null name or long text becomes an empty string so the map keys and the concat calls
		// never see null.
		if (characteristicName == null)
			characteristicName = "";
		
		if (longText == null)
			longText = "";
			 
		// Every mode except combine_on_characteristic_level collapses all characteristics into the
		// single "ALL" group.
		if (mode != CleanUpModes.combine_on_characteristic_level)
			characteristicName = "ALL";  
		
		if (!newMessages.containsKey(characteristicName)) {
			newMessages.put(characteristicName, longText);
		}
		else {
			String text = (String)newMessages.get(characteristicName);
			// Example: with stored text A and new text B, tail gives A+spacer+B, otherwise
			// B+spacer+A.
			if (tail)
				text = text.concat(spacer).concat(longText);
			else
				text = longText.concat(spacer).concat(text);
			
			newMessages.put(characteristicName, text);
		}
		
		// Each message is added to its group's list, so the list size is the number of matches
		// later checked against the threshold of more than one.
		if (!deleteMessages.containsKey(characteristicName)) {
   			ArrayList list = new ArrayList();
   			list.add(message);
   			deleteMessages.put(characteristicName, list);
   		}
   		else {
   			ArrayList list = (ArrayList)deleteMessages.get(characteristicName);
   			list.add(message);
   		}
	}
	
}
