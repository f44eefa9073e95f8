/*
 * Checks that picking an entry from the field's dropdown writes that row's "description" value
 * into the text, not the text of the whole row map.
 */
package bif.com.iycelectionsdemo.view;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppAutoCompletetextViewTest {

    @Test
    public void choosingAnItemPutsItsDescriptionInTheField() {
        // The activity is set up first so that the field has a window to show its dropdown popup
        // over.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AppAutoCompletetextView field = new AppAutoCompletetextView(activity, null);
        activity.setContentView(field);
        List<HashMap<String, CharSequence>> items = new ArrayList<>();
        for (String place : new String[]{"Kochi", "Kollam"}) {
            HashMap<String, CharSequence> item = new HashMap<>();
            item.put("description", place + ", Kerala");
            items.add(item);
        }
        field.setAdapter(new SimpleAdapter(activity, items, android.R.layout.simple_list_item_1,
                new String[]{"description"}, new int[]{android.R.id.text1}));
        field.showDropDown();
        // Robolectric's application shadow records the last popup list window that was shown,
        // which here is the field's dropdown.
        ListView list = org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestListPopupWindow().getListView();
        // Clicks position 1, the second map, so the field should read "Kollam, Kerala".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Kollam, Kerala", field.getText().toString());
    }
}
