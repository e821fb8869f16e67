// Stand-in for media3's spherical view's orientation listener: the device's yaw.
package unnamed;

public interface TouchAngleListener {
    void setYaw(float[] matrix, float yaw);
}
