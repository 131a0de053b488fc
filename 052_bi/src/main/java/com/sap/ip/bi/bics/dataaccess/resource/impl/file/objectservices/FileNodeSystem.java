package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchExpression;
import com.sap.ip.bi.bics.objectservices.search.OsSearchOptionStrings;
import com.sap.ip.bi.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * System node for one root folder. Its only child is a single info area over the same root.
 */
public class FileNodeSystem extends FileNodeGeneric implements IOsProviderNodeSystem {
	private IOsProviderNode[] children;
	private final String rootPath;
	
	public FileNodeSystem(FileSystemObjectServices providerGateway, String rootPath) {
		super(providerGateway, OsNodeTypeTopLevel.SYSTEM, rootPath, rootPath, true);
		this.rootPath = rootPath;
	}
	
	public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode) {
		// The display mode is ignored.
		return getProviderChildren(leafTypes);
	}

	public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
		// The child array is built once and cached. Later calls return the same array whatever
		// leafTypes is.
		if (children == null) {
			children = new IOsProviderNode[]{ new FileNodeInfoArea(getProviderGateway(), rootPath) };
		}
		return children;
	}

	public IOsProviderNode createViewFolder(String key, OsNodeType nodeType) {
		return null;
	}

	public OsNodeTypeLeaf[] getSupportedTypes() {
		OsNodeType[] nodeTypes = getProviderGateway().getSupportedTypes();
		return OsNodeType.getLeafTypesArray(nodeTypes);
	}

	public String getNativePath() {
		return rootPath;
	}

	/**
	 * Searches the files below the root folder whose names match all name expressions of the
	 * criteria. A file system holds no queries or views of its own: its data sources are the files
	 * of the types the node factories make (e.g. CSV), so a leaf type that is not one of these
	 * finds all of them.
	 */
	@Override
	public IOsProviderSearchResult search(IOsSearchCriteria searchCriteria) {
		OsNodeType[] leafTypes = getSupportedTypes();
		if (OsNodeType.isInArray(leafTypes, searchCriteria.getLeafType())) {
			leafTypes = new OsNodeType[] { searchCriteria.getLeafType() };
		}
		List<IOsProviderNode> found = new ArrayList<IOsProviderNode>();
		collect(getProviderChildren(leafTypes), leafTypes, searchCriteria, found);
		OsProviderSearchResult result = new OsProviderSearchResult();
		result.setResult(found.toArray(new IOsProviderNode[found.size()]));
		return result;
	}

	private static void collect(IOsProviderNode[] nodes, OsNodeType[] leafTypes, IOsSearchCriteria searchCriteria, List<IOsProviderNode> found) {
		if (nodes == null) {
			return;
		}
		for (IOsProviderNode node : nodes) {
			if (node.isFolder()) {
				collect(node.getProviderChildren(leafTypes), leafTypes, searchCriteria, found);
			} else if (matches(node.getTechnicalName(), searchCriteria)) {
				found.add(node);
			}
		}
	}

	/**
	 * A NAME or TITLE expression compares its low value with the file name, with '*' as wild card
	 * and ignoring case as its string search options say.
	 */
	private static boolean matches(String name, IOsSearchCriteria searchCriteria) {
		for (IOsSearchExpression expression : searchCriteria.getExpressionList()) {
			if (expression.getAttribute() != OsAttributeType.NAME && expression.getAttribute() != OsAttributeType.TITLE) {
				continue;
			}
			String value = name;
			String pattern = String.valueOf(expression.getLowValue());
			int options = expression.getStringSearchOptions();
			if ((options & OsSearchOptionStrings.CASE_INSENSITIVE) != 0) {
				value = value.toUpperCase(Locale.ENGLISH);
				pattern = pattern.toUpperCase(Locale.ENGLISH);
			}
			boolean match = (options & OsSearchOptionStrings.WILD_CARDS) != 0 ? StringUtils.matchStar(value, pattern, true) : value.equals(pattern);
			if (!match) {
				return false;
			}
		}
		return true;
	}

}
