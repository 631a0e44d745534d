/*
 * Dependency node that records a resolved dimension and notifies its listeners; its type is
 * horizontal or vertical depending on the kind of run it belongs to.
 */
package unnamed;

public class DimensionDependency extends DependencyNode {
    public int value;

    @Override
    public void resolve(int value) {
        // Resolves only once, and later calls keep the first value.
        if (resolved) {
            return;
        }
        resolved = true;
        this.nodeValue = value;

        for (DependencyListener dependencyNode : dependencies) {
            dependencyNode.update(dependencyNode);
        }
    }

    public DimensionDependency(WidgetRun run) {
        super(run);
        if (run instanceof HorizontalWidgetRun) {
            type = Type.HORIZONTAL_DIMENSION;
        } else {
            type = Type.VERTICAL_DIMENSION;
        }
    }
}
