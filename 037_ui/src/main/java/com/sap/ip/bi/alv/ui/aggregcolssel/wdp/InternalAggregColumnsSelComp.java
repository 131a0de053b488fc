/*
 * Acts as the component controller for AggregColumnsSelComp and passes every lifecycle callback
 * and public operation on to one AggregColumnsSelComp instance built around this controller. Field
 * initializers first describe the context tree as node descriptions. The constructor then builds
 * the root context node from those descriptions, and only after that creates the delegate. Callers
 * reach the operations either through the typed forwarding methods or by number through
 * wdInvokeMethod, which takes its numbers from the shared static wdMethodMap. Apart from the
 * framework handle, the delegate and the root node, the controller keeps no state of its own.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;

/**
 * Internal component controller of AggregColumnsSelComp; forwards all calls to the component implementation.
 */
public class InternalAggregColumnsSelComp extends
		com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController
		implements IPrivateAggregColumnsSelComp,
		com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

	/**
	 * Fixed serial version identifier; changing it makes instances serialized before the change
	 * unreadable by Java serialization.
	 */
	private final static long serialVersionUID = -8614661921426551279L;

	/**
	 * Framework-side component handle received in the constructor. It is passed to the superclass,
	 * used to create actions and returned by wdGetAPI.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;

	/**
	 * Object that receives every forwarded call. It is created once in the constructor with this
	 * controller as its argument and never replaced.
	 */
	private final com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp delegate;

	/**
	 * Mapped node with cardinality ZERO_TO_ONE, typed by the ALVSettings model class, with no
	 * attributes or children declared here. Like every child description, it must be initialized
	 * before infoContext: Java runs field initializers in declaration order, and infoContext reads
	 * these fields into its child array.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoALVSettings = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createMappedNode("ALVSettings",
					com.sap.ip.bi.alv.common.model.ALVSettings.class,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, null,
					false, true,
					(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null,
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Mapped node with no type class and three mapped attributes. Each attribute passes the same
	 * name as both arguments, so aggrVis, colVis and subtotVis keep their names across the
	 * mapping.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoVis = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createMappedNode(
					"Vis",
					null,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
					null,
					false,
					true,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("aggrVis", "aggrVis",
											false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("colVis", "colVis",
											false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("subtotVis",
											"subtotVis", false) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Value node whose two cardinality arguments are MANY and ZERO_TO_ONE, with seven attributes
	 * of dictionary string, integer and boolean types. Here colRef is typed as a plain
	 * NodeElement, not as the Column model class used by the other column nodes.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoAggregations = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"aggregations",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"name",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"text",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggr",
											"ddic:com.sap.dictionary.integer",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"colRef",
											"java:com.sap.tc.webdynpro.progmodel.context.NodeElement",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"tooltip",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageFirst",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageSource",
											"ddic:com.sap.dictionary.string",
											null, null, false, null) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Value node with MANY for both cardinality arguments and sixteen attributes. It holds both
	 * pos and position as separate integer attributes. aggrVis and customerExtensionVisible use
	 * the Visibility type rather than boolean, so code that writes them must supply Visibility
	 * values.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoColumnRepository = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"columnRepository",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"colRef",
											"java:com.sap.ip.bi.alv.common.model.Column",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"name",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"text",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggrAllowed",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"fieldRef",
											"java:com.sap.ip.bi.alv.common.model.Field",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggr",
											"ddic:com.sap.dictionary.integer",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"pos",
											"ddic:com.sap.dictionary.integer",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"tooltip",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggrVis",
											"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"position",
											"ddic:com.sap.dictionary.integer",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"final",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"enabled",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"customerExtension",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"customerExtensionVisible",
											"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageFirst",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageSource",
											"ddic:com.sap.dictionary.string",
											null, null, false, null) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Value node with the same sixteen attribute names and types as columnRepository, in a
	 * different order, again with MANY for both cardinality arguments. Adding or retyping an
	 * attribute in one of the two lists leaves the other unchanged unless it is edited too.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoColumnSelection = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"columnSelection",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"name",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"colRef",
											"java:com.sap.ip.bi.alv.common.model.Column",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"text",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggr",
											"ddic:com.sap.dictionary.integer",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggrVis",
											"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"fieldRef",
											"java:com.sap.ip.bi.alv.common.model.Field",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"position",
											"ddic:com.sap.dictionary.integer",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"pos",
											"ddic:com.sap.dictionary.integer",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"tooltip",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggrAllowed",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"final",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"enabled",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"customerExtension",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"customerExtensionVisible",
											"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageFirst",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageSource",
											"ddic:com.sap.dictionary.string",
											null, null, false, null) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Mapped node of cardinality MANY with ten same-named mapped attributes. It is the only mapped
	 * node here that passes false as its sixth argument; every other mapped node passes true.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSortColumnSelection = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createMappedNode(
					"sortColumnSelection",
					null,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					null,
					false,
					false,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("name", "name",
											false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("colRef", "colRef",
											false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("text", "text",
											false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("visibility",
											"visibility", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("position",
											"position", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("fieldRef",
											"fieldRef", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("direction",
											"direction", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("subtotal",
											"subtotal", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("pos", "pos", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("tooltip",
											"tooltip", false) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Value node with cardinality arguments MANY and ZERO_TO_ONE and eight attributes, including a
	 * boolean subtotal flag and a Visibility-typed visibility attribute.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSubtotalsColumnSelection = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"subtotalsColumnSelection",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"text",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"subtotal",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"colRef",
											"java:com.sap.ip.bi.alv.common.model.Column",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"name",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"visibility",
											"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"tooltip",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageFirst",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"imageSource",
											"ddic:com.sap.dictionary.string",
											null, null, false, null) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Value node with cardinality arguments ONE and ZERO_TO_ONE and only two boolean attributes,
	 * collapsed and display.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSubtotals = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"subtotals",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.ONE,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"collapsed",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"display",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Mapped node that declares no type class, no attributes and no children; only its name and
	 * ZERO_TO_ONE cardinality are fixed here.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoTableElements = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createMappedNode("TableElements", null,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, null,
					false, true,
					(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null,
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Mapped node with ZERO_TO_ONE cardinality and four mapped attributes, each mapped under its
	 * own name.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoPersonalization = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createMappedNode(
					"Personalization",
					null,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
					null,
					false,
					true,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute(
											"finalColumnVisible",
											"finalColumnVisible", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute(
											"personalizationRepository",
											"personalizationRepository", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute(
											"personalizationMergeRuleRep",
											"personalizationMergeRuleRep",
											false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute(
											"extensibilityColumnVisible",
											"extensibilityColumnVisible", false) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Mapped node with ZERO_TO_ONE cardinality. Its first mapped attribute has the same name as
	 * the node itself, ALVConfiguration, so the node and the attribute are two different things
	 * sharing one name.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoALVConfiguration = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createMappedNode(
					"ALVConfiguration",
					null,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
					null,
					false,
					true,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("ALVConfiguration",
											"ALVConfiguration", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("ColumnMetaData",
											"ColumnMetaData", false),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createMappedAttribute("MetaData",
											"MetaData", false) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Value node with cardinality arguments MANY and ZERO_TO_ONE. Unlike the other nodes, its six
	 * attribute names start with a capital letter, and ColumnRef is typed by the Column model
	 * class.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoExtensionColumn = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"ExtensionColumn",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.MANY,
					com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"BackendFieldName",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"Editor",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"ReadOnly",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"ReadOnlyEnabled",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"Text",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"ColumnRef",
											"java:com.sap.ip.bi.alv.common.model.Column",
											null, null, false, null) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Value node with ONE for both cardinality arguments and only the Editor and ReadOnly
	 * attributes, which are two of the names also found in ExtensionColumn.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoExtensionColumnBackup = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"ExtensionColumnBackup",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.ONE,
					com.sap.tc.cmi.metadata.CMICardinality.ONE,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"Editor",
											"ddic:com.sap.dictionary.string",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"ReadOnly",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null) },
					(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Root description: a value node with ONE for both cardinality arguments, eight boolean and
	 * string attributes of its own, and the thirteen descriptions above as children in the listed
	 * order. All thirteen are earlier fields, so none is null when this array is built; moving any
	 * of them below this field would put null into the array.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext
			.createValueNode(
					"Context",
					true,
					com.sap.tc.cmi.metadata.CMICardinality.ONE,
					com.sap.tc.cmi.metadata.CMICardinality.ONE,
					true,
					null,
					new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"aggrBeforeItems",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"counter",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"sortActive",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"subtotalsExceptionEnabled",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"addButtonEnabled",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"removeButtonEnabled",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"moveButtonEnabled",
											"ddic:com.sap.dictionary.boolean",
											null, null, false, null),
							com.sap.tc.webdynpro.progmodel.gci.GCIContext
									.createAttribute(
											"sortColumnId",
											"ddic:com.sap.dictionary.string",
											null, null, false, null) },
					new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] {
							infoALVSettings, infoVis, infoAggregations,
							infoColumnRepository, infoColumnSelection,
							infoSortColumnSelection,
							infoSubtotalsColumnSelection, infoSubtotals,
							infoTableElements, infoPersonalization,
							infoALVConfiguration, infoExtensionColumn,
							infoExtensionColumnBackup });

	/**
	 * Root context node. It is assigned only by wdInitContextNode during construction and returned
	 * unchanged by both wdGetRootNode and wdGetContext.
	 */
	private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextNode contextNode;

	/**
	 * Builds the root node once, from the constructor, using infoContext as its description and
	 * this controller as its owner.
	 */
	private void wdInitContextNode() {
		// The root node is given a null parent node because it sits at the top of the tree
		// described by infoContext.
		contextNode = new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextNode(
				this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);

	}

	/**
	 * Returns the same object as wdGetContext, typed as the generic IWDNode instead of the
	 * component-specific node interface.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * Method for retrieving the context node representing the root node
	 */
	public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextNode wdGetContext() {
		return contextNode;
	}

	/**
	 * Creates an action through the framework handle, passing null for both the name and the last
	 * argument, so only the handler and method signature identify the action.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
			WDActionEventHandler actionEventHandler, String methodSignature) {
		return wdAlterEgo.createAction(null, actionEventHandler, methodSignature, null);
	}

	/**
	 * Works the same way as wdCreateAction, except that the given name is passed through instead
	 * of null.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
			WDActionEventHandler actionEventHandler, String name, String methodSignature) {
		return wdAlterEgo.createAction(name, actionEventHandler, methodSignature, null);
	}

	/**
	 * Runs four steps in a fixed order: the superclass receives the handle, the handle is stored,
	 * the root node is built, and only then is the delegate constructed with this controller.
	 * Because contextNode is already set, wdGetContext returns a non-null node to anything the
	 * delegate does during its own construction.
	 */
	public InternalAggregColumnsSelComp(
			com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		this.delegate = new com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp(
				this);
	}

	/**
	 * Exposes the handle stored in the constructor as this component's public API object.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * The lifecycle callbacks from here to wdDoApplicationStateChange pass their arguments
	 * straight to the delegate, with no checks and no work of their own.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	/**
	 * Both state change objects reach the delegate unchanged; any result is expected to be written
	 * into stateChangeReturn, since this method returns nothing.
	 */
	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * The business methods from here to isMoveButtonEnabled match the numbered cases in
	 * wdInvokeMethod one to one. A new operation needs a forwarder here, an entry in wdMethodMap
	 * and a case with the same number.
	 */
	public boolean aggrDefined() {
		return delegate.aggrDefined();
	}

	public void apply() {
		delegate.apply();
	}

	public void reset() {
		delegate.reset();
	}

	/**
	 * The parameter is a raw Collection, so its element type is not checked here and reaches the
	 * delegate exactly as given.
	 */
	public void setColumns(java.util.Collection _columns) {
		delegate.setColumns(_columns);
	}

	public void getSettings() {
		delegate.getSettings();
	}

	public void onAggrSelect() {
		delegate.onAggrSelect();
	}

	/**
	 * The column is passed by name, together with the sort direction type from the standard table
	 * UI element library.
	 */
	public void sort(java.lang.String _column,
			com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection _direction) {
		delegate.sort(_column, _direction);
	}

	public void updateSettings() {
		delegate.updateSettings();
	}

	public void openSubtotalsWindow() {
		delegate.openSubtotalsWindow();
	}

	public void closeSubtotalsWindow() {
		delegate.closeSubtotalsWindow();
	}

	public void readSubtotalsContext() {
		delegate.readSubtotalsContext();
	}

	public void updateSubtotalsContext() {
		delegate.updateSubtotalsContext();
	}

	public void resetSubtotalsContext() {
		delegate.resetSubtotalsContext();
	}

	public void extensibilityEditorChanged() {
		delegate.extensibilityEditorChanged();
	}

	/**
	 * Returns whatever IChangeValidation object the delegate supplies, null included, without
	 * wrapping it.
	 */
	public com.sap.ip.bi.alv.ui.validation.IChangeValidation getChangeValidation() {
		return delegate.getChangeValidation();
	}

	public void extensibilityEditorReadOnlyChanged() {
		delegate.extensibilityEditorReadOnlyChanged();
	}

	public void uiChanged() {
		delegate.uiChanged();
	}

	public void showIntermediateResultsChanged() {
		delegate.showIntermediateResultsChanged();
	}

	public void finalChanged() {
		delegate.finalChanged();
	}

	/**
	 * The single flag is forwarded as is; case 19 of wdInvokeMethod reaches the same delegate
	 * method with the flag unboxed from args[0].
	 */
	public void remove(boolean _all) {
		delegate.remove(_all);
	}

	/**
	 * Forwards the four drop arguments in their declared order: data string, offset, tags string
	 * and target node element.
	 */
	public void drop(java.lang.String _data, int _offset,
			java.lang.String _tags,
			com.sap.tc.webdynpro.progmodel.api.IWDNodeElement _nodeElement) {
		delegate.drop(_data, _offset, _tags, _nodeElement);
	}

	/**
	 * Forwards the flag and the index unchanged; the index is not range-checked here.
	 */
	public void add(boolean _all, int _index) {
		delegate.add(_all, _index);
	}

	/**
	 * Forwards the two flags in order: first _down, then _toEnd.
	 */
	public void move(boolean _down, boolean _toEnd) {
		delegate.move(_down, _toEnd);
	}

	public void openExtensionDetailsWindow() {
		delegate.openExtensionDetailsWindow();
	}

	public void closeExtensionDetailsWindow() {
		delegate.closeExtensionDetailsWindow();
	}

	public void resetExtensionDetails() {
		delegate.resetExtensionDetails();
	}

	/**
	 * Returns the delegate's answer directly. The addButtonEnabled attribute of the root node is a
	 * separate value that this method neither reads nor writes; the same holds for the remove and
	 * move variants below.
	 */
	public boolean isAddButtonEnabled() {
		return delegate.isAddButtonEnabled();
	}

	public boolean isRemoveButtonEnabled() {
		return delegate.isRemoveButtonEnabled();
	}

	public boolean isMoveButtonEnabled() {
		return delegate.isMoveButtonEnabled();
	}

	/**
	 * This controller registers no event handlers, so every request is rejected.
	 */
	public Object wdInvokeEventHandler(String eventHandlerMethod,
			com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
			throws NoSuchMethodException {
		// The message names both the requested handler and the event, taken from event.getName().
		throw new NoSuchMethodException("Eventhandler " + eventHandlerMethod
				+ " not found for event " + event.getName());
	}

	/**
	 * Maps the public method names to the numbers dispatched by wdInvokeMethod.
	 */
	private static final java.util.Map<String, Integer> wdMethodMap = new java.util.HashMap<String, Integer>(
			29, (float) 1.0);
	static {
		// The map is created with capacity 29 and load factor 1.0; HashMap rounds the capacity up
		// to 32 buckets with a resize threshold of 32, so all 29 entries fit without rehashing.
		// The numbers run from 0 to 28 without gaps and must equal the case labels in
		// wdInvokeMethod; for example, sort maps to 6 and case 6 calls delegate.sort.
		wdMethodMap.put("aggrDefined", 0);
		wdMethodMap.put("apply", 1);
		wdMethodMap.put("reset", 2);
		wdMethodMap.put("setColumns", 3);
		wdMethodMap.put("getSettings", 4);
		wdMethodMap.put("onAggrSelect", 5);
		wdMethodMap.put("sort", 6);
		wdMethodMap.put("updateSettings", 7);
		wdMethodMap.put("openSubtotalsWindow", 8);
		wdMethodMap.put("closeSubtotalsWindow", 9);
		wdMethodMap.put("readSubtotalsContext", 10);
		wdMethodMap.put("updateSubtotalsContext", 11);
		wdMethodMap.put("resetSubtotalsContext", 12);
		wdMethodMap.put("extensibilityEditorChanged", 13);
		wdMethodMap.put("getChangeValidation", 14);
		wdMethodMap.put("extensibilityEditorReadOnlyChanged", 15);
		wdMethodMap.put("uiChanged", 16);
		wdMethodMap.put("showIntermediateResultsChanged", 17);
		wdMethodMap.put("finalChanged", 18);
		wdMethodMap.put("remove", 19);
		wdMethodMap.put("drop", 20);
		wdMethodMap.put("add", 21);
		wdMethodMap.put("move", 22);
		wdMethodMap.put("openExtensionDetailsWindow", 23);
		wdMethodMap.put("closeExtensionDetailsWindow", 24);
		wdMethodMap.put("resetExtensionDetails", 25);
		wdMethodMap.put("isAddButtonEnabled", 26);
		wdMethodMap.put("isRemoveButtonEnabled", 27);
		wdMethodMap.put("isMoveButtonEnabled", 28);
	}

	/**
	 * Returns the single static map shared by every instance, not a copy. The method is final, so
	 * subclasses cannot substitute another map.
	 */
	public final java.util.Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	/**
	 * Calls the delegate method registered under the given number in wdMethodMap.
	 */
	public Object wdInvokeMethod(int methodId, Object[] args) throws Throwable {
		// Stays null for every operation without a return value, so callers get null back from
		// void operations such as apply or reset.
		Object result = null;
		// Dispatches on a number from wdMethodMap. args must hold the target method's parameters
		// in declared order, as objects, with primitives boxed.
		switch (methodId) {
		case 0:
			// Boolean results are boxed with new Boolean to fit the Object return type; cases 26
			// to 28 do the same.
			result = new Boolean(delegate.aggrDefined());
			break;
		case 1:
			delegate.apply();
			break;
		case 2:
			delegate.reset();
			break;
		case 3:
			// args[0] is cast unchecked to Collection; a value of another type fails here with
			// ClassCastException before the delegate is reached.
			delegate.setColumns((java.util.Collection) args[0]);
			break;
		case 4:
			delegate.getSettings();
			break;
		case 5:
			delegate.onAggrSelect();
			break;
		case 6:
			// Expects two arguments: the column name and the sort direction. A null in either slot
			// passes the cast and reaches the delegate as null.
			delegate.sort((java.lang.String) args[0],
					(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection) args[1]);
			break;
		case 7:
			delegate.updateSettings();
			break;
		case 8:
			delegate.openSubtotalsWindow();
			break;
		case 9:
			delegate.closeSubtotalsWindow();
			break;
		case 10:
			delegate.readSubtotalsContext();
			break;
		case 11:
			delegate.updateSubtotalsContext();
			break;
		case 12:
			delegate.resetSubtotalsContext();
			break;
		case 13:
			delegate.extensibilityEditorChanged();
			break;
		case 14:
			// Apart from the Boolean cases, this is the only case that sets result; the
			// IChangeValidation object is passed back as is.
			result = delegate.getChangeValidation();
			break;
		case 15:
			delegate.extensibilityEditorReadOnlyChanged();
			break;
		case 16:
			delegate.uiChanged();
			break;
		case 17:
			delegate.showIntermediateResultsChanged();
			break;
		case 18:
			delegate.finalChanged();
			break;
		case 19:
			// Primitive boolean parameters arrive boxed, so a null in args[0] throws
			// NullPointerException at booleanValue, and a non-Boolean throws ClassCastException.
			delegate.remove(((Boolean) args[0]).booleanValue());
			break;
		case 20:
			// The offset is read through Number rather than Integer, so any numeric box works. A
			// Long of 3 gives 3, while a Long above Integer.MAX_VALUE is cut to its low 32 bits by
			// intValue.
			delegate.drop((java.lang.String) args[0], ((Number) args[1]).intValue(),
					(java.lang.String) args[2],
					(com.sap.tc.webdynpro.progmodel.api.IWDNodeElement) args[3]);
			break;
		case 21:
			// Example: args {Boolean.TRUE, Integer.valueOf(2)} becomes delegate.add(true, 2). An
			// args array shorter than two throws ArrayIndexOutOfBoundsException.
			delegate.add(((Boolean) args[0]).booleanValue(), ((Number) args[1])
					.intValue());
			break;
		case 22:
			// Both arguments must be Booleans, unboxed in order into _down and then _toEnd.
			delegate.move(((Boolean) args[0]).booleanValue(),
					((Boolean) args[1]).booleanValue());
			break;
		case 23:
			delegate.openExtensionDetailsWindow();
			break;
		case 24:
			delegate.closeExtensionDetailsWindow();
			break;
		case 25:
			delegate.resetExtensionDetails();
			break;
		case 26:
			result = new Boolean(delegate.isAddButtonEnabled());
			break;
		case 27:
			result = new Boolean(delegate.isRemoveButtonEnabled());
			break;
		case 28:
			result = new Boolean(delegate.isMoveButtonEnabled());
			break;
		// Numbers outside 0 to 28, such as 29 or -1, end here with a NoSuchMethodException that
		// carries the number.
		default:
			throw new NoSuchMethodException(
					"Internal Error in generated code: Method nr " + methodId
							+ " not found.");
		}
		return result;
	}
}
