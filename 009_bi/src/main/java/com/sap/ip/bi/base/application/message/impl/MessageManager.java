package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.exceptions.AbortMessageRuntimeException;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.base.application.message.OrderedMessageStorage;
import com.sap.ip.bi.base.application.message.service.IMessageManagerListenerService;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.ExceptionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Collects messages for one application and forms a tree. A sub manager forwards each message it
 * stores to its super manager, and marking messages processed removes them up and down the tree.
 * Only the root (no super manager) throws on ABEND and adds debug info.
 */
public class MessageManager implements IMessageManagerBase {

	private final OrderedMessageStorage messages = new OrderedMessageStorage();
	/**
	 * Highest level among the stored messages by Level's ordering; null while none are stored.
	 */
	private Level maxLevel; 
	/**
	 * Increased on every add, clear and removal, so callers can detect a change by comparing two
	 * readings.
	 */
	private int changeCounter = 0;	
	
	protected IApplication application;
	private MessageManager superManager; 
	private List<IMessageManagerBase> subManagers; 
	/**
	 * Nesting depth of deactivation; collecting is active only while this is zero.
	 */
	private int deactivationCounter; 
	private IMessageManagerListenerService messageListener; 
	
	/**
	 * Root constructor. Only this one creates the listener service.
	 */
	public MessageManager(IApplication application) {
		this.application = application;
		messageListener = IMessageManagerListenerService.SERVICE_TYPE.createService(application, this);
	}
	
	/**
	 * Sub manager constructor. The super manager must be a MessageManager, since it is cast and
	 * this instance is registered with it. No listener service is created here, so messages added
	 * to a sub manager skip processMessage until they reach the super manager's addMessage.
	 */
	public MessageManager(IMessageManagerBase superManager, IApplication application) {
		this.application = application; 
		this.superManager = (MessageManager)superManager;
		((MessageManager)superManager).addSubManager(this);
	}
	
	private void addSubManager(IMessageManagerBase subManager) {
		if (subManagers == null) {
			subManagers = new ArrayList<IMessageManagerBase>(10);
		}
		subManagers.add(subManager);
	}
	
	/**
	 * Moves this manager under another super manager. Messages already forwarded stay in the old
	 * super manager.
	 */
	public void setNewSuperManager(MessageManager superManager) {
			// Let's remove from the old one
			if (this.superManager != null)
				this.superManager.subManagers.remove(this);
			// Now let's add to the new one
			superManager.addSubManager(this);
			// At last, save the new one
			this.superManager = superManager;
	}

	public void allMessagesProcessed() {

		// Propagation must run before clear, since both calls read this manager's elements.
		if (messages.size() > 0) {
			// Remove all messages from assigned sub cands.
			propagateProcessMessagesToSub(messages.elements());
		
			// Remove all messages from assigned super cands.
			propagateProcessMessagesToSuper(messages.elements());

			messages.clear();
			maxLevel = null;
			changeCounter++;

		}
	}
	
	/**
	 * return the internal container size
	 */
	public int size() {
		return messages.size();
	}
	
	/**
	 * Interface method for adding a single message to the message manager
	 */
	public void addMessage(IMessage message) {

		// The message goes in first. For an ABEND at the root this throws, so no debug info is
		// added for it.
		addMessageByListener(message);
		
	    // Debug info is added only at the root, which also receives every message forwarded from
	    // its sub managers.
	    if (this.superManager == null
	    		&& application != null 
	    		&& application.hasMessageDebugging()) {
	    	// Any failure while building debug info is swallowed, so it never undoes or blocks the
	    	// message already added.
	    	try {
		        // Add debugging info with the stack trace of the message creation, logged as info
		        RuntimeException debugException = new RuntimeException();
		        String shortText = "... message details..."; 
		        String longText = "Message:\n" + message.toString() + "\n" 
		        						 + "Created at:" + "\n" 
		        						 + ExceptionUtils.getStackTrace(debugException);
		        // The debug message is an INFO whose long text holds the message and the stack
		        // trace of this call.
		        IMessage debugMessage =
		        	createMessage(
				        Level.INFO,
				        MessageManager.class,
				        "EmptyMessage",
				        new Object[]{shortText},
				        MessageManager.class,
				        "EmptyMessage",
				        new Object[]{longText});
		        // Added through the listener but not through addMessage, so it gets no debug info
		        // of its own.
		        addMessageByListener(debugMessage);
	    	}
            catch (Throwable toBeIgnorred){}
		}
	}

	
	/**
	 * This addAllMessages method is based on Collection 
	 * We inspect all messages and extract them to distributes the single messages
	 * @param	messages				Collection class consist logical messages
	 */
	public void addAllMessages(Collection messages) {
		// A null collection is ignored; every element must be an IMessage or the cast fails.
		if (messages != null) {
			Iterator it = messages.iterator();
			while (it.hasNext()) {
				addMessage((IMessage) it.next());
			}
		}
	}	

