package com.sap.ip.mmr.bi.repository.tools;

import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.whm.Dwbhierarchy;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.applications.HierarchyBI;
import com.sap.ip.mmr.applications.HierarchyNode;
import com.sap.ip.mmr.bi.repository.BiQualifiedName;
import com.sap.ip.mmr.bi.repository.typemapping.TypeSystem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shared instance, created on the first call to getConvertHierarchyData and reused after that.
 */
public class ConvertHierarchyData {
	
	public static ConvertHierarchyData chd = null;
	
	private static final int NUM_PARTS = 8;
	
	public static ConvertHierarchyData getConvertHierarchyData() {
		if(chd == null) {
			chd = new ConvertHierarchyData();
		}
		return chd;
	}
	
	public void transformData(Collection instances) {
		if (instances != null) {
			Iterator i = instances.iterator();
			while(i.hasNext()) {
				Object o = i.next();
				if(o instanceof Dwbhierarchy) {
					Dwbhierarchy h = (Dwbhierarchy) o;
					// The hierarchy is decoded from h.getValue() before that same collection is
					// cleared below, so this call has to come first.
					HierarchyBI hier = decodeABAP(((IMMRInstance) o).get___Repository(), h.getValue());
	        		// convert now to the simple format: replace content of h.getValue() by the hierarchy serialized as string
	        		h.getValue().clear();
	        		// Afterwards the value holds exactly one string, the hierarchy as XML. Objects
	        		// that are not Dwbhierarchy are left unchanged.
	        		h.getValue().add(hier.serializeXML());					
				}
			}
		}
	}
	
	/* converts a string into an array of 8 strings
	 * Data contains a serialized Hierarchy; preinitialized as n|p|t|u|obj|icon|objname|value
	 */
	private String[] splitData(String data) {
		String[] splitted = new String[8];
		int n = 0;
		int m = 0;
		int i = 0;
		// Always returns 8 slots. Fields after the eighth are dropped, and missing fields stay
		// null, e.g. "a|b" gives {"a","b",null,null,null,null,null,null}.
		while(n >= 0) {
			n = data.indexOf('|', n);
			if(n >= 0) {
				if(i < 8) {
					splitted[i++] = data.substring(m, n);
				}
				m = ++n;
			} else {
				if(i < 8) {
					splitted[i++] = data.substring(m);
				}
			}
		}		
		return splitted;
	}
	
	/**
	 * converts a list of strings (data) into a hierarchy
	 * COL_STRING: [|], columns CHNAM, PARNM, POSIT, TEXT, AWbObj, Icon, ObjName, Value
	 * 
	 * @param repository
	 * @param strings
	 * @return the hierarchy built from the node strings
	 */
	public HierarchyBI decodeABAP(IRepository repository, Collection strings) {
		// each string contains a node description (nodeid, parentid, type, ???, ObjType, Icon, Name, Value);
		Map nodeByNodeId = new HashMap();
		HierarchyBI h = new HierarchyBI(repository);
		Iterator i = strings.iterator();
		while(i.hasNext()) {
			String string = (String) i.next();
			String[] data = splitData(string);
			// create nodes - leave out the parent
			if(data.length >= 8) {
				String nodeid = data[0];
				String awbobj = data[4];
				String icon = data[5];
				String objnm = data[6];
				String text = data[7];
				String objvers = (String) TypeSystem.getTypeSystem().getMapper(ObjectVersionKindEnum.QUALIFIED_NAME_MOF).toRemoteValue(ObjectVersionKindEnum.ACTIVE);
				String[] qualName = { awbobj, objnm, objvers };
				BiQualifiedName biQualName = new BiQualifiedName(qualName, true);
				String mofId = biQualName.toMofId();
				HierarchyNode node = new HierarchyNode(repository, null, objnm, text, awbobj, icon, mofId, null);
				nodeByNodeId.put(nodeid, node);
			}
		}
		// wire the parents
		Iterator nodeIt = strings.iterator();
		// A second pass is needed because a parent line may come after its child's line. A parent
		// id that is null or unknown puts the node under the root.
		while(nodeIt.hasNext()) {
			String string = (String) nodeIt.next();
			String[] data = splitData(string);
			if(data.length >= 8) {
				String nodeid = data[0];
				String parentid = data[1];
				HierarchyNode node = (HierarchyNode) nodeByNodeId.get(nodeid);
				HierarchyNode parent = (HierarchyNode) nodeByNodeId.get(parentid);
				if(parent != null) {
					parent.addChild(node);						
				} else {
					h.getRoot().addChild(node);
				}
			}
		}
		return h;
	}
}
