/*
 * Applies one of three static ModelConverter methods to a ModelItem with the stored converter,
 * chosen by the kind fixed at construction: 0 calls mapToView, 1 calls mapToLabel, and any other
 * value calls mapToState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import yads.ModelConverter;
import yads.ModelItem;

public final class ModelMapper implements Function1 {
    public final int kind;
    public final ModelConverter owner;

    public ModelMapper(ModelConverter converter, int kind) {
        this.kind = kind;
        this.owner = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelConverter converter = this.owner;
        switch (this.kind) {
            case 0:
                return ModelConverter.mapToView(converter, (ModelItem) obj);
            case 1:
                return ModelConverter.mapToLabel(converter, (ModelItem) obj);
            default:
                return ModelConverter.mapToState(converter, (ModelItem) obj);
        }
    }
}
