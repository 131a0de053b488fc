package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.connection;

import com.sap.ip.bi.base.service.connection.ConnectionParameter;

import java.util.Properties;

/**
 * Object used to structure all system parameters for a system definition
 */
public class JcoSystem {

	private final String systemAlias;
	private final Properties jcoProperties;
	private final Properties sourceProperties;
	private final boolean isValidationEnabled;

	/**
	 * Creates a JCo system with the specified properties
	 * 
	 * @param alias The system alias
	 * @param parameters The set of parameters for this system
	 */
	public JcoSystem(String alias, Properties parameters) {

		// Conversion runs first so that the application server, system number and gateway values
		// taken from the router string are seen by the existence checks below.
		Properties convertedProperties = convertExternalRouterString(parameters);
	
		this.systemAlias = alias;
		
		// JCo sees only the keys put here; a key that is never set stays absent.
		jcoProperties = new Properties();
		// Every lookup below reads this converted copy; the caller's Properties is left unchanged.
		sourceProperties = convertedProperties;

		// Treated as false when the parameter is absent.
		isValidationEnabled = ConnectionParameter.DO_VALIDATE_AFTER_CREATION
				.getBooleanValue(sourceProperties, false);

		// transfer the corresponding parameters to JCo layer.

		// pool capacity, 0 if not given
		setParameter(ConnectionParameter.POOL_CAPACITY, "jco.destination.pool_capacity", "0");

		// connection pool
		setOptionalParameter(ConnectionParameter.PEAK_LIMIT, "jco.destination.peak_limit");

		// expiry time of cached connections and expiry check period
		setParameter(ConnectionParameter.EXPIRATION_TIME, "jco.destination.expiration_time", "6000");
		setParameter(ConnectionParameter.EXPIRATION_PERIOD, "jco.destination.expiration_check_period", "60000");
		// maximum time JCO waits if no free destionation is left in the pool
		setParameter(ConnectionParameter.MAX_GET_TIME, "jco.destination.max_get_client_time", "30000");

		// user from jco.client
		setOptionalParameter(ConnectionParameter.USER_NAME, "jco.client.user");
		setOptionalParameter(ConnectionParameter.USER_ID, "jco.destination.user_id");
		setOptionalParameter(ConnectionParameter.ALIAS_USER, "jco.client.alias_user");
		setOptionalParameter(ConnectionParameter.LANGUAGE, "jco.client.lang");
		setOptionalParameter(ConnectionParameter.PASSWORD, "jco.client.passwd");
		setOptionalParameter(ConnectionParameter.MYSAPSSO2, "jco.client.mysapsso2");
		setOptionalParameter(ConnectionParameter.GETSSO2, "jco.client.getsso2");
		setOptionalParameter(ConnectionParameter.X509CERT, "jco.client.x509cert");

		// Pass the authentication type to JCo (if present)
		if (existsParameter(ConnectionParameter.AUTH_TYPE)) {
			// Any other auth type value is dropped, so jco.destination.auth_type stays unset.
			String authType = ConnectionParameter.AUTH_TYPE.getValue(parameters);
			if ("CONFIGURED_USER".equals(authType)) {
				setParameter("jco.destination.auth_type", "CONFIGURED_USER");				
			} else  if ("CURRENT_USER".equals(authType)) {					
				setParameter("jco.destination.auth_type", "CURRENT_USER");
			}
		}

		// The two-argument setParameter reads through getValueNotNull and is used for the
		// parameters treated as required.
		setParameter(ConnectionParameter.CLIENT, "jco.client.client");

		// If an application server is given, a direct host and system number are used. Otherwise
		// the message server, R3NAME and group are used. A router string with H entries always
		// supplies an application server, so it forces the direct branch.
		if (existsParameter(ConnectionParameter.APPLICATION_SERVER)) {
			setParameter(ConnectionParameter.APPLICATION_SERVER,
					"jco.client.ashost");
			setParameter(ConnectionParameter.SYSTEM_NUMBER,
					"jco.client.sysnr");
		} else {
			setParameter(ConnectionParameter.MESSAGE_SERVER,
					"jco.client.mshost");
			setOptionalParameter(
					ConnectionParameter.MESSAGE_SERVER_PORT,
					"jco.client.msserv");
			setParameter(ConnectionParameter.R3NAME,
					"jco.client.r3name");
			setParameter(ConnectionParameter.SERVER_GROUP,
					"jco.client.group");
		}
		setOptionalParameter(ConnectionParameter.SAP_ROUTER,
				"jco.client.saprouter");

		// Gateway host and port go to both client and server keys, so the JCo server registers at
		// the same gateway as the client.
		if (existsParameter(ConnectionParameter.GATEWAY_HOST)) {
			setParameter(ConnectionParameter.GATEWAY_HOST,
					"jco.client.gwhost");
			setOptionalParameter(ConnectionParameter.GATEWAY_PORT,
					"jco.client.gwserv");
			setParameter(ConnectionParameter.GATEWAY_HOST,
					"jco.server.gwhost");
			setOptionalParameter(ConnectionParameter.GATEWAY_PORT,
					"jco.server.gwserv");
		}

		// SNC
		setOptionalParameter(ConnectionParameter.SNC_PARTNERNAME,
				"jco.client.snc_partnername");
		setOptionalParameter(ConnectionParameter.SNC_QOP, "jco.client.snc_qop");
		setOptionalParameter(
				ConnectionParameter.SNC_MYNAME,
				"jco.client.snc_myname");
		setOptionalParameter(
				ConnectionParameter.SNC_MODE, "jco.client.snc_mode");
		setOptionalParameter(
				ConnectionParameter.SNC_LIBRARY, "jco.client.snc_lib");

		// Codepage
		setOptionalParameter(ConnectionParameter.CODEPAGE, "jco.client.codepage");
		setOptionalParameter(ConnectionParameter.LCHECK, "jco.client.lcheck");

		// For CPIC tracing
		setOptionalParameter(ConnectionParameter.CPIC_TRACE,
				"jco.client.cpic_trace");

		// For in-depth tracing
		setOptionalParameter(ConnectionParameter.TRACE, "jco.client.trace");

		// SNC for the JCo server
		setOptionalParameter(ConnectionParameter.SNC_QOP, "jco.server.snc_qop");
		setOptionalParameter(
				ConnectionParameter.SNC_MYNAME,
				"jco.server.snc_myname");
		setOptionalParameter(
				ConnectionParameter.SNC_MODE, "jco.server.snc_mode");
		setOptionalParameter(
				ConnectionParameter.SNC_LIBRARY, "jco.server.snc_lib");

		// Repository
		setOptionalParameter(ConnectionParameter.REPOSITORY_DESTINATION,
				"jco.destination.repository_destination");
		setOptionalParameter(ConnectionParameter.REPOSITORY_USER,
				"jco.destination.repository.user");
		setOptionalParameter(ConnectionParameter.REPOSITORY_PASSWORD,
				"jco.destination.repository.passwd");
		setOptionalParameter(ConnectionParameter.REPOSITORY_SNC,
				"jco.destination.repository.snc_mode");

		// JCO Server
	    setParameter("jco.server.repository_destination", alias);
			setOptionalParameter(
					ConnectionParameter.JCO_SERVER_PROG_ID,
					"jco.server.progid");
			setOptionalParameter(
					ConnectionParameter.JCO_SERVER_CONNECTION_COUNT,
					"jco.server.connection_count");
		}

