package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks members that are not part of the element's content.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NoContent {
}
