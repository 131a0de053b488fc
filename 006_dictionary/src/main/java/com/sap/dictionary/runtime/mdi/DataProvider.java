package com.sap.dictionary.runtime.mdi;

import com.sap.dictionary.runtime.DdBroker;
import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.DdList;
import com.sap.dictionary.runtime.DdNameTranslator;
import com.sap.dictionary.runtime.DdSimpleType;
import com.sap.dictionary.runtime.DdStructure;
import com.sap.dictionary.runtime.DdThisProjectJavaProvider;
import com.sap.dictionary.runtime.ExType;
import com.sap.dictionary.runtime.IDataProvider;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IList;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.IStructure;
import com.sap.dictionary.runtime.XmlMap;
import com.sap.dictionary.runtime.mdi.util.TextProvider;
import com.sap.dictionary.types.mdi.conversions.TypeConversionService;
import com.sap.dictionary.types.mdi.util.DataTypeMapping;
import com.sap.dictionary.types.mdi.util.MessagePool;
import com.sap.dictionary.types.mdi.util.ProviderUtil;
import com.sap.dictionary.types.mdi.util.TextServices;
import com.sap.dictionary.types.services.IBackendConversionRule;
import com.sap.mdi.ObjectFactory;
import com.sap.mdi.ObjectFactoryException;
import com.sap.mdi.ddtypes.DDBuiltInType;
import com.sap.mdi.ddtypes.DDDataelement;
import com.sap.mdi.ddtypes.DDDomain;
import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mdi.ddtypes.DDField;
import com.sap.mdi.ddtypes.DDObject;
import com.sap.mdi.ddtypes.DDScalarField;
import com.sap.mdi.ddtypes.DDStructure;
import com.sap.mdi.ddtypes.DDTabletype;
import com.sap.mdi.ddtypes.DDTypeNotFoundException;
import com.sap.mdi.jco.JcoDestination;
import com.sap.mdi.jco.JcoFactory;
import com.sap.mdi.jco.JcoStarter;
import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.impl.ITextProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.WeakHashMap;

public class DataProvider implements IDataProvider
{
    private final static Location mLocation = Location.getLocation(DataProvider.class);

    static
    {
        mLocation.infoT("$Id: //tc/DictionaryTypes/dev/src/_dictionary_runtime_mdi/java/com/sap/dictionary/runtime/mdi/DataProvider.java#25 $");
    }

    //*****************************************************************************
    //
    // Members
    //
    //*****************************************************************************
    
    /**
     * Destination for communication with R/3 backend
     */
    private JcoDestination mClient;
    
    /* Object factory used to create the DDFactory.
     */
    private ObjectFactory mObjectFactory;

    private DDFactory mDDFactory;

    private ITextProvider mTextProvider;
    
    private String mName;
    
    /**
     * Synchronized caches for the created types.
     */
    private Map mDataTypes;     // data/domain types
    private Map mCurrencyTypes; // currency types
    private Map mUnitTypes;     // units

    
    //*****************************************************************************
    //
    // Constructors
    //
    //*****************************************************************************
    
    /**
     * Constructor.
     * @param client JCO.Client
     * @exception DdException
     */
    public DataProvider(JCO.Client client) throws DdException
    {
        if (client == null) {
            throw new DdException("Constructor DataProvider: client is null");
        }
        
        JcoFactory factory = new JcoStarter().getFactory(false);
        mClient = factory.getDestination(client);
        // Connect before the factories are built on this destination. If the ObjectFactory fails
        // to initialise, createMdiFactories disconnects again.
        mClient.connect();
        createMdiFactories();
        mTextProvider = new TextProvider(mDDFactory);
        // The caches are WeakHashMaps, so an entry can vanish once its key is no longer strongly
        // reachable. A hit is therefore never guaranteed, and every path must be able to rebuild a
        // type. The synchronized wrappers cover the callers that are not synchronized methods:
        // clearCache, invalidateCache and getDataTypeFromCache.
        mDataTypes     = Collections.synchronizedMap(new WeakHashMap());
        mCurrencyTypes = Collections.synchronizedMap(new WeakHashMap());
        mUnitTypes     = Collections.synchronizedMap(new WeakHashMap());
    }
    

