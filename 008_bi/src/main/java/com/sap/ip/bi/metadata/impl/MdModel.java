/*
 * Builds and holds a metadata model: groups, parameters and items sit in three ordered unique
 * storages keyed by name, next to side tables of defaults, initials, transformation strings and
 * data strings keyed by item name. The array constructor copies each element delivered in the
 * given version through getForModel, removes undelivered ones with cleanUpVersions and then sorts
 * with close. Items added through addMdItem(item, true) pick up their group, side-table entries
 * and transformations at call time, so those tables must already be filled. Metadata providers are
 * kept by class name and dropped when the model is marked invalid.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.UniqueParameterListStorage;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.util.OrderedUniqueStringStorage;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.UniqueStringStorage;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/*
 * The class MdModel serves as the model for metadata.
 */
public final class MdModel implements IMdModel {
	
	/**
	 * the version of the metadata
	 */
	private int version;
	
	/**
	 * the locale (language) of the metadata
	 */
	private Locale locale;

	/**
	 * close() calls sort on each of these three storages; the add methods do not sort.
	 */
	private final OrderedUniqueMdGroupStorage groupStorage = new OrderedUniqueMdGroupStorage();
	private final OrderedUniqueMdItemStorage itemStorage = new OrderedUniqueMdItemStorage();
	private final OrderedUniqueMdParameterStorage parameterStorage = new OrderedUniqueMdParameterStorage();	
	private final UniqueParameterListStorage defaults = new UniqueParameterListStorage();
	private final UniqueParameterListStorage initials = new UniqueParameterListStorage();
	/**
	 * The outer key is the naturalNumber passed to addDeployTimeTransformation, the inner key an
	 * item name and the value the transformation string; addMdItem turns this into one table per
	 * item.
	 */
	private final Map<String, Map<String, String>> dttTransformations = new HashMap<String, Map<String, String>>();
	private final Map<String, Map<String, String>> valTransformations = new HashMap<String, Map<String, String>>();
	/**
	 * Keyed by item name; the inner key joins type and natural number with a dash, so type "X"
	 * with number "2" is stored under "X-2".
	 */
	private final Map<String, UniqueStringStorage> datas = new HashMap<String, UniqueStringStorage>();
	/**
	 * Keyed by the provider's canonical class name, so two providers of the same class share one
	 * slot and the later one wins.
	 */
	private final Map<String, IMetadataProvider> mdProviders = new HashMap<String, IMetadataProvider>();

	/**
	 * Starts true and is set to false by setInvalid; nothing here sets it back to true.
	 */
	private boolean valid = true;

	public MdModel() {}
	
	/**
	 * Steps run in a fixed order: fill from the arrays, drop undelivered elements, sort, then
	 * check; the version is stored as the model's version.
	 */
	public MdModel(Locale locale, int maxDeliveryVersion, IMdItem[] items, IMdParameter[] parameters, IMdGroup[] groups) {
		this.locale = locale;
		this.version = maxDeliveryVersion;
		fillMetadataFromArrays(maxDeliveryVersion, items, parameters, groups);
		
		// clean-up mds that are not or no longer delivered in this version
		cleanUpVersions(maxDeliveryVersion);
				
		// close the mdModel when filling is completed
		close();

		// make a final consistency check
		checkConsistency();
	}

