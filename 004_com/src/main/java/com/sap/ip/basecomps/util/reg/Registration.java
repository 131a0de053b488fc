package com.sap.ip.basecomps.util.reg;

/**
 * class Registration
 *
 * A Registration has two properties:
 *  - An object you can get/set, e.g. to register a weak reference
 *  - A count representing how often the registration is 'active'
 *
 * It provides methods to perform an inter thread safe unregistration
 */

public abstract class Registration
{
    public Registration() {
        this(null);
    }

    public Registration(Object o) {
        setObject(o);
    }


    // protected void inc()
    //
    // inc the count and notify if count == 1

    protected synchronized void inc() {
        // Only the 0 to 1 transition notifies; later incs only count.
        count++;
        if(count == 1) {
            RegistrationDestination.notifyRegistration(this);
        }
    }


    // protected void dec()
    //
    // dec the count and notify if count == 0

    protected synchronized void dec() {
        // The guard keeps count from going negative. Extra decs are ignored, and the notification
        // fires once per drop to zero.
        if(count > 0) {
            count--;

            if(count <= 0) {
                RegistrationDestination.notifyUnRegistration(this);
            }
        }
    }


    // public abstract Object getObject()
    // protected abstract void setObject(Object)
    //
    // To get/set arbitrary data in the registration

    public abstract Object getObject();

    protected abstract void setObject(Object o);


    // public int getRegistrationCount()
    //
    // to check if the unregistration was successfull

    public int getRegistrationCount() {
        // count is volatile, so this unsynchronized read sees the latest value.
        return count;
    }


    // public final synchronized void unregister()
    //
    // Will unregister, regardless of current count

    public final synchronized void unregister() {
        // handleUnregister is expected to bring count to zero. If it does not, an error is
        // printed, a notification is sent, and count is forced to zero.
        handleUnregister();

        if(count > 0) {
            // It shouldnt get here
            System.err.println("ERROR: registration not fully unregistered " + this);
            RegistrationDestination.notifyUnRegistration(this);
        }

        count = 0;
    }

    protected abstract void handleUnregister();


    // protected volatile int count = 0;
    //
    // the registration count

    protected volatile int count = 0;
    
    
    public void finalize() throws Throwable {
        finish();
    }


    /**
     * finishes the registration.
     * calls RegistrationDestination.notifyUnRegistration(this) if the
     * registration count > 0;
     */
    public synchronized void finish() {
        // It notifies only while still counted, and the reset to zero makes a second call do
        // nothing.
        if(count > 0) {
            RegistrationDestination.notifyUnRegistration(this);
            count = 0;
        }
    }
}
