// Stand-in for AppCompatActivity.
package android.support.v7.app

/**
 * Adds nothing to Activity, unlike AppCompatActivity, which brings its delegate and theme checks.
 */
open class AppCompatActivity : android.app.Activity()
