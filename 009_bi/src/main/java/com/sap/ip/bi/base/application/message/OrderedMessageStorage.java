package com.sap.ip.bi.base.application.message;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Messages in insertion order, backed by an ArrayList. Only addElement rejects null;
 * insertElementAt and the storage-merging methods add whatever they receive.
 */
public class OrderedMessageStorage {

    /** Storage array. */
    private final ArrayList messages;

    /**
     * Creates an empty OrderedMessageStorage with default initial size.
     */
    public OrderedMessageStorage() {
        messages = new ArrayList();
    }

    /**
     * Creates an empty OrderedMessageStorage with specified initial size.
     * 
     * @param initialSize initial size of the ordered message storage
     */
    public OrderedMessageStorage(int initialSize) {
        // A negative initialSize makes ArrayList throw IllegalArgumentException.
        messages = new ArrayList(initialSize);
    }

    /**
     * Increases the capacity of this OrderedMessageStorage to ensure
     * that it can hold at least the number of elements specified by
     * the minimum capacity argument.
     *
     * @param minCapacity the desired minimum capacity.
     */
    public void ensureCapacity(int minCapacity) {
        messages.ensureCapacity(minCapacity);
    }

    /**
     * Returns number of messages stored in ordered message storage.
     * 
     * @return Number of element in storage.
     */
    public int size() {
        return messages.size();
    }

    /**
     * Returns true if ordered message storage contains no messages.
     * 
     * @return True if ordered message storage contains no messages.
     */
    public boolean isEmpty() {
        return messages.isEmpty();
    }

    /**
     * Returns selected message of ordered message storage.
     * 
     * @param messageIndex Index of it to get.
     * @return Ordered message storage component at the specified index.
     */
    public IMessage elementAt(int messageIndex) {
        // Throws IndexOutOfBoundsException unless 0 <= messageIndex < size().
        IMessage message = (IMessage) messages.get(messageIndex);
        return message;
    }

    /**
     * Returns true if ordered message storage contains specified object.
     * 
     * @param messageElement message element whose presence in this ordered message storage is to be
     *            tested.
     * @return True if ordered message storage contains specified object.
     */
    public boolean contains(IMessage messageElement) {
        return messages.contains(messageElement);
    }

    /**
     * Returns collection view of ordered message storage.
     * 
     * @return IMessage collection view of ordered message storage.
     */
    public Collection elements() {
        // Returns the backing list itself, so changes made through it change this storage.
        // MessageEnumeration iterates over this same list.
        return messages;
    }

    /**
     * Returns an enumeration of the message storage.
     * 
     * @return An enumeration of the message storage.
     */
    public MessageEnumeration messageEnumeration() {
        MessageEnumeration result = new MessageEnumeration(this);
        return result;
    }

    /**
     * Returns an array containing all of the message elements in ordered message storage.
     * 
     * @return An array containing all of the message elements in this collection.
     */
    public IMessage[] toArray() {
        int size = size();
        IMessage[] messagesArray = new IMessage[size];
        return toArray(messagesArray);
    }

    /**
     * Returns an array containing all of the message elements in ordered message storage.
     * 
     * @param messagesArray array into which the message elements of this collection are to be stored, if
     *            it is big enough; otherwise, a new array of the same runtime type is
     *            allocated for this purpose.
     * @return An array containing all of the elements in this collection.
     */
    public IMessage[] toArray(IMessage[] messagesArray) {
        messagesArray = (IMessage[]) messages.toArray(messagesArray);
        return messagesArray;
    }

    /**
     * Adds a new message to the end of ordered message storage.
     * 
     * @param newMessage new IMessage object to append to end of ordered message storage.
     * @throws NullPointerException if newMessage is null
     */
    public void addElement(IMessage newMessage) {
        if (newMessage == null) {
            throw new NullPointerException("IMessage to store is null.");
        }

        messages.add(newMessage);
    }

    /**
     * Adds a other ordered message storage to the end of this ordered message storage.
     * 
     * @param orderedMessageStorage other ordered message storage to append to end of this ordered message storage.
     */
    public void addStorage(OrderedMessageStorage orderedMessageStorage) {
        // Appends in the other storage's order. Passing this storage itself doubles its contents,
        // for example 3 messages become 6.
        messages.addAll(orderedMessageStorage.messages);
    }

    /**
     * Inserts a new message into ordered message storage at specified position.
     * 
     * @param newMessage new IMessage object to insert into this storage.
     * @param messageIndex position to insert the new object.
     */
    public void insertElementAt(IMessage newMessage, int messageIndex) {
        // Valid positions are 0..size(); size() appends, and later elements shift one place to the
        // right.
        messages.add(messageIndex, newMessage);
    }

    /**
     * Inserts a other ordered message storage at specified position of this ordered message storage.
     * 
     * @param orderedMessageStorage other ordered message storage to insert into this ordered message storage.
     * @param initialPositionOfInserts position of this message storage to start with the inserts.
     */
    public void insertStorageAt(OrderedMessageStorage orderedMessageStorage, int initialPositionOfInserts) {
        // Inserts the other storage as one block: A,B,C with X,Y at position 1 gives A,X,Y,B,C.
        messages.addAll(initialPositionOfInserts, orderedMessageStorage.messages);
    }

    /**
     * Removes selected message from ordered message storage.
     * 
     * @param messageElement the message to be removed from this collection, if present
     * @return True if the ordered message storage contained the specified element.
     */
    public boolean removeElements(IMessage messageElement) {
        // Removes only the first element equal to messageElement. The IMessage parameter type
        // selects remove(Object), not remove(int).
        return messages.remove(messageElement);
    }

    /**
     * Removes selected message from ordered message storage.
     * 
     * @param messageIndex the index of the element to removed.
     * @return Removed element.
     */
    public IMessage removeElementAt(int messageIndex) {
        IMessage removedMessage = (IMessage) messages.get(messageIndex);
        // Later elements shift one place to the left, so removing inside an ascending index loop
        // skips the element after each removed one.
        messages.remove(messageIndex);
        return removedMessage;
    }

    /**
     * Removes all of the message elements from ordered message storage.
     */
    public void clear() {
        messages.clear();
    }

    /**
     * Returns a string representation of the objects.
     * 
     * @return String representation of objects.
     */
    public String toString() {
        String lineSeparator = System.getProperty("line.separator");
        // Stays null when the storage is empty, so toString then returns null.
        String errorInfo = null;

        int noOfMessages = size();

        for (int index = 0; index < noOfMessages; index++) {
            String messageAsString = elementAt(index).toString();
            if (errorInfo == null) {
                errorInfo = messageAsString;
            } else {
                // Joins messages with the platform line separator and adds none at the end; three
                // messages give two separators.
                errorInfo = errorInfo + lineSeparator + messageAsString;
            }
        }

        return errorInfo;
    }

}
