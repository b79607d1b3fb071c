// Stand-in for synthetic views.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.*
import garrozo.readme.R

/**
 * Looks the view up on every access, unlike Kotlin synthetics, which cache views.
 */
val Activity.root_activity_feedback: LinearLayout get() = findViewById(R.id.root_activity_feedback)!!
val Activity.nameET: EditText get() = findViewById(R.id.nameET)!!
val Activity.feedbackET: EditText get() = findViewById(R.id.feedbackET)!!
val Activity.submitButton: Button get() = findViewById(R.id.submitButton)!!
