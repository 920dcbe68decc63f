/*
 * Dependency node for a constraint-layout widget run, with kind 2 for horizontal runs and 3 for
 * all others. finish resolves the node once with a value and then updates each of its dependents.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.HorizontalWidgetRun;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public class StatefulTaskGroup extends LayoutNode {

    public int pendingCount;

    public StatefulTaskGroup(WidgetRun run) {
        super(run);
        if (run instanceof HorizontalWidgetRun) {
            this.kind = 2;
        } else {
            this.kind = 3;
        }
    }

    @Override
    public final void finish(int state) {
        // Only the first call records the value and notifies dependents; later calls do nothing,
        // so each dependent is updated once through this path.
        if (!this.resolved) {
            this.resolved = true;
            this.value = state;
            ArrayList dependents = this.dependents;
            // The size is read once before the loop, so dependents added during an update are not
            // visited in this pass.
            int size = dependents.size();
            int i = 0;
            while (i < size) {
                Object item = dependents.get(i);
                i++;
                Dependency dependency = (Dependency) item;
                dependency.update(dependency);
            }
        }

    }

}
