// Stand-in for Compose's MutableState under the name ChatScreenBlock and HubContentBuilder read: a y24;
// the runtime's mutableStateOf and collectAsState make it, so it passes as y24 too.
package unnamed;

public class MutableValue extends y24 {
    public MutableValue(Object initial) {
        super(initial);
    }
}
