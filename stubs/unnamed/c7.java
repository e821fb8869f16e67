// Stand-in for a library object under an obfuscated name that LabelMapper kind 10 creates.
package unnamed;

public class c7 {
}