	/**
	 * Check if the message service (if defined) filters this message
	 * Enables validation/corrections to be made
	 * @param	message	the message to be processed
	 */
	private void addMessageByListener(IMessage message) {
		
        // Without a listener service the message is used as is
        if (messageListener != null)  {
        	IMessage originalMessage = message;
            // A null result drops the message. Any messages returned by postProcessMessage are
            // then added directly, without another listener pass.
            message = messageListener.processMessage(originalMessage);
            if (message == null) {
            	//there might be time to add/postProcess further info
           		List<IMessage> postProcessMessage = messageListener.postProcessMessage(message);
           		if (postProcessMessage != null) {
               		for (IMessage iMessage : postProcessMessage) {
                    	addMessageInternal (iMessage);
               		}
            	}
               	return;    
            }
        }
       	addMessageInternal (message);    	
	}

	/**
	 * Add the message to this manager and propagate up to the super manager
	 * @param	message	the message to be processed
	 */
	
	private void addMessageInternal(IMessage message) {

		// An ABEND forces collecting back on, calling activate until the counter reaches zero.
		// Each call also activates the sub managers.
		if (message.getLevel() == Level.ABEND) {
			// All special actions will be processed before activating the listening!!!
			while (!isMessageCollectingActive()){
				activateMessageCollecting();
			}
		}

		// While deactivated, other messages are dropped: not stored, not counted and not forwarded
		// to the super manager.
		if (!isMessageCollectingActive())
			return;

		// Add the message
		messages.addElement(message);
		// Adjust the max. level
		if (maxLevel == null) {
			maxLevel = message.getLevel();
		}
		else if (maxLevel.compareTo(message.getLevel()) < 0) {
				maxLevel = message.getLevel();
		}

		// Adjust the change status
		changeCounter++;
		// We have to process a super candidate now -
		// we add this message to the super candidate as well
		if (superManager != null) {
			// Forwarding uses the super manager's addMessage, so its listener, debug info and
			// ABEND handling apply too. Without a super manager, an ABEND is thrown below after it
			// has been stored and counted.
			superManager.addMessage(message);
		}

		// If this is a superior candidate we were called AS superior
		// => throw an abend exception
		else if (message.getLevel() == Level.ABEND)
			
			throw new AbortMessageRuntimeException(application);

	}

	/**
	 * Returns all message in collected by the message manager
	 * @resultType MessageEnumeration 
	 */
	public MessageEnumeration getMessages(){
	
		return messages.messageEnumeration();
	}
	
	/**
	 * Returns the number of messages that were filtered out
	 * @param				locale for localization
	 * @resultType int 	number of messages that were filtered out
	 */
	public int cleanupMasterDataMessages(Locale locale) {
		
		// Read on each call. Absent or unrecognised values map to do_nothing, which makes the
		// result -1.
		String filterLevel = application.getProperties().
			getStringValue(ApplicationProperties.PROPERTY_BICS_MESSAGE_FILTER, "");
		
		int errorsFiltered = MessageManagerCleanUp.CleanUpModes.getCleanUpMode(filterLevel);
		
		return cleanupMasterDataMessages(locale, errorsFiltered);
	}
	
