package unnamed;

/**
 * The player registers' typed accessors that the saved resume state uses: the 64-bit value kept
 * in general purpose registers 507 (high word) and 508 (low word).
 */
public interface RegisterBank {
    long getRegister507And508();

    void setRegister507And508(long value);
}
