package com.sap.ip.mmr.graphics;

import com.sap.ip.mmr.IConnection;

import java.util.Collection;
import java.util.Properties;

/**
 * Interface for bridging a <code>IGraphic</code>
 * {@link com.sap.ip.mmr.graphics.IGraphic}.
 */
public interface IGraphicBridge {

	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_PACKAGE_TREE 	= 
		"com.sap.ip.mmr.m2layer.ModelElementQnGraphicBridge";
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_INHERITANCE 	= 
		"com.sap.ip.mmr.m2layer.ModelElementInheritanceGraphicBridge";	
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_CLASS 			= 
		"com.sap.ip.mmr.m2layer.ClassGraphicBridge";
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_DATA_FLOW 		= 
		"com.sap.ip.mmr.graphics.bi.CollectorDataFlowGraphicBridge";
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_CUBE 			= 
		"com.sap.ip.mmr.graphics.bi.CubeGraphicBridge";
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_INFOOBJECT 	= 
		"com.sap.ip.mmr.graphics.bi.InfoObjectGraphicBridge";
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_WHERE_USED 	= 
		"com.sap.ip.mmr.graphics.bi.WhereUsedGraphicBridge";	
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_HIERARCHY 		= 
		"com.sap.ip.mmr.graphics.bi.Hierarchy";
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_MAPPING 		= 
		"com.sap.ip.mmr.graphics.bi.MappingGraphicBridge";
	/**
	 * Used as class name in a property by ImageWeb server
	 */
	public final static String CLASS_DQE 		= 
		"com.sap.ip.mmr.graphics.bi.DQEGraphicBridge";			

	/**
	 * Bridges an java class to a property file generator.
	 * 
	 * @param conn The active repository connection.
	 * @param graphSelectedElements The relevant graph elements contained in a collection.
	 * @param bridgeProperties The visualization parameters.
	 * @return The visualization properties for the <code>ImageWeb</code>.
	 */
	IGraphic createGraphic(IConnection conn,
							Collection graphSelectedElements,	
							Properties bridgeProperties);
	
}