	/**
	 * Returns the number of messages that were filtered out
	 * @paramType locale 			for localization
	 * @paramType errorsFiltered 	fix mode to controls the filter or not
	 * @resultType int 				number of messages that were filtered out
	 */
	public int cleanupMasterDataMessages (Locale locale, int errorsFiltered) {
		
		// Returns -1 when the mode is 0 or below, nothing is stored, or the cleaner returns null.
		// Otherwise it returns the net drop in count, since combined messages are added back.
		// Example: 5 messages, 3 of them NoMasterdata for one characteristic, in mode 1 leave 3,
		// giving 2.
		if (messages != null && errorsFiltered > 0) {
			int size = messages.size();
			if (size > 0) {
				// A new cleaner for each call, since it keeps the state of one run in fields.
				MessageManagerCleanUp cleaner = new MessageManagerCleanUp();  			
				OrderedMessageStorage cleaned_messages = null;
				
				// The cleaner edits this manager's storage in place, so the size is taken
				// beforehand.
				cleaned_messages = cleaner.doCleanUp (application, messages, locale, errorsFiltered);
			
				if (cleaned_messages != null)			
		   				return (size - cleaned_messages.size());
			}
		}
	
		return -1;
	}
	
	public Level getMaxLevel() {
		return maxLevel;
	}

	public int getChangeCounter() {
		return changeCounter;
	}

		/**
		 * Only the messages actually removed here are propagated, down to the sub managers and up
		 * the super chain.
		 */
		public void processedMessages(Collection messages) {

		// Remove all these messages from the list of not processed messages
		Collection removedMessages = processedMessagesRemove(messages);

		if (removedMessages.size() > 0) {
			// Remove all these messages from all assigned sub cands.
			propagateProcessMessagesToSub(removedMessages);

			// Remove all these messages from all assigned super cands.
			propagateProcessMessagesToSuper(removedMessages);

		}
	}

	private void propagateProcessMessagesToSub(Collection messages) {

		if (subManagers != null) {
			Iterator<IMessageManagerBase> it = subManagers.iterator();
			while (it.hasNext()) {
				// Sub managers are always MessageManager instances, since only the constructor and
				// setNewSuperManager register them.
				MessageManager subManager = (MessageManager)it.next();
				// Recursion along a branch stops at the first manager that held none of the
				// messages.
				Collection removedMessages = subManager.processedMessagesRemove(messages);
				if (removedMessages.size() > 0)
					subManager.propagateProcessMessagesToSub(removedMessages);
			}
		}
	}

	private void propagateProcessMessagesToSuper(Collection messages) {
		if (superManager != null) {
			// Upward propagation also stops at the first manager that held none of them.
			Collection removedMessages = superManager.processedMessagesRemove(messages);
			if (removedMessages.size() > 0)
				superManager.propagateProcessMessagesToSuper(removedMessages);
		}
	}

	/**
	 * Removes those of the given messages that this manager holds and returns just those. The max
	 * level is then rebuilt from the remaining messages and is null if none remain.
	 */
	private Collection processedMessagesRemove(Collection messages) {
		// Remove the collection of messages from the own list
		// Calculate the change data (maxLevel and changeCounter) again
	
		Collection removedMessages = new ArrayList<IMessage>(messages.size());
		IMessage message;
		Iterator it = messages.iterator();
		while (it.hasNext()) {
			message = (IMessage)it.next();
			if (this.messages.removeElements(message)) 
				removedMessages.add(message);			
		}

		if (removedMessages.size() > 0) {
			changeCounter++;
			maxLevel = null;
			int size = this.messages.size();

			for (int i = 0; i < size; i++) {
				if (maxLevel == null)
					maxLevel = this.messages.elementAt(i).getLevel();
				else
					if (maxLevel.compareTo(this.messages.elementAt(i).getLevel()) < 0)
						maxLevel = this.messages.elementAt(i).getLevel();
			}
		}
		return removedMessages;
	}
	
	/**
	 * return the string representation of the internal container
	 */
	public String toString() {
		return messages.toString(); 
	}

	
	/**
	 * Add a message to the manager
	 * @paramType level Level of message
	 * @paramType classForLocalization class to get the localized text
	 * @paramType key	Key for localization of the text
	 */
	public void addMessage(Level level,
							   Class classForLocalization,
							   String key){

	// The one class and key serve for both the short and the long text.
	addMessage(level,
					   classForLocalization,
					   key,
					   classForLocalization,
					   key);
	}

