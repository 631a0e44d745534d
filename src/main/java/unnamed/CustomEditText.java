package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * The hidden edit field that takes the system keyboard's input for the map's own text fields: it
 * caps the text length and reports every change of its text to the content listener.
 */
public class CustomEditText extends EditText {
    public InputMethodWrapper.ISoftInputContent softInputContent;

    public CustomEditText(Context context) {
        super(context);
    }

    public void setMacTextLenght(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setSoftInputContent(InputMethodWrapper.ISoftInputContent content) {
        softInputContent = content;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (softInputContent != null) {
            softInputContent.updateContent(text.toString());
        }
    }
}
