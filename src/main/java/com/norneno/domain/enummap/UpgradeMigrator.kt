/*
 * Runs upgrade steps for the previously installed version. A reset wipes all settings and stops.
 * Otherwise the cache is cleared when the HTTP client needs a refresh. Versions below 2021011400
 * then resend the stored phone, migrate legacy firm data and clear the cache again.
 */
package com.norneno.domain.enummap

import app.network.api.HttpClientProvider
import app.settings.prefs.Firm
import app.settings.prefs.UserPrefs
import com.norneno.data.dto.textdata.TextDataModelName
import com.norneno.domain.manager.DataManager

class UpgradeMigrator(
    private val norneNoController: DataManager
) {

    private fun refreshData() {
        norneNoController.clearCache()
    }

    private fun sendChangedPhone() {
        try {
            UserPrefs.getUser().phone?.let { phone ->
                if (phone.isNotEmpty()) {
                    val isSuccess = TextDataSender().send(
                        TextDataModelName.SENDER_PHONE,
                        phone,
                        Firm.getSenderKey()
                    )
                    // The stored phone is cleared only after a successful send; otherwise it stays
                    // stored.
                    if (isSuccess) {
                        UserPrefs.clearUserPhone()
                    }
                }
            }
        } catch (exception: NullPointerException) {
            CrashReporter.logException(exception)
        }
    }

    fun migrate(oldVersion: Int, wasReset: Boolean) {
        if (wasReset) {
            norneNoController.resetAllSettings()
            return
        }
        if (HttpClientProvider.needsRefresh()) {
            refreshData()
        }
        if (oldVersion == 0) return

        if (oldVersion < 2021011400) {
            sendChangedPhone()
            Firm.migrateLegacyData()
        }
        if (oldVersion < 2021011400) {
            refreshData()
        }
    }
}
