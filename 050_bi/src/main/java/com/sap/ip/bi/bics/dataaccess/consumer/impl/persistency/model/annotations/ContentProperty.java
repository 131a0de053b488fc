package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines the name of the property that holds the content of the annotated element.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentProperty {
	/**
	 * The name of the alternate property
	 * 
	 * @return name of property
	 *  
	 */
	public String content() default "Content";
}
