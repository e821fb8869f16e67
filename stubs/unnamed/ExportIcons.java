// Stand-in for a material-icons icon of the export operations: a plain square placeholder.
package unnamed;

public final class ExportIcons {
    private static VectorIcon cached;

    public static VectorIcon icon() {
        if (cached == null) {
            cached = DiagnosticIcons.square("Filled.Export");
        }
        return cached;
    }
}
