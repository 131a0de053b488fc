/*
 * Turns a check class that threw into a result: the constructor records the class name and adds
 * the exception text as an error at once, so runCheck has nothing to do.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.utils.ExceptionUtils;

public class CheckExceptionDisplay extends AbstractCheck {

    private final String className;
    private final String exceptionText;

    public CheckExceptionDisplay(Class clazz, Throwable throwable) {
        className = clazz.getName();
        exceptionText = ExceptionUtils.getException(throwable);

        addCheckError(exceptionText, "Download support info and send it to SAP support to fix the issue", null);
    }

    public String getDescription() {
        return "Error in Check Class: " + this.className;
    }

    public void runCheck() {
        return;
    }

}
