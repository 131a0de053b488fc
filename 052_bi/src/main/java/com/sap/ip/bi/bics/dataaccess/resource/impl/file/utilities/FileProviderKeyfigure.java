/*
 * Key figure of a file-backed provider that keeps its fields in a map keyed by the roles "VALUE",
 * "CURRENCY" and "UNIT". addField registers only the first field per role, and the getters look up
 * these roles. Decimal places are fixed at 2, scaling at 0, and there is never a fixed currency or
 * unit.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;

import java.util.HashMap;

public class FileProviderKeyfigure implements IKeyfigure, IKeyfigureDetails, IObject
{
	final private String name;
	final private String text;
	/**
	 * The map is raw, so every read casts the value back to IField.
	 */
	final private HashMap fields = new HashMap();

	public FileProviderKeyfigure(final String name, final String text)
	{
		this.name = name;
		this.text = text;

	}

	public IField getValueField()
	{
		return (IField) fields.get("VALUE");
	}

	public boolean addField(final String type, final IField field)
	{
		// addField("UNIT", u) returns true and addField("UNIT", v) then returns false, keeping u.
		// A role mapped to null counts as free.
		if (fields.get(type) != null)
		{
			return false;
		}
		else
		{
			fields.put(type, field);
			return true;
		}

	}

	public IField getCurrencyUnitField()
	{
		// When both roles are set, the currency field wins; when neither is set, the unit lookup
		// returns null.
		if (hasCurrency())
		{
			return (IField) fields.get("CURRENCY");
		}
		else
		{
			return (IField) fields.get("UNIT");
		}
	}

	public int getDefaultDecimalPlaces()
	{
		return 2;
	}

	public int getDefaultScalingFactor()
	{
		return 0;
	}

	public String getFixCurrencyUnit()
	{
		return null;
	}

	public boolean hasCurrency()
	{
		return fields.get("CURRENCY") != null;
	}

	public boolean hasCurrencyUnitField()
	{
		if (fields.get("CURRENCY") != null)
		{
			return true;
		}
		if (fields.get("UNIT") != null)
		{
			return true;
		}
		return false;
	}

	public boolean hasFixCurrencyUnit()
	{
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#getName()
	 */
	public String getName()
	{
		return name;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#getText()
	 */
	public String getText()
	{
		return text;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}
}
