package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.query.JQueryFactory;

import java.util.StringTokenizer;

/**
 * Enumeration type for determining the PersistenceImplementation in use.
 * It is only allowed to use either JDBC-based 
 * or MIDB-based persistence.
 */
public abstract class PersistenceImplementation
{
    //--------------------------------------------
    // Attributes
    //--------------------------------------------
    
    /** 
     * Name of this implementation.
     * Used both for displaying information as well as getting an instance of 
     * a particular implementation. 
     */
    private final String name;
    
    /** Name of api class used as PersistenceRuntime for this impl. */    
    private final String apiPersRt;
    
    /** Name of api class used as DescriptorRuntime for this impl. */    
    private final String apiDescrRt;
    
    /** Name of api class used as QueryRuntime for this impl. */    
    private final String apiQueryRt;

    /** Name of spi class used as PersistenceRuntime for this impl. */
    private final String spiPersRt;

    /** Name of spi class used as DescriptorRuntime for this impl. */
    private final String spiDescrRt;

    /** Name of spi class used as QueryRuntime for this impl. */
    private final String spiQueryRt;
  
    /** Name of api class name representing com.sap.ip.me.api.persist.core.PersistenceRuntime */
    private static final String API_PERS_RT_TYPE = 
        "com.sap.ip.me.api.persist.core.PersistenceRuntime";
    
    /** Name of api class name representing com.sap.ip.me.api.persist.meta.DescriptorRuntime */
    private static final String API_DESCR_RT_TYPE =
        "com.sap.ip.me.api.persist.meta.DescriptorRuntime";

    /** Name of api class representing com.sap.ip.me.api.persist.query.QueryRuntime */
    private static final String API_QUERY_RT_TYPE =
        "com.sap.ip.me.api.persist.query.QueryRuntime";

    /** Name of spi class name representing com.sap.ip.me.spi.persist.IPersistenceRuntime */
    private static final String SPI_PERS_RT_TYPE = 
        "com.sap.ip.me.spi.persist.IPersistenceRuntime";
    
    /** Name of spi class name representing com.sap.ip.me.spi.persist.IDescriptorRuntime */
    private static final String SPI_DESCR_RT_TYPE =
        "com.sap.ip.me.spi.persist.IDescriptorRuntime";

    /** Name of spi class representing com.sap.ip.me.spi.persist.IQueryRuntime */
    private static final String SPI_QUERY_RT_TYPE =
        "com.sap.ip.me.spi.persist.IQueryRuntime";

    /** Build constructor. */
    protected PersistenceImplementation(
        String name,
        String apiPersRtArg,
        String apiDescrRtArg,
        String apiQueryRtArg,
        String spiPersRtArg,
        String spiDescrRtArg,
        String spiQueryRtArg) 
    {
        this.name = name;
        this.apiPersRt = apiPersRtArg;
        this.apiDescrRt = apiDescrRtArg;
        this.apiQueryRt = apiQueryRtArg;
        this.spiPersRt = spiPersRtArg;
        this.spiDescrRt = spiDescrRtArg;
        this.spiQueryRt = spiQueryRtArg;
    }
    
    //--------------------------------------------
    // Methods
    //--------------------------------------------    

    /** 
     * Array of singleton instances already obtained for this implementation
     * - one for each supported api runtime type.
     */
    private final Object[] instances = new Object[6];

    /** Index into instances[Array] for obtaining PersistenceRuntime instances. */
    private static final int API_PERS_RT_IDX = 0;
    
    /** Index into instances[Array] for obtaining DescriptorRuntime instances. */
    private static final int API_DESCR_RT_IDX = 1;
    
    /** Index into instances[Array] for obtaining QueryRuntime instances. */
    private static final int API_QUERY_RT_IDX = 2;
    
    /** Index into instances[Array] for obtaining IPersistenceRuntime instances. */
    private static final int SPI_PERS_RT_IDX = 3;
    
    /** Index into instances[Array] for obtaining IDescriptorRuntime instances. */
    private static final int SPI_DESCR_RT_IDX = 4;
    
