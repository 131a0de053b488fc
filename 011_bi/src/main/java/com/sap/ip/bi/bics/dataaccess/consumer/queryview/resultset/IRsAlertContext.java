package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;

import java.util.List;

/**
 * The alert context is a container for alerts, that occurred while accessing the query view.
 */
public interface IRsAlertContext {
	/**
	 * Returns how many alerts occurred while accessing the query view. This
	 * number also reflects the size of the list, that will be returned by a call to
	 * getAlertThresholds().<br>
	 * Alerts will not be unique.
	 * 
	 * @return the alert count
	 */
	int countAlerts();

	/**
	 * Returns the most severe alert level of all occurred alerts.
	 * 
	 * @return the highest alert level
	 */
	QvException.AlertLevel getMaxAlertLevel();

	/**
	 * Returns the most severe alert's threshold.
	 * 
	 * @return the highest severity threshold or <code>null</code>, if countAlerts() returns zero.
	 */
	IQvThreshold getMaxAlertThreshold();

	/**
	 * Returns a list of all occurred alerts. Alerts will not be unique. The list is an unmodifiable list. 
	 * 
	 * @return the list of alerts
	 */
	List<IQvThreshold> getAlertThresholds();
}
