package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.alvmodels.ALVModel;
import com.sap.ip.bi.alv.alvmodels.CharHierarchyALVModel;
import com.sap.ip.bi.alv.alvmodels.GroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.HierarchyALVModel;
import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.alvmodels.ICharHierarchyALVModel;
import com.sap.ip.bi.alv.alvmodels.IGroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.IHierarchyALVModel;
import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.changelist.ChangeList;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.ALVException;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade;
import com.sap.ip.bi.alv.common.api.IAlvReadonlyAttributeAccessor;
import com.sap.ip.bi.alv.common.api.internal.AlvNodeElementFacade;
import com.sap.ip.bi.alv.common.api.internal.ComponentType;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsModel;
import com.sap.ip.bi.alv.common.logging.ALVLog;
import com.sap.ip.bi.alv.common.metadata.ExtensionFieldUtils;
import com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.MetaDataProviderFactory;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVNamedSettings;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.graphics.ALVGraphicsModel;
import com.sap.ip.bi.alv.graphics.ALVGraphicsSupplier;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.nodeelements.ALVDataNodeElement;
import com.sap.ip.bi.alv.ovs.ALVOVSHelper;
import com.sap.ip.bi.alv.pdf.ALVExportPDF;
import com.sap.ip.bi.alv.pdf.ALVExportPDFException;
import com.sap.ip.bi.alv.rendering.IImageProducer;
import com.sap.ip.bi.alv.service.IService;
import com.sap.ip.bi.alv.service.ServiceFactory;
import com.sap.ip.bi.alv.service.ServiceParameters;
import com.sap.ip.bi.alv.service.broadcasting.BIBroadcasting;
import com.sap.ip.bi.alv.service.broadcasting.BIBroadcastingFile;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.impl.PersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.PersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.supplier.ALVCharacteristicHierarchySupplier;
import com.sap.ip.bi.alv.supplier.ALVDataProvider;
import com.sap.ip.bi.alv.supplier.ALVEmptySupplier;
import com.sap.ip.bi.alv.supplier.ALVGroupingSupplier;
import com.sap.ip.bi.alv.supplier.ALVHierarchySupplier;
import com.sap.ip.bi.alv.supplier.ALVSupplier;
import com.sap.ip.bi.alv.supplier.TruncationHandler;
import com.sap.ip.bi.alv.techinfo.logging.ALVSettingsController;
import com.sap.ip.bi.alv.techinfo.trace.Trace;
import com.sap.ip.bi.alv.util.ALVExport;
import com.sap.ip.bi.alv.util.ALVFilter;
import com.sap.ip.bi.alv.util.ALVInit;
import com.sap.ip.bi.alv.util.ALVSort;
import com.sap.ip.bi.alv.util.ALVUser;
import com.sap.ip.bi.alv.util.UISettingsComponent;
import com.sap.ip.bi.alv.wdp.IMessageALV;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSelectionState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDContextException;
import com.sap.tc.webdynpro.progmodel.api.WDResourceFactory;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.repository.api.IWDRepository;
import com.sap.tc.webdynpro.services.sal.adapter.api.IWDProtocolAdapter;
import com.sap.tc.webdynpro.services.sal.adapter.api.IWDRequest;
import com.sap.tc.webdynpro.services.sal.adapter.api.WDProtocolAdapter;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;
import com.sap.tc.webdynpro.services.sal.repository.api.IWDRepositoryFactory;
import com.sap.tc.webdynpro.services.sal.repository.api.WDRepository;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDScopeType;
import com.sap.tc.webdynpro.services.session.api.WDScopeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Controller for the <code>ALV</code>.
 *
 */
public class ALVController implements IAlvApiInternal2 {

	/** Location. */
	private static final Location logger = Location.getLocation(ALVController.class);

    /**
     * The flex client is enabled by sending this URL or application-scope parameter with the
     * matching value, compared ignoring case.
     */
    private static final String FLEX_CLIENT_APPLICATION_PARAMETER_NAME = "sap-wd-alv-client-chart";  
    private static final String FLEX_CLIENT_APPLICATION_PARAMETER_VALUE = "x";
    private static final String FLEX_CLIENT_URL_PARAMETER_NAME = "x-sap-wd-alv-client";  
    private static final String FLEX_CLIENT_URL_PARAMETER_VALUE = "flex";
	
	/** Serial Version UID. */
	private static final long serialVersionUID = 6245125258686588200L;
	
	/**
	 * Set only by evaluateClientParameters. isFlexClientActive also checks the "analyticsChart"
	 * settings switch.
	 */
	private boolean flexClientActive = false;

	private IPrivateALV mALV = null;

	private final IWDComponent mComponentAPI;
	private final IPublicALV.IContextNode mContext;
	private final IWDComponent mControllerAPI;

	/** The ALV configuration element. */
	private ALVConfiguration mALVConfiguration = null;
	
	/**
	 * Created once in createConfiguration and bound again after a full refresh resets the context.
	 */
	private ALVSettingsList mALVSettingsList = null;

	/** ALV graphics model. It is responsible for computing graphics data. */
	private ALVGraphicsModel mAlvGraphicsModel = null;
	/** ALV model. */
	private IALVModel mAlvModel = null;
	/** ALV data provider. */
	private ALVDataProvider mDataProvider = null;
	/** A class which holds various mappings. */
	private ALVMapping mALVMapping = null;
	
	/**
	 * Most refresh entry points delegate to this manager, which calls back into the internal
	 * refresh methods.
	 */
	private ALVRefreshManager mALVRefreshManager = null;
	
	/**
	 * Application name.
	 */
	private String mApplication = null;
	/**
	 * User name.
	 */
	
	private String mUser = null;
	/**
	 * BIBroadcasting component.
	 */
	private BIBroadcasting mBroadcasting = null;
	/**
	 * Interface with field metadata.
	 */
	private IMetaDataProvider metaDataProvider;
	/**
	 * Interface to the ALV export services.
	 * @see com.sap.ip.bi.alv.service.IService
	 */
	private ALVExport mExport = null;
	/**
	 * Interface to the ALV filter services.
	 * @see com.sap.ip.bi.alv.service.IService
	 */
	private ALVFilter mFilter = null;
	/**
	 * Interface to the ALV sort services.
	 * @see com.sap.ip.bi.alv.service.IService
	 */
	private ALVSort mSort = null;
	/**
	 * Interface to the ALV initialize services.
	 * @see com.sap.ip.bi.alv.service.IService
	 */
	private ALVInit mInit = null;
	/**
	 * The settings dialog is displayed in an external window.
	 */
	private boolean mExternalDialog = false;
	/**
	 * The graphic is displayed in an external graphic area.
	 */
	private boolean mExternalGraphics = false;
	/**
	 * Object sensitive filter allowed.
	 */
	private boolean mFilterAllowed = false;
	/**
	 * Object sensitive filter is turned on.
	 */
	private boolean mFilterOn = false;
	/**
	 * Grouping table.
	 */
	private boolean mGroupingTable = false;
	/**
	 * Aggregation rules are given.
	 */
	private boolean mHasAggrRules = false;
	/**
	 * Object sensitive filter rules are given.
	 */
	private boolean mHasFilterRules = false;
	/**
	 * Sort rules are given.
	 */
	private boolean mHasSortRules = false;
	/**
	 * Initialize lead selection after DATA-refresh enabled.
	 */
	private boolean mInitializeLeadSelectionEnabled = true;
	/**
	 * Service execution after initial refresh?
	 */
	private boolean mInitialStarted = true;
	/**
	 * Data execution after refresh ?
	 */
	private boolean mInvalidate = true;
    /** Data is truncated ? */
	private boolean mIsTruncated = false;
	/**
	 * Logging-ID. 
	 */
	private String mLoggerID = null;
	/**
	 * Logger is active (for a user).
	 */
	private boolean mLoggerOn = false;
	/**
	 * Output node change listener. Listens to changes on the TABLE-node.
	 */
	private ALVOutputNodeChangeListener mOutputNodeChangeListener = null;
	/**
	 * ALV Object sensitive filter helper class.
	 */
	private ALVOVSHelper mOVSHelper = new ALVOVSHelper();
	/**
	 * Invalidate the output node after node change.
	 */
	private boolean mRefreshAfterNodeChange = true;
	/**
	 * The SetPersonalizationKeyParameters-Parameter will be stored to reuse in method refreshListInternal().
	 */
	private SetPersonalizationKeyParameters mParams = null;
	/**
	 * Facade for CCM personalization.
	 */
	private IPersonalizationFacade p13nFacade;
	/**
	 * Id of CCM personalization table.
	 */
	private String personalizationId;
	/**
	 * Interface to the print version image provider.
	 */
	private IImageProducer printVersionImgProducer;
	/**
	 * ALV settings compoment instance.
	 */
	private UISettingsComponent settingsComp;
	/**
	 * Handler for truncated data, created on demand.
	 */
	private TruncationHandler truncationHandler;

	/**
	 * Instantiates a ServiceFactory instance.
	 * This instance is used to manage all the different Service instances.
	 */
	private final ServiceFactory serviceFactory = new ServiceFactory();
	/**
	 * An instance of the ALVLog class.
	 * This class manages all logger hints related to the ALV.
	 * @see com.sap.ip.bi.alv.common.logging.ALVLog
	 */
	private final ALVLog alvLog = ALVLog.getInstance();
	/**
	 * An instance of the ALVSettingsController class.
	 * This class manages all setting hints related to the ALV.
	 * @see com.sap.ip.bi.alv.techinfo.logging.ALVSettingsController
	 */
	private final ALVSettingsController settingsController = ALVSettingsController.getInstance();

	/**
	 * The ID of the generic ALV DATA-node.
	 */
	private static final String DATA_NODE_ID = "Data";

	/**
	 * Constructor.
	 *
	 * @param alvComp 	A reference to the <code>ALV</code>.
	 */
	public ALVController(IPrivateALV alvComp) {

		// mALV is assigned first because all other fields are taken from it.
		this.mALV = alvComp;
		this.mContext = mALV.wdGetContext();
		this.mControllerAPI = mALV.wdGetAPI();
		this.mComponentAPI = mALV.wdGetAPI().getComponent();
		this.mALVRefreshManager = new ALVRefreshManager(mALV, this);
	}

	/**
	 * Adds a new calculated attribute to the ALV.
	 * @param attributeName
	 * @param dataType
	 * @param attributeAccessor
	 */
	public void addCalculatedAttribute(String attributeName, String dataType,
			IAlvReadonlyAttributeAccessor attributeAccessor) {

		this.mALVMapping.addCalculatedAttribute(attributeName, dataType, attributeAccessor);
	}

	/**
	 * Adds a new calculated attribute to the ALV.
	 * @param attributeName
	 * @param dataType
	 * @param attributeAccessor
	 * @param doCreateField
	 */
	public void addCalculatedAttribute(String attributeName, String dataType,
			IAlvReadonlyAttributeAccessor attributeAccessor, boolean doCreateField) {

		this.mALVMapping.addCalculatedAttribute(attributeName, dataType, attributeAccessor, doCreateField);
	}

	/**
	 * Wrapper method for backward compatibility.
	 * Call is delegated to OVS helper.
	 */
	public void addOVSExtension(String providerName, String attributeName, ICMIQuery cmiQuery, IWDOVSNotificationListener queryListener) {

		this.mOVSHelper.addOVSExtension(providerName, attributeName, cmiQuery, queryListener);
	}

	/**
	 * Wrapper method for backward compatibility.
	 * Call is delegated to OVS helper.
	 */
	public void addOVSExtension1(String providerName, IWDAttributeInfo[] startupAttributes, IWDNode queryInputNode, IWDNode queryResultNode, IWDOVSContextNotificationListener queryListener) {

		this.mOVSHelper.addOVSExtension(providerName, startupAttributes, queryInputNode, queryResultNode, queryListener);
	}

	/**
	 * Adds an OVS extension for an existing pattern.
	 */
	public void addPatternOVSExtension(String iAttributeName, Object provider) {

		this.mOVSHelper.addPatternOVSExtension(iAttributeName, provider);
	}

