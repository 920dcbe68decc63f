package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): one design of a served ad. */
public final class Design {
    public final DesignType type;
    public final Object template;

    public Design(DesignType type, Object template) {
        this.type = type;
        this.template = template;
    }
}