	/**
	 * Converts the external router string to the JCO parameter format.
	 * Supported is either an old "host/sysnr" string or a string with H-entries,
	 * optionally ending with an S-entry.
	 * 
	 * @param parameters
	 *            The original parameters of the system
	 * 
	 * @return A copy of the system parameters with the converted router string
	 */
	private static Properties convertExternalRouterString(Properties parameters) {

		// make a copy of the parameters
		Properties copy = new Properties();
		copy.putAll(parameters);

		// process the router string
		String routerString = ConnectionParameter.SAP_ROUTER_EXTERNAL.getValue(parameters);
		// A null or empty router string leaves the copy unchanged.
		if (routerString != null && routerString.length() > 0) {

			// try to find H entry
			if (routerString.indexOf("/H/") == -1) {
				// With no "/H/", the string splits at the first '/'. For example, "hostA/00" gives
				// ashost "hostA" and sysnr "00".
				int splitPoint = routerString.indexOf("/");
				if (splitPoint < 0) {
					throw new IllegalArgumentException(
							"External router string is not supported (no '/' splitpoint): "
									+ routerString);
				}
				String ashost = routerString.substring(0, splitPoint);
				String sysnr = routerString.substring(splitPoint + 1);

				copy.put(ConnectionParameter.APPLICATION_SERVER.getName(), ashost);
				copy.put(ConnectionParameter.SYSTEM_NUMBER.getName(), sysnr);
			} else {
				// lastH starts at the first H entry and the loop moves it to the last one. A
				// string with only a leading H entry, such as "/H/app/S/3300", keeps lastH at 0.
				int lastH = routerString.indexOf("/H/");
				for (int next = 0; next >= 0;) {
					next = routerString.indexOf("/H/", next+1);
					
					if (next >= 0) {
						lastH = next;
					}
				}

				// is any H entry found?
				if (lastH >= 0) {
					// Take the string up to the found H entry
					String internalSaprouter = routerString.substring(0, lastH);
					// Example "/H/r1/H/app/S/3300": lastH is 5, so the SAP router becomes "/H/r1"
					// and "app" becomes the target host. Any SAP router already given is
					// overwritten. With only a leading H entry no SAP router is set.
					if (lastH > 0) {
						copy.put(ConnectionParameter.SAP_ROUTER.getName(), internalSaprouter);
					}

					// check for terminating H/S entry
					String routerStringPostfix = routerString.substring(lastH + 3);
					// Only an S entry starting with "33" is recognised. With "/S/3200", the whole
					// "app/S/3200" becomes the host.
					int next = routerStringPostfix.indexOf("/S/33");
					String gatewayHost = null;
					String host;
					String service;
					if (next != -1) {
						// terminating H/S found, extract host and service from
						// S/3
						// entry
						host = routerStringPostfix.substring(0, next);
						service = routerStringPostfix.substring(next + 3);
						gatewayHost = host;
					} else {
						// no terminating H/S found, dispatcher must be the
						// terminating host
						host = routerStringPostfix;
						// Without an S entry, the service defaults to "3300", which gives sysnr
						// "00". The gateway host stays unset.
						service = "3300";
					}

					// Drops the leading "33", so service "3301" gives sysnr "01". The full service
					// also becomes the gateway port.
					String sysnr = service.substring(2);
					copy
							.put(ConnectionParameter.APPLICATION_SERVER.getName(),
									host);
					copy.put(ConnectionParameter.SYSTEM_NUMBER.getName(), sysnr);
					copy.put(ConnectionParameter.GATEWAY_PORT.getName(), service);
					if (gatewayHost != null) {
						copy.put(ConnectionParameter.GATEWAY_HOST.getName(),
								gatewayHost);
					}
				}
			}
		}

		return copy;
	}