    /**
     * Alternative Constructor. The Properties object is expected to contain values for all connection parameters.
     * @param connectionDataItems list of connection data items with names like JCO.Client.CLIENT
     */
    public DataProvider(Properties connectionDataItems) throws DdException
    {
        this(JCO.createClient(connectionDataItems));
    }
    
    
    /**
     * Alternative Constructor. The name of an existing JCO destination is expected to reach the 
     * backend system.
     * @param destinationName name of an existing JCO or JCoRfc destination
     * @exception DdException
     */
    public DataProvider(String destinationName) throws DdException
    {
        // The destination is looked up by name. The destination constructor then connects it and
        // builds the factories.
        this(new JcoStarter().getFactory(true).getDestination(destinationName));
    }


	/**
	 * Another Constructor. The client is expected to be an own instance of 
	 * {@link com.sap.mdi.jco.JcoDestination}
	 * @param client
	 */
	public DataProvider(JcoDestination client) throws DdException
	{
		if (client == null) {
			throw new DdException("Constructor DataProvider: client is null");
		}
		
        mClient = client;
		// Must connect before createMdiFactories, because the ObjectFactory and DDFactory are
		// initialised from this destination. The text provider needs mDDFactory, so it comes
		// after.
		mClient.connect();
		createMdiFactories();
		mTextProvider = new TextProvider(mDDFactory);
		// Same cache setup as the JCO.Client constructor. The weak maps can drop entries at any
		// time, and the synchronized wrappers serve callers outside the synchronized methods.
		mDataTypes     = Collections.synchronizedMap(new WeakHashMap());
		mCurrencyTypes = Collections.synchronizedMap(new WeakHashMap());
		mUnitTypes     = Collections.synchronizedMap(new WeakHashMap());
	}

							  
	/**
	 * Alternative Constructor. The destination is created internally. The message server parameters are expected
	 * to reach the backend system.
	 * @param client
	 * @param user
	 * @param password
	 * @param language
	 * @param messageServer
	 * @param system
	 * @param group
	 */
	public DataProvider(String client, String user, String password, String language, String messageServer, String system, String group)
		throws DdException
	{
		this(new JcoStarter().getFactory(false).getDestination(client, user, password, language, messageServer, system, group));
	}

 
	/**
	 * Alternative Constructor. The destination is created internally. The application server parameters are expected
	 * to reach the backend system.
	 * @param client
	 * @param user
	 * @param password
	 * @param language
	 * @param applicationServer
	 * @param systemNumber
	 */
	public DataProvider(String client, String user, String password, String language, String applicationServer, String systemNumber)
		throws DdException
	{
		// Uses the same seven-argument destination call as the message server constructor, with an
		// empty last argument.
		this(new JcoStarter().getFactory(false).getDestination(client, user, password, language, applicationServer, systemNumber, ""));						  
	}


    public ClassLoader getClassLoader() 
    {
        // This provider supplies no class loader.
        return null;        
    }

    //*****************************************************************************
    //
    // IDataProvider Methods
    //
    //*****************************************************************************
            

    /**
     * Retrieval of a datatype by name. All datatypes and all relevant information (exception are currency
     * units and units of measure) must be retrieved from the backend system, and for each datatype
     * the corresponding object of com.sap.dictionary.runtime.IDataType have to be created and returned.
     * 
     * @param name The name of the data type to be retrieved, a fully qualified name like Partner.Address
     * @param locale
     * @return The datatype corresponding to name.
     * @throws DdException
     */
    public IDataType getDataType(String name, Locale locale) throws DdException
    {
        return getDataType(name, locale, null);   
    }


