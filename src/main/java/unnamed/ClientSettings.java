package unnamed;

/**
 * The client settings that a Play services client is built with.
 */
public class ClientSettings {}
