package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.IServiceManagementBase;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;

/**
 *
 * @internal
 * Represents an Boltz Application. This includes the user context, the object factory, localization service and the session anchor.
 */
public interface IApplicationBase extends IApplication, IServiceManagementBase, IServiceBase {
    /**
     * Property key for data validation.
     */
    public static final String PROPERTY_DATA_VALIDATION = "DATA_VALIDATION";

    /**
     * Free all internally owned resources.
     */
    void destroy();

    /**
     * Returns the statistic manager object used to save the application statistics.
     *
     * @return the statistic manager object or <code>null</code> if there is none.
     */
    IStatisticManagerBase getStatisticManagerBase();

    /**
     * Gets the name of the application which called
     * <CODE>setRemoteSystemApplicationName(String systemName, String
     * applicationName )</CODE> most recently.
     * <p>
     *
     * @param systemName
     *            The name of the system to which the application is connected.
     *            The name can be set with the method
     *            {@link #setRemoteSystemApplicationName(String, String)}.
     * @return Name of the application which called the method
     *         <CODE>setRemoteSystemApplicationName( String <i>system</i>,
     *         String <i>application</i></CODE>
     */
    String getRemoteSystemApplicationName(String systemName);

    /**
     * Sets the name of the application which calls the method.
     * <CODE>getRemoteSystemApplicationName(String systemName )</CODE> for a
     * specified system most recently.
     * <p>
     * The combination of <CODE>systemName</CODE> and
     * <CODE>applicationName</CODE> provides an additional hint for the
     * validation of the server-side cache for calculation nodes.
     *
     * @param systemName
     *            The name of the system with which the specified application
     *            communicates. There should not be spaces in systemName.
     * @param applicationName
     *            The name of the application which communicates with the system
     *            specified as the first parameter. There should not be spaces
     *            in applicationName.
     * @see #getRemoteSystemApplicationName(String)
     */
    void setRemoteSystemApplicationName(String systemName, String applicationName);

    /**
     * Returns whether data validation is active for this application.
     * @return true if data validation is active. false otherwise.
     */
    boolean isDataValidationActive();

    /**
     * Returns the current application settings.
     *
     * @return the <code>IApplicationEnvironment</code> for this application.
     */
    IApplicationEnvironmentBase getSettings();
    
    /**
	 * Activates the preparation mode. During the preparation mode performance
	 * consuming system resources and handles (e.g. RFC connection, file streams) are locked so no other external client can
	 * use it. Additional the sessions are switched to prepare mode. Be aware of protecting the code section by
	 * try (resp. successfulPrepared=true) - finally to ensure that a started preparation mode will be deactivated again.
	 * NOTE: Following actions do not work if the preparation mode is active:
	 *
	 * 		1) {@link ISessionImplementor#createSession()}
	 * 		2) {@link IService#createService(IService)}
	 *      3) {@link ISession#reserveNextSessionId()} and setting it via {@link IServiceManagement#createService(IService, String, boolean, ISession)}
	 *      4) {@link IApplication#startThread(Class, Object[])}
	 *
	 */
	void activatePreparationMode();
	
	
	/**
	 * Deactivates the preparation mode. The system starts to work in normal modus so new session can be started etc.
	 */
	void deactivatePreparationMode();
	
	/**
	 * Returns true if preparation mode is active.
	 * 
	 * @return true if preparation mode is active
	 */
	boolean isInPreparationMode();
}
