package unnamed;

/** MarkdownTable's switch over a column's alignment: Center is case 1, Right case 2, Left no case. */
final class MarkdownTableMappings {
    static final int[] $SwitchMap$unnamed$ColumnAlignment = new int[ColumnAlignment.values().length];

    static {
        $SwitchMap$unnamed$ColumnAlignment[ColumnAlignment.Center.ordinal()] = 1;
        $SwitchMap$unnamed$ColumnAlignment[ColumnAlignment.Right.ordinal()] = 2;
    }
}
