/*
 * Reads each observed value as a Boolean and toggles a seven-button group in the intro activity.
 * On true it shows the group and gives each button a new listener that holds this observer; on
 * false it clears the activity's testButtonClicked flag and hides the group. Every Ref element
 * must be set before the first value arrives, because each is read with !!.
 */
package app.integrity

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.IntroActivity
import kotlin.jvm.internal.Ref

// Shows the test-button group and wires its buttons when the observed value is true,
// otherwise resets the activity's test-button state and hides the group.
class IntroScreenObserver<T>(
    val introActivity: IntroActivity,
    val guideGroup: Ref.ObjectRef<Group?>,
    val firstButton: Ref.ObjectRef<Button?>,
    val secondButton: Ref.ObjectRef<Button?>,
    val thirdButton: Ref.ObjectRef<Button?>,
    val fourthButton: Ref.ObjectRef<Button?>,
    val fifthButton: Ref.ObjectRef<Button?>,
    val sixthButton: Ref.ObjectRef<Button?>,
    val seventhButton: Ref.ObjectRef<Button?>
) : Observer<T> {

    override fun onChanged(value: T) {
        // A null or non-Boolean value makes this cast throw.
        updateGroupVisibility(value as Boolean)
    }

    fun updateGroupVisibility(isVisible: Boolean) {
        if (isVisible) {
            guideGroup.element!!.visibility = View.VISIBLE
            // Each true emission replaces the previous listeners, since a view keeps only one
            // click listener.
            firstButton.element!!.setOnClickListener(TestButtonClickListener(this))
            secondButton.element!!.setOnClickListener(IntroClickListener(this))
            thirdButton.element!!.setOnClickListener(TestServerClickListener(this))
            fourthButton.element!!.setOnClickListener(IntroTestButtonListener(this))
            fifthButton.element!!.setOnClickListener(NewTestServerClickListener(this))
            sixthButton.element!!.setOnClickListener(RunServerClickListener(this))
            seventhButton.element!!.setOnClickListener(ConfirmDialogClickListener(this))
        } else {
            // Only this branch resets the flag; a true emission leaves it unchanged.
            introActivity.testButtonClicked = false
            guideGroup.element!!.visibility = View.GONE
        }
    }
}
