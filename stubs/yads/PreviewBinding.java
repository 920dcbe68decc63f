package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the result of rendering a preview and the view it made (null when none was made). */
public final class PreviewBinding {
    public final BindingResult result;
    public final PreviewView previewView;

    public PreviewBinding(BindingResult result, PreviewView previewView) {
        this.result = result;
        this.previewView = previewView;
    }
}