    /**
     * Retrieval of a datatype by name.
     * 
     * @param name The name of the data type to be retrieved, a fully qualified name like Partner.Address
     * @param locale
     * @param providerInfo additional provider specific information; null or a DdNameTranslator
     * @return The datatype corresponding to name.
     * @throws DdException
     */
    public synchronized IDataType getDataType(String name, Locale locale, Object providerInfo) throws DdException
    {
        // providerInfo may only be null or a DdNameTranslator. Any other object is rejected here,
        // so the cast further down cannot fail.
        if (name == null  ||  locale == null  ||  
            (providerInfo != null  &&  !(providerInfo instanceof DdNameTranslator)))
        {
            throw new DdException(MessagePool.getMessage("Invalid call of method {0}", 
                                               "getDataType(String, Locale, Object)"));
        }
        

        IDataType result = null;
        
        // The cache is keyed by the frontend name before any translation, so a hit skips both the
        // translator and the backend call.
        result = getDataTypeFromCache(name, locale);
        
        if (result != null)
        {
            // Type was found in cache
            return result;
        }            

		DdNameTranslator translator = null;
		if (providerInfo != null)
		{
			translator = (DdNameTranslator) providerInfo;
		}
		else
		{
			// Clients of this method will not use ABAP type names
			translator = DdNameTranslator.getDummyInstance();
		}
		
		String abapName = translator.typeNameToBackendInternal(name);
		
		// The SESSION_LOCALE marker is swapped for the real session locale only for the backend
		// lookup. The cache lookup above and the cache entry written by the create methods use the
		// locale exactly as the caller passed it.
		DDObject typeInfo = mDDFactory.getDDObject(abapName, IDataType.SESSION_LOCALE.equals(locale) ? DdBroker.getSessionLocale() : locale);

		// DataTypes are dataelements (with or without domain), structures 
		// and tables. Tabletypes are represented by the class DdList and
		// structures as DdStructure.
		
		if (typeInfo == null)
		{
			// No dictionary object found: treat the name as an ABAP built-in type
			result = createSimpleTypeFromAbapType(abapName, locale, translator, name);
		}
		else if (typeInfo instanceof DDDataelement)
		{
			result = createSimpleType((DDDataelement)typeInfo, locale, translator, name);
		}
		else if (typeInfo instanceof DDStructure)
		{
			result = createStructure((DDStructure)typeInfo, locale, translator, name);
		}
		else if (typeInfo instanceof DDTabletype)
		{
			// A table type becomes a DdList built from the frontend name alone. Nothing from
			// typeInfo goes into it. It is still cached like the other kinds.
			result = createList(locale, name);
		}
		else
		{
			throw new DdException(ExType.TYPE_NOT_FOUND, MessagePool.getMessage("Type {0} is not supported", name));
		}
		return result;
	}


    /**
     * Determines whether the Data Provider expects name translator information in 
     * getDataType method parameter providerInfo or not.
     */
    public boolean needsTranslator()
    {
        // Tells callers to pass a DdNameTranslator as providerInfo to getDataType.
        return true;
    }
    
    //*****************************************************************************
    //
    // Local methods
    //
    //*****************************************************************************

    private ISimpleType createCurrencyType(DDDataelement typeInfo, Locale locale, String internalName)
                    throws DdException
    {
        String typeName = null;
        if (typeInfo == null  ||  locale == null)
        {
            throw new DdException(MessagePool.getMessage("Invalid call of method {0}", 
                                               "createCurrencyType(DDDataelement, Locale, String)"));
        }
        IDataType result = null;
        // Currency types always use the default translator, whatever translator the caller used.
        DdNameTranslator translator = DdNameTranslator.getDummyInstance();
		XmlMap simpleTypeXmlMap = createSimpleTypeXmlMap(typeInfo, locale, translator);
        simpleTypeXmlMap = ProviderUtil.addCurrencyFormat(simpleTypeXmlMap);

        result = DdSimpleType.makeNew(this, locale, simpleTypeXmlMap);
            
        // Cached under the currency key in the 'C' map, separate from data types, so a currency
        // key and a data type with the same name do not collide.
        ProviderUtil.putIntoCache(getCache('C'), internalName, result, locale);

        return (ISimpleType)result;
    }

    private ISimpleType createUnitType(DDDataelement typeInfo, Locale locale, String internalName)
        throws DdException
    {
        IDataType result = null;

        if (typeInfo == null  ||  locale == null)
        {
            throw new DdException(MessagePool.getMessage("Invalid call of method {0}", 
                                               "createUnitType(DDDataelement, Locale, String)"));
        }
            
        DdNameTranslator translator = DdNameTranslator.getDummyInstance();
        XmlMap simpleTypeXmlMap = createSimpleTypeXmlMap(typeInfo, locale, translator);

        result = DdSimpleType.makeNew(this, locale, simpleTypeXmlMap);
        
        // Cached under the unit key in the 'U' map. Units of quantity share this cache, because
        // getUnitOfQuantityType delegates here.
        ProviderUtil.putIntoCache(getCache('U'), internalName, result, locale);

        return (ISimpleType)result;
    }
     
    
	/**
	 * Retrieval of a ITextServices object for the implementation of the ITextServices
	 * interface for the simple type simpleType. This provider returns none.
	 * @param simpleType The target ISimpleType to be the parent for the requested
	 * ITextServices object.
	 * @return always null
	 * @exception DdException
	 */
	public ITextServices getTextService(ISimpleType simpleType) throws DdException
	{
		return null;
	}

