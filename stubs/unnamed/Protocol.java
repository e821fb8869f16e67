// Stand-in for Compose's ResolvedTextDirection under the name Protocol.
package unnamed;

public enum Protocol {
    Ltr,
    Rtl
}
