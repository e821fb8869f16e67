// Stand-in for kotlin's Continuation under another obfuscated name (n81 and zy the others).
package unnamed;

public interface ch0 extends zy {
}
