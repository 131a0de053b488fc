package com.sap.ip.bi.alv.testapps.alvtest.wdp;

/**
 * This interface contains all constants as defined in the
 * constants part of the model view of the corresponding
 * WDComponent.
 */
public interface IConstantALVTest {
}
