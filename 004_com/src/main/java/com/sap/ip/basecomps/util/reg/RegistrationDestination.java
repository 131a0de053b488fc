/*
 * Forwards count changes to the registration itself; registrations report back through the
 * package-private notify methods, which add them to or remove them from one static container
 * shared by all callers.
 */
package com.sap.ip.basecomps.util.reg;

/**
 * class RegistrationDestination
 *
 * The place registrations are counted in and reported to: a registration
 * whose count becomes active is kept in the active container, and leaves it
 * when its count drops to zero or it is unregistered.
 */

public class RegistrationDestination
{
    private static RegistrationContainer active = new RegistrationContainer();

    public static void inc(Registration r) {
        r.inc();
    }

    public static void dec(Registration r) {
        r.dec();
    }

    static void notifyRegistration(Registration r) {
        active.register(r);
    }

    static void notifyUnRegistration(Registration r) {
        active.unregister(r);
    }

}
