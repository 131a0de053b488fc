/*
 * Wraps a generic list from the proxy framework so that callers can add, read, search and remove
 * Memsd_TextType items through typed methods. Each method fetches the backing list through
 * baseList() and forwards to the matching java.util.List or AbstractCollection call. Where an item
 * comes back, it is cast to Memsd_TextType. The static block builds one shared set of element
 * properties, and every instance passes it to the superclass constructor.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.AbstractCollection;
import java.util.List;

public class Memsd_TextTypeList extends AbstractList implements List {
    /**
     * Assigned once in the static initializer below, so it is always set before any constructor
     * reads it.
     */
    private static final XsdlElementProperties staticElementProperties;
    /**
     * Caches the Class object for Memsd_TextType, so Class.forName runs only while this field is
     * still null.
     */
    static Class class$memsdTextTypeClass;

    public Memsd_TextTypeList() {
        super(staticElementProperties, 1);
    }

    /**
     * Returns the item previously at index i, as List.set does; a stored object of another type
     * would make the cast throw ClassCastException.
     */
    public Memsd_TextType setMemsd_TextType(int i, Memsd_TextType memsd_TextType) {
        java.util.List list = (java.util.List) baseList();
        return (Memsd_TextType) list.set(i, memsd_TextType);
    }

    /**
     * Searches from the end using equals and returns -1 when no item matches.
     */
    public int lastIndexOfMemsd_TextType(Memsd_TextType item) {
        return baseList().lastIndexOf(item);
    }

    public boolean containsMemsd_TextType(Memsd_TextType item) {
        return ((AbstractCollection) baseList()).contains(item);
    }

    /**
     * Removes by position and returns the removed item, unlike the overload taking an item, which
     * removes by equality and returns a boolean.
     */
    public Memsd_TextType removeMemsd_TextType(int i) {
        return (Memsd_TextType) baseList().remove(i);
    }

    public void addMemsd_TextType(int i, Memsd_TextType memsd_TextType) {
        java.util.List list = (java.util.List) baseList();
        list.add(i, memsd_TextType);
    }

    public int indexOfMemsd_TextType(Memsd_TextType item) {
        return baseList().indexOf(item);
    }

    /**
     * The zero-length template makes toArray allocate a Memsd_TextType array of exact size, which
     * is why the cast to Memsd_TextType[] holds; an empty list yields an empty array.
     */
    public Memsd_TextType[] toArrayMemsd_TextType() {
        Memsd_TextType template[] = new Memsd_TextType[0];
        return (Memsd_TextType[]) ((AbstractCollection) baseList()).toArray(template);
    }

    public Memsd_TextTypeList subListMemsd_TextType(int fromIndex, int toIndex) {
        java.util.List list = (java.util.List) baseList();
        return (Memsd_TextTypeList) list.subList(fromIndex, toIndex);
    }

    /**
     * Inserts all items starting at index and shifts existing items right, e.g. inserting x,y at
     * index 1 of [a,b] gives [a,x,y,b].
     */
    public void addAllMemsd_TextType(int index, Memsd_TextTypeList items) {
        java.util.List list = (java.util.List) baseList();
        list.addAll(index, items);
    }

    /**
     * Removes only the first item equal to the argument and reports whether one was found.
     */
    public boolean removeMemsd_TextType(Memsd_TextType item) {
        return ((AbstractCollection) baseList()).remove(item);
    }

    public boolean containsAllMemsd_TextType(Memsd_TextTypeList items) {
        return ((AbstractCollection) baseList()).containsAll(items);
    }

    public void addMemsd_TextType(Memsd_TextType item) {
        ((java.util.List) baseList()).add(item);
    }

    public void addAllMemsd_TextType(Memsd_TextTypeList items) {
        ((AbstractCollection) baseList()).addAll(items);
    }

    /**
     * The index must lie between 0 and size-1, as List.get requires.
     */
    public Memsd_TextType getMemsd_TextType(int i) {
        return (Memsd_TextType) ((java.util.List) baseList()).get(i);
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, so the lookup can run inside a
     * static initializer expression without a checked exception.
     */
    static Class class$(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    static {
        // Describes list elements named "item" in the RFC functions namespace, with Memsd_TextType
        // as the element class and a fresh instance as the prototype; the trailing string carries
        // the type's metadata as XML.
        staticElementProperties = AbstractList
                .createElementProperties("item", null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:MEMSD_TEXT",
                        "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item",
                        (class$memsdTextTypeClass == null
                                ? (class$memsdTextTypeClass =
                                        class$("com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType"))
                                : class$memsdTextTypeClass),
                        new Memsd_TextType(), new String[0][], 107, 107, 107, 17,
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MEMSD_TEXT\" xmlns:s0=\"urn:sap-com:document:"
                                +
                                "sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sa"
                                +
                                "p-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Mobile Solution Descript"
                                +
                                "or: Language Dependent Text Table</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSys"
                                +
                                "tem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structur"
                                +
                                "e</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>tr"
                                +
                                "ue</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>107</ifr:internalLength1><i"
                                +
                                "fr:internalLength2>107</ifr:internalLength2><ifr:internalLength4>107</ifr:internalLength4></ifr:de"
                                + "finition></ifr:container></s0:type>");
    }
}
