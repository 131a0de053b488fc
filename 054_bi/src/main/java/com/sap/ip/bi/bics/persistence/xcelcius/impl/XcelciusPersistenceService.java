/*
 * Reads and writes xcelcius objects through two remote functions on the backend reached by the
 * inherited RFC proxy: BICS_CONS_GET_XCLS for loading and BICS_CONS_SAVE_XCLS for saving. Loading
 * sets the importing flags, executes, then turns the exporting header, the XLF and SWF buffers and
 * three tables (text elements, cross references, service description properties) into an Xcelcius.
 * Saving runs the reverse path: streams are drained into byte arrays, long texts are split into
 * rows of at most 255 characters, and a system alias is written only when it differs from the
 * defaults. Delete makes no remote call.
 */
package com.sap.ip.bi.bics.persistence.xcelcius.impl;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelcius;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusAuthority;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusPersistenceService;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusXref;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of XcelciusPersistenceService for use with the project
 */
public class XcelciusPersistenceService extends RfcService<IXcelciusPersistenceService> implements IXcelciusPersistenceService
{
    // rfcs
    private static final String BICS_CONS_GET_XCLS = "BICS_CONS_GET_XCLS";
    private static final String BICS_CONS_SAVE_XCLS = "BICS_CONS_SAVE_XCLS";

    // deleting is not supported
    public boolean deleteXcelcius(String xCelciusName)
        throws IOException
    {
        // Returns false for every name and never builds a remote function.
        return false;
    }

    // --- service functions

    public IXcelcius getXcelcius(String xcelciusName)
        throws IOException
    {
        // Requests SWF data and leaves authority unchecked by way of the two-argument overload.
        return getXcelcius(xcelciusName, true);
    }

    public IXcelcius getXcelcius(String xcelciusName, boolean retrieveSwfData)
        throws IOException
    {
        // Authority is not requested here, so the returned object's getAuthority yields null.
        return getXcelcius(xcelciusName, retrieveSwfData, false);
    }

