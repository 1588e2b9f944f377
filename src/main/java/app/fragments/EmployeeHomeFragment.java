/*
 * Shows a two-cell grid menu for inspection work and routes taps to an activity only for a
 * logged-in user whose role is Zones. Labels and icons are built in onCreate and then handed
 * together to GridAdapter when the view is created. The click handler reads the tapped cell's tag
 * and compares it with the same label text.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.UploadInspectionsActivity;

import app.adapter.GridAdapter;

public class EmployeeHomeFragment extends BaseFragment {

    /**
     * Menu captions, where index i pairs with iconIds[i]; the click handler matches these exact
     * strings, ignoring case.
     */
    String[] labels;

    int[] iconIds;

    GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labels = new String[]{"Report Inspection", "Upload Inspections Reports"};

        iconIds = new int[]{R.drawable.ic_tab_institute,
                R.drawable.ic_upload_report,
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.employee_fragment, container, false);
        gridView = v.findViewById(R.id.homeGridView);
        gridView.setAdapter(new GridAdapter(getActivity(), labels, iconIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tag's text decides the action, so it must equal one of the labels; any other
                // text falls through both branches and the tap does nothing.
                String itemText = view.getTag().toString();
                String r = prefs.getString("Role", " ");

                // Role must equal Zones ignoring case, so "zones" passes but "Zones,Employee" or
                // the default " " does not; a logged-out user gets the dialog whichever cell was
                // tapped.
                if (prefs.getBoolean("IsLoggedIn", false) && prefs.getString("Role", " ").equalsIgnoreCase("Zones")) {

                    if (itemText.equalsIgnoreCase("Report Inspection")) {
                        Intent mIntent = new Intent(getActivity(), InstitutesActivity.class);

                        // These are the same extras the other menu fragments pass to
                        // InstitutesActivity: ca 1 and an empty trade.
                        mIntent.putExtra("ca", 1);
                        mIntent.putExtra("trade", "");

                        startActivity(mIntent);
                    } else if (itemText.equalsIgnoreCase("Upload Inspections Reports")) {
                        Intent mIntent = new Intent(getActivity(), UploadInspectionsActivity.class);
                        getActivity().startActivity(mIntent);
                    }

                } else {
                    showBlockingDialog(getActivity(),"Alert","Please login as zone admin",0);

                }

            }
        });
        return v;
    }

}
