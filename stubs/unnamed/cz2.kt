// Stand-in for kotlin's internal "no value" marker under an obfuscated name: what a cache read gives
// when it holds nothing under the key.
package unnamed

object cz2