	/**
	 * Retrieval of a ISimpleValueServices object for the implementation of the 
	 * ISimpleValueServices interface for the simple type simpleType. It is up to the 
	 * particular DataProvider implementation what object is returned in this method. 
	 * It is really of no concern how this object was implemented and the user of a 
	 * ISimpleType should even not try to cast the returned object to specific 
	 * implementation class.
	 * @param simpleType The target ISimpleServices object to be the parent for the 
	 * requested ISimpleValueServices.
	 * @return The ISimpleValueServices object  that services the ISimpleType object 
	 * simpleType, if present, else null.
	 * @exception DdException
	 */
	public ISimpleValueServices getValueService(ISimpleType simpleType) throws DdException
	{
		// Value services are built over the text provider, which shares this provider's DDFactory.
		return ProviderUtil.getValueService(simpleType, mTextProvider);
	}

    
    /**
     * Retrieval of an ISimpleType for a Unit of Measurement by unit key. If no IDataType 
     * implementation object with the specified unit key is present in the Data Provider
     * cache, this method creates a new IDataType implementation object for the 
     * requested unit key by using information retrieved for the requested unit key from the
     * backend system. If not present in the backend system too, a DdException is
     * thrown. Finally, the new created IDataType implementation object is
     * written into the Data Provider cache and returned.
     * 
     * @param key The key of the unit to be retrieved.
     * @param locale The locale of the session.
     * @return The type corresponding to the specified unit key.
     * @throws DdException
     */
	public synchronized ISimpleType getUnitOfMeasureType(String key, Locale locale)
		throws DdException
	{
        IDataType result = ProviderUtil.getFromCache(getCache('U'), key, locale);
        if (result != null)
        {
            return (ISimpleType)result;
        }

        DDDataelement typeInfo = mDDFactory.getUnitOfMeasureInfo(key);

        if (typeInfo == null)
        {
            // An unknown unit key is an error here, unlike currencies, which fall back to a
            // default type.
            throw new DdException(ExType.TYPE_NOT_FOUND,
                                  MessagePool.getMessage("Unit of measurement {0} does not exist", key));
        }
		
		result = createUnitType(typeInfo, locale, key);
		
		return (ISimpleType)result;	
	}

	/**
	 * Retrieval of an ISimpleType for a Unit of Quantity by unit key. Delegates to
	 * {@link #getUnitOfMeasureType(String, Locale)}.
	 * 
	 * @param key The key of the unit to be retrieved.
	 * @param locale The locale of the session.
	 * @return The type corresponding to the specified unit key.
	 * @throws DdException
	 */
	public synchronized ISimpleType getUnitOfQuantityType(String key, Locale locale) throws DdException
	{
		// Measure and quantity units are resolved the same way and share one cache.
		return getUnitOfMeasureType(key, locale);
	}

	/**
	 * Retrieval of a ISimpleType implementation object for a currency 
	 * unit key. If necessary a new ISimpleType implementation object is created.
	 * 
	 * @param key The key of the currency unit to be retrieved.
	 * @param locale The locale of the session. The has to be used for the 
	 * creation of the new ISimpleType implementation object.
	 * @return The ISimpleType implementation object to the request currency 
	 * unit key; the default currency type if the key is empty or unknown.
	 * @throws DdException
	 */
	public synchronized ISimpleType getCurrencyUnitType(String key, Locale locale) throws DdException
	{
		IDataType result = ProviderUtil.getFromCache(getCache('C'), key, locale);
		
		if (result != null)
		{
			return (ISimpleType)result;
		}

		DDDataelement typeInfo = null;
		
		// A null or empty key never reaches the backend. It falls through to the default currency
		// type below.
		if (!ProviderUtil.stringIsEmpty(key))
		{
			typeInfo = mDDFactory.getCurrencyKeyInfo(key);
		}
		
		if (typeInfo != null)
		{
			return createCurrencyType(typeInfo, locale, key);
		}
		else
		{
			// Delegate type creation to This Project Java Provider
			try
			{
				// Unknown or empty keys resolve to the "DEFAULT" currency type of
				// DdThisProjectJavaProvider. That result is not put into the 'C' cache, so the
				// next call with the same key asks the backend again.
				return DdThisProjectJavaProvider.INSTANCE.getCurrencyUnitType("DEFAULT", locale);
			}
			catch(DdException ex)
			{
				// A failure of the fallback is reported as TYPE_NOT_FOUND for the requested key,
				// with the fallback's exception as the cause.
				throw new DdException(ExType.TYPE_NOT_FOUND, MessagePool.getMessage("Currency {0} does not exist", key), ex);
			}
		}
	}


