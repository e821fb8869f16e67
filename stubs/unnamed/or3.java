// Stand-in for media3's MediaCodecInfo under an obfuscated name; held by BindingStore's codec configuration, no members called.
package unnamed;

public final class or3 {
}
