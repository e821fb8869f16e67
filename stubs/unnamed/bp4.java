// Stand-in for media3's Player under an obfuscated name.
package unnamed;

public interface bp4 {
}
