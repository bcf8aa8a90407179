/*
 * An on or off state that can be set and read back.
 */
package unnamed;

public interface Toggleable
{
    void setOn(boolean on);
    boolean isOn();
}
