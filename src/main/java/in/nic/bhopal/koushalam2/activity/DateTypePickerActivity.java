/*
 * Lets the user pick a date and a time through the platform picker dialogs and writes each choice
 * into its text field. The date dialog opens on the day captured when the activity was created.
 * The time dialog opens on the hour and minute fields, in 12-hour mode.
 */
package in.nic.bhopal.koushalam2.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import in.nic.bhopal.koushalam2.R;

import java.util.Calendar;

public class DateTypePickerActivity extends AppCompatActivity {

    EditText dateEditText, timeEditText;
    Button dateButton, timeButton;
    /**
     * Captured once at creation, so the date picker's starting day comes from this moment, not
     * from when the button is pressed.
     */
    final Calendar calendar = Calendar.getInstance();
    int year, month, day, hour, minute;

    public void initViews() {

        dateButton = findViewById(R.id.btnDate);
        timeButton = findViewById(R.id.btnTime);
        dateEditText = findViewById(R.id.etDate);
        timeEditText = findViewById(R.id.etTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_type_picker);

        initViews();
        // current year
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // MONTH is zero-based, so January is 0; the value goes to the dialog unchanged.
        day = calendar.get(Calendar.DAY_OF_MONTH);

        dateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new DatePickerDialog(DateTypePickerActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Adds 1 back to the zero-based month, with no zero padding, so
                                // day 7 of month index 0 in year y shows as "7-1-y".
                                dateEditText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            }
                        }, year, month, day).show();
            }
        });

        timeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new TimePickerDialog(DateTypePickerActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                // The hour arrives in 24-hour form even from the 12-hour dialog,
                                // and neither part is padded, so 9:05 PM shows as "21:5".
                                timeEditText.setText(hour + ":" + minute);
                            }
                        }, hour, minute, false).show();
            }
        });
    }
}
