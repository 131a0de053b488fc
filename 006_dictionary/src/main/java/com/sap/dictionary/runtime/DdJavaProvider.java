/*
 * Resolves dictionary data types by qualified name and locale from XML type description resources,
 * simple types or structures, found through a class loader, and builds DdSimpleType or DdStructure
 * objects from them. getDataType first checks a per-instance cache keyed by name and then locale,
 * which also remembers names that were not found. On a miss, getXmlTypeMap turns the name into a
 * resource path, remembers the containing package location per class loader, and gets a
 * TypeSourceContainer from static caches shared by all instances; each container parses its XML
 * once and keeps the result or the failure. When the static caches grow too large, whole package
 * paths are evicted, least recently called first. Currency, measure and quantity unit types are
 * looked up under fixed name prefixes, with a DEFAULT fallback.
 */
package com.sap.dictionary.runtime;

import com.sap.tc.logging.Location;
import com.sap.typeservices.IClassLoaderHandle;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.ServiceFactory;
import com.sap.typeservices.impl.IFormattingType;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

import org.xml.sax.InputSource;

/** 
 * This class includes the functions to apply to a common data dictionary.
 * The data dictionary denoted by this class is either instantiated at 
 * build time and stored in class files or as equivalent xml file, or 
 * instantiated and explicitely stored in a database.<br> 
 * All functions are implemented as public and return dictionary
 * relevant objects.
 * Some functions requires names of data dictionary data type entries to
 * identify the object and other functions returns java dictionary class
 * instances.<br> 
 * Mostly mentioned names are dictionary object names including the 
 * package name the object belongs to as qualified name or simply the 
 * object name as unqualified name to refer to an object within package
 * data dictionary. 
 * The request of many functions requires consistent dictionary entries. 
 * This requirement is not verified by this instance periodically but the 
 * functions checks the needed precondition in each case.<br> 
 * The functions are implemented as synchronized and inform the dictionary 
 * management dependend on the error cases through error messages or runtime
 * exceptions about dictionary problems or missed preconditions.
 */
public class DdJavaProvider implements IDataProvider, DdConstants {
	/*************************************************** 
	 * constants and data
	 **************************************************/	
    private static final Location loc = Location.getLocation(DdDictionary.class); 
    /**
     * Loader used to locate type resources; never null after construction, since both constructors
     * fall back to THIS_PROJECT_CLOADER.
     */
    private ClassLoader cLoader = null;
    /**
     * Handle passed to ServiceFactory for value and text services; only the handle constructor
     * sets it, so it stays null for instances built from a plain ClassLoader.
     */
    private IClassLoaderHandle cLoaderHandle = null;
    /**
     * Optional hook applied in getXmlTypeMap to each XML map before a type is built from it; null
     * means maps are used as parsed.
     */
    private ITypeMapModifier modifier = null;    
    public static final String XML = "xml";
    /**
     * Resource suffixes of type descriptions; for a given name the simple type suffix is probed
     * before the structure suffix, so a simple type wins if both exist.
     */
    public static final String SIMPLEXT = ".gsimpletype";
    public static final String STRUCEXT = ".gstructure";
    
    /**
     * Fallback for null loaders, and the loader used when cachesToString forces a container to
     * load.
     */
    public static final ClassLoader THIS_PROJECT_CLOADER = DdJavaProvider.class.getClassLoader();
    /**
     * Cache for current types.
     * Key is package+"."+typename. 
     * Value is a hashmap with Locale as key and the value is a IDataType object.
     */
    private final Map dictTypes = Collections.synchronizedMap(new WeakHashMap());
    