    /** Index into instances[Array] for obtaining IQueryRuntime instances. */
    private static final int SPI_QUERY_RT_IDX = 5;

    /**
     * Obtain a singleton instance for this particular PersistenceImplementation
     * and the given "api" (interface) type.
     * The type can obtained via 
     * "com.sap.ip.me.api.persist.core.PersistenceRuntime.class" for example.
     * 
     * @param apiType is the "interface" type for which the implementation shall
     * be obtained.
     * @return the implementation for the given api type.
     */
    public Object getSingletonInstance(final Class apiType) {
        
        // A null apiType fails here with a NullPointerException. Types are matched by class name,
        // so only the six names above are recognised.
        final String typeName = apiType.getName();
        
        // The -1 is never used as an index: any unmatched type leaves classname null, and the
        // helper returns before touching the array.
        int instIdx = -1;
        String classname = null;
        
        if (API_PERS_RT_TYPE.equals(typeName)) {
            classname = this.apiPersRt; instIdx = API_PERS_RT_IDX;
        } else if (API_DESCR_RT_TYPE.equals(typeName)) {
            classname = this.apiDescrRt; instIdx = API_DESCR_RT_IDX;
        } else if (API_QUERY_RT_TYPE.equals(typeName)) {
            classname = this.apiQueryRt; instIdx = API_QUERY_RT_IDX;
        } else if (SPI_PERS_RT_TYPE.equals(typeName)) {
            classname = this.spiPersRt; instIdx = SPI_PERS_RT_IDX;
        } else if (SPI_DESCR_RT_TYPE.equals(typeName)) {
            classname = this.spiDescrRt; instIdx = SPI_DESCR_RT_IDX;
        } else if (SPI_QUERY_RT_TYPE.equals(typeName)) {
            classname = this.spiQueryRt; instIdx = SPI_QUERY_RT_IDX;
        } 
        
        // Unknown types get null. For NONE every type gets null, because all its class names are
        // null.
        return getSingletonInstance(classname, instIdx);
    }

    /** Each implementation can perform any initialization necessary. */
    abstract void initialize();
    
    /** Obtain a JQueryFactory for this impl, if supported. */
    public abstract JQueryFactory getJQueryFactoryInstance() throws Exception;

    /** Obtain a DBManager for this impl, if supported. */
    public abstract Object getDBManagerInstance() throws Exception;

    /**
     * Obtain a singleton instance of the class of the given name.
     * @param className is the name of the class which shall be instantiated (once) 
     * and singleton instance be returned.
     */
    private final Object getSingletonInstance(final String className, final int instIdx) {

        // This early return is what keeps the -1 index from reaching the array.
        if (className == null)
            return null;
        
        // Each constant has its own array. DB2E and MAXDB therefore create separate instances even
        // where they name the same class. A slot left null by a failed load is retried on the next
        // call.
        if (instances[instIdx] == null) {
            try {
                // The class must have a public no-argument constructor, or newInstance fails
                // below.
                final Class clazz = Class.forName(className);
                try {
                    // Exceptions thrown by the constructor itself are not caught here and reach
                    // the caller.
                    instances[instIdx] = clazz.newInstance();
                } catch (InstantiationException e) {
                    // Logged only. The slot stays null and the caller receives null.
                    Trace.getInstance("MI/API/Persistence").logException(e);
                } catch (IllegalAccessException e) { 
                    Trace.getInstance("MI/API/Persistence").logException(e);
                }
            } catch (ClassNotFoundException cnf) {
                // A missing class is logged, not thrown, so callers must be ready for null.
                Trace.getInstance("MI/API/Persistence").logException(cnf);
            }
        }
        return instances[instIdx];
    }
    
    /** @see Object#toString() */
    public String toString() {
        
        // Gives name, then the persistence, query and descriptor api class names. The spi names
        // are left out. For example: "MAXDB ; com.sap.ip.me.persist.jdbc.DBPersistenceRuntimeImpl
        // ; com.sap.ip.me.persist.core.QueryRuntimeImpl ;
        // com.sap.ip.me.persist.jdbc.DBDescriptorRuntimeImpl".
        return new StringBuffer(200).
               append(this.name).      append(" ; ").
               append(this.apiPersRt). append(" ; ").
               append(this.apiQueryRt).append(" ; ").
               append(this.apiDescrRt).toString();
    }

