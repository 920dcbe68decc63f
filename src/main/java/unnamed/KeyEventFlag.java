package unnamed;

public final class KeyEventFlag extends ar1 {
    /**
     * All nine constants are built from the same value 17. They are distinct instances, so
     * identity is the only thing that tells them apart.
     */
    public static final KeyEventFlag primary = new KeyEventFlag(17);
    public static final KeyEventFlag secondary = new KeyEventFlag(17);
    public static final KeyEventFlag tertiary = new KeyEventFlag(17);
    public static final KeyEventFlag quaternary = new KeyEventFlag(17);
    public static final KeyEventFlag quinary = new KeyEventFlag(17);
    public static final KeyEventFlag senary = new KeyEventFlag(17);
    public static final KeyEventFlag septenary = new KeyEventFlag(17);
    public static final KeyEventFlag octonary = new KeyEventFlag(17);
    public static final KeyEventFlag nonary = new KeyEventFlag(17);

    public KeyEventFlag(int i) {
        super(i);
    }
}
