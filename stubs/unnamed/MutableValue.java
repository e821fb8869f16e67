// Stand-in for Compose's MutableState under the name ChatScreenBlock and HubContentBuilder read: a y24.
package unnamed;

public class MutableValue extends y24 {
    public MutableValue(Object initial) {
        super(initial);
    }
}