	/**
	 * Adjust the view port.
	 */
	public void adjustLeadSelection() {

		// check if the row creator is enabled
		ALVSettings alvSettings = getALVSettings();
		boolean enabled = false;
		String enabledElementName = alvSettings.getTableRowCreatorEnabledElementName();
		// The row creator state comes from a per-row attribute when its element name is set and
		// the table is editable. Only when TableElements has no current element is the static
		// setting used. A read-only table never enables it.
		if ( !(StringUtils.isEmpty(enabledElementName)) && (!alvSettings.getReadonly()) ) {
	    	IWDNodeElement elem = mContext.getChildNode("TableElements", 0).getCurrentElement();
	    	if (elem != null) {
	    		Object b = CommonUtils.getInternalAttributeValue(elem, enabledElementName);
	    		// A missing or non-Boolean attribute value leaves the row creator disabled.
	    		if (b instanceof Boolean) {
	    			enabled = ((Boolean)b).booleanValue();
	    		}
	    	} else if (!alvSettings.getReadonly()) {
	    		enabled = alvSettings.getTableRowCreatorEnabled();
	    	}
		} else if (!alvSettings.getReadonly()) {
			enabled = alvSettings.getTableRowCreatorEnabled();
		}

		// calculate the view port
		int visibleFirstRow = mContext.currentContextElement().getVisibleFirstRow();
		int visibleRowCount = alvSettings.getVisibleNoRows();
		// The model may move the first visible row, for example to keep a new row in view. The
		// result and the configured row count are written back to the context.
		visibleFirstRow = mAlvModel.adjustLeadSelection(visibleFirstRow, enabled);
		mContext.currentContextElement().setVisibleFirstRow(visibleFirstRow);
		mContext.currentContextElement().setVisibleRowCount(visibleRowCount);
	}

	/**
	 * Append rows to a flat table or a hierarchical table (flat data structure).
	 * @param rowCount
	 * @return a list of the newly added node elements.
	 */
	public List<?> appendRows(int rowCount) {

		IWDNodeElement firstNodeEl = null;
		List<IWDNodeElement> list = new ArrayList<IWDNodeElement>(rowCount);
		for (int i = 0; i < rowCount; i++) {
			// Switched off before each append, so the node change caused by this edit does not
			// invalidate the output node. refreshListInternal switches it back on.
			mRefreshAfterNodeChange = false;
			IWDNodeElement nodeEl = mAlvModel.appendRow();
			list.add(nodeEl);
			if (firstNodeEl == null) {
				firstNodeEl = nodeEl;
			}
			// On a failed append, an error message is reported and the list built so far is
			// returned. That list then also holds the null entry, and the lead selection stays
			// unchanged.
			if (null == nodeEl) {
				IWDMessageManager msgMgr = mControllerAPI.getMessageManager();
				msgMgr.reportMessage(IMessageALV.ERROR_INSERT_LINE, new Object[0]);
				return list;
			}
		}
		// The first appended row becomes the lead selection. The event fires only when the model
		// reports an actual change.
		if (this.mAlvModel.changeLeadSelection(firstNodeEl)) {
			this.mALV.wdFireEventLeadSelection();
		}
		this.adjustLeadSelection();
		return list;
	}

	/**
	 * Check for messages.
	 * User actions have finished. Perform a data check to verify the integrity of the table.
	 */
	public boolean checkForMessages(IWDMessage message, Object[] params) {

		// Returns true when the application's data check reported exceptions, which makes callers
		// abort their function. Pending changes are saved only when the check passes. With no
		// pending changes, nothing is checked and false is returned.
		if (!this.mAlvModel.getChangeList().isEmpty()) {
			IChangeList changeList = this.mAlvModel.getChangeList();
			this.mALV.wdFireEventDataCheck(changeList.getModifiedRows(), changeList.getAddedRows(), changeList.getRemovedRows());
			if (this.mALV.wdGetAPI().getMessageManager().hasExceptions()) {
				return true;
			} else {
				this.mAlvModel.save();
			}
		}
		return false;
	}

	/**
	 * Close the ALV settings dialog.
	 */
	public void closeDialog() {

		this.settingsComp.closeDialog();
		if (this.settingsComp.isExternal()) {
			this.mALV.wdFireEventCloseExternalSettingsDialog();
		}
	}

	/**
	 * Validate input data.
	 */
	public void dataCheck() {

		this.onDataCheck();
	}

	/**
	 * Apply the current settings of the ALV settings dialog.
	 */
	public void dialogApply() {

		// Without a model there is nothing to check, so the settings are applied directly.
		if (this.mAlvModel != null) {
			if (this.checkForMessages(IMessageALV.SETTINGS_CAN_NOT_APPLIED, new Object[0])) {
				return;
			}
		}

		this.mALV.wdFireEventBeforeStdFunction("_APPLY");

		this.settingsComp.applySettings();
		this.mInvalidate = true;
		this.mALV.refreshList();

		// display type
		ALVSettings alvSettings = this.mALV.getALVSettings();
		String value = alvSettings.getDisplayType();
		if (value.equals("Table")) {
	  	    this.setTableVisible(true);
	  	    this.setGraphicsVisible(false);
		} else if (value.equals("Graphic")) {
	  	    this.setGraphicsVisible(true);
	  	    this.setTableVisible(false);
		} else if (value.equals("TableGraphic")) {
	  	    this.setGraphicsVisible(true);
	  	    this.setTableVisible(true);
		}

		this.mALV.wdFireEventAfterStdFunction("_APPLY");
	}

	/**
	 * Cancel the changes and close the ALV settings dialog.
	 */
	public void dialogCancel() {

		this.mALV.wdFireEventBeforeStdFunction("_CANCEL");

		this.settingsComp.closeDialog();
		if (this.settingsComp.isExternal()) {
			this.mALV.wdFireEventCloseExternalSettingsDialog();
		}

		this.mALV.wdFireEventAfterStdFunction("_CANCEL");
	}

	/**
	 * Apply the current settings of the ALV settings dialog and close the ALV settings dialog.
	 */
	public void dialogOk() {

		if (this.checkForMessages(IMessageALV.SETTINGS_CAN_NOT_APPLIED, new Object[0])) {
			return;
		}

		this.mALV.wdFireEventBeforeStdFunction("_OK");

		this.settingsComp.applySettings();
		this.settingsComp.closeDialog();
		if (this.settingsComp.isExternal()) {
			this.mALV.wdFireEventCloseExternalSettingsDialog();
		}

		this.mInvalidate = true;
		this.mALV.refreshList();

		// display type
		ALVSettings alvSettings = this.mALV.getALVSettings();
		String value = alvSettings.getDisplayType();
		if (value.equals("Table")) {
	  	    this.setTableVisible(true);
	  	    this.setGraphicsVisible(false);
		} else if (value.equals("Graphic")) {
	  	    this.setGraphicsVisible(true);
	  	    this.setTableVisible(false);
		} else if (value.equals("TableGraphic")) {
	  	    this.setGraphicsVisible(true);
	  	    this.setTableVisible(true);
		}

		this.mALV.wdFireEventAfterStdFunction("_OK");
	}

	/**
	 * Execute frontend services.
	 *
	 * Steps are:
	 * 1. Execute the filtering service.
	 * 2. Execute the sorting service.
	 * 3. Execute the aggregation service.
	 */
	public ISubTotalTree executeFrontendServices(NodeElementList list) {

		ALVSettings alvSettings = this.getALVSettings();
		final IPublicALV.IDataNode dataNode = mContext.nodeData();
		final int leadSel = dataNode.getLeadSelection();

		// The Data lead selection is passed only when it points at an existing element. -1 or an
		// index past the end gives null.
		if ((leadSel != -1) && (leadSel < dataNode.size()))
			list.setLeadSelectedElement(dataNode.getElementAt(leadSel));
		else
			list.setLeadSelectedElement(null);

		// Filter, sort and aggregation share this one parameter set, so each service works on the
		// list left by the previous one. The aggregation result read below is what the method
		// returns.
		ServiceParameters<ISubTotalTree> params = new ServiceParameters<ISubTotalTree>();
		params.add("WDALV_Configuration", alvSettings);
		params.add("WDALV_DataList", list);
		IService service = null;

		// Filter service.
		if (StringUtils.isEmpty(this.mInit.getRecursiveNodeName())) {
			service = this.serviceFactory.getService(ServiceFactory.ServiceType.Filter);
		} else {
			service = this.serviceFactory.getService(ServiceFactory.ServiceType.HierarchicalFilter);
			params.add("RecursiveNodeName", this.mInit.getRecursiveNodeName());
		}
		service.execute(params);

		// Sort service.
		if (alvLog.isLogging(this.mUser, this.mApplication, 100)) {
			params.add("WDLOG_User", this.mUser);
			params.add("WDLOG_Application", this.mApplication);
			params.add("WDLOG_LoggerId", this.mLoggerID);
			service = this.serviceFactory.getService(ServiceFactory.ServiceType.LoggedSort);
		} else {
			service = this.serviceFactory.getService(ServiceFactory.ServiceType.Sort);
		}
		service.execute(params);

		// Aggregation service.
		service = this.serviceFactory.getService(ServiceFactory.ServiceType.Aggregation);
		service.execute(params);

		ISubTotalTree tree = params.getResult();
		
		// Clear the lead selection
		if (list.isLeadSelectedElementCleared()) {
			dataNode.setLeadSelection(-1);
		}

		return tree;
	}

	/**
	 * Exit the ALV interpreter.
	 */
	public void exit() {

		this.mALVRefreshManager.exit();
	}

	/**
	 * Export data to an Excel file.
	 */
	public void exportExcel() {

		ALVSettings alvSettings = getALVSettings();
		this.mExport.execute(alvSettings, mALV, "_EXCEL");
	}

	/**
	 * Add messages to the message manager.
	 *
	 * The message is attached to the output element belonging to the given input element.
	 *
	 * @param iElement
	 * @param attr
	 * @param message
	 * @param arguments
	 */
	public void fireMessage(IWDNodeElement iElement, IWDAttributeInfo attr, IWDMessage message, Object[] arguments) {

		// The message is attached to the displayed row. If the input element is not shown, nothing
		// is reported.
		IWDNodeElement element = this.mAlvModel.getOutputElementForInputElement(iElement);

		if (element != null) {
			this.mALV.wdGetAPI().getMessageManager().reportContextAttributeMessage(element.getAttributePointer(attr.getName()), message, arguments);
		}
	}

	/**
	 * Move the view to the beginning of the data set.
	 */
	public void first() {

		if (this.mAlvModel != null) {
			this.mAlvModel.first();
		}
	}

	/**
	 * Returns a reference to the <code>ALVMapping</code>.
	 *
	 * @return The reference to the <code>ALVMapping</code>.
	 */
	public IAlvMapping getALVMapping() {

		return this.mALVMapping;
	}

	/**
	 * Get the ALV Settings.
	 */
	public ALVSettings getALVSettings() {

		ALVSettings settings = null;
		// Falls back from the bound settings to the default named settings of the list, then to
		// the first named settings, and finally to a new set named "ALVSettings0". The result is
		// bound to the context, so later calls return it directly.
		if (mContext.nodeALVSettings().currentALVSettingsElement() != null) {
			settings = mContext.nodeALVSettings().currentALVSettingsElement().modelObject();
		}

		if (settings != null) {
			return settings;
		} else {
			ALVSettingsList alvList = mContext.nodeALVSettingsList().currentALVSettingsListElement().modelObject();
			// The list is loaded from the configuration and bound when the context has none.
			if (alvList == null) {
				alvList = mALVConfiguration.getALVSettingsList("ALVSettings");
				mContext.nodeALVSettingsList().bind(alvList);
			}

			ALVNamedSettings namedSettings = null;
			String defaultSet = alvList.getDefault();
			if (defaultSet != null) {
				namedSettings = alvList.findInNamedSettings(defaultSet);
			}

			if (namedSettings == null) {
				if (alvList.getNamedSettings().size() > 0) {
					namedSettings = (ALVNamedSettings)alvList.getNamedSettings().toArray()[0];
				} else {
					namedSettings = alvList.createInNamedSettings("ALVSettings0");
				}
			}
			// A named settings entry without a settings object gets one created, so this method
			// never returns null.
			if (namedSettings.getSettings() == null) {
				namedSettings.createSettings();
			}
			mContext.nodeALVSettings().bind(namedSettings.getSettings());
			ALVSettings alvSettings = namedSettings.getSettings();
			return alvSettings;
		}
	}