	/**
	 * Add a message to the manager
	 * @paramType level Level of message
	 * @paramType classForLocalization class to get the localized text
	 * @paramType key	Key for localization of the text
	 * @paramType arguments java array of parameters for message text
	 */
	public void addMessage(Level level,
							   Class classForLocalization,
							   String key,
							   Object[] arguments){

			addMessage(level,
					   classForLocalization,
					   key,
					   arguments,
					   classForLocalization,
					   key,
					   arguments);
		}

	/**
	 * Add a message to the manager
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the short text
	 * @paramType classForLongTextLocalization class to get the localized text
	 * @paramType keyLongText	Key for localization of the long text
	 */
		public void addMessage(Level level,
							   Class classForShortTextLocalization,
							   String keyShortText,
							   Class classForLongTextLocalization,
							   String keyLongText){
			// No arguments: null is passed for both argument arrays.
			addMessage(level,
			   classForShortTextLocalization,
			   keyShortText,
			   null,
			   classForLongTextLocalization,
			   keyLongText,
			   null);
		}

	/**
	 * Add a message to the manager
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the short text
	 * @paramType argumentsForShortText java array of parameters for short message text
	 * @paramType classForLongTextLocalization class to get the localized text
	 * @paramType keyLongText	Key for localization of the long text
	 * @paramType argumentsForLongText java array of parameters for long message text
	 */
	public void addMessage(Level level,
						   Class classForShortTextLocalization,
						   String keyShortText,
						   Object[] argumentsForShortText,
						   Class classForLongTextLocalization,
						   String keyLongText,
						   Object[] argumentsForLongText){

		addMessage(createMessage(level,
			   classForShortTextLocalization,
			   keyShortText,
			   argumentsForShortText,
			   classForLongTextLocalization,
			   keyLongText,
			   argumentsForLongText));
	}

	/**
	 * Add an exception message to the manager
	 * @paramType level Level of message
	 * @paramType runtimeException Exception where the message is extracted 
	 */
	public void addExceptionMessage(Level level, BIBaseRuntimeException runtimeException) {
		addMessage(createExceptionMessage(level, runtimeException));
	}

	/**
	 * Add an exception message to the manager
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the short text
	 * @paramType exception exception for getting the stack trace of the exception
 	 */
	public void addExceptionMessage(Level level,
									Class classForShortTextLocalization,
									String keyShortText,
									Throwable exception){
		addExceptionMessage(level,
							classForShortTextLocalization,
							keyShortText,
							null,
							exception);
	}
	/**
	 * Add an exception message to the manager
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the short text
	 * @paramType argumentsShortText java array of parameters for short message text
	 * @paramType exception exception for getting the stack trace of the exception
 	 */
	public void addExceptionMessage(Level level, Class classForShortTextLocalization,
									String keyShortText,
									Object[] argumentsShortText,
									Throwable exception){
		
		addMessage(createExceptionMessage(level,
								classForShortTextLocalization,
								keyShortText,
								argumentsShortText,
								exception));
	}	
	
	/**
	 * Create a message. Typically already prepared for the MessageManager
	 * @paramType level Level of message
	 * @paramType classForLocalization class to get the localized text
	 * @paramType key	Key for localization of the text
	 */
	public IMessage createMessage(Level level,
							   Class classForLocalization,
							   String key){
	return createMessageStatic(application, level, classForLocalization, key);
	}
	/**
	 * Create a message
	 * @paramType level Level of message
	 * @paramType classForLocalization class to get the localized text
	 * @paramType key	Key for localization of the text
	 */	
	public static IMessage createMessageStatic(
			IApplication application,
			Level level,
			Class classForLocalization,
			String key) {
	
	// The one class and key serve for both texts.
	return createMessageStatic(
			application,
			level,
		   classForLocalization,
		   key,
		   classForLocalization,
		   key);
	}

