package `in`.nic.bhopal.koushalam2.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import app.base.BaseActivity
import app.media.PermissionUtils
import app.media.SignatureChecker
import `in`.nic.bhopal.koushalam2.R

class SplashActivity : BaseActivity() {

    private var preferences: SharedPreferences? = null
    private var prefsName = "DownloadPrefs"
    private val REQUEST_CODE = 12

    companion object PermissionLists {
        /**
         * From API 33 the broad storage permissions are replaced by READ_MEDIA_IMAGES, so each
         * version gets its own list.
         */
        fun getRequiredPermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mediaPermissions else legacyPermissions

        var legacyPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        var mediaPermissions = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE) {
            // Starts false when grantResults is empty, as for an interrupted request, so only a
            // non-empty, fully granted result moves on. Any denial leaves the splash without
            // navigating.
            var allGranted = grantResults.isNotEmpty()
            for (result in grantResults) {
                allGranted = allGranted && (result == PackageManager.PERMISSION_GRANTED)
            }
            if (allGranted) proceedAfterDelay()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun requestPermissions() {
        if (PermissionUtils.isSupported()) {
            if (!PermissionUtils.hasAllPermissions(this)) {
                PermissionUtils.requestPermissions(this, REQUEST_CODE, *PermissionLists.getRequiredPermissions())
            } else {
                proceedAfterDelay()
            }
        } else {
            proceedAfterDelay()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        // Returning here skips everything below, including loading preferences.
        if (BaseActivity.isEmulator()) {
            Toast.makeText(this, "Using App in Emulator is prohibited", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        if (isMockLocationEnabled()) {
            Toast.makeText(this, "Please disable Mock Location on your device", Toast.LENGTH_LONG).show()
            this.sendEmployeeXml()
        }

        preferences = getSharedPreferences(prefsName, MODE_PRIVATE)
        // onCreate returns once the dialog is shown, so the rest of the flow is skipped until OK
        // finishes the activity.
        if (BaseActivity.isDeviceRooted(this)) {
            with(AlertDialog.Builder(this)) {
                setTitle(getString(R.string.alert))
                setMessage(getString(R.string.rootedDevice))
                setCancelable(false)
                setPositiveButton("OK") { _, _ ->
                    finish()
                }
                create().show()
            }
            return
        }

        val checker = SignatureChecker()
        // Show the privacy policy when the app signature is verified
        if (checker.verifySignature(this)) {
            showPrivacyPolicyIfNeeded()
        }

        if (PermissionUtils.isSupported()) {
            if (!PermissionUtils.hasAllPermissions(this)) {
                showPrivacyPolicyIfNeeded()
            } else {
                proceedAfterDelay()
            }
        } else {
            proceedAfterDelay()
        }
    }

    fun showPrivacyPolicyIfNeeded() {
        // Once acceptance is stored, later launches skip the dialog and go straight to the
        // permission step.
        val isAccepted = prefs.getBoolean("is_accepted_privacy_policy", false)
        if (isAccepted) {
            requestPermissions()
            return
        }

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancellable, so only Agree or Decline can close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alert_permission)

        val buttonAgree = dialog.findViewById<Button>(R.id.buttonAgree)
        val buttonDecline = dialog.findViewById<Button>(R.id.buttonDecline)
        val checkBox = dialog.findViewById<CheckBox>(R.id.checkBox)

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                buttonAgree.isEnabled = true
                buttonAgree.isClickable = true
                println("Checkbox is checked")
            } else {
                buttonAgree.isClickable = false
                buttonAgree.isEnabled = false
                println("Checkbox is unchecked")
            }
        }

        buttonAgree.setOnClickListener {
            // Checked again here, so acceptance is recorded only while the box is ticked, whatever
            // the button's starting state.
            if (checkBox.isChecked) {
                val editor = prefs.edit()
                editor.putBoolean("is_accepted_privacy_policy", true)
                editor.apply()

                requestPermissions()
                dialog.dismiss()
                println("Checkbox is checked")
            } else {
                Toast.makeText(this, "please checked the  Privacy policy", Toast.LENGTH_LONG).show()
                println("Checkbox is unchecked")
            }
        }

        // Declining closes the app without storing anything, so the dialog shows again on the next
        // launch.
        buttonDecline.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }

    private fun proceedAfterDelay() {
        // The 2000 ms delay keeps the splash visible before opening the dashboard and closing this
        // screen.
        Handler().postDelayed({
            // preferences is assigned in onCreate before any path reaches this call, which is what
            // the !! relies on.
            val intent = if (preferences!!.getBoolean("DownDetailsUploaded", false)) {
                Intent(this, DashboardActivity::class.java)
            } else {
                Intent(this, DashboardActivity::class.java)
            }
            startActivity(intent)
            finish()
        }, 2000)
    }
}