	/**
	 * A null loader means types are looked up through the loader that loaded this class.
	 */
	public DdJavaProvider(ClassLoader cLoader){
		this.cLoader = cLoader;
		if (this.cLoader == null) {
			this.cLoader = THIS_PROJECT_CLOADER;
		}
	}
    /**
     * Takes the loader from the handle and falls back to THIS_PROJECT_CLOADER when the handle
     * yields null; a null handle throws a NullPointerException on getClassLoader.
     */
    public DdJavaProvider(IClassLoaderHandle cLoaderHandle){
        this.cLoaderHandle = cLoaderHandle;
        this.cLoader = cLoaderHandle.getClassLoader();
        if(this.cLoader == null) {
            this.cLoader = THIS_PROJECT_CLOADER;
        }
    }
    /**
     * @see com.sap.dictionary.runtime.IDataProvider#getDataType(java.lang.String, java.util.Locale, java.lang.Object)
     */
    public IDataType getDataType(String name, Locale locale, Object providerInfo)
        throws DdException {
        // Delegates to the two-argument lookup, so both entry points share the same cache.
        return getDataType(name, locale);
    }
    /**
     * Search in current cache for the find type
     * If is not cached, search in the project files for the type
     * and put into current cache 
     */
    public synchronized IDataType getDataType(String name, Locale locale) throws DdException {
        IDataType dataType = null;
        XmlMap typeMap = null;
        Object innerMap = null;
        // A null from the cache can mean either 'never looked up' or 'looked up and not found';
        // cacheContains separates the two, so missing types are not probed again.
        dataType =getFromCache(name, locale);
        if (dataType == null && !cacheContains(name, locale)) {
            try {
                // Null when neither suffix resource exists; otherwise the map's top-level
                // SimpleType or Structure element decides which kind of type is built.
                typeMap = getXmlTypeMap(name);
                if (typeMap != null) {
                    innerMap =typeMap.get("SimpleType");
                    if (innerMap != null) {
                        dataType = DdSimpleType.makeNew(this, locale, typeMap);
                    } else {
                        innerMap = typeMap.get("Structure");
                        if (innerMap != null) {
                            dataType = new DdStructure(this, locale, typeMap);
                        }
                    }
                }
            } catch(Exception e){
                // Any failure while locating, parsing or constructing is rethrown as an unchecked
                // TYPE_NOT_FOUND exception naming the type, and nothing is cached. A later call
                // loads again, and a container that already failed rethrows its stored exception.
                throw new DdRuntimeException(ExType.TYPE_NOT_FOUND, e, DDIC_TYPE_DOES_NOT_EXIST,new Object[]{name});
            }
            // A missing resource, or a map with neither element, is cached as null under the
            // requested name; this is what makes cacheContains true for unknown names.
            if (innerMap==null){
                dataType = null;
                putIntoCache(locale, name, dataType);
            } else {
                // A found type is keyed by its own getName(), so later hits depend on that name
                // equalling the requested one.
                putIntoCache(locale, dataType);
            }
        }
        return dataType;
    }
    //////////////////////////////
    // handling of current cache 
    //////////////////////////////
    private synchronized XmlMap getXmlTypeMap(String name) throws Exception{
    	// The dotted name is mapped to resource terms; for example a.b.T gives physicalName a/b/T,
    	// package a.b and local name T.
    	String suffix = null;
        String packagePath = null;
        String physicalName = name.replace('.', '/');
        URL typeUrl =  null;
        TypeSourceContainer typeSourceContainer = null;
        String packageName = StringUtil.getPackageName(name);
        String localName =  StringUtil.getUnqualifiedClassName(name);
        // Once a package path is known for this loader and package, resource probing is skipped
        // and typeUrl stays null; the container then builds the URL from the package path.
        packagePath = getPackagePathFromCache(cLoader,packageName);
        if (packagePath == null) {
	        typeUrl = cLoader.getResource(physicalName+SIMPLEXT);
	        if (typeUrl != null) {
                suffix = localName+SIMPLEXT;
	        } else {
		        typeUrl = cLoader.getResource(physicalName+STRUCEXT);
		        if (typeUrl != null) {
                    suffix = localName+STRUCEXT;
		        }
	        }
	        if (typeUrl == null) {
                return null;
	        }
            packagePath = typeUrl.toString().replace(suffix, "*");
            // An existing entry is kept, so the first path found for a loader and package stays in
            // use.
            trialputPackagePathIntoCache(cLoader, packageName, packagePath);
        }
        // The container may already hold a map parsed for an earlier caller; the modifier is then
        // applied again to that same map object.
        typeSourceContainer = getTypeSourceContainer(physicalName, localName, typeUrl, packageName, packagePath);
        return typeSourceContainer.getXmlMap(cLoader, this.modifier);
    }
    /**
     * Returns the cached container for packagePath and localName or creates one, keeping the
     * per-path counter, the last-call time and the global cacheCount in step with the containers
     * held.
     */
    private static synchronized TypeSourceContainer getTypeSourceContainer(String physicalName, String localName, URL typeUrl, String packageName, String packagePath) throws Exception {
    	TypeSourceContainer typeSourceContainer = null;
    	Map mapPerLocalName = null;
    	// Taken only with a freshly probed typeUrl for a path not yet counted: a new per-path map
    	// starts with counter 1 for the container created below. A null typeUrl means the path
    	// came from the class-loader cache, and that case goes to the other branch.
    	if (typeUrl != null && (typeUrl == null || path2cachePartCounter.containsKey(packagePath) == false)) {
        	mapPerLocalName = new HashMap();
        	path2typeSourceContainers.put(packagePath, mapPerLocalName);
        	path2cachePartCounter.put(packagePath, new Long(1));
        	path2lastCallTime.put(packagePath, System.currentTimeMillis());
    	}
    	else {
    		// normal branch
    		path2lastCallTime.put(packagePath, System.currentTimeMillis());
    		// The time is updated before the lookup, so even a cache hit marks the path as
    		// recently used and pushes it back in the eviction order.
    		mapPerLocalName = (Map) path2typeSourceContainers.get(packagePath);
    		if (mapPerLocalName != null) {
    			typeSourceContainer = (TypeSourceContainer) mapPerLocalName.get(localName);
    			if (typeSourceContainer != null) {
    				return typeSourceContainer;
    			}
    		}
    		else {
            	// The path may have been evicted or cleared while a loader still remembers it; the
            	// map is recreated with counter 0, and the increment below brings it to 1.
            	mapPerLocalName = new HashMap();
            	path2typeSourceContainers.put(packagePath, mapPerLocalName);
            	path2cachePartCounter.put(packagePath, new Long(0));
    		}
    		increaseCachePartCounter(packagePath);
    	}
    	// A new container reads nothing yet; parsing happens lazily in getXmlMap.
    	typeSourceContainer =  new TypeSourceContainer(typeUrl, packagePath, localName, physicalName);
    	mapPerLocalName.put(localName, typeSourceContainer);
    	increaseCacheCounter();
    	// Eviction can remove the path just filled; the container is still returned to this caller
    	// and is simply created again on a later call.
    	cacheSizeControl();
    	return typeSourceContainer;
    }
    private static synchronized void increaseCacheCounter() {
    	// cacheCount is the number of containers across all paths; every increment is matched by a
    	// per-path count, so eviction can subtract whole paths.
    	cacheCount = cacheCount + 1;
    }
    private static synchronized void increaseCachePartCounter(String packagePath) {
    	// Precondition: the path already has a counter, which its only caller ensures in the
    	// branch before.
    	path2cachePartCounter.put(packagePath, ((Long )path2cachePartCounter.get(packagePath)).longValue() + 1);
    }
    private static synchronized void cacheSizeControl() {
    	// Nothing happens below 1500 containers; from maxEntries on, whole package paths are
    	// dropped oldest first until fewer than 700 remain.
    	if (cacheCount < maxEntries) {
    		return;
    	}
    	Set entries = path2lastCallTime.entrySet();
    	// Entries of path2lastCallTime are ordered by their time value, oldest first, through
    	// PathLastCallTimeComparator.
    	TreeSet sortedEntries = new TreeSet(new PathLastCallTimeComparator());
    	Map.Entry entry = null;
    	Iterator iter = entries.iterator();
    	while(iter.hasNext()) {
    		entry = (Map.Entry) iter.next();
    		sortedEntries.add(entry);
    	}
    	iter = sortedEntries.iterator();
    	String path = null;
    	long pathCount = 0;
    	while(iter.hasNext()) {
    		entry = (Map.Entry) iter.next(); 
    		path = (String) entry.getKey();
    		// Removing a path discards all its containers at once, so cacheCount drops by that
    		// path's counter; for example, at 1500 with an oldest path of 900 containers, one
    		// removal leaves 600 and the loop stops.
    		pathCount = ((Long) path2cachePartCounter.get(path)).longValue();
    		path2lastCallTime.remove(path);
    		path2cachePartCounter.remove(path);
    		path2typeSourceContainers.remove(path);
    		cacheCount = cacheCount - pathCount;
    		if (cacheCount < ordinaryCacheSizeLimit) {
    			break;
    		}
    	}
    }
    /**
     * Package paths are kept per class loader, so the same package name reached through different
     * loaders can map to different locations.
     */
    private static synchronized String getPackagePathFromCache(ClassLoader cLoader, String packageName){
    	Map package2path = (Map)classLoader2package2path.get(cLoader);
    	if (package2path == null) {
    		return null;
    	}
        return (String)package2path.get(packageName);
    }
    private static synchronized void trialputPackagePathIntoCache(ClassLoader cLoader, String packageName,String packagePath){
    	Map package2path = (Map)classLoader2package2path.get(cLoader);
    	if (package2path == null) {
    		package2path = new HashMap();
    		package2path.put(packageName, packagePath);
        	classLoader2package2path.put(cLoader, package2path);
    	}
    	else {
    		// Only the first path stored for a package is kept; later calls do not overwrite it.
    		if (package2path.get(packageName) == null) {
        		package2path.put(packageName, packagePath);
    		}
    	}
    }
	/**
	 * @see com.sap.dictionary.runtime.IDataProvider#prepare(java.util.HashMap, java.util.Locale)
	 */
	public void prepare(HashMap searchNames, Locale locale) throws DdException {
		// DO NOTHING
	}
    /**
     * @see com.sap.dictionary.runtime.IDataProvider#getValueService(com.sap.dictionary.runtime.ISimpleType)
     */
    public ISimpleValueServices getValueService(ISimpleType simpleType) throws DdException {
        ISimpleValueServices svservices = null;
        // The first element of each enumeration entry's String array forms the value list passed
        // to the factory; for example, entries starting with "A" and "B" give [A, B]. The type
        // must be a DdSimpleType for this cast.
        List enumTexts = ((DdSimpleType)simpleType).getEnumerationTextsAsList();
        if (enumTexts != null && !enumTexts.isEmpty())  {			
            ArrayList enum2 = null;
            Iterator iter =  null;
            enum2 = new ArrayList();
            iter = enumTexts.iterator();
            while (iter.hasNext()) {
                enum2.add(((String[])iter.next())[0]);
            }
            // Without enumeration texts no service is created and null is returned.
            svservices = ServiceFactory.createResourceValueService(simpleType.getQualifiedName(), cLoaderHandle, (IFormattingType)simpleType, enum2,null);				
        }
        return svservices	;
    }
    /**
     * @see com.sap.dictionary.runtime.IDataProvider#getTextService(com.sap.dictionary.runtime.ISimpleType)
     */
    public ITextServices getTextService(ISimpleType simpleType) throws DdException {
        ITextServices textservices = null;
        // A new text service is created on each call from the type's qualified name and the loader
        // handle; the type must also implement IFormattingType.
        textservices = ServiceFactory.createResourceTextService(simpleType.getQualifiedName(), cLoaderHandle, (IFormattingType)simpleType);									
        return textservices	;
    }
    /**
     * @see com.sap.dictionary.runtime.IDataProvider#getCurrencyUnitType(java.lang.String, java.util.Locale)
     */
    public ISimpleType getCurrencyUnitType(String unitKey, Locale locale) throws DdException {
        // Currency amounts must be BigDecimal; any other associated class of the resolved type is
        // rejected with WRONG_KEY_TYPE.
        ISimpleType unitType = getUnitType(CURR_PREFIX, unitKey, locale);
        if (unitType.getAssociatedClass() != BigDecimal.class) {
            throw new DdRuntimeException(WRONG_KEY_TYPE,new Object[]{unitType.getAssociatedClass().getName(),unitKey});
        }
        return unitType;
    }
    public ISimpleType getUnitOfMeasureType(String unitKey, Locale locale) throws DdException {
        // Measure types accept BigDecimal, Integer or primitive int.
        ISimpleType unitType = getUnitType(MEASURE_PREFIX, unitKey, locale);
        if (unitType.getAssociatedClass() != BigDecimal.class && unitType.getAssociatedClass() != Integer.class && unitType.getAssociatedClass() != int.class) {
            throw new DdRuntimeException(WRONG_KEY_TYPE,new Object[]{unitType.getAssociatedClass().getName(),unitKey});
        }
        return unitType;
    }
    /**
     * @see com.sap.dictionary.runtime.IDataProvider#getUnitOfQuantityType(java.lang.String, java.util.Locale)
     */
    public ISimpleType getUnitOfQuantityType(String unitKey, Locale locale) throws DdException {
        // Same class check as for measure types, here against the quantity prefix.
        ISimpleType unitType = getUnitType(QUAN_PREFIX, unitKey, locale);
        if (unitType.getAssociatedClass() != BigDecimal.class && unitType.getAssociatedClass() != Integer.class && unitType.getAssociatedClass() != int.class ) {
            throw new DdRuntimeException(WRONG_KEY_TYPE,new Object[]{unitType.getAssociatedClass().getName(),unitKey});
        }
        return unitType;
    }
    /**
     * Resolves the unit type for the given prefix and key, falling back
     * to the DEFAULT type of that prefix.
     */
    private ISimpleType getUnitType(String prefix, String unitKey, Locale locale) throws DdException {
        ISimpleType unitType = null;
        // A null or blank key selects the DEFAULT type of the prefix.
        if (unitKey == null || unitKey.trim().equals("")) {
            unitKey = DEFAULT;
        }
        // The English locale keeps upper-casing independent of the default locale; for example
        // "kg" becomes "KG", and the name looked up is MEASURE_PREFIX followed by KG.
        unitKey = unitKey.toUpperCase(Locale.ENGLISH);
        ISimpleType res = null;
        try {
            // The lookup goes through the shared DdThisProjectJavaProvider instance, not this
            // provider, so predefined unit types come from that provider's loader and cache; an
            // unknown key falls back to the prefix plus DEFAULT.
            res = (ISimpleType)DdThisProjectJavaProvider.INSTANCE.getDataType(prefix+unitKey, locale);	
            if (res == null) {
                res = (ISimpleType)DdThisProjectJavaProvider.INSTANCE.getDataType(prefix+DEFAULT, locale);	
            }
        } catch (Exception e) {
            throw new DdRuntimeException(e, ERROR_DURING_UNIT_TYPE_CREATION, new Object[]{unitKey});
        }
        // Reached only when even the DEFAULT type of the prefix is missing.
        if (res == null) {
            throw new DdRuntimeException(DDIC_TYPE_DOES_NOT_EXIST,new Object[]{prefix+DEFAULT});
        } 
        return res; 
    }
    /**
     * @return the cLoader
     */
    public ClassLoader getClassLoader() {
        return cLoader;
    }
    /**
     * Also true when the cached value is null, which is how an earlier failed lookup is
     * recognized.
     */
    boolean cacheContains(String name, Locale locale){
        HashMap typeMap = (HashMap)dictTypes.get(name);
        if (typeMap == null) {
            return false;
        }
        return typeMap.containsKey(locale);
    }
    /**
     * Read the find type from current  cache
     */
    IDataType getFromCache(String name, Locale locale) {
        IDataType  dataType = null;
        // Returns null both for a name never looked up and for a cached miss; only cacheContains
        // tells them apart.
        HashMap typeMap = (HashMap)dictTypes.get(name);
        Object obj = null;
        if (typeMap!= null) {
            obj = typeMap.get(locale);
        }
        if (obj != null) {
            dataType = (IDataType)obj;
            return dataType;
        }
        return null;
    }
    public IDataType getDataTypeFromCache(String name, Locale locale) {
        // Reads the per-instance cache only and never triggers loading.
        return getFromCache(name, locale);
    }
    synchronized void putIntoCache(Locale locale, IDataType dataType){
        putIntoCache(locale, dataType.getName(), dataType);
    }
    synchronized void putIntoCache(Locale locale, String name, IDataType dataType){
        // The per-name locale map is created on first use; a null dataType is stored as a
        // not-found marker.
        HashMap mapPerName = (HashMap)dictTypes.get(name);
        if (mapPerName == null) {
            mapPerName = new HashMap();
            dictTypes.put(name, mapPerName);
        }
        mapPerName.put(locale, dataType);
    }
	/**
	 * @see com.sap.dictionary.runtime.IDataProvider#needsTranslator()
	 */
	public boolean needsTranslator() {
		return false;
	}
	public synchronized void invalidateCache(String name) {
		// Drops every locale of the name in this instance only; the static XML caches keep their
		// parsed maps, so a reload rebuilds the type from the same map unless it was evicted or
		// cleared.
		this.dictTypes.remove(name);
	}
    ITypeMapModifier getTypeMapModifier(){
    	// Returns the modifier applied to XML maps on later loads; null when none is set.
    	return modifier;
    }
    void setTypeMapModifier(ITypeMapModifier modifier){
    	// Affects only loads made after this call; types already in the cache keep their form.
    	this.modifier=modifier;
    }
	/**
	 * Holds the location of one type description and keeps its parsed XML map, or the exception
	 * from parsing it, so the resource is read at most once.
	 */
	private static class TypeSourceContainer {
		
