package com.sap.ip.mmr.bi.repository.mw;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.bi.repository.BiQualifiedName;
import com.sap.ip.mmr.bridge.MmrBridge;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mmrreports.DataSelection;
import com.sap.ip.mmr.mmrreports.MmrreportsPackage;
import com.sap.ip.mmr.mmrreports.OutputFormat;
import com.sap.ip.mmr.mmrreports.OutputFormatEnum;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Evaluates user input and creates graphics, reports, and XMI files.
 */
public class MdrProcessor {

    public MdrProcessor() {
        super();
    }

    /**
     * Runs the action given in the properties
     * @param connection MMR Connection
     * @param properties List of IDs, names, and values
     * @param dataIn the data inputted (e.g. XMI) could be null/empty
     * @return Object dataOut of the requested action, null if no action was found
     */
    public byte[] runApplication(IConnection connection, List properties, byte[] dataIn) {
        // properties is a flat list of triples (qualified name, name, value). Its size must be a
        // multiple of three or next() throws. Null is returned for a missing or unknown action.
        byte[] dataOut  = null;
        String action = null;
        //Searches for ACTION
        for (Iterator iterator = properties.iterator(); iterator.hasNext() && action==null; ) {
            // Skips the qualified name. For example, [qn, "ACTION", "REPORT", ...] stops after the
            // first triple with action REPORT.
            iterator.next();
            String name = (String)iterator.next();
            String value = (String)iterator.next();
            if (name.equals("ACTION")) action = value;
        }

        if (action!=null) {
            if (action.equals("GRAPHICS")) dataOut = createGraphic(connection, properties);
            else if (action.equals("REPORT")) dataOut = createReport(connection, properties);
            else if (action.equals("XMI_EXPORT")) dataOut = exportXMI(connection, properties);
            else if (action.equals("XMI_IMPORT")) dataOut = importXMI(connection, dataIn);
        }

        return dataOut;
    }

    /**
     * Exports XMI
     * @param connection MMR Connection
     * @param properties List of IDs, names, and values
     * @return Object dataOut of XMI export
     */
    private byte[] exportXMI(IConnection connection, List properties) {
        List objects = new ArrayList();
        for (Iterator iterator = properties.iterator(); iterator.hasNext(); ) {
            BiQualifiedName qn = (BiQualifiedName)iterator.next();
            // A triple with an empty TLOGO only carries a name/value pair and is not resolved.
            if (qn.getInternalTlogo().length()>0) {
                IMMRInstance mmri = connection.resolveQualifiedName(qn.toArray());
                objects.add(mmri);
            }
            //Skip name and value
            iterator.next();
            iterator.next();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            connection.write(baos, objects, "1.2");   //$NON-NLS-1$
        }
        catch (IOException e) {
			// On failure the returned bytes are an exception trace rather than XMI,
			// indistinguishable by type.
			return Utilities.getUtilities().getExceptionTrace(e).getBytes();
		}
        return baos.toByteArray();
    }

    /**
     * Imports XMI
     * @param connection MMR Connection
     * @param dataIn the data inputted (e.g. XMI)
     * @return exception trace if the import failed, null otherwise
     */
    private byte[] importXMI(IConnection connection, byte[] dataIn) {
        byte[] dataOut = null;
        // dataIn must be non-null; the stream is built outside the try, so a null escapes as an
        // exception.
        ByteArrayInputStream bais = new ByteArrayInputStream(dataIn);
        try {
            connection.read(bais, null, null);
        }
        catch (Exception e) {
            dataOut = (Utilities.getUtilities().getExceptionTrace(e).getBytes());
        }
        return dataOut;
    }

