package unnamed;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.MessageRole;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonElementKt;

/**
 * One row of the chat: who sent it (when given), the agent's reasoning, its text (a markdown table
 * in it as a table, row by row, display math as the math tree renders it, bold and italic text as
 * such), a tool's output, and for a send not yet taken by the server its delivery state.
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
        if (message.getRole() == MessageRole.TOOL) {
            toolOutput(message, composer);
        } else {
            if (!message.getReasoningText().isBlank()) {
                AppRoot.Text("Reasoning: " + message.getReasoningText().strip(), composer);
            }
            content(message.getContent(), composer);
        }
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
            paragraph(content, composer);
            return;
        }
        blocks.add(paragraph.toString());
        for (int block = 0; block < blocks.size(); block++) {
            Object item = blocks.get(block);
            if (item instanceof TableCells) {
                table((TableCells) item, (List<ColumnAlignment>) blocks.get(++block), composer);
            } else if (!((String) item).isBlank()) {
                paragraph(((String) item).strip(), composer);
            }
        }
    }

    private static final Pattern DISPLAY_MATH = Pattern.compile("\\$\\$(.+?)\\$\\$", Pattern.DOTALL);

    /** Bold (**…**, __…__) in groups 1 and 2, italic (*…*, _…_) in 3 and 4. */
    private static final Pattern EMPHASIS = Pattern.compile("\\*\\*(.+?)\\*\\*|__(.+?)__"
            + "|(?<![\\w*])\\*(?![\\s*])(.+?)(?<![\\s*])\\*(?![\\w*])|(?<![\\w_])_(?![\\s_])(.+?)(?<![\\s_])_(?![\\w_])");

    /** Text with its display math ($$…$$, a MathContent) as the math tree renders it, and the text around it with its emphasis. */
    private static void paragraph(String text, ComposeRuntime composer) {
        Matcher math = DISPLAY_MATH.matcher(text);
        int at = 0;
        while (math.find()) {
            if (!text.substring(at, math.start()).isBlank()) {
                emphasis(text.substring(at, math.start()).strip(), composer);
            }
            AppRoot.Text(MathParser.render(new MathContent(math.group(1).strip())), composer);
            at = math.end();
        }
        if (at == 0) {
            emphasis(text, composer);
        } else if (!text.substring(at).isBlank()) {
            emphasis(text.substring(at).strip(), composer);
        }
    }

    /** Text whose bold and italic runs lose their markers and keep their style. */
    private static void emphasis(String text, ComposeRuntime composer) {
        Matcher run = EMPHASIS.matcher(text);
        StringBuilder plain = new StringBuilder();
        List<AnnotatedText.Span> spans = new ArrayList<>();
        int at = 0;
        while (run.find()) {
            int group = run.group(1) != null ? 1 : run.group(2) != null ? 2 : run.group(3) != null ? 3 : 4;
            plain.append(text, at, run.start());
            spans.add(new AnnotatedText.Span(plain.length(), plain.length() + run.group(group).length(), group <= 2 ? "bold" : "italic"));
            plain.append(run.group(group));
            at = run.end();
        }
        if (spans.isEmpty()) {
            AppRoot.Text(text, composer);
            return;
        }
        Texts.Text(new AnnotatedText(plain.append(text.substring(at)).toString(), spans), composer);
    }

    /**
     * A tool's row: the tool and the file it worked on (ToolOutputParser, from the output's JSON),
     * then its diff, or its output as it is when that is no JSON.
     */
    private static void toolOutput(ChatMessage message, ComposeRuntime composer) {
        String output = MessageFilters.toolText(message);
        fz2 result = ToolResults.asObject(oy2.of(JsonElementKt.JsonPrimitive(output)));
        String path = ToolOutputParser.extractFilePath(null, result);
        String name = message.getToolName() != null ? message.getToolName() : "tool";
        AppRoot.Text("Tool " + name + (path.isEmpty() ? "" : ": " + ToolOutputParser.fileName(path)), composer);
        String diff = ToolOutputParser.extractInlineDiff(result);
        if (!diff.isEmpty()) {
            AppRoot.Text(diff, composer);
        } else if (result == null && !output.isBlank()) {
            AppRoot.Text(output.strip(), composer);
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
