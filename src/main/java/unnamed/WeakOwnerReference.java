/*
 * Refers weakly to an OwnerHolder while holding the owner object strongly, so owner stays
 * reachable for as long as this reference is.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakOwnerReference extends WeakReference {
    public final Object owner;

    public WeakOwnerReference(OwnerHolder ownerHolder, Object obj) {
        super(ownerHolder);
        this.owner = obj;
    }
}
