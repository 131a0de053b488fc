/*
 * Base for comparators of language-tagged text containers: sorts two node elements by reading the
 * criterion's column value from each through getValue and passing the pair to the two-argument
 * compare that each subclass overrides.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * Base class for the comparators of textual information like the getXXXText()
 * cc types.
 */
public abstract class CctTextualComparatorBase<T extends ICctContainer> extends CctCodeComparatorBase<T> {
    @Override
    public int compare(IWDNodeElement elem1, IWDNodeElement elem2, SortCriterion criterion) {
		String fieldName = criterion.getColumnName();
		String presentationMode = criterion.getPresentationMode();

		
    	T value1 = getValue(elem1, fieldName);
    	T value2 = getValue(elem2, fieldName);
    	
		IWDAttributeInfo attrInfo = CommonUtils.getInternalAttribute(elem1.node().getNodeInfo(), fieldName);
		
		if(!StringUtils.isEmpty(presentationMode)){
		}
		
    	return compare(value1, value2);
    }
    
    /**
     * Variant taking attribute info; it delegates straight to the attribute-aware compareContent,
     * so a subclass's two-argument compare is not involved.
     */
    protected int compare(IWDAttributeInfo attrInfo, T value1, T value2) {
        int result = 0;
        if (result == 0) {
            result = compareContent(attrInfo, value1, value2);
        }
        return result;
    }
}
