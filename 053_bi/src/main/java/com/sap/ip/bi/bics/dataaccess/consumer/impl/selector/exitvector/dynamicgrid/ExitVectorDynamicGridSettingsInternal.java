/*
 * Turns a string property map of dynamic grid settings into typed fields, then checks them for
 * conflicts. setSettings merges new properties and marks them unread. getSettings does the real
 * work, and it runs once per setSettings call. It fills in the client, query and view from the
 * query view and can merge in extra properties returned by a function module service. It then
 * copies every setting from the superclass into fields here and parses the numeric parameters.
 * Last, it works out the fixed-extend flags and runs checkSettings, which for most conflicts
 * reports an error and sets the operation to OPERATION_NON. The getters override the superclass
 * and return these fields, so what callers see is the validated copy, and setters can adjust it
 * afterwards.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule.IExitVectorService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule.IExitVectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridMatrixMessageHelper;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettingsInternal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The overriding getters return this class's own fields, not the superclass values, so until
 * getSettings has run they return Java defaults (0, null or false).
 */
public class ExitVectorDynamicGridSettingsInternal extends ExitVectorDynamicGridSettingsExternal
		implements IExitVectorDynamicGridSettingsInternal {

	/**
	 * Logged as an INFO message on every full read in getSettings.
	 */
	private static final String DEBUG_VERSION_STRING = "Version 1";

	/**
	 * False after setSettings and true after a finished read; while true, getSettings returns at
	 * once and the fields keep their values.
	 */
	private boolean hasSettingsRead;

	private int								operation;
	/**
	 * Derived in getSettings from operation and position, and not updated when setOperation or
	 * setPosition is called later.
	 */
	private int								operationMode;
	private int								position;

	private int								axes;
	private int								addressType;
	private int								addressMemberType;
	private String[]					addressDimension;
	private String						addressPresentation;
	private String						addressAttribute;
	private String[]					addressMember;
	private int								addressLevel;
	private int								addressIndex;
	private int								addressOffset;
	private int								addressRange;

	private int[]							setType;
	private int[]							setSource;
	private String[]					setParameter;

	/**
	 * Integer forms of setParameter, index for index, produced by getParameterInt; entries whose
	 * type and source need no number stay 0.
	 */
	private int[] 						setParameterInt;

	private int[]							setHeaderType;
	private int[]							setHeaderSource;
	private String[]					setHeaderParameter;

	private int[] 						setHeaderParameterInt;

	private int								setTextColumnCount;
	private int								setTextRowCount;

	private int[]							getOperation;
	private int[]							get1Type;
	private int[]							get1Source;
	private String[]					get1Parameter;

	private int[] 						get1ParameterInt;

	private int[]							get2Type;
	private int[]							get2Source;
	private String[]					get2Parameter;

	private int[] 						get2ParameterInt;

	private int[]							get3Type;
	private int[]							get3Source;
	private String[]					get3Parameter;

	private int[] 						get3ParameterInt;

	private boolean						debugVersion;
	private boolean						debugParameter;
	private boolean						debugExitVectorIndex;

	private int[] 						ifOperator1Type;
	private int[]							ifOperator1Source;
	private String[]					ifOperator1Parameter;

	private int[] 						ifOperator1ParameterInt;

	private int[]							ifOperation;
	private int[]							ifOperator2Type;
	private int[]							ifOperator2Source;
	private String[]					ifOperator2Parameter;

	private int[] 						ifOperator2ParameterInt;

	private int[]							thenType;
	private int[]							thenSource;
	private String[]					thenParameter;

	private int[] 						thenParameterInt;

	private int[]							elseType;
	private int[]							elseSource;
	private String[]					elseParameter;

	private int[] 						elseParameterInt;

	private int[]							andOrElseIfType;

	/**
	 * tupleIndex, resultAlignmentTop and valueFirstLast are never filled by getSettings; they hold
	 * only what their setters put in.
	 */
	private int[]							tupleIndex;

	private boolean						resultAlignmentTop;
	private String						valueFirstLast;

	/**
	 * Guards the lazy computation of the two fixed-extend flags below; getSettings resets it so
	 * the flags follow the settings read last.
	 */
	private boolean 					hasInitializedFixedExtend;
	private boolean						hasFixedColumnExtend;
	private boolean 					hasFixedRowExtend;

	/**
	 * Set dynamic grid settings in instance of ExitVectorDynamicGridSettings
	 *
	 * @param settings dynamic grid settings
	 */
	public void setSettings(Map<String, String> settings)
	{
		// Keys already present are overwritten by the new map; clearing the flag makes the next
		// getSettings call read all fields again.
		getProperties().putAll(settings);
		hasSettingsRead = false;
	}

	/**
	 * Get dynamic grid settings (internal wrapper API)
	 *
	 * @param clientType The <code>GenericClientType</code>
	 * @param queryView The <code>IQueryView</code>
	 * @param messageHelper ExitVectorDynamicGridMatrixMessageHelper
	 */
	public void getSettings(GenericClientType clientType, IQueryView queryView,
			IExitVectorDynamicGridMatrixMessageHelper messageHelper) {
		/* Real settings (and parameters) to be returned are set via setters */
		if (hasSettingsRead) {
			// Settings were already read since the last setSettings, so the fields are kept as
			// they are.
			return;
		}
		if (queryView == null) {
			// Without a query view nothing can be resolved; hasSettingsRead stays false, so a
			// later call that has a view will still do the read.
			return;
		}

		// Any of these may be null; client, query and view get fallbacks below, while the web
		// template is passed on to the service unchanged.
		String client = getClient();
		String webTemplate = getWebTemplate();
		String query = getQuery();
		String queryViewName = getQueryView();

		// Fallback order: the configured client first, then the name of the given clientType, then
		// the name of GenericClientType.EXCEL when clientType is null too.
		if (client == null) {
			if (clientType != null) {
				client = clientType.getName();
			} else {
				client = GenericClientType.EXCEL.getName();
			}
		}

		if (query == null) {
			/* Fall back to the query of the query view's service description */
			IServiceDescription<IQueryView> serviceDescription = queryView.getServiceDescription();
			Map<Object, Object> properties = serviceDescription.getPropertiesExt();
			// The extended properties are keyed by objects, so the value is cast to String.
			query = (String) properties.get("QUERY");
		}

		if (queryViewName == null) {
			/* Fall back to the view of the query view's service description */
			IServiceDescription<IQueryView> serviceDescription = queryView.getServiceDescription();
			Map<Object, Object> properties = serviceDescription.getPropertiesExt();
			queryViewName = (String) properties.get("VIEW");
		}

		messageHelper.logMessage(DEBUG_VERSION_STRING, Severity.INFO);
		messageHelper.logMessage("Client: " + client + " Query: " + query
				+ " Query View: " + queryViewName + " Web Template: " + webTemplate, Severity.INFO);


		/* If function module customizing available and enabled, get additional settings from RFC */
		String functionModuleCustomizing = getFunctionModuleCustomizing();
		// Only a non-empty function module name starts the remote lookup; null or "" skips
		// straight to copying the fields.
		if (functionModuleCustomizing != null && functionModuleCustomizing.length() > 0) {
			IApplication application = queryView.getApplication();
			if (application == null) {
				// Marks the settings read even though no fields were copied, so later calls also
				// return early and leave every field at its prior value until setSettings is
				// called again.
				hasSettingsRead = true;
				return;
			}

			messageHelper.logMessage(functionModuleCustomizing, Severity.INFO);

			/* Get instance of IExitVectorService */
			IExitVectorServiceDescription serviceDescription = IExitVectorService.SERVICE_TYPE
					.createServiceDescription(application);
			// The service is bound to the same system alias as the query view, so the function
			// module runs on that view's system.
			serviceDescription.setSystemAlias(queryView.getSystemDescription().getSystemAlias());
			IExitVectorService service = serviceDescription.createService(application, this);

			/* Call RFC */
			if (service != null) {

				// Returns extra properties for this client, web template, query and view; a null
				// result leaves the property set untouched.
				Map<String, String> properties = service.callFunctionModuleCustomizing(
						functionModuleCustomizing, client, webTemplate, query, queryViewName);

				/* Set this properties on super class ExitVectorDynamicGridSettingsExternal as well to be consistent when called via
				 * ...getSettings(super)... methods */
				/* Prior entries of the property set take precedence. */
				if (properties != null) {
					// Existing entries win by being written back last. Example: existing
					// OPERATION=1 and returned OPERATION=2, AXES=3 give OPERATION=1, AXES=3.
					Map<String, String> propertiesExisting = new HashMap<String, String>();
					propertiesExisting.putAll(getProperties());
					getProperties().putAll(properties);
					getProperties().putAll(propertiesExisting);
				}

				// Released only when a service was created; a null service means no call and
				// nothing to release.
				application.releaseService(service, application);
			}
		}

		// Uses super explicitly because this class overrides getOperation and the other getters to
		// return its own fields, which would read back the old values.
		operation					= super.getOperation();
		setPosition(super.getPosition());

		// Example: OPERATION_CHANGE gives OPERATION_MODE_CHANGE whatever the position; any other
		// operation with POSITION_BEFORE gives INSERT_BEFORE, and with any other position gives
		// INSERT_AFTER.
		operationMode = IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE;
		if (getOperation() != IExitVectorDynamicGridSettingsInternal.OPERATION_CHANGE) {
			if (getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_BEFORE) {
				operationMode = IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE;
			} else {
				operationMode = IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER;
			}
		}

		// The address fields are copied as they come from the superclass; checkSettings may later
		// clear addressDimension[0] or widen addressRange.
		addressType					= super.getAddressType();
		addressMemberType		= super.getAddressMemberType();
		addressDimension		= super.getAddressDimension();
		addressPresentation	= super.getAddressPresentation();
		addressAttribute		= super.getAddressAttribute();
		addressMember				= super.getAddressMember();
		addressLevel				= super.getAddressLevel();
		addressIndex				= super.getAddressIndex();
		addressOffset				= super.getAddressOffset();
		addressRange				= super.getAddressRange();

		axes								= super.getAxes();
		setType							= super.getSetType();
		setSource						= super.getSetSource();
		setParameter				= super.getSetParameter();

		// getParameterInt indexes type and source with each position of the parameter array, so
		// both must be at least as long as it; a failed parse reports an error and clears
		// addressDimension[0].
		setParameterInt			= getParameterInt(setType, setSource, setParameter, messageHelper);

		setHeaderType				= super.getSetHeaderType();
		setHeaderSource			= super.getSetHeaderSource();
		setHeaderParameter	= super.getSetHeaderParameter();

		setHeaderParameterInt = getParameterInt(setHeaderType, setHeaderSource, setHeaderParameter, messageHelper);

		// Plain scalar copies with no parsing or checks here.
		setTextColumnCount	= super.getSetTextColumnCount();
		setTextRowCount			= super.getSetTextRowCount();

		ifOperator1Type 		= super.getIfOperator1Type();
		ifOperator1Source 	= super.getIfOperator1Source();
		ifOperator1Parameter 	= super.getIfOperator1Parameter();

		ifOperator1ParameterInt = getParameterInt(ifOperator1Type, ifOperator1Source, ifOperator1Parameter, messageHelper);

		ifOperation 				= super.getIfOperation();
		ifOperator2Type			= super.getIfOperator2Type();
		ifOperator2Source		= super.getIfOperator2Source();
		ifOperator2Parameter	= super.getIfOperator2Parameter();

		ifOperator2ParameterInt = getParameterInt(ifOperator2Type, ifOperator2Source, ifOperator2Parameter, messageHelper);

		thenType						= super.getThenType();
		thenSource					= super.getThenSource();
		thenParameter				= super.getThenParameter();

		thenParameterInt		= getParameterInt(thenType, thenSource, thenParameter, messageHelper);

		elseType						= super.getElseType();
		elseSource					= super.getElseSource();
		elseParameter				= super.getElseParameter();

		elseParameterInt		= getParameterInt(elseType, elseSource, elseParameter, messageHelper);

		// The number of these connectors is checked against the IF arrays in checkSettings.
		andOrElseIfType			= super.getAndOrElseIfType();

		getOperation			= super.getGetOperation();
		get1Type				= super.getGet1Type();
		get1Source				= super.getGet1Source();
		get1Parameter			= super.getGet1Parameter();

		get1ParameterInt		= getParameterInt(get1Type, get1Source, get1Parameter, messageHelper);

		get2Type				= super.getGet2Type();
		get2Source				= super.getGet2Source();
		get2Parameter			= super.getGet2Parameter();

		get2ParameterInt		= getParameterInt(get2Type, get2Source, get2Parameter, messageHelper);

		get3Type				= super.getGet3Type();
		get3Source				= super.getGet3Source();
		get3Parameter			= super.getGet3Parameter();

		get3ParameterInt		= getParameterInt(get3Type, get3Source, get3Parameter, messageHelper);

		debugVersion			= super.getDebugVersion();
		debugParameter			= super.getDebugParameter();
		debugExitVectorIndex 	= super.getDebugExitVectorIndex();

		// Set before the checks, so a settings conflict is reported once per read and later calls
		// do not repeat the messages.
		hasSettingsRead = true;

		// Clearing the flag forces the fixed extends to be worked out from the values just copied;
		// this uses the operation as copied above, before checkSettings may change it.
		hasInitializedFixedExtend = false;
		setHasFixedExtend();
		checkSettings(messageHelper);
	}

	/**
	 * Check settings
	 *
	 * @param messageHelper The <code>ExitVectorDynamicGridMatrixMessageHelper</code>
	 */
	private void checkSettings(IExitVectorDynamicGridMatrixMessageHelper messageHelper)
	{
		// Both debug flags come from the settings just copied, so the messages show up only when
		// the property set asks for them.
		if (debugVersion) {
			messageHelper.addMessage(Level.INFO, "ExitVectorDynamicGrid Version 1");
		}

		if (debugParameter) {
			messageHelper.addMessage(Level.INFO, "ExitVectorDynamicGrid Parameter (see long text)", this.toString());
		}

		/* If parsing errors in settings, report them and set addressDimension to null */

		List<String> messages = getMessages();
		// Parse messages collected by the superclass become ERROR messages; then the first address
		// dimension is cleared, which needs addressDimension to be a non-null array with at least
		// one element.
		if (messages != null && messages.size() > 0) {
			for (int index = 0; index < messages.size(); index++) {
				messageHelper.addMessage(Level.ERROR, messages.get(index));
			}
			addressDimension[0] = null;
		}

		// A key figure structure address must not name a dimension, so the dimension is reported
		// and cleared while the operation stays as it is.
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE
				&& addressDimension[0] != null) {
			messageHelper.addMessage(Level.ERROR, "ADDRESS_TYPE_KEYFIGURE_STRUCTURE is not allowed with ADDRESS_DIMENSION");
			addressDimension[0] = null;
		}

		// For index addressing a single-cell range is widened to the whole range, silently and
		// without a message.
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_INDEX) {
			if (addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_CELL) {
				addressRange = IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_ALL;
			}
		}

		// A header address cannot target a data range; any range whose name contains DATA disables
		// the operation.
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER) {
			if (addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA
					|| addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA_NON_TOTAL
					|| addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA
					|| addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL) {
				messageHelper.addMessage(Level.ERROR, "ADDRESS_TYPE_HEADER is not allowed with ADDRESS_RANGE_*DATA*");
				setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
			}
		}

		// The mirror rule: a data address cannot target a range whose name contains HEADER.
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DATA) {
			if (addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER
					|| addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_NON_TOTAL
					|| addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA
					|| addressRange == IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL) {
				messageHelper.addMessage(Level.ERROR, "ADDRESS_TYPE_DATA is not allowed with ADDRESS_RANGE_*HEADER*");
				setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
			}
		}

		// Only dimension, key figure structure and tuple addresses may carry a member type other
		// than NON.
		if (addressType != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DIMENSION
				&& addressType != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE
				&& addressType != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE) {
			if (addressMemberType != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
				messageHelper.addMessage(Level.ERROR, "ADDRESS_MEMBER_TYPE must be NON for all addressType != "
						+ "ADDRESS_TYPE_DIMENSION or ADDRESS_TYPE_KEYFIGURE_STRUCTURE");
				setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
			}
		}

		// HEADER_DATA addressing is refused for both INSERT and HIDE, and each such case disables
		// the operation.
		if (getOperation() == IExitVectorDynamicGridSettingsInternal.OPERATION_INSERT
				&& addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER_DATA) {
			messageHelper.addMessage(Level.ERROR, "operation INSERT with HEADER_DATA is not allowed");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}

		if (getOperation() == IExitVectorDynamicGridSettingsInternal.OPERATION_HIDE
				&& addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER_DATA) {
			messageHelper.addMessage(Level.ERROR, "operation HIDE with HEADER_DATA is not allowed");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}

		// All IF, THEN and ELSE arrays describe one condition per index, so they must share one
		// length. Example: two IF_OPERATOR_1 types with one THEN type fail.
		if (ifOperator1Type.length != ifOperator1Source.length
				|| ifOperator1Type.length != ifOperator1Parameter.length
				|| ifOperator1Type.length != ifOperation.length
				|| ifOperator1Type.length != ifOperator2Type.length
				|| ifOperator1Type.length != ifOperator2Source.length
				|| ifOperator1Type.length != ifOperator2Parameter.length
				|| ifOperator1Type.length != thenType.length
				|| ifOperator1Type.length != thenSource.length
				|| ifOperator1Type.length != thenParameter.length
				|| ifOperator1Type.length != elseType.length
				|| ifOperator1Type.length != elseSource.length
				|| ifOperator1Type.length != elseParameter.length) {
			messageHelper.addMessage(Level.ERROR, "Different number of IF_... parameters");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}

		// Connectors may number the conditions or one less. Example: 3 conditions allow 2 or 3
		// AND_OR_ELSE_IF entries, while 1 or 4 is an error.
		if (ifOperator1Type.length == andOrElseIfType.length
				|| ifOperator1Type.length - 1 == andOrElseIfType.length) {
			/* OK */
		} else {
			messageHelper.addMessage(Level.ERROR, "Different number of IF_... and AND_OR_ELSE_IF parameters");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}

		if (get1Type.length == get1Source.length
				|| get1Type.length == get1Parameter.length) {
			/* OK */
		} else {
			messageHelper.addMessage(Level.ERROR, "Different number of GET_1_... parameters");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}

		if (get2Type.length == get2Source.length
				|| get2Type.length == get2Parameter.length) {
			/* OK */
		} else {
			messageHelper.addMessage(Level.ERROR, "Different number of GET_2_... parameters");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}

		if (get3Type.length == get3Source.length
				|| get3Type.length == get3Parameter.length) {
			/* OK */
		} else {
			messageHelper.addMessage(Level.ERROR, "Different number of GET_3_... parameters");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}

		// Each tuple dimension pairs with a member at the same index, so the two arrays must have
		// equal length.
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE
				&& addressDimension.length != addressMember.length) {
			messageHelper.addMessage(Level.ERROR, "Address type TUPLE must have identical number of ADDRESS_DIMENSION and ADDRESS_MEMEBER");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}
		// The tuple rules are checked one by one, so one setting can produce several messages;
		// each one sets OPERATION_NON.
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE
				&& addressMemberType != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT) {
			messageHelper.addMessage(Level.ERROR, "Address type TUPLE is only valid with address member type CURRENT");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE
				&& addressPresentation != null) {
			messageHelper.addMessage(Level.ERROR, "Address type TUPLE is not allowed with presentation");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}
		if (addressType == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE
				&& addressAttribute != null) {
			messageHelper.addMessage(Level.ERROR, "Address type TUPLE is not allowed with attribute");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}
		// Guards against a null member array here, unlike the tuple length check above.
		if (addressMember != null && addressMember[0] != null
				&& addressMemberType == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
			messageHelper.addMessage(Level.ERROR, "Address member specified with address member type NON");
			setOperation(IExitVectorDynamicGridSettingsInternal.OPERATION_NON);
		}
	}

	/* Get methods for internal access */

	@Override
	public int getOperation() {
		// Returns the value after getSettings and any later setOperation call, including the
		// OPERATION_NON set by checkSettings on conflicts.
		return operation;
	}

	/**
	 * Not part of the interface overrides; the value is only updated by getSettings.
	 */
	public int getOperationMode() {
		return operationMode;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public int getAxes() {
		return axes;
	}

	@Override
	public int getAddressType() {
		return addressType;
	}

	@Override
	public int getAddressMemberType() {
		return addressMemberType;
	}

	@Override
	public String[] getAddressDimension() {
		// Returns the field array itself, so the index setters below and writes through this array
		// change the same data.
		return addressDimension;
	}

	@Override
	public String getAddressPresentation() {
		return addressPresentation;
	}

	@Override
	public String getAddressAttribute() {
		return addressAttribute;
	}

	@Override
	public String[] getAddressMember() {
		return addressMember;
	}

	@Override
	public int getAddressLevel() {
		return addressLevel;
	}

	@Override
	public int getAddressIndex() {
		return addressIndex;
	}

	@Override
	public int getAddressOffset() {
		return addressOffset;
	}

	@Override
	public int getAddressRange() {
		return addressRange;
	}

	@Override
	public int[] getSetType() {
		return setType;
	}

	@Override
	public int[] getSetSource() {
		return setSource;
	}

	@Override
	public String[] getSetParameter() {
		return setParameter;
	}

	@Override
	public int[] getSetHeaderType() {
		return setHeaderType;
	}

	@Override
	public int[] getSetHeaderSource() {
		return setHeaderSource;
	}

	@Override
	public String[] getSetHeaderParameter() {
		return setHeaderParameter;
	}

	@Override
	public int getSetTextColumnCount() {
		return setTextColumnCount;
	}

	@Override
	public int getSetTextRowCount() {
		return setTextRowCount;
	}

	@Override
	public int[] getGetOperation() {
		return getOperation;
	}

	@Override
	public int[] getGet1Type() {
		return get1Type;
	}

	@Override
	public int[] getGet1Source() {
		return get1Source;
	}

	@Override
	public String[] getGet1Parameter() {
		return get1Parameter;
	}

	@Override
	public int[] getGet2Type() {
		return get2Type;
	}

	@Override
	public int[] getGet2Source() {
		return get2Source;
	}

	@Override
	public String[] getGet2Parameter() {
		return get2Parameter;
	}

	@Override
	public int[] getGet3Type() {
		return get3Type;
	}

	@Override
	public int[] getGet3Source() {
		return get3Source;
	}

	@Override
	public String[] getGet3Parameter() {
		return get3Parameter;
	}

	@Override
	public boolean getDebugVersion() {
		return debugVersion;
	}

	@Override
	public boolean getDebugParameter() {
		return debugParameter;
	}

	@Override
	public int[] getIfOperator1Type() {

		return ifOperator1Type;
	}

	@Override
	public int[] getIfOperator1Source() {
		return ifOperator1Source;
	}

	@Override
	public String[] getIfOperator1Parameter() {
		return ifOperator1Parameter;
	}

	@Override
	public int[] getIfOperation() {
		return ifOperation;
	}

	@Override
	public int[] getIfOperator2Type() {
		return ifOperator2Type;
	}

	@Override
	public int[] getIfOperator2Source() {
		return ifOperator2Source;
	}

	@Override
	public String[] getIfOperator2Parameter() {
		return ifOperator2Parameter;
	}

	@Override
	public int[] getThenType() {
		return thenType;
	}

	@Override
	public int[] getThenSource() {
		return thenSource;
	}

	@Override
	public String[] getThenParameter() {
		return thenParameter;
	}

	@Override
	public int[] getElseType() {
		return elseType;
	}

	@Override
	public int[] getElseSource() {
		return elseSource;
	}

	@Override
	public String[] getElseParameter() {
		return elseParameter;
	}

	@Override
	public int[] getAndOrElseIfType() {
		return andOrElseIfType;
	}

	public int[] getSetParameterInt() {
		return setParameterInt;
	}

	public int[] getSetHeaderParameterInt() {
		return setHeaderParameterInt;
	}

	public int[] getGet1ParameterInt() {
		return get1ParameterInt;
	}

	public int[] getGet2ParameterInt() {
		return get2ParameterInt;
	}

	public int[] getGet3ParameterInt() {
		return get3ParameterInt;
	}

	public int[] getIfOperator1ParameterInt() {
		return ifOperator1ParameterInt;
	}

	public int[] getIfOperator2ParameterInt() {
		return ifOperator2ParameterInt;
	}

	public int[] getThenParameterInt() {
		return thenParameterInt;
	}

	public int[] getElseParameterInt() {
		return elseParameterInt;
	}

	/**
	 * Changes only this field, not the property map, and does not update operationMode;
	 * checkSettings uses it to switch a conflicting configuration off.
	 */
	public void setOperation(int operation) {
		this.operation = operation;
	}

	/**
	 * Also called from getSettings so the position read there is visible through getPosition.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public void setAddressType(int addressType) {
		this.addressType = addressType;
	}

	public void setAddressMemberType(int memberType) {
		this.addressMemberType = memberType;
	}

	/**
	 * Writes into the array copied in getSettings; before the first read the field is null, so
	 * getSettings must run first.
	 */
	@Override
	public void setAddressDimension(String addressDimension) {
		this.addressDimension[0] = addressDimension;
	}

	/**
	 * The index must lie within the array taken over from the superclass, since the array is not
	 * grown here.
	 */
	@Override
	public void setAddressDimension(String addressDimension, int index){
		this.addressDimension[index] = addressDimension;
	}

	@Override
	public void setAddressPresentation(String addressPresentation) {
		this.addressPresentation = addressPresentation;
	}

	@Override
	public void setAddressAttribute(String addressAttribute) {
		this.addressAttribute = addressAttribute;
	}

	@Override
	public void setAddressMember(String addressMember) {
		this.addressMember[0] = addressMember;
	}

	@Override
	public void setAddressMember(String addressMember, int index) {
		this.addressMember[index] = addressMember;
	}

	public void setAddressLevel(int addressLevel) {
		this.addressLevel = addressLevel;
	}

	public void setAddressIndex(int addressIndex) {
		this.addressIndex = addressIndex;
	}

	public void setAddressOffset(int addressOffset) {
		this.addressOffset = addressOffset;
	}

	public void setAddressRange(int range) {
		this.addressRange = range;
	}

	public void setAxes(int axes) {
		this.axes = axes;
	}

	/**
	 * Like every scalar overload of the array setters, this writes index 0 of the array read in
	 * getSettings; the *ParameterInt arrays are not parsed again after such a change.
	 */
	public void setSetType(int setType) {
		this.setType[0] = setType;
	}

	public void setSetType(int setType, int index) {
		this.setType[index] = setType;
	}

	public void setSetSource(int setSource) {
		this.setSource[0] = setSource;
	}

	public void setSetSource(int setSource, int index) {
		this.setSource[index] = setSource;
	}

	/**
	 * Replaces the string only; getSetParameterInt keeps the number parsed during getSettings.
	 */
	@Override
	public void setSetParameter(String setParameter) {
		this.setParameter[0] = setParameter;
	}

	@Override
	public void setSetParameter(String setParameter, int index) {
		this.setParameter[index] = setParameter;
	}

	public void setSetHeaderType(int setHeaderType) {
		this.setHeaderType[0] = setHeaderType;
	}

	public void setSetHeaderType(int setHeaderType, int index) {
		this.setHeaderType[index] = setHeaderType;
	}

	public void setSetHeaderSource(int setHeaderSource) {
		this.setHeaderSource[0] = setHeaderSource;
	}

	public void setSetHeaderSource(int setHeaderSource, int index) {
		this.setHeaderSource[index] = setHeaderSource;
	}

	@Override
	public void setSetHeaderParameter(String setHeaderParameter) {
		this.setHeaderParameter[0] = setHeaderParameter;
	}

	@Override
	public void setSetHeaderParameter(String setHeaderParameter, int index) {
		this.setHeaderParameter[index] = setHeaderParameter;
	}

	public void setSetTextColumnCount(int setTextColumnCount) {
		this.setTextColumnCount = setTextColumnCount;
	}

	public void setSetTextRowCount(int setTextRowCount) {
		this.setTextRowCount = setTextRowCount;
	}

	/**
	 * The IF, THEN and ELSE setters change single entries, so the equal-length rule checked in
	 * checkSettings still holds afterwards.
	 */
	public void setIfOperator1Type(int ifOperator1Type) {
		this.ifOperator1Type[0] = ifOperator1Type;
	}

	public void setIfOperator1Type(int ifOperator1Type, int index) {
		this.ifOperator1Type[index] = ifOperator1Type;
	}

	public void setIfOperator1Source(int ifOperator1Source) {
		this.ifOperator1Source[0] = ifOperator1Source;
	}

	public void setIfOperator1Source(int ifOperator1Source, int index) {
		this.ifOperator1Source[index] = ifOperator1Source;
	}

	@Override
	public void setIfOperator1Parameter(String ifOperator1Parameter) {
		this.ifOperator1Parameter[0] = ifOperator1Parameter;
	}

	@Override
	public void setIfOperator1Parameter(String ifOperator1Parameter, int index) {
		this.ifOperator1Parameter[index] = ifOperator1Parameter;
	}

	public void setIfOperation(int ifOperation) {
		this.ifOperation[0] = ifOperation;
	}

	public void setIfOperation(int ifOperation, int index) {
		this.ifOperation[index] = ifOperation;
	}

	public void setIfOperator2Type(int ifOperator2Type) {
		this.ifOperator2Type[0] = ifOperator2Type;
	}

	public void setIfOperator2Type(int ifOperator2Type, int index) {
		this.ifOperator2Type[index] = ifOperator2Type;
	}

	public void setIfOperator2Source(int ifOperator2Source) {
		this.ifOperator2Source[0] = ifOperator2Source;
	}

	public void setIfOperator2Source(int ifOperator2Source, int index) {
		this.ifOperator2Source[index] = ifOperator2Source;
	}

	@Override
	public void setIfOperator2Parameter(String ifOperator2Parameter) {
		this.ifOperator2Parameter[0] = ifOperator2Parameter;
	}

	@Override
	public void setIfOperator2Parameter(String ifOperator2Parameter, int index) {
		this.ifOperator2Parameter[index] = ifOperator2Parameter;
	}

	public void setThenType(int thenType) {
		this.thenType[0] = thenType;
	}

	public void setThenType(int thenType, int index) {
		this.thenType[index] = thenType;
	}

	public void setThenSource(int thenSource) {
		this.thenSource[0] = thenSource;
	}

	public void setThenSource(int thenSource, int index) {
		this.thenSource[index] = thenSource;
	}

	@Override
	public void setThenParameter(String thenParameter) {
		this.thenParameter[0] = thenParameter;
	}

	@Override
	public void setThenParameter(String thenParameter, int index) {
		this.thenParameter[index] = thenParameter;
	}

	public void setElseType(int elseType) {
		this.elseType[0] = elseType;
	}

	public void setElseType(int elseType, int index) {
		this.elseType[index] = elseType;
	}

	public void setElseSource(int elseSource) {
		this.elseSource[0] = elseSource;
	}

	public void setElseSource(int elseSource, int index) {
		this.elseSource[index] = elseSource;
	}

	@Override
	public void setElseParameter(String elseParameter) {
		this.elseParameter[0] = elseParameter;
	}

	@Override
	public void setElseParameter(String elseParameter, int index) {
		this.elseParameter[index] = elseParameter;
	}

	/**
	 * Index 0 is the connector after the first condition, as the count rule in checkSettings
	 * allows one connector fewer than conditions.
	 */
	public void setAndOrElseIfType(int andOrElseIfType) {
		this.andOrElseIfType[0] = andOrElseIfType;
	}

	public void setAndOrElseIfType(int andOrElseIfType, int index) {
		this.andOrElseIfType[index] = andOrElseIfType;
	}

	/**
	 * The GET setters follow the same index rules as the others; the index must exist in the array
	 * read from the superclass.
	 */
	public void setGetOperation(int getOperation) {
		this.getOperation[0] = getOperation;
	}

	public void setGetOperation(int getOperation, int index) {
		this.getOperation[index] = getOperation;
	}

	public void setGet1Type(int get1Type) {
		this.get1Type[0] = get1Type;
	}

	public void setGet1Type(int get1Type, int index) {
		this.get1Type[index] = get1Type;
	}

	public void setGet1Source(int get1Source) {
		this.get1Source[0] = get1Source;
	}

	public void setGet1Source(int get1Source, int index) {
		this.get1Source[index] = get1Source;
	}

	@Override
	public void setGet1Parameter(String get1Parameter) {
		this.get1Parameter[0] = get1Parameter;
	}

	@Override
	public void setGet1Parameter(String get1Parameter, int index) {
		this.get1Parameter[index] = get1Parameter;
	}

	public void setGet2Type(int get2Type) {
		this.get2Type[0] = get2Type;
	}

	public void setGet2Type(int get2Type, int index) {
		this.get2Type[index] = get2Type;
	}

	public void setGet2Source(int get2Source) {
		this.get2Source[0] = get2Source;
	}

	public void setGet2Source(int get2Source, int index) {
		this.get2Source[index] = get2Source;
	}

	@Override
	public void setGet2Parameter(String get2Parameter) {
		this.get2Parameter[0] = get2Parameter;
	}

	@Override
	public void setGet2Parameter(String get2Parameter, int index) {
		this.get2Parameter[index] = get2Parameter;
	}

	public void setGet3Type(int get3Type) {
		this.get3Type[0] = get3Type;
	}

	public void setGet3Type(int get3Type, int index) {
		this.get3Type[index] = get3Type;
	}

	public void setGet3Source(int get3Source) {
		this.get3Source[0] = get3Source;
	}

	public void setGet3Source(int get3Source, int index) {
		this.get3Source[index] = get3Source;
	}

	@Override
	public void setGet3Parameter(String get3Parameter) {
		this.get3Parameter[0] = get3Parameter;
	}

	@Override
	public void setGet3Parameter(String get3Parameter, int index) {
		this.get3Parameter[index] = get3Parameter;
	}

	/**
	 * checkSettings reads the debug flags only right after getSettings has copied them from the
	 * superclass, which overwrites any value set here.
	 */
	public void setDebugVersion(boolean debugVersion) {
		this.debugVersion = debugVersion;
	}

	public void setDebugParameter(boolean debugParameter) {
		this.debugParameter = debugParameter;
	}

	public void setDebugExitVectorIndex(boolean debugExitVectorIndex) {
		this.debugExitVectorIndex = debugExitVectorIndex;
	}

	public void setIfThen(
			int if_operator_1_type, int if_operator_1_source, String if_operator_1_parameter,
			int if_operation,
			int if_operator_2_type, int if_operator_2_source, String if_operator_2_parameter,
			int then_type, String then_parameter) {
	}

	public void setIfThenElse(
			int if_operator_1_type, int if_operator_1_source, String if_operator_1_parameter,
			int if_operation,
			int if_operator_2_type, int if_operator_2_source, String if_operator_2_parameter,
			int then_type, String then_parameter, int else_type, String else_parameter) {
	}

	public void setIfThenElse(
			int if_operator_1_type, int if_operator_1_source, String if_operator_1_parameter,
			int if_operation,
			int if_operator_2_type, int if_operator_2_source, String if_operator_2_parameter,
			int then_type, String then_source, String then_parameter,
			String else_type, String else_source, String else_parameter) {
	}

	public void setIfThenElseIf(
			int index,
			int if_operator_1_type, int if_operator_1_source, String if_operator_1_parameter,
			int if_operation,
			int if_operator_2_type, int if_operator_2_source, String if_operator_2_parameter,
			int then_type, String then_parameter) {
	}

	public void setIfThenElse(
			int index,
			int if_operator_1_type, int if_operator_1_source, String if_operator_1_parameter,
			int if_operation,
			int if_operator_2_type, int if_operator_2_source, String if_operator_2_parameter,
			int then_type, int then_source, String then_parameter,
			int else_type, int else_source, String else_parameter,
			int and_or_else_if_type) {
	}

	public void setGet(
			int index, int get_operation,
			int get_1_type, int get_1_source, String get_1_parameter) {
	}

	public void setGet(
			int index, int get_operation,
			int get_1_type, int get_1_source, String get_1_parameter,
			int get_2_type, int get_2_source, String get_2_parameter) {
	}

	public void setGet(
			int index, int get_operation,
			int get_1_type, int get_1_source, String get_1_parameter,
			int get_2_type, int get_2_source, String get_2_parameter,
			int get_3_type, int get_3_source, String get_3_parameter) {
	}

	@Override
	public boolean getDebugExitVectorIndex() {
		return debugExitVectorIndex;
	}

	/**
	 * Null until setTupleIndex is called, since getSettings never assigns it.
	 */
	public int[] getTupleIndex() {
		return tupleIndex;
	}

	public boolean getResultAlignmentTop() {
		return resultAlignmentTop;
	}

	/**
	 * Holds whatever string was last set, with no parsing or check here.
	 */
	public String getValueFirstLast() {
		return valueFirstLast;
	}

	public void setTupleIndex(int[] tupleIndex) {
		this.tupleIndex = tupleIndex;
	}

	public void setResultAlignmentTop(boolean resultAlignmentTop) {
		this.resultAlignmentTop = resultAlignmentTop;
	}

	public void setValueFirstLast(String valueFirstLast) {
		this.valueFirstLast = valueFirstLast;
	}

	/**
	 * Convert string parameters used in ExitVectorDynamicGrid but set as strings to integer parameters.
	 *
	 * @param type The array of parameter types
	 * @param source The array of parameter sources
	 * @param parameterString Array of parameters associated with type
	 * @param messageHelper <code>ExitVectorDynamicGridMatrixMessageHelper</code>
	 * @return Array of parameters as integer
	 */
	private int[] getParameterInt(int[] type, int[] source, String[] parameterString,
			IExitVectorDynamicGridMatrixMessageHelper messageHelper) {

		// The result array is sized by the parameter strings, and every slot starts at 0, so types
		// and sources that need no number yield 0.
		int[] parameterInt = new int[parameterString.length];
		for (int i = 0; i < parameterString.length; i++) {
			try {
				// Extend, hierarchy level, row span and column span are numeric whatever the
				// source. Example: TYPE_EXTEND with "3" gives 3.
				if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_EXTEND
						|| type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_HIERARCHY_LEVEL
						|| type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_ROW_SPAN
						|| type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_COLUMN_SPAN) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_VALUE
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_GET) {
					// For value, text, style, image, tooltip, input and comment types, SOURCE_GET
					// means the parameter is a number. Example: TYPE_TEXT with SOURCE_GET and "2"
					// gives 2, while TYPE_TEXT with another source stays 0.
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_TEXT
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_STYLE
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_IMAGE
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_TOOLTIP
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_INPUT
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_COMMENT
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_VALUE
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_NON) {
					// A value without a source is parsed too, but a failed parse in this case
					// alone stays silent (see the catch block).
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_VALUE
						&& source[i] >= IExitVectorDynamicGridSettingsInternal.SOURCE_CURRENT_CELL
						&& source[i] <= IExitVectorDynamicGridSettingsInternal.SOURCE_RIGHT_CELL
						&& parameterString[i] != null) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettingsInternal.TYPE_VALUE
						&& source[i] == IExitVectorDynamicGridSettingsInternal.SOURCE_DATA_CELL) {
					// A value taken from a data cell also needs a numeric parameter, and a null
					// string here counts as a failed parse.
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				}
			} catch (NumberFormatException nfe) {
				// Integer.parseInt throws NumberFormatException for both null and non-numeric
				// text, so either one lands here and leaves 0.
				parameterInt[i] = 0;
				/* Type 1 with source 0 silently falls back to 0 */
				if (type[i] != IExitVectorDynamicGridSettingsInternal.TYPE_VALUE
						|| source[i] != IExitVectorDynamicGridSettingsInternal.SOURCE_NON) {
					messageHelper.addMessage(Level.ERROR, "Invalid value '" + parameterString[i]
							+ "' for type '" + type[i] + "' and source '" + source[i] + "'. Integer expected.");
					// Besides the message, the first address dimension is cleared, the same step
					// checkSettings takes for parse messages from the superclass.
					getAddressDimension()[0] = null;

				}
			}
		}

		return parameterInt;
	}

	/**
	 * Works the flags out on first use when getSettings has not already done so.
	 */
	public boolean hasFixedColumnExtend() {
		if (!hasInitializedFixedExtend) {
			setHasFixedExtend();
		}
		return hasFixedColumnExtend;
	}

	public boolean hasFixedRowExtend() {
		if (!hasInitializedFixedExtend) {
			setHasFixedExtend();
		}
		return hasFixedRowExtend;
	}

	/**
	 * Initialise information required to decide whether a fixed grid extend is required
	 */
	private void setHasFixedExtend() {
		// This runs once until getSettings reads the fields again and resets
		// hasInitializedFixedExtend, so the flags follow the settings read last.
		if (!hasInitializedFixedExtend) {
			hasInitializedFixedExtend = true;
			hasFixedColumnExtend = false;
			hasFixedRowExtend = false;
			// With OPERATION_NON neither flag is set, whatever the types are.
			if (getOperation() != IExitVectorDynamicGridSettingsInternal.OPERATION_NON) {
				/* If any set, set header, then or else type uses the axis value, the grid gets a fixed extend */
				setHasFixedExtend(getSetType());
				setHasFixedExtend(getSetHeaderType());
				setHasFixedExtend(getThenType());
				setHasFixedExtend(getElseType());
			}
		}
	}

	/**
	 * Initialise information required from one array (e.g. getSetType) to decide whether a fixed grid extend
	 * is required
	 *
	 * @param type The array of parameter types to inspect
	 */
	private void setHasFixedExtend(int[] type) {
		// Each array can only turn flags on; nothing here clears them, so the result is the OR
		// over all four arrays.
		for (int element : type) {
			if (element == IExitVectorDynamicGridSettingsInternal.TYPE_EXTEND) {
				// Example: with AXES_ROWS_ONLY and member type NON the flag is the column extend;
				// with any other member type it is the row extend.
				switch (getAxes()) {
				case IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES:
					/* Both axes: fixed column and row extend */
					hasFixedColumnExtend = true;
					hasFixedRowExtend = true;
					break;
				case IExitVectorDynamicGridSettingsInternal.AXES_ROWS_ONLY:
					if (getAddressMemberType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
						hasFixedRowExtend = true;
					} else {
						hasFixedColumnExtend = true;
					}
					break;
				// The mirror of the rows case: a member type other than NON fixes the column
				// extend, and NON fixes the row extend.
				case IExitVectorDynamicGridSettingsInternal.AXES_COLUMNS_ONLY:
					if (getAddressMemberType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
						hasFixedColumnExtend = true;
					} else {
						hasFixedRowExtend = true;
					}
					break;
				// Any other axes value leaves both flags unchanged even when the type is
				// TYPE_EXTEND.
				default:
					break;
				}
			}
		}
	}

}
