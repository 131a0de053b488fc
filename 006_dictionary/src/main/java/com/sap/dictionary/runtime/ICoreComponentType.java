/*
 * Extends scalar types with access by component name. Values are read, formatted and parsed one
 * component at a time.
 */
package com.sap.dictionary.runtime;

import java.text.ParseException;
import java.util.Locale;
import java.util.Map;

/**
 * A core component type: a value container with a content component and supplementary
 * components, each of a scalar type.
 */
public interface ICoreComponentType extends IScalarType {

    ICoreComponentTypeModifiable cloneType(Locale locale);

    IComponent getComponent(String componentName);

    String[] getComponentNames();

    /**
     * Extracts one named component from a whole container value.
     */
    Object getComponentValue(Object value, String componentName);

    String formatComponent(Object value, String componentName, boolean localeIndependent);

    String formatComponent(Object value, String componentName, Map<IFormattingOptionDefinition, Object> options, boolean localeIndependent);

    /**
     * Takes the previous value and a map of texts and returns a value, or throws ParseException.
     * The typed overload keys both texts and option maps by String.
     */
    Object parseComposed(Object oldValue, Map textMap) throws ParseException;

    Object parseComposed(Object oldValue, Map<String, String> textMap,
            Map<String, Map<IFormattingOptionDefinition, Object>> options) throws ParseException;
}