    public IXcelcius getXcelcius(String xcelciusName, boolean retrieveSwfData, boolean retrieveAuthority)
        throws IOException
    {
        IRfcProxy proxy=this.getRfcProxy();
        IRfcFunction function=proxy.createFunctionWithoutGracefulFailure(BICS_CONS_GET_XCLS);

        IRfcStructure imports=function.getImportingParameters();
        imports.set(AbapRfcConstants.I_TECHNAME, xcelciusName);
        // Flags are sent as "X" when requested and as an empty string otherwise.
        imports.set(AbapRfcConstants.I_RETRIEVE_SWFDATA, retrieveSwfData ? "X" : "");
        // Display and change checks are always sent off; authority is requested only through the
        // all-checks flag.
        imports.set(AbapRfcConstants.I_CHECK_DISPLAY_AUTH, "");
        imports.set(AbapRfcConstants.I_CHECK_CHANGE_AUTH, "");
        imports.set(AbapRfcConstants.I_CHECK_ALL_AUTH, retrieveAuthority ? "X" : "");
        function.execute();

        // A null result covers three cases: the not-exist flag and, when SWF data was requested,
        // empty SWF data or a one-byte SWF buffer whose reported length is 0.
        IRfcStructure results = function.getExportingParameters();

        // TODO error handling
        if ((results.getBoolean(AbapRfcConstants.E_NOT_EXIST)==true) || (retrieveSwfData && ((results.getBytes(AbapRfcConstants.E_SWFDATA).length==0) || (results.getBytes(AbapRfcConstants.E_SWFDATA).length==1 && results.getInt(AbapRfcConstants.E_SWFDATA_LENGTH)==0))))
        {
            // xcelcius does not exist
            return null;
        }

        // Header fields are read only after the null check above has passed, so a missing object
        // never reaches the timestamp parse.
        IRfcStructure headerInfo = results.getStructure(AbapRfcConstants.E_S_HEADERINFO);
        Date timestamp = convertAbapTimestamp(headerInfo.getString(AbapRfcConstants.TIMESTMP));
        byte[] xlfBytes = results.getBytes(AbapRfcConstants.E_XLFDATA);
        // The SWF buffer is read even when retrieveSwfData is false and is stored as delivered.
        byte[] swfBytes = results.getBytes(AbapRfcConstants.E_SWFDATA);
        boolean notExist = results.getBoolean(AbapRfcConstants.E_NOT_EXIST);
        boolean authorized = results.getBoolean(AbapRfcConstants.E_AUTHORIZED);
        boolean subrc = results.getBoolean(AbapRfcConstants.E_SUBRC);

        // Stays -1 when the header lacks the field; otherwise true maps to 0 (enabled) and false
        // to 1 (disabled), the reverse of the numeric order of a boolean.
        int initialBexValuesMode=IXcelcius.MODE_INITIAL_BEX_VALUES_UNDEFINED;
        if (headerInfo.hasField(AbapRfcConstants.INIT_BEX_VALUES))
        {
            initialBexValuesMode=headerInfo.getBoolean(AbapRfcConstants.INIT_BEX_VALUES)?IXcelcius.MODE_INITIAL_BEX_VALUES_ENABLED:IXcelcius.MODE_INITIAL_BEX_VALUES_DISABLED;
        }

        // Same mapping as above: missing field gives -1, true gives 0 (caching on), false gives 1
        // (off).
        int swfCachingMode=IXcelcius.SWF_CACHING_UNDEFINED;
        if (headerInfo.hasField(AbapRfcConstants.SWF_CACHE_ALLOW))
        {
            swfCachingMode=headerInfo.getBoolean(AbapRfcConstants.SWF_CACHE_ALLOW)?IXcelcius.SWF_CACHING_ON:IXcelcius.SWF_CACHING_OFF;
        }

        IRfcStructure tables=function.getTablesParameters();
        IRfcTable textElements = tables.getTable(AbapRfcConstants.E_T_TEXT);
        List<XcelciusTextElement> listTextElements = new ArrayList<XcelciusTextElement>();
        textElements.beforeFirstRow();
        String key = null;
        String text = null;
        String oldkey = null;
        XcelciusTextElement element;

        int maxLength = 0;
        while (textElements.nextRow())
        {
            oldkey = key;
            key = textElements.getString(AbapRfcConstants.TEXT_KEY);
            text = textElements.getString(AbapRfcConstants.TEXT);
            maxLength = textElements.getInt(AbapRfcConstants.MAXLEN);

            // A row whose key differs from the previous row's starts a new element; equal
            // consecutive keys append their text to the last element, so rows k1 "ab", k1 "cd", k2
            // "x" give two elements "abcd" and "x". On the first row oldkey is null, so a new
            // element is always created. The result depends on the table's row order, TEXT_KEY
            // must not be null because equals is called on it, and only the first row's MAXLEN is
            // kept.
            if (!key.equals(oldkey))
            {
                element=new XcelciusTextElement(key,text,maxLength);
                listTextElements.add(element);
            }
            else
            {
                // continuation row of the previous text element
                int iLast=listTextElements.size()-1;
                element = listTextElements.get(iLast);
                element.setText(element.getText().concat(text));
            }

        }

        tables = function.getTablesParameters();
        IRfcTable xref = tables.getTable(AbapRfcConstants.E_T_XREF);
        List<IXcelciusXref> listXref = new ArrayList<IXcelciusXref>();
        xref.beforeFirstRow();
        IXcelciusXref xrefElement;
        while (xref.nextRow())
        {
            String tlogo = xref.getString(AbapRfcConstants.TLOGO);
            String objnm = xref.getString(AbapRfcConstants.OBJNM);
            String asctype = xref.getString(AbapRfcConstants.ASC_TYPE);
            // Argument order matches the XcelciusXref constructor: association type, object name,
            // then TLOGO.
            xrefElement=new XcelciusXref(asctype,objnm,tlogo);
            listXref.add(xrefElement);
        }

        // A fresh description is created for each load, so aliases set here never leak between
        // objects.
        ISystemServiceDescription serviceDescription = (ISystemServiceDescription) IXcelciusPersistenceService.SERVICE_TYPE.createServiceDescription(this.getApplication());
        IRfcTable dataSourceProperties = tables.getTable("E_T_SERVICE_DESC_PROPERTIES");
        // The guard keeps the do-while, which reads the current row before calling nextRow, from
        // running on an empty table.
        if (dataSourceProperties.size() > 0)
        {
            dataSourceProperties.firstRow();

            do
            {
                String sPropertyName = dataSourceProperties.getString("NAME");
                String sPropertyValue = dataSourceProperties.getString("VALUE");

                // Only the SYSTEM_ALIAS property is used and other names are ignored; if several
                // rows carry it, the last one wins.
                if ("SYSTEM_ALIAS".equals(sPropertyName))
                {
                    serviceDescription.setSystemAlias(sPropertyValue);
                }
            }
            while (dataSourceProperties.nextRow());
        }

        //systemAlias must not be null
        if (serviceDescription.getSystemAlias()==null)
        {
            // The save path omits an alias equal to this service's own alias, so such an object
            // gets that alias back here.
            serviceDescription.setSystemAlias(this.getSystemDescription().getSystemAlias());
        }

        IXcelciusAuthority authority = null;

        // When authority is not requested, E_S_AUTHORITY is not read and the object carries a null
        // authority.
        if (retrieveAuthority) {
            IRfcStructure authorityInfo = results.getStructure(AbapRfcConstants.E_S_AUTHORITY);
            authority = new XcelciusAuthority(authorityInfo.getBoolean(AbapRfcConstants.EXECUTE),
                    authorityInfo.getBoolean(AbapRfcConstants.CHANGE),
                    authorityInfo.getBoolean(AbapRfcConstants.DISPLAY));
        }

        // Name and text come from the header's TECHNAME and TITLE, not from the xcelciusName
        // argument.
        IXcelcius result=new Xcelcius(
            timestamp,
            headerInfo.getString(AbapRfcConstants.TECHNAME),
            headerInfo.getString(AbapRfcConstants.TITLE),
            xlfBytes,
            swfBytes,
            listTextElements,
            listXref,
            serviceDescription,
            authority,
            initialBexValuesMode,
            swfCachingMode);
        return result;
    }

