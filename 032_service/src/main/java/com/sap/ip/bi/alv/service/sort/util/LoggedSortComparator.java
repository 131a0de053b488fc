package com.sap.ip.bi.alv.service.sort.util;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.logging.ALVLog;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * This is a special implementation of the comparator which is used
 * for the sort function to be called. It performs automatically logging
 * into the ALV logging service. It logs all elements to be compared.
 */
public class LoggedSortComparator extends SortComparator {
    private static final long serialVersionUID = -6574625365094206745L;

    /** The user who do the sorting. */
    private String mUser = null;

    /** The application id. */
    private String mApplication = null;

    /** The id of the logger entry.*/
    private String mLoggerID = null;

    /**
     * Standard constructor. Creates a new logged comparator object
     * and prepares it to be used for logging.
     *
     * @param user The user name.
     * @param application The application id.
     * @param loggerId The logger entry id.
     */
    public LoggedSortComparator(String user, String application, String loggerId) {
        // With null criteria, recursiveCompare treats every pair as equal until criteria are set.
        this (null, user, application, loggerId);
    }

    /**
     * Expert constructor. Creates a new logged comparator object
     * and prepares it to be used for logging.
     *
     * @param criterions Current predefined list of sorting criterions.
     * @param user The user name.
     * @param application The application id.
     * @param loggerId The logger entry id.
     */
    public LoggedSortComparator(SortCriterionList criterions, String user, String application, String loggerId) {
        this.criterions = criterions;
        mUser = user;
        mApplication = application;
        mLoggerID = loggerId;
    }

    /**
     * Compares the two elements on the criterion at the given position
     * and logs the compared values with the result.
     *
     * @param el1 The first node element to be compared.
     * @param el2 The second node element to be compared.
     * @param pos The position to compare on.
     * @return A negative value (<0) if el1 < el2,
     *          0 if el1 = el2 and a positive value (>0) if el1 > el2.
     */
    @Override
    protected int recursiveCompare(IWDNodeElement el1, IWDNodeElement el2, int pos) {

        // A position past the last criterion ends the comparison as equal and writes no log entry.
        if (criterions != null && criterions.size() > pos) {
            // Get field names for logging.
            SortCriterion sortCriterion = criterions.get(pos);
            String fieldName = sortCriterion.getColumnName();

            // Get out the values for the nodes to compare.
            Object value1 = CommonUtils.getInternalAttributeValue(el1, fieldName);
            Object value2 = CommonUtils.getInternalAttributeValue(el2, fieldName);

            // Compare the values.
            int ok = super.recursiveCompare(el1, el2, pos);

            // Logg the values and result.
            String text;
            // For example, values A and B at position 0 with a negative result give "A<B(0)". A
            // null value prints as "null".
            if (ok < 0) {
                text = value1 + "<" + value2 + "(" + pos + ")";
            } else {
                if (ok > 0) {
                    text = value1 + ">" + value2 + "(" + pos + ")";
                } else {
                    text = value1 + "=" + value2 + "(" + pos + ")";
                }
            }

            // Done. Write into the logger.
            ALVLog.addSingleMessage(mUser, mApplication, mLoggerID, 0, text, 100);

            // Return the result of the recursive call.
            return ok;
        } else {
            return 0;
        }
    }
}
