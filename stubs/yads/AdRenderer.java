package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): renders one design of an ad into a view; the stand-in draws nothing. */
public final class AdRenderer {
    public BindingResult render(PreviewView view, Object payload, Object config, Design design, AdResponse response, TemplateData templateData, Object renderContext) {
        return BindingSuccess.INSTANCE;
    }
}