    public boolean saveXcelcius(String xcelciusName,
                                String xcelciusDescription,
                                boolean overwrite,
                                InputStream inputDataFile,
                                InputStream inputSwfFile,
                                List textElementList,
                                List xref,
                                ISystemServiceDescription serviceDescription,
                                int initialBexValuesMode,
                                int swfCachingMode)
        throws IOException
    {
        // transform inputdatafile and inputswffile to a byte array
        byte[] swfBytes = readAllBytes(inputSwfFile);
        // The SWF stream is drained and closed before the XLF stream; both streams must be
        // non-null.
        inputSwfFile.close();

        byte[] xlfBytes = readAllBytes(inputDataFile);
        inputDataFile.close();

        // Delegates to the private byte-array overload, which performs the remote call.
        return saveXcelcius(xcelciusName, xcelciusDescription, overwrite, xlfBytes, swfBytes, textElementList, xref, serviceDescription, initialBexValuesMode, swfCachingMode);
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1; an empty stream yields a
     * zero-length array, and closing the stream is left to the caller.
     */
    private static byte[] readAllBytes(InputStream in)
        throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public boolean isShareable()
    {
        return true;
    }

    private boolean saveXcelcius(String xcelciusName,
                                 String xcelciusDescription,
                                 boolean overwrite,
                                 byte[] xlfData,
                                 byte[] swfData,
                                 List textElementList,
                                 List xref,
                                 ISystemServiceDescription serviceDescription,
                                 int initialBexValuesMode,
                                 int swfCachingMode)
    {

        IRfcProxy proxy=this.getRfcProxy();
        IRfcFunction function=proxy.createFunctionWithoutGracefulFailure(BICS_CONS_SAVE_XCLS);


        IRfcStructure imports=function.getImportingParameters();
        imports.set(AbapRfcConstants.I_TECHNAME, xcelciusName);
        imports.set(AbapRfcConstants.I_TITLE, xcelciusDescription);
        imports.set(AbapRfcConstants.I_OVERWRITE, overwrite);

        imports.set(AbapRfcConstants.I_XLFLEN, 0);
        imports.set(AbapRfcConstants.I_XLFDATA, xlfData);

        imports.set(AbapRfcConstants.I_SWFBYTELEN, 0);
        imports.set(AbapRfcConstants.I_SWFDATA, swfData);

        // Undefined (-1) leaves the import unset so the backend keeps its value; 0 sends true and
        // any other value sends false.
        if (initialBexValuesMode!=IXcelcius.MODE_INITIAL_BEX_VALUES_UNDEFINED)
        {
            imports.set(AbapRfcConstants.INIT_BEX_VALUES, initialBexValuesMode==IXcelcius.MODE_INITIAL_BEX_VALUES_ENABLED);
        }

        // Same rule for caching: -1 is not sent, 0 sends true, anything else sends false.
        if (swfCachingMode!=IXcelcius.SWF_CACHING_UNDEFINED)
        {
            imports.set(AbapRfcConstants.SWF_CACHE_ALLOW, swfCachingMode==IXcelcius.SWF_CACHING_ON);
        }

        IRfcStructure tables=function.getTablesParameters();

        // The table is filled only for a non-empty list, and each element must be an
        // XcelciusTextElement or the cast throws ClassCastException.
        if (textElementList!=null && textElementList.size()>0)
        {
            IRfcTable textElements = tables.getTable(AbapRfcConstants.I_T_XCLSTEXT);
            // one row per chunk of at most 255 characters
            int rowCount=0;
            Iterator counting = textElementList.iterator();
            while (counting.hasNext())
            {
                int textLength=((XcelciusTextElement) counting.next()).getText().length();
                // Counts the rows the chunk loop below will write so they can be appended in one
                // step: 0 to 255 characters give one row, 256 give (256+254)/255 = 2, and 600 give
                // (600+254)/255 = 3.
                rowCount+=textLength<=255 ? 1 : (textLength+254)/255;
            }
            textElements.appendRows(rowCount);
            // Each set writes into the current row and nextRow advances, so the cursor must start
            // on the first appended row.
            textElements.firstRow();
            Iterator elements = textElementList.iterator();
            while (elements.hasNext())
            {
                XcelciusTextElement element = (XcelciusTextElement) elements.next();
                textElements.set(AbapRfcConstants.TEXT_KEY, element.getKey());
                textElements.set(AbapRfcConstants.MAXLEN,element.getMaximumLength());

                int counter=1;
                String subText=element.getText(); // no trim!!! we save the xcelcius "as is" including spaces
                String chunk="";
                int len=subText.length();
                // Short texts, including empty ones, go into a single row with sequence number 1.
                if (len<=255)
                {
                    textElements.set(AbapRfcConstants.TEXT_ORDNUMC, counter);
                    textElements.set(AbapRfcConstants.TEXT, subText);
                    textElements.nextRow();
                }
                else
                {
                    // Cuts the text into pieces of at most 255 characters, each on its own row
                    // with a rising sequence number; 600 characters give pieces of 255, 255 and 90
                    // numbered 1, 2 and 3. The key is written again on every row because each
                    // piece is a separate row.
                    while (subText.length()>0)
                    {
                        chunk=subText.substring(0,Math.min(255,subText.length()));
                        textElements.set(AbapRfcConstants.TEXT_KEY, element.getKey());
                        textElements.set(AbapRfcConstants.TEXT_ORDNUMC, counter);
                        textElements.set(AbapRfcConstants.TEXT, chunk);
                        textElements.nextRow();
                        // Drops the piece just written; the loop ends once the remainder is empty.
                        subText=subText.substring(chunk.length());
                        counter++;
                    }
                }



            }
            tables.set(AbapRfcConstants.I_T_XCLSTEXT,textElements);
        }

        tables=function.getTablesParameters();


        // Each entry must be an XcelciusXref, and every row's TECHNAME is taken from the
        // xcelciusName argument rather than from the entry.
        if (xref!=null && xref.size()>0)
        {
            IRfcTable xrefTable = tables.getTable(AbapRfcConstants.I_T_XREF);
            xrefTable.appendRows(xref.size());
            xrefTable.firstRow();
            Iterator elements = xref.iterator();
            while (elements.hasNext())
            {
                XcelciusXref element = (XcelciusXref) elements.next();
                xrefTable.set(AbapRfcConstants.TECHNAME, xcelciusName);
                xrefTable.set(AbapRfcConstants.TLOGO, element.getTlogo());
                xrefTable.set(AbapRfcConstants.OBJNM, element.getTechnicalName());
                xrefTable.set(AbapRfcConstants.ASC_TYPE, element.getAssociationType());

                xrefTable.nextRow();
            }
            tables.set(AbapRfcConstants.I_T_XREF,xrefTable);
        }

        // The properties table is always passed back, even when no alias row is added.
        IRfcTable viewDescProp = tables.getTable(AbapRfcConstants.I_T_SERVICE_DESC_PROPERTIES);
        viewDescProp.firstRow();
        String systemAlias = null;

        // serviceDescription must be non-null; an alias that equals this service's own system
        // alias is treated as no alias.
        if ((serviceDescription.getSystemAlias()!=null) &&
            (!serviceDescription.getSystemAlias().equals(this.getSystemDescription().getSystemAlias())))
        {
            systemAlias = serviceDescription.getSystemAlias();
        }

        // An alias is stored only when it is non-empty and also differs from the application's
        // master system alias.
        if (systemAlias!=null && systemAlias.length()>0 && !getApplication().getMasterSystemAlias().equals(systemAlias))
        {
            // appendRow adds the row and lastRow moves the cursor onto it, so the following sets
            // fill the new row.
            viewDescProp.appendRow();
            viewDescProp.lastRow();
            viewDescProp.set("NAME", "SYSTEM_ALIAS");
            viewDescProp.set("VALUE", systemAlias);
        }

        tables.set(AbapRfcConstants.I_T_SERVICE_DESC_PROPERTIES, viewDescProp);
        function.execute();
        IRfcStructure results = function.getExportingParameters();


        // A positive return code means the save failed; zero or a negative value is reported as
        // success.
        if (results.getInt(AbapRfcConstants.E_SUBRC)>0)
        {
            return false;
        }
        else
        {
            return true;
        }

    }

    /**
     * Converts a timestamp in string-form to a Date object.
     *
     * @param timestmp
     *            the string-form time, in the format YYYYMMDDHHMMSS
     * @return the Date representation
     */
    private static Date convertAbapTimestamp(String timestmp)
    {
        // YYYYMMDDHHMMSS
        char[] timestamp = timestmp.toCharArray();
        // Reads fixed positions of a YYYYMMDDHHMMSS string; a shorter string throws
        // IndexOutOfBoundsException and non-digit characters throw NumberFormatException.
        int year = Integer.parseInt(new String(timestamp, 0, 4));
        int month = Integer.parseInt(new String(timestamp, 4, 2));
        int day = Integer.parseInt(new String(timestamp, 6, 2));
        int hours = Integer.parseInt(new String(timestamp, 8, 2));
        int mins = Integer.parseInt(new String(timestamp, 10, 2));
        int secs = Integer.parseInt(new String(timestamp, 12, 2));

        // Uses the JVM default time zone, so the resulting instant depends on where the code runs.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar months start at 0, so the month digits "03" become the value 2.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, day);
        cal.set(Calendar.HOUR_OF_DAY, hours);
        cal.set(Calendar.MINUTE, mins);
        cal.set(Calendar.SECOND, secs);
        // getInstance starts from the current time, so without this line the Date would carry the
        // current milliseconds.
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }
}
