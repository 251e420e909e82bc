/*
 * Backs a screen where the user picks which installed apps are blocked. The apps are loaded once
 * on the IO dispatcher into two lists. `userApps` is the stored state and `allUserAppsItems` holds
 * the user's unsaved edits. The visible list `data` is always rebuilt from the edits, filtered by
 * the query and with matches highlighted. On confirm, the edits are compared with the stored
 * state, each changed app goes to the add or remove use case, and the screen navigates back.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.color
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserApplication
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.GetUserApplicationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.UserApplicationItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.toItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsBlockedViewModel(
    router: AppRouter,
    private val fromHistory: Boolean,
    private val context: Context,
    private val analytics: Analytics,
    private val packageManager: PackageManager,
    private val broadcastManager: LocalBroadcastManager,
    private val getUserApplicationsUseCase: GetUserApplicationsUseCase,
    private val addUserApplicationToBlockedUseCase: AddUserApplicationToBlockedUseCase,
    private val removeUserApplicationFromBlockedUseCase: RemoveUserApplicationFromBlockedUseCase
) : BaseViewModel(router) {

    private val _showSelectAllViewLiveData = MutableLiveData(false)
    val showSelectAllViewLiveData: LiveData<Boolean> = _showSelectAllViewLiveData

    private val _selectAllViewCheckedLiveData = MutableLiveData(false)
    val selectAllViewCheckedLiveData: LiveData<Boolean> = _selectAllViewCheckedLiveData

    private val _query = MutableLiveData<String?>(null)
    val query: LiveData<String?> = _query

    private val _dataLiveData = MutableLiveData<List<UserApplicationItem>>()
    val data: LiveData<List<UserApplicationItem>>
        get() = _dataLiveData

    /**
     * Baseline as loaded. `onConfirmClicked` compares `allUserAppsItems` against it to find the
     * apps whose blocked flag was edited.
     */
    private var userApps: List<UserApplication> = emptyList()
    private var allUserAppsItems: List<UserApplicationItem> = emptyList()

    private val _showConfirmButtonLiveData = MutableLiveData(false)
    val showConfirmButtonLiveData: LiveData<Boolean> = _showConfirmButtonLiveData

    /**
     * The progress state is set first. `updateAllLiveData` then runs only after the suspending
     * `requestData` returns, so the first published list already holds the loaded apps.
     */
    init {
        viewModelScope.launch {
            _showSelectAllViewLiveData.value = false
            _showProgressLiveData.value = true
            _showConfirmButtonLiveData.value = false
            viewModelScope.launch {
                requestData()
                updateAllLiveData()
            }
        }
    }

    private fun updateAllLiveData() {
        _dataLiveData.value = filterAndFormatApps(allUserAppsItems, query.value)
        _showSelectAllViewLiveData.value = true
        _showProgressLiveData.value = false
        _showConfirmButtonLiveData.value = true
        _selectAllViewCheckedLiveData.value = _dataLiveData.value?.all { it.blocked }
        _showSelectAllViewLiveData.value = _dataLiveData.value?.isNotEmpty()
    }

    /**
     * If the flow emits nothing or the result has no value, both lists stay empty and the screen
     * shows no apps. Items are sorted blocked first, because true sorts above false when
     * descending, and then by label. For example, B(false), C(true), A(true) becomes A, C, B.
     */
    private suspend fun requestData() {
        withContext(Dispatchers.IO) {
            getUserApplicationsUseCase.invoke(NoParams).firstOrNull()?.getOrNull()?.let {
                userApps = it
                allUserAppsItems = userApps.mapNotNull { app -> app.toItem(packageManager) }
                    .sortedWith(
                        compareByDescending<UserApplicationItem> { item -> item.blocked }.thenBy { item ->
                            item.label.toString()
                        }
                    )
            }
        }
    }

    /**
     * Both lists are patched. The visible one keeps its highlighted labels without refiltering,
     * and the full one keeps the edit for later filtering and confirm.
     */
    fun onStateChanged(application: UserApplicationItem, checked: Boolean) {
        allUserAppsItems = allUserAppsItems.map {
            if (it.pkg == application.pkg) it.copy(blocked = checked) else it
        }

        _dataLiveData.value = _dataLiveData.value?.map {
            if (it.pkg == application.pkg) it.copy(blocked = checked) else it
        }
    }

    fun onQueryChanged(query: String?) {
        _query.value = query
        updateAllLiveData()
    }

    private fun filterAndFormatApps(
        userAppsItems: List<UserApplicationItem>,
        query: String?
    ): List<UserApplicationItem> {
        // The filter matches the whole query as one case-insensitive substring. Highlighting
        // instead trims the query and splits it on single spaces, so each word is colored
        // separately.
        val sQueries = query?.trim()?.lowercase()?.split(" ")
        return userAppsItems.filter { item ->
            query == null || item.label.toString().lowercase().contains(query.lowercase())
        }.map { item ->
            val sb = SpannableStringBuilder()
            sb.append(item.label)
            // Matching runs on the lowercased label, and the found offsets are applied to the
            // original text in `sb`. For example, query "ab" on "Tab Tab" colors ranges 1–3 and
            // 5–7.
            val s = item.label.toString().lowercase()
            // Highlight every occurrence of each query word in the label
            sQueries?.forEach { q ->
                val m = Pattern.compile(Pattern.quote(q)).matcher(s)
                while (m.find()) {
                    sb.setSpan(
                        ForegroundColorSpan(context.color(R.color.button)),
                        m.start(),
                        m.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            // Wraps the builder in an immutable `SpannedString` for the item's label.
            item.copy(label = SpannedString(sb))
        }
    }

    /**
     * Suppose an app is stored as unblocked and its item is now checked. That pair passes the
     * filter and leads to an add call, while unchanged apps trigger no use case at all.
     */
    fun onConfirmClicked() {
        // Pair stored apps with their edited items by package and keep those whose blocked state changed
        val stateChangedItems = userApps
            .mapNotNull { app -> allUserAppsItems.firstOrNull { it.pkg == app.pkg }?.let { app to it } }
            .filter { (first, second) -> first.blocked != second.blocked }

        viewModelScope.launch {
            // Only additions set this flag, so a confirm that only removes apps sends no refresh
            // broadcast.
            var changed = false
            stateChangedItems.forEach {
                if (it.second.blocked) {
                    addUserApplicationToBlockedUseCase.invoke(it.second.pkg)
                    changed = true
                } else {
                    removeUserApplicationFromBlockedUseCase.invoke(it.second.pkg)
                }
            }
            if (changed) {
                broadcastManager.sendBroadcast(
                    Intent().apply { action = "com.evnoza.shield.blocker.android.text.messages.antispam.refresh.notifications" }
                )
            }
            // Runs in the same coroutine after the loop, so navigation happens once every add and
            // remove call has returned.
            router.back()
        }
    }

    /**
     * Only items in the currently visible, filtered list whose state differs are flipped. For
     * example, if a filter shows 2 of 5 apps and the box is checked, only those 2 become blocked.
     * The view is then rebuilt from the updated full list.
     */
    fun onSelectAllClicked(checked: Boolean) {
        val changedItems = _dataLiveData.value?.filterNot { it.blocked == checked }
        allUserAppsItems = allUserAppsItems.map { item ->
            changedItems?.firstOrNull { it.pkg == item.pkg }?.let { item.copy(blocked = checked) } ?: item
        }
        updateAllLiveData()
    }
}