    private synchronized void createMdiFactories() throws DdException
    {
        try
        {
			mObjectFactory = new ObjectFactory();
			mObjectFactory.initialise(mClient);
		}
		catch (ObjectFactoryException e)
		{
			// Closes the connection opened by the constructor, so a failed construction does not
			// leave it open. The cause is kept in the DdException.
			mClient.disconnect();
			throw new DdException(ExType.OTHER, e.getMessage(), e);
		}
        
        mDDFactory = new DDFactory(mClient, mClient.getRepository(), mObjectFactory);
    }    

	
	private ISimpleType createSimpleType(DDDataelement typeInfo, Locale locale, DdNameTranslator translator, String internalName)
		throws DdException
	{
        IDataType result = null;
        XmlMap simpleTypeXmlMap = createSimpleTypeXmlMap(typeInfo, locale, translator);

        result = DdSimpleType.makeNew(this, locale, simpleTypeXmlMap);
            
        ProviderUtil.putIntoCache(getCache('D'), internalName, result, locale);
		return (ISimpleType) result;
	}
    
    
    private ISimpleType createSimpleTypeFromAbapType(String abapName, Locale locale, DdNameTranslator translator, String internalName)
        throws DdException
    {
        XmlMap simpleTypeXmlMap = ProviderUtil.createAbapTypeXmlMap(abapName, locale, translator, internalName);
        IDataType result = DdSimpleType.makeNew(this, locale, simpleTypeXmlMap);
        ProviderUtil.putIntoCache(getCache('D'), internalName, result, locale);
        return (ISimpleType)result;
    }
    
	
	private IStructure createStructure(DDObject typeInfo, Locale locale, DdNameTranslator translator, String internalName)
		throws DdException
	{
		XmlMap structureXmlMap = createStructureXmlMap((DDStructure)typeInfo, translator);
		IStructure result = new DdStructure(this, locale, structureXmlMap);
		ProviderUtil.putIntoCache(getCache('D'), internalName, result, locale);
		return result;
	}

	
	private IList createList(Locale locale, String internalName)
	{
		IList result;
        result = new DdList(internalName);
        ProviderUtil.putIntoCache(getCache('D'), internalName, result, locale);
		return result;
	}
	