		/**
		 * Switches that select how the XML is read. With these values only the URLConnection
		 * variant runs; if several were non-zero, each enabled one would run in turn and the last
		 * result would win.
		 */
		private static int ACCESS_XML_MAP_VIA_CLASS_LOADER_GET_STREAM = 0;
		private static int ACCESS_XML_MAP_VIA_URL_PURE = 0;
		private static int ACCESS_XML_MAP_VIA_URL_OPEN_STREAM = 0;
		private static int ACCESS_XML_MAP_VIA_URL_CONNECTION_GET_STREAM = 1;
		/**
		 * Each thread gets its own XmlExtractor, so concurrent loads of different containers do
		 * not share a parser.
		 */
		private static final ThreadLocal XML_EXTRACTOR_CONTAINER = 
			 new ThreadLocal() {
			     protected Object initialValue() {
			         return new XmlExtractor();
			     }
			};
		
		private URL typeUrl = null;
		private String packagePath = null;
		private String localName = null;
		private String physicalName = null;
		private XmlMap xmlMap = null;
		/**
		 * Set before loading starts, so a load that returns null is also remembered and not
		 * retried.
		 */
		private boolean xmlMapIsSet = false;
		/**
		 * The first failure is stored and rethrown on every later call.
		 */
		private Exception exception = null;

