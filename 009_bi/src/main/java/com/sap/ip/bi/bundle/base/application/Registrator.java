/*
 * Registers the application bundle's services and object type and supplies a list of RSAdmin
 * parameters. Activator.readGeneratedProperties constructs this class with itself, hands it to
 * registerOwnRegistrator, calls initialize and only then asks for its properties, so the
 * registrations made in initialize are in place before getProperties is called. initialize
 * registers three services by name, one of them with a second key, plus one object type, while
 * collectRsAdminParameters returns a fresh list of ApplicationProperties constants in a fixed
 * order.
 */
package com.sap.ip.bi.bundle.base.application;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.customerexits.impl.ExitService;
import com.sap.ip.bi.base.application.message.impl.MessageProducerService;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainer;
import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionPool;

import java.util.ArrayList;
import java.util.List;

/**
 * This class registers all available public serviceTypes and services.<br>
 */
public class Registrator extends RegistratorBase {

	/**
	 * Constructor.
	 * 
	 * @param activatorBase
	 *            the activator to get information from
	 */
	public Registrator(IActivatorBase activatorBase) {
		// The activator handed in here is the one whose readGeneratedProperties creates this
		// registrator, passing itself.
		super(activatorBase);
	}

	/**
	 * Activator.readGeneratedProperties calls this after registerOwnRegistrator and before
	 * getProperties, so the registrations added here are made before the properties are read.
	 */
	@Override
	public void initialize() {
		// Services are registered by a literal name string paired with an implementation class.
		addService("VARIABLE_CONTAINER", VariableContainer.class);
		addService("MESSAGE_PRODUCER_SERVICE", MessageProducerService.class);
		// Unlike the two calls above, this overload takes a second key, JAVA_CLASS, alongside
		// CUSTOMER_EXIT, so the exit service is registered under that pair of keys.
		addService("CUSTOMER_EXIT", "JAVA_CLASS", ExitService.class);

		// Registered through addObjectType, a separate call from addService, so the connection
		// pool class is added as an object type rather than as a service.
		addObjectType("STANDALONE_CONNECTION_POOL", StandaloneConnectionPool.class);
	}

	@Override
	protected List<RSAdminParameter> collectRsAdminParameters() {
		// A new ArrayList is built on every call, so each caller gets its own mutable list and
		// changes to it do not reach later calls. Entries are neither null-checked nor
		// deduplicated.
		List<RSAdminParameter> rsAdminParameters = new ArrayList<RSAdminParameter>();

		// The constants are added in the order written here; the blank lines between the groups
		// below only separate the source and leave no mark in the list.
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_TIME_FORMAT_MASK);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_RESULTSET_DEFAULT_OVERRIDE);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_ENABLE_DIRECT_RESULTSET_PROVIDER_PROXY);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_ENABLE_DIRECT_RESULTSET);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_RS_CURRENT_USER_PRESENTATION);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MEMBER_SELECTION_LIMIT_MAX);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_SAVE_VARIABLE_VALUES);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_F4_LIST_NO_LINEBREAKS);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MEMBER_SIZE_LIMIT_MAX);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DISPLAY_MIXED_VALUES);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DISPLAY_VALUE_NO_AUTHORIZATION);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DISPLAY_VALUE_DIFF0);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DISPLAY_VALUE_NOT_EXIST);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_NODE_LIMIT);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_F4_LIMIT_HIERARCHY_MEMBERS);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_SHOW_ALL_HIERARCHIES);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_RSWR_SUBMIT_VARS_ON_ENTER);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_F4_HELP_SORT_HIERARCHY);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_ALLOW_WILDCARD_FOR_SELOPT);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DOT_EMPTY_HIERARCHY);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_IS_AP_SYSTEM);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_BEX_FPN_IVIEW_SUFFIX);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MASTER_SYSTEM_USER_NAME);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_RSTT_TRACE_ID);

		rsAdminParameters.add(ApplicationProperties.PROPERTY_IS_BYD_SYSTEM);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MASTER_SYSTEM_SERVER_NAME);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MASTER_SYSTEM_VERSION);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_JAVA_RSADMIN_TIME_STAMP);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_CREATION_TIME);

		rsAdminParameters.add(ApplicationProperties.PROPERTY_RSWR_EXPORT_INTERNAL_MIME);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_BICS_WARM_UP_CACHE_FOR_BINDING);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DISPLAY_SF_TOOLTIPS);

		rsAdminParameters.add(ApplicationProperties.PROPERTY_RENDER_JPEG_CHART);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_RS_BEX_ODOC_SKIP_ISEXACT);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_RS_BEX_HEADER_SEMANTIC_STYLE);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_SUPPRESS_FAVORITES_DIALOG);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_NAVIGATION_ITEM_SORT);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_ENABLE_NEW_DRAG_DROP);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_BEX_USE_TAR_TITLE);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_EXPORT_HIDDEN_ITEM);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_EXPORT_ALL_TABS_PDF_BROAD);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_RS_BEX_AJAX_SKIP_SCRIPTS);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_BYPASS_ZERO_COLWIDTH_EXPORT);

		rsAdminParameters.add(ApplicationProperties.PROPERTY_XC_MEMBERS_COUNT);

		rsAdminParameters.add(ApplicationProperties.PROPERTY_CLIENT_FEATURES_VERSION);

		rsAdminParameters.add(ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DISPLAY_VALUE_OVERFLOW);

		// This final block of nine is appended last, so these constants close the list.
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MAX_NUMBER_OF_ADDITIONAL_THREADS);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_APPLICATION_FEATURES_VERSION);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_BEX_IGNORE_ROLE);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_USE_GREGORIAN_CALENDAR);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_BACKEND_CELL_LOCKING);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_DATA_VALIDATION);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_BICS_MESSAGE_FILTER);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_MULTILINE_FORMULA_DES);
		rsAdminParameters.add(ApplicationProperties.PROPERTY_SELECTION_SORT_ABAP);
		// Returns all 61 constants added above, in insertion order: 29 in the first block, then 5,
		// 3, 11, 1, 1, 2 and 9.
		return rsAdminParameters;
	}

}
