// Stand-in for androidx.profileinstaller's DexProfileData under an obfuscated name; its members are
// not called.
package unnamed;

public class gm1 {
}
