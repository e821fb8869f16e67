/*
 * Base for objects that process a DrawSurface and hold an owning Action; removeFromOwner asks that
 * owner to remove this object when one is set.
 */
package unnamed;

public abstract class Attachable {
    public Action _owner;

    public abstract void process(DrawSurface canvas);

    public Action getOwner() {
        return this._owner;
    }

    public final void removeFromOwner() {
        Action owner = getOwner();
        if (owner != null) {
            owner.remove(this);
        }
    }

    public void setOwner(Owner owner) {
        this._owner = owner;
    }
}
