// Stand-in for kotlin's Sequence under an obfuscated name.
package unnamed;

import kotlin.sequences.Sequence;

public interface tl5 extends Sequence {
}