	/**
	 * Retrieve the attribute references to set up the filter for a relation.
	 *
	 * @param attributeName The name of the attribute.
	 * @return The attribute references.
	 */
	public IWDAttributeInfo getAttributeInfoForOVS(String attributeName) {

		ALVSettings alvSettings = this.mALV.getALVSettings();
		// The ALV init helper is created on demand, because an OVS request can arrive before the
		// first list refresh.
		if(this.mInit == null)
		{
			IColumnMetaData colMetaData = this.getColumnMetaData();
			this.mInit = new ALVInit(alvSettings, this.mContext, this.mALVMapping, colMetaData);
			this.mInit.initialize();
		}
		IWDNodeInfo nodeTableGrouping = this.mContext.getNodeInfo().getChild("TableGrouping");
		IWDNodeInfo nodeTableData = nodeTableGrouping.getChild("TableData");
		String mappedAttr = this.mALVMapping.getAttribute(attributeName);
		// Attributes without a mapping yield null.
		if (mappedAttr != null) {
			return nodeTableData.getAttribute(mappedAttr);
		} else {
			return null;
		}
	}

	/**
	 * Returns the changes.
	 *
	 * @return The change list.
	 */
	public IChangeList getChangeList() {

		if (this.mAlvModel != null) {
			return this.mAlvModel.getChangeList();
		} else {
			return null;
		}
	}

	/**
	 * Returns the change state.
	 *
	 * @return The information, if no changes are done.
	 */
	public boolean getChangeListEmpty() {

		if (this.mAlvModel != null && this.mAlvModel.getChangeList() != null) {
			return this.mAlvModel.getChangeList().isEmpty();
		} else {
			return true;
		}
	}

	/**
	 * Returns the change state.
	 *
	 * @return The information, if changes are available.
	 */
	public boolean getChangeListNotEmpty() {

		if (this.mAlvModel != null && this.mAlvModel.getChangeList() != null) {
			return !this.mAlvModel.getChangeList().isEmpty();
		} else {
			return false;
		}
	}
	
	/**
	 * Get the column meta data.
	 */
	public IColumnMetaData getColumnMetaData() {

		IMetaDataProvider provider = this.getMetaDataProvider();
		return provider.getColumnMetaData();
	}

	/**
	 * Returns the column name of the view element.
	 *
	 * @param viewElement
	 * @return The column name.
	 */
	public String getColumnNameOfViewElement(IWDViewElement viewElement) {

		return this.mALVMapping.getColumnName(viewElement.getId());
	}

	/**
	 * Get the component type.
	 */
	public ComponentType getComponentType() {

		return ComponentType.WD_ALV;
	}

	/**
	 * Returns the name of the current view.
	 *
	 * @return the name of the current view.
	 */
	public String getCurrentView() {

		return this.settingsComp.getCurrentView();
	}

	/**
	 * Get the data provider.
	 */
	public ALVDataProvider getDataProvider() {

		return this.mDataProvider;
	}

	/**
	 * Returns the filter state.
	 *
	 * @return The filter state.
	 */
	public boolean getFilterOn() {

		return this.mFilterOn;
	}

	/**
	 * Get the graphics model.
	 *
	 * This graphics model is needed to compute graphic data.
	 * @return The graphics model.
	 */
	public IGraphicsModel getGraphicsModel() {

		// Only an external graphic area creates the model here and sets the GraphData supplier.
		// Otherwise the field is returned as refreshListInternal left it, possibly null.
		if (this.mExternalGraphics) {
			IWDNodeInfo nodeInfoGraphData = mContext.getNodeInfo().getChild("GraphData");
			if (null != nodeInfoGraphData && this.mAlvGraphicsModel == null) {
				this.mAlvGraphicsModel = new ALVGraphicsModel(this.mALV, mContext.nodeData());
			}
			if (null != nodeInfoGraphData) {
				nodeInfoGraphData.setCollectionSupplier(new ALVGraphicsSupplier(this.mALV, this.mAlvGraphicsModel));
			}
		}

		return this.mAlvGraphicsModel;
	}

	/**
	 * Get the ALV data as XML stream for the inplace display.
	 *
	 * @return The stream resource.
	 */
	public IWDInputStream getInplaceStream(){

		ALVSettings alvSettings = getALVSettings();

		ALVFormContent contentTOL = null;
		ALVFormContent contentEOL = null;
		IPublicALV.IALVFormNode formNode = mContext.nodeALVForm();
		IPublicALV.IALVFormElement formEl = formNode.currentALVFormElement();
		if (formEl != null) {
			contentTOL = formEl.getTopOfList();
			contentEOL = formEl.getEndOfList();
		}

		byte[] xmlString = this.mALV.wdGetExportServiceInterface().getXMLExportStream(
			alvSettings,
			this.mContext.nodeData(),
			mAlvModel.getIterator(this.mALV),
			contentTOL,
			contentEOL,
			"2.5",
			this.getPersonalizationMergeRuleRepository()
		);

		IWDInputStream stream = WDResourceFactory.createInputStream(xmlString);

		return stream;
	}

	/**
     * Has the data list been truncated ?
     * @return <code>true</code> if the ALV list has been truncated,
     * <code>false</code> otherwise.
     */
    public boolean getIsTruncated() {

		TruncationHandler handler = this.getTruncationHandler();
		return handler.isTruncated();
	}

	/**
	 * Get the logger settings trace download inputstream.
	 */
	public IWDInputStream getLoggerSettingsTraceDownloadInputStream(IPublicALV.ILoggerSettingsElement element) {

        Trace t = new Trace();
        t.addALVSettings(mALV.getALVSettings());
        t.addData(mALV.wdGetContext().nodeData(), "alv:DATA");

        return WDResourceFactory.createInputStream(t.getBytes());
	}

	/**
	 * Get the meta data provider.
	 */
	public IMetaDataProvider getMetaDataProvider() {

		// Created once. The provider and its column metadata are also stored in the
		// ALVConfiguration node for other consumers.
		if (this.metaDataProvider == null) {
			IWDNodeInfo dataNodeInfo = this.mContext.getNodeInfo().getChild(DATA_NODE_ID);
			this.metaDataProvider = MetaDataProviderFactory.createProvider(this, dataNodeInfo);
			IWDNode configNode = this.mContext.getChildNode("ALVConfiguration", -1);
			configNode.getCurrentElement().setAttributeValue("MetaData", this.metaDataProvider);
			configNode.getCurrentElement().setAttributeValue("ColumnMetaData", this.metaDataProvider.getColumnMetaData());
		}
		return this.metaDataProvider;
	}

	/**
	 * Get the ALV model.
	 */
	public IALVModel getModel() {

		return this.mAlvModel;
	}

	/**
	 * Get the personalization id.
	 * @see #setPersonalizationId(String)
	 */
	public String getPersonalizationId() {

		return this.personalizationId;
	}

	/**
	 * Return the CCM Personalization Merge Rule Repository.
	 */
	public IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRepository() {

		ALVSettings alvSettings = getALVSettings();
		IWDNode tableElementsNode = this.mContext.getChildNode("TableElements", -1);
		// Without a CCM facade there is no merge rule repository, and the exports receive null.
		if (this.p13nFacade != null) {
			return PersonalizationMergeRuleRepository.createInstance(alvSettings, this.p13nFacade, tableElementsNode);
		} else {
			return null;
		}
	}

	/**
	 * Returns the ALV state.
	 *
	 * @return The state of the ALV.
	 */
	public int getResetMode() {

		return this.mALVRefreshManager.getResetMode();
	}

