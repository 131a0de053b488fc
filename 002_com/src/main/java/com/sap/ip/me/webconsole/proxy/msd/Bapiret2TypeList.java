/*
 * Holds an ordered list of Bapiret2Type items for the proxy framework. A static block builds the
 * XML element properties once, and every instance is built from them. Each typed method forwards
 * to the list from baseList() and casts results back to Bapiret2Type. The element description
 * names each entry "item" and points at Bapiret2Type, so initializing this class also loads and
 * instantiates that type.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.AbstractCollection;
import java.util.List;

public class Bapiret2TypeList extends AbstractList implements List {

    /**
     * Built once and shared by all instances; the three 548 values repeat the internalLength
     * entries of the embedded XML description.
     */
    private static final XsdlElementProperties staticElementProperties;
    /**
     * Still null when the static block runs, since nothing can set it before class initialization,
     * so the lookup always happens there.
     */
    static Class bapiret2TypeClass;

    static {
        XsdlElementProperties lv_elementProperties =
            createElementProperties("item", null, null, "unqualified",
                "urn:sap-com:document:sap:rfc:functions:BAPIRET2",
                "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item",
                                    (bapiret2TypeClass != null ? bapiret2TypeClass : (bapiret2TypeClass = 
                                                                                      classForName("com.sap.ip.me.webconsole.proxy.msd.Bapiret2Type"))),
                                    new Bapiret2Type(), new String[0][], 548, 548, 548, 17,
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BAPIRET2\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Return Parameter</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>548</ifr:internalLength1><ifr:internalLength2>548</ifr:internalLength2><ifr:internalLength4>548</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");

        staticElementProperties = lv_elementProperties;
    }


    public Bapiret2TypeList() {
        super(staticElementProperties, 1);
    }

    public Bapiret2Type getBapiret2Type(int index) {
        // The cast assumes only Bapiret2Type items reached the backing list; an index outside
        // 0..size-1 throws IndexOutOfBoundsException under the List contract.
        return (Bapiret2Type) ((AbstractList)this).baseList().get(index);
    }

    public void addBapiret2Type(Bapiret2Type element) {
        ((AbstractList)this).baseList().add(element);
    }

    public void addAllBapiret2Type(int index, Bapiret2TypeList list) {
        ((AbstractList)this).baseList().addAll(index, list);
    }

    public Bapiret2Type[] toArrayBapiret2Type() {
        // The zero-length Bapiret2Type array makes toArray allocate an array of that runtime type,
        // which lets the cast succeed; an empty list gives back the passed array itself.
        return (Bapiret2Type[]) ((AbstractList)this).baseList().toArray(new Bapiret2Type[0]);
    }

    public int lastIndexOfBapiret2Type(Bapiret2Type obj) {
        return ((AbstractList)this).baseList().lastIndexOf(obj);
    }

    public void addAllBapiret2Type(Bapiret2TypeList list) {
        ((AbstractList)this).baseList().addAll(list);
    }
    
    public boolean removeBapiret2Type(Bapiret2Type obj) {
        // Removes the first element equal to obj and reports whether one was found; the int
        // overload below removes by position instead.
        return ((AbstractList)this).baseList().remove(obj);
    }

    public int indexOfBapiret2Type(Bapiret2Type obj) {
        return ((AbstractList)this).baseList().indexOf(obj);
    }
    
    public Bapiret2TypeList subListBapiret2Type(int fromIndex, int toIndex) {
        // Builds the result through the public constructor so it carries the same element
        // properties, then appends the range; fromIndex is inclusive and toIndex exclusive, so (1,
        // 3) on five items takes the items at 1 and 2.
        Bapiret2TypeList result = new Bapiret2TypeList();
        result.baseList().addAll(((AbstractList)this).baseList().subList(fromIndex, toIndex));
        return result;
    }

    public void addBapiret2Type(int index, Bapiret2Type element) {
        ((AbstractList)this).baseList().add(index, element);
    }

    public boolean containsAllBapiret2Type(Bapiret2TypeList list) {
        return ((AbstractList)this).baseList().containsAll(list);
    }

    public Bapiret2Type removeBapiret2Type(int item) {
        return (Bapiret2Type) ((AbstractList)this).baseList().remove(item);
    }

    public boolean containsBapiret2Type(Bapiret2Type obj) {
        return ((AbstractList)this).baseList().contains(obj);
    }

    public Bapiret2Type setBapiret2Type(int index, Bapiret2Type element) {
        return (Bapiret2Type) ((AbstractList)this).baseList().set(index, element);
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError; being an Error, it
     * leaves the static block unchanged and makes the class unusable.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }	
    } 
}
