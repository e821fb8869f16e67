// Stand-in for androidx.activity's result contracts; kind 3 asks for one runtime permission, kind
// GET_CONTENT picks a file of the given MIME type (its content Uri, or null when none was picked).
package unnamed;

public final class ResultContract {
    public static final int GET_CONTENT = 1;

    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