	/**
	 * Only elements delivered in maxDeliveryVersion are kept, and each is replaced by the copy
	 * getForModel returns for this model; groups go in first, then parameters, then items.
	 */
	private void fillMetadataFromArrays(int maxDeliveryVersion, IMdItem[] items, IMdParameter[] parameters, IMdGroup[] groups) {
		for (IMdGroup iMdGroup : groups) {
			if (iMdGroup.isDelivered(maxDeliveryVersion)){
				IMdGroup group = iMdGroup.getForModel(this);
				// The duplicate check compares the model copy against stored values, while the key
				// is taken from the source element's name.
				if (!groupStorage.containsValue(group)){
					groupStorage.addElement(iMdGroup.getName(), group);
				}
			}
		}

		for (IMdParameter iMdParameter : parameters) {
			if (iMdParameter.isDelivered(maxDeliveryVersion)) {
				IMdParameter param = iMdParameter.getForModel(this);
				if (!parameterStorage.containsValue(param)){
					parameterStorage.addElement(iMdParameter.getName(), param);
					}

			}
		}

		for (IMdItem iMditem : items) {
			if (iMditem.isDelivered(maxDeliveryVersion)) {
				IMdItem item = iMditem.getForModel(this);
				if (!itemStorage.containsValue(item)) {
					itemStorage.addElement(iMditem.getName(), item);
				}
			}
		}
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getVersion() {
		return version;
	}

	public void addMdGroup(IMdGroup mdGroup) {
		String name = mdGroup.getName();
		groupStorage.addElement(name, mdGroup);
	}

	public IMdGroup getMdGroup(String name) {
		IMdGroup mdGroup = groupStorage.getElement(name);
		return mdGroup;
	}

	/**
	 * The array is sized to the storage so toKeyArray can fill it with every group name.
	 */
	public String[] getMdGroupNames() {
		int size = groupStorage.size();
		String[] mdGroupNames = new String[size];
		mdGroupNames = (String[])groupStorage.toKeyArray(mdGroupNames);
		return mdGroupNames;
	}

	public IMdGroup[] getMdGroups() {
		IMdGroup[] mdGroups = groupStorage.toArray();
		return mdGroups;
	}
	
	/**
	 * With fillData false the item is only stored; with true it is first wired to this model's
	 * tables, all looked up by the item's name.
	 */
	public void addMdItem(MdItem mdItem, boolean fillData) {
		
		String name = mdItem.getName();
		if (fillData) {
			// The item's current group is replaced by the group of the same name in this model,
			// which is null if no such group was added yet.
			String groupName = mdItem.getMdGroup().getName();
			IMdGroup mdGroup = getMdGroup(groupName);
			mdItem.setMdGroup(mdGroup);
			
			IParameterList defaults = this.defaults.getElement(name);
			mdItem.setMdItemDefaults(defaults);

			IParameterList initials = this.initials.getElement(name);
			mdItem.setMdItemInitials(initials);

			// Example: with {"1":{"A":"t1","B":"t2"},"2":{"A":"t3"}}, item A receives "1"->"t1"
			// and "2"->"t3"; B's entry is skipped. The order follows HashMap iteration, not the
			// numbers.
			OrderedUniqueStringStorage dttTrans = new OrderedUniqueStringStorage();
			Iterator<Map.Entry<String,Map<String, String>>> iterator = dttTransformations.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String,Map<String, String>> entry = iterator.next();
				Map<String, String> mapForItems = entry.getValue();
				Iterator<Map.Entry<String, String>> iteratorForItem = mapForItems.entrySet().iterator();
				while (iteratorForItem.hasNext()) {
					Map.Entry<String, String> entryForItem = iteratorForItem.next(); 
					if (entryForItem.getKey().equals(mdItem.getName()))
						dttTrans.addElement(entry.getKey(), entryForItem.getValue());
				}
			}
			mdItem.setMdItemDtts(dttTrans);

			// Same inversion as above, applied to the validation transformations.
			OrderedUniqueStringStorage valTrans = new OrderedUniqueStringStorage();
			Iterator<Map.Entry<String,Map<String, String>>> iterator2 = valTransformations.entrySet().iterator();	
			while (iterator2.hasNext()) {
				Map.Entry<String,Map<String, String>> entry = iterator2.next();
				Map<String, String> mapForItems = entry.getValue();
				Iterator<Map.Entry<String, String>> iteratorForItem = mapForItems.entrySet().iterator();
				while (iteratorForItem.hasNext()) {
					Map.Entry<String, String> entryForItem = iteratorForItem.next(); 
					if (entryForItem.getKey().equals(mdItem.getName()))
						valTrans.addElement(entry.getKey(), entryForItem.getValue());
				}
			}
			mdItem.setMdItemVals(valTrans);

			// Null when addData was never called for this item name.
			UniqueStringStorage datas = this.datas.get(name);
			mdItem.setDatas(datas);		
		}
		
		this.addMdItem(mdItem);
	}
	
	public void addMdItem(IMdItem mdItem) {
		String name = mdItem.getName();
		itemStorage.addElement(name, mdItem);
	}

	public IMdItem[] getMdItems() {
		IMdItem[] mdItems = itemStorage.toArray();
		return mdItems;
	}

	public String[] getMdItemNames() {
		int size = itemStorage.size();
		String[] mdItemNames = new String[size];
		mdItemNames = (String[])itemStorage.toKeyArray(mdItemNames);
		return mdItemNames;	
	}

