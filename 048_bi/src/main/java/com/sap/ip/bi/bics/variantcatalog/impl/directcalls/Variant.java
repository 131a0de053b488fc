/*
 * Wraps one catalog entry in the variant catalog. Name, text and the personal and default flags
 * are read from and written to the catalog header RFC structure, but only locally. Saving writes
 * variable processor state into XML, either one processor or several named ones, and sends it to
 * the server through save(String). That call reloads the catalog, runs the set-variant RFC and, on
 * success, takes the name the server returns and registers the variant with the catalog. Once
 * delete succeeds, every public method throws UnsupportedOperationException, so a deleted wrapper
 * cannot be reused.
 */
package com.sap.ip.bi.bics.variantcatalog.impl.directcalls;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomWriter;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/** Implementation of a {@link IVariant} for the variant catalog. */
public class Variant implements IVariant {

    /** variable processor that represents the variant */
    private final IVariableProcessor variableProcessor;

    /** rfc structure that represents the variant */
    private final IRfcStructure catalogHeader;

    /** variable processor and query variable content */
    private String content;

    /** flag indicating whether the variant has been deleted */
    private boolean deleted;

    /** Reference to the variant catalog that owns this variant. */
    private final VariantCatalogService catalog;

    /**
     * Create a variant wrapper for management purposes.
     *
     * @param catalog Variant catalog that owns the variant.
     * @param variableProcessor Variable processor that the variant modifies.
     * @param catalogHeader RFC structure representing the varaint.
     */
    Variant(
            VariantCatalogService catalog,
            IVariableProcessor variableProcessor,
            IRfcStructure catalogHeader) {
        // Only stores references and makes no RFC call, so the header values stay exactly as the
        // caller built them until a setter or a save changes them.
        this.catalogHeader = catalogHeader;
        this.catalog = catalog;
        this.variableProcessor = variableProcessor;
    }

    /** {@inheritDoc} */
    public void setName(String name) {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        // Changes only the local header, and nothing reaches the server until save(String) sends
        // getName() as I_PARAMNM. The server may then replace the name with the one it returns.
        catalogHeader.set("PARAMNM", name);
    }

    /** {@inheritDoc} */
    public void setText(String text) {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        catalogHeader.set("TXTLG", text);
    }

