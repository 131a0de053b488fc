/*
 * Loads a type's four texts from a resource bundle obtained through a class loader handle, with
 * one bundle lookup per locale. The owner's locale is filled at construction and other locales are
 * filled lazily by the base class.
 */
package com.sap.typeservices.text;

import com.sap.typeservices.IClassLoaderHandle;
import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.Services;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

final class ResourceTextService extends MultiLocaleTextService {

    private static final long serialVersionUID = 8306663105535987440L;

    private final IClassLoaderHandle classLoaderHandle;

    private final String typeName;

    ResourceTextService(String typeName, IClassLoaderHandle classLoaderHandle, IFormattingType<?> type) {
        super(type);
        this.classLoaderHandle = classLoaderHandle;
        // A null name is replaced so the name helpers below always receive a string.
        this.typeName = typeName != null ? typeName : ""; //$NON-NLS-1$
        // Runs after both fields are set, since fillContainer reads them.
        fillContainer(this, getLocale());
    }

    @Override
    protected final void fillContainer(TextContainer container, Locale locale) {
        String resourceName = Services.getResourceFileName(typeName);
        String prefix = Services.getUnqualifiedName(typeName) + '~';
        try {
            ResourceBundle bundle = classLoaderHandle.getResourceBundle(resourceName, locale);
            for (Text text : Text.values()) {
                try {
                    // Keys are the unqualified type name, a tilde and the constant's name. A
                    // missing key or a missing bundle is skipped and leaves that text untouched.
                    container.setText(text, bundle.getString(prefix + text.toString()));
                } catch (MissingResourceException e) {
                }
            }
        } catch (MissingResourceException e) {
        }
    }

}
