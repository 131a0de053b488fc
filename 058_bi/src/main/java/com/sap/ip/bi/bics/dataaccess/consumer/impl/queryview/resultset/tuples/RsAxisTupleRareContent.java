/*
 * Gathers alert thresholds for an axis tuple. The highest-level threshold is kept in
 * maxAlertThreshold, and a full list is created only when a second alert arrives or the list is
 * requested. setAlertThreshold is the only method that adds alerts. The getters derive the alert
 * count, the max level and an unmodifiable view from these fields, and resetAlertInfos (also
 * called by destroy) clears all three. The axis is fixed at construction.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RsAxisTupleRareContent implements IDestructible {

	private QvThreshold maxAlertThreshold;
	private List<QvThreshold> alertThresholds;
	/**
	 * A cached view, built on the first getAlertThresholds call and cleared on reset. It wraps the
	 * live list, so alerts added later still show through it.
	 */
	private List<QvThreshold> unmodifiableAlertThreshold;

	private final IRsAxisCommon axis;

	public RsAxisTupleRareContent(IRsAxisCommon axis) {
		super();
		this.axis = axis;
	}

	@Override
	public void destroy() {
		resetAlertInfos();
	}

	void resetAlertInfos() {
		this.maxAlertThreshold = null;
		this.alertThresholds = null;
		this.unmodifiableAlertThreshold = null;
	}

	QvException.AlertLevel getMaxAlertLevel() {
		if (maxAlertThreshold == null) {
			// Without any alert the level is NORMAL.
			return QvException.AlertLevel.NORMAL;
		}
		return maxAlertThreshold.getAlertLevel();
	}

	QvThreshold getMaxAlertThreshold() {
		return maxAlertThreshold;
	}

	/**
	 * Returns 0 with no alert, 1 when only the max is stored, otherwise the list size.
	 */
	int countAlerts() {
		if (maxAlertThreshold == null) {
			return 0;
		}
		if (alertThresholds == null) {
			return 1;
		}
		return alertThresholds.size();
	}

	List<QvThreshold> getAlertThresholds() {
		if (alertThresholds == null) {
			if (maxAlertThreshold == null) {
				return Collections.emptyList();
			}
			// Built for a single stored alert so the view holds one entry; later calls to
			// setAlertThreshold then take the branch that checks contains.
			alertThresholds = new ArrayList<QvThreshold>(1);
			alertThresholds.add(maxAlertThreshold);
		}

		if (unmodifiableAlertThreshold == null) {
			// the API is violated when changing the list.
			unmodifiableAlertThreshold = Collections.unmodifiableList(alertThresholds);
		}

		return unmodifiableAlertThreshold;
	}

	/**
	 * This method collects all alert, but doesn't sort it.
	 */
	public void setAlertThreshold(QvThreshold alertThreshold, IRsDataCell sourceDataCell) {
		// The first alert is stored without comparison and no list is created.
		if (maxAlertThreshold == null) {
			maxAlertThreshold = alertThreshold;
			return;
		}

		if (alertThresholds == null) {
			// need all other alerts
			alertThresholds = new ArrayList<QvThreshold>(4);
			alertThresholds.add(maxAlertThreshold);
			alertThresholds.add(alertThreshold);
		} else {
			if (!alertThresholds.contains(alertThreshold)) {
				alertThresholds.add(alertThreshold);
			}
		}

		// Only a strictly higher level replaces the max, so on a tie the earlier alert stays the
		// max.
		if (alertThreshold.getAlertLevel().compareTo(maxAlertThreshold.getAlertLevel()) > 0) {
			maxAlertThreshold = alertThreshold;
		}
	}

	IRsAxisCommon getAxis() {
		return axis;
	}
}
