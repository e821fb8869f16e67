/*
 * Pulls a file name, a file path and an inline diff out of a tool call's JSON arguments.
 * extractFilePath tries explicit path keys first and then scans a cleaned diff for an HTML file
 * name. extractInlineDiff checks top-level diff keys first and then nested display metadata. Every
 * diff it returns passes through cleanDiff, and an empty string is returned when nothing is found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class ToolOutputParser {
    /**
     * Group 1 captures a whitespace-free token ending in .htm or .html. The token must start the
     * text or follow whitespace, and must be followed by whitespace or the end. An a/ or b/ prefix
     * is left out, so a/docs/index.html yields docs/index.html.
     */
    public static final p75 PATH_PATTERN = new p75("(?:^|\\s)(?:[ab]/)?([^\\s]+\\.html?)(?=\\s|$)", 0);

    // Last non-empty segment of a slash- or backslash-separated path.
    public static String fileName(String path) {
        path.getClass();
        // Backslashes become slashes first, so both separators split the same way. When G0 gives
        // null, the whole k1 text is returned instead.
        String normalized = path.replace('\\', '/');
        normalized.getClass();
        String trimmed = h56.k1(normalized).toString();
        Iterable parts = (Iterable) h56.Z0(trimmed, new String[]{"/"}, 6);
        ArrayList nonEmpty = new ArrayList<>();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        String last = (String) ot0.G0(nonEmpty);
        if (last == null) {
            return trimmed;
        }
        return last;
    }

    public static String extractFilePath(fz2 argMap, fz2 inputJson) {
        p75 pattern = ToolResults.PATTERN;
        String route = ToolResults.firstString(argMap, x80.X(new String[]{"path", "file", "filepath"}));
        // argMap's keys are tried before inputJson's, and only the inputJson lookup also checks
        // resolved_path.
        if (route.length() > 0) {
            return route;
        }
        String resId = ToolResults.firstString(inputJson, x80.X(new String[]{"path", "file", "filepath", "resolved_path"}));
        if (resId.length() > 0) {
            return resId;
        }
        String userOrNull = cleanDiff(ToolResults.firstString(inputJson, x80.X(new String[]{"inline_diff", "diff"})));
        y22 matches = p75.c(PATH_PATTERN, userOrNull);
        me2 iterator = new me2(matches);
        while (iterator.hasNext()) {
            // The first match whose group 1 is still non-empty after h56.k1 wins.
            String itNormalized = h56.k1((String) ((po3) ((ro3) iterator.next()).a()).get(1)).toString();
            if (itNormalized.length() > 0) {
                return itNormalized;
            }
        }
        return "";
    }

    public static String extractInlineDiff(fz2 args) {
        p75 pattern = ToolResults.PATTERN;
        fz2 root = ToolResults.asObject(args);
        if (root != null) {
            for (String keysArg : (List<String>) x80.X(new String[]{"inline_diff", "diff"})) {
                oy2 value = (oy2) root.get(keysArg);
                if (value instanceof jz2) {
                    jz2 primitive = (jz2) value;
                    // inline_diff is tried before diff. A key counts only when it holds a jz2
                    // whose b() is true and whose k1 text is non-empty.
                    if (primitive.b() && h56.k1(primitive.a()).toString().length() > 0) {
                        return cleanDiff(primitive.a());
                    }
                }
            }
            Object obj = root.get("display_metadata");
            fz2 displayMetadata = obj instanceof fz2 ? (fz2) obj : null;
            if (displayMetadata == null) {
                p75 pattern2 = ToolResults.PATTERN;
                displayMetadata = ToolResults.asObject((oy2) root.get("display_metadata"));
            }
            // Falls back to display_metadata.tool_result_metadata.inline_diff. If that is missing
            // or blank, display_metadata.inline_diff is used.
            oy2 metadataValue = displayMetadata != null ? (oy2) displayMetadata.get("tool_result_metadata") : null;
            fz2 toolResultMetadata = metadataValue instanceof fz2 ? (fz2) metadataValue : null;
            if (toolResultMetadata == null) {
                p75 pattern3 = ToolResults.PATTERN;
                toolResultMetadata = ToolResults.asObject(displayMetadata != null ? (oy2) displayMetadata.get("tool_result_metadata") : null);
            }
            oy2 inlineDiff = toolResultMetadata != null ? (oy2) toolResultMetadata.get("inline_diff") : null;
            if (!(inlineDiff instanceof jz2 && ((jz2) inlineDiff).b() && h56.k1(((jz2) inlineDiff).a()).toString().length() > 0)) {
                inlineDiff = displayMetadata != null ? (oy2) displayMetadata.get("inline_diff") : null;
            }
            if (inlineDiff instanceof jz2) {
                jz2 primitive2 = (jz2) inlineDiff;
                if (primitive2.b() && h56.k1(primitive2.a()).toString().length() > 0) {
                    return cleanDiff(primitive2.a());
                }
            }
        }
        return "";
    }

    // Strips ANSI color codes and a leading "review diff" header line.
    public static String cleanDiff(String str) {
        p75 pattern = ToolResults.PATTERN;
        str.getClass();
        // Removes escape sequences such as ESC[31m or ESC[0m.
        Pattern ansiPattern = Pattern.compile("\u001b\\[[0-9;]*m");
        ansiPattern.getClass();
        String withoutAnsi = ansiPattern.matcher(str).replaceAll("");
        withoutAnsi.getClass();
        // Flags 66 are CASE_INSENSITIVE (2) plus UNICODE_CASE (64). Without MULTILINE, ^ anchors
        // only to the start of the text, so only a header at the very beginning is removed.
        Pattern headerPattern = Pattern.compile("^\\s*\u250a\\s*review diff\\s*\\n", 66);
        headerPattern.getClass();
        String diff = headerPattern.matcher(withoutAnsi).replaceAll("");
        diff.getClass();
        return h56.k1(diff).toString();
    }
}
