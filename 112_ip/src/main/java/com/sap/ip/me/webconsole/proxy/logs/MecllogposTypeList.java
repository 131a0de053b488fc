package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

/**
 * Typed list of MecllogposType items. Its element properties are created once during class
 * initialisation, together with a MecllogposType from the no-argument constructor. The lengths
 * 264, 528 and 264 repeat internalLength1, 2 and 4 of the embedded XML, so keep them in step. The
 * class cache field has no initializer, so the value assigned in that step stays.
 */
public class MecllogposTypeList extends AbstractList implements List {

    // Static Element Properties

    private final static XsdlElementProperties staticElementProperties = 
    
    createElementProperties("item", null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:MECLLOGPOS", "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item", (MecllogposTypeList.mecllogposTypeClass == null) ? (MecllogposTypeList.mecllogposTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.MecllogposType")): MecllogposTypeList.mecllogposTypeClass, new MecllogposType(), new String[0][], 264, 528, 264, 17,  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MECLLOGPOS\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Header Structure for Client Log Entries</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>264</ifr:internalLength1><ifr:internalLength2>528</ifr:internalLength2><ifr:internalLength4>264</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
    
    
    /**
     * Creates a new MecllogposTypeList object.
     */
    public MecllogposTypeList() {
        super(staticElementProperties,1);
    }

    /**
     * Returns true if this collection contains all of the elements in the specified collection. 
     */
    public boolean containsAllMecllogposType(MecllogposTypeList item) {
        return baseList().containsAll(item);
    }

    public MecllogposType setMecllogposType(int i, MecllogposType item) {
        return ((MecllogposType) (baseList().set(i, item)));
    }

    /**
     * Removes the first equal element only. An int argument picks the by-index overload further
     * down.
     */
    public boolean removeMecllogposType(MecllogposType item) {
        return baseList().remove(item);
    }

    public void addAllMecllogposType(int i, MecllogposTypeList item) {
        baseList().addAll(i, item);
    }

    public void addMecllogposType(MecllogposType item) {
       baseList().add(item);
    }

    public MecllogposType getMecllogposType(int i) {
        // The cast fails with ClassCastException if the element at this index has another type.
        return ((MecllogposType) (baseList().get(i)));
    }

    /**
     * Appends all of the elements in the specified collection to the end of this collection, in the order that they are returned by the specified collection's iterator.. 
     */
    public void addAllMecllogposType(MecllogposTypeList item) {
       baseList().addAll(item);
    }

    /**
     * Returns an array containing all the elements in this collection. 
     */
    public MecllogposType[] toArrayMecllogposType() {
        // A zero-length MecllogposType[] argument gives back an array of that type sized to the
        // list. An element of another type raises ArrayStoreException.
        return ((MecllogposType[]) (baseList().toArray(new MecllogposType[0])));
    }

    public void addMecllogposType(int i, MecllogposType item) {
       baseList().add(i,item);
    }

    /**
     *  Returns the index in this collection of the last occurrence of the the specified element, or -1 if the collection does not contain this element. 
     */
    public int lastIndexOfMecllogposType(MecllogposType item) {
        return baseList().lastIndexOf(item);
    }

    /**
     * Returns true if this collection contains the specified element. 
     */
    public boolean containsMecllogposType(MecllogposType item) {
        return baseList().contains(item);
    }

    public MecllogposType removeMecllogposType(int i) {
        return ((MecllogposType) (baseList().remove(i)));
    }

    /**
     *  Returns a new list holding the portion of this collection between the specified fromIndex, inclusive, and toIndex, exclusive.. 
     */
    public MecllogposTypeList subListMecllogposType(int fromIndex, int toIndex) {
        MecllogposTypeList result = new MecllogposTypeList();
        result.baseList().addAll(baseList().subList(fromIndex, toIndex));
        return result;
    }

    public int indexOfMecllogposType(MecllogposType item) {
        return baseList().indexOf(item);
    }

    /**
     * Cached Class object of MecllogposType.
     */
    static Class mecllogposTypeClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            // Turned into an Error because a static field initializer cannot throw a checked
            // exception. Class initialisation then fails, and the class stays unusable.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
