/*
 * Robolectric tests drive FeedbackActivity through its synthetic views, with stubbed Firestore,
 * Instance ID, toast and snackbar classes standing behind it. The submit test fills the form three
 * times and checks that only the pair with both fields stores a document, toasts and restarts
 * MainActivity. The offline test checks that a snackbar appears and that its Reload action
 * relaunches the activity.
 */
package garrozo.readme.activities

import android.net.ConnectivityManager
import android.widget.*
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.android.synthetic.main.activity_feedback.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private fun open() = Robolectric.setupActivity(FeedbackActivity::class.java)

    @Test fun opensWithToken() = assertNotEquals("NoToken", open().tokenValue)

    @Test fun submitsOnlyWithBothFields() = open().run {
        val docs = FirebaseFirestore.getInstance().collection("Feedback").documents
        for ((name, feedback) in listOf("Ann" to "", "" to "Good", "Ann" to "Good")) {
            // This runs before each click, so it checks the starting state and then the state
            // after each incomplete pair: three children, no stored documents, no toast, and the
            // button still reading Submit.
            assertEquals("3 [] null Submit", "${root_activity_feedback.childCount} $docs ${ShadowToast.getTextOfLatestToast()} ${submitButton.text}")
            nameET.setText(name)
            feedbackET.setText(feedback)
            submitButton.performClick()
        }
        // Once both fields are filled, the document carries the activity's token. A second click
        // returns false, meaning no click listener ran.
        assertEquals("[{feedback=Good, name=Ann, token=$tokenValue}] false Please Wait.. Feedback Submitted true",
                "$docs ${submitButton.performClick()} ${submitButton.text} ${ShadowToast.getTextOfLatestToast()} $isFinishing")
        // The flag value 0x14000000 combines FLAG_ACTIVITY_NEW_TASK (0x10000000) with
        // FLAG_ACTIVITY_CLEAR_TOP (0x04000000).
        assertEquals("Intent { flg=0x14000000 cmp=garrozo.readme/.activities.MainActivity }", "${Shadows.shadowOf(this).nextStartedActivity}")
    }

    @Test fun reloadsWithoutNetwork() {
        // A null active network makes the activity start as if it were offline.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        open().run {
            // The stub snackbar is appended as the fourth child of the root layout; its first
            // child is the message and its second is the action button.
            val (message, reload) = (0..1).map { (root_activity_feedback.getChildAt(3) as LinearLayout).getChildAt(it) as TextView }
            // -65536 is opaque red (0xFFFF0000).
            assertEquals("No Internet Connection Reload -65536", "${message.text} ${reload.text} ${reload.currentTextColor}")
            reload.performClick()
            // The child count drops back to three, so the snackbar is gone and the activity is
            // finishing.
            assertEquals("3 true", "${root_activity_feedback.childCount} $isFinishing")
            assertSame(intent, Shadows.shadowOf(this).nextStartedActivity)
        }
    }
}
