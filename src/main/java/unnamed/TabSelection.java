package unnamed;

/** Which tab of the task detail is selected, in a state that re-runs the composition when it changes. */
public final class TabSelection {
    public final y24 index = new y24(0);

    public int selectedIndex() {
        return (Integer) index.getValue();
    }

    public void select(int tab) {
        index.setValue(tab);
    }
}
