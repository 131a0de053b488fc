package com.sap.ip.bi.md.base;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

/**
 * Registry of metadata groups. Each public field registers itself through addNewGroup while the
 * class initializes, so loading the class registers every group with the one shared instance.
 * Field order matters because static initializers run top to bottom. CGR_DP,
 * NGR_FULLSCREEN_PATTERN and NGR_TEMPLATES are passed as parents, so each must stay above every
 * group that names it.
 */
public final class GroupsMetadataProvider extends AbstractMetadataProvider {

	/**
	 * Must stay above every addNewGroup field. Java runs static initializers in textual order, so
	 * a group declared above this line would be registered against a null provider.
	 */
	private static final GroupsMetadataProvider instance = new GroupsMetadataProvider();

	@Override
	public AbstractMetadataProvider getMdInstance() {
		// Always the same shared instance, the one every group in this class was registered with.
		return instance;
	}

	/**
	 * Nothing is released here. The groups are held in static final fields and stay as long as the
	 * class is loaded.
	 */
	@Override
	public void destroy() {
	}

	/**
	 * Every group in this class uses the same argument layout. It passes the name, two text
	 * arguments (empty for all but PGR_LAYOUT and CMPGR_HIDDEN_COMPONENTS), and two keys made from
	 * the name plus "c" and "d". Then comes a number, 9000 for most groups and 1 for seven of
	 * them. The flag is false only for CGR_HIDDEN, CMPGR_HIDDEN_COMPONENTS and IGR_HIDDEN_ITEMS.
	 * Last are an optional parent group and an item class.
	 */
	public static final IMdGroup IP_2IT_SWITCH_1DP = addNewGroup(GroupsMetadataProvider.instance, "IP_2IT_SWITCH_1DP", "", "", "IP_2IT_SWITCH_1DPc", "IP_2IT_SWITCH_1DPd", 9000, true, null, MdItemClass.IPA);

	/**
	 * Like IP_2IT_SWITCH_1DP, this IPA group passes a null parent, unlike the IPA groups at the
	 * end, which hang under NGR_FULLSCREEN_PATTERN.
	 */
	public static final IMdGroup IP_MEDIUM_TEMPLATE_1 = addNewGroup(GroupsMetadataProvider.instance, "IP_MEDIUM_TEMPLATE_1", "", "", "IP_MEDIUM_TEMPLATE_1c", "IP_MEDIUM_TEMPLATE_1d", 9000, true, null, MdItemClass.IPA);

	public static final IMdGroup ITEM = addNewGroup(GroupsMetadataProvider.instance, "ITEM", "", "", "ITEMc", "ITEMd", 9000, true, null, MdItemClass.KYW);

	public static final IMdGroup JSP = addNewGroup(GroupsMetadataProvider.instance, "JSP", "", "", "JSPc", "JSPd", 9000, true, null, MdItemClass.NSP);

	public static final IMdGroup JSPROOT = addNewGroup(GroupsMetadataProvider.instance, "JSPROOT", "", "", "JSPROOTc", "JSPROOTd", 9000, true, null, MdItemClass.KYW);

	/**
	 * Fullscreen pattern.
	 */
	public static final IMdGroup NGR_FULLSCREEN_PATTERN = addNewGroup(GroupsMetadataProvider.instance, "NGR_FULLSCREEN_PATTERN", "", "", "NGR_FULLSCREEN_PATTERNc", "NGR_FULLSCREEN_PATTERNd", 9000, true, null, MdItemClass.NGR);

	/**
	 * BI_BLANK further down passes this group as its parent, so it has to stay declared above
	 * BI_BLANK. The qualified name GroupsMetadataProvider.NGR_TEMPLATES compiles even as a forward
	 * reference, but a field not yet initialized reads as null, so moving this line below BI_BLANK
	 * would pass the same null parent as the top-level groups, with no error.
	 */
	public static final IMdGroup NGR_TEMPLATES = addNewGroup(GroupsMetadataProvider.instance, "NGR_TEMPLATES", "", "", "NGR_TEMPLATESc", "NGR_TEMPLATESd", 9000, true, null, MdItemClass.NGR);

