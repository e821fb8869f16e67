// Stand-in for media3's spherical view renderer: pitch and the rotation matrices that a drag sets,
// the heading of the pitch axis, and its view. There is no GL drawing here.
package unnamed;

import android.view.View;

public final class SceneRenderer {
    public final float[] pitchMatrix = new float[16];
    public final float[] yawMatrix = new float[16];
    public final View view;
    public float pitch;
    public float heading;

    public SceneRenderer(View view) {
        this.view = view;
    }
}