	/**
	 * Returns the settings component usage.
	 *
	 * @return Check if this is an external usage or a normal usage.
	 */
	public IWDComponentUsage getSettingsComponentUsage() {

		ALVSettings settings = getALVSettings();

		// Popup dialog settings or CCM personalization take precedence over the external dialog
		// flag.
		if (settings.getPopupDialogSettings() ||
			PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {

			return this.mALV.wdGetSettingsPopupComponentUsage();
		} else {
			if (this.mExternalDialog) {
				return this.mALV.wdGetSettingsExternalComponentUsage();
			} else {
				return this.mALV.wdGetSettingsComponentUsage();
			}
		}
	}

	/**
	 * Returns the truncation handler.
	 *
	 * @return The truncation handler.
	 */
	public TruncationHandler getTruncationHandler() {

		// Created on first use, then reused.
		if (this.truncationHandler == null) {
			this.truncationHandler = new TruncationHandler(this);
		}
		return this.truncationHandler;
	}

	/**
	 * Returns a list of existing views.
	 *
	 * @return The list of existing views.
	 */
	public Collection getViewList() {

		return this.settingsComp.getViewList();
	}

	/**
	 * Merges node element changes into input node.
	 */
	public void handleNodeChanges() {

		this.mALVRefreshManager.handleNodeChanges();
	}

	/**
	 * Check if aggregation rules are given.
	 */
	public boolean hasAggregationRules() {

		return this.mHasAggrRules;
	}

	/**
	 * Determines if a extra graphic area is produced.
	 *
	 * @return The information, if a extra graphics area is produced.
	 */
	public boolean hasExternalGraphics() {

		return this.mExternalGraphics;
	}

	/**
	 * Determines if a extra dialog area is produced.
	 *
	 * @return The information, if a extra dialog area is produced.
	 */
	public boolean hasExternalSettingsDialog() {

		return this.settingsComp.isExternal();
	}

	/**
	 * Determines whether the table has a hierarchical structure.
	 *
	 * @return The information, if the table has hierarchical structure.
	 */
	public boolean hasHierarchy() {

		return this.mInit.hasHierarchy();
	}

	/**
	 * Determines if a forward navigation is possible.
	 *
	 * @return The information, if a forward navigation is possible.
	 */
	public boolean hasNext() {

		if (this.mAlvModel != null) {
			return this.mAlvModel.hasNext();
		} else {
			return false;
		}
	}

	/**
	 * Determines if a backward navigation is possible.
	 *
	 * @return The information, if a backward navigation is possible.
	 */
	public boolean hasPrev() {

		if (this.mAlvModel != null) {
			return this.mAlvModel.hasPrev();
		} else {
			return false;
		}
	}

	/**
	 * Initialize the ALV controller.
	 */
	public void init() {

		// The configuration must exist before getALVSettings is called. startLogger must run
		// before the first log call, so user, application and logger ID are set.
		this.createConfiguration();
		ALVSettings alvSettings = this.mALV.getALVSettings();
		this.startLogger();
		if (this.mLoggerOn) {
			this.alvLog.runLogger(this.mUser, this.mApplication, this.mLoggerID, alvSettings, mContext.nodeData().getNodeInfo());
		}
		this.mContext.currentContextElement().setVisibleFirstRow(0);
		this.mContext.currentDialogSettingsElement().setDialogVisible(WDVisibility.NONE);
		IPublicALV.IFilterDataElement fe = this.mContext.nodeFilterData().createFilterDataElement();
		this.mContext.nodeFilterData().bind(fe);

		this.log(0, "ALVController.initialize()", 2000);

		// Initialize various helper classes.
		this.mFilter = new ALVFilter();
		this.mSort = new ALVSort();
		this.mExport = new ALVExport(this.mALV);
		this.settingsComp = new UISettingsComponent(alvSettings, this.mContext, this.mALV.wdGetAPI(), this);
		this.mALVMapping = new ALVMapping();

		this.adjustDisplayType();
		this.mContext.currentDialogSettingsElement().setPopinContentVisible(true);
		this.mContext.currentContextElement().setTogglePopin(true);
		this.mContext.currentContextElement().setFilterOn(false);

		// Client parameters are read from the current request before the refresh manager is
		// initialized.
		this.evaluateClientParameters();

		this.mALVRefreshManager.init();
	}

	/**
	 * Initialize dialog state.
	 *
	 * This method has to be called from outside.
	 */
	public void initializeDialog() {

        settingsComp.initialize();
	}

	/**
	 * Initialize the personalization.
	 * @param viewController
	 * @param viewElement
	 * @param firstTime
	 */
	public final void initializePersonalization(IWDViewController viewController, IWDViewElement viewElement, boolean firstTime) {

		ALVSettings settings = getALVSettings();
	    IColumnMetaData colMetaData = getColumnMetaData();
		// Create the extension fields..
		
		  if (firstTime)
		  { 
			  IWDNodeInfo dataNodeInfo = mContext.getNodeInfo().getChild(DATA_NODE_ID);
			  ExtensionFieldUtils.createExtensibleFields(settings, colMetaData,  dataNodeInfo); 
			  ExtensionFieldUtils.createExtensibleColumns(settings, colMetaData,  dataNodeInfo);
		  }
		 
		// Personalization is set up only inside the portal. The facade is created once and gets
		// the personalization ID when one has been set.
		if (WDPortalUtils.isRunningInPortal()) {
			if (settings.getPersonalizationAllowed() &&
				PersonalizationMode.CCM == settings.getPersonalizationMode()) {

				if (this.p13nFacade == null) {
					IWDComponent alvComponent = this.mALV.wdGetAPI();
					this.p13nFacade = new PersonalizationFacade(settings, colMetaData, this.settingsComp, alvComponent);
					if (!StringUtils.isEmpty(this.personalizationId)) {
						this.p13nFacade.setId(this.personalizationId);
					}
				}
			}
			this.registerPersonalization(viewController, viewElement);
			// The facade is stored in the context and loaded only on the first call.
			if (firstTime) {
				if (this.p13nFacade != null) {
					mContext.currentPersonalizationFacadeElement().setP13nFacade(p13nFacade);
					this.p13nFacade.load();
				}
			}
		}
	}

	/**
	 * Register personalization.
	 * @param viewController
	 * @param viewElement
	 */
	public final void registerPersonalization(IWDViewController viewController, IWDViewElement viewElement) {

		ALVSettings settings = getALVSettings();
		if (WDPortalUtils.isRunningInPortal()) {
			if (settings.getPersonalizationAllowed() &&
				PersonalizationMode.CCM == settings.getPersonalizationMode()) {
				if (this.p13nFacade != null) {
					this.p13nFacade.register(viewController, viewElement);
				}
			} else {
				PersonalizationUtils.registerDefaultP13nHandler(viewController, viewElement);
			}
		}
	}

	/**
	 * Release the ALV configuration
	 *
	 * Not implemented.
	 */
	public void releaseConfiguration() {
	}

	/**
	 * Insert a row on the selected position.
	 */
	public void insertRow() {

		IWDNodeElement nodeEl = null;
		if (mAlvModel.size() > 0) {
			nodeEl = null;
			// Rows are inserted at the tree selection of TableGrouping. A selection on a node
			// other than TableData or TableDataHierarchy, or no selection at all
			// (WDContextException), aborts with an error message.
			IWDNode tableGroupingNode = mContext.getChildNode("TableGrouping", -1);
			try {
				nodeEl = tableGroupingNode.getTreeSelection();
				String name = nodeEl.node().getNodeInfo().getName();
				if (! ((name.equals("TableData")) || (name.equals("TableDataHierarchy")))) {
					nodeEl = null;
				}
			} catch (WDContextException ex) {
				nodeEl = null;
			}

			if (nodeEl == null) {
				IWDMessageManager msgMgr = mControllerAPI.getMessageManager();
				msgMgr.reportMessage(IMessageALV.ERROR_INSERT_LINE, new Object[0]);
				return;
			}

			if (null != nodeEl) {
				// insert at the selected row
				this.mRefreshAfterNodeChange = false;
				nodeEl = this.mAlvModel.insertRow(nodeEl);
			}
		} else {
			// An empty model has no row to insert before, so the new row is appended.
			this.mRefreshAfterNodeChange = false;
			nodeEl = this.mAlvModel.appendRow();
		}
		if (nodeEl == null) {
			IWDMessageManager msgMgr = mControllerAPI.getMessageManager();
			msgMgr.reportMessage(IMessageALV.ERROR_INSERT_LINE, new Object[0]);
			return;
		}

		// The new row becomes the lead selection, and the view port is adjusted.
		if (this.mAlvModel.changeLeadSelection(nodeEl)) {
			this.mALV.wdFireEventLeadSelection();
		}
		this.adjustLeadSelection();
	}

	/**
	 * Insert rows on the selected position.
	 */
	public List<?> insertRows(int index, int rowCount) {

		this.mRefreshAfterNodeChange = false;
		List<IWDNodeElement> list = new ArrayList<IWDNodeElement>(rowCount);
		IWDNodeElement outputElement = null;

		IWDNodeElement nodeEl = null;
		if (mAlvModel.size() > 0) {
			// index addresses the input Data node, not the displayed rows. If that element is not
			// shown, nothing is inserted and an empty list is returned.
			IWDNode inputNode = mContext.getChildNode("Data", -1);
			IWDNodeElement inputElement = inputNode.getElementAt(index);
			if (null != inputElement) {
				outputElement = this.mAlvModel.getOutputElementForInputElement(inputElement);
				if (null != outputElement) {
					// All rows are inserted against the same output element. That element, not one
					// of the new rows, then becomes the lead selection.
					for (int i = 0; i < rowCount; i++) {
						nodeEl = this.mAlvModel.insertRow(outputElement);
						list.add(nodeEl);
					}
				}
			}
		} else {
			// With an empty model the rows are appended instead, and the last appended row becomes
			// the lead selection.
			for (int i = 0; i < rowCount; i++) {
				outputElement = this.mAlvModel.appendRow();
				list.add(outputElement);
			}
		}

		if (null != outputElement) {
			if (this.mAlvModel.changeLeadSelection(outputElement)) {
				this.mALV.wdFireEventLeadSelection();
			}
		}
		this.adjustLeadSelection();

		return list;
	}

	/**
	 * Determines if a object sensitive filter is allowed.
	 *
	 * @return The information, if a OVS filter is allowed.
	 */
	public boolean isFilterAllowed() {

		return this.mFilterAllowed;
	}

	/**
	 * Check if flex client usage is possible.
	 */
	public boolean isFlexClientActive() {

		// The "analyticsChart" settings switch also enables the flex client, independent of the
		// request parameters.
		if (this.flexClientActive) {
			return true;
		}	
		if (settingsController.isTurnedOn("analyticsChart")) {
			return true;
		}
		return false;
	}

	/**
	 * Check if lead selection has been initialized.
	 */
	public boolean isInitialStarted() {

		return this.mInitialStarted;
	}

	/**
	 * Check if trace is on.
	 */
	public boolean isLoggerOn() {

		return this.mLoggerOn;
	}

	/**
	 * Move the view to the end of the data set.
	 */
	public void last() {

		if (this.mAlvModel != null) {
			this.mAlvModel.last();
		}
	}

	/**
	 * Add a single log message.
	 *
	 * @param type a single log type.
	 * @param text message.
	 * @param level a single log level.
	 */
	public void log(int type, String text, int level) {

		ALVLog.addSingleMessage(this.mUser, this.mApplication, this.mLoggerID, type, text, level);
	}

	/**
	 * Move the view to the next row of the data set.
	 */
	public void next() {

		if (this.mAlvModel != null) {
			this.mAlvModel.next();
		}
	}

	/**
	 * Broadcast the current result set.
	 * Shows the broadcasting UI.
	 */
	public void onBroadcasting() {

		ALVSettings alvSettings = getALVSettings();

		// Broadcasting needs the helper created in refreshListInternal, the setting allowed, and
		// the service available. In every other case a "not available" message is reported.
		if (isBroadcastingAvailable()) {

			IPublicALV.IALVFormNode formNode = mContext.nodeALVForm();
			IPublicALV.IALVFormElement formEl = formNode.currentALVFormElement();
			ALVFormContent contentTOL = null;
			ALVFormContent contentEOL = null;
			if (formEl != null) {
				contentTOL = formEl.getTopOfList();
				contentEOL = formEl.getEndOfList();
			}

			byte[] content = this.mALV.wdGetExportServiceInterface().getXMLExportStream(
				alvSettings,
				this.mContext.nodeData(),
				this.mAlvModel.getIterator(this.mALV),
				contentTOL,
				contentEOL,
				"2.5",
				this.getPersonalizationMergeRuleRepository());

			BIBroadcastingFile file = new BIBroadcastingFile("WDALV_Report.xml", "application/xml", content);
			try {
				String url = this.mBroadcasting.getUrl(file);
				// The exported XML is published through the broadcasting URL and opened in a
				// non-modal external window.
				IWDWindow window = this.mComponentAPI.getWindowManager().createNonModalExternalWindow(url, "");
				window.show();
			} catch(ALVException ex) {
				this.mComponentAPI.getMessageManager().reportMessage(IMessageALV.BROADCASTING_NOT_AVAILABLE, new Object[0]);
				this.mComponentAPI.getMessageManager().reportException(ex);
			}
		} else {
			this.mComponentAPI.getMessageManager().reportMessage(IMessageALV.BROADCASTING_NOT_AVAILABLE, new Object[0]);
		}
	}

	/**
	 * Handle the interaction with a cell.
	 *
	 * @param value represents the cell (more than one property might be considered when rendering).
	 * @param element the element of the cell.
	 * @param columnName The name of the column of the cell.
	 */
	public void onCellAction(Object value, IWDNodeElement element, String columnName) {

		this.log(0, "ALVController:onCellAction()", 2000);

		// Events fire only for rows the model knows. The application receives the data element and
		// its index, not the output element.
		IDataTableRow row = this.mAlvModel.getRowForNodeElement(element);
		if (row != null) {
			//propagate the event only if the row is visible in the interpreter
			IWDNodeElement nodeEl = row.getDataElement();
			this.mALV.wdFireEventCellAction(value, nodeEl, columnName, nodeEl.index());
			IAlvNodeElementFacade facade = new AlvNodeElementFacade(nodeEl);
			this.mALV.wdFireEventCellAction1(facade, columnName);
		}
	}

	/**
	 * Handle the interaction with a cell that should trigger navigation.
	 *
	 * @param value represents the navigation target (more than one property might be considered when rendering).
	 * @param nodeElement the element of the cell.
	 * @param columnName the name of the column containing the cell.
	 */
	public void onCellNavigate(Object value, IWDNodeElement nodeElement, String columnName) {

		this.log(0, "ALVController:onCellNavigate()", 2000);

		IDataTableRow row = this.mAlvModel.getRowForNodeElement(nodeElement);
		if (row != null) {
			//propagate the event only if the row is visible in the interpreter
			IWDNodeElement nodeEl = row.getDataElement();
			IAlvNodeElementFacade facade = new AlvNodeElementFacade(nodeEl);
			this.mALV.wdFireEventCellNavigate(facade, columnName);
		}
	}

	/**
	 * Handle the child load event.
	 * @param iNodeElement
	 */
	public void onChildrenLoad(IWDNodeElement iNodeElement) {

		this.log(0, "ALVController:onChildrenLoad()", 2000);

		// Only elements backed by ALVDataNodeElement trigger the event, with the underlying
		// element passed on.
		if (iNodeElement.model() instanceof ALVDataNodeElement) {
			ALVDataNodeElement hierEl = (ALVDataNodeElement)(iNodeElement.model());
			this.mALV.wdFireEventChildrenLoad(hierEl.getNodeElement());
		}
	}
	
	/**
	 * The user clicked on a cell.
	 *
	 * @param iValue represents the cell (more than one property might be considered when rendering).
	 * @param iNodeElement The element of the cell.
	 * @param iColumnName The name of the column of the cell.
	 */
	public void onClick(Object iValue, IWDNodeElement iNodeElement, String iColumnName) {

		this.log(0, "ALVController:onClick()", 2000);

		IDataTableRow row = this.mAlvModel.getRowForNodeElement(iNodeElement);
		if (row != null) {
			//propagate the event only if the row is visible in the interpreter
			IWDNodeElement nodeEl = row.getDataElement();
			this.mALV.wdFireEventClick(iValue, nodeEl, iColumnName, nodeEl.index());
		}
	}

	/**
	 * The user clicked on the row creator.
	 *
	 * @param columnName The column name, to which the row creator belongs to.
	 */
	public void onCreateRow(String columnName) {

		this.log(0, "ALVController:onCreateRow(): createRow "+columnName, 2000);

		this.mALV.wdFireEventCreateRow(columnName);
	}

	/**
	 * Handle validation.
	 * Is triggered by the data check button.
	 */
	public void onDataCheck() {

		if (this.mAlvModel != null) {
			ChangeList changeList = (ChangeList)this.mAlvModel.getChangeList();

			this.log(0, "ALVController:onDataCheck()", 2000);

			this.mALV.wdFireEventDataCheck(changeList.getModifiedRows(), changeList.getAddedRows(), changeList.getRemovedRows());

			// Pending changes are saved only when the data check reported no exceptions. The data
			// is then provided to the table again and the list refreshed.
			if (!this.mALV.wdGetAPI().getMessageManager().hasExceptions()) {
				this.mAlvModel.save();

				IWDNode nodeTableGrouping = mContext.getChildNode("TableGrouping", -1);
				IWDNode nodeData = mContext.getChildNode("Data", -1);
				IWDNode nodeTableData = nodeTableGrouping.getChildNode("TableData", -1);
				ALVDataProvider provider = new ALVDataProvider(this.mALV, this.mAlvModel, nodeData, nodeTableData);
				provider.provideData(false);
				this.mALV.refreshList();
			}
		}
	}

	/**
	 * The user selected an entry within the combo box.
	 *
	 * This changes the display type immediately.
	 */
	public void onDisplayTypeSelection() {

		this.log(0, "ALVController:onDisplayTypeSelection()", 2000);

		String type = mContext.currentDialogSettingsElement().getDisplayType();
		this.getALVSettings().setDisplayType(type);
		// The new display type is written to the settings and the dialog, and the list is then
		// refreshed.
		this.settingsComp.displayTypeSelection(type);
		this.refreshList();
	}

	/**
	 * Handle the expand event.
	 *
	 * @param iNodeElement The node element to expand in the tree
	 */
	public void onExpand(IWDNodeElement iNodeElement) {

		ALVSettings alvSettings = this.mALV.getALVSettings();

		this.log(0, "ALVController:onExpand()", 2000);
		IWDTextAccessor textAccessor = this.mControllerAPI.getTextAccessor();
		Object[] args = new Object[1];
		String text = textAccessor.getText("Expand");
		args[0] = text;
		if (this.checkForMessages(IMessageALV.FUNCTION_CAN_NOT_EXECUTED, args)) {
			return;
		}

		// When subtotals were globally collapsed, expanding a row clears that setting, and the
		// settings dialog is initialized again to show it.
		boolean settingsCompInitialize = false;

		IDataTableRow row = this.mAlvModel.getRowForNodeElement(iNodeElement);
		if (row != null) {
			row.getTotalIndex();
			if (alvSettings.getSubtotalsCollapsed()) {
				alvSettings.setSubtotalsCollapsed(false);
				settingsCompInitialize = true;
			}
			// Only the plain ALVModel toggles the expand state here. Other models just get the
			// list change fired.
			if (this.mAlvModel instanceof ALVModel) {
				((ALVModel)this.mAlvModel).toggleExpandState(row);
			}
			IWDNode nodeTableGrouping = mContext.getChildNode("TableGrouping", -1);
			IWDNodeElement tableGroupingEl = nodeTableGrouping.getCurrentElement();

			tableGroupingEl.node().getChildNode("TableData", tableGroupingEl.index());

			this.mAlvModel.fireListChange();

			// The graph data is invalidated and validated again so the graphic reflects the new
			// expand state.
			IWDNode nodeGraphData = mContext.getChildNode("GraphData", -1);
			if (null != nodeGraphData) {
				nodeGraphData.invalidate();
				nodeGraphData.validate();
			}

			row.getSubTotalTreeNode();

			// Collapsing can shrink the list below the first visible row, so the view then jumps
			// back to the top.
			if (mContext.currentContextElement().getVisibleFirstRow() > mAlvModel.size()) {
				mContext.currentContextElement().setVisibleFirstRow(0);
			}

			if (settingsCompInitialize) {
				this.settingsComp.initialize();
			}
		}
	}

	/**
	 * The user selected a menu entry out of the export button.
	 *
	 * @param iFunctionCode The function code represents a file format to export.
	 */
	public void onExport(String iFunctionCode) {

		ALVSettings alvSettings = this.getALVSettings();
		this.log(0, "ALVController:onExport()", 2000);

		boolean ok = this.mExport.execute(alvSettings, mALV, iFunctionCode);
		// A failed export is reported to the user as a message.
		if (!ok) {
			this.mALV.wdGetAPI().getMessageManager().reportMessage(IMessageALV.EXPORT_FAILED, null);
		}
	}

	/**
	 * The user pushes the filter button.
	 */
	public void onFilter() {

		ALVSettings alvSettings = this.getALVSettings();
		this.log(0, "ALVController:onFilter()", 2000);

		IWDTextAccessor textAccessor = this.mControllerAPI.getTextAccessor();
		Object[] args = new Object[1];
		String text = textAccessor.getText("FilterService");
		args[0] = text;

		if (this.checkForMessages(IMessageALV.FUNCTION_CAN_NOT_EXECUTED, args)) {
			return;
		}

		this.mFilter.setFilter(alvSettings, this.mContext, this.mALVMapping, true);

		NodeElementList list = null;
		// Frontend services.
		IWDNode nodeData = mContext.nodeData();
		// Without a lead selection the frontend services are not run here. Otherwise they run on a
		// one-element list holding the lead-selected element, so the lead selection is reset when
		// the services mark it cleared.
		int leadSelection  = nodeData.getLeadSelection();
		if (leadSelection >= 0) {
			list = new NodeElementList();
			list.add(nodeData.getElementAt(leadSelection));
			this.executeFrontendServices(list);
		}
		// Filter changes need a full data reload on the following service refresh.
		this.mInvalidate = true;
		this.mALV.refreshServices();
		this.mALV.wdFireEventBeforeService();
	}

	/**
	 * The user wants to toggle the the grouping table.
	 *
	 */
	public void onGroupingTable(String columnName) {

		boolean ok = false;
		ALVSettings settings = this.mALV.getALVSettings();

		// Default sort order = ASC.
		int sortDir = SortOrder.ASCENDING.ordinal();

		this.log(0, "ALVController:onGroupingTable()", 2000);

		IWDTextAccessor textAccessor = this.mControllerAPI.getTextAccessor();
		Object[] args = new Object[1];
		String text = textAccessor.getText("GroupingTableService");
		args[0] = text;

		if (this.checkForMessages(IMessageALV.FUNCTION_CAN_NOT_EXECUTED, args)) {
			return;
		}

		if (!StringUtils.isEmpty(columnName)) {
			Field field = ColumnUtils.getField(settings, columnName);
			Column column = ColumnUtils.getColumn(settings, columnName);
			if (field != null) {
				// The field's preferred order applies unless the field already has a sort rule,
				// whose order then wins. Example: preferred ascending with a descending rule gives
				// descending.
				sortDir = field.getPreferredSortOrder();

				if (column.getGroupingTableAllowed() && field.getSortAllowed()) {
					ok = true;
					SortRule sortRule = field.getSortRule();
					if (sortRule != null) {
						sortDir = sortRule.getSortOrder();
					}
				}
			}
		}

		// Grouping by a column drops all other sort rules, and the view goes back to the first
		// row.
		if (ok) {
			settings.setGroupingTableColumnName(columnName);
			settings.setGroupingTableSortOrder(sortDir);
			ServiceUtils.removeSortRules(settings);
			this.mInvalidate = true;
			this.mALV.refreshServices();
			this.mContext.currentContextElement().setVisibleFirstRow(0);
		} else if (StringUtils.isEmpty(columnName)) {
			settings.setGroupingTableColumnName("");
			settings.setGroupingTableSortOrder(sortDir);
			ServiceUtils.removeSortRules(settings);
			this.mInvalidate = true;
			this.mALV.refreshServices();
		}
		this.settingsComp.setChanged();
	}

	/**
	 * The user clicked on the column header for a selection.
	 *
	 * @param columnName The column name, which is selected.
	 */
	public void onHeaderClick(String columnName, boolean multiSelected) {

		ALVSettings alvSettings = getALVSettings();
		this.log(0, "ALVController:onHeaderClick()", 2000);

		// Deselect all columns.
		if (!multiSelected) {
			ColumnUtils.setAllColumnsSelectionState(alvSettings, WDTableColumnSelectionState.NOT_SELECTED);
		}
		Column c = ColumnUtils.getColumn(alvSettings, columnName);
		if (c != null) {
			c.setSelectionState(WDTableColumnSelectionState.SELECTED);
		}
		this.mALV.wdFireEventHeaderClick(columnName, multiSelected);
	}

	/**
	 * The lead selection has changed, so fire the corresponding <code>ALV</code> event.
	 */
	public void onLeadSelection() {

		this.log(0, "ALVController:onLeadSelection(): lead selection on "+mContext.nodeData().getLeadSelection(), 2000);
		this.mALV.wdFireEventLeadSelection();
	}

	/**
	 * The user selected an entry within a context menu.
	 *
	 * @param iFunctionCode The function code represents the feature the user selected.
	 * @param iValue
	 * @param iNodeElement The element of the cell, where the context menu is attached to.
	 * @param iColumnName The name of the column, where the context menu is attached to.
	 */
	public void onMenuClick(String iFunctionCode, Object iValue, IWDNodeElement iNodeElement, String iColumnName) {

		this.log(0, "ALVController:onMenuClick()", 2000);

		IDataTableRow row = this.mAlvModel.getRowForNodeElement(iNodeElement);
		if (row != null) {
			IWDNodeElement nodeEl = row.getDataElement();
			this.mALV.wdFireEventCellMenuSelected(iFunctionCode, iValue, nodeEl, iColumnName, nodeEl.index());
			IAlvNodeElementFacade facade = new AlvNodeElementFacade(nodeEl);
			this.mALV.wdFireEventCellMenuSelected1(iFunctionCode, facade, iColumnName);
		}
	}

	/**
	 * The user pushes the print button.
	 */
	public void onPrint() {

		if (this.alvLog.isLogging(this.mUser, this.mApplication)) {
			this.log(0, "ALVController:onPrint()", 2000);
		}

		IWDTextAccessor textAccessor = this.mControllerAPI.getTextAccessor();
		Object[] args = new Object[1];
		String text = textAccessor.getText("PrintService");
		args[0] = text;

		if (this.checkForMessages(IMessageALV.FUNCTION_CAN_NOT_EXECUTED, args)) {
			return;
		}

		WDDeployableObjectPart deployableObjectPart = this.mComponentAPI.getDeployableObjectPart();
		IWDApplication userAppl = this.mALV.wdGetAPI().getApplication();

		ALVSettings alvSettings = this.mALV.getALVSettings();

		ALVFormContent contentTOL = null;
		ALVFormContent contentEOL = null;
		IPublicALV.IALVFormNode formNode = mContext.nodeALVForm();
		IPublicALV.IALVFormElement formEl = formNode.currentALVFormElement();
		if (formEl != null) {
			contentTOL = formEl.getTopOfList();
			contentEOL = formEl.getEndOfList();
		}

		byte[] imageByteArray = null;
		if (this.printVersionImgProducer != null) {
			imageByteArray = this.printVersionImgProducer.createImage();
		}

		mContext.getChildNode("TableElements", -1);

		IMetaDataProvider metaDataProvider = this.getMetaDataProvider();
		IColumnHeaderMetaDataProvider headerMetaDataProvider = metaDataProvider.getColumnHeaderMetaData();
		ALVExportPDF alvExportPDF = new ALVExportPDF(
			mContext.nodeData(),
			mAlvModel.getIterator(mALV),
			imageByteArray,
			alvSettings,
			contentTOL,
			contentEOL,
			this.getPersonalizationMergeRuleRepository(),
			headerMetaDataProvider,
			userAppl,
			deployableObjectPart
		);

		// With the "pdfXML" switch on, the intermediate XML is downloaded instead of the PDF.
		boolean xmlDebug = this.settingsController.isTurnedOn("pdfXML");
		WDWebResourceType resType = xmlDebug ? WDWebResourceType.XML : alvExportPDF.getMimeType();
		byte[] pdfStream = null;

		try {
			pdfStream = xmlDebug ? alvExportPDF.exportXML() : alvExportPDF.export();
		} catch (ALVExportPDFException ex) {
			// On failure, the type and its text are logged, a print failure is reported, and
			// nothing is downloaded.
			this.log(3, "ALV ExportPDFException: Type " + ex.getExceptionType() + " :" + convert(ex.getExceptionType()), 2000);
			logger.traceThrowableT(500, ex.getMessage(), ex);
			this.mComponentAPI.getMessageManager().reportMessage(IMessageALV.PRINT_FAILURE, new Object[0]);
			this.mComponentAPI.getMessageManager().reportException(ex);
			return;
		}

		IWDResource res = WDResourceFactory.createResource(pdfStream, alvExportPDF.getFileName(), resType);
		// The resource is stored in the context before the download is started.
		mContext.getCurrentElement().setAttributeValue("printResource", res);
		res.download();

	}

	/**
	 * Maps a PDF export exception type to a message text.
	 */
	private String convert(int exceptionType) {
		String msgString = "";
		// Types 2 and 3 share one text. Every unlisted type maps to the default text.
		switch(exceptionType) {
			case 2:
			case 3: msgString = "Error in Webservice Configuration";
				break;

			case 4: msgString = "Error while parsing the PDF";
				break;

			case 5: msgString = "PDF is Empty";
				break;
			default:
				msgString = "Unknow error";
				break;
		}
		return msgString;
	}

	/**
	 * Callback for the sort column header click.
	 * @param columnName The Columnname
	 * @param sortDir The sort direction.
	 * @param multiple The multiple flag.
	 */
	public void onSort(String columnName, WDTableColumnSortDirection sortDir, boolean multiple) {
		
		ALVSettings settings = this.mALV.getALVSettings();

		this.log(0, "ALVController:onSort()", 2000);

		IWDTextAccessor textAccessor = this.mControllerAPI.getTextAccessor();
		Object[] args = new Object[1];
		String text = textAccessor.getText("SortService");
		args[0] = text;
		if (this.checkForMessages(IMessageALV.FUNCTION_CAN_NOT_EXECUTED, args)) {
			return;
		}

		// Grouping column is never considered in multiple sort.
		if (settings.getGroupingTableColumnName() != null &&
			settings.getGroupingTableColumnName().equals(columnName)) {

			int sortOrder = settings.getGroupingTableSortOrder();
			if (SortOrder.ASCENDING.ordinal() == sortOrder) {
				settings.setGroupingTableSortOrder(SortOrder.DESCENDING.ordinal());
			} else {
				settings.setGroupingTableSortOrder(SortOrder.ASCENDING.ordinal());
			}
			this.settingsComp.setChanged();
		} else {
			// A multiple sort adds a criterion. Otherwise the column's criterion replaces the
			// existing ones.
			if (multiple) {
				this.mSort.addSortCriteria(settings, columnName, sortDir);
			} else {
				this.mSort.setSortCriteria(settings, columnName, sortDir);
			}
			this.settingsComp.setChanged();
		}
		this.mInvalidate = true;
		this.mALV.refreshServices();
		this.mALV.wdFireEventBeforeService();
	}

	/**
	 * Callback for the view selection.
	 */
	public void onViewSelect() {

		this.log(0, "ALVController:onViewSelect()", 2000);

		this.mALV.getALVSettings();

		String viewId = mContext.currentViewListElement().getDescription();
		this.settingsComp.viewSelection(viewId);
	}

	/**
	 * Was the ok button of the personalization ui pressed?
	 * @deprecated
	 */
	@Deprecated
	public void personalizationApply() {

		this.mALV.refreshList();

		ALVSettings alvSettings = this.mALV.getALVSettings();

		String value = alvSettings.getDisplayType();
		if (value.equals("Table")) {
		    this.setTableVisible(true);
		    this.setGraphicsVisible(false);
		} else if (value.equals("Graphic")) {
		    this.setGraphicsVisible(true);
		    this.setTableVisible(false);
		} else if (value.equals("TableGraphic")) {
		    this.setGraphicsVisible(true);
		    this.setTableVisible(true);
		}
	}

	/**
	 * Move the view to the previous row of the data set.
	 */
	public void prev() {

		if (this.mAlvModel != null) {
			this.mAlvModel.prev();
		}
	}

	/**
	 * Refresh all services.
	 */
	public void refresh() {

		this.mALVRefreshManager.refresh();
	}

	/**
	 * Refresh full.
	 */
	public void refreshFull() {

		this.log(0, "ALVController(): refreshFull()", 2000);

		this.mALVRefreshManager.refreshFull();
	}

	/**
	 * Refresh the full list.
	 *
	 * The current state of the ALV service is taken.
	 */
	public void refreshList() {

		this.log(0, "ALVController(): refreshList()", 2000);

		this.mInvalidate = true;
		this.mALVRefreshManager.refreshList();
	}

	/**
	 * Initiate the ALV services.
	 * The current state of the ALV service is taken.
	 */
	public void refreshServices() {

		this.log(0, "ALVController(): refreshServices()", 2000);

		this.mALVRefreshManager.refreshServices();
	}

	/**
	 * Refresh the list softly.
	 */
	public void refreshSoft() {

		this.log(0, "ALVController(): refreshSoft()", 2000);

		this.mALVRefreshManager.refreshSoft();
	}

	/**
	 * Remove existing rows.
	 */
	public void removeRows() {

		// The TableGrouping lead selection is set to 0 before removal, and node change handling is
		// switched off for this edit.
		IWDNode nodeTableGrouping = this.mContext.getChildNode("TableGrouping", -1);
		nodeTableGrouping.setLeadSelection(0);

		this.mRefreshAfterNodeChange = false;
		this.mAlvModel.removeRows();
		this.adjustLeadSelection();
	}

	/**
	 * Set the reference for the ALVSettingsList.
	 *
	 * @param settingsList
	 */
	public void setALVSettingsList(ALVSettingsList settingsList) {
		
		this.mContext.nodeALVSettingsList().bind(settingsList);
	}

	/**
	 * Set the external graphic flag.
	 *
	 * Setting the flag to true means, that a extra graphic area is produced.
	 * The default value is set to false.
	 */
	public void setExternalGraphics(boolean iExternal) {

		this.mExternalGraphics = iExternal;
		// An external graphic area hides the built-in graphics area.
		if (iExternal) {
			this.mContext.currentDialogSettingsElement().setGraphicsVisible(WDVisibility.NONE);
		} else {
			this.mContext.currentDialogSettingsElement().setGraphicsVisible(WDVisibility.VISIBLE);
		}
	}

	/**
	 * Set the external dialog flag.
	 *
	 * Setting the flag to true means, that a extra dialog area is produced.
	 * The default value is set to false.
	 */
	public void setExternalSettingsDialog(boolean iExternal) {

		this.mExternalDialog = iExternal;
		this.settingsComp.setExternal(iExternal);
	}

	/**
	 * Set the filter state.
	 */
	public void setFilterOn(boolean value) {

		this.mFilterOn = value;
	}

	/**
	 * Set the graphics visible flag.
	 *
	 * @param visible Information , if graphics is visible or not.
	 */
	public void setGraphicsVisible(boolean visible) {

		// An external graphic area controls its own visibility, so calls are ignored while it is
		// active.
		if (!this.mExternalGraphics) {
			if (!visible) {
				this.mContext.currentDialogSettingsElement().setGraphicsVisible(WDVisibility.NONE);
			} else {
				this.mContext.currentDialogSettingsElement().setGraphicsVisible(WDVisibility.VISIBLE);
			}
		}
	}

	/**
	 * Set the initialize lead selection enabled flag.
	 * @param enabled
	 */
	public void setInitializeLeadSelectionEnabled(boolean enabled) {

		this.mInitializeLeadSelectionEnabled = enabled;
	}

	/**
	 * Set the initial started.
	 */
	public void setInitialStarted() {

		// Initial lead selection handling follows the flag from setInitializeLeadSelectionEnabled.
		if (this.mInitializeLeadSelectionEnabled) {
			this.mInitialStarted = true;
		} else {
			this.mInitialStarted = false;
		}
	}

	public void resetInitialStarted() {
		this.mInitialStarted = false;
	}

	/**
	 * Set inplace visible feature.
	 *
	 * @param visible Information , if inplace feature is visible or not.
	 */
	public void setInplaceVisible(boolean visible) {

		this.mContext.currentDialogSettingsElement().setInplaceVisible(WDVisibility.NONE);
		if (!visible) {
			this.mContext.currentDialogSettingsElement().setInplaceVisible(WDVisibility.NONE);
		} else {
			this.mContext.currentDialogSettingsElement().setInplaceVisible(WDVisibility.VISIBLE);
		}
	}

	/**
	 * Set the no node invalidation flag.
	 *
	 * Internal usage only.
	 */
	public void setNoNodeInvalidation(boolean nodeInvalidation) {

		this.mALVRefreshManager.setNoNodeInvalidation(nodeInvalidation);
	}

	/**
	 * Set the ALV personalization id to be used with CCM personalization table.
	 * Set this with an valid identifier or Null.<br>
	 * @param id
	 * @see #initializePersonalization(IWDViewController, IWDViewElement, boolean)
	 */
	public void setPersonalizationId(String id) {

		// An empty ID clears it to null. Any other value must be a valid identifier, or an
		// IllegalArgumentException is thrown and the old ID is kept.
		if (StringUtils.isEmpty(id)) {
			this.personalizationId = null;
		} else {
			if (StringUtils.isValidIdentifier(id)) {
				this.personalizationId = id;
			} else {
				throw new IllegalArgumentException(id + " is not a valid identifier. " +
						"An identifier may only be composed using [a-Z], [A-Z], " +
						"[0-9], '.', '_', and '$'. " +
						"The first character may not be a digit.");
			}
		}
	}

	/**
	 * Set ALV personalization key.
	 *
	 * The parameters are applied on the next list refresh when RFC personalization is used.
	 *
	 * @param iParams The setPersonalizationKeyParameters
	 */
	public void setPersonalizationKey(final SetPersonalizationKeyParameters iParams) {

		this.mParams = iParams;
	}

	/**
	 * Set the print-version image producer.
	 * Call this method before you perform a PDF print/export.
	 * The produced image is passed to the PDF export.
	 */
	public void setPrintVersionImageProducer(final IImageProducer producer) {

		this.printVersionImgProducer = producer;
	}

	/**
	 * Show the settings dialog.
	 */
	public void showDialog() {

		ALVSettings settings = this.mALV.getALVSettings();
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			// Relies on initializePersonalization having created the facade whenever CCM
			// personalization is enabled.
			if (this.p13nFacade.isPersonalizationDisabled()) {
				this.settingsComp.showDialog();
			} else {
				// Personalization in portal
				this.p13nFacade.openPersonalizationUI();
				this.settingsComp.initialize();
			}
		} else {
			this.settingsComp.showDialog();
		}
		// The external dialog needs an event so the embedding application can open its own window.
		if (this.settingsComp.isExternal()) {
			this.mALV.wdFireEventOpenExternalSettingsDialog();
		}
	}

