/*
 * Turns the TextWatcher callbacks into one abstract call after each edit, which receives the
 * EditText given at construction.
 */
package app.plc.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Text watcher for one EditText that reports the field itself after each change.
 */
public abstract class TextChangeListener implements TextWatcher {

    private EditText textView;

    public TextChangeListener(EditText textView) {
        this.textView = textView;
    }

    public abstract void onTextChanged(EditText textView);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the text has changed, so textView.getText() already holds the new value. The
        // Editable argument is not passed on.
        onTextChanged(textView);
    }
}
