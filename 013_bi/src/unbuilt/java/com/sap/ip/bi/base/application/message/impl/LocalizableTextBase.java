/*
 * Base for short and long message texts looked up through the application's localization service
 * by class and key, with optional format arguments. The constructor resolves the ILocalizableText
 * once. getLocalizedText then formats it for each requested locale, falls back to a placeholder
 * built from class and key when nothing was resolved, and logs and returns an empty string when
 * formatting fails. toString and getId expose the same class and key for diagnostics and
 * identification.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.AbstractShortLongText;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.LocalizationException;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.Severity;

import java.util.Locale;

abstract class LocalizableTextBase extends AbstractShortLongText {

    private final Class     classForLocalization;
    private final String    key;
    private final Object[]  arguments;
    /**
     * Stays null when the application or its localization is null, and then
     * getLocalizedTextInternal returns the placeholder text.
     */
    private ILocalizableText localizableText = null;
    private final IApplication  application;
    

    LocalizableTextBase(IApplication application, Class classForLocalization, String key, Object[] arguments) {
       
        this.classForLocalization = classForLocalization;
        this.key = key;
        this.arguments = arguments;
        this.application = application;

        if(application != null){
            if (application.getLocalization() != null){
                // A null argument array selects the two-argument lookup; otherwise the arguments
                // are passed to the three-argument lookup.
                if (this.arguments == null){
                    this.localizableText = 
                        application.getLocalization().getLocalizableText(this.classForLocalization, this.key);
                } else {
                    this.localizableText = 
                        application.getLocalization().getLocalizableText(this.classForLocalization, this.key, this.arguments);
                }
            }
        }
    }


    final String getLocalizedText(Locale locale) {
        String localizedText = getLocalizedTextInternal(locale);
        return localizedText;
    }


    /**
     * Formats the localizable text for the given locale; a formatting error is logged and yields an empty string.
     */
    private final String getLocalizedTextInternal(Locale locale){
        if (this.localizableText == null){
            // Class.toString adds a "class " prefix, so a class Foo with key "X" gives "Localized
            // Text class Foo - X".
            return "Localized Text " + this.classForLocalization + " - " + this.key;
        } else {
            String localizedText = null;
            try{
                localizedText = this.localizableText.format(locale);
            }
            catch (LocalizationException le){
                // Logs only when an application is present and ERROR severity is active for the
                // base category. The location is taken for LocalizableShortText whichever subclass
                // failed.
                if (application != null) {
                    ICategory category = application.getLogging().getCategory(BIBaseRuntimeException.CATEGORY_BASE_APPLICATION_BI);
                    ILocation location = application.getLogging().getLocation(LocalizableShortText.class);
                    if (location.isActivated(Severity.ERROR, category)) {
                        location.catching(Severity.ERROR, category, le);
                        ILocalizableText errorInLocation = application.getLocalization().getLocalizableText(LocalizableTextBase.class, "ShortText_0001", new Object[] { this.localizableText.toString(), le.getMessage() });
                        location.log(Severity.ERROR, category, errorInLocation);
                    }
                }
                // Returns an empty string instead of rethrowing, so the caller still gets a text
                // and rendering can continue.
                localizedText = "";
            }
            
            return localizedText;
        }
    }
    
    @Override
    public String toString(){
        // The English text forms the first line, followed by the class name and key, then one line
        // per argument, with null arguments written as "null".
        String result = getLocalizedTextInternal(Locale.ENGLISH);
        result = result + "\n" + this.classForLocalization.getName() + " " + this.key;
        if (this.arguments != null){
            for(int i = 0; i < this.arguments.length; i++){
                String argumentString = "null";
                if (arguments[i] != null){
                    argumentString = arguments[i].toString();
                }
                result = result + "\n" + argumentString;
            }
        }
        return result;
    }
    
    @Override
    public String getId(){
        // For example, class Foo in package p with key "K" gives "p.Foo-K".
        return this.classForLocalization.getName() + "-" + this.key;
    }


}