	/**
	 * Update the sender side ALV model.
	 *
	 * Also reports pending inplace errors and resets the filter.
	 */
	public void synch() {

		if (this.mAlvModel != null) {
			this.mAlvModel.synch();
		}

		// Included for posting the inplace errors
		IWDNode node = mContext.getChildNode("Inplace", -1);
		IWDNodeElement elem = node.getCurrentElement();
		String errorOpenDocument = (String)elem.getAttributeValue("errorOpenDocument");
		if ((errorOpenDocument != null) && (!errorOpenDocument.equals("0 ok"))) {
			mComponentAPI.getMessageManager().reportMessage(IMessageALV.INPLACE_ERROR ,new Object[] { errorOpenDocument });

		}
		String errorCreateDocument = (String)elem.getAttributeValue("errorCreateDocument");
		if ((errorCreateDocument != null) && (!errorCreateDocument.equals("0 ok"))){
			mComponentAPI.getMessageManager().reportMessage(IMessageALV.INPLACE_ERROR ,new Object[] { errorCreateDocument });
		}
		String errorActivateXMLSource = (String)elem.getAttributeValue("errorActivateXMLSource");
		if ((errorActivateXMLSource != null) && (!errorActivateXMLSource.equals("0 ok"))){
			mComponentAPI.getMessageManager().reportMessage(IMessageALV.INPLACE_ERROR ,new Object[] { errorActivateXMLSource });
		}
		String errorCloseDocument = (String)elem.getAttributeValue("errorCloseDocument");
		if ((errorCloseDocument != null) && (!errorCloseDocument.equals("0 ok"))) {
			mComponentAPI.getMessageManager().reportMessage(IMessageALV.INPLACE_ERROR ,new Object[] { errorCloseDocument });
		}

		elem.setAttributeValue("errorActivateXMLSource", "0 ok");
		elem.setAttributeValue("errorOpenDocument", "0 ok");
		elem.setAttributeValue("errorCreateDocument", "0 ok");
		elem.setAttributeValue("errorCloseDocument", "0 ok");
		elem = mContext.getCurrentElement();
		// NoIGSError must hold a Boolean. A null value fails on unboxing.
		Boolean igsError = (Boolean)elem.getAttributeValue("NoIGSError");
		if (igsError.booleanValue()) {
			mComponentAPI.getMessageManager().reportMessage(IMessageALV.NO_IGS_ERROR, new Object[0]);
		}

		IWDNode dataNode = mContext.getChildNode("Data", -1);
		IWDNode.WDState nodeState = dataNode.getState();
		// The filter is applied again only while the Data node still exists, meaning it is neither
		// orphaned nor destroyed.
		if((IWDNode.WDState.ORPHANED != nodeState) && (IWDNode.WDState.DESTROYED != nodeState)) {
			ALVSettings settings = this.getALVSettings();
			this.mFilter.setFilter(settings, this.mContext, this.mALVMapping, true);
		}
	}

