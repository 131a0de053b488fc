/*
 * Serializable text holder that returns the same string for every locale and from toString.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.base.application.message.AbstractShortLongText;

import java.io.Serializable;
import java.util.Locale;

public class PublicDebugText extends AbstractShortLongText implements Serializable{

	private final String text;

	public String getText(Locale l) {
		return text;
	}

	public PublicDebugText(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
