// Stand-in for an internal class of the Yandex Mobile Ads SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package yads;

public class ContentConverter {
    public static Object convertLayout(ContentConverter converter, LayoutContent content) { return null; }
    public static Object convertRow(ContentConverter converter, RowContent content) { return null; }
    public static Object convertColumn(ContentConverter converter, ColumnContent content) { return null; }
}
