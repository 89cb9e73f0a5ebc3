/*
 * Main screen that shows its data as plain text in one TextView. On create it loads settings, then
 * locations, then opens the catalog; openItem loads either the branch categories or the order
 * history. Every request goes through load, which sends error responses and exceptions to the same
 * text view.
 */
package com.norneno.presentation.feature.main.activity

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import app.analytics.manager.AnalyticsManager
import app.ui.feature.screen.orders.OrderHistoryPresenter
import com.norneno.data.dto.leftmenu.MenuTypeItem
import com.norneno.data.ws.response.BaseResponse
import com.norneno.domain.App
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.command.BranchDataCommand
import com.norneno.domain.command.Command
import com.norneno.domain.command.LocationsCommand
import com.norneno.domain.command.OrderHistoryCommand
import com.norneno.domain.command.SettingsCommand
import com.norneno.domain.manager.DataManager
import javax.inject.Inject

/** Главный экран: настройки, города и каталог; показывает категории каталога */
class MainActivity : Activity(), MenuNavigator {

    @Inject
    lateinit var dataManager: DataManager

    lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before load uses dataManager.
        App.instance.appComponent.injectMainActivity(this)
        textView = TextView(this)
        setContentView(ScrollView(this).apply { addView(textView) })
        // The nesting runs the requests strictly in turn, and an error at any step stops the chain
        // and shows its message.
        load(SettingsCommand()) {
            // каталог запрашивается для выбранного города: сначала сохраняются города
            load(LocationsCommand(true)) { openItem(MenuTypeItem.CATALOG, false) }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.getInstance().onScreenResumed("Main", this)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsManager.getInstance().onScreenPaused("Main", this)
    }

    override fun openItem(item: MenuTypeItem, refresh: Boolean) {
        when (item) {
            MenuTypeItem.CATALOG -> load(BranchDataCommand()) { response ->
                show(response.categories.orEmpty().joinToString("\n") { it.name.orEmpty() })
            }
            MenuTypeItem.ORDER_HISTORY -> {
                // после оплаты сохранённые данные пользователя устарели
                if (OrderHistoryPresenter.needsRefresh) dataManager.clearUserCache()
                OrderHistoryPresenter.setNeedsRefresh(false)
                load(OrderHistoryCommand(null, 20)) { response ->
                    show(response.data.orEmpty().joinToString("\n") { "${it.id} ${it.total} ${it.status}" })
                }
            }
        }
    }

    private fun <T : BaseResponse<*>> load(command: Command<T>, success: (T) -> Unit) {
        // A response with isError shows its message instead of calling success, and a thrown error
        // shows the exception's message.
        dataManager.execute(command, Callback<T>({
            if (it.isError) show(it.message) else success(it)
        }, { show(it.message) }))
    }

    private fun show(text: String?) {
        // A null text leaves the view empty.
        textView.text = text
    }
}
