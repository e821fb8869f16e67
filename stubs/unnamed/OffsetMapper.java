// Stand-in for Compose's offset mapping of a float position within a size and container.
package unnamed;

public interface OffsetMapper {
    float mapOffset(float offset, float size, float containerSize);
}
