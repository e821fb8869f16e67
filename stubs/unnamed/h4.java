// Stand-in for the owner object, under an obfuscated name, that a LabelMapper's kind-2 constructor takes.
package unnamed;

public class h4 {
}
