/*
 * Unique list of characteristics tied to a selector. A key lookup falls back to the selector's two
 * structures under fixed names. Restoring state from a DOM only updates existing characteristics.
 * Instances come from createCharacteristicList, which obtains the object from the object factory
 * and then runs setupCharacteristicList.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

public class CharacteristicList<E extends ICharacteristic> extends UniqueModifiableList<E> implements ICharacteristicListBase<E>
{
	/**
	 * Fixed keys that resolve to selector structures 0 and 1 when no list entry has that key.
	 */
	private static final String STRUCTURE_NAME_1 = "STRUCTURE_1";
	private static final String STRUCTURE_NAME_2 = "STRUCTURE_2";

	private ISelector selector;
	
	/**
	 * The object comes from the session's object factory instead of a constructor. The selector
	 * must not be null, because its session anchor is read first.
	 */
	public static <E> ICharacteristicListBase<E> createCharacteristicList(ISelector selector, int initialCapacity)
	{
		ISessionAnchor sessionAnchor = selector.getSessionAnchor();
		ICharacteristicListBase<E> list = (ICharacteristicListBase<E>) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, CharacteristicList.class);
		list.setupCharacteristicList(selector, initialCapacity);
		return list;
	}
	
	public void setupCharacteristicList(ISelector selector, int initialCapacity)
	{
		this.setup(selector.getSessionAnchor(), initialCapacity);
		this.selector = selector;
	}
	
	@Override
	public E get(String itemKey)
	{
		// Real entries win: a characteristic stored under the key STRUCTURE_1 is returned instead
		// of structure 0.
		E characteristic = super.get(itemKey);
		if (characteristic != null)
		{
			return characteristic;
		}
		// structures are also reachable by their fixed names
		if (STRUCTURE_NAME_1.equals(itemKey))
		{
			return (E) selector.getStructure(0);
		}
		else if (STRUCTURE_NAME_2.equals(itemKey))
		{
			return (E) selector.getStructure(1);
		}
		else
		{
			return null;
		}
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		// The selector reference is released only after the list itself has been destroyed.
		this.selector = null;
	}

	public void createInstance(String key, IStateDomParser parser, IDomReader reader, boolean isState)
	{
		//does nothing, characteristics are not created from the DOM
	}

	public void objectNotListedInDom(Object obj, boolean isState)
	{
		//does nothing, objects are not removed
	}

	public boolean setStateFromDom(int index, IStateDomParser parser, IDomReader reader, boolean isState)
	{
		// Passes the entry at the index to the parser and returns the parser's result.
		return parser.parseCharacteristic((ICharacteristic) this.get(index), reader, isState);
	}

	public boolean setStateFromDom(String key, IStateDomParser parser, IDomReader reader, boolean isState)
	{
		// Uses the key lookup, so the two structure names reach the selector's structures here as
		// well.
		return parser.parseCharacteristic(this.get(key), reader, isState);
	}
}
