/*
 * Implements Function1 once for three conversions on a ContentConverter, chosen by the kind fixed
 * at construction: 0 calls convertLayout, 1 calls convertRow, and any other value calls
 * convertColumn.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import yads.ColumnContent;
import yads.ContentConverter;
import yads.LayoutContent;
import yads.RowContent;

public final class ConvertingFunction implements Function1 {
    public final int kind;
    public final ContentConverter owner;

    public ConvertingFunction(ContentConverter converter, int kind) {
        this.kind = kind;
        this.owner = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentConverter converter = this.owner;
        // The argument is cast to the type the chosen kind expects, so a mismatched argument
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ContentConverter.convertLayout(converter, (LayoutContent) obj);
            case 1:
                return ContentConverter.convertRow(converter, (RowContent) obj);
            default:
                return ContentConverter.convertColumn(converter, (ColumnContent) obj);
        }
    }
}
