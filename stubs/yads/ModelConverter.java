package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class ModelConverter {
    public static Object mapToView(ModelConverter converter, ModelItem item) { return null; }
    public static Object mapToLabel(ModelConverter converter, ModelItem item) { return null; }
    public static Object mapToState(ModelConverter converter, ModelItem item) { return null; }
}
