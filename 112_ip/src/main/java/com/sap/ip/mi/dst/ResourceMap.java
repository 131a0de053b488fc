/*
 * Turns values into text from a ResourceBundle for DriverSelection's messages. Numeric os, cpu and
 * vm codes are switched to fixed keys, with an "unknown" key for any other number. Other values
 * get "dst." prefixed, and getAttribute falls back to the key itself.
 */
package com.sap.ip.mi.dst;

import java.util.ResourceBundle;

public class ResourceMap {

	
	public static String getOs(ResourceBundle resources, String sOs) 
	{
		String sKey = null;
		// parseInt throws NumberFormatException on non-numeric text such as an empty attribute,
		// while a number outside the cases, e.g. 9, takes the default key.
		int key = Integer.parseInt(sOs);

		switch (key)
		{
		case 1:
			sKey = "dst.winxp";
			break;
		case 2:
			sKey = "dst.win2k";
			break;
		case 3:
			sKey = "dst.cenet42";
			break;
		case 4:
			sKey = "dst.ppc03";
			break;
		case 5:
			sKey = "dst.ppc02";
			break;
		case 6:
			sKey = "dst.ebdx24";
			break;	
		default:
			sKey = "dst.unknownos";
			break;
		}
		return resources.getString(sKey);
	}


	public static String getCpu(ResourceBundle resources, String sCpu) 
	{
		String sKey = null;
		int key = Integer.parseInt(sCpu);
		
		switch (key)
		{
		case 1:
			sKey = "dst.x86";
			break;
		case 2:
			sKey = "dst.arm";
			break;
		case 3:
			sKey = "dst.xsc";
			break;
		default:
			sKey = "dst.unknowncpu";
			break;
		}
		return resources.getString(sKey);
	}


	public static String getVm(ResourceBundle resources, String sVm) 
	{
		String sKey = null;
		int key = Integer.parseInt(sVm);
		
		switch (key)
		{
		case 1:
			sKey = "dst.jvm";
			break;
		case 2:
			sKey = "dst.crm";
			break;
		case 3:
			sKey = "dst.jde";
			break;
		default:
			sKey = "dst.unknownvm";
			break;
		}
		return resources.getString(sKey);
	}


	public static String getResFromUpper(ResourceBundle resources, String skey) 
	{
		// Lower-casing lets "Printer" and "printer" both resolve to "dst.printer"; a missing key
		// makes getString throw MissingResourceException.
		return resources.getString("dst." + skey.toLowerCase());
	}


	public static String getResFromLower(ResourceBundle resources, String skey) 
	{
		// No case change here, so the value must already match the bundle key's case exactly.
		return resources.getString("dst." + skey);
	}
	
	public static String getAttribute(ResourceBundle resources, String skey) 
	{
        String attr = null;
        try
        {
            attr = resources.getString(skey);
        }
        catch (Exception e)
        {
            // Any lookup failure yields the raw key, so a message still shows the property or
            // option name.
            attr = skey;
        }
		return attr;
	}
}