	public static final IMdGroup PARAM = addNewGroup(GroupsMetadataProvider.instance, "PARAM", "", "", "PARAMc", "PARAMd", 9000, true, null, MdItemClass.KYW);

	public static final IMdGroup PATTERN = addNewGroup(GroupsMetadataProvider.instance, "PATTERN", "", "", "PATTERNc", "PATTERNd", 9000, true, null, MdItemClass.KYW);

	public static final IMdGroup PATTERNPARAM = addNewGroup(GroupsMetadataProvider.instance, "PATTERNPARAM", "", "", "PATTERNPARAMc", "PATTERNPARAMd", 9000, true, null, MdItemClass.KYW);

	public static final IMdGroup PGR_CHART_TEXTS = addNewGroup(GroupsMetadataProvider.instance, "PGR_CHART_TEXTS", "", "", "PGR_CHART_TEXTSc", "PGR_CHART_TEXTSd", 9000, true, null, MdItemClass.PGR);

	public static final IMdGroup PGR_COMMAND = addNewGroup(GroupsMetadataProvider.instance, "PGR_COMMAND", "", "", "PGR_COMMANDc", "PGR_COMMANDd", 9000, true, null, MdItemClass.PGR);

	public static final IMdGroup PGR_COMMAND_TARGET = addNewGroup(GroupsMetadataProvider.instance, "PGR_COMMAND_TARGET", "", "", "PGR_COMMAND_TARGETc", "PGR_COMMAND_TARGETd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: General: Standard custom context menu properties.
	 */
	public static final IMdGroup PGR_CUSTOM_CTXT_MENU = addNewGroup(GroupsMetadataProvider.instance, "PGR_CUSTOM_CTXT_MENU", "", "", "PGR_CUSTOM_CTXT_MENUc", "PGR_CUSTOM_CTXT_MENUd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: General: Standard data binding properties.
	 */
	public static final IMdGroup PGR_DATABINDING = addNewGroup(GroupsMetadataProvider.instance, "PGR_DATABINDING", "", "", "PGR_DATABINDINGc", "PGR_DATABINDINGd", 1, true, null, MdItemClass.PGR);

	/**
	 * Description: General: Standard event handling properties.
	 */
	public static final IMdGroup PGR_EVENTS = addNewGroup(GroupsMetadataProvider.instance, "PGR_EVENTS", "", "", "PGR_EVENTSc", "PGR_EVENTSd", 1, true, null, MdItemClass.PGR);

	/**
	 * Description: General: Standard item appearance properties.
	 */
	public static final IMdGroup PGR_ITEM_APPEARANCE = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_APPEARANCE", "", "", "PGR_ITEM_APPEARANCEc", "PGR_ITEM_APPEARANCEd", 1, true, null, MdItemClass.PGR);

	public static final IMdGroup PGR_ITEM_BEHAVIOUR = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_BEHAVIOUR", "", "", "PGR_ITEM_BEHAVIOURc", "PGR_ITEM_BEHAVIOURd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: Properties of the contents of workset/table items.
	 */
	public static final IMdGroup PGR_ITEM_CELL_CONTENT = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_CELL_CONTENT", "", "", "PGR_ITEM_CELL_CONTENTc", "PGR_ITEM_CELL_CONTENTd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: Properties for the data display of the item.
	 */
	public static final IMdGroup PGR_ITEM_DATA_DISPLAY = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_DATA_DISPLAY", "", "", "PGR_ITEM_DATA_DISPLAYc", "PGR_ITEM_DATA_DISPLAYd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: General: Standard data binding properties of the item.
	 */
	public static final IMdGroup PGR_ITEM_DATABINDING = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_DATABINDING", "", "", "PGR_ITEM_DATABINDINGc", "PGR_ITEM_DATABINDINGd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: Parameters which control the visual appearance to the user in relation to selections based on dialog states.
	 */
	public static final IMdGroup PGR_ITEM_DIALOGBINDING = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_DIALOGBINDING", "", "", "PGR_ITEM_DIALOGBINDINGc", "PGR_ITEM_DIALOGBINDINGd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: Properties of the inner cell layout of workset/table items.
	 */
	public static final IMdGroup PGR_ITEM_INNER_APPEARANCE = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_INNER_APPEARANCE", "", "", "PGR_ITEM_INNER_APPEARANCEc", "PGR_ITEM_INNER_APPEARANCEd", 1, true, null, MdItemClass.PGR);

	/**
	 * Description: Properties related to the send item binding of the item.
	 */
	public static final IMdGroup PGR_ITEM_ITEMBINDING = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_ITEMBINDING", "", "", "PGR_ITEM_ITEMBINDINGc", "PGR_ITEM_ITEMBINDINGd", 9000, true, null, MdItemClass.PGR);

	public static final IMdGroup PGR_ITEM_MATRIX_LAYOUT = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_MATRIX_LAYOUT", "", "", "PGR_ITEM_MATRIX_LAYOUTc", "PGR_ITEM_MATRIX_LAYOUTd", 9000, true, null, MdItemClass.PGR);

	public static final IMdGroup PGR_ITEM_PAGING = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_PAGING", "", "", "PGR_ITEM_PAGINGc", "PGR_ITEM_PAGINGd", 9000, true, null, MdItemClass.PGR);

	public static final IMdGroup PGR_ITEM_PIVOT_TABLE = addNewGroup(GroupsMetadataProvider.instance, "PGR_ITEM_PIVOT_TABLE", "", "", "PGR_ITEM_PIVOT_TABLEc", "PGR_ITEM_PIVOT_TABLEd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: General: Standard item layout properties.
	 */
	public static final IMdGroup PGR_LAYOUT = addNewGroup(GroupsMetadataProvider.instance, "PGR_LAYOUT", "Layout", "Parameters affecting the layout of the component", "PGR_LAYOUTc", "PGR_LAYOUTd", 1, true, null, MdItemClass.PGR);

	/**
	 * Description: Currently used as the general subgroup.
	 */
	public static final IMdGroup PGR_UNASSIGNED = addNewGroup(GroupsMetadataProvider.instance, "PGR_UNASSIGNED", "", "", "PGR_UNASSIGNEDc", "PGR_UNASSIGNEDd", 9000, true, null, MdItemClass.PGR);

	/**
	 * Description: Parameters related to the planing UI.
	 */
	public static final IMdGroup PT_INFO_CONSUMER = addNewGroup(GroupsMetadataProvider.instance, "PT_INFO_CONSUMER", "", "", "PT_INFO_CONSUMERc", "PT_INFO_CONSUMERd", 9000, true, GroupsMetadataProvider.NGR_FULLSCREEN_PATTERN, MdItemClass.PAT);

	public static final IMdGroup ATTRIBUTE = addNewGroup(GroupsMetadataProvider.instance, "ATTRIBUTE", "", "", "ATTRIBUTEc", "ATTRIBUTEd", 9000, true, null, MdItemClass.KYW);

	/**
	 * Description: BI related attributes.
	 */
	public static final IMdGroup BI = addNewGroup(GroupsMetadataProvider.instance, "BI", "", "", "BIc", "BId", 9000, true, null, MdItemClass.NSP);

	public static final IMdGroup BISP = addNewGroup(GroupsMetadataProvider.instance, "BISP", "", "", "BISPc", "BISPd", 9000, true, null, MdItemClass.KYW);

	/**
	 * 
	 * Description: Data Provider Parameters which deal with the data provided to the item.
	 */
	public static final IMdGroup CGR_DP = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP", "", "", "CGR_DPc", "CGR_DPd", 9000, true, null, MdItemClass.CGR);

	/**
	 * 
	 * Description: Hidden: Parameters which are not visible in the UI and are usually not supposed to be added to the model by the designer.
	 */
	public static final IMdGroup CGR_HIDDEN = addNewGroup(GroupsMetadataProvider.instance, "CGR_HIDDEN", "", "", "CGR_HIDDENc", "CGR_HIDDENd", 9000, false, null, MdItemClass.CGR);

	/**
	 * 
	 * Description: Instance Parameters which influence only the instance of a certain item (e.g. cell id).
	 */
	public static final IMdGroup CGR_ITEM = addNewGroup(GroupsMetadataProvider.instance, "CGR_ITEM", "", "", "CGR_ITEMc", "CGR_ITEMd", 9000, true, null, MdItemClass.CGR);

	/**
	 * 
	 * Description: Page: Parameters which are valid for the whole layout, e.g. background color.
	 */
	public static final IMdGroup CGR_PAGE = addNewGroup(GroupsMetadataProvider.instance, "CGR_PAGE", "", "", "CGR_PAGEc", "CGR_PAGEd", 9000, true, null, MdItemClass.CGR);

	/**
	 * Description: Planning Parameters only for use in the planning case.
	 */
	public static final IMdGroup CGR_PLANNING = addNewGroup(GroupsMetadataProvider.instance, "CGR_PLANNING", "", "", "CGR_PLANNINGc", "CGR_PLANNINGd", 9000, true, null, MdItemClass.CGR);

	/**
	 * Description: Parameters of data provider.
	 */
	public static final IMdGroup CMD_DATA_PROVIDER_PARAMETERS = addNewGroup(GroupsMetadataProvider.instance, "CMD_DATA_PROVIDER_PARAMETERS", "", "", "CMD_DATA_PROVIDER_PARAMETERSc", "CMD_DATA_PROVIDER_PARAMETERSd", 9000, true, null, MdItemClass.KYW);

	/**
	 * Description: Command parameters.
	 */
	public static final IMdGroup CMD_ITEM_PARAMETERS = addNewGroup(GroupsMetadataProvider.instance, "CMD_ITEM_PARAMETERS", "", "", "CMD_ITEM_PARAMETERSc", "CMD_ITEM_PARAMETERSd", 9000, true, null, MdItemClass.KYW);

	/**
	 * One of only two groups with non-empty text arguments, the other being PGR_LAYOUT. Here both
	 * text arguments hold the same string. It also combines the number 1 with a false flag, which
	 * no other group does.
	 */
	public static final IMdGroup CMPGR_HIDDEN_COMPONENTS = addNewGroup(GroupsMetadataProvider.instance, "CMPGR_HIDDEN_COMPONENTS", "Hidden Components", "Hidden Components", "CMPGR_HIDDEN_COMPONENTSc", "CMPGR_HIDDEN_COMPONENTSd", 1, false, null, MdItemClass.IGR);

	/**
	 * Description: Command parameters.
	 */
	public static final IMdGroup COMMAND = addNewGroup(GroupsMetadataProvider.instance, "COMMAND", "", "", "COMMANDc", "COMMANDd", 9000, true, null, MdItemClass.KYW);

	/**
	 * Description: Parameters of data provider.
	 */
	public static final IMdGroup DATA_PROVIDER = addNewGroup(GroupsMetadataProvider.instance, "DATA_PROVIDER", "", "", "DATA_PROVIDERc", "DATA_PROVIDERd", 9000, true, null, MdItemClass.KYW);

	/**
	 * 
	 * Description: General: Standard properties which only influence certain model items and not all with the same effect.
	 */
	public static final IMdGroup GENERAL = addNewGroup(GroupsMetadataProvider.instance, "GENERAL", "", "", "GENERALc", "GENERALd", 9000, true, null, MdItemClass.KYW);

	/**
	 * Description: HTML parameters.
	 */
	public static final IMdGroup HTML = addNewGroup(GroupsMetadataProvider.instance, "HTML", "", "", "HTMLc", "HTMLd", 9000, true, null, MdItemClass.NSP);

	public static final IMdGroup IGR_ADVANCED_ITEMS = addNewGroup(GroupsMetadataProvider.instance, "IGR_ADVANCED_ITEMS", "", "", "IGR_ADVANCED_ITEMSc", "IGR_ADVANCED_ITEMSd", 9000, true, null, MdItemClass.IGR);

	/**
	 * The only group of class IGR besides CMPGR_HIDDEN_COMPONENTS that passes 1 instead of 9000.
	 */
	public static final IMdGroup IGR_DATA_PROVIDER = addNewGroup(GroupsMetadataProvider.instance, "IGR_DATA_PROVIDER", "", "", "IGR_DATA_PROVIDERc", "IGR_DATA_PROVIDERd", 1, true, null, MdItemClass.IGR);

	/**
	 * Passes false for the flag, as CGR_HIDDEN and CMPGR_HIDDEN_COMPONENTS do. All other IGR
	 * groups pass true.
	 */
	public static final IMdGroup IGR_HIDDEN_ITEMS = addNewGroup(GroupsMetadataProvider.instance, "IGR_HIDDEN_ITEMS", "", "", "IGR_HIDDEN_ITEMSc", "IGR_HIDDEN_ITEMSd", 9000, false, null, MdItemClass.IGR);

	public static final IMdGroup IGR_LAYOUT_ITEMS = addNewGroup(GroupsMetadataProvider.instance, "IGR_LAYOUT_ITEMS", "", "", "IGR_LAYOUT_ITEMSc", "IGR_LAYOUT_ITEMSd", 9000, true, null, MdItemClass.IGR);

	public static final IMdGroup IGR_MISC_ITEMS = addNewGroup(GroupsMetadataProvider.instance, "IGR_MISC_ITEMS", "", "", "IGR_MISC_ITEMSc", "IGR_MISC_ITEMSd", 9000, true, null, MdItemClass.IGR);

	public static final IMdGroup IGR_STANDARD_ITEMS = addNewGroup(GroupsMetadataProvider.instance, "IGR_STANDARD_ITEMS", "", "", "IGR_STANDARD_ITEMSc", "IGR_STANDARD_ITEMSd", 9000, true, null, MdItemClass.IGR);

	/**
	 * Description: Transformation parameters.
	 */
	public static final IMdGroup TRANSFORM = addNewGroup(GroupsMetadataProvider.instance, "TRANSFORM", "", "", "TRANSFORMc", "TRANSFORMd", 9000, true, null, MdItemClass.KYW);

	/**
	 * Description: Parameters influencing axes for the data provider.
	 */
	public static final IMdGroup CGR_DP_AXIS = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_AXIS", "", "", "CGR_DP_AXISc", "CGR_DP_AXISd", 9000, true, GroupsMetadataProvider.CGR_DP, MdItemClass.CGR);

	/**
	 * Description: Parameters which control the basic behavior related to the data provider.
	 */
	public static final IMdGroup CGR_DP_BASIC = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_BASIC", "", "", "CGR_DP_BASICc", "CGR_DP_BASICd", 9000, true, GroupsMetadataProvider.CGR_DP, MdItemClass.CGR);

	/**
	 * Description: Parameters for all the features of the data provider related to characteristic options.
	 */
	public static final IMdGroup CGR_DP_CHARACTERISTIC = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_CHARACTERISTIC", "", "", "CGR_DP_CHARACTERISTICc", "CGR_DP_CHARACTERISTICd", 9000, true, GroupsMetadataProvider.CGR_DP, MdItemClass.CGR);

	/**
	 * Description: Parameters influencing the Cell ID scheme for the data provider.
	 */
	public static final IMdGroup CGR_DP_DATACELL = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_DATACELL", "", "", "CGR_DP_DATACELLc", "CGR_DP_DATACELLd", 9000, true, GroupsMetadataProvider.CGR_DP, MdItemClass.CGR);

	/**
	 * Description: Parameters for all the features of the data provider to connect document access services to the data provider.
	 */
	public static final IMdGroup CGR_DP_DOCUMENTS = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_DOCUMENTS", "", "", "CGR_DP_DOCUMENTSc", "CGR_DP_DOCUMENTSd", 9000, true, GroupsMetadataProvider.CGR_DP, MdItemClass.CGR);

	/**
	 * Description: Parameters which control the exception and condition handling related to the data provider.
	 */
	public static final IMdGroup CGR_DP_EXCEPTION_CONDITION = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_EXCEPTION_CONDITION", "", "", "CGR_DP_EXCEPTION_CONDITIONc", "CGR_DP_EXCEPTION_CONDITIONd", 9000, true, GroupsMetadataProvider.CGR_DP,
			MdItemClass.CGR);

	/**
	 * Description: Basic hierarchy handling and external defined formatting for Pivotizer.
	 */
	public static final IMdGroup CGR_DP_HIERARCHIES = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_HIERARCHIES", "", "", "CGR_DP_HIERARCHIESc", "CGR_DP_HIERARCHIESd", 9000, true, GroupsMetadataProvider.CGR_DP, MdItemClass.CGR);

	/**
	 * Description: Parameters for all the features of the data provider which can be activated/deactivated into the Planning-UI.
	 */
	public static final IMdGroup CGR_DP_OPENSAVE = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_OPENSAVE", "", "", "CGR_DP_OPENSAVEc", "CGR_DP_OPENSAVEd", 9000, true, GroupsMetadataProvider.CGR_DP, MdItemClass.CGR);

	/**
	 * Description: Parameters influencing the selection of the data for the data provider.
	 */
	public static final IMdGroup CGR_DP_SELECTION_STATE = addNewGroup(GroupsMetadataProvider.instance, "CGR_DP_SELECTION_STATE", "", "", "CGR_DP_SELECTION_STATEc", "CGR_DP_SELECTION_STATEd", 9000, true, GroupsMetadataProvider.CGR_DP,
			MdItemClass.CGR);

	/**
	 * Blank Pattern Template
	 */
	public static final IMdGroup BI_BLANK = addNewGroup(GroupsMetadataProvider.instance, "BI_BLANK", "", "", "BI_BLANKc", "BI_BLANKd", 9000, true, GroupsMetadataProvider.NGR_TEMPLATES, MdItemClass.NTA);

	/**
	 * This group and the ones below it, together with PT_INFO_CONSUMER, take
	 * NGR_FULLSCREEN_PATTERN as their parent. They read it through the qualified class name, so
	 * the compiler does not object if that field moves below them. It would then read as null here
	 * and these groups would register without a parent.
	 */
	public static final IMdGroup IP_1IT_ANALYSIS_1DP = addNewGroup(GroupsMetadataProvider.instance, "IP_1IT_ANALYSIS_1DP", "", "", "IP_1IT_ANALYSIS_1DPc", "IP_1IT_ANALYSIS_1DPd", 9000, true, GroupsMetadataProvider.NGR_FULLSCREEN_PATTERN, MdItemClass.IPA);

	public static final IMdGroup IP_1IT_CHART_1DP = addNewGroup(GroupsMetadataProvider.instance, "IP_1IT_CHART_1DP", "", "", "IP_1IT_CHART_1DPc", "IP_1IT_CHART_1DPd", 9000, true, GroupsMetadataProvider.NGR_FULLSCREEN_PATTERN, MdItemClass.IPA);

	public static final IMdGroup IP_2IT_CHART_ANALYSIS_1DP = addNewGroup(GroupsMetadataProvider.instance, "IP_2IT_CHART_ANALYSIS_1DP", "", "", "IP_2IT_CHART_ANALYSIS_1DPc", "IP_2IT_CHART_ANALYSIS_1DPd", 9000, true, GroupsMetadataProvider.NGR_FULLSCREEN_PATTERN,
			MdItemClass.IPA);

	public static final IMdGroup IP_2IT_CHART_ANALYSIS_2DP = addNewGroup(GroupsMetadataProvider.instance, "IP_2IT_CHART_ANALYSIS_2DP", "", "", "IP_2IT_CHART_ANALYSIS_2DPc", "IP_2IT_CHART_ANALYSIS_2DPd", 9000, true, GroupsMetadataProvider.NGR_FULLSCREEN_PATTERN,
			MdItemClass.IPA);

	/**
	 * Last field on purpose only in the sense that every group must follow the instance line. New
	 * groups that name a parent go below that parent, and new parents go above their children.
	 */
	public static final IMdGroup IP_T_3INC_TMPL = addNewGroup(GroupsMetadataProvider.instance, "IP_T_3INC_TMPL", "", "", "IP_T_3INC_TMPLc", "IP_T_3INC_TMPLd", 9000, true, GroupsMetadataProvider.NGR_FULLSCREEN_PATTERN, MdItemClass.IPA);

}
