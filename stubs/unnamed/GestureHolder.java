// Stand-in for a gesture's holder under a renamed name: the converter its animation runs through.
package unnamed;

public class GestureHolder {
    public final Converter converter = new Converter();
}