    /** {@inheritDoc} */
    public boolean isUserVariant() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        return catalogHeader.getBoolean("PERSONAL");
    }

    /** {@inheritDoc} */
    public boolean isDefaultVariant() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        // The same header field is set by setDefaultVariant and read again after a successful save
        // to decide whether the catalog must update its default variant.
        return catalogHeader.getBoolean("START_VARIANT");
    }

    /** {@inheritDoc} */
    public void setDefaultVariant(boolean defaultVariant) {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        // Local only: save(String) passes this value as I_START_VARIANT and, if it is true after
        // success, calls catalog.updateDefaultVariant.
        catalogHeader.set("START_VARIANT", defaultVariant);
    }

    /** {@inheritDoc} */
    public boolean save() {
        Collection<? extends IVariable> emptyList = Collections.emptyList();
        // The empty ignore list means every variable of the wrapped processor is written.
        return save(emptyList);
    }

    /** {@inheritDoc} */
    public boolean save(Map<String, IVariableProcessor> variableProcessors) {
        // Runs before the deleted check, so in an unsupported context type this exception is
        // thrown even for a deleted variant.
        if (!catalog.getContextType().supportsMultipleProcessorVariants()) {
            throw new UnsupportedOperationException(
                    "Context type "
                            + catalog.getContextType().getName()
                            + " does not support storing a variant for multiple processors.");
        }
        Collection<? extends IVariable> emptyList = Collections.emptyList();
        return save(variableProcessors, emptyList);
    }

    /** {@inheritDoc} */
    public boolean save(
            Map<String, IVariableProcessor> variableProcessors,
            Collection<? extends IVariable> ignoreVariables) {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        // Each map entry becomes a VARIABLE_PROCESSOR node whose value is the map key, with that
        // processor's state written inside it and closed by nodeCompleted. An empty map yields an
        // XML document with only the VARIANT root.
        IDomWriter writer = DomReaderWriterFactory.createDomWriter("VARIANT");
        for (Map.Entry<String, IVariableProcessor> variableProcessorEntry :
                variableProcessors.entrySet()) {
            writer.addNode("VARIABLE_PROCESSOR", variableProcessorEntry.getKey());
            variableProcessorEntry
                    .getValue()
                    .writeStateIntoDom(writer, 2L, ignoreVariables);
            writer.nodeCompleted();
        }
        String xml = null;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.writeXml(out, 2L);
        try {
            // Every JVM must support UTF-8, so the false return in the catch is not reached in
            // practice.
            xml = out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return false;
        }

        return save(xml);
    }

    /** {@inheritDoc} */
    public boolean save(Collection<? extends IVariable> ignoreVariables) {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        IDomWriter writer = DomReaderWriterFactory.createDomWriter("VARIABLES");
        // The single-processor form writes only the processor given to the constructor directly
        // under VARIABLES, with no per-processor wrapper node, unlike the map form.
        variableProcessor.writeStateIntoDom(writer, 2L, ignoreVariables);
        String xml = null;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.writeXml(out, 2L);
        try {
            xml = out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return false;
        }

        return save(xml);
    }

    /** {@inheritDoc} */
    public boolean save(String variantXml) {
        // The catalog reloads before the deleted check and before the null check, so even a call
        // with null XML triggers a reload.
        catalog.loadVariants();
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        // Null XML skips the RFC and returns false without touching the header, the content or the
        // catalog.
        if (variantXml != null) {
            IRfcFunction function =
                    catalog.getRfcProxy().createFunctionWithoutGracefulFailure(
                            "BICS_PROV_VARIANT_SET_VARIANT");
            IRfcStructure importing = function.getImportingParameters();
            importing.set("I_PARAMNM", getName());
            importing.set("I_DESCRIPTION", getText());
            importing.set("I_CONTENT", variantXml);
            importing.set("I_START_VARIANT", isDefaultVariant());
            // Overwrite is requested so that saving under an existing name replaces that variant
            // on the server instead of failing.
            importing.set("I_OVERWRITE", true);

            function.execute();

            // Only E_SUBRC 0 counts as success. Any other value falls through to return false, and
            // the header, content and catalog stay unchanged.
            if (function.getExportingParameters().getInt("E_SUBRC") == 0) {
                String name = function.getExportingParameters().getString("E_PARAMNM");
                // The name the server returns is adopted only when it is non-empty. For example, a
                // null or "" E_PARAMNM keeps the name set locally.
                if (name != null && name.length() > 0) {
                    catalogHeader.set("PARAMNM", name);
                }

                catalog.addVariant(this);
                content = variantXml;
                // Read after the header update, so the default flag that was sent decides whether
                // the catalog's default variant moves to this one.
                if (isDefaultVariant()) {
                    catalog.updateDefaultVariant(this);
                }
                return true;
            }
        }

        return false;
    }

    /** {@inheritDoc} */
    public boolean delete() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        String name = getName();
        // With a null or empty name no RFC is made, false is returned, and the variant stays
        // usable.
        if (name != null && name.length() > 0) {
            IRfcFunction function =
                    catalog.getRfcProxy().createFunctionWithoutGracefulFailure(
                            "BICS_PROV_VARIANT_DELETE");
            function.getImportingParameters().set("I_NAME", getName());
            function.execute();

            if (function.getExportingParameters().getInt("E_SUBRC") == 0) {
                // The flag is set only on success, before the catalog is notified, so the catalog
                // sees a variant whose accessors already throw.
                deleted = true;
                catalog.notifyDeletedVariant(this);
                return true;
            }
        }
        return false;
    }

    /** {@inheritDoc} */
    public String getVariantXml() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        String name = getName();
        if (name != null && name.length() > 0) {
            IRfcFunction function =
                    catalog.getRfcProxy().createFunctionWithoutGracefulFailure(
                            "BICS_PROV_VARIANT_GET_CONTENT");
            function.getImportingParameters().set("I_NAME", getName());

            function.execute();

            // The cached content is overwritten on every call, even with null. Both a null result
            // and a missing name make the method return "".
            content = function.getExportingParameters().getString("E_CONTENT");
            if (content == null) {
                return "";
            }
            return content;
        }
        return "";
    }

    /** {@inheritDoc} */
    public String getName() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        return catalogHeader.getString("PARAMNM");
    }

    /** {@inheritDoc} */
    public boolean hasAlternativeName() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        // This implementation has no alternative names, so this returns false and
        // getAlternativeName returns null.
        return false;
    }

    /** {@inheritDoc} */
    public String getAlternativeName() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        return null;
    }

    /** {@inheritDoc} */
    public String getText() {
        if (isDeleted()) {
            throw new UnsupportedOperationException("Variant already deleted!");
        }
        return catalogHeader.getString("TXTLG");
    }

    /**
     * @return Returns true if variant has been previously deleted using the delete() method.
     */
    boolean isDeleted() {
        // Deliberately has no guard of its own. Every other public method uses it as its guard,
        // and the flag is only ever set by a successful delete.
        return this.deleted;
    }
}
