package ads;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A TextWatcher bound to one one-character field. The field's text is selected when the watcher
 * is made, so the first key typed replaces the character it holds.
 */
public abstract class EditTextWatcher implements TextWatcher {

    public EditTextWatcher(EditText editText) {
        selectAllIn(editText);
    }

    public abstract void selectAllIn(Object editText);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
