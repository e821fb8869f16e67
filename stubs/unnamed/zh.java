// Stand-in for the Compose runtime's empty-slot marker under an obfuscated name; ComposeSentinels.EMPTY is one.
package unnamed;

public final class zh extends EmptySentinel {
}
