package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks objects which should be referenced only instead of printed to prevent
 * recursions
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ReferenceElement {
}