	/**
	 * Creates and returns an XmlMap used by DdSimpleType.makeNew.
	 * @param typeInfo DDDataelement type
	*/
	private XmlMap createSimpleTypeXmlMap(DDDataelement typeInfo, Locale locale, DdNameTranslator translator)
		throws DdException
	{
		String name        	= null;
		String builtInType  = null;
		String javaType    	= null;
		String convExit   	= null;
		
		Iterator fixedValues          	= null;
		int dDLeng        	= 0; // vendor Length
		int decimals      	= 0;
  
		XmlMap schemaType = null;
		XmlMap extRepXmlMap = null;
		XmlMap enumXmlMap = null;
		String[][] enumerationValues = null;

		ITextServices textService = null;
		Boolean isUppercase      = null;  // leave unset if not appropriate. Actually only string type

		name = typeInfo.getName();
        
        if (name == null)
        {
            name = "";
        }
        
        String javaName = translator.typeNameToFrontend(name);
        
        if (javaName == null)
        {
            javaName = "";
        }

		// Format information is determined and added as <Format> to the external presentation.
		convExit = typeInfo.getConvexit();
        String format = null;
        // The conversion exit becomes the format. Any case of "alpha" gives "ALPHA", any other
        // non-empty exit such as "ABC" gives "cnvExit:ABC", and null or "" gives no format.
        if (convExit != null) 
        {
            if (convExit.equalsIgnoreCase("ALPHA"))
            {
                format = "ALPHA";
            }
            else if (!"".equals(convExit))
            {
                format = "cnvExit:" + convExit;
            }
        }

		DDObject simpleChild = typeInfo.getChild();

		// A data element is either based on a domain or directly on a built-in type. Any other
		// child is rejected as unsupported.
		if (simpleChild instanceof DDDomain)
		{
            // we have a domain		
            DDObject domChild = ((DDDomain)simpleChild).getChild();
             
            // Read accompanying interface information from DDDomain
            fixedValues = ((DDDomain)simpleChild).fixedValuesIterator();
              
            // The domain must itself rest on a built-in type. Length, decimals and the ABAP data
            // type are read from that built-in type.
            if (!(domChild instanceof DDBuiltInType))
            {                
				throw new DdException(ExType.TYPE_NOT_FOUND, MessagePool.getMessage("Type {0} is not supported", javaName));
            } 
            else
            {
                    builtInType  = ((DDBuiltInType)domChild).getDatatype(); 
                    dDLeng = ((DDBuiltInType)domChild).getDDLeng(); // esp. for char/numc
                    decimals   = ((DDBuiltInType)domChild).getDecimals();
                    // With a domain, the Java type is derived from the data element and domain
                    // together. Without one, it comes from the built-in type name alone.
                    javaType = TypeConversionService.convertDataElementWithDomainToJava(typeInfo, (DDDomain)simpleChild);
			}
		}
		else
		{
			
			DDBuiltInType dDBuiltInType = null;
			
			if (simpleChild instanceof DDBuiltInType)
			{
				dDBuiltInType = (DDBuiltInType)simpleChild;
			}
			else
			{
				throw new DdException(ExType.TYPE_NOT_FOUND, MessagePool.getMessage("Type {0} is not supported", javaName));
			}
			builtInType   = dDBuiltInType.getDatatype(); 
			dDLeng        = dDBuiltInType.getDDLeng(); // esp. for char/numc
			decimals      = dDBuiltInType.getDecimals();
			javaType      = DataTypeMapping.getJavaBuiltInType(builtInType);
		}
        
        // Normalised to "" so the equals and TypeConversionService checks below never see null.
        if (javaType == null)
        {
            javaType = "";
        }

		if (TypeConversionService.hasSchemaType(javaType))
		{
			schemaType = ProviderUtil.createSchemaTypeXmlMap(builtInType, dDLeng, decimals);
		}
		
		isUppercase = null;
		// Only "string" types get an uppercase flag. If lowercase is set on the data element,
		// uppercase is false, otherwise true. For every other Java type it stays null and is left
		// out.
		if (javaType.equals("string"))
		{
			if (typeInfo.isLowercaseSet() == true)
			{
				isUppercase = new Boolean(false);     // lowercase explicitly allowed
			}
			else
			{
				isUppercase = new Boolean(true);     // lowercase not allowed
			}
		}

		int outLen = typeInfo.getOutputlen();
		
		if (TypeConversionService.hasExternalRepresentation(javaType))
		{
			extRepXmlMap = ProviderUtil.createExternalRepresentationXmlMap(outLen, format, isUppercase , javaType);
		}

		IBackendConversionRule conversionRule = TypeConversionService.getConversionRule(typeInfo);

		if (TypeConversionService.hasEnumerationValues(javaType))
		{
			// Currency-key types list every currency key known to the backend as enumeration
			// values. Domain fixed values are used only for other types. A data element without a
			// domain has no fixed values.
			if (builtInType.equalsIgnoreCase("CUKY"))
			{
				// The locale is resolved here as well, because the backend cannot take the
				// SESSION_LOCALE marker.
				enumerationValues = ProviderUtil.getCurrencies(mDDFactory.getCurrencyKeysDescription(IDataType.SESSION_LOCALE.equals(locale) ? DdBroker.getSessionLocale() : locale));
				enumXmlMap = ProviderUtil.createEnumerationValuesXmlMap(enumerationValues);			
			}
			else
			{
				if (fixedValues != null)
				{
					enumerationValues = ProviderUtil.getFixedValues(fixedValues);
					enumXmlMap = ProviderUtil.createEnumerationValuesXmlMap(enumerationValues);					
				}
			}
		}				

		try
		{
			textService = new TextServices(typeInfo, locale);
		}
		catch(DDTypeNotFoundException ex)
		{
			// A missing type for the text services is reported as SERVICE_NOT_AVAILABLE, not
			// TYPE_NOT_FOUND.
			throw new DdException(ExType.SERVICE_NOT_AVAILABLE, ex.getMessage(), ex);
		}
			
		return ProviderUtil.createSimpleTypeXmlMap(name, builtInType, javaType, 
											  conversionRule, schemaType, extRepXmlMap, enumXmlMap, 
											  textService, locale, translator);
        
	}
	
	
	/**
	 * Creates and returns an XmlMap used by the DdStructure constructor.
	 * @param typeInfo DDStructure type
	*/
	private XmlMap createStructureXmlMap(DDStructure typeInfo, DdNameTranslator translator) throws DdException
	{
		XmlMap colXmlMap = createColumnsXmlMap(typeInfo, translator);
		XmlMap structureXmlMap = ProviderUtil.createStructureXmlMap(typeInfo.getName(), colXmlMap, translator);
		return structureXmlMap;
	}


