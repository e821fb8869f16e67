package unnamed;

import java.util.List;

/** A markdown table's text: its header cells and its body rows, each a list of cells. */
public final class TableCells {
    public final List<String> headers;
    public final List<List<String>> rows;

    public TableCells(List<String> headers, List<List<String>> rows) {
        this.headers = headers;
        this.rows = rows;
    }
}