	public IMdItem getMdItem(String name) {
		IMdItem mdItem = itemStorage.getElement(name);
		return mdItem;
	}



	public void addMdParameter(IMdParameter mdParameter) {
		String name = mdParameter.getName();
		parameterStorage.addElement(name, mdParameter);
	}

	/**
	 * putElement returns the earlier value for the name, so a second registration for the same
	 * name throws.
	 */
	public void addDefault(String name, IParameterList defaults) {
		if (this.defaults.putElement(name, defaults) != null) {
			throw new BIBaseRuntimeException(MdModel.class, "MdModel_0001");
		}		
	}

	public void addInitial(String name, IParameterList initials) {
		if (this.initials.putElement(name, initials) != null) {
			throw new BIBaseRuntimeException(MdModel.class, "MdModel_0001");
		}		
	}

	/**
	 * Fetches or creates the map for this number; a repeated number and item pair throws before
	 * the map is stored back.
	 */
	public void addDeployTimeTransformation(String mdItemName, String dttString, String naturalNumber) {
		Map<String, String> itemTransformations = null;
		if (dttTransformations.containsKey(naturalNumber)) {
			itemTransformations = dttTransformations.get(naturalNumber);
		} else {
			itemTransformations = new HashMap<String, String>();
		}
		if (itemTransformations.put(mdItemName, dttString) != null) {
			throw new BIBaseRuntimeException(MdModel.class, "MdModel_0001");
		}
		dttTransformations.put(naturalNumber, itemTransformations);
	}

	/**
	 * Mirrors addDeployTimeTransformation for valTransformations; the dttString argument is stored
	 * as the validation string.
	 */
	public void addValidationTransformation(String mdItemName, String dttString, String naturalNumber) {
		Map<String, String> itemValTransformations = null;
		if (valTransformations.containsKey(naturalNumber)) {
			itemValTransformations = valTransformations.get(naturalNumber);
		} else {
			itemValTransformations = new HashMap<String, String>();
		}
		if (itemValTransformations.put(mdItemName, dttString) != null) {
			throw new BIBaseRuntimeException(MdModel.class, "MdModel_0001");
		}
		valTransformations.put(naturalNumber, itemValTransformations);
	}

	/**
	 * The per-name storage is created and registered before the duplicate check, so a failing call
	 * still leaves it in place.
	 */
	public void addData(String name, String type, String data, String naturalNumber) {
		UniqueStringStorage stringStorage = datas.get(name);
		if (stringStorage == null) {
			stringStorage = new UniqueStringStorage(); 
			datas.put(name, stringStorage);
		}
		if (stringStorage.putElement(type + "-" + naturalNumber, data) != null) {
			throw new BIBaseRuntimeException(MdModel.class, "MdModel_0001");
		}		
	}

	/**
	 * Only parameter lookups upper-case the name; MdName's main constructor upper-cases names, so
	 * "myParam" finds "MYPARAM". Group and item lookups use the name exactly as given.
	 */
	public IMdParameter getMdParameter(String name) {
		String upperCaseName =  StringUtils.toUpperCase(name);
		IMdParameter mdParameter = parameterStorage.getElement(upperCaseName);
		return mdParameter;
	}

	public String[] getMdParameterNames() {
		int size = parameterStorage.size();
		String[] mdParameterNames = new String[size];
		mdParameterNames = (String[])parameterStorage.toKeyArray(mdParameterNames);
		return mdParameterNames;
	}

	public IMdParameter[] getMdParameters() {
		IMdParameter[] mdParameters = parameterStorage.toArray();
		return mdParameters;
	}
	
	// Debug
	@Override
	public String toString() {
		// Each storage's toString is split into lines and every line is indented two spaces under
		// its header; StringTokenizer treats every character of EOL as a delimiter, so blank lines
		// are dropped.
		String EOL = System.getProperty("line.separator");
		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdModel.class);
		sb.append("[Version] = '").append(this.version).append("'").append(EOL);
		// locale must be set before this call, since toString() is called on it directly.
		sb.append("[Language] = '").append(this.locale.toString()).append("'").append(EOL);

