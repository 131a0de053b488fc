/*
 * Holds the shared parameter keys, property keys and type identifiers that ImageProducer
 * implements and compares against an ImageWeb's type. The short type values select the built-in
 * handling: loading a resource, composing a box, a test graphic, or an empty jnet entry. The long
 * values are fully qualified class names, which ImageProducer passes unchanged to the repository's
 * createGraphic and createGraphicBridge to pick a diagram.
 */
package com.sap.ip.mmr.bridge;

public interface IGraphics {

	public static final String PARAMETER_WS = "ws";

	public static final String PARAMETER_TYPE = "type";

	public static final String PARAMETER_NAME = "name";

	/**
	 * ImageProducer reads this key from the image properties to find the instance or selection to
	 * draw.
	 */
	public static final String PARAMETER_MOFID = "mofid";

	public static final String PARAMETER_FORMAT = "format";

	/**
	 * Compared against ImageWeb.getType() with compareTo, so the match is exact and
	 * case-sensitive.
	 */
	public static final String PARAMETER_TYPE_IMAGE = "image";

	public static final String PARAMETER_TYPE_TEST = "test";

	public static final String PARAMETER_TYPE_JNET = "jnet";

	/**
	 * For this type the row count is parsed from the image name between the last underscore and
	 * the last dot.
	 */
	public static final String PARAMETER_TYPE_BOX = "box";

	/**
	 * component tree ..., qualification of a package ..
	 */
	public static final String PARAMETER_TYPE_PACKAGE_TREE = "com.sap.ip.mmr.m2layer.ModelElementQnGraphicBridge";

	/**
	 * class diagram ... specialization ..., inheritance
	 */
	public static final String PARAMETER_TYPE_INHERITANCE = "com.sap.ip.mmr.m2layer.ModelElementInheritanceGraphicBridge";

	/**
	 * class diagram 
	 */
	public static final String PARAMETER_TYPE_CLASS = "com.sap.ip.mmr.m2layer.ClassGraphicBridge";

	/**
	 * data flow diagram
	 */
	public static final String PARAMETER_TYPE_DATA_FLOW = "com.sap.ip.mmr.graphics.bi.CollectorDataFlowGraphicBridge";

	/**
	 * PROPERTY_* and level keys are not read anywhere in ImageProducer; they travel inside the
	 * properties handed on to the graphic bridges.
	 */
	public static final String PROPERTY_DIRECTION_BEFORE = "directionBefore";

	public static final String PROPERTY_DIRECTION_AFTER = "directionAfter";

	public static final String PROPERTY_COMPACT = "compact";

	public static final String PARAMETER_TYPE_CUBE = "com.sap.ip.mmr.graphics.bi.CubeGraphicBridge";

	public static final String PARAMETER_TYPE_INFOOBJECT = "com.sap.ip.mmr.graphics.bi.InfoObjectGraphicBridge";

	public static final String INFOOBJECT_LEVEL_MAX = "INFOOBJECT_LEVEL_MAX";

	public static final String PARAMETER_TYPE_WHERE_USED = "com.sap.ip.mmr.graphics.bi.WhereUsedGraphicBridge";

	public static final String LEVEL_MAX = "levelMax";

	public static final String PARAMETER_TYPE_HIERARCHY = "com.sap.ip.mmr.graphics.bi.Hierarchy";

	public static final String PROPERTY_TREE_INFOAREA = "TreeInfoArea";

	public static final String PROPERTY_TREE_APPLICATION = "TreeApplication";

	/**
	 * mapping diagram
	 */
	public static final String PARAMETER_TYPE_MAPPING = "com.sap.ip.mmr.graphics.bi.MappingGraphicBridge";

	public static final String PARAMETER_TYPE_DQE = "com.sap.ip.mmr.graphics.bi.DQEGraphicBridge";

	public static final String PARAMETER_FILTER_ID = "filterid";


}
