/*
 * Abstract subtype of BaseModel that declares no members of its own.
 */
package unnamed;

public abstract class BaseEntity extends BaseModel {
}
