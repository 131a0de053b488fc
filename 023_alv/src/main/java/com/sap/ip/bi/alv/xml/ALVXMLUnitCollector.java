/*
 * Collects distinct unit and decimal pairs into a UNITS element, which the constructor creates and
 * attaches to the table. Each pair not seen before adds a UNIT element with ID and DEC children. A
 * repeated pair, or a null or empty unit, adds nothing.
 */
package com.sap.ip.bi.alv.xml;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVXMLUnitCollector extends ALVXMLCollector {
	
	protected Element mUnits = null;
	/**
	 * Holds the pairs written so far. It is used as a set, is created on the first real collect
	 * call and stays null until then.
	 */
	protected HashMap<String, String> mUnitList = null;

	public ALVXMLUnitCollector(Document iDocument, Element iTableElement) {
		mUnits = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:UNITS");
		iTableElement.appendChild(mUnits);
	}
	
	public Element getUnitsElement() {
		return mUnits;
	}
	
	public void collect(Document iDocument, String unitString, int decimals) {
		if( unitString == null || unitString.length() == 0 )
	        return;
		if( mUnitList == null )
			mUnitList = new HashMap<String, String>();
		// The key joins the unit and decimals as text, so "KG" with 3 is tracked as "KG3".
		if( mUnitList.containsKey(unitString + decimals) == false ) {			
			mUnitList.put(unitString + decimals, unitString + decimals);
			
	        Element linkEl = iDocument.createElementNS(null, "UNIT");
	        Element el = iDocument.createElementNS(null, "ID");
	        Text textEl = iDocument.createTextNode("");
	        textEl.setData(unitString);
	        el.appendChild(textEl);
	        linkEl.appendChild(el);
	        
	        el = iDocument.createElementNS(null, "DEC");
	        textEl = iDocument.createTextNode("");
	        textEl.setData(decimals + "");
	        el.appendChild(textEl);
	        linkEl.appendChild(el);

		    // UNIT elements go under the same UNITS element, in order of first appearance.
		    mUnits.appendChild(linkEl);
		}
	}	
}
