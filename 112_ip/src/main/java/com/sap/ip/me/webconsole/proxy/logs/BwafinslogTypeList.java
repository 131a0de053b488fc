package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

/**
 * Typed list of BwafinslogType items. Its element properties are built once when the class is
 * initialised, and that step also creates a BwafinslogType through its no-argument constructor.
 * The lengths 162, 324 and 162 repeat internalLength1, 2 and 4 of the embedded type XML, so change
 * them together. The class cache field below has no initializer of its own, so it keeps the value
 * stored while the properties are built. Giving it "= null" would clear it again.
 */
public class BwafinslogTypeList extends AbstractList implements List {

    // Static Element Properties

 private final static XsdlElementProperties staticElementProperties = 

  createElementProperties("item", null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:BWAFINSLOG", "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item", (BwafinslogTypeList.bwafinslogTypeClass == null) ? (BwafinslogTypeList.bwafinslogTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.BwafinslogType")): BwafinslogTypeList.bwafinslogTypeClass, new BwafinslogType(), new String[0][], 162, 324, 162, 17,  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BWAFINSLOG\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">WAF: Installation Log from PDA</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>162</ifr:internalLength1><ifr:internalLength2>324</ifr:internalLength2><ifr:internalLength4>162</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");


    /**
     * Creates a new BwafinslogTypeList object.
     */
    public BwafinslogTypeList() {
        super(staticElementProperties,1);
    }

    /**
     * Inserts the specified element at the specified position. 
     */
   public void addBwafinslogType(int i, BwafinslogType item) {
       baseList().add(i,item);
    }

    /**
     * Returns true if this collection contains the specified element. 
     */
    public boolean containsBwafinslogType(BwafinslogType item) {
        return baseList().contains(item);
    }

    /**
     *  Returns the index in this collection of the last occurrence of the the specified element, or -1 if the collection does not contain this element. 
     */
    public int lastIndexOfBwafinslogType(BwafinslogType item) {
        return baseList().lastIndexOf(item);
    }

    /**
     *  Returns a new list holding the portion of this collection between the specified fromIndex, inclusive, and toIndex, exclusive.. 
     */
    public BwafinslogTypeList subListBwafinslogType(int fromIndex, int toIndex) {
        BwafinslogTypeList result = new BwafinslogTypeList();
        result.baseList().addAll(baseList().subList(fromIndex, toIndex));
        return result;
    }

    /**
     * Returns an array containing all the elements in this collection. 
     */
    public BwafinslogType[] toArrayBwafinslogType() {
        // The zero-length typed array makes toArray return a BwafinslogType[] sized to the list,
        // so the cast holds. An element of another type raises ArrayStoreException.
        return ((BwafinslogType[]) (baseList().toArray(new BwafinslogType[0])));
    }

    /**
     * Returns true if this collection contains all of the elements in the specified collection. 
     */
    public boolean containsAllBwafinslogType(BwafinslogTypeList item) {
        return baseList().containsAll(item);
    }

    /**
     * Appends all of the elements in the specified collection to the end of this collection, in the order that they are returned by the specified collection's iterator.. 
     */
    public void addAllBwafinslogType(BwafinslogTypeList item) {
       baseList().addAll(item);
    }

    /**
     *  Replaces the element at the specified position in this collection with the specified element (optional operation). 
     */
    public BwafinslogType setBwafinslogType(int i, BwafinslogType item) {
        return ((BwafinslogType) (baseList().set(i, item)));
    }

    public void addBwafinslogType(BwafinslogType item) {
       baseList().add(item);
    }

    public void addAllBwafinslogType(int i, BwafinslogTypeList item) {
        baseList().addAll(i, item);
    }

    public BwafinslogType getBwafinslogType(int i) {
        // The cast throws ClassCastException if the list holds an element of another type.
        return ((BwafinslogType) (baseList().get(i)));
    }

    /**
     * Removes only the first equal element and reports whether one was found. The int overload
     * below removes by position instead.
     */
    public boolean removeBwafinslogType(BwafinslogType item) {
        return baseList().remove(item);
    }

    public int indexOfBwafinslogType(BwafinslogType item) {
        return baseList().indexOf(item);
    }

    public BwafinslogType removeBwafinslogType(int i) {
        return ((BwafinslogType) (baseList().remove(i)));
    }

    /**
     * Cached Class object of BwafinslogType.
     */
    static Class bwafinslogTypeClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            // A static field initializer cannot throw a checked exception, so the failure becomes
            // an Error. During class initialisation it passes through unwrapped, and later uses of
            // the class fail with NoClassDefFoundError.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
