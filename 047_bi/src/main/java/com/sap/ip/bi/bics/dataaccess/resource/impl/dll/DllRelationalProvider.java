package com.sap.ip.bi.bics.dataaccess.resource.impl.dll;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

import java.util.Arrays;
import java.util.Collection;
import java.util.Properties;

/**
 * Relational query service whose metadata and data are supplied by a native DLL.
 * 
 */
public class DllRelationalProvider extends BaseSystemService implements IRelationalQuery {

	/**
	 * DLL name property.
	 */
	public static final String DLL_NAME = "RELATIONAL_PROVIDER_DLL_NAME";

	private DllInfoProvider infoProvider;

	private Collection fields;

	private DllRelationalProviderField[] fieldsArray;

	private DllRelationProviderResultSet result;

	/**
	 * Base Constructor for the application object.
	 * 
	 * @param systemServiceDescription description of the associated system resource
	 * @param serviceDescription
	 * @param application
	 */
	public DllRelationalProvider(IServiceResourceDescription systemServiceDescription, ISystemServiceDescription serviceDescription,
			IApplicationBase application) {
		super(systemServiceDescription, serviceDescription, application);
	}

	private boolean applicable;

	private String dllName;

	/**
	 * Is there an appropriate DLL available on the machine.
	 * 
	 * @return yes if appropriate DLL found
	 */
	public boolean isApplicable() {
		// Only a true result is cached. A false result loads the library and checks it again on
		// every call.
		if (applicable)
			return true;
		final IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription) getServiceDescription();
		dllName = serviceDescription.getProperties().getProperty(DLL_NAME);
		// there has to be an available DLL with the same name as given in the property DLL_NAME
		if (dllName == null || dllName.length() == 0) {
			return false;
		}
		// A library that is missing or denied by a security manager just makes the provider not
		// applicable.
		try {
			System.loadLibrary(dllName);
		} catch (SecurityException e) {
			return false;
		} catch (UnsatisfiedLinkError e) {
			return false;
		}
		// The native methods of this class can be called only after loadLibrary has succeeded.
		applicable = dllIsApplicable(serviceDescription.getProperties());
		return applicable;
	}

	/**
	 * Initialization of instance.
	 */
	public void initialization() {
		// The new info provider is passed to dllMetaData; its name and text stay null unless set
		// there.
		infoProvider = new DllInfoProvider();
		final IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription) getServiceDescription();
		fieldsArray = dllMetaData(serviceDescription.getProperties(), infoProvider);
		// Arrays.asList gives a fixed-size view backed by fieldsArray, so both hold the same field
		// objects.
		fields = Arrays.asList(fieldsArray);
	}

	/** 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery#getInfoProvider()
	 */
	public IObject getInfoProvider() {
		return infoProvider;
	}

	private native DllRelationalProviderField[] dllMetaData(Properties properties, DllInfoProvider infoProvider);

	/** 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery#getFields()
	 */
	public Collection getFields() {
		return fields;
	}

	public boolean isShareable() {
		return false;
	}

	/** 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery#getResultSet()
	 */
	public IResultSet getResultSet() {
		// Data is read once per instance, and later calls return the same result set.
		// initialization must run first, or fieldsArray is null.
		if (result == null) {
			result = new DllRelationProviderResultSet();
			final IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription) getServiceDescription();
			dllReadData(serviceDescription.getProperties(), fieldsArray, result);
			final int size = fieldsArray.length;
			// Each field's index is its position in fieldsArray, so value i of every record
			// belongs to fieldsArray[i].
			for (int i = 0; i < size; ++i) {
				fieldsArray[i].setResultRecordIndex(i);
			}
		}
		return result;
	}

	private native void dllReadData(Properties properties, DllRelationalProviderField[] fieldsArray, IDllRelationProviderResultSetAPI result);

	private native boolean dllIsApplicable(Properties properties);

	/**
	 * Inner class whose name and text are public fields, read directly by getName and getText.
	 */
	class DllInfoProvider implements IObject {

		public String name;

		public String text;

		/**
		 * @see com.sap.ip.bi.base.application.base.IObject#getName()
		 */
		public String getName() {
			return name;
		}

		/**
		 * @see com.sap.ip.bi.base.application.base.IObject#hasAlternativeName()
		 */
		public boolean hasAlternativeName() {
			return false;
		}

		/**
		 * @see com.sap.ip.bi.base.application.base.IObject#getAlternativeName()
		 */
		public String getAlternativeName() {
			return null;
		}

		/**
		 * @see com.sap.ip.bi.base.application.base.IObject#getText()
		 */
		public String getText() {
			return text;
		}
	}

}