	private XmlMap createPropertiesXmlMap(DDStructure typeInfo)
	{
		// Returns null unless the structure has a non-empty description. The language entry is
		// always "".
		XmlMap descXmlMap = null;
		XmlMap propXmlMap = null;
		
		String description = typeInfo.getDescription();
		if (!ProviderUtil.stringIsEmpty(description))
		{
			descXmlMap = new XmlMap();
			descXmlMap.put("description", description);
			descXmlMap.put("language", "");
		}

		if (descXmlMap != null)
		{
			propXmlMap = new XmlMap();
			propXmlMap.put("description", descXmlMap);
		}
		return propXmlMap;
	}
	
	private XmlMap createColumnsXmlMap(DDStructure typeInfo, DdNameTranslator translator) throws DdException
	{
		XmlMap colsXmlMap = new XmlMap();   // <columns>
		XmlMap colXmlMap = null;
          
		int fieldCount = typeInfo.getNumberOfFields();

		for (int i = 0; i < fieldCount; i++)
		{
			// Field positions of a DDStructure are 1-based, so loop index i asks for field i+1.
			DDField column = typeInfo.getField(i+1);
			if (column == null)
			{
				throw new DdException(MessagePool.getMessage("Field {0} of structure {1} does not exist", Integer.toString(i+1)));
			}
			else
			{
				colXmlMap = createColumnXmlMap(column, translator);			  
			}

			// Keys must be unique within the map. Three fields give the keys "column", "column1"
			// and "column2".
			colsXmlMap.put("column" + (i==0 ? "" : ""+i), colXmlMap);
		}
        // A structure with no fields yields null, not an empty <columns> map.
        if (colsXmlMap.isEmpty())
        {
            return null;
        }
		return colsXmlMap;
	}

	/**
	 * Creates and returns an XmlMap describing one column of a structure.
	 * @param column DDField
	*/
	private XmlMap createColumnXmlMap(DDField column, DdNameTranslator translator)
	{
		XmlMap colsXmlMap = null; 

		String colName      		   = null;
		String typeName     		   = null;
		String colPosition  		   = null;
		int dDLeng                   = 0;
		int decimals                 = 0;
		boolean isScalar             = false;
		Boolean isCurrencyRef        = null;
		String referenceField        = null;
		String referenceTable        = null;

		colName = column.getName();
        if (colName == null)
        {
            colName = "";
        }
		colPosition = Integer.toString(column.getPosition());
		
		DDObject child = column.getChild();
		typeName = column.getTypeName();
		
		if (typeName == null)
        {
            typeName = "";
        }

		// in DRT we have no real embedded typename. There we need the information if it is embedded.
		if (child instanceof DDBuiltInType  &&  ProviderUtil.stringIsEmpty(typeName))
		{
			typeName = "Embedded";
		}

		boolean appendBelongsto        = column.belongsToAppend();
		boolean isCustomerExtension    = column.isCustomerExtension();

		isScalar = (column instanceof DDScalarField);
        
		// Only scalar fields report a currency reference. For other fields isCurrencyRef stays
		// null.
		if (isScalar)
		{
			// only of interest for scalar fields
			isCurrencyRef = ((DDScalarField)column).hasCurrencyKey(); 
		}
        
		referenceField = column.getReferenceField();
		referenceTable = column.getReferenceTable();

		XmlMap embeddedXmlMap = null;
		
		// Length and decimals are filled only for built-in children. For other children they stay
		// 0 and no embedded map is built.
		if (child instanceof DDBuiltInType)
		{
			DDBuiltInType builtInType = (DDBuiltInType)child;

			String dataType = builtInType.getDatatype();
			dDLeng = builtInType.getDDLeng();
			decimals = builtInType.getDecimals();

			embeddedXmlMap = ProviderUtil.createBuiltInTypeXmlMap(dataType, dDLeng, decimals);
		}

		// Create XmlMap for the column.
		colsXmlMap = ProviderUtil.createColumnXmlMap(colName, colPosition, typeName, isScalar, 
                                                     appendBelongsto, isCustomerExtension, isCurrencyRef, referenceTable, referenceField, embeddedXmlMap, translator);
		return colsXmlMap;
	}

 
    private String getName(String name)
    {
        // Returns the part after the last dot: "Partner.Address" gives "Address", and a name
        // without a dot comes back unchanged.
        int lastIndex = name.lastIndexOf('.');
        String result = null;
        if (lastIndex >= 0)
        {
            result = name.substring(lastIndex + 1);
        }
        else
        {
            result = name;
        }

        return result;
    }
    