		private TypeSourceContainer(URL typeUrl, String packagePath, String localName, String physicalName) {
			this.typeUrl = typeUrl;
			this.packagePath = packagePath;
			this.localName = localName;
			this.physicalName = physicalName;
		}
		private static XmlExtractor getXmlExtractor() {
			return (XmlExtractor) XML_EXTRACTOR_CONTAINER.get();
		}
		/**
		 * Loads through THIS_PROJECT_CLOADER; cachesToString uses this form.
		 */
		private synchronized XmlMap getXmlMap() throws Exception {
			return getXmlMap(THIS_PROJECT_CLOADER);
		}
	    /**
	     * The modifier, if any, runs on every call, including on a map already loaded by an
	     * earlier call.
	     */
	    private synchronized XmlMap getXmlMap(ClassLoader cldr,ITypeMapModifier modifier) throws Exception{
	    	xmlMap=getXmlMap(cldr);
	    	if (xmlMap!=null && modifier!=null){
	        	modifier.modify(xmlMap);
	    	}
	    	return xmlMap;
	    }
		/**
		 * Synchronized on the container, so only one thread parses a given type while others wait
		 * for its result.
		 */
		private synchronized XmlMap getXmlMap(ClassLoader cldr) throws Exception {
			if (exception != null) {
				throw exception;
			}
			if (xmlMapIsSet == true) {
				return xmlMap;
			}
			xmlMapIsSet = true;
			try {
				if (ACCESS_XML_MAP_VIA_CLASS_LOADER_GET_STREAM != 0) {
					xmlMap = getXmlMapViaClassLoaderStream(cldr); 
				}
				if (ACCESS_XML_MAP_VIA_URL_PURE != 0) {
					xmlMap = getXmlMapViaUrl();
				} 
				if (ACCESS_XML_MAP_VIA_URL_OPEN_STREAM != 0) {
					xmlMap = getXmlMapViaUrlStream();
				} 
				if (ACCESS_XML_MAP_VIA_URL_CONNECTION_GET_STREAM != 0) {
					xmlMap = getXmlMapViaUrlConnectionStream();
				} 
				return xmlMap;
			}
			catch(Exception e) {
				exception = e;
				throw e;
			}
		}
		/**
		 * Uses the suffix of typeUrl when it is known; otherwise probes the simple type resource
		 * and then the structure resource through the given loader.
		 */
		private XmlMap getXmlMapViaClassLoaderStream(ClassLoader cldr) throws Exception {
	        InputStream stream = null;
			try {
				if (typeUrl != null) {
					if ( typeUrl.getPath().endsWith(SIMPLEXT)) {
				        stream = cldr.getResourceAsStream(physicalName+SIMPLEXT);
					}
					else {
				        stream = cldr.getResourceAsStream(physicalName+STRUCEXT);
					}
				}
				else {
			        stream = cldr.getResourceAsStream(physicalName+SIMPLEXT);
    				if (stream == null) {
    			        stream = cldr.getResourceAsStream(physicalName+STRUCEXT);
    				}
				}
		        XmlExtractor extractor = getXmlExtractor();
		        xmlMap = extractor.map(new InputSource(stream));
		        return xmlMap;
	        } finally {
	            if (stream != null) {
	            	stream.close();
	            }
	        }
		}
		/**
		 * Without typeUrl, the package template is filled with the local name, trying the simple
		 * suffix and then the structure suffix; a missing structure file gives null, and typeUrl
		 * keeps the last URL tried.
		 */
		private XmlMap getXmlMapViaUrl() throws Exception {
			String typePath;
			XmlMap xmlMap = null;
			XmlExtractor extractor = getXmlExtractor();
			try {
				if (typeUrl != null) {
					xmlMap = extractor.map(typeUrl);
				} 
				else {
					typePath = packagePath.replace("*", localName+SIMPLEXT);
					typeUrl = new URL(typePath);
					try {
						xmlMap = extractor.map(typeUrl);
					}
					catch (FileNotFoundException e) {
						typePath = packagePath.replace("*", localName+STRUCEXT);
						typeUrl = new URL(typePath);
						xmlMap = extractor.map(typeUrl);
					}
				}
				return xmlMap;
			} 
			catch (FileNotFoundException e) {
				return null;
			}
		}
		/**
		 * Resolves the URL the same way as getXmlMapViaUrl but parses from an opened stream, which
		 * is closed in finally.
		 */
		private XmlMap getXmlMapViaUrlStream() throws Exception {
			String typePath;
			XmlMap xmlMap = null;
			InputStream stream = null;
	        try {
				try {
					if (typeUrl != null) {
						stream = typeUrl.openStream();
					} 
					else {
						typePath = packagePath.replace("*", localName+SIMPLEXT);
						typeUrl = new URL(typePath);
						try {
							stream = typeUrl.openStream();
						}
						catch (FileNotFoundException e) {
							typePath = packagePath.replace("*", localName+STRUCEXT);
							typeUrl = new URL(typePath);
							stream = typeUrl.openStream();
						}
					}
				} 
				catch (FileNotFoundException e) {
					return null;
				}
		        XmlExtractor extractor = getXmlExtractor();
		        xmlMap = extractor.map(new InputSource(stream));
		        return xmlMap;
	        } finally {
	            if (stream != null) {
	            	stream.close();
	            }
	        }
		}
		/**
		 * The variant selected by the current switches; same URL resolution, with the stream taken
		 * from a URLConnection and closed in finally.
		 */
		private XmlMap getXmlMapViaUrlConnectionStream() throws Exception {
			String typePath;
			XmlMap xmlMap = null;
			InputStream stream = null;
			try {
				try {
					if (typeUrl != null) {
						URLConnection connection = typeUrl.openConnection();
						// Turning caches off makes the connection read the current resource
						// content instead of a copy cached at URL level.
						connection.setUseCaches(false);
						stream = connection.getInputStream();
					} 
					else {
						typePath = packagePath.replace("*", localName+SIMPLEXT);
						typeUrl = new URL(typePath);
						try {
							URLConnection connection = typeUrl.openConnection();
							connection.setUseCaches(false);
							stream = connection.getInputStream();
						}
						catch (FileNotFoundException e) {
		                    if (loc.beInfo()) {      
		                        loc.infoT("from java provider; type not found path {0} file {1} packagePath {2} localname {3} physName {4} class loaders {5}",new Object[] {typeUrl.getPath(),typeUrl.getFile(), packagePath, localName, physicalName,classLoader2package2path});
		                        loc.traceThrowableT(300,"JAVA_PROVIDER_EXCEPTION",e);
		                    }
							// Falls back to the structure suffix; a FileNotFoundException here
							// reaches the outer handler and yields null.
							typePath = packagePath.replace("*", localName+STRUCEXT);
							typeUrl = new URL(typePath);
							URLConnection connection = typeUrl.openConnection();
							connection.setUseCaches(false);
							stream = connection.getInputStream();
						}
					}
				} 
				catch (FileNotFoundException e) {
                    if (loc.beInfo()) {      
                        loc.infoT("from java provider; type not found path {0} file {1} packagePath {2} localname {3} physName {4} class loaders {5}",new Object[] {typeUrl.getPath(),typeUrl.getFile(), packagePath, localName, physicalName,classLoader2package2path});
                        loc.traceThrowableT(300,"JAVA_PROVIDER_EXCEPTION",e);
                    }
					// A type missing under both suffixes gives a null map, which getDataType then
					// caches as not found.
					return null;
				}
		        XmlExtractor extractor = getXmlExtractor();
		        xmlMap = extractor.map(new InputSource(stream));
		        return xmlMap;
	        } finally {
	            if (stream != null) {
	            	stream.close();
	            }
	        }
		}
	}
	////////////////////////////////////////////////////////////////
	// Just a little cache monitoring
	////////////////////////////////////////////////////////////////
	private static class PathLastCallTimeComparator implements Comparator {
        /**
         * Orders map entries by their Long value ascending, so the least recently called path
         * comes first.
         */
        public int compare(Object o1,Object o2) {
        	Map.Entry entry1 = (Map.Entry ) o1;
        	Map.Entry entry2 = (Map.Entry ) o2;
        	Long time1 = (Long ) entry1.getValue();
        	Long time2 = (Long ) entry2.getValue();
            return time1.compareTo(time2);
        }
	}
	/**
	 * Weak keys drop a class loader's package paths once the loader is no longer strongly
	 * reachable.
	 */
	private static final Map classLoader2package2path = new WeakHashMap();
	/**
	 * Maps a packagePath to a map from local name to TypeSourceContainer; shared by all provider
	 * instances.
	 */
	private static final Map path2typeSourceContainers = new HashMap();
	/**
	 * Maps a packagePath to the number of containers held for it; the sum over all paths is
	 * cacheCount.
	 */
	private static final Map path2cachePartCounter = new HashMap();
	/**
	 * Maps a packagePath to the System.currentTimeMillis value of its latest lookup, which sets
	 * the eviction order.
	 */
	private static final Map path2lastCallTime = new HashMap();
	private static final String DEFAULT = "DEFAULT";
    /**
     * Unit type names are one of these prefixes followed by the upper-cased key, or by DEFAULT.
     */
    private static final String CURR_PREFIX = "com.sap.dictionary.predefined.currency.";
    private static final String MEASURE_PREFIX = "com.sap.dictionary.predefined.quantity.measure.";
    private static final String QUAN_PREFIX = "com.sap.dictionary.predefined.quantity.";
	private static long cacheCount = 0;
	/**
	 * Reaching maxEntries triggers eviction, and eviction continues until the count falls below
	 * ordinaryCacheSizeLimit.
	 */
	private static final int maxEntries = 1500;
	private static final int ordinaryCacheSizeLimit = 700;
	/**
	 * Builds a diagnostic text of the static caches; reading an entry loads its XML if that has
	 * not happened yet. Structures are tagged (STRUCTURE), and entries whose load fails or yields
	 * no map are tagged (Exception).
	 */
	public static String cachesToString() {
		String types = "{";
		Iterator iter = path2typeSourceContainers.entrySet().iterator();
		Iterator iter2 = null;
		Map.Entry entry = null;
		Map.Entry entry2 = null;
		String key = null;
		Map values = null;
		String key2 = null;
		XmlMap values2 = null;
		while(iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			key = (String) entry.getKey();
			types = types + "\n{"+key+"={";
			values = (Map) entry.getValue();
			iter2 = values.entrySet().iterator();
			while(iter2.hasNext()) {
				entry2 = (Map.Entry) iter2.next();
				key2 = (String) entry2.getKey();
				types = types + key2;
				try {
					values2 = ((TypeSourceContainer) entry2.getValue()).getXmlMap();
					if (values2.get("SimpleType") != null) {
						types = types + ",";
					}
					else {
						types = types+"(STRUCTURE),";
					}
				} catch(Exception e) {
					types = types+"(Exception),";
				}
			}
			types = types + "}";
		}
		types = types + "}";
		return "pathsCachePartCounter " + path2cachePartCounter + "\n" +
		"pathsLastCallTime "+ path2lastCallTime + "\n"+
		"xmlTypeMaps "+types + "\n"+
		"total "+cacheCount;
	}
	/**
	 * Empties all static caches for every class loader and resets cacheCount; per-instance type
	 * caches are left as they are.
	 */
	public static synchronized void clearCache(String dcName) {
		classLoader2package2path.clear();
    	path2typeSourceContainers.clear();
    	path2cachePartCounter.clear();
    	path2lastCallTime.clear();
    	cacheCount = 0;
	}
}
