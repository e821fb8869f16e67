// Stand-in for androidx.activity's result contracts; kind 3 asks for one runtime permission, kind
// GET_CONTENT picks a file of the given MIME type (its content Uri, or null when none was picked);
// CREATE_DOCUMENT asks where to save a new file of the contract's MIME type, its name the input.
package unnamed;

public final class ResultContract {
    public static final int GET_CONTENT = 1;
    public static final int CREATE_DOCUMENT = 2;

    public final int kind;
    public final String mimeType;

    public ResultContract(int kind) {
        this(kind, null);
    }

    public ResultContract(int kind, String mimeType) {
        this.kind = kind;
        this.mimeType = mimeType;
    }
}