    private Map getCache(char cacheType)
    {
        // 'D' holds data types, 'C' currencies and 'U' units. Any other character yields null.
        switch (cacheType)
        {
            case 'D':
                return mDataTypes;
            case 'C':
                return mCurrencyTypes;
            case 'U':
                return mUnitTypes;
            default:
                return null;
        }
    }
    
    
    //*****************************************************************************
    //
    // mdi specific methods (not from IDataProvider) 
    //
    //*****************************************************************************

    /**
     * Prepares the Data Provider for efficient execution of following getDataType requests
     * for the given datatypes. Names of types not yet in the cache are translated to their
     * backend names and handed to the DDFactory for preparation.
     * 
     * @param types the names of the datatypes, from which IDataType objects should be created,
     * mapped to a DdNameTranslator for each name. A null translator means the default translator is used.
     * @param locale The locale of the session. 
     * @throws DdException
     */
     public synchronized void prepare(HashMap types, Locale locale) throws DdException
     {
        if (types == null  ||  types.size() == 0  ||  locale == null)
        {
            // nothing to do
            return;
        }

        DdNameTranslator translator = null;        
        String abapName = null;

        Set typeNames = types.keySet();

        if (typeNames.isEmpty()  ||  typeNames.size() == 0)
        {
            // nothing to do
            return;
        }

        String[] names = new String[typeNames.size()];
        typeNames.toArray(names);

        // hold all names of the input set that are not cached yet as a reduced vector
        // this is needed since we cannot guarantee uniqueness of input values
        Vector reduced = new Vector();

        // Only names not yet cached are prepared. The vector skips duplicates that reach this
        // loop.
        for (int i = 0; i < names.length; i++)
        {
            if ( getDataTypeFromCache(names[i], locale) == null)
            {
                if (!reduced.contains(names[i]))
                {
                    reduced.addElement(names[i]);
                }
            }
        }

        if (reduced.isEmpty()) return;

        ArrayList abapNames = new ArrayList();

        for (int i = 0; i < reduced.size(); i++)
        {
            // Each name carries its own translator. A null entry falls back to the default
            // translator, as in getDataType.
            translator = (DdNameTranslator) types.get((String)reduced.get(i));
            if (translator == null)
            {
                // Clients of the method do not know ABAP type names 
                translator = DdNameTranslator.getDummyInstance();
            }

            abapName = translator.typeNameToBackendInternal((String)reduced.get(i));

            // Different frontend names can translate to the same backend name, so duplicates are
            // removed again after translation.
            if (!abapNames.contains(abapName))
            {
                abapNames.add(abapName);
            }
        }

         // Backend preparation needs a real locale, so the SESSION_LOCALE marker is resolved here.
         mDDFactory.prepare(abapNames, IDataType.SESSION_LOCALE.equals(locale) ? DdBroker.getSessionLocale() : locale);
     }


    /**
     * Tries to find an IDataType in the internal cache for the given type name and locale.
     * 
     * @param name the name of the requested IDataType
     * @param locale the locale for the requested IDataType
     * @return the IDataType with the given name or null, if no such object is in the cache
     */
    public IDataType getDataTypeFromCache(String name, Locale locale)
    {
        return ProviderUtil.getFromCache(getCache('D'), name, locale);
    }



    /**
     * Clears the internal cache of IDataType objects. Subsequent getDataType
     * calls must fetch the type definition and create a new object.
     * 
     * @return true, if the cache could be cleared 
     */
    public boolean clearCache()
    {
        // All three caches are cleared. The DDFactory is not told, unlike in invalidateCache.
        mDataTypes.clear();
        mCurrencyTypes.clear();
        mUnitTypes.clear();
        return true;
    }

    
    /**
     * Removes the IDataType with internalName type name from the internal
     * cache of IDataType objects and invalidates the corresponding entry of the
     * DDFactory. Subsequent getDataType calls must fetch the type definition
     * and create a new object.
     * 
     * @param internalName The internal name of type to be removed from the 
     *        cache.
     */
    public void invalidateCache(String internalName)
    {
        // Null or empty names are ignored.
        if (ProviderUtil.stringIsEmpty(internalName))
        {
            return;
        }
        // Only the data type cache is touched. Currency and unit entries stay until clearCache.
        getCache('D').remove(internalName);
        
        try 
        {
            DdNameTranslator translator = DdNameTranslator.getDummyInstance();
            // The backend entry is found through the default translator. A failure is ignored, so
            // the local cache removal above stands either way.
            mDDFactory.invalidateCache(translator.typeNameToBackendInternal(internalName));
        } 
        catch (DdException ex)
        {
            // ignore
        }
    }
	
}
