package com.sap.ip.bi.alv.common.metadata;

import com.sap.dictionary.runtime.IStructure;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.metadata.impl.MetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.impl.NodeMetaData;
import com.sap.ip.bi.alv.common.metadata.impl.StructureMetaData;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

/**
 * Chooses the column metadata source: a flat DDIC structure plus model class, or a context node.
 */
public final class MetaDataProviderFactory {

	/**
	 * Creates and returns a meta data provider for the same data node as the
	 * table element node of the table. This is the case for flat data
	 * structures for which the meta data is supplied as flat structure and
	 * model class.
	 * 
	 * @param internalApi
	 *            the internal ALV interface
	 * @param dataStructure
	 *            the data structure of the table element node
	 * @param mcInfo
	 *            the model class for the table element node
	 * 
	 * @return a meta data provider for the same data node as the table element
	 *         node
	 */
	public static final IMetaDataProvider createProvider(IAlvApiInternal internalApi, IStructure dataStructure, ICMIModelClassInfo mcInfo) {
		// Flat case: texts and annotations come from the given structure and model class.
		IColumnMetaData colMetaData = new StructureMetaData(dataStructure, mcInfo);
		return new MetaDataProvider(internalApi, colMetaData);
	}

	/**
	 * Creates and returns a meta data provider for the given data node. This is
	 * the case for hierarchy structures where a separate data node is
	 * introduced more than once (e.g. a recursion) in which case the meta data
	 * is supplied as a node bound by attribute mapping.
	 * 
	 * @param internalApi
	 *            the internal ALV interface
	 * @param dataNodeInfo
	 *            the data node for which a meta data provider has to be
	 *            retrieved
	 * 
	 * @return a meta data provider for the given data node
	 */
	public static final IMetaDataProvider createProvider(IAlvApiInternal internalApi, IWDNodeInfo dataNodeInfo) {
		// Node case: metadata is read from the node's own attributes and model class, so recursive
		// hierarchy nodes each get their own provider.
		IColumnMetaData colMetaData = new NodeMetaData(dataNodeInfo);
		return new MetaDataProvider(internalApi, colMetaData);
	}

	/**
	 * Private constructor to prevent instantiation.
	 */
	private MetaDataProviderFactory() {
	}
	
}
