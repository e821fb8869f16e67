// Stand-in for Compose's text selection Handle under the name SelectionHandle.
package unnamed;

public enum SelectionHandle {
    None, Cursor, SelectionStart, SelectionEnd
}
