/*
 * Displays one drawable in a fragment: newInstance stores the resource id in the arguments bundle,
 * and onCreateView reads it back and sets it on the layout's image view.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.nic.bhopal.koushalam2.R;

public class ImageFragment extends BaseFragment {
    /**
     * Use this factory rather than the constructor, because onCreateView reads the id from the
     * arguments and would find no bundle otherwise.
     */
    public static final ImageFragment newInstance(int message) {
        ImageFragment f = new ImageFragment();
        Bundle bdl = new Bundle(1);
        bdl.putInt(EXTRA_MESSAGE, message);
        f.setArguments(bdl);
        return f;
    }

    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int messageId = getArguments().getInt(EXTRA_MESSAGE);

        View v = inflater.inflate(R.layout.myfragment, container, false);
        ImageView messageTextView = v.findViewById(R.id.textView);
        messageTextView.setImageResource(messageId);
        return v;
    }
}
