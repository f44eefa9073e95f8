/*
 * Makes the text filled in after picking a suggestion come from the item's "description" entry
 * instead of its toString.
 */
package bif.com.iycelectionsdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import java.util.HashMap;

public class AppAutoCompletetextView extends AutoCompleteTextView {

    public AppAutoCompletetextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Adapter items must be HashMaps: any other type throws ClassCastException, and a map
        // without "description" yields null.
        return ((HashMap<String, CharSequence>) selectedItem).get("description");
    }
}
