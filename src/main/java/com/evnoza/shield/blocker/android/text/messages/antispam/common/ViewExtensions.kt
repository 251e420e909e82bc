package com.evnoza.shield.blocker.android.text.messages.antispam.common

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.listeners.DebugMenuAccessClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.listeners.SafeClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Clicks within SafeClickListener's interval of the last accepted one are dropped. A null listener
 * clears the click listener.
 */
fun View.setOnSafeClickListener(onSafeClick: ((View) -> Unit)?) {
    setOnClickListener(onSafeClick?.let { SafeClickListener(onSafeClick = it) })
}

/**
 * Fires only after a streak of quick taps (see DebugMenuAccessClickListener), or on every tap once
 * the debug menu is activated.
 */
fun View.setOnDebugMenuAccessClickListener(onAccess: (View) -> Unit) {
    setOnClickListener(DebugMenuAccessClickListener(onSafeClick = onAccess))
}

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Each side not given keeps its current padding.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * The padding is captured once, at this call, and handed to every later inset pass, so a block
 * that adds insets to it never stacks them. What the block returns goes on to the children.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Insets) -> WindowInsetsCompat) {
    val initialPadding = Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
    }
    // Insets are only dispatched to attached views, so the request waits for the attach.
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Adds the system bars' top inset to the initial top padding. With isConsumed the top inset is
 * zeroed in what goes on to the children.
 */
fun View.addSystemTopPadding(isConsumed: Boolean = false) {
    doOnApplyWindowInsets { view, insets, initialPadding ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = initialPadding.top + systemInsets.top)
        if (isConsumed) {
            WindowInsetsCompat.Builder(insets).setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
            ).build()
        } else {
            insets
        }
    }
}

/**
 * Adds the system bars' bottom inset to the initial bottom padding. With isConsumed the bottom
 * inset is zeroed in what goes on to the children.
 */
fun View.addSystemBottomPadding(isConsumed: Boolean = false) {
    doOnApplyWindowInsets { view, insets, initialPadding ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = initialPadding.bottom + systemInsets.bottom)
        if (isConsumed) {
            WindowInsetsCompat.Builder(insets).setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemInsets.left, systemInsets.top, systemInsets.right, 0)
            ).build()
        } else {
            insets
        }
    }
}

/**
 * Runs block after delayMillis in the scope of the view's lifecycle owner (the fragment's view or
 * the activity), so it is dropped when that lifecycle ends. Without an owner nothing runs.
 */
fun View.delayOnLifecycle(delayMillis: Long, block: () -> Unit): Job? =
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        delay(delayMillis)
        block()
    }

@ColorInt
fun View.color(@ColorRes resId: Int): Int = context.color(resId)

fun View.drawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

/**
 * Animates from the current progress to the given one.
 */
fun ProgressBar.withAnimation(progress: Int) {
    ObjectAnimator.ofInt(this, "progress", progress)
        .setDuration(300)
        .start()
}

/**
 * dp to px with the system density, so it works without a context (in companion objects too).
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