	/**
	 * Create a message 
	 * @paramType level Level of message
	 * @paramType classForLocalization class to get the localized text
	 * @paramType key	Key for localization of the text
	 * @paramType arguments java array of parameters for message text
	 */
	public IMessage createMessage(Level level,
							   Class classForLocalization,
							   String key,
							   Object[] arguments){
		
		return createMessageStatic(application, level, classForLocalization, key, arguments);
	}
	/**
	 * Create a message 
	 * @paramType level Level of message
	 * @paramType classForLocalization class to get the localized text
	 * @paramType key	Key for localization of the text
	 * @paramType arguments java array of parameters for message text
	 */
	public static IMessage createMessageStatic(
			IApplication application,
			Level level,
			Class classForLocalization,
			String key, 
			Object[] arguments){
		
		return createMessageStatic(
				application,
				level,
				classForLocalization,
				key,
				arguments,
				classForLocalization,
				key,
				arguments);
	}
	
	/**
	 * Create a message 
	 * @paramType level Level of message
 	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the short text
	 * @paramType classForLongTextLocalization class to get the localized text
	 * @paramType keyLongText	Key for localization of the long text
	 */	
		public IMessage createMessage(Level level,
							   Class classForShortTextLocalization,
							   String keyShortText,
							   Class classForLongTextLocalization,
							   String keyLongText){
			return createMessageStatic (
			   application,
			   level,
			   classForShortTextLocalization,
			   keyShortText,
			   classForLongTextLocalization,
			   keyLongText);
		}
	
	/**
	 * Create a message 
	 * @paramType level Level of message
 	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the short text
	 * @paramType classForLongTextLocalization class to get the localized text
	 * @paramType keyLongText	Key for localization of the long text
	 */	
	public static IMessage createMessageStatic(
			IApplication application, 
			Level level,
			Class classForShortTextLocalization,
			String keyShortText,
			Class classForLongTextLocalization,
			String keyLongText){
		
			return createMessageStatic(
			   application,
			   level,
			   classForShortTextLocalization,
			   keyShortText,
			   null,
			   classForLongTextLocalization,
			   keyLongText,
			   null);
		}
		/**
		 * Create a message 
		 * @paramType level Level of message
		 * @paramType classForShortTextLocalization class to get the localized text
		 * @paramType keyShortText	Key for localization of the short text
		 * @paramType argumentsForShortText java array of parameters for short message text
		 * @paramType classForLongTextLocalization class to get the localized text
		 * @paramType keyLongText	Key for localization of the long text
		 * @paramType argumentsForLongText java array of parameters for long message text
		 * 
		 */
		public IMessage createMessage(Level level,
							   Class classForShortTextLocalization,
							   String keyShortText,
							   Object[] argumentsForShortText,
							   Class classForLongTextLocalization,
							   String keyLongText,
							   Object[] argumentsForLongText){
			return createMessageStatic(
			   application,
			   level, 
			   classForShortTextLocalization,
			   keyShortText,
			   argumentsForShortText,
			   classForLongTextLocalization,
			   keyLongText,
			   argumentsForLongText);
		}

		/**
		 * Create a message 
		 * @paramType level Level of message
		 * @paramType classForShortTextLocalization class to get the localized text
		 * @paramType keyShortText	Key for localization of the short text
		 * @paramType argumentsForShortText java array of parameters for short message text
		 * @paramType classForLongTextLocalization class to get the localized text
		 * @paramType keyLongText	Key for localization of the long text
		 * @paramType argumentsForLongText java array of parameters for long message text
		 * 
		 */
		public static IMessage createMessageStatic(
				IApplication application,
				Level level, 
				Class classForShortTextLocalization,
				String keyShortText,
				Object[] argumentsForShortText,
				Class classForLongTextLocalization,
				String keyLongText,
				Object[] argumentsForLongText){

			// Static, so texts can be built without a manager. Class, key and arguments are held
			// by the text objects.
			IShortText shortText = new LocalizableShortText(application, classForShortTextLocalization, keyShortText, argumentsForShortText);
			ILongText longText = new LocalizableLongText(application, classForLongTextLocalization, keyLongText, argumentsForLongText);
			return new Message(application, shortText, longText, level);
		}
		
