/*
 * Checks the constraints of M1 objects; instances come only from createVerifyer.
 */
package com.sap.ip.mmr.m1layer;

import java.util.Collection;

import javax.jmi.reflect.RefObject;

/**
 * Verifies the constraints of M1 objects (JMI refVerifyConstraints).
 */
public class Verifyer {

    /**
     * Private, so createVerifyer is the only way to get an instance.
     */
    private Verifyer() {
    }

    public static Verifyer createVerifyer() {
        return new Verifyer();
    }

    /**
     * The constraint violations of the object, null when there are none (as
     * JMI asks). The M1 classes of this layer declare no constraints, so no
     * object, and none of its components, violates one.
     */
    public Collection refVerifyConstraints(RefObject object, boolean deepVerify) {
        // Both parameters are ignored, so a deep check gives the same null as a shallow one.
        return null;
    }
}
