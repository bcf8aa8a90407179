/*
 * Gives named getters and setters for a fixed set of general-purpose player registers between 497
 * and 519. Boolean values are written as 1 or 0, and every is...Set check reads true only for
 * exactly 1. One 64-bit value is split across registers 507 and 508.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayerRegisters implements RegisterBank {
    /**
     * Taken once from RegisterAccess.getInstance() when the object is built and used by every
     * method.
     */
    private final RegisterAccess registers = RegisterAccess.getInstance();

    public void setRegister504() {
        this.registers.setGPR(504, 1);
    }

    public boolean isRegister504Set() {
        // Any value other than 1, such as 2, reads as false.
        return this.registers.getGPR(504) == 1;
    }

    public void enableRegister497() {
        this.registers.setGPR(497, 1);
    }

    /**
     * Writes 2, where enableRegister497 writes 1.
     */
    public void setRegister497ToTwo() {
        this.registers.setGPR(497, 2);
    }

    public int getRegister512() {
        return this.registers.getGPR(512);
    }

    public void setRegister512(int value) {
        this.registers.setGPR(512, value);
    }

    public int getRegister516() {
        return this.registers.getGPR(516);
    }

    public void setRegister516(int value) {
        this.registers.setGPR(516, value);
    }

    public boolean isRegister515Set() {
        return this.registers.getGPR(515) == 1;
    }

    public void setRegister515(boolean value) {
        this.registers.setGPR(515, value ? 1 : 0);
    }

    public long getRegister507And508() {
        // 507 holds the high 32 bits and 508 the low 32; the low word is masked so its sign does
        // not spill into the high half. Example: 507 = 1 and 508 = -1 give 4294967296 + 4294967295
        // = 8589934591.
        return (((long) this.registers.getGPR(507)) << 32) | (((long) this.registers.getGPR(508)) & 4294967295L);
    }

    public void setRegister507And508(long value) {
        // Reverse of the getter: 8589934591 stores 1 in 507 and -1, its low 32 bits, in 508.
        int lower = (int) value;
        this.registers.setGPR(507, (int) (value >>> 32));
        this.registers.setGPR(508, lower);
    }

    public int getRegister498() {
        return this.registers.getGPR(498);
    }

    public void setRegister498(int i) {
        this.registers.setGPR(498, i);
    }

    public boolean isRegister502Set() {
        return this.registers.getGPR(502) == 1;
    }

    public void setRegister502() {
        this.registers.setGPR(502, 1);
    }

    public int getRegister505() {
        return this.registers.getGPR(505);
    }

    public void setRegister505(int value) {
        this.registers.setGPR(505, value);
    }

    public int getRegister506() {
        return this.registers.getGPR(506);
    }

    public void setRegister506(int value) {
        this.registers.setGPR(506, value);
    }

    public boolean isRegister509Set() {
        return this.registers.getGPR(509) == 1;
    }

    public void setRegister509(boolean value) {
        this.registers.setGPR(509, value ? 1 : 0);
    }

    public void setRegister510(boolean value) {
        this.registers.setGPR(510, value ? 1 : 0);
    }

    public int getRegister511() {
        return this.registers.getGPR(511);
    }

    public void setRegister511(int value) {
        this.registers.setGPR(511, value);
    }

    public void setRegister513(boolean value) {
        this.registers.setGPR(513, value ? 1 : 0);
    }

    public int getRegister514() {
        return this.registers.getGPR(514);
    }

    public void setRegister514(int i) {
        this.registers.setGPR(514, i);
    }

    public void setRegister517(boolean value) {
        this.registers.setGPR(517, value ? 1 : 0);
    }

    public void setRegister518(int i) {
        this.registers.setGPR(518, i);
    }

    public int getRegister519() {
        return this.registers.getGPR(519);
    }

    public void setRegister519(int i) {
        this.registers.setGPR(519, i);
    }
}
