/*
 * Abstract base: subclasses supply finish. kind, resolved and value are public mutable fields, and
 * dependents starts as an empty raw list.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

/**
 * A node of a widget run: finish resolves it to a value, and dependents are told.
 */
public abstract class LayoutNode {
    public final WidgetRun run;
    public int kind;
    public boolean resolved;
    public int value;
    public final ArrayList dependents = new ArrayList();

    public LayoutNode(WidgetRun run) {
        this.run = run;
    }

    public abstract void finish(int value);
}
