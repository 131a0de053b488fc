package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.util.Collection;

/**
 * Interface of a message producer used to provide information about exceptional actions.
 * 
 * A message producer provides different types of methods to store message information in a message
 * storage.
 * 
 * @see IMessageProducerService
 */
public interface IMessageProducer {

    /**
     * Adds a new message to message storage.
     * 
     * @param message new message
     */
    public void addMessage(IMessage message);

    /**
     * Adds a collection of messages to message storage.
     * 
     * @param messageCollection collection of messages
     */
    public void addAllMessages(Collection<? extends IMessage> messageCollection);

    /**
     * Creates a message and adds it to message storage.
     * 
     * @param level message level
     * @param callingService  calling class
     * @param id message key
     */
    public void addMessage(Level level, Class<?> callingService, String id);

    /**
     * Creates a message and adds it to message storage.
     * 
     * @param level message level
     * @param resourceClass resource class
     * @param messageKey message key
     * @param arguments parameter array to fill placeholder for formatting message text
     */
    public void addMessage(Level level, Class<?> resourceClass, String messageKey, Object[] arguments);

    /**
     * Creates a message and adds it to message storage.
     * 
     * @param level message level
     * @param resourceClass resource class
     * @param messageKey message key
     * @param shortTextResourceClass resource class for short text of message
     * @param messageShortTextKey message short text key
     */
    public void addMessage(Level level, Class<?> resourceClass, String messageKey, Class<?> shortTextResourceClass,
            String messageShortTextKey);

    /**
     * Adds a new message to message storage. Message texts are looked up with parameters in given
     * resource class.
     * 
     * @param level message level
     * @param resourceClass resource class
     * @param messageKey message key
     * @param arguments to replace placholder in the result message
     * @param shortTextResourceClass resource class for short text of message
     * @param messageShortTextKey message short text key
     * @param shortTextArguments to replace placholder in the result message
     */
    public void addMessage(Level level, Class<?> resourceClass, String messageKey, Object[] arguments,
            Class<?> shortTextResourceClass, String messageShortTextKey, Object[] shortTextArguments);

    /**
     * Adds a debug message to message storage.
     * 
     * @param level message level
     * @param shortText the short text of the message
     */
    public void addDebugMessage(Level level, String shortText);

    /**
     * Adds a debug message to message storage.
     * 
     * @param level message level
     * @param shortText the short text of the message
     * @param longText the long text of the message
     */
    public void addDebugMessage(Level level, String shortText, String longText);

    /**
     * Creates an exception message and adds it to message storage. Message texts are looked up with
     * parameters in given resource class.
     * 
     * @param level Message level.
     * @param resourceClass Resource class.
     * @param messageKey Message key.
     * @param cause Throwable.
     */
    public void addExceptionMessage(Level level, Class<?> resourceClass, String messageKey, Throwable cause);

    /**
     * Creates an exception message and adds it to message storage. Message texts are looked up with
     * parameters in given resource class.
     * 
     * @param level Message level.
     * @param resourceClass Resource class.
     * @param messageKey Message key.
     * @param messageArguments Arguments to replace placeholder in the result message.
     * @param cause Throwable.
     */
    public void addExceptionMessage(Level level, Class<?> resourceClass, String messageKey, Object[] messageArguments,
            Throwable cause);

    /**
     * Creates an exception message and adds it to message storage.
     * 
     * @param level message level
     * @param exception BIBaseRuntimeException
     */
    public void addExceptionMessage(Level level, BIBaseRuntimeException exception);

    /**
     * Creates a message without adding it to message storage.
     * 
     * @param level message level
     * @param callingService calling class
     * @param id message key
     */
    public IMessage createMessage(Level level, Class<?> callingService, String id);

    /**
     * Creates a message without adding it to message storage.
     * 
     * @param level message level
     * @param resourceClass the resource class used for the message
     * @param messageKey message key, the base for the message to create
     * @param parameter parameter array to fill placeholders in the text of the message
     */
    public IMessage createMessage(Level level, Class<?> resourceClass, String messageKey, Object[] parameter);

    /**
     * Creates a message without adding it to message storage. Message texts are looked up with
     * parameters in given resource class.
     *
     * @param level message level
     * @param resourceClass the resource class used for the message
     * @param messageKey message key, the base for the message to create
     * @param shortTextResourceClass resource class for short text of message
     * @param messageShortTextKey message short text key
     */
    public IMessage createMessage(Level level, Class<?> resourceClass, String messageKey,
            Class<?> shortTextResourceClass, String messageShortTextKey);

    /**
     * Creates a message without adding it to message storage. Message texts are looked up with
     * parameters in given resource class.
     * 
     * @param messageKey message key, the base for the message to create
     * @param level message level
     * @param resourceClass the resource class used for the message
     * @param arguments to replace placholder in the result message
     * @param shortTextResourceClass resource class for short text of message
     * @param messageShortTextKey message short text key
     * @param shortTextArguments to replace placholder in the result message
     */
    public IMessage createMessage(Level level, Class<?> resourceClass, String messageKey, Object[] arguments,
            Class<?> shortTextResourceClass, String messageShortTextKey, Object[] shortTextArguments);

    /**
     * Creates an exception message without adding it to message storage. Message texts are looked
     * up with parameters in given resource class.
     *
     * @param level message level
     * @param resourceClass resource class
     * @param messageKey message key
     * @param cause Throwable
     */
    public IMessage createExceptionMessage(Level level, Class<?> resourceClass, String messageKey, Throwable cause);

    /**
     * Creates an exception message without adding it to message storage. Message texts are looked
     * up with parameters in given resource class.
     * 
     * @param level Message level.
     * @param resourceClass Resource class.
     * @param messageKey Message key.
     * @param messageArguments Arguments to replace placeholder in the result message.
     * @param cause Throwable
     */
    public IMessage createExceptionMessage(Level level, Class<?> resourceClass, String messageKey,
            Object[] messageArguments, Throwable cause);

    /**
     * Creates an exception message without adding it to message storage.
     * 
     * @param level message level
     * @param exception BIBaseRuntimeException
     */
    public IMessage createExceptionMessage(Level level, BIBaseRuntimeException exception);

    /**
     * Removes all messages from message storage and prevents the message producer from adding
     * further messages.
     */
    public void deactivateMessageCollecting();

    /**
     * Reactivates at message producer for adding further messages.
     */
    public void activateMessageCollecting();

    /**
     * Returns, whether message producer is collecting messages.
     *
     * @return whether the message producer is collecting messages
     */
    public boolean isMessageCollectingActive();
}