	/**
	 * Toggle the filter state.
	 *
	 * @return The information, if switching filter was performed.
	 */
	public boolean toggleFilter() {

		ALVSettings alvSettings = this.mALV.getALVSettings();

		// Services are refreshed only when toggleFilter returns false, and the method then returns
		// false as well.
		if (!this.mFilter.toggleFilter(alvSettings, this.mContext, this.mALVMapping)) {
			this.mALV.refreshServices();
			return false;
		}
		return true;
	}

	/**
	 * The user wants to show or hide the popin area.
	 */
	public void togglePopin() {

		boolean popinVisible = this.mContext.currentDialogSettingsElement().getPopinContentVisible();
		this.mContext.currentDialogSettingsElement().setPopinContentVisible(!popinVisible);
	}

	/**
	 * Undo the changes.
	 */
	public void undo() {

		// Node change handling is switched off so the undo does not invalidate the output node.
		this.mRefreshAfterNodeChange = false;
		this.mAlvModel.undo();
	}

	/**
	 * Validate input data.
	 */
	public void validateData() {

		this.mALVRefreshManager.validateData();
	}

    /**
     * Validate the graph data.
     */
    public void validateGraphData() {

    	this.mALVRefreshManager.validateGraphData();
    }

	public IWDComponent wdGetAPI() {

		return this.mControllerAPI;
	}

