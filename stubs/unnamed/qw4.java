// Stand-in for androidx.profileinstaller's DiagnosticsCallback under an obfuscated name: f reports
// a compressed profile asset, b receives a result code and its data.
package unnamed;

public interface qw4 {
    void f();

    void b(int code, Object data);
}
