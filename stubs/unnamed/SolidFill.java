// Stand-in for Compose's SolidColor under a renamed name; n06 holds the colour.
package unnamed;

public class SolidFill extends n06 {
    public SolidFill(long value) {
        super(value);
    }
}
