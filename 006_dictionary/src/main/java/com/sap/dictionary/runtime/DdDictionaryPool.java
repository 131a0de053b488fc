package com.sap.dictionary.runtime;

import com.sap.dictionary.types.services.IConfig;
import com.sap.tc.logging.Location;
import com.sap.typeservices.IClassLoaderHandle;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

import org.xml.sax.InputSource;

/**
 * The class <code>DictionaryPool</code> is responsible for 
 * creating, caching and providing <code>Dictionary</code>-objects.
 * The <code>DictionaryPool</code> is a singleton.
 */
public class DdDictionaryPool implements DdConstants{
	

	/**
	 * Each cache wraps a HashMap with Collections.synchronizedMap, which synchronizes single calls
	 * only. dictionaries maps a dictionary name to a WeakHashMap of id →
	 * WeakReference(DdDictionary). providers is keyed by logical system name, and
	 * logicalSystemInfos by dictionary name.
	 */
	private final Map dictionaries          = Collections.synchronizedMap(new HashMap());
	private final Map providers             = Collections.synchronizedMap(new HashMap());
	private final Map logicalSystemInfos    = Collections.synchronizedMap(new HashMap());
	
	/**
	 * Read once at class load. Later changes to the JVM default are seen only after
	 * setDefaultTimeZone.
	 */
	private static TimeZone defaultTimeZone = TimeZone.getDefault();

	private static final Location loc = Location.getLocation(DdDictionaryPool.class);
	
	private static final DdDictionaryPool pool = new DdDictionaryPool();
	
	/**
	 * Ids start at 1 and are handed out only by the synchronized nextFreeId, so concurrent calls
	 * never get the same id.
	 */
	private long nextFreeId = 1L;


	private DdDictionaryPool(){
		if (loc.beInfo())
			loc.infoT("TimeZone:", new Object[]{defaultTimeZone.toString()});
	}

	/**
	 * Returns the singleton instance of this class.
	 * 
	 * @return the <code>DictionaryPool</code>-singleton
	 */
	public static DdDictionaryPool getInstance(){
		if (loc.beInfo())
			loc.infoT("TimeZone:", new Object[]{defaultTimeZone.toString()});

		return pool;
	}



	/**
	 * Returns the specified <code>Dictionary</code>.
	 * 
	 * @param name    name of the <code>Dictionary</code>
	 * @param classLoader classloader to be used for retrieving DDIC objects 
	 * @return the <code>Dictionary</code> with the name specified
	 * @exception DdException in case of errors during creation
	 */
	public DdDictionary makeDictionary(String name, ClassLoader classLoader) throws DdException {
		return makeDictionary(name, classLoader, null);
	}


	/**
	 * Returns the specified <code>Dictionary</code>.
	 * 
	 * @param name    name of the <code>Dictionary</code>
	 * @param classLoader classloader to be used for retrieving DDIC objects 
	 * @param config  configuration for data dictionary
	 * @return the <code>Dictionary</code> with the name specified
	 * @exception DdException in case of errors during creation
	 */
	public DdDictionary makeDictionary(String name, ClassLoader classLoader, IConfig config) throws DdException {
		Map logicalSystemInfo = getLogicalSystemInfo(name, classLoader);
		String logSystemName = (String) logicalSystemInfo.get("logicalSystemName");
		String providerFactoryName = (String) logicalSystemInfo.get("providerFactoryName");
	
		return makeDictionary(name, logSystemName, config, classLoader, providerFactoryName, null);
	}


	/**
	 * The config mapping replaces logSystemName only when it returns non-null. Every call creates
	 * a new DdDictionary with a fresh id, even for a name seen before.
	 */
	public DdDictionary makeDictionary(String name, String logSystemName, IConfig config, ClassLoader classLoader, String providerFactoryName, Map<String, String> providerFactoryParams) throws DdException {
		
		String newLogSystemName = null; 
		if (config != null) {
			newLogSystemName = config.getMappedLogicalSystemName(logSystemName);
		}
		if (newLogSystemName != null) {
			logSystemName = newLogSystemName;
		}
		
		IDataProvider provider = getProvider(logSystemName, providerFactoryName, classLoader);
		DdDictionary ddic = new DdDictionary(name, logSystemName, provider);
		Long ddicId = new Long(nextFreeId());

		ddic.setId(ddicId);

		// The pool holds the dictionary only weakly, so the caller must keep the returned object
		// to keep it reachable.
		getCachePart(dictionaries, name).put(ddicId, new WeakReference(ddic));
		
		return ddic;
	}
	

