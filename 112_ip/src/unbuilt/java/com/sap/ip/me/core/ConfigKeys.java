package com.sap.ip.me.core;

/**
 * Config keys used in the MobileEngine project
 *
 */
public interface ConfigKeys {

    /**
     * Key of the device id; the web console controller reads it from the inbound properties and
     * defaults it to an empty string.
     */
    static final String SYNCSETTINGS_DEVICEID = "MobileEngine.Sync.Deviceid";
    /**
     * Key of the gateway system id; the web console controller URL-encodes it and appends it
     * directly after "~sysid=" in the sync servlet URL.
     */
    static final String SYNCSETTINGS_GATEWAY_SYSTEM = "MobileEngine.Sync.Gateway.System";

    /** Encryption output filter stream */
    static final String SECURITY_ENCRYPTION_OUTPUT_FILTERSTREAM = "MobileEngine.Security.FilterStreams.Encryption";
    /** Decryption input filter stream */
    static final String SECURITY_DECRYPTION_INPUT_FILTERSTREAM="MobileEngine.Security.FilterStreams.Decryption";
    /** Signing output filter stream */
    static final String SECURITY_SIGNING_OUTPUT_FILTERSTREAM="MobileEngine.Security.FilterStreams.Signing";
    /** Unsigning input filter stream */
    static final String SECURITY_UNSIGNING_INPUT_FILTERSTREAM="MobileEngine.Security.FilterStreams.Unsigning";

    /** Maximum package size used for packaging */
    static final String SYNC_DCPACKAGING_CURRENTMAXSIZE="MobileEngine.Packaging.MaxPackageSize";

    /** The target location for synchronization */
    static final String DISCSYNC_TARGETLOCATION = "MobileEngine.Sync.ViaFile.TargetLocation";

    /** The source location for synchronization */
    static final String DISCSYNC_SOURCELOCATION = "MobileEngine.Sync.ViaFile.SourceLocation";

    /** The maximum target size for synchronization */
    static final String DISCSYNC_TARGETSIZE = "MobileEngine.Sync.ViaFile.TargetSize";

    /** Indicates if the user defined the target size.  */
    static final String DISCSYNC_USERDEFINEDSIZE = "MobileEngine.Sync.ViaFile.UserdefinedSize";

    /** The minimum target size for synchronization */
    static final String DISCSYNC_MINIMUM_TARGETSIZE = "MobileEngine.Sync.ViaFile.MinimumTargetSize";

    static final String DISCSYNC_DEFAULT_TARGETSIZES = "MobileEngine.Sync.ViaFile.DefaultTargetSizes";

    /**
     * The web console controller sets this on every construction to "<syncProcessRoot>/out".
     */
    static final String DISCSYNC_TEMP_OUTBOUNDFOLDER = "MobileEngine.Sync.ViaFile.TempOutboundFolder";

    /**
     * The web console controller sets this on every construction to "<syncProcessRoot>/in".
     */
    static final String DISCSYNC_TEMP_INBOUNDFOLDER = "MobileEngine.Sync.ViaFile.TempInboundFolder";



}
