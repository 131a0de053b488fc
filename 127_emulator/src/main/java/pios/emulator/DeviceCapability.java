/*
 * Holds one device capability entry: an identification, a display name, an enabled flag, an order
 * value and an optional parent link for submenus. Building a child through the four-argument
 * constructor marks its parent as having children. The requirement and attribute names mirror each
 * other: whichever is set while the other is still null also fills the other. getPropertyName and
 * getPropertyValue turn an entry into a key and a "1" or "0" value.
 */
package pios.emulator;

public class DeviceCapability {
	protected String identification;
    protected String displayName; // human readable name
    protected String requirementName; // name of attribute that requires this component 
    protected String attributeName; // name of attribute that disable or enable this component
    protected int order = 0;
    protected DeviceCapability parent; // used for submenu (two levels)
    protected boolean enabled;
    protected boolean hasNoChildren;

    public DeviceCapability(String identification, String displayName) {
        this.identification = identification;
        this.displayName = displayName;
        this.attributeName = null;
        this.parent = null;
        this.enabled = true;
        this.hasNoChildren = true;
    }

    /**
     * A non-null parent gets hasNoChildren cleared, so getHasNoChildren on that parent returns
     * false once any child is built.
     */
    private DeviceCapability(String identification, String displayName, DeviceCapability parent) {
        this(identification, displayName);
        this.parent = parent;
        if (null != this.parent) {
            this.parent.hasNoChildren = false;
        }
    }

    public DeviceCapability(String identification, String displayName, 
                            String requirementName, DeviceCapability parent) {
        this(identification, displayName, parent);
        // attributeName is still null at this point, so it takes the same value; requirementName
        // "x" gives attributeName "x".
        setRequirementName(requirementName);
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A null value counts as enabled; only "1", "yes", "true" or "enabled", in any letter case,
     * give true, and anything else, such as "0", gives false.
     */
    public void setEnabled(String value) {
        if (null == value) {
            setEnabled(true);
        } else if (value.equalsIgnoreCase("1") || 
                    value.equalsIgnoreCase("yes") || 
                    value.equalsIgnoreCase("true") ||
                    value.equalsIgnoreCase("enabled")) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    private void setRequirementName(String requirementName){
        this.requirementName = requirementName;
        if (null == this.attributeName) {
            this.attributeName = requirementName;
        }
    }

    /**
     * requirementName is filled only if it is still null, so after the four-argument constructor
     * this changes attributeName alone.
     */
    public void setAttributeName(String attributeName){
        this.attributeName = attributeName;
        if (null == this.requirementName) {
            this.requirementName = attributeName;
        }
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getRequirementName() {
        return requirementName;
    }
    
    public final String toString() {
        return getDisplayName();
    }

    public final String getIdentification() {
        return identification;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public boolean getEnabled() {
        return enabled;
    }
    
    public DeviceCapability getParent() {
        return parent;
    }

    public boolean getHasNoChildren() {
        return hasNoChildren;
    }
    
    /**
     * A child's key is prefixed by its parent's identification, so parent "audio" with child "mp3"
     * gives "audio.mp3".
     */
    public String getPropertyName() {
        if (null == this.parent) {
            return (getIdentification());
        } else {
            return (parent.getIdentification() + "." + getIdentification());
        }
    }

    /**
     * This is the same "1" form that setEnabled(String) reads as enabled.
     */
    public String getPropertyValue() {
        return ((this.enabled) ? "1" : "0");
    }

    public void resetAttriubte() {
    }
    
    public int getOrder() {
        return this.order;
    }
    
    public void setOrder(int order) {
        this.order = order;
    }
}
