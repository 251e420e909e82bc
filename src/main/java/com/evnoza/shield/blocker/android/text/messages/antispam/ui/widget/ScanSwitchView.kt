/*
 * Draws a two-state on/off switch whose thumb moves through a MotionLayout transition between the
 * scan_start and scan_end states, and styles the labels, track and thumb for each state. Touch
 * handling decides which gestures reach the transition: a gesture must begin on the thumb, a tap
 * near either end toggles the switch, and a release mid-way is left to MotionLayout. When a
 * transition finishes, the completion listener stores the new state, notifies the external
 * listener and restyles the view. The scene and the listener are bound only while the view is
 * attached, so a setChecked call before attachment jumps straight to the state.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.transition.TransitionManager
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutScanSwitchBinding
import kotlin.math.abs

class ScanSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MotionLayout(context, attrs) {

    private val binding: LayoutScanSwitchBinding = LayoutScanSwitchBinding.inflate(layoutInflater, this)
    /**
     * Target state. setChecked updates it before any animation starts, so isChecked reports the
     * destination while the thumb is still moving.
     */
    private var checked: Boolean = false

    /**
     * Called only from onTransitionCompleted, so a non-animated setChecked call does not notify
     * it.
     */
    private var listener: ((checked: Boolean) -> Unit)? = null

    private val motionListener = object : TransitionListener {
        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float,
        ) {

        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

        }

        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {

            // Skips completions that arrive while the view is detached or before its first layout,
            // when there is nothing on screen to restyle.
            if (windowToken == null || !ViewCompat.isLaidOut(binding.root)) return

            // Passes false so the finished transition is not started again. This only snaps the
            // progress and records the state.
            setChecked(currentId == R.id.scan_end, false)
            listener?.invoke(isChecked())

            if (isChecked()) {
                toOnTransformations()
            } else {
                toOffTransformations()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The scene is loaded on every attach, before the listener is added, so transitions exist
        // only once the view is in a window.
        loadLayoutDescription(R.xml.layout_scan_switch_scene)
        addTransitionListener(motionListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listener on detach keeps detached instances from receiving completions.
        // onAttachedToWindow adds it back.
        removeTransitionListener(motionListener)
    }

    // Touches outside the switch track are swallowed unless a transition is in progress
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Progress strictly between 0 and 1 means the thumb is mid-way, so an ongoing drag keeps
        // going to MotionLayout even outside the track.
        val isHandMovedThumb = progress > 0f && progress < 1f
        val isTouchedThumb = touchEventInsideTargetView(binding.vSwitch, ev)
        return if (isHandMovedThumb || isTouchedThumb) {
            super.onInterceptTouchEvent(ev)
        } else {
            // Returning true keeps the event from reaching the child views.
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    // A gesture is only accepted when it starts on the thumb; a tap toggles the switch
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Down is not passed to super. Returning false here drops the rest of the gesture,
                // and returning true lets later moves through.
                return touchEventInsideTargetView(binding.btnThumb, ev)
            }

            MotionEvent.ACTION_UP -> {
                // A release near either end counts as a tap and is consumed. Otherwise super
                // finishes the drag.
                if (doClickTransition()) return true
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setChecked(checked: Boolean, animation: Boolean = true) {
        this.checked = checked

        if (animation && windowToken != null && ViewCompat.isLaidOut(binding.root)) {
            // Styling and the listener call follow in onTransitionCompleted once the thumb
            // arrives.
            transitionToState(if (isChecked()) R.id.scan_end else R.id.scan_start)
        } else {
            // Without animation the thumb jumps to an end and the styling is applied right away.
            // The listener is not called on this path.
            setProgress(if (isChecked()) 1f else 0f)

            if (isChecked()) {
                toOnTransformations()
            } else {
                toOffTransformations()
            }
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setListener(listener: ((checked: Boolean) -> Unit)? = null) {
        this.listener = listener
    }

    private fun toOffTransformations() {
        // Animates the colour and drawable changes that follow instead of swapping them at once.
        TransitionManager.beginDelayedTransition(this)
        binding.tvLabelOff.setTextColor(ContextCompat.getColor(context, R.color.text_red))
        binding.tvLabelOn.setTextColor(ContextCompat.getColor(context, R.color.text_hint))
        binding.vSwitch.setBackgroundResource(R.drawable.bg_protection_switcher_off)
        binding.btnThumb.setImageResource(R.drawable.ic_protection_switcher_off)
    }

    private fun toOnTransformations() {
        TransitionManager.beginDelayedTransition(this)
        binding.tvLabelOff.setTextColor(ContextCompat.getColor(context, R.color.text_hint))
        binding.tvLabelOn.setTextColor(ContextCompat.getColor(context, R.color.green3))
        binding.vSwitch.setBackgroundResource(R.drawable.bg_protection_switcher_on)
        binding.btnThumb.setImageResource(R.drawable.ic_protection_switcher_on)
    }

    private fun doClickTransition(): Boolean {
        // Example: progress 0.02 starts the move to on, 0.97 starts the move to off, and 0.5
        // returns false so the drag is left to MotionLayout.
        if (progress < 0.05f) {
            transitionToEnd()
        } else if (progress > 0.95f) {
            transitionToStart()
        } else {
            return false
        }

        return true
    }

    /**
     * Compares the event with the child's bounds, which are in this view's coordinates, the same
     * space as the event. The comparisons are strict, so a point with x equal to left counts as
     * outside.
     */
    private fun touchEventInsideTargetView(v: View, event: MotionEvent): Boolean = event.x > v.left
            && event.x < v.right
            && event.y > v.top
            && event.y < v.bottom

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val thresholdX = abs(startX - endX) > 800
        val thresholdY = abs(startY - endY) > 800

        return !(thresholdX || thresholdY)
    }
}
