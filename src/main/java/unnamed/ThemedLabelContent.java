/*
 * Renders an owner's title or body inside a themed container. Kinds 0 and 1 each draw a full-width
 * ba0.b using cd5.b(12.0F) and colors derived from a theme color: y for kind 0 and c for kind 1.
 * As content, kind 0 nests a new instance of kind 3, which shows the body, and kind 1 nests kind
 * 2, which shows the title. Kinds 2 and 3 draw their text with a padding of 12.
 */
package unnamed;

public final class ThemedLabelContent implements yb2 {
    public final int kind;
    public final LayoutOwner owner;

    public ThemedLabelContent(LayoutOwner layoutOwner, int i) {
        this.kind = i;
        this.owner = layoutOwner;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        dt6 unit = dt6.a;
        dz3 modifier = dz3.m;
        LayoutOwner layoutOwner = this.owner;
        switch (this.kind) {
            case 0:
                gd3 UnivariateRealFunction = (gd3) obj;
                sc2 invoke = (sc2) obj2;
                int intValue = (Integer) obj3;
                UnivariateRealFunction.getClass();
                // The body runs only when V accepts the low flag bits; otherwise Y is called and
                // nothing is drawn.
                if (invoke.V(intValue & 1, (intValue & 17) != 16)) {
                    gz3 fillModifier = qv5.f(modifier, 1.0F);
                    ic0 colors = t90.P(((du0) invoke.j(fu0.a)).y, invoke);
                    ba0.b(fillModifier, cd5.b(12.0F), colors, null, null, ub0.F(34555602, new ThemedLabelContent(layoutOwner, 3), invoke), invoke, 196614, 24);
                } else {
                    invoke.Y();
                }
                return unit;
            case 1:
                gd3 UnivariateRealFunction2 = (gd3) obj;
                sc2 invoke2 = (sc2) obj2;
                int intValue2 = (Integer) obj3;
                UnivariateRealFunction2.getClass();
                if (invoke2.V(intValue2 & 1, (intValue2 & 17) != 16)) {
                    gz3 fillModifier2 = qv5.f(modifier, 1.0F);
                    ic0 colors2 = t90.P(((du0) invoke2.j(fu0.a)).c, invoke2);
                    ba0.b(fillModifier2, cd5.b(12.0F), colors2, null, null, ub0.F(1216788337, new ThemedLabelContent(layoutOwner, 2), invoke2), invoke2, 196614, 24);
                } else {
                    invoke2.Y();
                }
                return unit;
            case 2:
                ou0 ColumnScope = (ou0) obj;
                sc2 invoke3 = (sc2) obj2;
                int intValue3 = (Integer) obj3;
                ColumnScope.getClass();
                if (invoke3.V(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // The title uses text style k from ur6.a and passes no explicit color.
                    sh6.b(layoutOwner.title, v41.u(modifier, 12.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((sr6) invoke3.j(ur6.a)).k, invoke3, 48, 0, 131068);
                } else {
                    invoke3.Y();
                }
                return unit;
            // Any kind other than 0, 1 or 2 lands here and draws the body.
            default:
                ou0 ColumnScope2 = (ou0) obj;
                sc2 invoke4 = (sc2) obj2;
                int intValue4 = (Integer) obj3;
                ColumnScope2.getClass();
                if (invoke4.V(intValue4 & 1, (intValue4 & 17) != 16)) {
                    String text = layoutOwner.body;
                    gz3 paddedModifier = v41.u(modifier, 12.0F);
                    qi6 textStyle = ((sr6) invoke4.j(ur6.a)).k;
                    // Unlike the title, the body passes theme color z explicitly. Its mask 131064
                    // (0x1FFF8) has bit 2 clear, whereas the title's 131068 (0x1FFFC) has that bit
                    // set.
                    long j = ((du0) invoke4.j(fu0.a)).z;
                    sh6.b(text, paddedModifier, j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, invoke4, 48, 0, 131064);
                } else {
                    invoke4.Y();
                }
                return unit;
        }
    }
}
