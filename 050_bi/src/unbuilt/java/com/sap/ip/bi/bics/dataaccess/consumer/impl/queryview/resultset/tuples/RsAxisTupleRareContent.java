/*
 * Records the alert thresholds reached for one axis tuple. The highest-level threshold is kept in
 * its own field, and a list is built only once a second threshold arrives or the thresholds are
 * read. setAlertThreshold feeds both fields, the package-level getters read them, and
 * resetAlertInfos or destroy clears all three.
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

/**
 * Holds tuple content that is seldom filled.
 */
public class RsAxisTupleRareContent implements IDestructible {
    /**
     * Holds the threshold with the highest alert level so far; null means no alert, and the
     * getters then report NORMAL, 0 alerts or an empty list.
     */
    private QvThreshold        m_maxAlertThreshold;

    /**
     * Stays null while at most one threshold has been set and getAlertThresholds has not been
     * called.
     */
    private List<QvThreshold>  m_alertThresholds;

    /**
     * Caches a read-only view over m_alertThresholds; because it is a view, thresholds added later
     * still show through it.
     */
    private List<QvThreshold>  m_unmodifiableAlertThreshold;
    private final IRsAxisCommon m_axis;

    public RsAxisTupleRareContent(final IRsAxisCommon axis) {
        m_axis = axis;
    }

    @Override
    public void destroy() {
        resetAlertInfos();
    }

    void resetAlertInfos() {
        m_maxAlertThreshold = null;
        m_alertThresholds = null;
        m_unmodifiableAlertThreshold = null;
    }

    QvException.AlertLevel getMaxAlertLevel() {
        if(m_maxAlertThreshold == null) {
            return QvException.AlertLevel.NORMAL;
        }
        return m_maxAlertThreshold.getAlertLevel();
    }

    QvThreshold getMaxAlertThreshold() {
        return m_maxAlertThreshold;
    }

    /**
     * Gives 0 without a maximum, 1 while only the maximum exists without a list, and otherwise the
     * list size.
     */
    int countAlerts() {
        if(m_maxAlertThreshold == null) {
            return 0;
        }
        if(m_alertThresholds == null) {
            return 1;
        }
        return m_alertThresholds.size();
    }

    @SuppressWarnings("unchecked")
    List getAlertThresholds() {
        if(m_alertThresholds == null) {
            if(m_maxAlertThreshold == null) {
                return Collections.EMPTY_LIST;
            }
            // Builds the list from the single maximum, so a later setAlertThreshold appends to
            // this list instead of creating a new one.
            m_alertThresholds = new ArrayList<QvThreshold>(1);
            m_alertThresholds.add(m_maxAlertThreshold);
        }
        if(m_unmodifiableAlertThreshold == null) {
            m_unmodifiableAlertThreshold = Collections.unmodifiableList(m_alertThresholds);
        }
        return m_unmodifiableAlertThreshold;
    }

    public void setAlertThreshold(QvThreshold alertThreshold, IRsDataCell sourceDataCell) {
        // sourceDataCell is currently unused.
        if(m_maxAlertThreshold == null) {
            m_maxAlertThreshold = alertThreshold;
        } else {
            if(m_alertThresholds == null) {
                m_alertThresholds = new ArrayList<QvThreshold>(4);
                m_alertThresholds.add(m_maxAlertThreshold);
                m_alertThresholds.add(alertThreshold);
            } else {
                // Once the list exists, a threshold already in it is not added again.
                if(m_alertThresholds.contains(alertThreshold) == false) {
                    m_alertThresholds.add(alertThreshold);
                }
            }
            // The maximum changes only on a strictly higher level; with equal levels, the earlier
            // threshold stays the maximum.
            if(alertThreshold.getAlertLevel().compareTo(m_maxAlertThreshold.getAlertLevel()) > 0) {
                m_maxAlertThreshold = alertThreshold;
            }
        }
    }

    IRsAxisCommon getAxis() {
        return m_axis;
    }

}
