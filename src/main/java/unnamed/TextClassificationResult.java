/*
 * Holds a classified span of text as a value: the text, a selection packed into a long, the
 * platform TextClassification and a list of icons. equals compares the selection through
 * SelectionRange and the other fields by equality; hashCode folds text, selection, classification
 * and icons in that order with multiplier 31.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;
    public final ArrayList icons;

    public TextClassificationResult(CharSequence charSequence, long j, TextClassification textClassification, ArrayList arrayList) {
        this.text = charSequence;
        this.selection = j;
        this.textClassification = textClassification;
        this.icons = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult textClassificationResult = (TextClassificationResult) obj;
        return Objects2.areEqual(this.text, textClassificationResult.text) && SelectionRange.areEqual(this.selection, textClassificationResult.selection) && Objects2.areEqual(this.textClassification, textClassificationResult.textClassification) && this.icons.equals(textClassificationResult.icons);
    }

    @Override
    public final int hashCode() {
        // A null text, classification or icon list throws here, because each one is dereferenced.
        return this.icons.hashCode() + ((this.textClassification.hashCode() + StringExtensions.hashLong(this.selection, this.text.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        // The selection prints through SelectionRange.format instead of as the raw long.
        return "TextClassificationResult(text=" + ((Object) this.text) + ", selection=" + SelectionRange.format(this.selection) + ", textClassification=" + this.textClassification + ", icons=" + this.icons + ')';
    }
}
