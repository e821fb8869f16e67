// Stand-in for a coil decoder of partial (streamed) images under an obfuscated name: b is the
// request's options. Nothing in the program creates one.
package unnamed;

public final class y20 implements pf1 {
    public rd4 b;
}
