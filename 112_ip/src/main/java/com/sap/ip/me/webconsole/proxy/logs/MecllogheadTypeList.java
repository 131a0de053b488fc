package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

/**
 * Typed list of MecllogheadType items. Building the element properties at class initialisation
 * also creates a MecllogheadType with its no-argument constructor. The lengths 204, 404 and 204
 * repeat internalLength1, 2 and 4 in the embedded type XML and must change with it. The cache
 * field below has no initializer, so the class stored there during that step is kept.
 */
public class MecllogheadTypeList extends AbstractList implements List {

    // Static Element Properties

 private final static XsdlElementProperties staticElementProperties = 

  createElementProperties("item", null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:MECLLOGHEAD", "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item", (MecllogheadTypeList.mecllogheadTypeClass == null) ? (MecllogheadTypeList.mecllogheadTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.MecllogheadType")): MecllogheadTypeList.mecllogheadTypeClass, new MecllogheadType(), new String[0][], 204, 404, 204, 17,  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MECLLOGHEAD\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Header Structure for Client Log Entries</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>204</ifr:internalLength1><ifr:internalLength2>404</ifr:internalLength2><ifr:internalLength4>204</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");


    /**
     * Creates a new MecllogheadTypeList object.
     */
    public MecllogheadTypeList() {
        super(staticElementProperties,1);
    }

    /**
     * Returns an array containing all the elements in this collection. 
     */
    public MecllogheadType[] toArrayMecllogheadType() {
        // Passing a zero-length MecllogheadType[] makes toArray return an array of that type sized
        // to the list, which the cast relies on.
        return ((MecllogheadType[]) (baseList().toArray(new MecllogheadType[0])));
    }

    /**
     *  Replaces the element at the specified position in this collection with the specified element (optional operation). 
     */
    public MecllogheadType setMecllogheadType(int i, MecllogheadType item) {
        return ((MecllogheadType) (baseList().set(i, item)));
    }

    public MecllogheadType getMecllogheadType(int i) {
        // Throws ClassCastException if an element of another type is stored at this index.
        return ((MecllogheadType) (baseList().get(i)));
    }

    public void addMecllogheadType(MecllogheadType item) {
       baseList().add(item);
    }

    public void addMecllogheadType(int i, MecllogheadType item) {
       baseList().add(i,item);
    }

    /**
     * Returns true if this collection contains all of the elements in the specified collection. 
     */
    public boolean containsAllMecllogheadType(MecllogheadTypeList item) {
        return baseList().containsAll(item);
    }

    public void addAllMecllogheadType(int i, MecllogheadTypeList item) {
        baseList().addAll(i, item);
    }

    /**
     * Appends all of the elements in the specified collection to the end of this collection, in the order that they are returned by the specified collection's iterator.. 
     */
    public void addAllMecllogheadType(MecllogheadTypeList item) {
       baseList().addAll(item);
    }

    public MecllogheadType removeMecllogheadType(int i) {
        return ((MecllogheadType) (baseList().remove(i)));
    }

    /**
     *  Returns the index in this collection of the last occurrence of the the specified element, or -1 if the collection does not contain this element. 
     */
    public int lastIndexOfMecllogheadType(MecllogheadType item) {
        return baseList().lastIndexOf(item);
    }

    /**
     *  Returns a new list holding the portion of this collection between the specified fromIndex, inclusive, and toIndex, exclusive.. 
     */
    public MecllogheadTypeList subListMecllogheadType(int fromIndex, int toIndex) {
        MecllogheadTypeList result = new MecllogheadTypeList();
        result.addAll(baseList().subList(fromIndex, toIndex));
        return result;
    }

    /**
     * Removes only the first equal element. Calling with an int selects the by-index overload
     * instead.
     */
    public boolean removeMecllogheadType(MecllogheadType item) {
        return baseList().remove(item);
    }

    public int indexOfMecllogheadType(MecllogheadType item) {
        return baseList().indexOf(item);
    }

    /**
     * Returns true if this collection contains the specified element. 
     */
    public boolean containsMecllogheadType(MecllogheadType item) {
        return baseList().contains(item);
    }

    /**
     * Cached Class object of MecllogheadType.
     */
    static Class mecllogheadTypeClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            // Static field initializers cannot throw checked exceptions, so this is thrown as an
            // Error. It propagates unwrapped from class initialisation and leaves the class
            // unusable.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
