package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

public final class TextClassifierHolder {
    public TextView textView;
    public TextClassifier textClassifier;

    public TextClassifierHolder(final TextView textView) {
        // The text view is required because its context is used to look up the system service.
        Objects.requireNonNull(textView);
        this.textView = textView;
    }


    public void setTextClassifier(final TextClassifier classifier) {
        this.textClassifier = classifier;
    }

    /**
     * An explicitly set classifier wins; otherwise the system one is fetched on every call, with
     * NO_OP when the service is missing.
     */
    public TextClassifier getTextClassifier() {
        TextClassifier classifier = this.textClassifier;
        if (classifier == null) {
            TextClassificationManager tcm = this.textView.getContext().getSystemService(TextClassificationManager.class);
            if (tcm != null) {
                return tcm.getTextClassifier();
            }

            return TextClassifier.NO_OP;
        }
        return classifier;
    }
}
