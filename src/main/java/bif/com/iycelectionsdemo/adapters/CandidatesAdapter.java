/*
 * Binds each nomination member to one list row. The row shows the member's full name with a symbol
 * name picked by row position, a symbol image picked by ballot serial, and a row number counted
 * from 1. Views are recycled: a ViewHolder stored as the view's tag keeps each row's child
 * lookups. A long press on a row's vote button passes that member's ID to the VotingCallBack given
 * to the constructor.
 */
package bif.com.iycelectionsdemo.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bif.com.iycelectionsdemo.R;
import bif.com.iycelectionsdemo.VotingCallBack;
import bif.com.iycelectionsdemo.model.NominationMemberObject;

import java.util.ArrayList;

public class CandidatesAdapter extends ArrayAdapter<NominationMemberObject> {
    Context mApplicationContext;
    VotingCallBack mCallBackListener;
    @SuppressWarnings("unused")
    private static final String TAG = "CandidatesAdapter";
    /**
     * Read by row position, so it needs an entry for every row in the list. mSymbolsArray is read
     * by ballot serial instead.
     */
    String[] mSymbolNames;
    TypedArray mSymbolsArray;
    /**
     * The list given to this adapter; each instance reads its own.
     */
    private final ArrayList<NominationMemberObject> list;
    private final LayoutInflater layoutInflater;

    public CandidatesAdapter(VotingCallBack mCurrentListener, LayoutInflater layoutInflater, ArrayList<NominationMemberObject> list, TypedArray mImageArray, String[] mImageNames) {
        // The same list goes to ArrayAdapter, so the row count follows that list's size.
        super(layoutInflater.getContext(), R.layout.candidates_list_content, list);
        this.layoutInflater = layoutInflater;
        mApplicationContext = layoutInflater.getContext();
        mCallBackListener = mCurrentListener;
        mSymbolNames = mImageNames;
        mSymbolsArray = mImageArray;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new row is inflated only when there is no recycled view, so the holder lookups run
        // once per inflated view.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.candidates_list_content, null);
            final ViewHolder holder = new ViewHolder();
            holder.name = view.findViewById(R.id.candidate_name);
            holder.index = view.findViewById(R.id.index);

            holder.imageView = view.findViewById(R.id.list_profile_symbol);
            holder.votebutton = view.findViewById(R.id.button_vote);
            holder.mListBackground = view.findViewById(R.id.list_background);
            view.setTag(holder);

        }
        // The tag was set when the view was inflated, so this works for new and recycled rows
        // alike.
        final ViewHolder holder = (ViewHolder) view.getTag();
        final NominationMemberObject item = list.get(position);
        // For example, a member named A B at position 0, with symbol name S, shows "A B" on the
        // first line and "(S)" on the second.
        holder.name.setText(item.getFIRST_NAME() + " " + item.getLAST_NAME() + "\n" + "(" + mSymbolNames[position] + ")");
        String mCandidateBallot = item.getBALLOT_SERIAL_NUMBER();
        if (mCandidateBallot != null && !mCandidateBallot.equals("")) {
            // Ballot serials start at 1 and the TypedArray starts at 0, so serial "3" shows the
            // drawable at index 2. A non-numeric serial throws NumberFormatException. A null or
            // empty serial shows no image.
            int mBallot = Integer.valueOf(mCandidateBallot);
            mBallot = mBallot - 1;
            holder.imageView.setImageDrawable(mSymbolsArray.getDrawable(mBallot));
        } else {
            // Clearing the image stops a recycled row from keeping the previous candidate's
            // symbol.
            holder.imageView.setImageDrawable(null);
        }
        // The listener is set again on every bind, so a recycled button votes for the member now
        // at this position.
        holder.votebutton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mCallBackListener.OnVotingComplete(list.get(position).getMEMBER_ID());
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        // Position 0 is shown as "1".
        holder.index.setText(String.valueOf(position + 1));
        return view;
    }


    static class ViewHolder {
        protected TextView name;
        protected ImageView imageView;
        protected LinearLayout mListBackground;
        protected TextView index;
        protected Button votebutton;
    }
}
