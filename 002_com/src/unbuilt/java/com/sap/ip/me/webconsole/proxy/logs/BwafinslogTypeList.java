/*
 * Keeps an ordered list of BwafinslogType entries for the proxy framework. Element properties are
 * created once in a static block and handed to every instance by the constructor. Each typed
 * method delegates to the list returned by baseList() and casts values back to BwafinslogType.
 * Because the properties embed a new BwafinslogType and its Class, initializing this class also
 * initializes that type.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.AbstractCollection;
import java.util.List;

public class BwafinslogTypeList extends AbstractList implements List {

    /**
     * Shared by all instances; the repeated 162 matches the three internalLength values in the
     * embedded XML description.
     */
    private static final XsdlElementProperties staticElementProperties;
    /**
     * Nothing can assign this before class initialization, so it is null when the static block
     * reads it and classForName always runs.
     */
    static Class bwafinslogTypeClass;

    static {
        XsdlElementProperties lv_elementProperties =
            createElementProperties("item", null, null, "unqualified",
                "urn:sap-com:document:sap:rfc:functions:BWAFINSLOG",
                "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item",
                                    (bwafinslogTypeClass != null ? bwafinslogTypeClass : (bwafinslogTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.BwafinslogType"))),
                                    new BwafinslogType(), new String[0][], 162, 162, 162, 17,
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BWAFINSLOG\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">WAF: Installation Log from PDA</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>162</ifr:internalLength1><ifr:internalLength2>162</ifr:internalLength2><ifr:internalLength4>162</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");

        staticElementProperties = lv_elementProperties;
    }


    public BwafinslogTypeList() {
        super(staticElementProperties, 1);
    }

    public BwafinslogType removeBwafinslogType(int item) {
        // Removes by position and returns the element that was there; an index outside 0..size-1
        // throws IndexOutOfBoundsException per the List contract.
        return (BwafinslogType) ((AbstractList)this).baseList().remove(item);
    }

    public boolean containsAllBwafinslogType(BwafinslogTypeList list) {
        return ((AbstractList)this).baseList().containsAll(list);
    }

    public void addAllBwafinslogType(BwafinslogTypeList list) {
        ((AbstractList)this).baseList().addAll(list);
    }

    public int lastIndexOfBwafinslogType(BwafinslogType obj) {
        // Searches from the end, so with a duplicate at positions 1 and 4 this returns 4 while
        // indexOfBwafinslogType returns 1; -1 means absent.
        return ((AbstractList)this).baseList().lastIndexOf(obj);
    }

    public BwafinslogType setBwafinslogType(int index, BwafinslogType element) {
        return (BwafinslogType) ((AbstractList)this).baseList().set(index, element);
    }

    public void addAllBwafinslogType(int index, BwafinslogTypeList list) {
        ((AbstractList)this).baseList().addAll(index, list);
    }

    public boolean containsBwafinslogType(BwafinslogType obj) {
        return ((AbstractList)this).baseList().contains(obj);
    }

    public int indexOfBwafinslogType(BwafinslogType obj) {
        return ((AbstractList)this).baseList().indexOf(obj);
    }

    public BwafinslogType getBwafinslogType(int index) {
        // The cast relies on the backing list holding only BwafinslogType values; any other value
        // there makes it throw ClassCastException.
        return (BwafinslogType) ((AbstractList)this).baseList().get(index);
    }

    public boolean removeBwafinslogType(BwafinslogType obj) {
        return ((AbstractList)this).baseList().remove(obj);
    }

    public BwafinslogType[] toArrayBwafinslogType() {
        // Handing toArray a zero-length BwafinslogType array yields an array of that runtime type,
        // so the cast cannot fail; for an empty list the passed array itself comes back.
        return (BwafinslogType[]) ((AbstractList)this).baseList().toArray(new BwafinslogType[0]);
    }

    public BwafinslogTypeList subListBwafinslogType(int fromIndex, int toIndex) {
        BwafinslogTypeList result = new BwafinslogTypeList();
        // A new BwafinslogTypeList gets the same static element properties, and then the chosen
        // range is appended to it. The range starts at fromIndex inclusive and ends at toIndex
        // exclusive, so (0, 2) takes the first two entries.
        result.baseList().addAll(((AbstractList)this).baseList().subList(fromIndex, toIndex));
        return result;
    }

    public void addBwafinslogType(BwafinslogType element) {
        ((AbstractList)this).baseList().add(element);
    }

    public void addBwafinslogType(int index, BwafinslogType element) {
        ((AbstractList)this).baseList().add(index, element);
    }
    
    /**
     * Rethrows a missing class as NoClassDefFoundError; as an Error it escapes the static block
     * as-is, and later uses of the class fail.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }	
    } 
}