    //--------------------------------------------
    // Objects
    //--------------------------------------------        

    /** Implementation for DB2e Persistence. */
    private static final PersistenceImplementation DB2E = 
        new PersistenceImplementation(
            "DB2E", 
            "com.sap.ip.me.persist.jdbc.DBPersistenceRuntimeImpl",
            "com.sap.ip.me.persist.jdbc.DBDescriptorRuntimeImpl",
            "com.sap.ip.me.persist.core.QueryRuntimeImpl",
            "com.sap.ip.me.persist.jdbc.IPersistenceRuntimeImpl",
            "com.sap.ip.me.persist.jdbc.IDescriptorRuntimeImpl",
            "com.sap.ip.me.persist.core.QueryRuntimeImpl") {
            
            /** There are DLLs that need to be loaded. */
            void initialize() {
                final String dllNames = Configuration.getInstance().
                    getProperty("MobileEngine.Persist.Jdbc.Db2.Dll");
                
                try {
                    // The value is a comma-separated list. Empty entries from doubled commas are
                    // skipped, but spaces around names are kept as part of the name.
                    final StringTokenizer st = new StringTokenizer(dllNames, ",");
                    while (st.hasMoreTokens()) {
                        final String dllName = st.nextToken();
                        
                        // A name containing '/' is taken as a file path for Runtime.load. Any
                        // other name is a bare library name that System.loadLibrary maps to the
                        // platform file name and looks up on the library path.
                        if (dllName.indexOf('/') != -1) 
                            Runtime.getRuntime().load(dllName);
                        else
                            System.loadLibrary(dllName);
                    }
                
                    // Reached only after every listed library has loaded.
                    Trace.getInstance("MI/Core").
                        log(90, "DB2e DLLs loaded");
                    
                } catch (UnsatisfiedLinkError noDLL) {
                    Trace.getInstance("MI/Core").
                        log(10, "Failed to load DB2e DLLs!");
                    
                    // The link error becomes unchecked so it escapes getImplementation(), which
                    // has no throws clause.
                    throw new RuntimeException("Fatal Error: Failed to load DB2e DLLs");
                }
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getJQueryFactoryInstance() */
            public JQueryFactory getJQueryFactoryInstance() throws Exception {
                // A new factory is created on every call; it is not cached like the runtime
                // singletons.
                return (JQueryFactory)Class.forName("com.sap.ip.me.persist.jdbc.DBJQueryFactoryImpl").
                    newInstance();
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getDBManagerInstance() */
            public Object getDBManagerInstance() throws Exception {
                // The manager class is the only part besides DLL loading where DB2E differs from
                // MAXDB.
                return Class.forName("com.sap.ip.me.persist.jdbc.IBMDB2eManager").
                    newInstance();
            }
    };     
    
    /** Implementation for MaxDB Persistence. */
    private static final PersistenceImplementation MAXDB = 
        new PersistenceImplementation(
            "MAXDB", 
            "com.sap.ip.me.persist.jdbc.DBPersistenceRuntimeImpl",
            "com.sap.ip.me.persist.jdbc.DBDescriptorRuntimeImpl",
            "com.sap.ip.me.persist.core.QueryRuntimeImpl",
            "com.sap.ip.me.persist.jdbc.IPersistenceRuntimeImpl",
            "com.sap.ip.me.persist.jdbc.IDescriptorRuntimeImpl",
            "com.sap.ip.me.persist.core.QueryRuntimeImpl") {
            
            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#initialize() */
            void initialize() {
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getJQueryFactoryInstance() */
            public JQueryFactory getJQueryFactoryInstance() throws Exception {
                return (JQueryFactory)Class.forName("com.sap.ip.me.persist.jdbc.DBJQueryFactoryImpl").
                    newInstance();
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getDBManagerInstance() */
            public Object getDBManagerInstance() throws Exception {
                return Class.forName("com.sap.ip.me.persist.jdbc.SAPDBManager").
                    newInstance();
            }
    };     


    /** Implementation for MIDB-based Persistence. */
    private static final PersistenceImplementation MIDB = 
        new PersistenceImplementation(
            "MIDB", 
            "com.sap.ip.me.persist.fileio.PersistenceRuntimeImpl",
            "com.sap.ip.me.persist.core.DescriptorRuntimeImpl",
            "com.sap.ip.me.persist.fileio.QueryRuntimeImpl",
            "com.sap.ip.me.persist.fileio.spi.PersistenceRuntimeImpl",
            "com.sap.ip.me.persist.fileio.spi.DescriptorRuntimeImpl",
            "com.sap.ip.me.persist.fileio.spi.QueryRuntimeImpl") {

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#initialize() */
            void initialize() {
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getJQueryFactoryInstance() */
            public JQueryFactory getJQueryFactoryInstance() throws Exception {
                // Unchecked, so it is thrown despite the declared Exception being checked-style.
                throw new RuntimeException("JQuery not supported with current Persistence Impl.");
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getDBManagerInstance() */
            public Object getDBManagerInstance() throws Exception {
                throw new RuntimeException("Tried to instantiate DBManager with MIDB. Configuration error!");
            }
    };     
    
    /** Implementation for no specific Persistence. */
    public static final PersistenceImplementation NONE = 
        new PersistenceImplementation(
            "NONE", 
            null, null, null,
            null, null, null) {

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#initialize() */
            void initialize() {
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getJQueryFactoryInstance() */
            public JQueryFactory getJQueryFactoryInstance() throws Exception {
                throw new RuntimeException("JQuery not supported for current Persistence Impl.");
            }

            /** @see com.sap.ip.me.api.persist.core.PersistenceImplementation#getDBManagerInstance() */
            public Object getDBManagerInstance() throws Exception {
                throw new RuntimeException("Persistence Configuration error!");
            }
    };     
    
    //--------------------------------------------
    // Static methods
    //--------------------------------------------        
    
    /** Common static method to obtain the one, static instance of PersistenceImplementation. */
    public static PersistenceImplementation getImplementation() {

        // The choice is made once and reused until _init() clears it.
        if (implementation == null) {
            // An absent property becomes "", which matches no name and so selects NONE. Trimming
            // and upper-casing mean a value like " midb " selects MIDB.
            final String implementationStr = Configuration.getInstance().
                getProperty("MobileEngine.Persist.Implementation", "").trim().toUpperCase();
            
            // Compared against each constant's name field, so renaming a constant's name changes
            // the accepted configuration values.
            if (MIDB.name.equals(implementationStr)) 
                implementation = MIDB;
            else if (DB2E.name.equals(implementationStr)) 
                implementation = DB2E;
            else if (MAXDB.name.equals(implementationStr)) 
                implementation = MAXDB;
            else
                implementation = NONE;
                
            Trace trc = Trace.getInstance("MI/API/Persistence");
            // The message is built only when level 70 is logged, so the common case costs no
            // string work.
            if (trc.isLogging(70)) {
                String msg = new StringBuffer(200).
                    append("Determined PersistenceImplementation (implementation / config paramter value): ").
                    append(implementation.name).append(" / ").append(implementationStr).toString();
                trc.log(70, msg);
            }
            
            // The field is assigned before initialize() runs. If initialize() throws, later calls
            // return the same implementation without running initialize() again.
            implementation.initialize();
        }
        return implementation;
    }

    /** The static instance of the allowed persistence implementation type. */
    private static PersistenceImplementation implementation = null;
    
    /** 
     * Initialize / reset to null the static instance of the
     * persistence implementation, i.e. to null.
     */
    public static void _init() {
        // Only the choice is cleared. Runtime objects already held in each constant's instance
        // array stay cached, and PersistenceRuntime keeps its own cached instance.
        implementation = null;
    }
}
