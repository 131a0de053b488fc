package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;

/**
 * Interface for internal operations on result set manager.
 *
 */
public interface IRsResultSetManagerBase extends IRsResultSetManager, ISessionBoundObject {

    /**
     * The Class InvalidationReason.
     */
    public static class InvalidationReason extends Constant {

        /**
         * Each reason is a single static instance created when the class loads. Code outside this
         * package cannot add new ones, because the constructor is package-private.
         */
        public static final InvalidationReason CLIPPING_CHANGED = new InvalidationReason("ClippingChanged");
        public static final InvalidationReason DATA_CHANGED = new InvalidationReason("DataChanged");
        public static final InvalidationReason SAFETY_BELT_CHANGED = new InvalidationReason("SafetyBeltChanged");
        public static final InvalidationReason POST_PROCESSING = new InvalidationReason("PostProcessing");
        public static final InvalidationReason ZERO_SUPPRESSION_CHANGED = new InvalidationReason(
                "ZeroSuppressionChanged");
        public static final InvalidationReason DOCUMENTS_CHANGED = new InvalidationReason("DocumentsChanged");
        public static final InvalidationReason VARIABLES_SUBMITTED = new InvalidationReason("VariablesSubmitted");
        public static final InvalidationReason PREDEFINED_MEMBER_LIST_CHANGED = new InvalidationReason(
                "PredefinedMemberListChanged");
        public static final InvalidationReason LIST_CALCULATION_CHANGED = new InvalidationReason(
                "ListCalculationChanged");
        public static final InvalidationReason EXCEPTION_CHANGED = new InvalidationReason("ExceptionChanged");
        public static final InvalidationReason NUMBER_FORMATTER_CHANGED = new InvalidationReason(
                "NumberFormatterChanged");
        /**
         * DESTROY pairs with notifyResultSetDestroy and destroy below.
         */
        public static final InvalidationReason DESTROY = new InvalidationReason("Destroy");
        /**
         * GENERIC is for changes that none of the specific reasons above covers.
         */
        public static final InvalidationReason GENERIC = new InvalidationReason("Generic");

        /**
         * Instantiates a new invalidation reason.
         *
         * @param constant
         *         the constant
         */
        InvalidationReason(String constant) {
            // The string passed here is the name held by Constant. Keep it unique among these
            // reasons so that two reasons are never confused.
            super(constant);
        }
    }

    /**
     * Gets the invalidation reason.
     *
     * @return the invalidation reason
     */
    InvalidationReason getInvalidationReason();

    /**
     * Notify result set changed.
     *
     * @param eventType
     *         the event type
     */
    void notifyResultSetChanged(EventType eventType);

    /**
     * Notify number formatter change.
     */
    void notifyNumberFormatterChange();

    /**
     * Notify result set changed event.
     *
     * @param event
     *         the event
     */
    void notifyResultSetChangedEvent(IEvent event);

    /**
     * Notify exception change.
     *
     * @param qvException
     *         the qv exception
     */
    void notifyExceptionChange(QvException qvException);

    /**
     * Notify exception change.
     */
    void notifyExceptionChange();

    /**
     * This takes no argument. The manager-side notifyExceptionChange, by contrast, takes the
     * concrete QvException rather than IQvException.
     */
    void notifyListCalculationChange();

    /**
     * Notify result set destroy.
     */
    void notifyResultSetDestroy();

    /**
     * Notify predefined member list change.
     */
    void notifyPredefinedMembersListChange();

    /**
     * Destroy.
     */
    void destroy();

    /**
     * Gets the result set.
     *
     * @return the result set
     */
    IResultSetBase getResultSet();

    /**
     * set query view.
     *
     * @param queryView the query view
     */
    void setQueryView(IQueryViewInternal queryView);
}