		// Parameter
		sb.append("[Parameters]");
		if (parameterStorage != null) {
			StringTokenizer st = new StringTokenizer(parameterStorage.toString(),EOL);  
				while(st.hasMoreTokens())  
				{	String s = st.nextToken();
					sb.append(EOL).append("  ").append(s);
				}

		}
		else {
			sb.append(" = '[null]'");
		}
		
		sb.append(EOL);
		
		// Items
		sb.append("[Items]");
		if (itemStorage!= null) {
			StringTokenizer st = new StringTokenizer(itemStorage.toString(),EOL);  
				while(st.hasMoreTokens())  
				{	String s = st.nextToken();
					sb.append(EOL).append("  ").append(s);
				}
		}
		else {
			sb.append(" = '[null]'");
		}

		sb.append(EOL);
		
		// Groups
		sb.append("[Groups]");
		if (groupStorage!= null) {
			StringTokenizer st = new StringTokenizer(groupStorage.toString(),EOL);  
				while(st.hasMoreTokens())  
				{	String s = st.nextToken();
					sb.append(EOL).append("  ").append(s);
				}
		}
		else {
			sb.append(" = '[null]'");
		}

		sb.append(EOL);
		
		return sb.resolveAndRelease();		
	}
	 
	/**
	 * Appends the closing tags to the .info file that sits beside the .properties path, then
	 * rewrites both files after re-decoding their text as UTF-8 from the platform default byte
	 * form. If the encoding lookup fails, the text keeps its earlier value.
	 */
	private void endLocalization(String textPath) {
		// close the resource section of the info file and rewrite both files re-decoded as UTF-8
		String localizationInfo = StringUtils.file2String(textPath.replace(".properties", ".info"));
		localizationInfo += "\r\n</RESOURCES></ROOT>";
		try {
			localizationInfo = new String(localizationInfo.getBytes(), "utf-8");
		} catch (UnsupportedEncodingException e) {
		}
		StringUtils.string2File(textPath.replace(".properties", ".info"), localizationInfo);

		String localization = StringUtils.file2String(textPath);
		try {
			localization = new String(localization.getBytes(), "utf-8");
		} catch (UnsupportedEncodingException e) {
		}
		StringUtils.string2File(textPath, localization);

	}
	
	/**
	 * Empties the .properties file and cuts the .info content just after the first "<RESOURCES>"
	 * tag, using localizationInfo when the file is empty; "<ROOT><RESOURCES><R/>" becomes
	 * "<ROOT><RESOURCES>".
	 */
	private void cleanLocalization(String textPath, String localizationInfo) {
		StringUtils.string2File(textPath, "");
		String infoPath = textPath.replace(".properties", ".info");
		String infoConent = StringUtils.file2String(infoPath);		
		if (infoConent.length() == 0)
			infoConent = localizationInfo;		
		infoConent = infoConent.substring(0, infoConent.indexOf("<RESOURCES>") + "<RESOURCES>".length());
		StringUtils.string2File(infoPath, infoConent);
	}

	/**
	 * Delegates to each storage's cleanUpVersions in the order parameters, groups, items.
	 */
	private void cleanUpVersions(int maxDeliveryVersion){
		if (parameterStorage != null) {
			parameterStorage.cleanUpVersions(maxDeliveryVersion);
		}

		if (groupStorage != null) {
			groupStorage.cleanUpVersions(maxDeliveryVersion);
		}
		
		if (itemStorage != null){
			itemStorage.cleanUpVersions(maxDeliveryVersion);
		}
	}
	
	private void checkConsistency(){
		//TODO Implement check
	}
	
	/**
	 * sorts the item, parameter and group storages of the model;
	 * called after all metadata has been filled into the model
	 */
	public void close(){
		itemStorage.sort();
		parameterStorage.sort();
		groupStorage.sort();
	}

	@Override
	public void registerProviders(List<IMetadataProvider> mdProviders) {
		// A later provider of the same class replaces an earlier one in the map.
		for (IMetadataProvider iMetadataProvider : mdProviders) {
			this.mdProviders.put(iMetadataProvider.getClass().getCanonicalName(), iMetadataProvider);
		}		
	}
	
	@Override
	public Map<String, IMetadataProvider> getMdProviders(){
		// Returns the live map, so a clear done by setInvalid is seen by callers that hold it.
		return mdProviders;
	}

	@Override
	public void setInvalid() {
		this.valid = false;
		this.mdProviders.clear();
	}
	
	@Override
	public boolean isValid() {
		return this.valid;
	}
}
