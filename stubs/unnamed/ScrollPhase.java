// Stand-in for Compose's scroll phases under a renamed name (the one the download progress reports in).
package unnamed;

public enum ScrollPhase {
    Cursor
}
