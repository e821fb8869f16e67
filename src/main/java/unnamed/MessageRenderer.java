package unnamed;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the chat: who sent it (when given), its text (a markdown table in it as a table, row
 * by row), and for a send not yet taken by the server its delivery state.
 */
public final class MessageRenderer {
    /** What builds a message's content from its details and items. */
    public final ContentBuilder builder;

    public MessageRenderer(ContentBuilder builder) {
        this.builder = builder;
    }

    public static void render(ChatMessage message, String sender, boolean isOutgoing, jb2 onRetry, jb2 onCopy, String timestamp, String label, jb2 onOpen, boolean isExpanded, boolean isSelected, PendingSendState sendState, ComposeRuntime composer, int changed) {
        composer.startReplaceGroup(message.getId().hashCode());
        if (sender != null) {
            AppRoot.Text(sender, composer);
        }
        content(message.getContent(), composer);
        if (sendState != null) {
            AppRoot.Text(sendState.name().toLowerCase(java.util.Locale.ROOT), composer);
        }
        composer.endGroup(false);
    }

    /**
     * A message's text; where it holds a GFM pipe table (a header row, a delimiter row of dashes
     * with the columns' alignments, then the body rows up to the first line without a pipe), the
     * table shows as a MarkdownTable and the text around it as paragraphs.
     */
    static void content(String content, ComposeRuntime composer) {
        String[] lines = content.split("\n", -1);
        List<Object> blocks = new ArrayList<>();
        StringBuilder paragraph = new StringBuilder();
        boolean hasTable = false;
        int index = 0;
        while (index < lines.length) {
            List<String> headers = cells(lines[index]);
            List<ColumnAlignment> alignments = headers != null && index + 1 < lines.length ? alignments(lines[index + 1], headers.size()) : null;
            if (alignments == null) {
                paragraph.append(paragraph.length() > 0 ? "\n" : "").append(lines[index++]);
                continue;
            }
            blocks.add(paragraph.toString());
            paragraph.setLength(0);
            List<List<String>> rows = new ArrayList<>();
            index += 2;
            List<String> row;
            while (index < lines.length && (row = cells(lines[index])) != null) {
                // Cells past the header's columns are dropped.
                rows.add(row.size() > headers.size() ? row.subList(0, headers.size()) : row);
                index++;
            }
            blocks.add(new TableCells(headers, rows));
            blocks.add(alignments);
            hasTable = true;
        }
        if (!hasTable) {
            AppRoot.Text(content, composer);
            return;
        }
        blocks.add(paragraph.toString());
        for (int block = 0; block < blocks.size(); block++) {
            Object item = blocks.get(block);
            if (item instanceof TableCells) {
                table((TableCells) item, (List<ColumnAlignment>) blocks.get(++block), composer);
            } else if (!((String) item).isBlank()) {
                AppRoot.Text(((String) item).strip(), composer);
            }
        }
    }

    /** A table row's cells: the line split at its pipes (not at an escaped "\\|"), or null for a line without one. */
    private static List<String> cells(String line) {
        String row = line.strip();
        if (!row.contains("|")) {
            return null;
        }
        if (row.startsWith("|")) {
            row = row.substring(1);
        }
        if (row.endsWith("|") && !row.endsWith("\\|")) {
            row = row.substring(0, row.length() - 1);
        }
        List<String> cells = new ArrayList<>();
        for (String cell : row.split("(?<!\\\\)\\|", -1)) {
            cells.add(cell.strip().replace("\\|", "|"));
        }
        return cells;
    }

    /** The columns' alignments from a delimiter row of as many cells as the header's, else null. */
    private static List<ColumnAlignment> alignments(String line, int columns) {
        List<String> cells = cells(line);
        if (cells == null || cells.size() != columns) {
            return null;
        }
        List<ColumnAlignment> alignments = new ArrayList<>();
        for (String cell : cells) {
            if (!cell.matches(":?-+:?")) {
                return null;
            }
            boolean left = cell.startsWith(":");
            boolean right = cell.endsWith(":");
            alignments.add(left && right ? ColumnAlignment.Center : right ? ColumnAlignment.Right : ColumnAlignment.Left);
        }
        return alignments;
    }

    /** A table as wide as the row, each column as wide as its longest cell asks (MarkdownTable keeps it to 48..280). */
    private static void table(TableCells cells, List<ColumnAlignment> alignments, ComposeRuntime composer) {
        List<eq1> widths = new ArrayList<>();
        for (int column = 0; column < cells.headers.size(); column++) {
            int longest = cells.headers.get(column).length();
            for (List<String> row : cells.rows) {
                longest = Math.max(longest, column < row.size() ? row.get(column).length() : 0);
            }
            widths.add(new eq1(longest * 8.0F + 12.0F));
        }
        q60.boxWithConstraints(new MarkdownTable(widths, HEADER_BACKGROUND, vt0.b, cells, null, alignments, null, false, 0L, TextOverflowMode.Visible), composer);
    }

    /** The header row's background: light grey (Compose's packed colour, ARGB in the high 32 bits). */
    private static final long HEADER_BACKGROUND = 0xFFE0E0E0L << 32;
}
