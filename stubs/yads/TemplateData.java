package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the template a design is rendered from. */
public final class TemplateData {
    public final Object template;

    public TemplateData(Object template) {
        this.template = template;
    }
}
