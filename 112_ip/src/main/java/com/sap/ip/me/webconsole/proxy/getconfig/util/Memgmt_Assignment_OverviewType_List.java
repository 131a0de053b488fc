/*
 * Wraps an ordered list of Memgmt_Assignment_OverviewType entries for the proxy framework. A
 * static element-properties object names each entry an unqualified "item" element of the
 * MEMGMT_ASSIGNMENT_OVERVIEW structure and carries a fresh Memgmt_Assignment_OverviewType as
 * prototype, and the constructor passes it to the AbstractList base. The typed accessors delegate
 * to baseList() and cast returned elements back to the entry type. loadClass supplies the element
 * class while the static properties are built.
 */
package com.sap.ip.me.webconsole.proxy.getconfig.util;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;
import com.sap.ip.me.webconsole.proxy.getconfig.Memgmt_Assignment_OverviewType;

import java.io.Serializable;
import java.util.List;

public class Memgmt_Assignment_OverviewType_List extends AbstractList implements Serializable, List {

    private static final long serialVersionUID = -263338817L;
    /**
     * The element class is looked up only while memgmtAssignmentOverviewTypeClass is still null
     * and is then kept there. The final string is the structure's type description in XML.
     */
    private final static XsdlElementProperties staticElementProperties = AbstractList.createElementProperties("item",
            null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:MEMGMT_ASSIGNMENT_OVERVIEW",
            "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item",
            (Memgmt_Assignment_OverviewType_List.memgmtAssignmentOverviewTypeClass == null ? Memgmt_Assignment_OverviewType_List.memgmtAssignmentOverviewTypeClass = Memgmt_Assignment_OverviewType_List
                    .loadClass("com.sap.ip.me.webconsole.proxy.getconfig.Memgmt_Assignment_OverviewType")
                : Memgmt_Assignment_OverviewType_List.memgmtAssignmentOverviewTypeClass),
            new Memgmt_Assignment_OverviewType(), new String[0][], 343, 686, -1, 17,
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MEMGMT_ASSIGNMENT_OVERVIEW\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"><ifr:descriptor /><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640 </ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:isFlatStructure>true</ifr:isFlatStructure></ifr:properties><ifr:definition><ifr:internalLength1>343</ifr:internalLength1><ifr:internalLength2>686</ifr:internalLength2></ifr:definition></ifr:container></s0:type>");
    // Lazily resolved class of the list element type
    static Class memgmtAssignmentOverviewTypeClass;

    public Memgmt_Assignment_OverviewType_List() {
        super(staticElementProperties, 1);
    }

    public Memgmt_Assignment_OverviewType getMemgmt_Assignment_OverviewType(int i) {
        return (Memgmt_Assignment_OverviewType) baseList().get(i);
    }
    
    public void addMemgmt_Assignment_OverviewType(int i, Memgmt_Assignment_OverviewType item) {
        baseList().add(i, item);
    }
    
    public boolean containsMemgmt_Assignment_OverviewType(Memgmt_Assignment_OverviewType t) {
        return baseList().contains(t);
    }
    
    /**
     * Hands the wrapper t itself to containsAll, so every element t yields as a List must be
     * present here.
     */
    public boolean containsAllMemgmt_Assignment_OverviewType(Memgmt_Assignment_OverviewType_List t) {
        return baseList().containsAll(t);
    }

    /**
     * Removes by position and returns the removed entry. The overload that takes an item removes
     * its first match and reports whether one existed.
     */
    public Memgmt_Assignment_OverviewType removeMemgmt_Assignment_OverviewType(int i) {
        return (Memgmt_Assignment_OverviewType) baseList().remove(i);
    }
    
    public void addAllMemgmt_Assignment_OverviewType(Memgmt_Assignment_OverviewType_List t) {
        baseList().addAll(t);
    }
    
    /**
     * Inserts all of t starting at index i, shifting the entries at and after i to the right.
     */
    public void addAllMemgmt_Assignment_OverviewType(int i, Memgmt_Assignment_OverviewType_List t) {
        baseList().addAll(i, t);
    }

    /**
     * Builds an independent list holding the entries from i up to but not including i1. With (0,
     * 2) on a three-entry list, the result holds the first two entries, and removing from it
     * leaves this list intact.
     */
    public Memgmt_Assignment_OverviewType_List subListMemgmt_Assignment_OverviewType(int i, int i1) {
        Memgmt_Assignment_OverviewType_List result = new Memgmt_Assignment_OverviewType_List();
        result.baseList().addAll(baseList().subList(i, i1));
        return result;
    }

    /**
     * Passing an empty Memgmt_Assignment_OverviewType array fixes the runtime array type, which
     * keeps the cast from failing.
     */
    public Memgmt_Assignment_OverviewType[] toArrayMemgmt_Assignment_OverviewType() {
       return (Memgmt_Assignment_OverviewType[]) baseList().toArray(new Memgmt_Assignment_OverviewType[0]);
    }

    public int indexOfMemgmt_Assignment_OverviewType(Memgmt_Assignment_OverviewType item) {
        return baseList().indexOf(item);
    }

    /**
     * Returns the position of the last equal entry, or -1 when there is none.
     */
    public int lastIndexOfMemgmt_Assignment_OverviewType(Memgmt_Assignment_OverviewType item) {
        return baseList().lastIndexOf(item);
    }


    public void addMemgmt_Assignment_OverviewType(Memgmt_Assignment_OverviewType item) {
        baseList().add(item);
    }
    
    public Memgmt_Assignment_OverviewType setMemgmt_Assignment_OverviewType(int i, Memgmt_Assignment_OverviewType item) {
        return (Memgmt_Assignment_OverviewType) baseList().set(i, item);
    }
    
    public boolean removeMemgmt_Assignment_OverviewType(Memgmt_Assignment_OverviewType item) {
        return baseList().remove(item);
    }
    

    /**
     * Rethrows a missing class as the unchecked NoClassDefFoundError, so it may be called from the
     * initializer of staticElementProperties.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }
}
