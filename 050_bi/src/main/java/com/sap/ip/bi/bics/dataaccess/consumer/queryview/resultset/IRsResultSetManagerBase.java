/*
 * Extends the result-set manager with notification and teardown calls, and with
 * InvalidationReason, a closed set of named constants for why a result set was invalidated;
 * getResultSet here narrows the inherited return type to IResultSetBase.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;

public interface IRsResultSetManagerBase extends IRsResultSetManager {

	/**
	 * Reasons for invalidating a result set.
	 */
	public static class InvalidationReason extends Constant {

		/**
		 * Package-private, so code outside this package cannot add reasons and must use the
		 * constants below, each built from its own distinct name string.
		 */
		InvalidationReason(String constant) {
			super(constant);

		}

		public static final InvalidationReason CLIPPING_CHANGED = new InvalidationReason("ClippingChanged");
		public static final InvalidationReason DATA_CHANGED = new InvalidationReason("DataChanged");
		public static final InvalidationReason SAFETY_BELT_CHANGED = new InvalidationReason("SafetyBeltChanged");
		public static final InvalidationReason POST_PROCESSING = new InvalidationReason("PostProcessing");
		public static final InvalidationReason ZERO_SUPPRESSION_CHANGED = new InvalidationReason("ZeroSuppressionChanged");
		public static final InvalidationReason DOCUMENTS_CHANGED = new InvalidationReason("DocumentsChanged");
		public static final InvalidationReason VARIABLES_SUBMITTED = new InvalidationReason("VariablesSubmitted");
		public static final InvalidationReason PREDEFINED_MEMBER_LIST_CHANGED = new InvalidationReason("PredefinedMemberListChanged");
		public static final InvalidationReason LIST_CALCULATION_CHANGED = new InvalidationReason("ListCalculationChanged");
		public static final InvalidationReason EXCEPTION_CHANGED = new InvalidationReason("ExceptionChanged");
		public static final InvalidationReason NUMBER_FORMATTER_CHANGED = new InvalidationReason("NumberFormatterChanged");
		public static final InvalidationReason DESTROY = new InvalidationReason("Destroy");
		public static final InvalidationReason GENERIC = new InvalidationReason("Generic");
	}

	InvalidationReason getInvalidationReason();

	void notifyResultSetChanged(EventType eventType);

	void notifyNumberFormatterChange();

	void notifyResultSetChangedEvent(IEvent event);

	/**
	 * Takes the concrete QvException, whereas the no-argument overload below carries no exception
	 * object.
	 */
	void notifyExceptionChange(QvException exception);

	void notifyExceptionChange();

	void notifyListCalculationChange();

	void notifyResultSetDestroy();

	void notifyPredefinedMembersListChange();

	void destroy();
	
	/**
	 * Covariant override of the inherited no-argument getResultSet, so callers get the
	 * IResultSetBase view with its notify, drill and formatter methods without a cast.
	 */
	IResultSetBase getResultSet();
}