	public IWDContext wdGetContext() {

		return this.mContext.getContext();
	}

	/**
	 * Determines the display type to use right after start / reset.
	 */
	public void adjustDisplayType() {

		ALVSettings alvSettings = this.getALVSettings();

		this.mContext.currentDialogSettingsElement().setDisplayType(alvSettings.getDisplayType());

		String displayType = alvSettings.getDisplayType();
		boolean graphicsAllowed = alvSettings.getGraphicsAllowed();
		boolean inplaceAllowed = alvSettings.getInplaceAllowed();

		// check to see if graphics aren't allowed and correct display type for consistency.
		if (!graphicsAllowed && displayType.equals("Graphic")) {
			displayType = "Table";
		}
		if (!graphicsAllowed && displayType.equals("TableGraphic")) {
			displayType = "Table";
		}
		if (!inplaceAllowed && displayType.equals("Excel")) {
			displayType = "Table";
		}

	    if (displayType.equals("Table")) {
	  	    this.setInplaceVisible(false);
	  	    this.setTableVisible(true);
	  	    this.setGraphicsVisible(false);
		} else if (displayType.equals("Graphic")) {
			this.setInplaceVisible(false);
	  	    this.setGraphicsVisible(true);
	  	    this.setTableVisible(false);
		} else if (displayType.equals("TableGraphic")) {
			this.setInplaceVisible(false);
	  	    this.setGraphicsVisible(true);
	  	    this.setTableVisible(true);
		} else if (displayType.equals("Excel")) {
			// Outplace Excel display keeps the table visible next to the inplace area. Inplace
			// display hides the table.
			if (alvSettings.getOutplace()) {
				this.setInplaceVisible(true);
		  	    this.setGraphicsVisible(false);
		  	    this.setTableVisible(true);
			} else {
		  	    this.setInplaceVisible(true);
		  	    this.setGraphicsVisible(false);
		  	    this.setTableVisible(false);
			}
		}
	}

	protected boolean getRefreshAfterNodeChange() {

		return this.mRefreshAfterNodeChange;
	}

	/**
	 * Refresh full.
	 *
	 * Resets the ALV model and the context, then refreshes the services.
	 */
	protected void refreshFullInternal() {

		this.log(0, "ALVController.refreshFullInternal()", 2000);

		ALVSettings alvSettings = this.mALV.getALVSettings();

		// Reset the ALV Model.
		this.mAlvModel = null;
		try {
			this.mOutputNodeChangeListener.remove();
			// Any ContextException from removing the listener, resetting or clearing node changes
			// is swallowed. Steps after the failing one in this block are then skipped.
			this.mContext.wdGetAPI().reset(false);
			this.mALVRefreshManager.clearNodeChanges();
		} catch(ContextException ex) {
			// ignore exception during reset()
		}

		// The settings list and the settings read before the reset are bound again, so the
		// configuration survives the context reset.
		this.mContext.nodeALVSettingsList().bind(this.mALVSettingsList);
		this.mContext.nodeALVSettings().bind(alvSettings);
		// A new mapping is built for the reset context. An existing mInit is reset to that mapping
		// and not recreated.
		this.mALVMapping = new ALVMapping();
		if (this.mInit == null) {
			IColumnMetaData colMetaData = this.getColumnMetaData();
			this.mInit = new ALVInit(alvSettings, this.mContext, this.mALVMapping, colMetaData);
		} else {
			this.mInit.reset(this.mALVMapping);
		}
		this.mContext.currentContextElement().setVisibleFirstRow(0);
		this.mContext.currentDialogSettingsElement().setDialogVisible(WDVisibility.NONE);

		// initialize logger
		this.startLogger();

		this.adjustDisplayType();
		IPublicALV.IFilterDataElement fe = this.mContext.nodeFilterData().createFilterDataElement();
		this.mContext.nodeFilterData().bind(fe);

		// Deal with new data and refresh services.
		this.refreshServicesInternal();

		this.settingsComp.initialize();
	}

	/**
	 * Refresh the full list.
	 *
	 * Only to be called internally.
	 */
	protected void refreshListInternal() {

		this.log(0, "ALVController.refreshListInternal()", 2000);

		ALVSettings alvSettings = this.mALV.getALVSettings();

		// Re-arms the node change handling that row edits (appendRows, insertRow, insertRows,
		// removeRows, undo) switch off before they touch the model.
		this.mRefreshAfterNodeChange = true;

		if (this.mInit == null) {
			IColumnMetaData colMetaData = this.getColumnMetaData();
			this.mInit = new ALVInit(alvSettings, this.mContext, this.mALVMapping, colMetaData);
		}
		// initialize runs on every list refresh, even when mInit already exists, so a changed
		// settings object is evaluated again.
		this.mInit.initialize();

		// The key stored by setPersonalizationKey is passed on only here, so it takes effect on
		// the next list refresh and only in RFC mode.
		if (alvSettings.getPersonalizationAllowed() &&
		    alvSettings.getPersonalizationMode() == PersonalizationMode.RFC) {
			this.settingsComp.setPersonalizationKey(this.mParams);
		}

		// The broadcasting helper is created at most once, and only while broadcasting is allowed.
		// Until that happens, isBroadcastingAvailable reports false.
		if (alvSettings.getBroadcastingAllowed() && this.mBroadcasting == null) {
			this.mBroadcasting = new BIBroadcasting(mUser, mApplication, this.mLoggerID);
		}

		boolean popinVisible = alvSettings.getToolbarPopinVisible();
		if (!popinVisible) {
			this.mContext.currentDialogSettingsElement().setPopinContentVisible(false);
			this.mContext.currentContextElement().setTogglePopin(false);
		}

		this.adjustDisplayType();

		IWDNode nodeTableGrouping = this.mContext.getChildNode("TableGrouping", -1);
		IWDNodeInfo nodeInfoTableGrouping = this.mContext.getNodeInfo().getChild("TableGrouping");
		IWDNodeInfo nodeInfoTableData = nodeInfoTableGrouping.getChild("TableData");

		this.mOVSHelper.registerAll(nodeInfoTableData, this.mALVMapping, this.mALV);


		boolean groupingTable = CommonUtils.isGroupingTableOn(alvSettings);
		// Hierarchical data never uses the grouping table, even when the settings request one.
		if (this.mInit.hasHierarchy()) {
			groupingTable = false;
		}
		boolean newModel = false;
		// checkForNewModel must run before mInvalidate is consumed below, because a new model
		// forces invalidation through the newModel flag.
		if (this.checkForNewModel()) {
			this.createModel();
			newModel = true;
		}

		// mGroupingTable is updated only after createModel has run, because createModel reads it
		// to learn whether the previous layout was a grouping table. Moving this assignment above
		// checkForNewModel would stop TableGrouping from being rebuilt when switching from
		// grouping back to a flat table.
		this.mGroupingTable = groupingTable;
		this.mHasSortRules = FieldUtils.hasSortRules(alvSettings);
		this.mHasAggrRules = FieldUtils.hasAggregationRules(alvSettings);
		this.mHasFilterRules = FieldUtils.hasFilterRules(alvSettings);
		this.mFilterAllowed = FieldUtils.isFilterAllowed(alvSettings);

		// turn on the filter if user filters are set
		if (this.mHasFilterRules && this.mFilterAllowed) {
			if (!this.mFilter.isFilterOn(this.mContext)) {
				this.mFilter.toggleFilter(alvSettings, this.mContext, this.mALVMapping);
			}
		}

		if (this.mGroupingTable) {
			if (newModel) {
				// In the grouping layout the provider fills TableGrouping, and TableData is
				// supplied per group by the grouping model.
				this.mDataProvider = new ALVDataProvider(this.mALV, this.mAlvModel, this.mContext.nodeData(), nodeTableGrouping);
				this.mInvalidate = true;
			}

			ALVSupplier supplier = new ALVSupplier(this.mDataProvider);
			nodeInfoTableGrouping.setCollectionSupplier(supplier);
			nodeTableGrouping.getNodeInfo().getChild("TableData").setCollectionSupplier(new ALVGroupingSupplier(this.mALV, (IGroupingALVModel)this.mAlvModel));
			if (this.mInvalidate) {
				nodeTableGrouping.invalidate();
			}
			// Runs after any invalidation, so the validation in setLeadSelectionAfterSort sees the
			// freshly supplied elements.
			this.setLeadSelectionAfterSort(nodeTableGrouping);

			// The output listener always watches exactly the node that holds the rows of the
			// current layout. It is removed before it is added again, so it never listens to two
			// nodes.
			this.mOutputNodeChangeListener.remove();
			this.mOutputNodeChangeListener.add(nodeTableGrouping);
		} else {
			// Data is located directly below 'TableGrouping'.
			nodeTableGrouping.getNodeInfo().setCollectionSupplier(null);
			nodeTableGrouping.getNodeInfo().getChild("TableData").setCollectionSupplier(null);
			// Relies on createModel having left exactly one element in TableGrouping. Index 0 is
			// that wrapper element.
			IWDNodeElement tableDataElement = nodeTableGrouping.getElementAt(0);
			IWDNode nodeTableData = tableDataElement.node().getChildNode("TableData", tableDataElement.index());

			if (newModel) {
				this.mDataProvider = new ALVDataProvider(this.mALV, this.mAlvModel, this.mContext.nodeData(), nodeTableData);
				this.mInvalidate = true;
			}

			ALVSupplier supplier = new ALVSupplier(this.mDataProvider);
			nodeInfoTableData.setCollectionSupplier(supplier);
			if (this.mInvalidate) {
				nodeTableData.invalidate();
			}
			this.setLeadSelectionAfterSort(nodeTableData);

			this.mOutputNodeChangeListener.remove();
			this.mOutputNodeChangeListener.add(nodeTableData);
		}

		// The invalidation request is consumed by this refresh. Callers set mInvalidate to true
		// again when the next refresh must reload data.
		this.mInvalidate = false;

		String displayType = alvSettings.getDisplayType();
		IWDNodeInfo nodeInfoGraphData = this.mContext.getNodeInfo().getChild("GraphData");
		if (null != nodeInfoGraphData) {
			// Graph data is supplied only when a graphic is shown or an external graphic area
			// exists. Otherwise the graphics model is dropped and rebuilt on the next graphic
			// display.
			if (!displayType.equals("Graphic") && !displayType.equals("TableGraphic") && !this.mExternalGraphics) {
				nodeInfoGraphData.setCollectionSupplier(null);
				this.mAlvGraphicsModel = null;
			} else {
				if (this.mAlvGraphicsModel == null) {
					this.mAlvGraphicsModel = new ALVGraphicsModel(this.mALV, mContext.nodeData());
				}
				nodeInfoGraphData.setCollectionSupplier(new ALVGraphicsSupplier(this.mALV, this.mAlvGraphicsModel));
			}
			IWDNode nodeGraphData = this.mContext.getChildNode("GraphData", -1);
			// Invalidate graphic node.
			nodeGraphData.invalidate();
		}

		int visibleRowCount = alvSettings.getVisibleNoRows();
		this.mContext.currentContextElement().setVisibleRowCount(visibleRowCount);
	}

