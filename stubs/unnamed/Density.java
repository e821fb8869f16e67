// Stand-in for Compose's Density and MeasureScope under a renamed name: the unit conversions
// (dp, sp, px and packed sizes), the layout direction, and a measure result's layout.
package unnamed;

import java.util.Map;

public interface Density extends HostScope {
    float getDensity();

    float getFontScale();

    ReadingDirection getLayoutDirection();

    float textToDp(long value);

    long dpSizeToSize(long value);

    float textToPx(long value);

    int roundDpToPx(float value);

    long intToSp(int value);

    long floatToSp(float value);

    float intToDp(int value);

    float floatToDp(float value);

    float dpToPx(float value);

    long dpToSp(float value);

    long sizeToDpSize(long value);

    int roundTextToPx(long value);

    SessionHost layoutWithRulers(int width, int height, Map alignmentLines, Action rulers, Action placementBlock);

    SessionHost layout(int width, int height, Map alignmentLines, Action placementBlock);
}
