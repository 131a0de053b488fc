/*
 * Defines the node types for top-level positions in the tree, from ROOT through per-system areas,
 * portal entries and KM entries, each identified only by the name passed to OsNodeType. Unlike the
 * leaf types, none takes parent types and there is no factory, so the set is closed to the
 * constants listed here and comparisons can rely on these exact instances.
 */
package com.sap.ip.bi.bics.objectservices.generic;

public class OsNodeTypeTopLevel extends OsNodeType {
	
	/**
	 * ROOT is the type the javadoc further down refers to when it says the portal top-level nodes
	 * sit under the root.
	 */
	public static final OsNodeTypeTopLevel ROOT = new OsNodeTypeTopLevel("Root");
	public static final OsNodeTypeTopLevel SYSTEMS_TOPLEVEL = new OsNodeTypeTopLevel("SystemsTopLevel");
	public static final OsNodeTypeTopLevel SYSTEM = new OsNodeTypeTopLevel("System");
	public static final OsNodeTypeTopLevel SYS_INFOAREA_TOPLEVEL = new OsNodeTypeTopLevel("SystemInfoareaTopLevel");
	public static final OsNodeTypeTopLevel SYS_ROLES_TOPLEVEL = new OsNodeTypeTopLevel("SystemRolesTopLevel");
	public static final OsNodeTypeTopLevel SYS_HISTORY_TOPLEVEL = new OsNodeTypeTopLevel("SystemHistoryTopLevel");
	public static final OsNodeTypeTopLevel SYS_WORKSPACES_TOPLEVEL = new OsNodeTypeTopLevel("SystemWorkspacesTopLevel");
	public static final OsNodeTypeTopLevel SYS_FAVORITES_TOPLEVEL = new OsNodeTypeTopLevel("SystemFavoritesTopLevel");
	public static final OsNodeTypeTopLevel SYS_MDX_QUERIES_TOPLEVEL = new OsNodeTypeTopLevel("SystemMdxQueriesTopLevel");
	public static final OsNodeTypeTopLevel SYS_SEARCH_TOPLEVEL = new OsNodeTypeTopLevel("SystemSearchTopLevel");
	public static final OsNodeTypeTopLevel SYS_VIRTUAL_AREA_TOPLEVEL = new OsNodeTypeTopLevel("SystemVirtualAreaTopLevel");
	
	/**
	 * top level nodes that are used under the root
	 */
	public static final OsNodeTypeTopLevel PORTAL_ROLES_TOPLEVEL = new OsNodeTypeTopLevel("RolesTopLevel");
	public static final OsNodeTypeTopLevel PORTAL_PCD_TOPLEVEL = new OsNodeTypeTopLevel("PCDNativeTopLevel");
	public static final OsNodeTypeTopLevel PORTAL_CONTENT_TOPLEVEL = new OsNodeTypeTopLevel("ContentTopLevel");
	

	public static final OsNodeTypeTopLevel KM_FAVORITES_TOPLEVEL = new OsNodeTypeTopLevel("FavoritesTopLevel");
	public static final OsNodeTypeTopLevel KM_BEX_PORTFOLIO = new OsNodeTypeTopLevel("BExPortfolio");
	public static final OsNodeTypeTopLevel KM_MY_BEX_PORTFOLIO = new OsNodeTypeTopLevel("MyBExPortfolio");
	public static final OsNodeTypeTopLevel KM_ALL = new OsNodeTypeTopLevel("KMRoot");
	
	/**
	 * The only constructor is private and takes just a name, so no top-level type gets parent
	 * types and none can be created outside this class.
	 */
	private OsNodeTypeTopLevel(String constant) {
		super(constant);
	}
}