    /**
     * Creates graphics
     * @param connection MMR Connection
     * @param properties List of IDs, names, and values
     * @return Object dataOut of graphics generation
     */
    private byte[] createGraphic(IConnection connection, List properties) {
        byte[] dataOut = null;
        List objects = new ArrayList();
        // Properties rejects null keys and values, so every name and value must be non-null. A
        // later triple with the same name overrides an earlier one.
        Properties props = new Properties();
        for (Iterator iterator = properties.iterator(); iterator.hasNext(); ) {
            BiQualifiedName qn = (BiQualifiedName)iterator.next();
            if (qn.getInternalTlogo().length()>0) {
                IMMRInstance mmri = connection.resolveQualifiedName(qn.toArray());
                objects.add(mmri);
            }
            String name = (String)iterator.next();
            String value = (String)iterator.next();
            props.put(name, value);
        }

        // With no resolvable object nothing is rendered and null is returned.
        if (objects.size()>0) {
            String mofId = null;
            // A single object is passed by its own id. Several are gathered into a new
            // DataSelection whose MOF id is passed instead.
            if (objects.size()==1) {
                IMMRInstance mmri = (IMMRInstance)objects.get(0);
                mofId = mmri.getMmrId();
            }
            else {
            	MmrreportsPackage mmrReportsPackage = (MmrreportsPackage) connection.selectRefPackage(new String[] {"MMRReports"});
                DataSelection dataSelection = mmrReportsPackage.getDataSelection().createDataSelection();
                for (Iterator iterator = objects.iterator(); iterator.hasNext(); ) {
                    IMMRInstance mmri = (IMMRInstance)iterator.next();
                    dataSelection.getMofIds().add(mmri.getMmrId());
                }
                mofId = dataSelection.refMofId();
            }
            // Overrides any "mofid" supplied in the properties.
            props.put("mofid", mofId);   //$NON-NLS-1$

            Locale locale = Locale.getDefault();
            String langu = props.getProperty("langu");    //$NON-NLS-1$
            // Only a language is set, e.g. "de" gives Locale("de") with no country.
            if (langu!=null) {
                locale = new Locale(langu);
            }
            MmrBridge bridge = new MmrBridge(locale);
            String type = (String)props.get("type");  //$NON-NLS-1$
            try {
				ImageWeb imageWeb = bridge.createAndRenderImage(connection, type, mofId, props);
				dataOut = imageWeb.getImageData();
			} catch (Exception e) {
				dataOut = Utilities.getUtilities().getExceptionTrace(e).getBytes();
			}
        }

        return dataOut;
    }

    /**
     * Creates reports, currently only by IDs of objects
     * @param connection MMR Connection
     * @param properties List of IDs, names, and values
     * @return Object dataOut of report generation
     */
    private byte[] createReport(IConnection connection, List properties) {
        byte[] dataOut = null;

        List objects = new ArrayList();
        Properties props = new Properties();
        for (Iterator iterator = properties.iterator(); iterator.hasNext(); ) {
            BiQualifiedName qn = (BiQualifiedName)iterator.next();
            if (qn.getInternalTlogo().length()>0) {
                // Only qualified names are collected here; they are resolved after the
                // DataSelection is configured.
                objects.add(qn);
            }
            String name = (String)iterator.next();
            String value = (String)iterator.next();
            props.put(name, value);
        }

        /*
         * Get DataSelection and fill with MOFIDs
         */
        MmrreportsPackage mmrReportsPackage = (MmrreportsPackage) connection.selectRefPackage(new String[] {"MMRReports"});
        // Created even when no objects were given, so a report can be generated for an empty
        // selection.
        DataSelection dataSelection = mmrReportsPackage.getDataSelection().createDataSelection();

        /*
         * Initialize/write DataSelection with Properties
         */
        String title = props.getProperty("Title");  //$NON-NLS-1$
        dataSelection.setDescription(title);
        boolean embeddingImages = false;
        String embedding = props.getProperty("EmbeddingImages");  //$NON-NLS-1$
        // Only a case-insensitive "true" enables embedding; any other value or absence disables
        // it.
        if (embedding!=null && embedding.compareToIgnoreCase("true")==0) {  //$NON-NLS-1$
            embeddingImages = true;
        }
        dataSelection.setEmbeddingImages(embeddingImages);
        String format = props.getProperty("OutputFormat");  //$NON-NLS-1$
        // Anything other than a case-insensitive "OpenDocument", including absence, falls back to
        // MSWORD.
        OutputFormat outputFormat = OutputFormatEnum.MSWORD;
        if (format!=null && format.compareToIgnoreCase("OpenDocument")==0) {  //$NON-NLS-1$
            outputFormat = OutputFormatEnum.OPEN_DOCUMENT;
        }
        dataSelection.setFormat(outputFormat);
        String generatorClassName = props.getProperty("GeneratorClassName");  //$NON-NLS-1$
        if (generatorClassName==null) {
            generatorClassName = "com.sap.ip.mmr.reports.repgen.GeneratorMetadataBI";  //$NON-NLS-1$
        }
        dataSelection.setGeneratorClassName(generatorClassName);

        for (Iterator iterator = objects.iterator(); iterator.hasNext(); ) {
            BiQualifiedName biQualifiedName  = (BiQualifiedName)iterator.next();
            IMMRInstance mmri = connection.resolveQualifiedName(biQualifiedName.toArray());
            dataSelection.getMofIds().add(mmri.getMmrId());
        }

        /*
         * Create report
         */
        String urlImageServer = null;
        // The buffer is returned only if createReport completes; on failure the trace replaces any
        // partial output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Locale locale = Locale.getDefault();
        String langu = props.getProperty("langu");  //$NON-NLS-1$
        if (langu!=null) {
            locale = new Locale(langu);
        }
        MmrBridge bridge = new MmrBridge(locale);
        try {
            bridge.createReport(connection, dataSelection, urlImageServer, baos);
            dataOut = baos.toByteArray();
        } catch (Exception e) {
            dataOut = (Utilities.getUtilities().getExceptionTrace(e).getBytes());
        }
        return dataOut;
    }
}
