/*
 * Checks PDF export according to the defdest.sap_export_lib flag read from the ABAP settings. A
 * null flag throws CannotCheckException, "NA" and "X" produce informational entries, and any other
 * value is treated as ADS being active. The ADS test reads a bundled template and data file,
 * renders them through reflectively loaded engine classes, and treats a PDF under 5000 bytes, or
 * any exception, as a failure. The flag sets the severity: ADS failures are only INFORMATION when
 * the PDF library is in use, and RED when ADS itself is the export path.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.checks.CannotCheckException;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;
import com.sap.ip.bi.supportdesk.utils.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ExportCheck extends AbstractCheck {

    private static final String ACROBAT7_XDC = "acrobat7.xdc";

    /**
     * Assigned again from the shared settings map on each runCheck call.
     */
    private WebAsAbapSettings webAsAbapSettings;

    @Override
    public void runCheck() throws CannotCheckException {
        webAsAbapSettings = (WebAsAbapSettings) getJ2eeEngineSettingsMap().get(WebAsAbapSettings.class.getName());
        String exportLibFlag = webAsAbapSettings.getValue("defdest.sap_export_lib");

        if (exportLibFlag == null) {
            throw new CannotCheckException(
                    "Export check cannot be executed because export lib flag cannot be imported from ABAP-system.", null);
        } else if (exportLibFlag.equals("NA")) {
            // With the "NA" flag only an informational entry is added; no ADS test runs.
            addCheckError("No ADS information in RSPOR_T_PORTAL", null, null,Status.INFORMATION);
        } else if (exportLibFlag.equals("X")) {
            addCheckError("PDF library is enabled", null, null,Status.INFORMATION);
            checkExportLib();
            // With the PDF library active, an ADS failure is reported no higher than INFORMATION.
            checkADS(Status.INFORMATION);
        } else { // ADS Export library is activated
            addCheckError("ADS is enabled", null, null,Status.INFORMATION);
            // With ADS as the export path, an ADS failure is reported as RED.
            checkADS(Status.RED);
        }
    }

    @Override
    public String getDescription() {
        return "Export check (PDF lib, ADS, ...)";
    }

    private void checkExportLib() {
    }

    /**
     * Reads both test files from the AdsTestData folder under publicResourcePath. If either file
     * cannot be read, the check aborts with CannotCheckException. The render test then runs only
     * when the base version equals "7.3".
     */
    private void checkADS(Status maxSeverityStatus) throws CannotCheckException {
        String adsTestDataPath = j2eeProperties.publicResourcePath + "/AdsTestData";

        byte[] template = null;
        byte[] data = null;

        try {
            template = Util.getBytesFromFile(new File(adsTestDataPath + "/template1.xdp"));
        } catch (IOException e) {
            throw new CannotCheckException(
                    "ADS check cannot be execute because test template could not be read", null);
        }
        try {
            data = Util.getBytesFromFile(new File(adsTestDataPath + "/data1.xml"));
        } catch (IOException e) {
            throw new CannotCheckException("ADS check cannot be execute because test data could not be read", null);
        }

        if (getJ2eeVersion().getBaseVersion().equals("7.3")) {
            checkADS71(maxSeverityStatus, template, data);
        }
    }

    private void checkADS70(Status maxSeverityStatus, byte[] template, byte[] data) {
        try {
            Class wDPDFObjectFactoryClass = Class.forName("com.sap.tc.webdynpro.pdfobject.api.WDPDFObjectFactory");
            Method getPDFObjectMethod = wDPDFObjectFactoryClass.getMethod("getPDFObject");
            Object pdfObj = getPDFObjectMethod.invoke(null);
            Class pdfObjClass = pdfObj.getClass();

            Method setInteractiveMethod = pdfObjClass.getMethod("setInteractive", new Class[] { boolean.class });
            setInteractiveMethod.invoke(pdfObj, new Object[] { new Boolean(false) });

            Method setTraceLevelMethod = pdfObjClass.getMethod("setTraceLevel", new Class[] { int.class });
            setTraceLevelMethod.invoke(pdfObj, new Object[] { new Integer(10) });

            Method setTemplateMethod = pdfObjClass.getMethod("setTemplate", new Class[] { byte[].class });
            setTemplateMethod.invoke(pdfObj, new Object[] { template });

            Method setDataMethod = pdfObjClass.getMethod("setData", new Class[] { byte[].class });
            setDataMethod.invoke(pdfObj, new Object[] { data });

            Method setXDCMethod = pdfObjClass.getMethod("setXDC", new Class[] { String.class });
            setXDCMethod.invoke(pdfObj, new Object[] { ACROBAT7_XDC });

            Method createPDFMethod = pdfObjClass.getMethod("createPDF");
            createPDFMethod.invoke(pdfObj, new Object[] {});

            Method getRpStreamAsByteArrayFromResponseMethod = pdfObjClass.getMethod(
                    "getRpStreamAsByteArrayFromResponse", new Class[] { String.class });
            byte[] pdf = (byte[]) getRpStreamAsByteArrayFromResponseMethod.invoke(pdfObj, new Object[] { "docTarget" });
            if (pdf.length < 5000) {
                String errorMessage = "ADS does not work (PDF test document size: " + pdf.length + ")";
                String remedy = "Follow the instructions in note 1052659.";
                addCheckError(errorMessage, remedy, new NoteLink(1052659), maxSeverityStatus);
            }
        } catch (InvocationTargetException e) {
            createError(e.getTargetException(), maxSeverityStatus);
        } catch (Exception e) {
            createError(e, maxSeverityStatus);
        }
    }

    /**
     * Gets a document handler and its creation context through static and instance reflection. It
     * then calls setInteractive(false), setTemplate, setData and execute, looking each method up
     * on the object's runtime class. The resulting PDF stream is read in full to measure its size.
     * Any failure, including ClassNotFoundException when the factory class is absent, is turned
     * into an ADS error with the given severity.
     */
    private void checkADS71(Status maxSeverityStatus, byte[] template, byte[] data) {
        try {
            Class pDFDocumentFactoryInternalClass = Class.forName("com.sap.tc.adobe.pdfdocument.sapinternal.api.PDFDocumentFactoryInternal");
            Method getDocumentHandlerMethod = pDFDocumentFactoryInternalClass.getMethod("getDocumentHandler");
            Object handler = getDocumentHandlerMethod.invoke(null);
            Class handlerClass = handler.getClass();

            Method getPDFCreationContextMethod = handlerClass.getMethod("getPDFCreationContext");
            Object creationContext = getPDFCreationContextMethod.invoke(handler);
            Class creationContextClass = creationContext.getClass();

            Method setInteractiveMethod = creationContextClass.getMethod("setInteractive",
                    new Class[] { boolean.class });
            setInteractiveMethod.invoke(creationContext, new Object[] { new Boolean(false) });

            Method setTemplateMethod = creationContextClass.getMethod("setTemplate", new Class[] { byte[].class });
            setTemplateMethod.invoke(creationContext, new Object[] { template });

            Method setDataMethod = creationContextClass.getMethod("setData", new Class[] { byte[].class });
            setDataMethod.invoke(creationContext, new Object[] { data });

            Method executeMethod = creationContextClass.getMethod("execute");
            Object document = executeMethod.invoke(creationContext);
            Class documentClass = document.getClass();

            Method getPDFAsStreamMethod = documentClass.getMethod("getPDFAsStream");
            InputStream is = (InputStream) getPDFAsStreamMethod.invoke(document);

            int size = Util.getBytesFromInputStream(is).length;

            // Under 5000 bytes the rendering counts as failed. For example, 3200 bytes produces
            // "ADS does not work (PDF test document size: 3200)".
            if (size < 5000) {
                String errorMessage = "ADS does not work (PDF test document size: " + size + ")";
                String remedy = "Follow the instructions in note 1052659.";
                addCheckError(errorMessage, remedy, new NoteLink(1052659), maxSeverityStatus);
            }
        } catch (InvocationTargetException e) {
            // The InvocationTargetException is unwrapped so the message shows the exception thrown
            // inside the invoked method rather than the reflective wrapper.
            createError(e.getTargetException(), maxSeverityStatus);
        } catch (Exception e) {
            createError(e, maxSeverityStatus);
        }
    }

    /**
     * A non-empty exception message is appended in parentheses with no space, for example "ADS
     * does not work.(timeout)". A null or empty message leaves only the base text. The error
     * always links to note 1052659.
     */
    private void createError(Throwable t, Status maxSeverityStatus) {
        String errorMessage = "ADS does not work.";
        String remedy = "Follow the instructions in note 1052659.";

        String text = t.getMessage();
        if (text != null && text.length() > 0) {
            errorMessage += "(" + text + ")";
        }

        addCheckError(errorMessage, remedy, new NoteLink(1052659), maxSeverityStatus);
    }
}
