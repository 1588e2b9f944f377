/*
 * A student menu whose cards open the institute and trade lists, a map, web pages for the
 * syllabus, time table, old papers and grievances, and the trainee attendance screen. onCreateView
 * inflates the layout and makes this fragment the listener for eight cards. In onClick, cases that
 * end with break leave a built intent in mIntent for the single startActivity at the bottom. Cases
 * that start their own activity, or do nothing, return early.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.LoadPageActivityByUrl;
import in.nic.bhopal.koushalam2.activity.MapsActivityTwo;
import in.nic.bhopal.koushalam2.activity.MoreServices;
import in.nic.bhopal.koushalam2.activity.TradesActivity;
import in.nic.bhopal.koushalam2.activity.trainee_attendance.TraineeAttendanceActivity;

import app.databinding.ConstructionDetailBinding;

public class StudentFragment extends BaseFragment implements View.OnClickListener {

    ConstructionDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.student_fragment_new, container, false);
        bindClickListeners();
        return binding.getRoot();
    }


    public void bindClickListeners(){

        binding.llInstitutes.setOnClickListener(this);
        binding.llTrades.setOnClickListener(this);
        binding.llSyllabus.setOnClickListener(this);
        binding.llOldQP.setOnClickListener(this);
        binding.llTimeTable.setOnClickListener(this);
        binding.llMap.setOnClickListener(this);
        binding.llGrievanceStu.setOnClickListener(this);
        binding.llTrainingOfTrainee.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {

        // Stays null only on paths that return before the shared launch, so the last line never
        // receives a null intent.
        Intent mIntent = null;

        String url ;

        switch (view.getId()){
            case R.id.llTrades:
                mIntent = new Intent(getActivity(), TradesActivity.class);
                mIntent.putExtra("ca", 2);
                break;


            case R.id.llInstitutes:
                mIntent = new Intent(getActivity(), InstitutesActivity.class);
                // Same extras as the institute list in InstituteFragment: tradeId 0, ca 1 and an
                // empty trade.
                mIntent.putExtra("tradeId", 0);
                mIntent.putExtra("ca", 1);
                mIntent.putExtra("trade", "");
                break;


            // The gate is on Role alone, which must equal Student ignoring case; a non-matching
            // role gets a short toast rather than a dialog.
            case R.id.llTrainingOfTrainee:

                if (prefs.getString("Role", "")
                        .equalsIgnoreCase("Student")) {
                    mIntent = new Intent(getActivity(), TraineeAttendanceActivity.class);
                    startActivity(mIntent);
                }else{
                    Toast.makeText(getActivity(), "Please login as student to use this feature", Toast.LENGTH_SHORT).show();
                }

                // Returns because the activity, if any, was already started above.
                return;
            case R.id.llSyllabus:
                // Each web page card reuses LoadPageActivityByUrl with ca 2 and its own url extra;
                // only the url differs.
                mIntent = new Intent(getActivity(), LoadPageActivityByUrl.class);
                mIntent.putExtra("ca", 2);

                url = "https://mpskills.gov.in/DSS/GetSyllabus.aspx";

                mIntent.putExtra("url", url);
                break;

            case R.id.llTimeTable:
                mIntent = new Intent(getActivity(), LoadPageActivityByUrl.class);
                mIntent.putExtra("ca", 2);

                url = "https://mpskills.gov.in/DSS/TimeTable.aspx";

                mIntent.putExtra("url", url);
                break;


            case R.id.llOldQP:
                mIntent = new Intent(getActivity(), LoadPageActivityByUrl.class);
                mIntent.putExtra("ca", 2);

                url = "https://mpskills.gov.in/DSS/ExamPaper.aspx";

                mIntent.putExtra("url", url);
                break;

            case R.id.llGrievanceStu:
                mIntent = new Intent(getActivity(), LoadPageActivityByUrl.class);
                mIntent.putExtra("ca", 2);

                url = "https://mpskills.gov.in/dss/Grievance.aspx";

                mIntent.putExtra("url", url);
                break;


            case R.id.llMoreServices:
                // Uses its own intent and returns, so it bypasses the shared launch.
                Intent mIntent2 = new Intent(getActivity(), MoreServices.class);
                mIntent2.putExtra("ScreenId", "KOU107");
                startActivity(mIntent2);
                return;


            case R.id.llMap:
                mIntent = new Intent(getActivity(), MapsActivityTwo.class);

                getActivity().startActivity(mIntent);
                return;

            // Any other id does nothing.
            default:
                return;
        }
        // Reached only through a break, that is from the trades, institutes or one of the four web
        // page cards.
        getActivity().startActivity(mIntent);
    }
}
