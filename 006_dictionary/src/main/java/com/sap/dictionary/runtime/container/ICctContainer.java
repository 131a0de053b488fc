/*
 * Lets callers walk any core component type value generically: iterate the component names in
 * order and look up each value by name.
 */
package com.sap.dictionary.runtime.container;

import java.util.Iterator;

/**
 * Value of a core component type: the values of its components by component name.
 */
public interface ICctContainer extends Iterable<String> {

    Object getComponentValue(String componentName);

    /** The names of the components, in component order. */
    Iterator<String> iterator();

    /** A container with the same supplementary components and the given content. */
    ICctContainer cloneWithModifiedContent(String content);
}
