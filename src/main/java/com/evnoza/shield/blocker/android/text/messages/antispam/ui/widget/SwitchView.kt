/*
 * Draws a two-state switch whose thumb and track are animated by a MotionLayout scene, and keeps
 * the checked flag in checkedState. setChecked either animates to the start or end constraint set,
 * or jumps progress and swaps the track background at once. A transition listener turns a finished
 * transition back into the checked flag, the track background and a call to the listener. The
 * scene is loaded and the listener registered only while the view is attached.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutSwitchBinding

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MotionLayout(context, attrs) {

    private val binding = LayoutSwitchBinding.inflate(layoutInflater, this)

    /**
     * Holds the state between attach cycles; init sets it from the attribute before any scene
     * exists.
     */
    private var checkedState: Boolean = false

    private var listener: ((Boolean) -> Unit)? = null

    private val motionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float,
        ) {
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // Completions that come while detached or before the first layout change nothing and
            // do not notify.
            if (windowToken != null && ViewCompat.isLaidOut(this@SwitchView)) {
                // Only R.id.end counts as checked; any other completed state reads as unchecked.
                checkedState = currentId == R.id.end
                // Only a finished transition calls the listener, so a non-animated setChecked
                // never notifies.
                listener?.invoke(isChecked)
                binding.vTrack.setBackgroundResource(
                    if (isChecked) R.drawable.bg_switch_active else R.drawable.bg_switch_not_active
                )
            }
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float,
        ) {
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SwitchView,
            0,
            0
        ).apply {
            try {
                // Reads android:checked and defaults to false when it is missing.
                checkedState = getBoolean(R.styleable.SwitchView_android_checked, false)
            } finally {
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadLayoutDescription(R.xml.layout_switch_scene)
        // A fresh scene starts unchecked, so the state from the checked attribute or an earlier
        // setChecked is shown again here.
        setChecked(isChecked, false)
        // Registered after the non-animated restore above, and removed again on detach.
        addTransitionListener(motionListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTransitionListener(motionListener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Also stops touch-driven transitions, not just the enabled flag.
        setInteractionEnabled(enabled)
    }

    fun setChecked(checked: Boolean, animation: Boolean = true) {
        checkedState = checked
        // Animates only when attached and laid out. For example, setChecked(true) before attach
        // sets progress to 1f and the active track at once, with no listener call.
        if (animation && windowToken != null && ViewCompat.isLaidOut(this)) {
            transitionToState(if (isChecked) R.id.end else R.id.start)
        } else {
            progress = if (isChecked) 1f else 0f
            binding.vTrack.setBackgroundResource(
                if (isChecked) R.drawable.bg_switch_active else R.drawable.bg_switch_not_active
            )
        }
    }

    val isChecked: Boolean
        get() = checkedState

    fun toggle() {
        // Animates when it can, and then notifies through the transition listener.
        setChecked(!isChecked)
    }

    fun setCheckedChangeListener(listener: ((Boolean) -> Unit)? = null) {
        // Passing null, the default, removes the current listener.
        this.listener = listener
    }

}
