package unnamed;

/** How a markdown table cell's text that does not fit is shown. */
public enum TextOverflowMode {
    Clip,
    Ellipsis,
    Visible
}
