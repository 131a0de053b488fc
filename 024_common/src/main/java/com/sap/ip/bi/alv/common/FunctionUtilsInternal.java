/*
 * Makes sure each code in the default left and right function lists has a StandardFunction in the
 * settings, then resets its code, side, enabled flag and position. An entry already stored under
 * that code is reused, otherwise a new one is created. Left functions are visible except for the
 * XML, ODS, Office 2003 and SO export codes, which are set to NONE. Right functions are always
 * visible.
 */
package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class FunctionUtilsInternal {

	public FunctionUtilsInternal() {
	}

	public static void createAllStandardFunctions(ALVSettings settings) {		
		for (int i = 0; i < FunctionUtils.DEFAULT_FUNCTION_LIST.length; i++) {
            String fCode = FunctionUtils.DEFAULT_FUNCTION_LIST[i];
            StandardFunction stdFunction = settings.findInStandardFunctions(fCode);
            // Looking the code up first means a repeated call updates the stored entry instead of
            // creating a second one for the same code.
            if (null == stdFunction) {
            	stdFunction = settings.createInStandardFunctions(fCode);
            }
            // These four export codes still get an entry, but it is hidden.
            if (!com.sap.ip.bi.alv.common.IALVFCode.XMLEXPORT.equals(fCode) && !com.sap.ip.bi.alv.common.IALVFCode.ODSEXPORT.equals(fCode)
                    && !com.sap.ip.bi.alv.common.IALVFCode.OFFICE2003EXPORT.equals(fCode) && !com.sap.ip.bi.alv.common.IALVFCode.SOEXPORT.equals(fCode)) {
            	stdFunction.setVisible(WDVisibility.VISIBLE);
            } else {
            	stdFunction.setVisible(WDVisibility.NONE);
            }
            stdFunction.setFunctionCode(fCode);
            stdFunction.setIsRight(false);
            stdFunction.setEnabled(true);
            // The position is the index in its own list, so the third left code gets 2. Right
            // positions start again at 0.
            stdFunction.setPosition(i);
		}
		
        for (int i = 0; i < FunctionUtils.DEFAULT_FUNCTION_LIST_RIGHT.length; i++) {
        	StandardFunction stdFunction = settings.findInStandardFunctions(FunctionUtils.DEFAULT_FUNCTION_LIST_RIGHT[i]);
        	if (null == stdFunction) {
        		stdFunction = settings.createInStandardFunctions(FunctionUtils.DEFAULT_FUNCTION_LIST_RIGHT[i]);
        	}
            stdFunction.setVisible(WDVisibility.VISIBLE);
            stdFunction.setFunctionCode(FunctionUtils.DEFAULT_FUNCTION_LIST_RIGHT[i]);
            // Because both lists number their positions from 0, this flag is what separates right
            // functions from left ones.
            stdFunction.setIsRight(true);
            stdFunction.setEnabled(true);
            stdFunction.setPosition(i);
        }
	}
}
