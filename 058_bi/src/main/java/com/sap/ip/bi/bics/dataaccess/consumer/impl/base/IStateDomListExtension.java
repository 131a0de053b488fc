/*
 * Callbacks for a list restored from a DOM: creating an entry, setting an entry's state by name or
 * by index, and handling an object the DOM does not list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.service.xml.IDomReader;

public interface IStateDomListExtension
{
	public void createInstance(String string, IStateDomParser parser, IDomReader reader, boolean fromTrace);

	public boolean setStateFromDom(String name, IStateDomParser parser, IDomReader reader, boolean fromTrace);
	
	public boolean setStateFromDom(int index, IStateDomParser parser, IDomReader reader, boolean fromTrace);

	public void objectNotListedInDom(Object object, boolean fromTrace);
}
