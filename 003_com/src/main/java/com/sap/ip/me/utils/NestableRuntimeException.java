package com.sap.ip.me.utils;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Class <code>NestableRuntimeException</code> describes a runtime exception.
 * The following features are enhanced in comparison to a standard Java
 * RuntimeException:
 * <ul>
 * <li>incorporate a nested exception as member, evaluate nested exception when printing stack trace</li>
 * <li>class <code>NestableRuntimeException</code> is capable of
      transporting an original typed application exception to the caller by generating
      an object of NestableRuntimeException and setting the original  exception as nested
      exception.</li>
 * </ul>
 */


public class NestableRuntimeException extends RuntimeException {

    /**
     * Kept in its own field instead of being passed to super; getCause() and the printStackTrace
     * overrides read it from here.
     */
    private final Throwable cause;

    /**
     * Constructor
     */
    public NestableRuntimeException() {
        super();
        this.cause = null;
    }


    /**
     * Constructor
     * @param pMessage The message contained in this exception
     */
    public NestableRuntimeException(String pMessage) {
        super(pMessage);
        this.cause = null;
    }


    /**
     * Constructor
     * @param pMessage - the message contained in this exception
     * @param pNestedException - the nested exception in case this NestableRuntimeException
     * was constructed to hold a nested untyped or typed exception.
     */
    public NestableRuntimeException(String pMessage, Throwable pNestedException) {
        super(pMessage);
        this.cause = pNestedException;
    }


    /**
     * Constructor
     * @param pNestedException Exception that will be handled as the nested exception for this instance of {@link NestableRuntimeException}
     */
    public NestableRuntimeException(Throwable pNestedException) {
        // The message is taken from the nested exception, so a null argument throws
        // NullPointerException here.
        super(pNestedException.getMessage());
        this.cause = pNestedException;
    }


    /**
     * Prints the stack trace of this NestableRuntimeException.
     * In case, this NestableRuntimeException is a wrapper for a nested exception,
     * the stack trace of this nested exception is printed as well.
     * @see java.lang.Throwable#printStackTrace()
     */
    public void printStackTrace() {
        // Prints this trace first, then the nested trace to the same destination.
        super.printStackTrace();
        if (this.cause != null) {
            this.cause.printStackTrace();
        }
    }


    /**
     * Prints the stack trace of this NestableRuntimeException usinf specified print stream.
     * In case, this NestableRuntimeException is a wrapper for a nested exception,
     * the stack trace of this nested exception is printed as well.
     *
     * @param pPS  print stream to be used to print the stack trace
     * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
     */
    public void printStackTrace(PrintStream pPS) {
        super.printStackTrace(pPS);
        if (this.cause != null) {
            this.cause.printStackTrace(pPS);
        }
    }

    /**
     * Prints the stack trace of this NestableRuntimeException usinf specified print writer.
     * In case, this NestableRuntimeException is a wrapper for a nested exception,
     * the stack trace of this nested exception is printed as well.
     *
     * @param pPW  print writer to be used to print the stack trace
     * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
     */
    public void printStackTrace(PrintWriter pPW) {
        super.printStackTrace(pPW);
        if (this.cause != null) {
            this.cause.printStackTrace(pPW);
        }
    }

    /**
     * Returns the nested exception.
     *
     * @return The nested exception, or null if there is none
     */
    public Throwable getCause() {
        return this.cause;
    }

    /**
     * Factory for creating a RuntimeException.
     * This method will be used for example by a typed exception mapper.
     * @param pException The exception to be transformed into a RuntimeException
     * @return A RuntimeException
     */
    public static RuntimeException createForTypedException(Throwable pException) {
        RuntimeException e;
        // A RuntimeException is returned as the same instance, without wrapping; anything else is
        // wrapped. A null argument reaches the wrapping constructor and fails there.
        if (pException instanceof RuntimeException) {
            e = (RuntimeException)pException;
        }
        else {
            e = new NestableRuntimeException(pException);
        }
        return e;
    }
}
