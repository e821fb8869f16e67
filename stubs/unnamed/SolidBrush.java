// Stand-in for Compose's SolidColor under the name SolidBrush: SolidFill's next link.
package unnamed;

public class SolidBrush extends SolidFill {
    public SolidBrush(long value) {
        super(value);
    }
}
