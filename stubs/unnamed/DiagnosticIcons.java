// Stand-in for a material-icons icon of the system operations: its art isn't here, so a plain
// square placeholder (ExportIcons and Renderer.updateIcon make theirs the same way).
package unnamed;

public final class DiagnosticIcons {
    private static VectorIcon cached;

    public static VectorIcon icon() {
        if (cached == null) {
            cached = square("Filled.Diagnostic");
        }
        return cached;
    }

    /** One solid square in the 24 by 24 viewport. */
    static VectorIcon square(String name) {
        VectorBuilder builder = new VectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        VectorPathBuilder path = MessageFormatter.pathFrom(4.0f, 4.0f);
        path.horizontalLineToRelative(16.0f);
        path.verticalLineToRelative(16.0f);
        path.horizontalLineToRelative(-16.0f);
        path.close();
        VectorBuilder.addPath(builder, path.nodes, PathDefaults.fillType, new SolidFill(ColorValues.black));
        return builder.build();
    }
}