		public IMessage createExceptionMessage(Level level, BIBaseRuntimeException runtimeException) {
			// The short text uses the exception's own class, key and arguments; the long text
			// wraps the exception itself.
			Class classForLocalization = runtimeException.getClassForExceptionAndLocalization();
			String key = runtimeException.getKey();
			Object[] arguments = runtimeException.getArguments();
			IShortText shortText = new LocalizableShortText(application, classForLocalization, key, arguments);
			ILongText longText = new ExceptionLongText(runtimeException);
			return new Message(application, shortText, longText, level);
		}
		
	/**
	 * Create an exception message 
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the text
	 * @paramType exception exception for getting the stack trace of the exception
	 */	
	public IMessage createExceptionMessage(Level level, Class classForShortTextLocalization,
		   String keyShortText, Throwable exception){
		// No short text arguments are passed.
		return createExceptionMessageStatic(
			application,
			level, 
			classForShortTextLocalization,
			keyShortText, 
			null,
			exception);
	}
	/**
	 * Create an exception message 
	 * @paramType application application context which is needeed to get the localized texts
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the text
	 * @paramType exception exception for getting the stack trace of the exception
	 */	
	public static IMessage createExceptionMessageStatic(
			IApplication application,
			Level level, 
			Class classForShortTextLocalization,
			String keyShortText, 
			Throwable exception){
		
		return createExceptionMessageStatic(
			application,
			level, 
			classForShortTextLocalization,
			keyShortText, 
			null,
			exception);
	}
		
	/**
	 * Create an exception message 
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the text
	 * @paramType argumentsShortText java array of parameters for message text
	 * @paramType exception exception for getting the stack trace of the exception
	 */	
	public IMessage createExceptionMessage(Level level, Class classForShortTextLocalization,
									String keyShortText,
									Object[] argumentsShortText,
									Throwable exception){
		
		return createExceptionMessageStatic(
		application,
		level, 
		classForShortTextLocalization,
		keyShortText,
		argumentsShortText,
		exception);
	}	
		
	/**
	 * Create an exception message 
	 * @paramType application application context which is needeed to get the localized texts
	 * @paramType level Level of message
	 * @paramType classForShortTextLocalization class to get the localized text
	 * @paramType keyShortText	Key for localization of the text
	 * @paramType argumentsShortText java array of parameters for message text
	 * @paramType exception exception for getting the stack trace of the exception
	 */	
	public static IMessage createExceptionMessageStatic(
			IApplication application,
			Level level, 
			Class classForShortTextLocalization,
			String keyShortText,
			Object[] argumentsShortText,
			Throwable exception){
		
			IShortText shortText = new LocalizableShortText(application, classForShortTextLocalization, keyShortText, argumentsShortText);
			ILongText longText = new ExceptionLongText(exception);
			return new Message(application,shortText, longText, level );
	}
		
	public void deactivateMessageCollecting() {
		// Deactivation nests: each call needs a matching activate. Sub managers that are message
		// producers are deactivated as well.
		deactivationCounter++;

		if (subManagers != null) {
			 int size = subManagers.size();
			 for (int i = 0; i < size; i++) {
				Object subProducer = subManagers.get(i);
				if (subProducer instanceof IMessageProducer) {
					((IMessageProducer) subProducer).deactivateMessageCollecting();
				}
			}
		}
	}

	public void activateMessageCollecting() {
			deactivationCounter--;

		// Surplus activations are clamped at zero, so they cannot offset a later deactivation.
		if (deactivationCounter < 0) {
			deactivationCounter = 0;
		}
	
		if (subManagers != null) {
			 int size = subManagers.size();
			 for (int i = 0; i < size; i++) {
				Object subProducer = subManagers.get(i);
				if (subProducer instanceof IMessageProducer) {
					((IMessageProducer) subProducer).activateMessageCollecting();
				}
			}
		}
	}

	public boolean isMessageCollectingActive() {
		return deactivationCounter == 0;	
	}

	public void addDebugMessage(Level level, String shortText) {
		// The text is passed as the only argument of MessageBase's EmptyMessage key.
		addMessage(level, MessageBase.class, "EmptyMessage", new Object[]{shortText});
	}

	public void addDebugMessage(Level level, String shortText, String longText) {
		addMessage(level, MessageBase.class, "EmptyMessage", new Object[]{shortText}, 
					MessageBase.class, "EmptyMessage", new Object[]{longText});
	}
		
}
