/*
 * Declares an activity with no body of its own, so it behaves exactly like AppCompatActivity.
 */
package garrozo.readme.activities

import android.support.v7.app.AppCompatActivity

class MainActivity : AppCompatActivity()
