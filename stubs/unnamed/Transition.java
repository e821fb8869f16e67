// Stand-in for a dialog's enter transition under a renamed name: it shows the content at once.
package unnamed;

public class Transition {
    public void run(LayoutOwner owner, StateOwner content, sc2 composer, int changed) {
        content.invoke(composer, 0);
    }
}
