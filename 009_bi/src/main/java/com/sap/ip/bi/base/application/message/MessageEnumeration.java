package com.sap.ip.bi.base.application.message;

import java.util.Collection;
import java.util.Iterator;

/**
 * The iterator is created once in the constructor, so the elements can be walked only once. size,
 * contains and toArray always read the whole collection.
 */
public class MessageEnumeration {

    /** Collection of messages. */
    private final Collection collection;

    /** Iterator over messages. */
    private final Iterator  iterator;

    /**
     * Creates an enumeration of the messages of an ordered message storage.
     * 
     * @param orderedMessageStorage OrderedMessageStorage object used to initialize this
     *            object.
     */
    public MessageEnumeration(OrderedMessageStorage orderedMessageStorage) {
        // Keeps the storage's live list, not a copy. Adding to or removing from the storage
        // afterwards makes nextElement throw ConcurrentModificationException.
        collection = orderedMessageStorage.elements();
        iterator = collection.iterator();
    }

    /**
     * Creates an enumeration of messages.
     * 
     * @param collectionOfMessages collection to enumerate
     */
    public MessageEnumeration(Collection collectionOfMessages) {
        collection = collectionOfMessages;
        iterator = collection.iterator();
    }

    /**
     * Returns the number of message elements in this collection.
     * 
     * @return Number of message elements in this collection.
     */
    public int size() {
        return collection.size();
    }

    /**
     * Returns true if this collection contains no message elements.
     * 
     * @return True if this collection contains no message elements.
     */
    public boolean isEmpty() {
        return collection.isEmpty();
    }

    /**
     * Returns true if this collection contains the specified message element.
     * 
     * @param messageElement message element whose presence in this collection is to be tested.
     * @return True if this collection contains the specified message element.
     */
    public boolean contains(IMessage messageElement) {
        return collection.contains(messageElement);
    }

    /**
     * Returns an array containing all of the message elements in this collection.
     * 
     * @return An array containing all of the message elements in this collection.
     */
    public IMessage[] toArray() {
        int size = collection.size();
        IMessage[] messageArray = new IMessage[size];
        return toArray(messageArray);
    }

    /**
     * Returns an array containing all of the message elements in this collection.
     * 
     * @param messageArray array into which the message elements of this collection are to be stored, if
     *            it is big enough; otherwise, a new array of the same runtime type is
     *            allocated for this purpose.
     * @return An array containing all of the message elements in this collection.
     */
    public IMessage[] toArray(IMessage[] messageArray) {
        // If messageArray is large enough, it is filled and returned; otherwise a new array is
        // allocated. In a larger array, the slot after the last message is set to null.
        messageArray = (IMessage[]) collection.toArray(messageArray);
        return messageArray;
    }

    /**
     * Returns true if this enumeration contains more elements.
     *
     * @return True if this enumeration contains more elements.
     */
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    /**
     * Returns the next element of this enumeration.
     *
     * @return Next element of this enumeration.
     */
    public IMessage nextElement() {
        // Throws NoSuchElementException when no elements remain, and ClassCastException if the
        // collection holds something other than an IMessage.
        return (IMessage) iterator.next();
    }

}
