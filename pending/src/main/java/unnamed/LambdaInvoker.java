/*
 * Stores the arguments of an AttachmentStrip call so that n can replay it later with the composer
 * it is given, always returning dt6.a.
 */
package unnamed;

public final class LambdaInvoker implements xb2 {
  public final int $$changed;
  public final int $$default;

  public final float $bounds;

  public final ContinuationSink $onAttachmentClick;

  public final int $maxVisible;

  public LambdaInvoker(
      int maxVisible, float bounds, ContinuationSink onAttachmentClick, int changed, int scope) {
    this.$maxVisible = maxVisible;
    this.$bounds = bounds;
    this.$onAttachmentClick = onAttachmentClick;
    this.$$changed = changed;
    this.$$default = scope;
  }

  @Override
  public final Object n(Object obj, Object obj2) {
    sc2 composer = (sc2) obj;
    ((Integer) obj2).intValue();
    // The lowest bit of $$changed is set before wn3.a0 converts it (a changed value of 4 becomes
    // 5), while $$default is passed through unchanged.
    int invalidation = wn3.a0(this.$$changed | 1);
    AttachmentsKt.AttachmentStrip(
        this.$maxVisible, this.$bounds, this.$onAttachmentClick, composer, invalidation, this.$$default);
    return dt6.a;
  }
}
