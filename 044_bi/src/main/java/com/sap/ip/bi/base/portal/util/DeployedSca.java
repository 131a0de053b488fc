package com.sap.ip.bi.base.portal.util;

import com.sap.ip.bi.base.portal.util.impl.CVersManagerIFWrapper;
import com.sap.ip.bi.base.portal.util.impl.ComponentElementIFWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Examines the stack of deployed SCAs to gain information about their patch
 * level et cetera.
 */
public final class DeployedSca {
    /**
     * Placeholder for version parts that the counter string does not contain.
     */
    private static final String NOT_AVAILABLE = "-";

    /**
     * The formats are shared by all calls. ENGLISH keeps the zone-name text independent of the
     * server's default locale.
     */
    private static final SimpleDateFormat READABLE_DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.ENGLISH);

    private static final SimpleDateFormat SHORT_DATE_FORMAT =
            new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

    private final String scaName;

    private final String version;

    private final String supportPackage;

    private final String patch;

    private final String compiledAt;

    private final String deployedAt;

    /**
     * Creates a new instance with the given data.
     * @param scaName Name of deployed SCA
     * @param version Release and service level of SCA
     * @param supportPackage Name of support package
     * @param patch Patch level of the SCA
     * @param compiledAt Date and time of compilation of the SCA
     * @param deployedAt Date and time of deployment of the SCA
     */
    private DeployedSca(final String scaName,
            final String version,
            final String supportPackage,
            final String patch,
            final String compiledAt,
            final String deployedAt) {
        this.scaName = scaName;
        this.version = version;
        this.supportPackage = supportPackage;
        this.patch = patch;
        this.compiledAt = compiledAt;
        this.deployedAt = deployedAt;
    }

    /**
     * Returns the name of the SCA.
     * @return Name of the SCA
     */
    public String getScaName() {
        return this.scaName;
    }

    /**
     * Returns the version of the software component that this SCA represents.
     * @return version information
     */
    public String getVersion() {
        return this.version;
    }

    /**
     * Returns the <b>S</b>upport<b>P</b>ackage level of the software component that this SCA
     * represents.
     * @return SPS of the software component
     */
    public String getSupportPackage() {
        return this.supportPackage;
    }

    /**
     * Returns the patch level of the software component that this SCA represents.
     * @return patch level of the software component
     */
    public String getPatch() {
        return this.patch;
    }

    /**
     * Returns the date and time of compilation of the deployed SCA.
     * @return date and time of compilation
     */
    public String getCompiledAt() {
        return this.compiledAt;
    }

    /**
     * Returns the date and time of deployment of the deployed SCA.
     * @return date and time of deployment
     */
    public String getDeployedAt() {
        return this.deployedAt;
    }

    // static methods

    /**
     * Finds all deployed SCAs in the Java server and returns information about
     * each one. The array is sorted by SCA name and does not reflect the
     * order in which SCAs were stacked on one another. If this operation is not
     * supported, e.g. if the CVersManager could not be accessed, an empty array is returned.
     * @see CVersManagerIFWrapper
     * @return Array of objects with information about deployed SCAs or an empty
     *      array if no such information could be obtained
     */
    public static DeployedSca[] getDeployedScas() {
        // Stays null if anything below throws, and is then replaced by an empty array.
        DeployedSca[] result = null;

        try {
            final CVersManagerIFWrapper cVersManagerIFWrapper =
                    CVersManagerIFWrapper.getInstance();
            final ComponentElementIFWrapper[] scComponentElementIFWrappers =
                    cVersManagerIFWrapper.readCVers(
                    ComponentElementIFWrapper.COMPONENTTYPE_SC);

            // use a Map to store all the SCAs keyed by their name, this
            // yields a sorted collection once the list of keys has been
            // sorted
            final Map<String, DeployedSca> map = new HashMap<>();

            // A later SCA with the same name replaces an earlier one. With no SCAs, the result is
            // an empty array.
            for (ComponentElementIFWrapper componentElementIFWrapper :
                    scComponentElementIFWrappers) {
                final String scaName = componentElementIFWrapper.getName();

                // Always four parts: version, support package, patch and compiled-at timestamp.
                final String[] versionInformation =
                        DeployedSca.parseVersionInformation(
                        componentElementIFWrapper.getCounter());
                final String version = versionInformation[0];
                final String supportPackage = versionInformation[1];
                final String patch = versionInformation[2];
                final String compiledAt = DeployedSca.convertToReadableDate(
                        versionInformation[3]);

                final String deployedAt = DeployedSca.convertToReadableDate(
                        componentElementIFWrapper.getApplyTime());

                final DeployedSca deployedSca = new DeployedSca(scaName, version,
                        supportPackage, patch, compiledAt, deployedAt);
                map.put(scaName, deployedSca);
            }

            final Set<String> keys = map.keySet();
            // copy keys to a new list
            final List<String> sortedKeys = new ArrayList<>(keys);
            // Natural String order is case-sensitive, so "Z" sorts before "a".
            Collections.sort(sortedKeys);
            result = new DeployedSca[sortedKeys.size()];
            for (int i = 0, n = sortedKeys.size(); i < n; ++i) {
                final String scaName = sortedKeys.get(i);
                final DeployedSca deployedSca = map.get(scaName);
                result[i] = deployedSca;
            }
        } catch (Throwable toBeIgnored) {
            // eat up the error and tell nobody...
        }

        if (null == result) {
            result = new DeployedSca[0];
        }

        return result;
    }

    /**
     * @param sapDateString date string in format {@code yyyyMMddHHmmss}
     * @return string with human readable representation of the submitted date
     *      in the improved ISO format {@code yyyy-MM-dd HH:mm:ss z}
     */
    private static String convertToReadableDate(final String sapDateString) {
        // If parsing fails, the input is returned unchanged. This includes a "-" placeholder and a
        // null input.
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. Both parsing and formatting use the default time zone.
            synchronized (DeployedSca.SHORT_DATE_FORMAT) {
                final Date applyTimeDate = DeployedSca.SHORT_DATE_FORMAT.parse(sapDateString);
                final String result = DeployedSca.READABLE_DATE_FORMAT.format(applyTimeDate);
                return result;
            }
        } catch (Exception e) {
            // value could not be parsed or has not a proper number of digits,
            // therefore we simply return it as it is / was
            return sapDateString;
        }
    }

    /**
     * Splits the counter at every dot and maps the dot count to {version, support package, patch,
     * compiled-at}.
     */
    private static String[] parseVersionInformation(final String counter) {
        // The five slots hold the segments before the last dot. remainder keeps the text after the
        // last dot.
        String[] position = new String[5];
        String remainder = counter;
        int index = 0;
        int dotPosition = remainder.indexOf('.');

        while (-1 != dotPosition) {
            position[index] = remainder.substring(0, dotPosition);
            remainder = remainder.substring(dotPosition + 1);
            dotPosition = remainder.indexOf('.');
            ++index;
        }

        switch (index) {
            case 0:
                // No dot: the whole counter is the version.
                return new String[] { remainder, NOT_AVAILABLE, NOT_AVAILABLE, NOT_AVAILABLE };
            case 1:
                return new String[] { position[0], NOT_AVAILABLE, NOT_AVAILABLE, remainder };
            case 2:
                // Two dots, "a.b.c": version a, compiled-at b. c is dropped.
                return new String[] { position[0], NOT_AVAILABLE, NOT_AVAILABLE, position[1] };
            case 3:
                // Three dots, "a.b.c.d": version a, support package b, compiled-at c. d is
                // dropped.
                return new String[] { position[0], position[1], NOT_AVAILABLE, position[2] };
            case 5:
                // Five dots, "p0.p1.p2.p3.p4.r": version "p1.p2", support package p3, patch p4,
                // compiled-at r. p0 is dropped.
                return new String[] { position[1] + '.' + position[2], position[3], position[4], remainder };
            default:
                // Four dots also end up here. Only the last segment is kept, as compiled-at.
                return new String[] { NOT_AVAILABLE, NOT_AVAILABLE, NOT_AVAILABLE, remainder };
        }
    }
}
