package com.sap.ip.bi.bics.remote.bridges;

import com.sap.ip.bi.base.application.display.attributes.IXlsInput;

public interface IBicsRemoteXlsBridge
{
 
    /**
     * Receives the results of convert through setter calls instead of a return value.
     */
    interface IXlsOutput
    {

        /**
         * Although the value is a string it may include a special modifier in order to sign that
         * the originating number was out of Excels valid range.
         * 
         * @param value to set
         */
        public void setValue(final String value);
        
        public void setMsoNumberFormatString(final String msoNumberFormat);
        
        public void setXNum(final String xNum);
    }

    /**
     * inits the class 
     * @param xlsEngineName xlsEngineDllName
     * @param xlsEngineKey xlsEngineKey
     */
    public void init(final String xlsEngineName, final String xlsEngineKey);

    /**
     * Returns nothing; results arrive only through the setters on out.
     */
    public void convert(final IXlsInput in, final IXlsOutput out);
}
