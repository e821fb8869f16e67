// Stand-in for a closeable sheet that a chosen share target closes (a dialog's dismiss).
package unnamed;

public interface Closeable2 {
    void close();
}
