package unnamed;

/** A markdown table column's alignment, from its delimiter cell (":--", ":-:", "--:"). */
public enum ColumnAlignment {
    Left,
    Center,
    Right
}
