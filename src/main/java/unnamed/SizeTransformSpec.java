/*
 * Holds a size-computing function. toString reports clip=true regardless of the function.
 */
package unnamed;

public final class SizeTransformSpec {
    public final Function2 sizeSpec;

    public SizeTransformSpec(Function2 sizeSpec) {
        this.sizeSpec = sizeSpec;
    }

    @Override
    public final String toString() {
        return "SizeTransform(clip=true)";
    }
}
