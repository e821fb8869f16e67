// Stand-in for media3's MediaCodecAdapter's loudness controller under an obfuscated name; held by BindingStore's codec configuration, no members called.
package unnamed;

public final class ep4 {
}
