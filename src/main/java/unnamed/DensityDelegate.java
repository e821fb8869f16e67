/*
 * Measures list items on demand and otherwise acts as the Density it wraps. The constructor takes
 * the item provider once from the factory; measureItem asks it for an index's key and content
 * type, gets the content from the factory, subcomposes it under that key and caches the placeables
 * per index. Every Density and layout member forwards unchanged to the wrapped scope.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DensityDelegate implements Density {
   public final LayoutFactory factory;
   public final DensityScope density;
   public final ItemBinder itemProvider;
   public final PlaceableCache placeablesCache;

   public DensityDelegate(LayoutFactory factory, DensityScope density) {
      this.factory = factory;
      this.density = density;
      // The provider is read once here, so later changes to what the factory's lambda returns are
      // not seen by this delegate.
      this.itemProvider = (ItemBinder)factory.itemProviderLambda.invoke();
      ComposeRuntime.initialize();
      this.placeablesCache = new PlaceableCache();
   }

   // Measures the item at the given index once and caches the resulting placeables.
   public final List measureItem(int index) {
      PlaceableCache cache = this.placeablesCache;
      // A non-null cached list is returned without subcomposing again; only a miss reaches the
      // provider and the factory.
      List placeables = (List)cache.get(index);
      if (placeables == null) {
         ItemBinder provider = this.itemProvider;
         Object key = provider.getKey(index);
         Object itemType = provider.getContentType(index);
         SuspendFunction0 content = this.factory.contentFor(index, key, itemType);
         DensityScope scope = this.density;
         // The content is subcomposed under the item's key, the same key given to the factory.
         placeables = scope.subcompose(content, key);
         cache.set(index, placeables);
      }

      return placeables;
   }

   @Override
   public final float getDensity() {
      // This and each member below forward directly to the wrapped density, so unit conversions
      // and layout results match it.
      return this.density.getDensity();
   }

   @Override
   public final float textToDp(long value) {
      return this.density.textToDp(value);
   }

   @Override
   public final long dpSizeToSize(long value) {
      return this.density.dpSizeToSize(value);
   }

   @Override
   public final float textToPx(long value) {
      return this.density.textToPx(value);
   }

   @Override
   public final int roundDpToPx(float value) {
      return this.density.roundDpToPx(value);
   }

   @Override
   public final long intToSp(int value) {
      return this.density.intToSp(value);
   }

   @Override
   public final long floatToSp(float value) {
      return this.density.floatToSp(value);
   }

   @Override
   public final float intToDp(int value) {
      return this.density.intToDp(value);
   }

   @Override
   public final float floatToDp(float value) {
      return this.density.floatToDp(value);
   }

   @Override
   public final float getFontScale() {
      return this.density.getFontScale();
   }

   @Override
   public final ReadingDirection getLayoutDirection() {
      return this.density.getLayoutDirection();
   }

   @Override
   public final boolean isLookingAhead() {
      return this.density.isLookingAhead();
   }

   @Override
   public final float dpToPx(float value) {
      return this.density.dpToPx(value);
   }

   @Override
   public final long dpToSp(float value) {
      return this.density.dpToSp(value);
   }

   @Override
   public final long sizeToDpSize(long value) {
      return this.density.sizeToDpSize(value);
   }

   @Override
   public final int roundTextToPx(long value) {
      return this.density.roundTextToPx(value);
   }

   @Override
   public final SessionHost layoutWithRulers(int width, int height, Map alignmentLines, Action rulers, Action placementBlock) {
      return this.density.layoutWithRulers(width, height, alignmentLines, rulers, placementBlock);
   }

   @Override
   public final SessionHost layout(int width, int height, Map alignmentLines, Action placementBlock) {
      return this.density.layout(width, height, alignmentLines, placementBlock);
   }
}