	/**
	 * Refresh the list with invalidation and re-initialize the settings dialog if it is shown.
	 */
	protected void refreshServicesInternal() {

		this.mInvalidate = true;
		this.refreshListInternal();

		if (this.settingsComp.isExternal() ||
			this.mContext.currentDialogSettingsElement().getDialogVisible() == WDVisibility.VISIBLE) {
			this.settingsComp.initialize();
		}
	}

	protected void setOutputNodeChangeListener(final ALVOutputNodeChangeListener outputNodeChangeListener) {

		this.mOutputNodeChangeListener = outputNodeChangeListener;
	}

	protected void startLogger() {

		this.mUser = ALVUser.getUser();

		this.mApplication = this.mALV.wdGetAPI().getComponent().getApplication().getName();

		// The logger ID is built once per controller and kept across full refreshes: application,
		// user and component usage name, joined by dots, with the log counter appended directly.
		// Example: "App.USER1.Usage" with counter 7 gives "App.USER1.Usage7".
		StringBuilder sb = new StringBuilder();
		if (this.mLoggerID == null) {
			sb.append(this.mApplication);
			sb.append(".");
			sb.append(this.mUser);
			sb.append(".");
			sb.append(this.mALV.wdGetALVComponentUsage().getComponentUsageInfo().getName());
			sb.append(this.alvLog.getCounter());
			this.mLoggerID = sb.toString();
		}

		this.mContext.currentLoggerSettingsElement().setIDText(this.mLoggerID);
		String text = this.mALV.wdGetAPI().getComponent().getTextAccessor().getText("LogIDTooltip");
		this.mContext.currentLoggerSettingsElement().setIDTooltip(text);

		// mLoggerOn is only ever switched on here and is never reset when logging stops.
		if (this.alvLog.isLogging(this.mUser, this.mApplication)) {
			this.mLoggerOn = true;
			this.mContext.currentLoggerSettingsElement().setLoggerVisibility(WDVisibility.VISIBLE);
		} else {
			this.mContext.currentLoggerSettingsElement().setLoggerVisibility(WDVisibility.NONE);
		}

		// The trace download reads its content from the TraceDownloadInputStream attribute of the
		// logger settings element.
		IWDResource download = WDResourceFactory.createResource(this.mContext.currentLoggerSettingsElement().getAttributePointer("TraceDownloadInputStream"), "ALVTrace.xml", WDWebResourceType.XML);
		this.mContext.currentLoggerSettingsElement().setTraceXMLFile(download);
	}

	/**
	 * Checks, if a new model is needed.
	 * Returns true, if a new model is needed.
	 */
	private boolean checkForNewModel() {

		// Decides from the current settings whether the model class still fits. No model means a
		// new one. With a hierarchy, anything other than HierarchyALVModel is replaced. Otherwise
		// a grouping table needs GroupingALVModel, a characteristic hierarchy needs
		// CharHierarchyALVModel, and a plain table needs a model that is none of the three special
		// classes.
		IALVModel alvModel = this.mAlvModel;
		ALVSettings alvSettings = this.getALVSettings();
		boolean newModel = false;

		boolean groupingTable = CommonUtils.isGroupingTableOn(alvSettings);

		if (alvModel == null) {
			newModel = true;
		} else if (!this.mInit.hasHierarchy()) {
			if (groupingTable) {
				// current model is a grouping model
				if (!(alvModel instanceof GroupingALVModel)) {
					newModel = true;
				}
			} else {
				if (CommonUtils.isCharHierarchy(alvSettings)) {
					// new model is char. hierarchy
					if (!(alvModel instanceof CharHierarchyALVModel)) {
						newModel = true;
					}
				} else if (alvModel instanceof CharHierarchyALVModel ||
					alvModel instanceof GroupingALVModel ||
					alvModel instanceof HierarchyALVModel) {
						newModel = true;
				}
			}
		} else if (!(alvModel instanceof HierarchyALVModel)) {
			// current model isn't a hierarchy model.
			newModel = true;
		}
		return newModel;
	}

	/**
	 * Create the ALV configuration.
	 */
	private void createConfiguration() {

		if (this.mALVConfiguration == null) {
			IWDRepositoryFactory factory = WDRepository.getRepositoryFactory();
			IWDRepository repository = factory.getRepository(WDResourceHandler.getCurrentSessionLocale(), factory.getVariant("base"));
			this.mALVConfiguration = (ALVConfiguration)repository.getRepositoryModel(ALVConfiguration.class);

			this.mContext.currentALVConfigurationElement().setALVConfiguration(mALVConfiguration);

			this.mALVSettingsList  = this.mALVConfiguration.createALVSettingsList("ALVSettings");
			this.mContext.nodeALVSettingsList().bind(mALVSettingsList);
			ALVSettings alvSettings = CommonUtils.createALVSettings(this.mALVSettingsList, "ALVSettings0", "", false);
			this.mContext.nodeALVSettings().bind(alvSettings);
		}
	}

	/**
	 * Initialize the ALV model.
	 */
	private void createModel() {

		// The previous model is destroyed before a new one is built, so both never work on the
		// same output nodes at the same time.
		if (this.mAlvModel != null) {
			this.mAlvModel.destroy();
		}

		ALVSettings settings = this.mALV.getALVSettings();

		IWDNode nodeTableGrouping = this.mContext.getChildNode("TableGrouping", -1);
		IWDNodeInfo nodeInfoTableGrouping = this.mContext.getNodeInfo().getChild("TableGrouping");
		IWDNodeInfo nodeInfoTableData = nodeInfoTableGrouping.getChild("TableData");
		IWDNode nodeTableData = null;
		boolean groupingTable = CommonUtils.isGroupingTableOn(settings);
		// A recursive (hierarchical) data node always wins over the grouping-table setting. The
		// same override is applied in refreshListInternal, and both places must stay in line.
		if (this.mInit.hasHierarchy()) {
			groupingTable = false;
		}
		if (!groupingTable) {
			// TableGrouping must hold exactly one element whose TableData child carries the flat
			// rows. It is rebuilt when it is empty or when the previous refresh used the grouping
			// layout, because that layout still fills it with group elements.
			if (nodeTableGrouping.isEmpty() || this.mGroupingTable == true) {
				nodeInfoTableGrouping.setCollectionSupplier(null);
				// The supplier is removed and the node unbound before the grouping model is bound,
				// so the node takes the new elements and not the ones from the old supplier.
				nodeTableGrouping.bind(null);
				GroupingALVModel groupingModel = new GroupingALVModel(null, nodeTableGrouping, settings, this.mALVMapping, this);
				groupingModel.merge1();
				nodeTableGrouping.bind(groupingModel);
			}
			// The lead selection is forced to 0 so that getCurrentElement returns the single
			// wrapper element whose TableData child the model writes into.
			nodeTableGrouping.setLeadSelection(0);
			IWDNodeElement tableDataElement = nodeTableGrouping.getCurrentElement();
			nodeTableData = tableDataElement.node().getChildNode("TableData", tableDataElement.index());
		}

		boolean charHier = false;
		if (this.mInit.hasHierarchy()) {
			// nodeTableData stays null here when the grouping layout is active, but that branch
			// cannot be reached with a hierarchy because grouping is switched off above.
			this.mAlvModel = new HierarchyALVModel(this.mContext.nodeData(), nodeTableData, null, settings, this.mALVMapping, this, this.mInit.getRecursiveNodeName());
		} else if (groupingTable) {
			this.mAlvModel = new GroupingALVModel(this.mContext.nodeData(), nodeTableGrouping, settings, this.mALVMapping, this);
		} else if (CommonUtils.isCharHierarchy(settings)) {
			this.mAlvModel = new CharHierarchyALVModel(this.mContext.nodeData(), nodeTableData, settings, this.mALVMapping, this);
			charHier = true;
		} else  {
			this.mAlvModel = new ALVModel(this.mContext.nodeData(), nodeTableData, settings, this.mALVMapping, this);
		}

		// set supplier for hierarchic nodes
		IWDNodeInfo nodeHierarchy = nodeInfoTableData.getChild("TableDataHierarchy");
		if (nodeHierarchy != null) {
			if (charHier) {
				nodeHierarchy.setCollectionSupplier(new ALVCharacteristicHierarchySupplier(this.mALV, (ICharHierarchyALVModel)this.mAlvModel));
			} else if (this.mInit.hasHierarchy()) {
				nodeHierarchy.setCollectionSupplier(new ALVHierarchySupplier(this.mALV, (IHierarchyALVModel)this.mAlvModel, this.mInit.getRecursiveNodeName()));
			} else {
				nodeHierarchy.setCollectionSupplier(new ALVEmptySupplier());
			}
		}
	}

    private void evaluateClientParameters() {

    	// evaluate the url parameter
        IWDProtocolAdapter adapter = WDProtocolAdapter.getProtocolAdapter();
        IWDRequest request = adapter.getRequestObject();
        // Either the URL parameter or the application-scope parameter switches the flex client on,
        // compared ignoring case. Nothing here switches it off again.
        String urlParamValue = request.getParameter(FLEX_CLIENT_URL_PARAMETER_NAME);
        if (FLEX_CLIENT_URL_PARAMETER_VALUE.equalsIgnoreCase(urlParamValue)) {
        	this.flexClientActive = true;
        }

        // evaluate the APPLICATION scope parameter
        String appParamValue = WDScopeUtil.get(WDScopeType.APPLICATION_SCOPE, FLEX_CLIENT_APPLICATION_PARAMETER_NAME);
        if (FLEX_CLIENT_APPLICATION_PARAMETER_VALUE.equalsIgnoreCase(appParamValue)) {
        	this.flexClientActive = true;
        }

        // fill configuration property
        IWDNode configNode = this.mContext.getChildNode("ALVConfiguration", -1);
        // The flag is published in the configuration node for other parts of the ALV to read.
        configNode.getCurrentElement().setAttributeValue("FlexClientActive", this.flexClientActive);
    }

	/**
	 * Get the global ALV settings list.
	 */
	private ALVSettingsList getALVSettingsList() {

		ALVSettingsList alvList = this.mContext.nodeALVSettingsList().currentALVSettingsListElement().modelObject();
		if (alvList == null) {
			alvList = this.mALVConfiguration.getALVSettingsList("ALVSettings");
		}
		return alvList;
	}

	/**
	 * Returns whether the broadcasting service is available.
	 *
	 * @return true, if broadcasting is configured, allowed and the service reports to be available.
	 */
	private boolean isBroadcastingAvailable() {

		ALVSettings alvSettings = this.mALV.getALVSettings();

		// this is first of all a configuration setting
		if (this.mBroadcasting == null) {
			return false;
		} else if (!alvSettings.getBroadcastingAllowed()) {
			return false;
		}
		return this.mBroadcasting.isAvailable();
	}

	/**
	 * Set the table visible feature.
	 * @param visible information if the table is visible or not.
	 */
	private void setTableVisible(boolean visible) {

		if (!visible) {
			this.mContext.currentDialogSettingsElement().setTableVisible(WDVisibility.NONE);
		} else {
			this.mContext.currentDialogSettingsElement().setTableVisible(WDVisibility.VISIBLE);
		}
	}

	/**
	 * Reports a message identified by its key.
	 */
	public void reportMessage(String message, Object[] args) {

		// Only the "BIND_VISIBILITY" key is reported. Any other key is ignored.
		if (message.equals("BIND_VISIBILITY")) {
			wdGetAPI().getMessageManager().reportMessage(IMessageALV.BIND_VISIBILITY, args);
		}
	}

	/**
	 * Validate the node after sort
	 * only if initial start up is already ended
	 * only for selection mode multi/single
	 */
	private void setLeadSelectionAfterSort(IWDNode iNode) {

		ALVSettings settings = this.getALVSettings();

		WDTableSelectionMode selMode = settings.getSelectionMode();
		// Validates the node only after the initial start and only for single or multi selection
		// mode, so other modes keep their lead selection untouched.
		if(this.isInitialStarted()) {
			if (selMode.equals(WDTableSelectionMode.MULTI) || selMode.equals(WDTableSelectionMode.SINGLE)){
				iNode.validate();
			}
		}
	}

	/**
	 * Forces ALV service execution.
	 */
	public void forceServiceExecution() {

		IWDNodeInfo nodeInfoTableGrouping = this.mContext.getNodeInfo().getChild("TableGrouping");
		// Without TableGrouping metadata the list is refreshed directly, and the data is validated
		// afterwards in every case.
		if (nodeInfoTableGrouping == null) {
			this.refreshListInternal();
		}
        this.validateData();
	}

	public void clearNodeChanges() {

		this.mALVRefreshManager.clearNodeChanges();

	}

}
