/*
 * Serves remote function calls arriving through JCO: each static handler reads import parameters
 * from the given JCO.Function, writes export parameters or table rows into that same object and
 * returns it. Failures reach the ABAP caller by throwing an exception declared on the function
 * itself. A time request that names a cluster node is sent to that node through
 * ClusterImpl.publishAndWait, where handleTopicForRSWR_TIME_GET answers under the same topic name
 * and E_TIME key. The class keeps no state between calls.
 */
package com.sap.ip.bi.portalrfc.services.test;

import com.sap.ip.bi.base.portal.service.logger.IBIPortalLoggerService;
import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

import java.util.Date;

final class TestImpl {
	private static final String IMPORT_STRING = "I_STRING";
	private static final String EXPORT_STRING = "E_STRING";

	private static final String EXPORT_TABLE_LISTENERS = "E_T_LISTENERS";
	private static final String FIELD_LISTENER = "LISTENER";
	private static final String EXPORT_TABLE_VERSION_INFO = "E_T_VERSION_INFO";
	private static final String FIELD_COMPONENT_NAME = "COMPONENT_NAME";
	private static final String FIELD_VERSION = "VERSION";
	private static final String IMPORT_PREFIX = "I_PREFIX";

	private static final String EXPORT_TIME = "E_TIME";
	static final String RSWR_TIME_GET = "RSWR_TIME_GET";
	private static final String I_CLUSTER_ID = "I_CLUSTER_ID";

	private static final String EXCEPTION_CLUSTER_ERROR = "CLUSTER_ERROR";
	private static final String EXCEPTION_TEST_EXCEPTION = "TEST_EXCEPTION";

	/**
	 * Never returns normally: it looks up the TEST_EXCEPTION declared for this function and throws
	 * it, so the ABAP caller receives that named exception; fillInStackTrace records the stack of
	 * this thrower.
	 */
	static JCO.Function handleRequestForRSWR_ABAP_EXCEPTION_TEST(final JCO.Function function, final IUser user) {
		final JCO.AbapException testException = function.getException(EXCEPTION_TEST_EXCEPTION);
		testException.fillInStackTrace();
		throw testException;
	}

	static JCO.Function handleRequestForRSWR_RFC_SERVICE_TEST(final JCO.Function function, final IUser user, final BIPortalRfcTest portalRfcTest) {
		final String uniqueName = user.getUniqueName();
		final JCO.ParameterList importParameters = function.getImportParameterList();
		final String importString = importParameters.getString(IMPORT_STRING);

		// Localized text "0001" gets two arguments, the user's unique name first and the I_STRING
		// value second; the result is returned in E_STRING.
		final String callSuccessful = portalRfcTest.getLocalizedText("0001", new Object[] { uniqueName, importString });
		final JCO.ParameterList exportParameters = function.getExportParameterList();
		exportParameters.setValue(callSuccessful, EXPORT_STRING);
		return function;
	}

	/**
	 * Adds one row per listener, in array order, to E_T_LISTENERS; an empty array leaves the table
	 * with no rows and a null array fails when its length is read.
	 */
	static JCO.Function handleRequestForRSWR_RFC_SERVICE_LISTENERS_GET(final JCO.Function function, final IUser user, final String[] registeredListeners) {
		final JCO.ParameterList tableParameters = function.getTableParameterList();
		final JCO.Table exportTable = tableParameters.getTable(EXPORT_TABLE_LISTENERS);

		final int numberOfListeners = registeredListeners.length;
		for (int i = 0; i < numberOfListeners; i++) {
			// appendRow moves the table cursor to the new row, so the following setValue fills
			// that row and not an earlier one.
			exportTable.appendRow();
			exportTable.setValue(registeredListeners[i], FIELD_LISTENER);
		}
		return function;
	}

	static JCO.Function handleRequestForRSWR_RFC_VERSION_INFO_GET(final JCO.Function function, final IUser user, final BIPortalRfcTest portalRfcTest, final IBIPortalLoggerService logger) {
		return function;
	}

	static JCO.Function handleRequestForRSWR_TIME_GET(final JCO.Function function, final IUser user) {
		final JCO.ParameterList importing = function.getImportParameterList();
		final String clusterId = importing.getString(I_CLUSTER_ID);

		String time = null;
		// With a cluster id the time is fetched from that cluster node, otherwise locally
		if (clusterId != null && !"".equals(clusterId)) {
			final TopicDataContainer request = new TopicDataContainer(RSWR_TIME_GET);
			TopicDataContainer response = null;

			try {
				response = ClusterImpl.publishAndWait(clusterId, request);
			} catch (final Throwable t) {
				final JCO.AbapException clusterError = function.getException(EXCEPTION_CLUSTER_ERROR);
				clusterError.fillInStackTrace();
				throw clusterError;
			}

			// Reads the E_TIME entry that handleTopicForRSWR_TIME_GET put into the response on the
			// target node.
			time = ClusterImpl.getStringTopic(response, EXPORT_TIME);
		}
		else {
			time = getTime();
		}

		final JCO.ParameterList exportParameterList = function.getExportParameterList();
		exportParameterList.setValue(time, EXPORT_TIME);
		return function;
	}

	/**
	 * Ignores the request's contents and answers with this node's clock, using the same topic name
	 * and E_TIME key that the requesting side reads back.
	 */
	static TopicDataContainer handleTopicForRSWR_TIME_GET(final TopicDataContainer request) {
		final String time = getTime();

		final TopicDataContainer response = new TopicDataContainer(RSWR_TIME_GET);
		ClusterImpl.addStringTopic(response, EXPORT_TIME, time);
		return response;
	}

	/**
	 * Formats with Date.toString, which gives a fixed English pattern in this JVM's default time
	 * zone.
	 */
	private static String getTime() {
		final Date currentDate = new Date();
		final String time = currentDate.toString();
		return time;
	}
}
