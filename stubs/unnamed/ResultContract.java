// Stand-in for androidx.activity's result contracts; kind 3 asks for one runtime permission.
package unnamed;

public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