	/**
	 * Queries the parameters in JCO format
	 * 
	 * @return The set of properties in JCO format
	 */
	public Properties getDestinationProperties() {
		// Returns the live property object, not a copy.
		return jcoProperties;
	}

	/**
	 * Queries the system alias
	 * 
	 * @return The system alias
	 */
	public String getAlias() {
		return systemAlias;
	}

	/**
	 * Queries if validation is enabled or disabled
	 * 
	 * @return True or false
	 */
	public boolean isValidationEnabled() {
		return isValidationEnabled;
	}

	/**
	 * Copies an optional system connection parameter to the JCO properties
	 * 
	 * @param cp The system parameter to copy
	 * @param jcoProperty The JCo property
	 */
	private void setOptionalParameter(ConnectionParameter cp, String jcoProperty) {
		String value = cp.getValue(sourceProperties);
		if (value != null) {
			jcoProperties.put(jcoProperty, value);
		}
	}

	/**
	 * Sets a mandatory JCo property directly
	 * 
	 * @param jcoProperty The JCo property
	 * @param value The value to set
	 */
	private void setParameter(String jcoProperty, String value) {
		jcoProperties.put(jcoProperty, value);
	}

	/**
	 * Sets a mandatory JCo property from system parameter. The value is read
	 * with getValueNotNull.
	 * @param cp The system parameter to copy
	 * @param jcoProperty The JCO property
	 */
	private void setParameter(ConnectionParameter cp, String jcoProperty) {
		String value = cp.getValueNotNull(sourceProperties);
		jcoProperties.put(jcoProperty, value);
	}

	/**
	 * Copy a JCO property if it is avaliable and set it to the default value if not.
	 * @param cp The system parameter to copy
	 * @param jcoProperty The JCO property
	 * @param defaultValue default value
	 */
	private void setParameter(ConnectionParameter cp, String jcoProperty, String defaultValue) {
		// The default is used only when the value is null.
		String value = cp.getValue(sourceProperties);
		if (value != null) {
			jcoProperties.put(jcoProperty, value);
		}
		else {
			jcoProperties.put(jcoProperty, defaultValue);
		}
	}

	/**
	 * Queries if a system parameter is set.
	 * @param cp The system parameter to check.
	 * @return True if the specified parameter is present
	 */
	private boolean existsParameter(ConnectionParameter cp) {
		return (cp.getValue(sourceProperties) != null);
	}
}
