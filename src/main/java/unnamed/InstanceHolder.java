/*
 * Holds one shared com.pgyersdk.d.b, built with a byte 0 argument when this class is first
 * initialized.
 */
package unnamed;

public final class InstanceHolder {

    public static final com.pgyersdk.d.b instance  =  new com.pgyersdk.d.b((byte) 0);
}
