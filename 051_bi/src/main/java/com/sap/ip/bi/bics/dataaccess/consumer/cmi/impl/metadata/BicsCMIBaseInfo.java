package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.dictionary.runtime.DdDictionaryPool;
import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IBroker;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.InfoFactory;

import java.util.Date;
import java.util.Locale;

/**
 * Model info base that turns Java wrapper classes into dictionary simple types through a type
 * broker bound to the locale given at construction.
 */
public abstract class BicsCMIBaseInfo extends BaseModelInfo
{
	private IBroker typeBroker;
	
	private final Locale locale;
	
	public BicsCMIBaseInfo(String name, InfoFactory infoFactory, Locale locale)
	{
		super(name, infoFactory);
		this.locale = locale;
	}
	
	@Override
	protected IBroker getTypeBroker()
	{
		// The broker is created once, on first use, with this class's class loader and the stored
		// locale; a DdException becomes an ApplicationProgramErrorException.
		if (this.typeBroker == null)
		{
			try
			{
				this.typeBroker = DdDictionaryPool.getInstance().createBroker(getClass().getClassLoader(), this.locale);
			}
			catch (DdException e)
			{
				throw new ApplicationProgramErrorException("Failed to create type broker");
			}
		}
		return typeBroker;
	}
	
	/**
	 * Only String, Boolean, Integer, Date, Long and Double are supported; any other class throws,
	 * including primitive classes such as int.class. A null clazz ends in a NullPointerException
	 * when the error message is built.
	 */
	public ISimpleType getSimpleType(Class clazz)
	{
		/*
		 * Helper methode to return the ISimpleType corresponding to the given
		 * javaType clazz
		 */
		String stringName = null;

		/* Search for corresponding SimpleType regarding the given JavaType */
		if (clazz == String.class)
		{
			stringName = "com.sap.dictionary.string";
		}
		else if (clazz == Boolean.class)
		{
			stringName = "com.sap.dictionary.boolean";
		}
		else if (clazz == Integer.class)
		{
			stringName = "com.sap.dictionary.integer";
		}
		/* Java Date maps on SAP Calendar Date */
		else if (clazz == Date.class)
		{
			stringName = "com.sap.dictionary.date";
		}
		/* Java Long maps on SAP Time */
		else if (clazz == Long.class)
		{
			stringName = "com.sap.dictionary.time";
		}
		/* Java Double maps on SAP Double */
		else if (clazz == Double.class)
		{
			stringName = "com.sap.dictionary.double";
		}

		if (stringName == null)
		{
			/* No Simple Type name was found that matches the given JavaType */
			throw new ApplicationProgramErrorException("Invalid type: " + clazz.getName());
		}

		// The lookup goes through getTypeBroker, so the first type request also creates the
		// broker.
		ISimpleType type = null;
		try
		{
			/* get SimpleType by it's SAP fully qualified name */
			type = getTypeBroker().getSimpleType(null, stringName);
		}
		catch (DdException e)
		{
			throw new ApplicationProgramErrorException("Type not found: " + clazz.getName()+ " / " + stringName);
		}

		return type;

	}


}
