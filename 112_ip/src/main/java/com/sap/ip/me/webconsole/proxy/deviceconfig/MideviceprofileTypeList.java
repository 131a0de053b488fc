/*
 * Typed list of MideviceprofileType rows for the DEVICEPROFILE table, built on the framework's
 * AbstractList. Every typed method forwards to baseList(), adding only casts on the way out. The
 * java.util.List methods and these typed ones therefore work on the same contents. The static
 * element properties give the framework the item name and the class and prototype to use.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

public class MideviceprofileTypeList extends AbstractList implements java.util.List
{
	/**
	 * Items are elements named item, of class MideviceprofileType, with a fresh instance as
	 * prototype. The numbers 179, 358 and 179 equal the internal lengths given in the embedded
	 * XML. The item class is cached in mideviceprofileTypeClass, which is still null at this
	 * point.
	 */
	private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties("item", null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:MIDEVICEPROFILE", "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item", MideviceprofileTypeList.mideviceprofileTypeClass == null ? (MideviceprofileTypeList.mideviceprofileTypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.MideviceprofileType")) : MideviceprofileTypeList.mideviceprofileTypeClass, new MideviceprofileType(), new String[0][], 179, 358, 179, 17, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MIDEVICEPROFILE\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Stores The Attributes Per Device ID</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>179</ifr:internalLength1><ifr:internalLength2>358</ifr:internalLength2><ifr:internalLength4>179</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
	static Class mideviceprofileTypeClass;

	public MideviceprofileTypeList()
	{
		super(staticElementProperties, 1);
	}

	public void addAllMideviceprofileType(MideviceprofileTypeList c)
	{
		baseList().addAll(c);
	}

	public boolean containsAllMideviceprofileType(MideviceprofileTypeList c)
	{
		return baseList().containsAll(c);
	}

	public int indexOfMideviceprofileType(MideviceprofileType o)
	{
		return baseList().indexOf(o);
	}

	public void addMideviceprofileType(int index, MideviceprofileType element)
	{
		baseList().add(index, element);
	}

	public MideviceprofileType[] toArrayMideviceprofileType()
	{
		// A zero-length typed array makes toArray allocate a MideviceprofileType array of the
		// list's size, which is why the cast succeeds. An element of another class would instead
		// raise ArrayStoreException.
		return (MideviceprofileType[])baseList().toArray(new MideviceprofileType[0]);
	}

	public int lastIndexOfMideviceprofileType(MideviceprofileType o)
	{
		return baseList().lastIndexOf(o);
	}

	public void addAllMideviceprofileType(int index, MideviceprofileTypeList c)
	{
		baseList().addAll(index, c);
	}

	/**
	 * Copies the range into a new list instead of returning a view. Bounds follow List.subList:
	 * (1, 3) copies the elements at 1 and 2, and equal indexes give an empty list.
	 */
	public MideviceprofileTypeList subListMideviceprofileType(int fromIndex, int toIndex)
	{
		MideviceprofileTypeList result = new MideviceprofileTypeList();
		result.baseList().addAll(baseList().subList(fromIndex, toIndex));
		return result;
	}

	public boolean containsMideviceprofileType(MideviceprofileType o)
	{
		return baseList().contains(o);
	}

	public void addMideviceprofileType(MideviceprofileType element)
	{
		baseList().add(element);
	}

	public MideviceprofileType getMideviceprofileType(int index)
	{
		return (MideviceprofileType)baseList().get(index);
	}

	public MideviceprofileType setMideviceprofileType(int index, MideviceprofileType element)
	{
		// Returns the element that was replaced at index.
		return (MideviceprofileType)baseList().set(index, element);
	}

	/**
	 * Removes the first equal element and reports whether one was found. The int overload below
	 * removes by position and returns the removed element.
	 */
	public boolean removeMideviceprofileType(MideviceprofileType o)
	{
		return baseList().remove(o);
	}

	public MideviceprofileType removeMideviceprofileType(int index)
	{
		return (MideviceprofileType)baseList().remove(index);
	}

	/**
	 * Converts a missing class into NoClassDefFoundError so that staticElementProperties can be
	 * initialized without a checked exception.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