	/**
	 * Sets the <code>DdProvider</code> object responsible for delivering Dictionary
	 * objects stored in the Dictionary with name logicalSystemName.
	 * 
	 * @param logicalSystemName name of the LogicalDictionary, for which
	 * the <code>DdProvider</code> object is responsible
	 * 
	 * @param provider the provider object representing the dictionary
	 */
	public void setProvider(String logicalSystemName, IDataProvider provider){
		// Replaces any provider already registered under this name.
		providers.put(logicalSystemName, provider);
	}

	
	/**
	 * A registered provider wins. Otherwise the named factory is asked, and a non-null result is
	 * cached for the logical system. A null result raises PROVIDER_NOT_FOUND and nothing is
	 * cached.
	 */
	IDataProvider getProvider(String logSystemName, String providerFactoryName, ClassLoader cLoader) throws DdException{
		if (providers.containsKey(logSystemName)){
			return (IDataProvider)providers.get(logSystemName);
		}
		else{
			IProviderFactory factory = ProviderFactoryController.getInstance().getProviderFactory(providerFactoryName, cLoader);
			IDataProvider provider = factory.getProvider(logSystemName);
									 
			if (provider != null){
				setProvider(logSystemName, provider);
				return provider;
			}
			else{
				throw new DdException(PROVIDER_NOT_FOUND, new Object[] {logSystemName});
			}
		}
	}

	
	/**
	 * Returns the logical system name and the provider factory name of the
	 * Dictionary specified, as read from its <code>.gdictionary</code> resource.
	 * 
	 * @param ddicName    name of the <code>Dictionary</code>
	 * @param classLoader classloader to be used for retrieving DDIC objects 
	 * @return a map containing the logical system name of the
	 * dictionary and the provider factory name
	 * @exception DdException in case of errors during creation
	 */
	public Map getLogicalSystemInfo(String ddicName, ClassLoader classLoader) throws DdException{
		
		// Cached by dictionary name alone, so the first class loader that resolves a name fixes
		// the result for all later callers. Failures are not cached and are retried.
		if (logicalSystemInfos.containsKey(ddicName)){
			return (HashMap)logicalSystemInfos.get(ddicName);
		}
		else{
			// For example, "a.b.C" is looked up as the resource "a/b/C.gdictionary".
			String physicalName = ddicName.replace('.', '/');
			InputStream stream = null;
		
			stream = classLoader.getResourceAsStream(physicalName + ".gdictionary");
					
			if (stream != null){
				XmlExtractor extractor = new XmlExtractor();
				XmlMap xmlMap = extractor.map(new InputSource(stream));
				
				XmlMap dictionaryMap = xmlMap.getXmlMap("dictionary");
				  
				String logSystemName       = dictionaryMap.getString("logicalSystemName");
				String providerFactoryName = dictionaryMap.getString("providerFactoryName");
				  
				// Only a missing logicalSystemName is rejected. A null providerFactoryName is
				// stored as is.
				if (logSystemName == null) {
					throw new DdException(NO_DDIC_NAME, new Object[]{});
				}
				
				HashMap innerMap = new HashMap();
				innerMap.put("logicalSystemName", logSystemName);
				innerMap.put("providerFactoryName", providerFactoryName);
				  
				logicalSystemInfos.put(ddicName, innerMap);
				
				return innerMap;
			}
			else
				throw new DdException(LOGICAL_DDIC_DOES_NOT_EXIST, new Object[] {ddicName});
		}
	}

	
	
