/*
 * Emits the rows of one toolset environment variable through the composer: a title row, then a
 * value row or a name row depending on errorMessage, then a hint row when the variable is set.
 * Each row goes through tw2.P with its content callback, a modifier built from dz3.m with the
 * value 36, an active flag and a label built by ub0.F.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.ToolsetEnvVar;

public final class ToolsetEnvVarContent implements yb2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final String errorMessage;
    public final ToolsetEnvVar envVar;
    public final hb2 nameContent;
    public final hb2 valueContent;
    public final hb2 hintContent;
    public final y24 resources;
    public final String titleText;
    public final String nameText;
    public final String valueText;
    public final String hintText;

    public ToolsetEnvVarContent(boolean enabled, boolean readOnly, String errorMessage, ToolsetEnvVar envVar,
                                hb2 nameContent, hb2 valueContent, hb2 hintContent,
                                y24 resources,
                                String titleText, String nameText, String valueText, String hintText) {

        this.enabled = enabled;
        this.readOnly = readOnly;
        this.errorMessage = errorMessage;
        this.envVar = envVar;
        this.nameContent = nameContent;
        this.valueContent = valueContent;
        this.hintContent = hintContent;
        this.resources = resources;
        this.titleText = titleText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.hintText = hintText;

    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        sc2 composer = (sc2) obj2;
        int x = (Integer) obj3;
        // When composer.V returns false, only composer.Y() runs and no row is emitted.
        if (composer.V(x & 1, (x & 17) != 16)) {
            boolean enabled = this.enabled;
            boolean readOnly = this.readOnly;
            // A row is active only when both enabled and readOnly are false, e.g. enabled=false
            // and readOnly=false with a set variable makes the title, name and hint rows all
            // active.
            boolean active = !enabled && !readOnly;
            dz3 modifier = dz3.m;
            float f = 36;
            gz3 titleModifier = qv5.n(modifier, f);

            // Remembered across recompositions; created only on first composition
            Object titleAction = composer.Q();
            if (titleAction == vz0.a) {
                titleAction = new j66(this.resources, 14);
                composer.n0(titleAction);
            }
            tw2.P((hb2) titleAction, titleModifier, active, null, null,
                    ub0.F(1586059080, new c25(this.titleText, 15), composer), composer, 1572918, 56);

            ToolsetEnvVar toolsetEnvVar = this.envVar;
            // Only the null check on errorMessage matters here. With an error, the value row is
            // shown inactive and the name row is left out.
            if (this.errorMessage != null) {
                composer.e0(807663862);
                gz3 valueModifier = qv5.n(modifier, f);
                hx0 valueLabel = ub0.F(1343773988, new c25(this.valueText, 17), composer);
                tw2.P(valueContent, valueModifier, false, null, null, valueLabel, composer, 1572912, 60);
                composer.q(false);
            } else {
                composer.e0(807126105);
                // The name row also needs envVar.isSet(), so an unset variable shows an inactive
                // name row.
                boolean nameActive = toolsetEnvVar.isSet() && !enabled && !readOnly;
                gz3 nameModifier = qv5.n(modifier, f);
                hx0 nameLabel = ub0.F(-1752220211, new c25(this.nameText, 16), composer);
                tw2.P(nameContent, nameModifier, nameActive, null, null, nameLabel, composer, 1572912, 56);
                composer.q(false);
            }

            if (toolsetEnvVar.isSet()) {
                composer.e0(808224094);
                boolean hintActive = !enabled && !readOnly;
                gz3 hintModifier = qv5.n(modifier, f);
                hx0 hintLabel = ub0.F(1687315638, new d91(readOnly, this.hintText, 8), composer);
                tw2.P(hintContent, hintModifier, hintActive, null, null, hintLabel, composer, 1572912, 56);
                composer.q(false);
            } else {
                // The empty branch still opens and closes its own group, so each path is bracketed
                // the same way with e0 and q(false).
                composer.e0(809135804);
                composer.q(false);
            }
        } else {
            composer.Y();
        }
        return dt6.a;
    }
}
