/*
 * Gives activities a shared custom action bar. A subclass calls setActionBar with two icon ids and
 * a title. The base class then inflates action_bar_layout_2, fills in the title, and routes taps
 * on the left and right icons to the subclass's OnLeftIconClick and OnRightIconClick.
 */
package bif.com.iycelectionsdemo.view;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bif.com.iycelectionsdemo.R;

public abstract class ActionBarClass extends AppCompatActivity {

    /**
     * Kept so a subclass can change the title after setActionBar has run; it is null before that
     * first call.
     */
    protected TextView mActionBarTitle;

    /**
     * Each icon id is only compared with -1. A value of -1 hides that icon, and any other value
     * leaves the icon from the layout showing. The activity's theme must provide a support action
     * bar for this to work.
     */
    protected void setActionBar(int leftIconId, int rightIconId, String mTitle) {
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so its size comes from the LayoutParams passed to setCustomView
        // below.
        View mCustomView = mInflater.inflate(R.layout.action_bar_layout_2, null);
        mActionBarTitle = mCustomView.findViewById(R.id.action_bar_layout2_textview_title);
        mActionBarTitle.setText(mTitle);
        ImageView mLeftIcon = mCustomView.findViewById(R.id.action_bar_layout2_imageview_navgationIcon);
        mLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnLeftIconClick(v);
            }
        });
        if (leftIconId == -1) {
            // INVISIBLE rather than GONE keeps the icon's space, so the title stays in the same
            // place whether or not the icons show.
            mLeftIcon.setVisibility(View.INVISIBLE);
        }
        ImageView mRightIcon = mCustomView.findViewById(R.id.action_bar_layout2_imageview_menu);
        if (rightIconId == -1) {
            mRightIcon.setVisibility(View.INVISIBLE);
        }
        mRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnRightIconClick(v);
            }
        });

        actionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        // Setting the display options to DISPLAY_SHOW_CUSTOM alone clears the others, which hides
        // the default title and home icon and leaves only the custom view.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    public abstract void OnLeftIconClick(View v);

    public abstract void OnRightIconClick(View v);

}
