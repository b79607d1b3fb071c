/*
 * Collects a name and feedback text, and on submit writes them, with the device's Firebase
 * instance token, as a new document in the Firestore "Feedback" collection. onCreate starts the
 * asynchronous token lookup and a connectivity check, then wires the submit button. The token
 * reaches tokenValue only when the lookup finishes, so a submit made before then sends "NoToken".
 * Success returns to MainActivity, while failure recreates the activity so the form and its click
 * listener are built again.
 */
package garrozo.readme.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.iid.FirebaseInstanceId
import com.sdsmdg.tastytoast.TastyToast
import kotlinx.android.synthetic.main.activity_feedback.*
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import garrozo.readme.R

class FeedbackActivity : AppCompatActivity() {

    private val tag = "FeedbackActivity"
    /**
     * Holds "NoToken" until retrieveFirebaseToken's callback succeeds, and is read only when the
     * submit handler builds its map.
     */
    var tokenValue: String = "NoToken"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_feedback)

        retrieveFirebaseToken()
        networkIndicator()

        this.submitButton.setOnClickListener {

            // An empty field makes the tap do nothing and shows no message; text of only spaces is
            // not empty and passes.
            if (nameET.text.toString() == "")
                return@setOnClickListener

            if (feedbackET.text.toString() == "")
                return@setOnClickListener

            // Dropping the listener blocks a second write while the first is pending; recreate()
            // on failure reruns onCreate, which sets it again.
            submitButton.setOnClickListener(null)

            submitButton.text = "Please Wait.."

            val data = HashMap<String, String>()
            data["name"] = nameET.text.toString()
            data["feedback"] = feedbackET.text.toString()
            data["token"] = tokenValue

            Log.d(tag, data.toString())

            FirebaseFirestore.getInstance().collection("Feedback").add(data)
                    .addOnSuccessListener {
                        TastyToast.makeText(applicationContext, "Feedback Submitted", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS)
                        // clearTop with newTask brings up MainActivity without this screen beneath
                        // it, and finish() ends this instance.
                        startActivity(intentFor<MainActivity>().clearTop().newTask())
                        finish()
                    }
                    .addOnFailureListener {
                        TastyToast.makeText(applicationContext, "Something went wrong", TastyToast.LENGTH_SHORT, TastyToast.ERROR)
                        recreate()
                    }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available, so no snackbar appears.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    private fun restartActivity(){
        val currentIntent : Intent = this.intent
        this.finish()
        this.startActivity(currentIntent)
    }

    private fun networkIndicator() {

        if (!isNetworkAvailable()) {

            // The snackbar stays until Reload is tapped, which relaunches this activity with its
            // own intent so the check runs again.
            val snack = Snackbar.make(root_activity_feedback, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
            snack.setAction("Reload") {
                snack.dismiss()
                restartActivity()
            }.setActionTextColor(Color.RED)
            snack.show()
        }
    }

    private fun retrieveFirebaseToken() {
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure tokenValue keeps its default.
                        Log.w(tag, "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result!!.token

                    tokenValue = token
                })
    }
}