	/**
	 * Creates a broker to access the data dictionary.
	 * 
	 * @param language language to be used
	 * @param classLoader classloader to be used for retrieving DDIC objects 
	 * @return broker instance
	 * @exception DdException in case of broker creation errors
	 */
	public IBroker createBroker(ClassLoader classLoader, Locale language) throws DdException{
		return new DdBroker(classLoader, language);
	}


	/**
	 * Creates a broker to access the data dictionary.
	 * 
	 * @param language language to be used
	 * @param classLoader classloader to be used for retrieving DDIC objects 
	 * @return broker instance
	 * @exception DdException in case of broker creation errors
	 */
	public IBroker createBroker(ClassLoader classLoader, Locale language, IConfig configuration) throws DdException{
		return new DdBroker(classLoader, language, configuration);
	}


	/**
	 * Creates a broker to access the data dictionary.
	 * 
	 * @param language language to be used
	 * @param handle handle of the classloader to be used for retrieving DDIC objects 
	 * @return broker instance
	 * @exception DdException in case of broker creation errors
	 */
	public IBroker createBroker(IClassLoaderHandle handle, Locale language) throws DdException{
		return new DdBroker(handle, language);
	}


	/**
	 * Creates a broker to access the data dictionary.
	 * 
	 * @param language language to be used
	 * @param handle handle of the classloader to be used for retrieving DDIC objects 
	 * @return broker instance
	 * @exception DdException in case of broker creation errors
	 */
	public IBroker createBroker(IClassLoaderHandle handle, Locale language, IConfig configuration) throws DdException{
		return new DdBroker(handle, language, configuration);
	}


	public IBroker createBroker(IClassLoaderHandle handle, Locale locale, IConfig configuration, String dictionaryName, String logSystemName, String providerFactoryName, Map<String, String> providerFactoryParams, INameTranslator translator) throws DdException {
		// Takes the logical system and factory names as given instead of reading a .gdictionary
		// resource.
		return new DdBroker(handle, locale, makeDictionary(dictionaryName, logSystemName, configuration, handle.getClassLoader(), providerFactoryName, providerFactoryParams), translator);
	}
	


	/**
	 * Binds the dictionary to the provider registered for its logical system, or to null if none
	 * is registered, and registers it again under its existing id.
	 */
	void completeEnvironment(DdDictionary ddic){
		ddic.setProvider((IDataProvider)providers.get(ddic.getLogicalSystemName()));
		Map ddicsPerId = getCachePart(dictionaries, ddic.getName());
		ddicsPerId.put(ddic.getId(), new WeakReference(ddic));
	}


	/**
	 * Returns false only when no dictionary was ever registered under this name. It returns true
	 * even when every weak reference has already been cleared.
	 */
	public boolean invalidateCache(String name){
		Map ddicsPerId = (Map) dictionaries.get(name);
		
		if (ddicsPerId == null) {
			return(false);
		}
		
		synchronized (ddicsPerId) {
			Iterator iter = ddicsPerId.values().iterator();
			while (iter.hasNext()) {
				DdDictionary ddic = (DdDictionary) ((WeakReference) iter.next()).get();
				if (ddic != null) {
					ddic.invalidateCache();
				}
			}
		}
		return(true);
	}


	public static TimeZone getDefaultTimeZone() {
		return(defaultTimeZone);
	}
	
	
	/**
	 * Changes only what getDefaultTimeZone returns, not the JVM default.
	 */
	static void setDefaultTimeZone(TimeZone newDefaultTimeZone) {
		defaultTimeZone = newDefaultTimeZone;
	}


	private synchronized long nextFreeId() {
		return(nextFreeId++);
	}


	/**
	 * Creates and stores an empty WeakHashMap on first access to a key.
	 */
	public Map getCachePart(Map container, Object key) {
		synchronized (container) {
			Map map = (Map) container.get(key);
			if (map == null) {
				map = Collections.synchronizedMap(new WeakHashMap());
				container.put(key, map);
			}
			return(map);
		}
	}
	
	public void printDictionaries() {
		System.out.println(this.dictionaries);
	}
}
