package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.impl.ApplicationServiceDescription;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceInfoWriter;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.ISupportInfoWriter;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * Represents an Boltz Application. This includes the user context, the object
 * factory, localization service and the session anchor.
 */
public interface IApplication extends IService, ISupportInfoWriter,
        IServiceInfoWriter, IServiceManagement, ISessionAnchor,
        IApplicationEnvironment {

    /**
     * The annotation covers only this field, so deprecation warnings from its initializer stay
     * silent while the rest of the interface still reports them. The same
     * ApplicationServiceDescription class is passed for both class arguments of create, and the
     * type parameters tie the "APPLICATION" service type to IApplicationServiceDescription and
     * IApplication. The field is implicitly public, static and final. It is created when this
     * interface is first initialized.
     */
    @SuppressWarnings("deprecation")
	static final ServiceType<IApplicationServiceDescription, IApplication> SERVICE_TYPE = ServiceType
            .create("APPLICATION", ApplicationServiceDescription.class,
                    ApplicationServiceDescription.class);

    /*
     * Various properties that clients like BEx/SBOP BI Suite/... can use to
     * customize the application. Internal Boltz code should not use these
     * properties. This will not change per session. TODO: Use constants for
     * properties in Boltz code.
     */

    /**
     * Property to control if iviews are powered by BIC, VC or both. Legal
     * values: BIC, VC Default value: BIC
     */
    public static final String PROPERTY_BEX_FPN_IVIEW_SUFFIX = "RS_BEX_FPN_IVIEW_SUFFIX";

    /** Controls if TAR description is used as application name. */
    public static final String PROPERTY_BEX_USE_TAR_TITLE = "RS_BEX_USE_TAR_TITLE";

    /**
     * Ignore the role entry at initial document import. Only used with e.g.
     * Viewer.
     */
    public static final String PROPERTY_BEX_IGNORE_ROLE = "RS_BEX_IGNORE_ROLE";

    /**
     * Used to find a matching application features version (build version) when
     * checking the cache.
     */
    public static final String PROPERTY_APPLICATION_FEATURES_VERSION = "APPLICATION_FEATURES_VERSION";

    /**
     * Used to find a matching client features version (build version) when
     * checking the cache.
     */
    public static final String PROPERTY_CLIENT_FEATURES_VERSION = "CLIENT_FEATURES_VERSION";

    /**
     * The creation time ({@link java.util.Date#getTime()}) of the application.
     */
    public static final String PROPERTY_CREATION_TIME = "CREATION_TIME";

    /**
     * Name of the physical system the OLAP engine, the BW and the BWA are
     * running on. Only filled when the application is hosted within an
     * application server.
     */
    public static final String PROPERTY_MASTER_SYSTEM_SERVER_NAME = "MASTER_SYSTEM_SERVER_NAME";

    /**
     * Name of the user used to authenticate against the actual system. Only
     * filled when the application is hosted within an application server.
     */
    public static final String PROPERTY_MASTER_SYSTEM_USER_NAME = "MASTER_SYSTEM_USER_NAME";

    /**
     * Type of the system.
     */
    public static final String PROPERTY_MASTER_SYSTEM_TYPE = "MASTER_SYSTEM_TYPE";

    /**
     * Version of the system in form of the fields ReleaseNumber, Version and
     * Revision as returned by the RFC RFC_SYSTEM_INFO, which are separated by
     * the pipe sign '|'.
     */
    public static final String PROPERTY_MASTER_SYSTEM_VERSION = "MASTER_SYSTEM_VERSION";

    /**
     * Name of the standard transport system ("SCTC_STANDARD_SYSTEM"). Only
     * filled when the application is hosted within an AS. The value is only
     * available if time critical transports are enabled in the AS.
     */
    public static final String PROPERTY_MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM = "MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM";

    /**
     * The number of digits displayed after the decimal separator for DOUBLE
     * data with a value of 0. Default value is 0.
     */
    public static final String PROPERTY_DISPLAY_VALUE_DIFF0 = "DISPLAY_VALUE_DIFF0";

    /**
     * Key figure value for calculated cells for which the authorization is
     * checked but that do not exist (i.e. empty cell in BICS jargon).
     */
    public final static String PROPERTY_DISPLAY_VALUE_NOT_EXIST     = "DISPLAY_VALUE_NOT_EXIST";

    /**
     * Key figure value used for cells with overflow.
     */
    public final static String PROPERTY_DISPLAY_VALUE_OVERFLOW      = "DISPLAY_VALUE_OVERFLOW";

    /**
     * Key figure value for mixed value. This is the value BICS returns for a
     * calculated cell for which the authorization is not checked (due to query
     * properties).
     */
    public final static String PROPERTY_DISPLAY_VALUE_MIXED_VALUE   = "DISPLAY_VALUE_MIXED_VALUE";

    /**
     * Key figure value for no authorization. This is the value BICS returns for
     * a calculated cell with authorization issues.
     */
    public final static String PROPERTY_DISPLAY_VALUE_NO_AUTHORIZATION = "DISPLAY_VALUE_NO_AUTHORIZATION";

    /**
     * String that is used to display mixed values in formatted values. Default
     * is ''.
     */
    public final static String PROPERTY_DISPLAY_MIXED_VALUES = "DISPLAY_MIXED_VALUES";

    /**
     * Statistics will be stored for this user session / statistic session ID.
     */
    public final static String PROPERTY_STATISTIC_SESSION_ID = "STATISTIC_SESSION_ID";

    /**
     * A TimeDate mask to format days. Like the PROPERTY key above, we choose
     * the Unix Java data format syntax for the TimeDateMask. That is, using one
     * uppercase letter for a string pattern, and two uppercase letters to get
     * the ISO standard format. Examples: "D" for ABAP masks "dd.MM.yyyy" to
     * "dd/MM/yyyy" for Java.
     */
    public final static String PROPERTY_DATE_FORMAT_MASK = "DATE_FORMAT_MASK";

    /**
     * A TimeDate mask to format times. Like the PROPERTY key above, we choose
     * the Unix Java data format syntax for the TimeDateMask. That is, using one
     * uppercase letter for a string pattern, and two uppercase letters to get
     * the ISO standard format. Examples: "hh:mm:ss" to "HH:mm:ss" for Java.
     */
    public final static String PROPERTY_TIME_FORMAT_MASK = "TIME_FORMAT_MASK";

    /**
     * The symbol used a the decimal separator in double values.
     */
    public final static String PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL = "NUMBER_DECIMAL_SEPARATOR_SYMBOL";

    /**
     * The symbol used a the group separator in double values.
     */
    public final static String PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL = "NUMBER_GROUP_SEPARATOR_SYMBOL";

    /**
     * String id for trace flag. If this property is sent to the OLAP client the
     * client will enable query tracing.
     */
    public static final String PROPERTY_RSTT_TRACE_ID = "RSTT_TRACE_ID";

    /**
     * If the backend uses multi-threaded servers, this value specifies the
     * maximum number of additional threads allowed for parallelism in addition
     * to the mail request processing thread. These threads might help to
     * process sub-tasks inside request processing. It is guaranteed that the
     * engine always has enough worker threads to process the actual main
     * requests. Thus, this number has to always equal to or higher than the
     * number of server requests that can be processed at the same time.
     */
    public final static String PROPERTY_MAX_NUMBER_OF_ADDITIONAL_THREADS = "MAX_JAVA_THREADS";

    /**
     * The engine uses this property to determine if several threads in an
     * application server layer may access an RFC connection at the same time.
     * According to the RFC interface definition, access to one RFC connection
     * from multiple threads of a single application server at a time is not
     * allowed. If an application main request is processed using more than one
     * thread then during setup the initial thread starts some additional
     * threads that are attached to the AS. The application code running inside
     * such threads shall not access RFC destinations if it is not guaranteed
     * that no other thread of the application is accessing the same RFC
     * destination. By default, this property is set to false. Code might access
     * the data stored inside the property by dropping
     * {@link #getSettings()} if guaranteed that the code
     * is running inside a legal context.
     */
    public final static String PROPERTY_MULTI_THREAD_SUPPORT_FOR_RFC_ACCESS = "MULTI_THREAD_SUPPORT_FOR_RFC_ACCESS";

    /**
     * Indicates that it is a BYD system.
     */
    public final static String PROPERTY_IS_BYD_SYSTEM = "IS_SAP_BYD_SYSTEM";

    /**
     * Specifies the behavior of a variable in a query view
     * when the user clicks into a field and presses the Enter key. Possible
     * values:
     * <ul>
     * <li>CURRENT_VARIABLE_ENTER: Remaining unentered or invalid mandatory
     * variables are requested on the variable screen. (similar to Variable
     * Wizard 01).</li>
     * <li>ALL_VARIABLE_ENTER: All unentered or invalid mandatory variables are
     * requested on the variable screen. (similar to Variable Wizard 02).</li>
     * <li>DEFAULT_VARIABLE_ENTER: The default value (see BI_BEX_RC_SET_EXIT)
     * for each of the variables is set. The administrators may customize this
     * value to any value, but the allowed values are CURRENT_VARIABLE_ENTER,
     * and ALL_VARIABLE_ENTER.</li>
     * </ul>
     * CURRENT_VARIABLE_ENTER is the default value.
     */
    public final static String PROPERTY_RSWR_SUBMIT_VARS_ON_ENTER = "RSWR_SUBMIT_VARS_ON_ENTER";

    /** Indicates that it is an AP system. */
    public final static String PROPERTY_IS_AP_SYSTEM = "IS_SAP_AP_SYSTEM";

    /**
     * When set to "1" [PROPERTY_SAVE_VARIABLE_VALUES], the engine saves
     * variable values in every engine roundtrip, which the AP framework uses to
     * fill default values for variable popups. When set to "0", the engine
     * doesn't save all values in every roundtrip, and thus for persisted
     * variables default values are only filled if there are absolutely no user
     * defaults. For non-persisted variables no default values are filled.
     * Default is '1'.
     */
    public final static String PROPERTY_SAVE_VARIABLE_VALUES = "SAVE_VARIABLE_VALUES";

    /**
     * AP framework - If set to any value other than 'X', an engine 103 error is
     * raised when invalid values are sent for variables. If set to 'X', the
     * engine reverts to the behaviour before the appearance (and subsequent
     * removal) of the error condition and simply returns a SystemExit for the
     * variable rather than invalidate the input. Default is ''.
     */
    public final static String PROPERTY_ALLOW_INVALID_VARIABLE_VALUES = "ALLOW_INVALID_VARIABLE_VALUES";

    /**
     * AP framework - If set to any value other than 'X', an engine error 106 is
     * raised when invalid values are set within an engine roundtrip. If set to
     * 'X', the automatic check is disabled, allowing the caller to set
     * invalidated values outside of variable extensions. This property needs to
     * be sent to the engine to take effect. Default is ''.
     */
    public final static String PROPERTY_ALLOW_INVALID_SELECTION_VALUES = "ALLOW_INVALID_SELECTION_VALUES";

    /**
     * AP framework - When the value of this property is not 'X', the value of
     * the '"RESULTSET_SIZE': {max_rows, max_cols}' property is never changed
     * internally in AP for the current request.
     */
    public final static String PROPERTY_ENABLE_RESULTSET_WINDOWING = "ENABLE_RESULTSET_WINDOWING";

    /**
     * Show all characteristic hierarchy structures (Alternative Hierarchies).
     * Valid values: "true" and "false". Default is "false".
     */
    public final static String PROPERTY_SHOW_ALL_HIERARCHIES = "BICS_SHOW_ALL_HIERARCHIES";

    /**
     * Suppress engine messages for text requests that did not find appropriate
     * master data entries. Valid values: '' and 'X'. Default is '' - messages
     * enabled.
     */
    public final static String PROPERTY_SUPPRESS_NO_MASTER_DATA_WARNINGS = "DISABLE_NO_MASTER_DATA_WARNING";

    /**
     * Enable the OLAP direct resultset export via the
     * {@link com.sap.ip.bi.base.service.ole.directresultset.IDirectResultSetResultSet} interface. Valid values
     * are 'X' or '' ( default ).
     */
    public static final String PROPERTY_ENABLE_DIRECT_RESULTSET = "ENABLE_DIRECT_RESULTSET";

    /**
     * Enable the proxy that provides direct access to provider and result set.
     * Valid values are 'X' or ''.
     *
     * @see com.sap.ip.bi.base.service.ole.directresultset.IDirectResultSetProviderProxy
     */
    public static final String PROPERTY_ENABLE_DIRECT_RESULTSET_PROVIDER_PROXY = "ENABLE_DIRECT_RESULTSET_PROVIDER_PROXY";

    /**
     * Enable the cubeview overlay type. Valid values are 'X' or '' ( default ).
     * ActiveX OLE Controls can then use the new cubeview overlay type that
     * overrides some methods of the default overlay. This is necessary for
     * proper generation of viewer macros.
     */
    public static final String PROPERTY_RESULTSET_DEFAULT_OVERRIDE = "RESULTSET_DEFAULT_OVERRIDE";

    /**
     * If this property is anything except ("false" or "") mean not website mode'
     * than suppress favoriting dialog.
     */
    public final static String PROPERTY_SUPPRESS_FAVORITES_DIALOG = "SUPPRESS_FAVORITES_DIALOG";

    /**
     * Bex specific property that tells calendar to use Gregory/Proleptic
     * calendar. Allowed values are "true" and "false" (any string except "true"
     * treated as false).
     */
    public final static String PROPERTY_USE_GRGEGORIAN_CALENDAR = "USE_GRGEGORIAN_CALENDAR";

    /**
     * In web application one can specify % of common nodes in the hierarchy
     * that will be expanded in centralized and decentralized area.
     */
    public final static String PROPERTY_NODE_LIMIT = "NODE_LIMIT";

    /**
     * BICS property to enable/disable wild card selection support. System sends
     * back selection of the form
     * ({@link com.sap.ip.bi.base.olap.info.IInfoObject#getWildcardSeparator()} value
     * {@link com.sap.ip.bi.base.olap.info.IInfoObject#getLowLimit()} value X)for
     * requests with this parameter set to X.Valid values are 'X' or ''.
     */
    public static final String PROPERTY_ALLOW_WILDCARD_FOR_SELOPT = "RS_ALLOW_WILDCARD_FOR_SELOPT";

    /**
     * BICS property to limit number of hierarchy members shown in the variable
     * wizard default is -1, which means no limit.
     */
    public static final String PROPERTY_F4_LIMIT_HIERARCHY_MEMBERS = "F4_LIMIT_HIERARCHY_MEMBERS";

    /**
     * BICS property to allow sorting hierarchies in variable wizard default is
     * true
     */
    public static final String PROPERTY_F4_HELP_SORT_HIERARCHY = "F4_HELP_SORT_HIERARCHY";

    /**
     * BICS property. Prepare BICS data before returning input enabled. Allowed
     * value is "true" and "false".
     * "For WAD use this property optimized for unbound MDX based queries."
     */
    public static final String PROPERTY_BICS_WARM_UP_CACHE_FOR_BINDING = "BICS_WARM_UP_CACHE_FOR_BINDING";

    /**
     * Enables the new drag and drop interaction type in structure definitions
     * (corresponds to the PROPERTY_RSO_DRAG_DROP_STRUCT
     * "RS_BEX_DRAG_DROP_STRUCT")
     */
    public final static String PROPERTY_ENABLE_NEW_DRAG_DROP = "RS_BEX_DRAG_DROP_STRUCT";

    /**
     * When this trace mode mask is set, no special tracing/replay mode is
     * active.
     */
    public final static int TRACE_MODE_NONE                               = 0x00000000;

    /**
     * When this trace mode mask is set, all calls that are relevant for replay
     * are traced to the application log. This trace mode can be set
     * independently of TRACE_MODE_VALIDATION_META_DATA_ONLY.
     */
    public final static int TRACE_MODE_BI_TRACE                           = 0x00000001;

    /**
     * When this trace mode mask is set, all calls that are relevant for replay
     * are traced to the application log but also to the meta data area. This
     * trace mode can be set independently of
     * TRACE_MODE_VALIDATION_META_DATA_ONLY.
     */
    public final static int TRACE_MODE_BI_TRACE_ADD_VALIDATION_META_DATA  = 0x00000002;

    /**
     * When this trace mode mask is set, data that are stored in the meta data
     * area are additionally stored to the data area and the local application
     * log. This trace mode can not be set independently of
     * <CODE>TRACE_MODE_BI_TRACE_ADD_VALIDATION_META_DATA</CODE>like this:
     * ( <CODE>TRACE_MODE_BI_TRACE_ADD_VALIDATION_META_DATA =
     * (    TRACE_MODE_BI_TRACE_ADD_VALIDATION_META_DATA
     *       | TRACE_MODE_VALIDATION_META_DATA_ONLY )</CODE>) By setting the
     * trace mode you have to ensure that all preconditions to activate the
     * validation meta data area are fulfilled ( e.g. a CDO must be set before
     * the application is started).
     */
    public final static int TRACE_MODE_VALIDATION_META_DATA_ONLY          = 0x00000004;

    /**
     * When this trace mode mask is set, Boltz is operating in trace mode. This
     * implies that no RFC connection to the backend is established.
     */
    public final static int TRACE_MODE_REPLAY                             = 0x00000008;

    /**
     * Like the PROPERTY_* and TRACE_MODE_* values above, these are compile-time constants, so
     * their values are copied into every class that uses them. Changing a string or mask value
     * here has no effect on such classes until they are recompiled too.
     */
    public static final String DOM_SERVICE  = "SERVICE";
    /**
     * Differs from DOM_SERVICE only by the trailing S. Keep the two values distinct, because code
     * that compares against one of them must not match the other.
     */
    public static final String DOM_SERVICES = "SERVICES";

    /**
     * Get the debug info flag. If the flag is set to true then SupportInfo are valid.
     * @return the flag value
     */
    boolean isDebugMode();


    /**
     * Returns whether a transaction should be replaying.
     *
     * @return <CODE>true</CODE> if the transaction should replay.
     */
    boolean isTraceModeReplay();

    /**
     * Returns whether a transaction should be recorded.
     *
     * @return <CODE>true</CODE> if the transaction should be recorded.
     */
    boolean isTraceModeRecord();

    /**
     * Gets the currently active {@link IApplicationUser}.
     * @return the active {@link IApplicationUser}
     */
    IApplicationUser getUser();

    /**
     * Returns the localization service for this application.
     * @return the {@link ILocalization}
     */
    @Deprecated
    ILocalization getLocalization();

    /**
     * Returns the {@link ILogging} of this application.
     * @return the logger.
     */
    ILogging getLogging();

    /**
     * Returns the default LOCATION for this application. The value is application specific.
     * @return the default LOCATION.
     */
    ILocation getDefaultLoggingLocation();

    /**
     * Opens the application log and optionally the data area assigned to the application.
     * {@link #endApplicationStep()} must be called to terminate the logging operations due to critical LogExceptions.
     */
    void startApplicationStep();

    /**
     * Closes the application log and optionally the data area assigned to the current application. This operation must be calles immediately after {@link #startApplicationStep()}
     */
    void endApplicationStep();


    /**
     * Returns if the profiling data of this application should be saved for the current application step.
     * @return true if profiling data should be saved.
     */
    boolean isProfilingActive();

    /**
     * Indicates that the application is running within the debug mode where no assertions are allowed within this application.
     * @return true if the application runs in debug mode
     */
    boolean isInDebugMode();

    /**
     * Indicates if the caller has request an access on messages after a step has been closed.
     * @return true if messages are available
     */
    boolean hasSystemMessageAccessOnStepClose();

    /**
     * Returns a custom property related to this application.
     *
     * @param key the property key
     * @return the property value
     * @deprecated use {@link #getSettings()} instead
     */
    @Deprecated
    Object getProperty(String key);

    /**
     * Returns the next free application scope id.
     * @return the application id
     */
    int getNewId();

    /**
     * Returns the current application settings.
     * @return the settings for this application.
     */
    IApplicationEnvironment getSettings();

    /**
     * Starts a thread for the current application. Boltz may delegate the thread to an
     * appropriate thread pool. The thread will start inside the current session or user context.
     *
     * @param threadClass the class that has the run method
     * @param initargs the initargs for the thread without the thread itself
     * @return the running thread
     */
    Thread startThread(Class<?> threadClass, Object[] initargs);

    /**
     * Check version of used application object model.
     *
     * @param version The version to be tested.
     * @return true - in case version is supported.
     */
    boolean supportsVersion(int version);

    /**
     * Checks the client version used in this session and return its presence.
     *
     * @param version The version to be tested.
     * @return true in case version is supported.
     */
    boolean supportsClientVersion(int version);

    /**
     * Returns the service manager of this application.
     * @return the {@link IServiceManagement} associated with this local application
     */
    IServiceManagement getServiceManager();
}
